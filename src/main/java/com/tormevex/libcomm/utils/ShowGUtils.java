/*
 * Shows or hides a price label and a sales-count label according to switches stored in the app's
 * shared preferences. The display flags come from BaseApplication.getSpUtil() under SpKeyUtils
 * keys, so the result depends on what other code has saved there. showGUtils rewrites the label's
 * own text, so it can run again on a label it already formatted. Both show methods hide the label,
 * and the parent view when one is given, whenever the value is empty or zero or the setting is
 * off.
 */
package com.tormevex.libcomm.utils;

import android.view.View;
import android.widget.TextView;

import com.tormevex.libcomm.base.BaseApplication;

public class ShowGUtils {

    public static String GSymbol = "G";

    /**
     * Rebuilds the label from its current text. For example, with text " 12.5 G", symbol "¥" and
     * stored symbol "G", it strips "G" and the spaces to get "12.5", then sets "¥12.5G" and makes
     * both views visible.
     */
    public static void showGUtils(View parent_LL, TextView show_G_TV, String symbol) {
        if (show_G_TV == null) {
            return;
        }
        try {
            String gSymbol = BaseApplication.getSpUtil().getString(SpKeyUtils.isShowGSymbol, GSymbol);
            String price = show_G_TV.getText().toString();
            // Removes the default "G" constant, not the stored symbol, so an earlier suffix is not
            // doubled.
            if (price.contains(GSymbol)) {
                price = price.replace(GSymbol, "");
            }
            // A "赠" marker in the text replaces the caller's symbol, so "赠5" becomes prefix "赠"
            // and price "5".
            if (price.contains("赠")) {
                symbol = "赠";
                price = price.replace("赠", "");
            }
            price = price.replace(" ", "");
            // The showG setting defaults to "0", so prices stay hidden until some other value
            // without a "0" is saved. A non-numeric price makes parseFloat throw, which goes to
            // the catch below.
            if (StringUtils.isEmpty(price)
                    || BaseApplication.getSpUtil().getString(SpKeyUtils.showG, "0").contains("0")
                    || Float.parseFloat(price) == 0f) {
                show_G_TV.setVisibility(View.GONE);
                if (parent_LL != null)
                    parent_LL.setVisibility(View.GONE);
                return;
            }
            show_G_TV.setText(symbol + price+gSymbol);
            show_G_TV.setVisibility(View.VISIBLE);
            if (parent_LL != null)
                parent_LL.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // On a parse failure only the text view is hidden, and the parent keeps its current
            // visibility.
            e.printStackTrace();
            show_G_TV.setVisibility(View.GONE);
        }

    }

    public static String getShowG(){
        return BaseApplication.getSpUtil().getString(SpKeyUtils.isShowGSymbol, GSymbol);
    }
    /**
     * Same test as the hide condition in showGUtils, inverted: true only when the stored showG
     * value holds no "0".
     */
    public static boolean getShowGUtils() {
        return !BaseApplication.getSpUtil().getString(SpKeyUtils.showG, "0").contains("0");
    }

    public static void showCountUtils(View parent_LL, TextView show_count_TV, String price) {
        if (show_count_TV == null) {
            return;
        }
        try {
            // The count string must parse as a float; "0" hides the label, and text such as "abc"
            // throws and is hidden in the catch.
            if (!getShowCountUtils() || Float.parseFloat(price) == 0f) {
                show_count_TV.setVisibility(View.GONE);
                if (parent_LL != null)
                    parent_LL.setVisibility(View.GONE);
                return;
            }
            show_count_TV.setText("销量："+price);
            show_count_TV.setVisibility(View.VISIBLE);
            if (parent_LL != null)
                parent_LL.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            show_count_TV.setVisibility(View.GONE);
        }

    }

    /**
     * Sales are shown by default when no isShowSales value has been stored.
     */
    public static boolean getShowCountUtils() {
        return BaseApplication.getSpUtil().getBoolean(SpKeyUtils.isShowSales, true);
    }
}
