/*
 * Launches the app the way a user would, from the splash screen to the folder list, then reports
 * and renders what that screen shows. The main looper is stepped until the splash starts another
 * activity. That intent is popped and used to build AppMainActivity, so the main screen gets the
 * same extras the splash sent. Readiness is judged with StartTest's static helpers. The decor view
 * is then laid out at display size by hand, its visible texts and the adapter's rows are printed,
 * and the same view is drawn into a bitmap saved as a PNG.
 */
package net.ralritia.scanner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.pdf.util.DocUtils;

import net.ralritia.scanner.activity.AppConfig;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.splash.SplashActivity;
import net.ralritia.scanner.ui.folder.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (not a test: its name does not end in Test, so the normal test run skips it).
 * Run with: mvn -o test -f app.xml -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * It starts SplashActivity, runs the main looper until the main screen shows, prints what the screen
 * shows and saves a PNG of the window to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Granting on the application object before the splash is built means the splash's startup
        // check already finds the permissions held.
        AppConfig app = AppConfig.getInstance();
        // The user answers the splash's permission request with "allow".
        shadowOf(app).grantPermissions(DocUtils.getRequiredPermissions());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 100 rounds of 50 ms advance the looper clock by at most 5 s. The loop stops as
        // soon as an intent turns up, because getNextStartedActivity pops it off the queue.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new IllegalStateException("the splash screen opened nothing");
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class, next).setup().get();
        // The fragment and its adapter exist only after navigation and the folder load, so both
        // are polled before anything reads them.
        StartTest.waitFor(() -> StartTest.mainFragment(main) != null && StartTest.mainFragment(main).adapter != null);
        MainFragment folders = StartTest.mainFragment(main);
        // Twenty more 50 ms looper steps, each with a short real sleep, give background work time
        // to post its results before the list is read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }

        View window = main.getWindow().getDecorView();
        // With xxhdpi (density 3) and the configured 411 by 891 dp screen, this gives 1233 by 2673
        // pixels.
        int width = main.getResources().getDisplayMetrics().widthPixels;
        int height = main.getResources().getDisplayMetrics().heightPixels;
        // Measuring and placing the decor view at exactly the display size gives every child a
        // size before the texts are walked and the window is drawn.
        window.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, width, height);

        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        System.out.println("Visible texts:");
        printTexts(window);
        System.out.println("List rows (" + folders.adapter.getItemCount() + "):");
        for (int i = 0; i < folders.adapter.getItemCount(); i++) {
            System.out.println("  " + folders.adapter.getItem(i).getName() + " | " + folders.adapter.getItem(i).getDate());
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is resolved against the process's working directory, and the target folder must
        // already exist or opening the stream throws.
        File png = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /**
     * Walks the tree depth first and prints every non-empty TextView, which includes buttons. A
     * view that isn't VISIBLE is skipped along with its whole subtree, so text inside a gone or
     * invisible container never prints.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
