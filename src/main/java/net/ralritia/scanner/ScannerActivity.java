/*
 * Hosts the scanning screen: it puts a ScannerFragment into content_main_frame with the launching
 * intent's extras, including the SELECTED_BITMAP_PATH set by AppMainActivity. It keeps the
 * optional Folder extra for getFolderBean and starts an IntroHelper. While the fragment is the
 * root screen, back presses are handed to its handleBackPress.
 */
package net.ralritia.scanner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import net.ralritia.scanner.intr.IntroHelper;
import net.ralritia.scanner.model.Folder;
import net.ralritia.scanner.scanner.ScannerFragment;
import net.ralritia.scanner.util.ShareHelper;

public class ScannerActivity extends AppCompatActivity {

    Folder folderBean;
    public IntroHelper introHelper;

    @Override
    protected void a() {
        super.a();
    }

    /**
     * Same lookup-then-add logic as AppMainActivity.showFragment, but aimed at content_main_frame.
     */
    public void showFragment(final Fragment fragment, boolean placeIntoBackStack) {
        String backStateName = fragment.getClass().getName();

        FragmentManager fragmentManager = e();
        boolean fragmentPopped = fragmentManager.a(backStateName, 0);
        if (!fragmentPopped) { // fragment not in back stack, create it.
            FragmentTransaction ft = fragmentManager.a();
            ft.setCustomAnimations(R.anim.fragment_slide_in_left, R.anim.fragment_slide_out_left, R.anim.fragment_slide_in_right, R.anim.fragment_slide_out_right);

            if (placeIntoBackStack) {
                ft.b(R.id.content_main_frame, fragment);
            } else {
                ft.a(R.id.content_main_frame, fragment);
                ft.a(fragment.getClass().getName());
            }
            ft.d();
        }
    }

    public Folder getFolderBean() {
        return folderBean;
    }

    @Override
    public void onBackPressed() {
        Fragment frag = e().a(R.id.content_main_frame);
        // ScannerFragment handles the back press only while the back-stack count is 0; otherwise
        // the default handling applies.
        if (frag != null && frag instanceof ScannerFragment && e().c() == 0) {
            ((ScannerFragment)frag).handleBackPress();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle extras = getIntent().getExtras();

        // Stays null when the intent carries no folderBean extra, so getFolderBean can return
        // null.
        folderBean = (Folder) getIntent().getSerializableExtra("folderBean");

        // Only on first creation; after recreation the restored fragment keeps the arguments it
        // already got.
        if (savedInstanceState == null) {
            ScannerFragment fragment = new ScannerFragment();
            fragment.g(extras);

            showFragment(fragment, true);
        }

        introHelper = new IntroHelper();
        introHelper.start(this);
    }

    @Override
    protected void onDestroy() {
        ShareHelper.release();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
