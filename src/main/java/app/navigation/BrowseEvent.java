/*
 * Models user actions on a browsing screen as small immutable event objects: each nested final
 * class carries either a folder or image model with its list position, or a single boolean flag.
 * Code that receives a BrowseEvent tells the action apart by its concrete class and then reads the
 * matching getter.
 */
package app.navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.ralritia.scanner.model.FoldersModel;
import net.ralritia.scanner.model.ImagesModel;

public abstract class BrowseEvent {
    /**
     * Only the nested event classes and the marker-taking constructor at the end of the class call
     * this.
     */
    private BrowseEvent() {
    }

    public static final class FolderSelected extends BrowseEvent {
        private final FoldersModel folder;
        private final int position;

        public FolderSelected(FoldersModel item, int position) {
            super();
            // Throws from the Kotlin runtime check, naming the parameter "item", when item is
            // null, before any field is set.
            Intrinsics.checkNotNullParameter(item, "item");
            this.folder = item;
            // Position is stored exactly as the caller passed it, with no range check.
            this.position = position;
        }

        public final FoldersModel getFolder() {
            return this.folder;
        }

        public final int getPosition() {
            return this.position;
        }
    }

    public static final class FolderClicked extends BrowseEvent {
        private final FoldersModel folder;
        private final int position;

        public FolderClicked(FoldersModel item, int position) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            this.folder = item;
            this.position = position;
        }

        public final FoldersModel getFolder() {
            return this.folder;
        }
    }

    public static final class ImageClicked extends BrowseEvent {
        private final ImagesModel image;
        private final int position;

        public ImageClicked(ImagesModel item, int position) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            this.image = item;
            this.position = position;
        }

        public final ImagesModel getImage() {
            return this.image;
        }
    }

    public static final class ImageSelected extends BrowseEvent {
        private final ImagesModel image;
        private final int position;

        public ImageSelected(ImagesModel item, int position) {
            super();
            Intrinsics.checkNotNullParameter(item, "item");
            this.image = item;
            this.position = position;
        }

        public final ImagesModel getImage() {
            return this.image;
        }

        public final int getPosition() {
            return this.position;
        }
    }

    public static final class SelectionChanged extends BrowseEvent {
        private final boolean selected;

        public SelectionChanged(boolean selected) {
            super();
            this.selected = selected;
        }
    }

    public static final class VisibilityChanged extends BrowseEvent {
        private final boolean visible;

        public VisibilityChanged(boolean visible) {
            super();
            this.visible = visible;
        }

        public final boolean isVisible() {
            return this.visible;
        }
    }

    /**
     * Takes a Kotlin default-constructor marker that is ignored and delegates to the private
     * constructor.
     */
    public /* synthetic */ BrowseEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
