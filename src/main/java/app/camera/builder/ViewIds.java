package app.camera.builder;

/**
 * View ids are kept as literal ints. They stay valid only while generated resource ids keep these
 * numbers.
 */
public abstract class ViewIds {

    public static final int FOCUS_VIEW;
    public static final int PREVIEW_VIEW;

    static {
        FOCUS_VIEW = 2131230925;
        PREVIEW_VIEW = 2131230926;
    }
}
