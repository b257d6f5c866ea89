/*
 * Hosts the app's main screen: it loads OpenCV once when the class is first used, shows a
 * DocsFragment in content_frame, asks for camera and storage permissions, and sets up banner ads
 * unless ShareHelper reports premium. An image arriving as a Uri goes through saveBitmapFromUri,
 * which needs the permissions that checkPermission requests. It writes a JPEG to a path from
 * createOutputFile and opens ScannerActivity with that path. A back-stack listener keeps the
 * toolbar title in step with the fragment in content_frame, and leaving the root screen takes two
 * back presses within two seconds.
 */
package net.ralritia.scanner;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import net.ralritia.scanner.MobUtil.MobHelper;
import net.ralritia.scanner.intr.ProductTourActivity;
import net.ralritia.scanner.scanner.UriBitmapLoader;
import net.ralritia.scanner.util.DatabaseHolder;
import net.ralritia.scanner.util.PreferenceHelper;
import net.ralritia.scanner.util.ShareHelper;
import net.ralritia.scanner.views.DocsFragment;
import net.ralritia.scanner.views.HelpFragment;

import org.opencv.android.OpenCVLoader;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class AppMainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Assigned only in setupAds for non-premium users and otherwise stays null, which is why every
     * lifecycle method checks it before use.
     */
    private AdView adView;
    /**
     * Set by the first back press on the root screen; a posted Runnable clears it 2000 ms later.
     */
    boolean exitPending = false;

    public Toolbar toolbar;

    private MobHelper mobHelper;
    /**
     * Called from a(...) only when every entry of the permissions array is held; while null, that
     * method does nothing at all.
     */
    public PermissionCallback permissionCallback;

    DocsFragment docsFragment ;

    static {
        // Runs once when the class is loaded, before any instance exists; a failed load is only
        // logged, so nothing here stops later OpenCV calls.
        if (!OpenCVLoader.initDebug()) {
            Log.e("TEST", "  OpenCVLoader.initDebug(), not working.");
        } else {
            Log.d("TEST", "  OpenCVLoader.initDebug(), working.");
        }
    }

    /**
     * Re-checks the whole permissions array instead of trusting perms, so a partial grant shows
     * the camera_and_external toast instead of calling onGranted.
     */
    @Override
    public void a(int requestCode, List<String> perms) {
        if (permissionCallback != null) {
            if (EasyPermissions.a(this, permissions)) {
                permissionCallback.onGranted();
            } else {
                Toast.makeText(this, R.string.camera_and_external, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Returns early with a toast if any of the three permissions is missing. Otherwise it decodes
     * the Uri, writes it as a JPEG at quality 80 and can delete the source. It then starts
     * ScannerActivity with accumulatedBundle, which is changed in place and must not be null.
     */
    public void saveBitmapFromUri(Uri sourceUri, Bundle accumulatedBundle, boolean deleteSrc) {

        if (!EasyPermissions.a(this, permissions)) {
            Toast.makeText(this, R.string.grant_permission_msg, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Bitmap bitmap = UriBitmapLoader.load(sourceUri, this);
            File outBitmapFile = createOutputFile();
            if (outBitmapFile == null) {
                Toast.makeText(this, R.string.error_getting_directory, Toast.LENGTH_SHORT).show();
                return;
            }
            FileOutputStream fos = new FileOutputStream(outBitmapFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
            // The pixels are no longer needed once compressed, so the bitmap is recycled before
            // the next activity starts.
            bitmap.recycle();
            if (deleteSrc) {
                // A failed delete is swallowed so the scan still goes ahead with the copy already
                // saved.
                try {
                    getContentResolver().delete(sourceUri, null, null);
                } catch (Exception e) {
                }
            }
            // ScannerActivity receives this key through the extras and gets the path of the JPEG
            // just written.
            accumulatedBundle.putString("SELECTED_BITMAP_PATH", outBitmapFile.getPath());
            Intent intent = new Intent(this, ScannerActivity.class);
            intent.putExtras(accumulatedBundle);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, R.string.directory_access_error, Toast.LENGTH_SHORT).show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Uses the fragment's class name as the back-stack name. A new transaction with slide
     * animations is built and committed only when fragmentManager.a(...) returns false; when it
     * returns true, the passed fragment is never attached.
     */
    public void showFragment(Fragment fragment, boolean placeIntoBackStack) {
        String backStateName = fragment.getClass().getName();

        FragmentManager fragmentManager = e();
        boolean fragmentPopped = fragmentManager.a(backStateName, 0);
        if (!fragmentPopped) {
            FragmentTransaction ft = fragmentManager.a();
            ft.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);

            // With true only ft.b is called; with false, ft.a adds the fragment and then gets the
            // same class name that was looked up above.
            if (placeIntoBackStack) {
                ft.b(R.id.content_frame, fragment);
            } else {
                ft.a(R.id.content_frame, fragment);
                ft.a(fragment.getClass().getName());
            }
            ft.d();
        }
    }

    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * The toolbar is set in onCreate, so the null check covers calls made before that.
     */
    public void setToolbarTitle(String title) {
        if (toolbar != null)
            toolbar.setTitle(title);
    }

    /**
     * Opens the app settings dialog when EasyPermissions reports that a permission in perms can no
     * longer be asked for through the system prompt.
     */
    @Override
    public void b(int requestCode, List<String> perms) {

        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .a()
                    .a();
        }
    }

    /**
     * Returns true when all three permissions are held. Otherwise it starts a request with code
     * 101, the same value as the annotation, and returns false.
     */
    @AfterPermissionGranted(a = 101)
    public boolean checkPermission() {

        if (!EasyPermissions.a(this, permissions)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.camera_and_external),
                    101, permissions);
            return false;
        }

        return true;
    }

    /**
     * Every permission check in this class tests this whole array, so one missing entry counts as
     * not granted.
     */
    private static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * The listener shows the view only after a load and hides it on failure, so a failed request
     * leaves no empty banner space.
     */
    public void setupAds(){
        if (!ShareHelper.isPremium()) {
            adView = (AdView) findViewById(R.id.adView);
            adView.setAdListener(new AdListener() {
                @Override
                public void a() {
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adView.setVisibility(View.GONE);
                }
            });

            AdRequest adRequest = new AdRequest.Builder()
                    .b("YOUR_TEST_DEVICE_ID_1").b("YOUR_TEST_DEVICE_ID_2")
                    .a();

            MobileAds.a(AppMainActivity.this, "YOUR_ADMOB_APP_ID");

            adView.loadAd(adRequest);
        }
    }

    /**
     * Returns null when ShareHelper gives no output directory, and callers must check for that.
     * The file itself is not created here; only the FileOutputStream in saveBitmapFromUri creates
     * it.
     */
    public File createOutputFile() {
        File directory = ShareHelper.getOutputDirectory(this);
        File outputFile = null;
        if (directory != null) {
            String fileName = ShareHelper.createFileName();
            outputFile = new File(directory.getPath() + File.separator + fileName);
        }
        return outputFile;
    }

    /**
     * Acts only when content_frame already holds a fragment that is not a DocsFragment; an empty
     * frame is left empty.
     */
    public void showDefaultFragment() {
        Fragment frag = e().a(R.id.content_frame);
        if (frag != null) {
            if (!frag.getClass().getName().equals(DocsFragment.class.getName())) {
                showFragment(new DocsFragment(), true);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode,
                data);
        // Only request code 16061 brings back the documents fragment; other results are passed to
        // super and nothing else.
        if (requestCode == 16061) {
            showDefaultFragment();
        }
    }

    @Override
    public void onBackPressed() {
        //on the root screen a second press within two seconds closes the app
        if ( e().c() == 0){
            if (exitPending) {
                super.onBackPressed();
            }
            else {
                    Toast.makeText(this, R.string.pressagain, Toast.LENGTH_SHORT).show();
                    exitPending = true;
                    // The Handler is created on the main thread, so the reset runs there; a second
                    // press within those 2000 ms reaches super.onBackPressed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            exitPending = false;
                        }
                    }, 2000);
            }
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy. It sets the title only for DocsFragment and
     * HelpFragment; other classes keep the previous title. The options menu is invalidated on
     * every change.
     */
    FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            Fragment fragment = e().a(R.id.content_frame);
            if (fragment  != null) {
                String tag = fragment.getClass().getName();
                if (tag.equals(DocsFragment.class.getName())) {
                    setToolbarTitle(getString(R.string.my_docs));
                }else if (tag.equals(HelpFragment.class.getName())) {
                    setToolbarTitle(getString(R.string.help));
                }
            }
            invalidateOptionsMenu();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_main);

        //setup toolbar
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //setup back stack listener
        e().a(backStackListener);

        // Only on a fresh start; after recreation the restored fragment stays and no duplicate
        // DocsFragment is added.
        if (savedInstanceState == null) {
            showFragment(new DocsFragment(), true);
        }

        mobHelper = new MobHelper(this);

        // Prompting only on a fresh start keeps a rotation from asking again.
        if (savedInstanceState == null) {
            checkPermission();
        }

        setupAds();

        final PreferenceHelper prefs = ShareHelper.getPreferences(this);

        // Runs on first launch only. A memory size of 512 gives QUALITY_HIGH, while 500 or less
        // gives QUALITY_LOW. The flag is then set to false, so later choices made in settings are
        // not overwritten.
        if (prefs.getBoolean("CHECK_MEMORY_SIZE", true)) {
            long m = ShareHelper.getMemorySize();
            if (m > 500) {
                prefs.put(ShareHelper.QUALITY_KEY, ShareHelper.QUALITY_HIGH);
            } else {
                prefs.put(ShareHelper.QUALITY_KEY, ShareHelper.QUALITY_LOW);
            }

            prefs.put("CHECK_MEMORY_SIZE", false);
        }

        //shows the product tour once, shortly after start
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared right after the tour starts, so it appears once, 320 ms
                // after the first onCreate.
                if (prefs.getBoolean("FIRST_TIME_INTRO", true)) {
                    Intent intent = new Intent(getApplication(), ProductTourActivity.class);
                    startActivity(intent);
                    prefs.put("FIRST_TIME_INTRO", false);
                }
            }
        }, 320);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.c();
        }

        super.onDestroy();
        // Shared helper state is released and the database is closed and unset, so DatabaseHolder
        // no longer refers to a closed instance.
        ShareHelper.release();
        try {
            if (DatabaseHolder.database != null) {
                DatabaseHolder.database.close();
                DatabaseHolder.database = null;
            }
            // All of this sits in one try, so an exception from close or deleteTempFiles skips
            // removing the back-stack listener.
            ShareHelper.deleteTempFiles(getApplicationContext());
            e().b(backStackListener);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.b();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call this activity's callbacks and the
        // @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (docsFragment !=null) docsFragment.refresh();
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.a();
        }
        // mobHelper is created in onCreate; the checks guard calls that could come before it
        // exists.
        if (mobHelper != null) {
            mobHelper.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mobHelper != null) {
            mobHelper.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
