package app.icon.factory;

import e9.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;

/**
 * Each factory builds a new f_2 from AppConfig.getInstance() and one config object, and nothing is
 * cached. The numbers passed to the k9 calls are fixed per style, so changing one changes every
 * icon made in that style.
 */
public final class IconFactory {

    /**
     * Config behind createLargeIcon. It makes the same calls as MediumIconConfig, with 26, 8 and
     * 46 in place of 12, 6 and 24.
     */
    static final class CircleIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;
        private final int backgroundColorRes;

        CircleIconConfig(final h9.a_2 iconName, final int backgroundColorRes) {
            super(1);
            this.iconName = iconName;
            this.backgroundColorRes = backgroundColorRes;
        }

        public final void configure(final f_2 iconDrawable) {
            // The string only labels the check, and a null argument throws before any k9 call
            // runs.
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.bg);
            k9.a_2.a(iconDrawable, this.backgroundColorRes);
            k9.a_2.e(iconDrawable, 26);
            k9.a_2.d(iconDrawable, 8);
            k9.a_2.f(iconDrawable, 46);
        }

        /**
         * This is the untyped Function1 entry point. Any argument that is not an f_2 throws
         * ClassCastException, and the result is always Unit.INSTANCE.
         */
        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createMediumIcon. R.color.bg is fixed and goes to k9.a_2.b, and the caller's
     * color resource goes to k9.a_2.a.
     */
    static final class MediumIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;
        private final int backgroundColorRes;

        MediumIconConfig(final h9.a_2 iconName, final int backgroundColorRes) {
            super(1);
            this.iconName = iconName;
            this.backgroundColorRes = backgroundColorRes;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.bg);
            k9.a_2.a(iconDrawable, this.backgroundColorRes);
            k9.a_2.e(iconDrawable, 12);
            k9.a_2.d(iconDrawable, 6);
            k9.a_2.f(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createSizedIcon. The caller's color goes to k9.a_2.b and the caller's size to
     * k9.a_2.f, with 5 fixed for k9.a_2.d.
     */
    static final class SizedIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;
        private final int colorRes;
        private final int size;

        SizedIconConfig(final h9.a_2 iconName, final int colorRes, final int size) {
            super(1);
            this.iconName = iconName;
            this.colorRes = colorRes;
            this.size = size;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, this.colorRes);
            k9.a_2.d(iconDrawable, 5);
            k9.a_2.f(iconDrawable, this.size);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * This is the only config that sets no icon name, because createCustomIcon passes the name to
     * the f_2 constructor instead. The values given to k9.b_2.h and k9.b_2.f are literal ints, not
     * R.color ids.
     */
    static final class CustomIconConfig extends Lambda implements Function1 {
        private final int size;
        private final int padding;

        CustomIconConfig(final int size, final int padding) {
            super(1);
            this.size = size;
            this.padding = padding;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.a_2.f(iconDrawable, this.size);
            k9.a_2.d(iconDrawable, this.padding);
            k9.b_2.h(iconDrawable, -7829368);
            k9.a_2.c(iconDrawable, 1);
            k9.b_2.f(iconDrawable, -1);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * The grey, text, colored and white configs all use 3 for k9.a_2.d. Of these, only grey takes
     * a size from the caller, and the others fix it at 24.
     */
    static final class GreyIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;
        private final int size;

        GreyIconConfig(final h9.a_2 iconName, final int size) {
            super(1);
            this.iconName = iconName;
            this.size = size;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.grey_600);
            k9.a_2.d(iconDrawable, 3);
            k9.a_2.f(iconDrawable, this.size);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    static final class TextIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;

        TextIconConfig(final h9.a_2 iconName) {
            super(1);
            this.iconName = iconName;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.text_color_60);
            k9.a_2.d(iconDrawable, 3);
            k9.a_2.f(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    static final class ColoredIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;
        private final int colorRes;

        ColoredIconConfig(final h9.a_2 iconName, final int colorRes) {
            super(1);
            this.iconName = iconName;
            this.colorRes = colorRes;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, this.colorRes);
            k9.a_2.d(iconDrawable, 3);
            k9.a_2.f(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    static final class WhiteIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;

        WhiteIconConfig(final h9.a_2 iconName) {
            super(1);
            this.iconName = iconName;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.white);
            k9.a_2.d(iconDrawable, 3);
            k9.a_2.f(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Unlike WhiteIconConfig, this sets no k9.a_2.d value and takes the size from the caller.
     */
    static final class WhiteSizedIconConfig extends Lambda implements Function1 {
        private final h9.a_2 iconName;
        private final int size;

        WhiteSizedIconConfig(final h9.a_2 iconName, final int size) {
            super(1);
            this.iconName = iconName;
            this.size = size;
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.white);
            k9.a_2.f(iconDrawable, this.size);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    static final class FilledIconConfig extends Lambda implements Function1 {
        final h9.a_2 iconName;

        FilledIconConfig(final h9.a_2 iconName) {
            this.iconName = iconName;
            super(1);
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.white);
            k9.a_2.d(iconDrawable, 12);
            k9.a_2.f(iconDrawable, 38);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            this.configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same call sequence as CircleIconConfig, but both colors are fixed and the values are 5, 8
     * and 34.
     */
    static final class ButtonIconConfig extends Lambda implements Function1 {
        final h9.a_2 iconName;

        ButtonIconConfig(final h9.a_2 iconName) {
            this.iconName = iconName;
            super(1);
        }

        public final void configure(final f_2 iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            k9.b_2.b(iconDrawable, this.iconName);
            k9.a_2.b(iconDrawable, R.color.bg);
            k9.a_2.a(iconDrawable, R.color.white);
            k9.a_2.e(iconDrawable, 5);
            k9.a_2.d(iconDrawable, 8);
            k9.a_2.f(iconDrawable, 34);
        }

        @Override
        public Object invoke(final Object object) {
            final f_2 iconDrawable = (f_2) object;
            this.configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * The only instance. createFilledIcon and createButtonIcon are instance methods, so they are
     * reached through it, while the other factories are static.
     */
    public static final IconFactory INSTANCE = new IconFactory();

    private IconFactory() {
    }

    /**
     * AppConfig.getInstance() must not be null, or the check below throws before any f_2 is built.
     */
    public static final f_2 createLargeIcon(final h9.a_2 iconName, final int backgroundColorRes) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new CircleIconConfig(iconName, backgroundColorRes));
    }

    public static final f_2 createMediumIcon(final h9.a_2 iconName, final int backgroundColorRes) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new MediumIconConfig(iconName, backgroundColorRes));
    }

    public static final f_2 createSizedIcon(final h9.a_2 iconName, final int colorRes, final int size) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new SizedIconConfig(iconName, colorRes, size));
    }

    public static final f_2 createDefaultIcon(final h9.a_2 iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        // Default size 24 and padding 1.
        return createCustomIcon(iconName, 24, 1);
    }

    /**
     * Has no null check of its own, so callers must check iconName first.
     */
    private static final f_2 createCustomIcon(final h9.a_2 iconName, final int size, final int padding) {
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance, iconName).a(new CustomIconConfig(size, padding));
    }

    public static final f_2 createGreyIcon(final h9.a_2 iconName, final int size) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new GreyIconConfig(iconName, size));
    }

    public static final f_2 createTextIcon(final h9.a_2 iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new TextIconConfig(iconName));
    }

    public static final f_2 createColoredIcon(final h9.a_2 iconName, final int colorRes) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new ColoredIconConfig(iconName, colorRes));
    }

    public static final f_2 createWhiteIcon(final h9.a_2 iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new WhiteIconConfig(iconName));
    }

    public static final f_2 createWhiteSizedIcon(final h9.a_2 iconName, final int size) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new WhiteSizedIconConfig(iconName, size));
    }

    public final f_2 createFilledIcon(final h9.a_2 iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new FilledIconConfig(iconName));
    }

    public final f_2 createButtonIcon(final h9.a_2 iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new f_2(instance).a(new ButtonIconConfig(iconName));
    }
}
