/*
 * Builds IconicsDrawable icons in fixed visual styles. Each public create method checks its icon
 * argument, builds a drawable on AppConfig.getInstance() and passes it to apply together with one
 * config lambda. The lambda's invoke casts the drawable and calls configure, which sets the style
 * from values captured when the config was built. createDefaultIcon is the one path through a
 * private helper, which hands the glyph to the IconicsDrawable constructor instead of to the
 * config.
 */
package app.icon.factory;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.ralritia.scanner.R;
import net.ralritia.scanner.activity.AppConfig;

/**
 * Each factory builds a new IconicsDrawable from AppConfig.getInstance() and one config object, and nothing is
 * cached. The numbers passed to the setter calls are fixed per style, so changing one changes every
 * icon made in that style.
 */
public final class IconFactory {

    /**
     * Config behind createLargeIcon. It draws an R.color.bg glyph on the caller's background color
     * at 46 dp, with 8 dp padding and 26 dp rounded corners.
     */
    static final class CircleIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;
        /**
         * A color resource id, passed to setBackgroundColorRes and not resolved here.
         */
        private final int backgroundColorRes;

        CircleIconConfig(final IIcon iconName, final int backgroundColorRes) {
            // super(1) records an arity of one, matching the single drawable argument of
            // Function1.
            super(1);
            this.iconName = iconName;
            this.backgroundColorRes = backgroundColorRes;
        }

        /**
         * Called through invoke when apply runs the config. Each setter writes straight onto the
         * drawable passed in and the fields never change, so one config object gives the same
         * result on any drawable.
         */
        public final void configure(final IconicsDrawable iconDrawable) {
            // The string only labels the check, and a null argument throws before any setter call
            // runs.
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.bg);
            IconicsConvertersKt.setBackgroundColorRes(iconDrawable, this.backgroundColorRes);
            IconicsConvertersKt.setRoundedCornersDp(iconDrawable, 26);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 8);
            // 46 dp is the largest fixed size among these configs, so only the configs that take a
            // size from the caller can exceed it.
            IconicsConvertersKt.setSizeDp(iconDrawable, 46);
        }

        /**
         * This is the untyped Function1 entry point. Any argument that is not an IconicsDrawable throws
         * ClassCastException, and the result is always Unit.INSTANCE.
         */
        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createMediumIcon. R.color.bg is fixed and goes to setColorRes, and the caller's
     * color resource goes to setBackgroundColorRes.
     */
    static final class MediumIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;
        private final int backgroundColorRes;

        /**
         * Only captures the glyph and background id, and nothing is checked until configure runs.
         */
        MediumIconConfig(final IIcon iconName, final int backgroundColorRes) {
            super(1);
            this.iconName = iconName;
            this.backgroundColorRes = backgroundColorRes;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.bg);
            IconicsConvertersKt.setBackgroundColorRes(iconDrawable, this.backgroundColorRes);
            // Same color pairing as CircleIconConfig but scaled down, with 12 dp corners, 6 dp
            // padding and a 24 dp size.
            IconicsConvertersKt.setRoundedCornersDp(iconDrawable, 12);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 6);
            IconicsConvertersKt.setSizeDp(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createSizedIcon. The caller's color goes to setColorRes and the caller's size to
     * setSizeDp, with 5 fixed for setPaddingDp.
     */
    static final class SizedIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;
        /**
         * colorRes is a resource id for the glyph tint, and size is a dp value.
         */
        private final int colorRes;
        private final int size;

        /**
         * size is stored as given, so a zero or negative value reaches setSizeDp unchanged.
         */
        SizedIconConfig(final IIcon iconName, final int colorRes, final int size) {
            super(1);
            this.iconName = iconName;
            this.colorRes = colorRes;
            this.size = size;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            // Unlike the medium and large configs, no background or corner radius is set, so only
            // the glyph is tinted.
            IconicsConvertersKt.setColorRes(iconDrawable, this.colorRes);
            // Padding stays at 5 dp whatever size is passed.
            IconicsConvertersKt.setPaddingDp(iconDrawable, 5);
            IconicsConvertersKt.setSizeDp(iconDrawable, this.size);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * This is the only config that sets no icon name, because createCustomIcon passes the name to
     * the IconicsDrawable constructor instead. The values given to setContourColorInt and setColorInt are literal ints, not
     * R.color ids.
     */
    static final class CustomIconConfig extends Lambda implements Function1 {
        /**
         * Dimensions in dp for setSizeDp and setPaddingDp.
         */
        private final int size;
        private final int padding;

        /**
         * Both values come from createCustomIcon, which createDefaultIcon calls with size 24 and
         * padding 1.
         */
        CustomIconConfig(final int size, final int padding) {
            super(1);
            this.size = size;
            this.padding = padding;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsConvertersKt.setSizeDp(iconDrawable, this.size);
            IconicsConvertersKt.setPaddingDp(iconDrawable, this.padding);
            // As an ARGB int, -7829368 is 0xFF888888, an opaque grey, used for a 1 dp contour
            // around the glyph.
            IconicsDrawableExtensionsKt.setContourColorInt(iconDrawable, -7829368);
            IconicsConvertersKt.setContourWidthDp(iconDrawable, 1);
            // -1 is 0xFFFFFFFF, opaque white, used for the glyph itself.
            IconicsDrawableExtensionsKt.setColorInt(iconDrawable, -1);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * The grey, text, colored and white configs all use 3 for setPaddingDp. Of these, only grey takes
     * a size from the caller, and the others fix it at 24.
     */
    static final class GreyIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;
        private final int size;

        /**
         * size is kept as given, because createGreyIcon passes its argument straight through.
         */
        GreyIconConfig(final IIcon iconName, final int size) {
            super(1);
            this.iconName = iconName;
            this.size = size;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            // The tint comes from the fixed R.color.grey_600 resource, unlike ColoredIconConfig,
            // where the caller picks it.
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.grey_600);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 3);
            IconicsConvertersKt.setSizeDp(iconDrawable, this.size);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createTextIcon. The caller supplies only the glyph, and the
     * R.color.text_color_60 tint, 3 dp padding and 24 dp size are fixed.
     */
    static final class TextIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;

        TextIconConfig(final IIcon iconName) {
            super(1);
            this.iconName = iconName;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.text_color_60);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 3);
            IconicsConvertersKt.setSizeDp(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createColoredIcon. It uses the same 3 dp padding and 24 dp size as
     * TextIconConfig, with the tint taken from the caller's color resource id.
     */
    static final class ColoredIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;
        private final int colorRes;

        ColoredIconConfig(final IIcon iconName, final int colorRes) {
            super(1);
            this.iconName = iconName;
            this.colorRes = colorRes;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, this.colorRes);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 3);
            IconicsConvertersKt.setSizeDp(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createWhiteIcon, with an R.color.white tint, 3 dp padding and a 24 dp size,
     * and nothing from the caller but the glyph.
     */
    static final class WhiteIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;

        WhiteIconConfig(final IIcon iconName) {
            super(1);
            this.iconName = iconName;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.white);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 3);
            IconicsConvertersKt.setSizeDp(iconDrawable, 24);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Unlike WhiteIconConfig, this sets no setPaddingDp value and takes the size from the caller.
     */
    static final class WhiteSizedIconConfig extends Lambda implements Function1 {
        private final IIcon iconName;
        private final int size;

        WhiteSizedIconConfig(final IIcon iconName, final int size) {
            super(1);
            this.iconName = iconName;
            this.size = size;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            // With no setPaddingDp call, the padding is whatever the new IconicsDrawable starts
            // with.
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.white);
            IconicsConvertersKt.setSizeDp(iconDrawable, this.size);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createFilledIcon. It draws a white glyph with 12 dp padding in a 38 dp
     * drawable and sets no background color.
     */
    static final class FilledIconConfig extends Lambda implements Function1 {
        final IIcon iconName;

        FilledIconConfig(final IIcon iconName) {
            super(1);
            this.iconName = iconName;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.white);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 12);
            IconicsConvertersKt.setSizeDp(iconDrawable, 38);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            this.configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Config behind createButtonIcon. It draws an R.color.bg glyph on an R.color.white background
     * at 34 dp, with 8 dp padding and 5 dp rounded corners.
     */
    static final class ButtonIconConfig extends Lambda implements Function1 {
        final IIcon iconName;

        ButtonIconConfig(final IIcon iconName) {
            super(1);
            this.iconName = iconName;
        }

        public final void configure(final IconicsDrawable iconDrawable) {
            Intrinsics.checkNotNullParameter(iconDrawable, "$this$apply");
            IconicsDrawableExtensionsKt.icon(iconDrawable, this.iconName);
            IconicsConvertersKt.setColorRes(iconDrawable, R.color.bg);
            IconicsConvertersKt.setBackgroundColorRes(iconDrawable, R.color.white);
            IconicsConvertersKt.setRoundedCornersDp(iconDrawable, 5);
            IconicsConvertersKt.setPaddingDp(iconDrawable, 8);
            IconicsConvertersKt.setSizeDp(iconDrawable, 34);
        }

        @Override
        public Object invoke(final Object object) {
            final IconicsDrawable iconDrawable = (IconicsDrawable) object;
            this.configure(iconDrawable);
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared instance. With the constructor private, it is the only way to reach createFilledIcon
     * and createButtonIcon, which are instance methods.
     */
    public static final IconFactory INSTANCE = new IconFactory();

    /**
     * Private so that INSTANCE stays the only object of this type.
     */
    private IconFactory() {
    }

    /**
     * AppConfig.getInstance() must not be null, or the check below throws before any IconicsDrawable is built.
     */
    public static final IconicsDrawable createLargeIcon(final IIcon iconName, final int backgroundColorRes) {
        // A null iconName throws here, before AppConfig is consulted or any drawable is created.
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // apply receives the drawable built on the app-wide context and runs CircleIconConfig
        // against it through invoke, so every style value is set before the drawable is returned.
        return new IconicsDrawable(instance).apply(new CircleIconConfig(iconName, backgroundColorRes));
    }

    /**
     * Same steps as createLargeIcon but with MediumIconConfig. backgroundColorRes goes to
     * setBackgroundColorRes, so it is a color resource id, not a color int.
     */
    public static final IconicsDrawable createMediumIcon(final IIcon iconName, final int backgroundColorRes) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new MediumIconConfig(iconName, backgroundColorRes));
    }

    /**
     * colorRes tints the glyph and size sets the drawable size in dp, with no background applied.
     */
    public static final IconicsDrawable createSizedIcon(final IIcon iconName, final int colorRes, final int size) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new SizedIconConfig(iconName, colorRes, size));
    }

    /**
     * Fixes the size at 24 and the padding at 1, then delegates. The null check on iconName sits
     * here because createCustomIcon does none.
     */
    public static final IconicsDrawable createDefaultIcon(final IIcon iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        return createCustomIcon(iconName, 24, 1);
    }

    /**
     * Private helper whose only caller in this class is createDefaultIcon.
     */
    private static final IconicsDrawable createCustomIcon(final IIcon iconName, final int size, final int padding) {
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // The glyph goes to the IconicsDrawable constructor, so CustomIconConfig styles only size,
        // padding and colors.
        return new IconicsDrawable(instance, iconName).apply(new CustomIconConfig(size, padding));
    }

    /**
     * size goes unchanged to GreyIconConfig, while the grey tint and 3 dp padding are fixed.
     */
    public static final IconicsDrawable createGreyIcon(final IIcon iconName, final int size) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new GreyIconConfig(iconName, size));
    }

    /**
     * Every style value comes from TextIconConfig, so only the glyph varies from call to call.
     */
    public static final IconicsDrawable createTextIcon(final IIcon iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new TextIconConfig(iconName));
    }

    /**
     * colorRes is a color resource id for the glyph tint, with padding and size fixed at 3 and 24
     * dp.
     */
    public static final IconicsDrawable createColoredIcon(final IIcon iconName, final int colorRes) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new ColoredIconConfig(iconName, colorRes));
    }

    /**
     * Builds a white 24 dp icon with 3 dp padding, and createWhiteSizedIcon is the white variant
     * that lets the caller choose the size.
     */
    public static final IconicsDrawable createWhiteIcon(final IIcon iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new WhiteIconConfig(iconName));
    }

    /**
     * size sets the dp size directly, and no padding is applied beyond the drawable's starting
     * value.
     */
    public static final IconicsDrawable createWhiteSizedIcon(final IIcon iconName, final int size) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new WhiteSizedIconConfig(iconName, size));
    }

    /**
     * An instance method, so callers go through IconFactory.INSTANCE, and otherwise it is built
     * like the static factories.
     */
    public final IconicsDrawable createFilledIcon(final IIcon iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new FilledIconConfig(iconName));
    }

    /**
     * Also an instance method reached through INSTANCE, with the white background and the
     * R.color.bg glyph fixed in ButtonIconConfig.
     */
    public final IconicsDrawable createButtonIcon(final IIcon iconName) {
        Intrinsics.checkNotNullParameter(iconName, "iconName");
        final AppConfig instance = AppConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return new IconicsDrawable(instance).apply(new ButtonIconConfig(iconName));
    }
}
