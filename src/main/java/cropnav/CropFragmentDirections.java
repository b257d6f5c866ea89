/*
 * Builds the NavDirections that take the crop screen to the scan screen. It packs the page, scan,
 * source type and path into a Bundle under the keys ScanArgs.fromBundle reads.
 */
package cropnav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import net.ralritia.scanner.R;
import net.ralritia.scanner.model.DocBeen;
import net.ralritia.scanner.model.ImagesModel;

/**
 * Navigation out of cropFragment: on to the filter screen with the cropped page.
 */
public class CropFragmentDirections {
    private CropFragmentDirections() {
    }

    public static ActionCropFragmentToScan toScanFragment(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
        return new ActionCropFragmentToScan(imagesModel, docBeen, type, tempPath);
    }

    public static class ActionCropFragmentToScan implements NavDirections {
        /**
         * Filled once in the constructor; getArguments hands out this same instance, so a caller's
         * changes to it show in later calls.
         */
        private final Bundle arguments = new Bundle();

        private ActionCropFragmentToScan(ImagesModel imagesModel, DocBeen docBeen, int type, String tempPath) {
            arguments.putSerializable("imagesModel", imagesModel);
            arguments.putParcelable("docBeen", docBeen);
            arguments.putInt("type", type);
            arguments.putString("tempPath", tempPath);
        }

        @Override
        public int getActionId() {
            // The scan destination's own id serves as the action id.
            return R.id.scanFragment;
        }

        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
