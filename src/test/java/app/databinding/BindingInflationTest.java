/*
 * Inflates app layouts under Robolectric with the app theme and checks what the generated bindings
 * hold. It checks the concrete class behind each binding type, fields tied to view IDs, nested
 * bindings for included layouts, and the tag lookup in the generated mapper.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.ralritia.scanner.DataBinderMapperImpl;
import net.ralritia.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Layouts inflated through DataBindingUtil reach the app's mapper and come back fully bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflationTest {

    /**
     * The theme wrapper lets theme attributes in the layouts resolve during inflation.
     */
    private final LayoutInflater inflater =
            LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void inflateBindsEveryViewOfTheLayout() {
        ImageListBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_album, null, false);

        assertTrue(binding instanceof ImageListBindingImpl);
        assertSame(binding.getRoot(), binding.rootLayout);
        assertEquals(R.id.image_view, binding.imageList.getId());
        assertEquals(R.id.text_view_error, binding.errorText.getId());
        // getBinding finds the binding through its root view, so this shows the binding was
        // attached to the root it returned.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void includedLayoutsGetTheirOwnBindings() {
        FolderContainerBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.folder_card_view, null, false);

        // Each included layout shows up as a binding field of its own class, with its own views
        // already bound.
        assertTrue(binding.foldercontentMain instanceof RecyclerBindingImpl);
        assertNotNull(binding.foldercontentMain.recyclerView);
        assertTrue(binding.fabLayout instanceof GalleryBarBindingImpl);
        assertNotNull(binding.fabLayout.secondaryLayout);
    }

    @Test
    public void staticInflateOfDialogBinding() {
        // The binding class's static inflate is checked as well as DataBindingUtil.inflate.
        DeleteChangeBinding binding = DeleteChangeBinding.inflate(inflater);

        assertTrue(binding instanceof TrashDialogBindingImpl);
        assertEquals(R.id.cb_move_to_trash, binding.moveToTrash.getId());
        // Field names need not follow IDs: detailText is bound to tv_ok.
        assertEquals(R.id.tv_ok, binding.detailText.getId());
        assertNotNull(binding.borderFrame);
    }

    @Test
    public void mapperBuildsConcreteClassesForFormerlyAbstractEntries() {
        ViewDataBinding sorting = DataBindingUtil.inflate(inflater, R.layout.sorting_item_view, null, false);
        ViewDataBinding header = DataBindingUtil.inflate(inflater, R.layout.folder_header_view, null, false);
        ViewDataBinding fullscreen = DataBindingUtil.inflate(inflater, R.layout.fullscreen_image, null, false);

        // The first two are checked only as instances of their declared binding types, so any
        // subclass passes; fullscreen_image must be its Impl.
        assertTrue(sorting instanceof TitleCheckBinding);
        assertTrue(header instanceof TitleTextBinding);
        assertTrue(fullscreen instanceof FullscreenImageBindingImpl);
    }

    @Test
    public void mapperLooksUpLayoutsByTagAndRejectsAWrongTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The mapper keys layouts by the tag "layout/<name>_0"; an unknown tag gives 0, not an
        // exception.
        assertEquals(R.layout.web_view, mapper.getLayoutId("layout/web_view_0"));
        assertEquals(0, mapper.getLayoutId("layout/web_view_1"));

        View view = new View(inflater.getContext());
        view.setTag("layout/web_view_1");
        try {
            // A view tagged for another version of the layout must make getDataBinder throw
            // IllegalArgumentException naming the layout; the AssertionError fires only if nothing
            // is thrown.
            mapper.getDataBinder(null, view, R.layout.web_view);
            throw new AssertionError("a wrong tag must be rejected");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("web_view"));
        }
    }
}
