/*
 * Records a finger-drawn signature as a single Path. Touch down starts a stroke at the point, each
 * move extends it with a straight segment, and onDraw strokes the whole path with a round-capped
 * black pen. Strokes accumulate until clear resets the path. saveIv writes a rendered view as a
 * PNG to one fixed file in the app's files directory, and getSignatureImageView decodes that file
 * back.
 */
package com.tormevex.yimaishop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名：手指在控件上书写；saveIv把签名存为图片，getSignatureImageView（任一实例）读回；
 * makeView2Bitmap把任一已布局的控件画成图片
 */
public class SignatureView extends View {

    /**
     * There is one fixed file, so each save replaces the previous one.
     */
    private static final String FILE_NAME = "signature.png";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SignatureView(Context context) {
        super(context);
        init();
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The width is 6 dp in pixels, e.g. 12 px at density 2, so strokes look the same on any
        // screen.
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 开始书写时去掉"请签名"的提示背景
                setBackground(null);
                // moveTo starts a separate stroke without joining it to the previous one.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                break;
            default:
                break;
        }
        // Every event redraws, including up and cancel. Returning true claims the gesture, which
        // is needed to receive the following move events.
        invalidate();
        return true;
    }

    /**
     * 清除笔迹
     */
    public void clear() {
        // Only the strokes are removed; the background dropped on the first touch is not restored.
        path.reset();
        invalidate();
    }

    /**
     * 把控件（签名）存为图片，供getSignatureImageView读取
     */
    public void saveIv(View view) {
        // Nothing is written when the view has no size yet, so an earlier signature file stays as
        // it was.
        Bitmap bitmap = makeView2Bitmap(view);
        if (bitmap == null) {
            return;
        }
        File file = new File(getContext().getFilesDir(), FILE_NAME);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 最近一次保存的签名，没有时为null
     */
    public Bitmap getSignatureImageView() {
        File file = new File(getContext().getFilesDir(), FILE_NAME);
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    /**
     * 控件画成的图片；控件尚无大小时为null
     */
    public Bitmap makeView2Bitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes per pixel, e.g. about 1.7 MB for 1080 x 400. view.draw paints
        // the view and its children into the bitmap as they appear on screen.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
