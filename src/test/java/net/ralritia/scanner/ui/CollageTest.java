/*
 * Drives the collage screen from start to save under Robolectric, with native graphics at one
 * phone size. The test seeds the static DatabaseHelper with a folder and two pages of solid
 * colour, then navigates the main activity's content_frame to the collection destination. It
 * removes one tile with a synthetic tap, rebuilds the sheet through a template pick, saves, and
 * decodes the saved page file to check its size and colours. tearDown drops the helper singleton
 * so this test's rows do not reach later tests through it.
 */
package net.ralritia.scanner.ui;

import static net.ralritia.scanner.ui.ScreenTestSupport.idle;
import static net.ralritia.scanner.ui.ScreenTestSupport.layout;
import static net.ralritia.scanner.ui.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.util.DatabaseHelper;
import app.zalvotor.StickerView2;

import java.util.List;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.main.AppMainActivity;
import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;
import net.ralritia.scanner.ui.collection.CollageView;
import net.ralritia.scanner.ui.collection.CollectionFragment;
import net.ralritia.scanner.ui.collection.PaperSize;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The collage of a folder's two pages, a red one and a blue one, on an A4 sheet; the blue tile is deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CollageTest {
    /**
     * The same id serves as the saved folder's id, each page's folder id and the folderId
     * argument, so the screen finds exactly these two pages.
     */
    private static final long FOLDER = 300L;

    @After
    public void tearDown() {
        // The helper is held in a static field; clearing it keeps this test's folder and pages
        // from leaking into later tests through it.
        DatabaseHelper.instance = null;
    }

    @Test
    public void collageOfTwoPagesLessADeletedTileIsSavedAsNewPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        FoldersModel folder = new FoldersModel();
        folder.setFolderid(FOLDER);
        folder.setName("Ids");
        folder.setDate("2024-01-01 09:00:00");
        db.insertFolder(folder);
        // Page 0 is red and page 1 is blue; hasColour later tells the two tiles apart by these
        // colours alone.
        int[] colours = {Color.RED, Color.BLUE};
        for (int i = 0; i < 2; i++) {
            ImagesModel image = new ImagesModel();
            image.setId(i + 1);
            image.setTitle("side " + i);
            image.setDate("2024-01-01 10:00:0" + i);
            // Each page is a 300 by 200 image in its colour, saved under the name side0 or side1;
            // the check on the path's ending further down relies on that name.
            image.setPath(ViewerTest.png(context, "side" + i, 300, 200, colours[i], 0).getPath());
            image.setFolderId(FOLDER);
            // The item sequences put red first and blue second, matching the child order the
            // deletion below relies on.
            image.setItemSequence(i);
            db.insertImage(image);
        }
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putLong("folderId", FOLDER);
        args.putInt("fileType", 1);
        args.putSerializable("imagesModel", null);
        Navigation.findNavController(activity, R.id.content_frame).navigate(R.id.collectionFragment, args);
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The collage is read back as the NavHostFragment's primary navigation fragment, the
        // destination navigate just made current.
        CollectionFragment collage = (CollectionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // A new collage starts on A4, so the saved page below is expected at 2480 by 3508, which
        // is A4 at 300 pixels per inch.
        assertEquals(PaperSize.A4, collage.getPaperSize());
        CollageView sheet = collage.getBinding().collage;
        // One child view per page.
        waitFor(() -> sheet.getChildCount() == 2);

        // Delete the second (blue) tile with the cross on its first corner, once the sheet is drawn
        // (drawing places the tiles): the tile is fitted into the bottom half of the sheet, centred,
        // and the touch goes a pixel inside that corner.
        sheet.draw(new Canvas(Bitmap.createBitmap(sheet.getWidth(), sheet.getHeight(), Bitmap.Config.ARGB_8888)));
        // The blue tile's own bitmap supplies the size from which its fitted scale is worked out.
        Bitmap tile = ((StickerView2) sheet.getChildAt(1)).getCurrentBitmap();
        float cellWidth = sheet.getWidth();
        float cellHeight = sheet.getHeight() / 2;
        // The smaller ratio is taken so the tile fits its cell both ways. Say the sheet were 1000
        // by 1414 and the tile 300 by 200: the cell is 1000 by 707, the ratios are 3.33 and 3.54,
        // so the scale is 3.33 and the scaled tile is 1000 by 667.
        float scale = Math.min(cellWidth / tile.getWidth(), cellHeight / tile.getHeight());
        // Left edge of the centred tile plus one pixel; with the numbers above, 500 - 500 + 1 = 1.
        float x = cellWidth / 2 - tile.getWidth() * scale / 2 + 1;
        // The bottom cell's centre lies at 1.5 cell heights, so the tile's top edge plus one pixel
        // is about 1060.5 - 333.3 + 1 = 728 with the numbers above.
        float y = cellHeight * 1.5f - tile.getHeight() * scale / 2 + 1;
        long now = SystemClock.uptimeMillis();
        // A press and a release at the same time and place make a tap, sent to the sheet the way
        // the window would pass it on.
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        sheet.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Only the red tile should be left on the sheet.
        assertEquals(1, sheet.getChildCount());

        // A template change builds the sheet again from the pages left: the red one.
        collage.getBinding().templateLayout.performClick();
        RecyclerView templates = collage.getBinding().optionMenu;
        // The template list is laid out first; without that, findViewHolderForAdapterPosition
        // returns null for a row that has not been bound.
        layout(templates);
        templates.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> sheet.getChildCount() == 1);
        // The remaining tile is the red page, recognised by its file name.
        assertTrue(((StickerView2) sheet.getChildAt(0)).getPath().endsWith("side0.png"));

        // Save is behind the rewarded ad; the ads stand-in loads none, so the save runs at once.
        collage.getBinding().checkButton.performClick();
        // The two seeded pages plus the saved collage.
        waitFor(() -> db.getAllFolderImages(FOLDER).size() == 3);
        ImagesModel saved = null;
        for (Object image : (List<?>) db.getAllFolderImages(FOLDER)) {
            // The seeded ids are 1 and 2, so any higher id is the saved collage; if none were
            // found, saved stays null and the decode below throws.
            if (((ImagesModel) image).getId() > 2) saved = (ImagesModel) image;
        }
        Bitmap page = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(2480, page.getWidth());
        assertEquals(3508, page.getHeight());
        // Only the red page is left; the deleted blue one is not in the saved collage.
        assertTrue(hasColour(page, 0, 3508, Color.RED));
        // Both colour checks sample the whole page, rows 0 to 3508.
        assertTrue(!hasColour(page, 0, 3508, Color.BLUE));
    }

    /**
     * Samples every 20th pixel in each direction between rows top and bottom, and reports a match
     * when red, green and blue each differ from the colour by less than 40. For example, a pixel
     * of 230, 20, 20 matches RED (differences 25, 20 and 20), while white misses it by 255 on
     * green. The coarse grid is enough because each page fills a large area with a single colour.
     */
    private static boolean hasColour(Bitmap page, int top, int bottom, int colour) {
        for (int y = top; y < bottom; y += 20) {
            for (int x = 0; x < page.getWidth(); x += 20) {
                int p = page.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(colour)) < 40 && Math.abs(Color.green(p) - Color.green(colour)) < 40
                        && Math.abs(Color.blue(p) - Color.blue(colour)) < 40) {
                    return true;
                }
            }
        }
        return false;
    }
}
