/*
 * Runs the main drawer screen of the scanner app and connects the navigation graph, toolbar,
 * drawer menu, ads and app-wide events. initViews, an override of BaseActivity, builds the
 * navigation setup with mainFragment as the only top-level destination, creates the ad objects and
 * hooks up the destination and menu listeners. Destination changes then set the toolbar title and
 * action bar visibility, and drawer items either navigate inside the graph or start other
 * activities, logging an event. Back presses close the drawer, show a native ad or arm a
 * double-press exit on the main screen, and otherwise navigate up. EventBus is registered only
 * between onStart and onStop, and the ad getters throw until initViews has set their fields.
 */
package net.ralritia.scanner.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ads.BannerAd;
import app.ads.InterstitialAd;
import app.ads.NativeAdManager;
import app.ads.RewardedAd;
import app.actions.BaseActivity;
import app.databinding.DrawerAppMainBinding;
import app.icon.factory.IconFactory;
import app.pdf.util.DocUtils;
import app.pdf.util.NativeAdsEvent;
import app.pdf.util.Preferences;
import app.pdf.util.RecreateEvent;
import app.ui.AppFeedback;
import app.ui.EasyRatingDialog;
import holders.DefaultSource;
import holders.ValueWrapper;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.pdf.PDFViewActivity;
import net.ralritia.scanner.activity.setting.SettingsActivity;
import net.ralritia.scanner.intr.ProductTourActivity;
import net.ralritia.scanner.ui.folder.MainFragment;
import net.ralritia.scanner.ui.webview.WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.OpenCVLoader;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public final class AppMainActivity extends BaseActivity {
    public static final AppMainActivity.Companion companion = new AppMainActivity.Companion(null);
    /**
     * Taken from the binding in initViews; each read checks for null and throws an
     * uninitialized-property exception if initViews has not run yet.
     */
    private DrawerLayout drawerLayout;
    public NativeAdManager nativeAds;
    public BannerAd bannerAds;
    public InterstitialAd interstitialAds;
    private EasyRatingDialog easyRatingDialog;
    public RewardedAd rewardedAds;
    private AppBarConfiguration appBarConfiguration;
    /**
     * True for two seconds after a back press on the main screen that showed the exit hint; while
     * it is true, another back press finishes the activity.
     */
    private boolean backPressPending;
    private MainFragment mainFragment;
    private ActionBarDrawerToggle actionBarToggle;

    // Logs whether the OpenCV native libraries could be initialised
    static {
        if (!OpenCVLoader.initDebug()) {
            Log.e("TEST", "  OpenCVLoader.initDebug(), not working.");
        } else {
            Log.d("TEST", "  OpenCVLoader.initDebug(), working.");
        }
    }

    /**
     * Sticky events reach this subscriber even if they were posted while it was unregistered.
     * Removing the event stops it from being delivered again at the next register in onStart.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(NativeAdsEvent nativeAdsEvent) {
        EventBus.getDefault().removeStickyEvent(nativeAdsEvent);
        loadNativeAds();
    }

    /**
     * recreate rebuilds the activity, so initViews and all of its ad and navigation setup run
     * again; the sticky event is removed first so the new instance does not receive it and
     * recreate again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(RecreateEvent recreateEvent) {
        EventBus.getDefault().removeStickyEvent(recreateEvent);
        recreate();
    }

    /**
     * Collection and image slider hide the action bar. Favourite and trash set their title and
     * fall through to showActionBar. Images only shows the bar and keeps the current title. Main
     * shows the bar and sets the "my docs" title. Any other destination leaves the bar and title
     * as they are.
     */
    private static final void onNavigationDestinationChanged(AppMainActivity appMainActivity, NavController navController, NavDestination navDestination, Bundle bundle) {
        Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        switch (navDestination.getId()) {
            case R.id.collectionFragment:
            case R.id.imageSliderFragment:
                appMainActivity.hideActionBar();
                return;
            case R.id.favouriteFragment:
                appMainActivity.setToolbarTitle(appMainActivity.getString(R.string.favourite));
                break;
            case R.id.imagesFragment:
                break;
            case R.id.mainFragment:
                appMainActivity.showActionBar();
                appMainActivity.setToolbarTitle(appMainActivity.getString(R.string.my_docs));
                return;
            case R.id.trashFragment:
                appMainActivity.setToolbarTitle(appMainActivity.getString(R.string.trash));
                break;
            default:
                return;
        }
        appMainActivity.showActionBar();
    }

    /**
     * Items without a case here, such as nav_home, leave eventName empty, so no event is logged,
     * but the drawer is still closed. Returning true marks the item as handled.
     */
    private static final boolean onNavigationItemSelected(AppMainActivity appMainActivity, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        String eventName = "";
        switch (menuItem.getItemId()) {
            case R.id.favourite:
                Navigation.findNavController(appMainActivity, R.id.content_frame).navigate(R.id.favouriteFragment);
                eventName = "OPEN_FAVOURITE";
                break;
            case R.id.pdf_tools:
                appMainActivity.startActivity(new Intent(appMainActivity, PDFViewActivity.class));
                eventName = "OPEN_PDF_TOOL";
                break;
            case R.id.privacy_policy:
                appMainActivity.startActivity(new Intent(appMainActivity, WebViewActivity.class));
                eventName = "OPEN_PRIVACY_POLICY";
                break;
            case R.id.rate_us:
                AppFeedback.instance.openStoreListing(appMainActivity);
                eventName = "OPEN_RATE_US";
                break;
            case R.id.settings:
                appMainActivity.startActivity(new Intent(appMainActivity, SettingsActivity.class));
                eventName = "OPEN_SETTING";
                break;
            case R.id.suggestion_feedback:
                AppFeedback.instance.sendFeedbackEmail(appMainActivity);
                eventName = "OPEN_FEEDBACK";
                break;
            case R.id.trash:
                Navigation.findNavController(appMainActivity, R.id.content_frame).navigate(R.id.trashFragment);
                eventName = "OPEN_TRASH";
                break;
        }
        if (eventName.length() > 0) {
            // Logs an event named after the chosen drawer item.
            BaseActivity.logEvent(appMainActivity, eventName, null, null, 6, null);
        }
        DrawerLayout drawerLayout = appMainActivity.drawerLayout;
        if (drawerLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            drawerLayout = null;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Runs 320 ms after initViews. The flag defaults to true, so the tour starts on the first
     * launch; the flag is then cleared at once, so the tour and the App_Installed event happen
     * only once per stored preferences.
     */
    private static final void showProductTourIfFirstTime(Preferences preferences, AppMainActivity appMainActivity) {
        Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
        if (preferences.getBoolean("FIRST_TIME_INTRO", true)) {
            appMainActivity.startActivity(new Intent(appMainActivity.getApplication(), ProductTourActivity.class));
            preferences.putBoolean2("FIRST_TIME_INTRO", false);
            logEvent(appMainActivity, "App_Installed", null, null, 6, null);
        }
    }

    /**
     * popBackStackImmediate(name, 0) pops back to an existing entry with that name and returns
     * true, in which case nothing new is committed. With z true the fragment replaces the frame
     * and adds no back-stack entry, so a later call cannot pop back to it. With z false it is
     * added and pushed under its class name, which is the name the pop looks up.
     */
    private final void replaceFragment(Fragment fragment, boolean z) {
        String name = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "supportFragmentManager");
        if (!manager.popBackStackImmediate(name, 0)) {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(transaction, "manager.beginTransaction()");
            transaction.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);
            if (z) {
                transaction.replace(R.id.content_frame, fragment);
            } else {
                transaction.add(R.id.content_frame, fragment);
                transaction.addToBackStack(fragment.getClass().getName());
            }
            transaction.commit();
        }
    }

    // The first back press shows a hint, a second one within two seconds closes the activity
    private final void exitOnDoubleBack() {
        // Second press inside the two-second window.
        if (this.backPressPending) {
            finish();
            return;
        }
        Toast.makeText(this, R.string.pressagain, Toast.LENGTH_SHORT).show();
        this.backPressPending = true;
        // Example: a press at 0 s shows the toast, a press at 1.5 s finishes the activity, and a
        // press at 2.5 s would only show the toast again, because the flag was reset at 2 s.
        new Handler(Looper.getMainLooper()).postDelayed(() -> resetBackPressPending(this), 2000);
    }

    private static final void resetBackPressPending(AppMainActivity appMainActivity) {
        Intrinsics.checkNotNullParameter(appMainActivity, "this$0");
        appMainActivity.backPressPending = false;
    }

    private final void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private final void loadNativeAds() {
        getNativeAds().loadAd(this);
    }

    private final void setToolbarTitle(String str) {
        ((DrawerAppMainBinding) getBinding()).includedAppBar.toolbar.setTitle(str);
    }

    /**
     * Does nothing when the content frame holds no fragment. If it holds anything other than
     * MainFragment, MainFragment replaces it without a back-stack entry.
     */
    private final void showMainFragmentIfNeeded() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment == null) {
            return;
        }
        if (!Intrinsics.areEqual(fragment.getClass().getName(), MainFragment.class.getName())) {
            replaceFragment(new MainFragment(), true);
        }
    }

    private final void showActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }

    /**
     * The getters below return the field or throw an uninitialized-property exception, so each
     * setter in initViews must run before the matching getter; the trailing return null is never
     * reached.
     */
    public final BannerAd getBannerAds() {
        BannerAd bannerAd = this.bannerAds;
        if (bannerAd != null) {
            return bannerAd;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bannerAds");
        return null;
    }

    public final NativeAdManager getNativeAds() {
        NativeAdManager nativeAdManager = this.nativeAds;
        if (nativeAdManager != null) {
            return nativeAdManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nativeAds");
        return null;
    }

    public final RewardedAd getRewardedAds() {
        RewardedAd rewardedAd = this.rewardedAds;
        if (rewardedAd != null) {
            return rewardedAd;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rewardedAds");
        return null;
    }


    @Override
    public DefaultSource createViewModel() {
        return new DefaultSource();
    }


    public final void setBannerAds(BannerAd bannerAd) {
        Intrinsics.checkNotNullParameter(bannerAd, "<set-?>");
        this.bannerAds = bannerAd;
    }

    public final void setInterstitialAds(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "<set-?>");
        this.interstitialAds = interstitialAd;
    }

    public final void setNativeAds(NativeAdManager nativeAdManager) {
        Intrinsics.checkNotNullParameter(nativeAdManager, "<set-?>");
        this.nativeAds = nativeAdManager;
    }

    public final void setRewardedAds(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "<set-?>");
        this.rewardedAds = rewardedAd;
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.content_frame);
        AppBarConfiguration configuration = this.appBarConfiguration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            configuration = null;
        }
        return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp();
    }

    @Override
    public void initViews() {
        // A failure while creating or initialising the rewarded ad is only printed, so the rest of
        // the screen setup still runs; if the constructor threw, rewardedAds stays unset and
        // getRewardedAds throws later.
        try {
            setRewardedAds(new RewardedAd());
            getRewardedAds().initAds(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Captured for the delayed product-tour check posted near the end of this method.
        Preferences prefs = DocUtils.getPrefs(this);
        DrawerLayout drawerLayout2 = ((DrawerAppMainBinding) getBinding()).drawerLayout;
        Intrinsics.checkNotNullExpressionValue(drawerLayout2, "binding.drawerLayout");
        this.drawerLayout = drawerLayout2;
        setSupportActionBar(((DrawerAppMainBinding) getBinding()).includedAppBar.toolbar);
        this.easyRatingDialog = new EasyRatingDialog();
        NavController navController = Navigation.findNavController(this, R.id.content_frame);
        // Only mainFragment counts as top-level, so every other destination shows an up arrow
        // instead of the drawer icon.
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder(SetsKt.setOf(R.id.mainFragment));
        DrawerLayout drawerLayout3 = this.drawerLayout;
        if (drawerLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            drawerLayout3 = null;
        }
        AlwaysFalseSupplier alwaysFalseSupplier = AlwaysFalseSupplier.INSTANCE;
        // The drawer as openable layout is what lets the up button open it on mainFragment. The
        // built configuration is the one read again in onSupportNavigateUp.
        this.appBarConfiguration = builder.setOpenableLayout(drawerLayout3).setFallbackOnNavigateUpListener(new ValueWrapper(alwaysFalseSupplier)).build();
        AppBarConfiguration configuration = this.appBarConfiguration;
        if (configuration == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
            configuration = null;
        }
        NavigationUI.setupActionBarWithNavController(this, navController, configuration);
        DrawerLayout drawerLayout4 = this.drawerLayout;
        if (drawerLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            drawerLayout4 = null;
        }
        // Zero is passed for both accessibility description resources. The toggle must be added as
        // a drawer listener and synced so that its icon matches the drawer's current state.
        this.actionBarToggle = new ActionBarDrawerToggle(this, drawerLayout4, 0, 0);
        DrawerLayout drawerLayout5 = this.drawerLayout;
        if (drawerLayout5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
            drawerLayout5 = null;
        }
        ActionBarDrawerToggle toggle = this.actionBarToggle;
        if (toggle == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionBarToggle");
            toggle = null;
        }
        drawerLayout5.addDrawerListener(toggle);
        ActionBarDrawerToggle toggle2 = this.actionBarToggle;
        if (toggle2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionBarToggle");
            toggle2 = null;
        }
        toggle2.syncState();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must come before loadNativeAds, which reads the field through getNativeAds and would
        // throw if it were unset.
        setNativeAds(new NativeAdManager());
        loadNativeAds();
        // Only once: choose the default value from the device memory size
        String str = DocUtils.qualityKey;
        // Example: a memory size of 400 stores qualityLow, and 501 stores qualityHigh; exactly 500
        // also gives qualityLow. The flag is then cleared, so later launches keep whatever quality
        // value is stored.
        if (prefs.getBoolean("CHECK_MEMORY_SIZE", true)) {
            if (DocUtils.getDeviceMemoryMb() > 500) {
                prefs.putString2(str, DocUtils.qualityHigh);
            } else {
                prefs.putString2(str, DocUtils.qualityLow);
            }
            prefs.putBoolean2("CHECK_MEMORY_SIZE", false);
        }
        // NavController also calls a newly added listener for the destination that is already
        // current, so the title and action bar are set right away.
        navController.addOnDestinationChangedListener((ctrl, dest, args) -> onNavigationDestinationChanged(this, ctrl, dest, args));
        ((DrawerAppMainBinding) getBinding()).navView.setNavigationItemSelectedListener(item -> onNavigationItemSelected(this, item));
        // Each drawer item gets a community-material icon tinted with the same color resource.
        Menu menu = ((DrawerAppMainBinding) getBinding()).navView.getMenu();
        Intrinsics.checkNotNullExpressionValue(menu, "binding.navView.menu");
        MenuItem homeItem = menu.findItem(R.id.nav_home);
        homeItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_home_outline, R.color.text_white_color_80));
        MenuItem favouriteItem = menu.findItem(R.id.favourite);
        favouriteItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon2.cmd_heart_outline, R.color.text_white_color_80));
        MenuItem trashItem = menu.findItem(R.id.trash);
        trashItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_trash_can_outline, R.color.text_white_color_80));
        MenuItem pdfToolsItem = menu.findItem(R.id.pdf_tools);
        pdfToolsItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_tools, R.color.text_white_color_80));
        MenuItem settingsItem = menu.findItem(R.id.settings);
        settingsItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_cog_outline, R.color.text_white_color_80));
        MenuItem feedbackItem = menu.findItem(R.id.suggestion_feedback);
        feedbackItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon.cmd_email_outline, R.color.text_white_color_80));
        MenuItem rateUsItem = menu.findItem(R.id.rate_us);
        rateUsItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_thumb_up_outline, R.color.text_white_color_80));
        MenuItem privacyPolicyItem = menu.findItem(R.id.privacy_policy);
        privacyPolicyItem.setIcon(IconFactory.createColoredIcon(CommunityMaterial.Icon3.cmd_shield_alert_outline, R.color.text_white_color_80));
        Looper mainLooper = Looper.getMainLooper();
        // The delay posts the first-launch check to the main looper instead of starting the tour
        // activity synchronously during setup.
        new Handler(mainLooper).postDelayed(() -> showProductTourIfFirstTime(prefs, this), 320);
        // The banner is attached into the app bar's ad container; onPause, onResume and onDestroy
        // later read it through getBannerAds.
        setBannerAds(new BannerAd());
        BannerAd bannerAds = getBannerAds();
        FrameLayout frameLayout = ((DrawerAppMainBinding) getBinding()).includedAppBar.adViewContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.includedAppBar.adViewContainer");
        bannerAds.attachBanner(this, frameLayout);
        setInterstitialAds(new InterstitialAd());
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 16061) {
            showMainFragmentIfNeeded();
        }
    }

    @Override
    public void onBackPressed() {
        NavController navController = Navigation.findNavController(this, R.id.content_frame);
        NavBackStackEntry currentEntry = navController.getCurrentBackStackEntry();
        if (currentEntry != null) {
            NavDestination currentDestination = currentEntry.getDestination();
            if (currentDestination != null) {
                currentDestination.getLabel();
            }
        }
        // obj stays "" when there is no current entry, so none of the id comparisons below match
        // and the press falls through to super.onBackPressed.
        NavBackStackEntry entry = navController.getCurrentBackStackEntry();
        Object obj = "";
        if (entry != null) {
            NavDestination destination = entry.getDestination();
            if (destination != null) {
                obj = destination.getId();
            }
        }
        // An open drawer takes priority over every other back action.
        if (((DrawerAppMainBinding) getBinding()).drawerLayout.isDrawerOpen(GravityCompat.START)) {
            ((DrawerAppMainBinding) getBinding()).drawerLayout.closeDrawer(GravityCompat.START);
        } else if (Intrinsics.areEqual(obj, R.id.mainFragment)) {
            // On the main screen a loaded native ad is shown instead of the exit prompt
            if (DocUtils.isPremium() || this.nativeAds == null || getNativeAds().getNativeAd() == null) {
                exitOnDoubleBack();
            } else {
                getNativeAds().showAd(this);
            }
        } else if (Intrinsics.areEqual(obj, R.id.favouriteFragment) || Intrinsics.areEqual(obj, R.id.signatureFragment)) {
            // These two destinations pop the nav graph rather than using the activity's default
            // back handling.
            navController.navigateUp();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Throws if initViews never set bannerAds.
        getBannerAds().destroy();
        super.onDestroy();
        // Exceptions from clearing the external cache are ignored so that destruction completes.
        DocUtils.resetPrefs();
        try {
            DocUtils.clearExternalCache(getApplicationContext());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        getBannerAds().pause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads folders when a MainFragment reference is held.
        MainFragment mainFragment2 = this.mainFragment;
        if (mainFragment2 != null) {
            Intrinsics.checkNotNull(mainFragment2);
            mainFragment2.loadFolders();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from the rating dialog are swallowed, including the uninitialized-property
        // one thrown if initViews has not run.
        getBannerAds().resume();
        try {
            EasyRatingDialog easyRatingDialog2 = this.easyRatingDialog;
            if (easyRatingDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("easyRatingDialog");
                easyRatingDialog2 = null;
            }
            easyRatingDialog2.showIfNeeded(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            EasyRatingDialog easyRatingDialog2 = this.easyRatingDialog;
            if (easyRatingDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("easyRatingDialog");
                easyRatingDialog2 = null;
            }
            easyRatingDialog2.onStart();
        } catch (Exception ignored) {
        }
        // Paired with unregister in onStop; sticky events posted while the activity is stopped are
        // delivered at the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutRes() {
        // The layout that getBinding is cast to DrawerAppMainBinding from throughout this class.
        return R.layout.activity_app_main;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Stateless singleton; invoke() always returns false, so reuse INSTANCE.
     */
    static final class AlwaysFalseSupplier extends Lambda implements Function0 {
        public static final AlwaysFalseSupplier INSTANCE = new AlwaysFalseSupplier();

        public AlwaysFalseSupplier() {
            super(0);
        }

        @Override
        public final Boolean invoke() {
            return false;
        }
    }
}
