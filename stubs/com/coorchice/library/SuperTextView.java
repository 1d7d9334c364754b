// Stand-in for SuperTextView (com.coorchice.library), written for this project from its callers.
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A TextView whose background is a rounded shape with a solid fill and a stroke. setUrlImage
 * loads an image through Glide and shows it as the background.
 */
public class SuperTextView extends TextView {
    private final GradientDrawable shape = new GradientDrawable();
    private int strokeColor;
    private float strokeWidth;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackground(shape);
        }
    }

    public SuperTextView setSolid(int color) {
        shape.setColor(color);
        setBackground(shape);
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        applyStroke();
        return this;
    }

    public SuperTextView setStrokeWidth(float width) {
        strokeWidth = width;
        applyStroke();
        return this;
    }

    /** A stroke colour with no width set is drawn 1 dp wide, as the stroke widths of the layouts are not read. */
    private void applyStroke() {
        float width = strokeWidth > 0 ? strokeWidth : getResources().getDisplayMetrics().density;
        shape.setStroke((int) Math.ceil(width), strokeColor);
        setBackground(shape);
    }

    /** Loads the image at the URL into the background; the shape comes back when loading fails. */
    public SuperTextView setUrlImage(String url) {
        Glide.with(getContext()).load(url).into(new CustomViewTarget<SuperTextView, Drawable>(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                view.setBackground(shape);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                view.setBackground(shape);
            }
        });
        return this;
    }
}
