/*
 * Holds one filter's brightness and contrast with the slider range each moves in. It converts
 * between values and integer slider positions by dividing the distance from the minimum by the
 * step and rounding.
 */
package net.ralritia.scanner.model;

/**
 * Brightness and contrast of one filter, with the slider ranges they move in, and the filter's
 * cached intermediate image (imgObj, a Mat). Brightness -1 means "not set yet".
 */
public class ConfigImage {
    private float brightness = -1f;
    private float contrast;
    public float brightnessStep;
    public float brightnessMin;
    public float brightnessMax;
    public float contrastStep;
    public float contrastMin;
    public float contrastMax;
    private Object imgObj;

    public float getBrightness() { return brightness; }
    public void setBrightness(float brightness) { this.brightness = brightness; }
    public float getContrast() { return contrast; }
    public void setContrast(float contrast) { this.contrast = contrast; }
    public Object getImgObj() { return imgObj; }
    public void setImgObj(Object imgObj) { this.imgObj = imgObj; }

    /** Slider steps from brightnessMin to brightnessMax. */
    public int getBrightMax() {
        // With brightnessMin -100, brightnessMax 100 and step 1, the slider has 200 steps.
        return Math.round((brightnessMax - brightnessMin) / brightnessStep);
    }

    /** Slider steps from contrastMin to contrastMax. */
    public int getContrastMax() {
        return Math.round((contrastMax - contrastMin) / contrastStep);
    }

    /** Slider position of a brightness value. */
    public int getBrightPro(float value) {
        // Values are not clamped: with brightnessMin -100 and step 1, a value of 0 gives position
        // 100 and -150 gives -50.
        return Math.round((value - brightnessMin) / brightnessStep);
    }

    /** Slider position of a contrast value. */
    public int getContrastPro(float value) {
        return Math.round((value - contrastMin) / contrastStep);
    }
}
