/*
 * Expands and collapses a view by animating its height and alpha together, sizes a RecyclerView to
 * the summed height of its items, and scrolls a RecyclerView toward a position. animatorOpen and
 * animatorClose both get their height animation from DropAnim, which writes each animated value
 * into the view's layout params. DropAnim also forwards ticks and start/end events to the one
 * listener of each kind stored through addListener and addUpdateListener. Each callback reads
 * those fields when it fires, so registering a new listener replaces the old one, even for
 * animations that are already running.
 */
package com.tormevex.yimaishop.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class AnimatorUtils {

    /**
     * Read by DropAnim's callbacks at the moment each event fires; when null, the event is simply
     * not forwarded.
     */
    AnimatorListener animatorListener;
    UpdateListener updateListener;

    /**
     * Grows the view from height 0 to totalHeight while fading it in over 1000 ms; for example,
     * totalHeight 300 runs the height 0→300 alongside alpha 0→1.
     */
    public void animatorOpen(final View view, final int totalHeight) {
        // The view is made visible before starting so the growing height is actually laid out and
        // drawn.
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(
                DropAnim(view, 0, totalHeight),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        );
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Shrinks the view from totalHeight to 0 while fading it out, and leaves its height at 0,
     * which is where a later animatorOpen starts from.
     */
    public void animatorClose(final View view, final int totalHeight) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1000);
        animatorSet.playTogether(
                DropAnim(view, totalHeight, 0),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f)
        );
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is applied only once the set ends, so the view stays visible while it
                // shrinks.
                view.setVisibility(View.GONE);
            }
        });
        animatorSet.start();
    }

    /**
     * Builds, but does not start, an int animator from start to end whose every frame becomes the
     * view's layout height.
     */
    public ValueAnimator DropAnim(final View view, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int curValue = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams Params = view.getLayoutParams();
                Params.height = curValue;
                // Reassigning the params makes the view request a new layout; changing the height
                // field alone would not resize it on screen.
                view.setLayoutParams(Params);
                if (updateListener != null)
                    updateListener.onAnimationUpdate(animation);
            }
        });
        // Only start and end are forwarded to the stored listener; cancel and repeat are not
        // passed on.
        va.addListener(new android.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if(animatorListener!=null)
                animatorListener.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Log.d("tag", "onAnimationEnd");
                if (animatorListener != null)
                    animatorListener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return va;
    }

    public void addListener(AnimatorListener listener) {
        animatorListener = listener;
    }

    public void addUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    public interface AnimatorListener {
        public void onAnimationStart(Animator animation);

        public void onAnimationEnd(Animator animation);
    }

    interface UpdateListener {
        void onAnimationUpdate(ValueAnimator animation);
    }


    /**
     * Sums the heights of every adapter position's item view, each measured with no size limit,
     * and fixes the RecyclerView to that height with full width and a 10 px top margin; items of
     * 40, 50 and 60 px give 150. Every position must currently have a view from the layout
     * manager, and the RecyclerView's params must be LinearLayout params.
     */
    public void setHeight(RecyclerView view){
        int h=0;
        int size=view.getAdapter().getItemCount();
        RecyclerView.LayoutManager layoutManager=view.getLayoutManager();
        for (int i=0;i<size;i++){
            View childView=layoutManager.findViewByPosition(i);
            childView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            h+=childView.getMeasuredHeight();
        }
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width=LinearLayout.LayoutParams.MATCH_PARENT;
        params.height=h;
        params.topMargin=10;
        view.setLayoutParams(params);
    }



        private boolean mShouldScroll;
        private int mToPosition;

    /**
     * Picks one of three scroll strategies from the first and last visible layout positions. For
     * example, with items 5 to 12 visible, a target of 3 uses smoothScrollToPosition, and a target
     * of 20 does the same and also records the target in mToPosition and mShouldScroll. A target
     * of 8 gives movePosition 3, and the list then scrolls by that child's top offset, say 240 px,
     * so item 8 ends up at the top.
     */
    public void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见项之后，最后一个可见项之前
            int movePosition = position - firstItem;
            // Guards getChildAt so a computed index outside the attached children is skipped
            // instead of scrolling.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

}
