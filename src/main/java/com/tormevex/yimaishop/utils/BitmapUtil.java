/*
 * Captures a view as a bitmap, cuts a bitmap into a 3×3 grid with one method per cell, and
 * downloads and decodes a bitmap over HTTP. Every grid method takes a cell of width/3 by height/3,
 * placed at an x offset of 0, width/3 or width/3*2 and the matching y offset, all using integer
 * division.
 */
package com.tormevex.yimaishop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtil {


    /**
     * Draws the view at its current size into a new 2-bytes-per-pixel ARGB_4444 bitmap; a null
     * view returns null.
     */
    public static Bitmap getBitmapFromView(View view) {
        if (view == null) {
            return null;
        }
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(returnedBitmap);
        // Shifting by the negative scroll offsets places the scrolled-to content at the bitmap's
        // origin rather than the view's unscrolled top.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        return returnedBitmap;
    }

    /**
     * For a 100×90 bitmap each cell is 33×30, so this one covers (0,0) to (33,30); because of
     * integer division the last column and row of pixels (x 99, y 90) belong to no cell.
     */
    public static Bitmap getBitmapTopLeft(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap, 0, 0, width / 3, height / 3);
    }

    public static Bitmap getBitmapTop(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return Bitmap.createBitmap(bitmap, width / 3, 0, width / 3, height / 3);
    }

    public static Bitmap getBitmapTopRight(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // width / 3 * 2 divides first: 100 / 3 = 33, times 2 = 66, so this cell spans x 66 to 99.
        return Bitmap.createBitmap(bitmap, width / 3 * 2, 0, width / 3, height / 3);
    }

    public static Bitmap getBitmapCenterLeft(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return Bitmap.createBitmap(bitmap, 0, height / 3, width / 3, height / 3);
    }

    public static Bitmap getBitmapCenter(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return Bitmap.createBitmap(bitmap, width / 3, height / 3, width / 3, height / 3);
    }

    public static Bitmap getBitmapCenterRight(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return Bitmap.createBitmap(bitmap, width / 3 * 2, height / 3, width / 3, height / 3);
    }

    public static Bitmap getBitmapBottomLeft(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return Bitmap.createBitmap(bitmap, 0, height / 3 * 2, width / 3, height / 3);
    }

    public static Bitmap getBitmapBottom(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return Bitmap.createBitmap(bitmap, width / 3, height / 3 * 2, width / 3, height / 3);
    }

    public static Bitmap getBitmapBottomRight(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return Bitmap.createBitmap(bitmap, width / 3 * 2, height / 3 * 2, width / 3, height / 3);
    }

    /**
     * 读取网络资源
     */
    public static Bitmap decodeUriAsBitmapFromNet(String uri) {
        // Opens the connection and decodes synchronously on the calling thread; returns null if
        // the URI is malformed, an IOException occurs, or BitmapFactory cannot decode the stream.
        URL url = null;
        Bitmap bitmap = null;
        try {
            url = new URL(uri);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream is = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            is = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }
}
