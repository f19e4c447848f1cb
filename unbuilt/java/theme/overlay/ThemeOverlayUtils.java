/*
 * Wraps a context in a ThemedContext that carries the theme overlay named by the
 * materialThemeOverlay attribute. The overlay id comes from the attribute set, the default style
 * attribute and the default style resource. If that id is zero, or the context is already a
 * ThemedContext with the same id, the context is returned unchanged. Otherwise the wrapper gets
 * the overlay first, then any styles named by the extra attribute ids, and last the view's own
 * theme attribute. Each of these is applied with force, so later styles override earlier ones.
 */
package theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import de.dalrivan.code.zapp.R;

import themed.ThemedContext;

public abstract class ThemeOverlayUtils {
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] themeOverlayAttrs = {R.attr.materialThemeOverlay};

    public static Context wrapWithThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Passes an empty id array, so no extra styles are applied between the overlay and the
        // view's theme.
        return wrapWithThemeOverlayAttrs(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapWithThemeOverlayAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] themeAttrIds) {
        Context wrappedContext;
        TypedArray overlayArray = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        int[] overlayIds = {overlayArray.getResourceId(0, 0)};
        overlayArray.recycle();
        int overlayTheme = overlayIds[0];
        // Comparing the stored theme id stops a context that already carries this overlay from
        // being wrapped a second time.
        boolean alreadyWrapped = context instanceof ThemedContext && ((ThemedContext) context).themeResId == overlayTheme;
        if (overlayTheme != 0 && !alreadyWrapped) {
            wrappedContext = new ThemedContext(context, overlayTheme);
            int[] extraStyles = new int[themeAttrIds.length];
            if (themeAttrIds.length > 0) {
                // Extra style ids are read from the original context, so they resolve against its
                // theme and not the overlay; an attribute that is not set yields 0 and is skipped
                // below.
                TypedArray extraArray = context.obtainStyledAttributes(attrs, themeAttrIds, defStyleAttr, defStyleRes);
                for (int index = 0; index < themeAttrIds.length; index++) {
                    extraStyles[index] = extraArray.getResourceId(index, 0);
                }
                extraArray.recycle();
            }
            for (int styleId : extraStyles) {
                if (styleId != 0) {
                    wrappedContext.getTheme().applyStyle(styleId, true);
                }
            }
            // Read without a default style, so only values from the attribute set or the context's
            // theme count; applying the result last lets it override the overlay and the extra
            // styles.
            TypedArray themeArray = context.obtainStyledAttributes(attrs, themeAttrs);
            int androidTheme = themeArray.getResourceId(0, 0);
            int appTheme = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // fall back to the app theme attribute when android:theme is not set
            if (androidTheme == 0) {
                androidTheme = appTheme;
            }
            if (androidTheme != 0) {
                wrappedContext.getTheme().applyStyle(androidTheme, true);
            }
        } else {
            return context;
        }
        return wrappedContext;
    }
}
