package com.tormevex.yimaishop.utils;

public class RGBUtils {

    /**
     * Expects six hex digits, with or without '#'. Eight digits with a high alpha overflow int,
     * and parseInt throws.
     */
    public static boolean isDark(String colorStr){
        String replace = colorStr.replace("#","");
        int i = Integer.parseInt(replace, 16);
        int red = (i&0xff0000) >> 16;
        int green = (i&0x00ff00) >> 8;
        int blue = (i&0x0000ff);
        return isDark(red,green,blue);
    }
    public static boolean isDark(int red,int green,int blue) {
        // White: (0.299 + 0.587 + 0.114) × 255 = 255, which is at least 192, so it counts as
        // light.
        double brightness = 0.299 * red + 0.587 * green + 0.114 * blue;
        if(brightness >= 192){
            return false; // It's a light color
        }else{
            return true; // It's a dark color
        }
    }
}
