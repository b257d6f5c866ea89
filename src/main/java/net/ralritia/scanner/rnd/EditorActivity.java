/*
 * Hosts one image-editing tool screen, chosen by an integer mode that onCreate reads from the
 * launching intent. The mode drives two switches that must stay in step: showModeFragment picks
 * the fragment placed in content_frame, and getToolbarTitle picks the matching label. Fragments
 * reach the image through getImagesModel. A back press with an empty back stack asks before
 * finishing.
 */
package net.ralritia.scanner.rnd;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.ui.options.DiscardChangeDialog;
import app.ui.options.DiscardChangeListener;

import app.editor.text.TextFragment;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.ImagesModel;

import app.pdf.util.StringResources;

public final class EditorActivity extends AppCompatActivity {
    private AppBarConfiguration appBarConfiguration;


    /**
     * Edit mode from the intent extra. 6 and 7 both open TextFragment, with the flag true or
     * false; 8 opens the eraser and 10 the highlighter.
     */
    private int editMode;
    private ImagesModel imagesModel;

    private void showModeFragment() {
         Fragment fragment = null;
        switch (editMode) {
            case 6:
                fragment = new TextFragment(true);
                break;
            case 7:
                fragment = new TextFragment(false);
                break;
            case 8:
                fragment = new EraserFragment();
                break;
            case 10:
                fragment = new HighlightFragment();
                break;
            default:
                // An unknown mode returns without touching the fragment manager, so content_frame
                // stays empty.
                return;
        }
         showFragment(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.content_frame);
        // Built once from the navigation graph on the first up-navigation and reused after that.
        if (this.appBarConfiguration == null) {
            this.appBarConfiguration = new AppBarConfiguration.Builder(navController.getGraph()).build();
        }
        AppBarConfiguration appBarConfiguration = this.appBarConfiguration;
        // Falls back to the default up handling when the nav controller cannot navigate up.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public final void showFragment(Fragment fragment) {
        String name = fragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Pops back to an entry named after the fragment's class if one exists. Only when none is
        // found does the fragment replace whatever is in content_frame.
        if (!fragmentManager.popBackStackImmediate(name, 0)) {
             FragmentTransaction transaction = fragmentManager.beginTransaction();
             transaction.replace(R.id.content_frame, fragment);
             transaction.commit();
        }
    }

    public final Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    public final ImagesModel getImagesModel() {
        return imagesModel;
    }

    public final String getToolbarTitle() {
        String string;
        switch (editMode) {
            case 6:
                string = StringResources.getString2(R.string.water_mark);
                break;
            case 7:
                string = StringResources.getString2(R.string.text);
                break;
            case 8:
                string = StringResources.getString2(R.string.eraser);
                break;
            case 10:
                string = StringResources.getString2(R.string.highlight);
                break;

            default:
                // An unknown mode gives an empty title, and that empty title also reaches the
                // discard dialog.
                string = "";
                break;
        }
        return string;
    }

    @Override
    public void onBackPressed() {
        // With nothing on the back stack, leaving would drop the edit, so the user confirms first.
        // OK finishes the activity and cancel keeps it open.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            new DiscardChangeDialog().showDiscardChangeDialog(this, getToolbarTitle(), new DiscardChangeListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onOk() {
                    finish();
                }
            });
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_activity);
        imagesModel = (ImagesModel) getIntent().getSerializableExtra("imageBean");
        // A missing mode extra defaults to 8, which opens EraserFragment.
        editMode = getIntent().getIntExtra("image_edit_mode", 8);

        showModeFragment();
    }
}
