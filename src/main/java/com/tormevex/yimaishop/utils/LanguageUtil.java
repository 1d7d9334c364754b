/*
 * Switches the locale of a context's resources, and optionally the application's, by rewriting
 * their configuration in place.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * 切换应用语言
 */
public class LanguageUtil {

    /**
     * 把context的界面语言换成locale；wholeApp为true时应用（Application）的资源也一起换，之后打开的页面都用该语言
     */
    public static void changeAppLanguage(Context context, Locale locale, boolean wholeApp) {
        apply(context.getResources(), locale);
        // The given context's resources and the application's are separate objects, so wholeApp
        // updates both.
        if (wholeApp) {
            apply(context.getApplicationContext().getResources(), locale);
        }
    }

    private static void apply(Resources resources, Locale locale) {
        // The locale is set on the configuration the resources return, then written back with the
        // current display metrics, so only the locale changes.
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
