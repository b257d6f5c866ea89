/*
 * Width and height are plain fields that nobody can observe, while optionVisibility is LiveData
 * starting at false. Observers see only changes made through setOptionVisibility.
 */
package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.actions.BaseViewModel;

/**
 * View model of the editor screens: the size of the image shown and whether the colour options
 * are visible instead of the main option bar.
 */
public final class FreeCropViewModel extends BaseViewModel {
    private int imageWidth;
    private int imageHeight;
    private final MutableLiveData<Boolean> optionVisibility = new MutableLiveData<>(Boolean.FALSE);

    public final int getImageWidth() {
        return imageWidth;
    }

    public final void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final int getImageHeight() {
        return imageHeight;
    }

    public final void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final LiveData<Boolean> getOptionVisibility() {
        return optionVisibility;
    }

    /**
     * setValue must run on the main thread, and it notifies observers even when the value is
     * unchanged.
     */
    public final void setOptionVisibility(boolean visible) {
        optionVisibility.setValue(visible);
    }
}
