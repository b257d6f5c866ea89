/*
 * Checks the app's start. The splash hands over to AppMainActivity, whose folder list shows
 * folders saved beforehand, and the menu actions change the list layout, the sort order, the tour
 * and the purchase screen. Folders are inserted through the application's repository before any
 * activity starts. Each test then polls with waitFor until the list has loaded. Prefs and
 * permissions are set before every test, and the database helper is dropped afterwards, so each
 * test acts like a first run on an empty database. The package-level static helpers here are also
 * used by AppStart and ScanFlowTest.
 */
package net.ralritia.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FolderContainerBaseBinding;
import app.folders.FoldersAdapter;
import app.pdf.util.DatabaseHelper;
import app.pdf.util.DocUtils;

import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.intr.ProductTourActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.pro.InAppActivity;
import net.ralritia.scanner.splash.SplashActivity;
import net.ralritia.scanner.ui.folder.MainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/** The start: splash, the drawer screen and its folder list, the list/grid toggle, the sort sheet, the tour. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The application singleton is used both to grant permissions and to reach its repository.
     */
    private final AppConfig app = AppConfig.getInstance();

    @Before
    public void freshPrefs() {
        // Prefs are reset first, so state such as the list mode left by another test doesn't carry
        // over.
        DocUtils.resetPrefs();
        shadowOf(app).grantPermissions(DocUtils.getRequiredPermissions());
    }

    @After
    public void closeDatabase() {
        DatabaseHelper.getInstance(app).close();
        // Dropping the static instance makes the next getInstance open a new helper, and the prefs
        // reset after it clears what this test stored.
        DatabaseHelper.instance = null;
        DocUtils.resetPrefs();
    }

    private void saveFolder(long id, String name, String date) {
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(id);
        folder.setName(name);
        folder.setDate(date);
        // Inserted straight through the repository before any screen starts, so the first load
        // finds these rows.
        app.repository.insertFolder(folder);
    }

    /** Runs the main looper (the folders load on a background thread) until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            // Up to 300 steps of 20 ms of looper time (about 6 s), each followed by 5 ms of real
            // sleep. An interrupt becomes an AssertionError because the helper declares no checked
            // exceptions.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails with "timed out" if the condition never held within the 300 steps.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static MainFragment mainFragment(FragmentActivity activity) {
        // Returns the destination currently showing in the content_frame host. The cast assumes
        // the folder list is showing and throws otherwise.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        return (MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView folderList(MainFragment fragment) {
        return ((FolderContainerBaseBinding) fragment.getBinding()).foldercontentMain.recyclerView;
    }

    static List<String> shownNames(MainFragment fragment) {
        List<String> names = new ArrayList<>();
        // Reads the names in adapter order, which is the order shown on screen.
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) names.add(fragment.adapter.getItem(i).getName());
        return names;
    }

    /** Lays the list out on a phone-sized area and clicks the row at position. */
    static void clickRow(RecyclerView list, int position) {
        // Rows get view holders only once laid out. A 1080 by 1920 pixel area binds the rows
        // clicked here; without it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppMainActivity startMain() {
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // Right after setup, both the fragment and its adapter can still be null.
        waitFor(() -> mainFragment(main) != null && mainFragment(main).adapter != null);
        return main;
    }

    @Test
    public void launchingReachesTheFolderListWithTheSavedFolders() {
        saveFolder(1, "Receipts", "2024-01-01 10:00:00");
        saveFolder(2, "Letters", "2024-01-02 10:00:00");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 600 ms of looper time lets the splash start the next screen, whose intent is then popped
        // and checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppMainActivity.class.getName(), next.getComponent().getClassName());
        // After another 400 ms the splash must be finishing as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(splash.isFinishing());

        // The main screen is built from the splash's own intent, as the system would build it.
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class, next).setup().get();
        waitFor(() -> mainFragment(main) != null && mainFragment(main).adapter != null
                && mainFragment(main).adapter.getItemCount() == 2);
        MainFragment folders = mainFragment(main);
        // Letters was saved with the later date and comes first, so the default order puts newer
        // folders first.
        assertEquals(List.of("Letters", "Receipts"), shownNames(folders));
        // With rows present, the empty view stays gone.
        assertEquals(View.GONE, ((FolderContainerBaseBinding) folders.getBinding()).emptyView.getVisibility());
        assertEquals(main.getString(R.string.my_docs), main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void emptyDatabaseShowsTheEmptyView() {
        AppMainActivity main = startMain();
        MainFragment folders = mainFragment(main);
        waitFor(() -> ((FolderContainerBaseBinding) folders.getBinding()).emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, folders.adapter.getItemCount());
    }

    @Test
    public void aRowShowsItsStoredDayWhereTheZoneIsBehindUtc() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process-wide, so it is set here and restored in finally whether or
        // not the assertions pass.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            saveFolder(1, "Receipts", "2024-01-02 10:00:00");
            MainFragment folders = mainFragment(startMain());
            waitFor(() -> folders.adapter.getItemCount() == 1);
            RecyclerView list = folderList(folders);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // In the row layout the date sits in the view with id count, and it must show the day
            // written in the stored string.
            TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.count);
            assertEquals("02 Jan 2024", date.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void listToggleAndSortChoiceChangeTheList() {
        saveFolder(1, "Apple", "2024-01-02 10:00:00");
        saveFolder(2, "Banana", "2024-01-03 10:00:00");
        saveFolder(3, "Cherry", "2024-01-01 10:00:00");
        AppMainActivity main = startMain();
        MainFragment folders = mainFragment(main);
        waitFor(() -> folders.adapter.getItemCount() == 3);
        RecyclerView list = folderList(folders);
        // Grid is the default, so the layout manager and the row view type both start as grid.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(FoldersAdapter.ViewType.GRID.ordinal(), folders.adapter.getItemViewType(0));

        // The list_view item switches to a plain list and stores true under listViewKey.
        assertTrue(shadowOf(main).clickMenuItem(R.id.list_view));
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(FoldersAdapter.ViewType.LIST.ordinal(), folders.adapter.getItemViewType(0));
        assertTrue(DocUtils.getPrefs(main).getBoolean(DocUtils.listViewKey, false));

        List<String> before = shownNames(folders);
        // Options sheet: its first row is "Sort"; the sort sheet's fourth row is name Z-A.
        assertTrue(shadowOf(main).clickMenuItem(R.id.first_section));
        shadowOf(Looper.getMainLooper()).idle();
        // Both sheets are found by their fragment tags, and each sheet's rows are the RecyclerView
        // found by walking its view.
        Fragment options = main.getSupportFragmentManager().findFragmentByTag("ExtraBottomMenuFragment");
        clickRow(findList(options.getView()), 0);
        Fragment sort = main.getSupportFragmentManager().findFragmentByTag("FileSortingBS");
        assertNotNull(sort);
        clickRow(findList(sort.getView()), 3);
        // Worked result: sorting Z-A by name gives Cherry, Banana, Apple. The wait covers the
        // reload.
        waitFor(() -> shownNames(folders).equals(List.of("Cherry", "Banana", "Apple")));
        // The order before sorting must differ from this one, so the sort visibly changed the
        // list.
        assertNotEquals(before, shownNames(folders));
    }

    @Test
    public void theTourOpensOnTheFirstRunOnly() {
        AppMainActivity first = startMain();
        // The tour starts after a delay, so 400 ms of looper time passes before the started intent
        // is popped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent tour = shadowOf(first).getNextStartedActivity();
        assertEquals(ProductTourActivity.class.getName(), tour.getComponent().getClassName());

        // A second main screen in the same test keeps the prefs, so it counts as a later run and
        // starts nothing.
        AppMainActivity second = startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(null, shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void proItemOpensThePurchaseScreenWhichAnswersUnpaid() {
        AppMainActivity main = startMain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        shadowOf(main).getNextStartedActivity(); // the first-run tour
        // With the tour intent already popped, the next started intent is the one the pro item
        // sends.
        assertTrue(shadowOf(main).clickMenuItem(R.id.pro_app));
        Intent pro = shadowOf(main).getNextStartedActivity();
        assertEquals(InAppActivity.class.getName(), pro.getComponent().getClassName());

        InAppActivity inApp = Robolectric.buildActivity(InAppActivity.class, pro).setup().get();
        inApp.findViewById(R.id.buy_premium).performClick();
        // With no completed purchase the premium flag stays false, and the buy button stays
        // enabled for another try.
        assertFalse(DocUtils.getPrefs(inApp).getBoolean("IS_PREMIUM", false));
        assertTrue(inApp.findViewById(R.id.buy_premium).isEnabled());
    }

    static RecyclerView findList(View view) {
        // Searches depth first and returns the first RecyclerView in child order, or null if the
        // tree holds none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
