// Stand-in for the Rudeness screen adaptation helper (com.bulong.rudeness), written for this project
// from its callers. It changes the display density for real.
package com.bulong.rudeness;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sets the density so that the screen is designWidth dp wide.
 */
public class RudenessScreenHelper {

    /**
     * Applies to the context's resources and the application's; font scaling is kept.
     * For example a 1080 px wide screen with a design width of 750 gets density 1.44.
     */
    public static void resetDensity(Context context, float designWidth) {
        if (context == null || designWidth <= 0) {
            return;
        }
        apply(context.getResources().getDisplayMetrics(), designWidth);
        Context app = context.getApplicationContext();
        if (app != null && app.getResources() != context.getResources()) {
            apply(app.getResources().getDisplayMetrics(), designWidth);
        }
    }

    private static void apply(DisplayMetrics metrics, float designWidth) {
        float fontScale = metrics.density > 0 ? metrics.scaledDensity / metrics.density : 1f;
        float density = metrics.widthPixels / designWidth;
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }
}
