/*
 * Builds a horizontal row of equal-width tabs, each an icon above a title, from arrays supplied
 * beforehand. The setters only store values; initDatas reads them to create the child views and
 * then applies the selection, so sizes must be set before it. setSelectStyle recolours the titles
 * and loads either the normal or the selected image URL through Glide. A click only reports its
 * position; the selection changes only when the caller calls setSelectStyle.
 */
package com.tormevex.libcomm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tormevex.libcomm.R;

/**
 * 底部Tab栏：每个Tab为图标加标题，图标是网络图片（普通、选中各一张）。
 * 用法：setDataSource、setImageStyle、setTextStyle后initDatas生成Tab；点击回调OnItemOnclickListener，
 * 选中样式由setSelectStyle设置。
 */
public class TabLayoutView extends LinearLayout {

    /**
     * The empty defaults let initDatas run before setDataSource and simply build no tabs.
     */
    private String[] titles = new String[0];
    private String[] normalImgs = new String[0];
    private String[] selectImgs = new String[0];
    private int selectPosition;
    private int imageWidthDp = 24;
    private int imageHeightDp = 24;
    private int textSizeSp = 12;
    private int textColor = Color.BLACK;
    private int textSelectColor = Color.BLACK;
    /**
     * Filled by initDatas with one entry per title.
     */
    private ImageView[] imageViews = new ImageView[0];
    private TextView[] textViews = new TextView[0];
    private OnItemOnclickListener onItemOnclickListener;

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.libcomm_tab_bg));
    }

    /**
     * 各Tab的标题、普通图标、选中图标（一一对应），以及初始选中的位置
     */
    public void setDataSource(String[] titles, String[] normalImgs, String[] selectImgs, int selectPosition) {
        // The arrays are kept as given. normalImgs and selectImgs need at least as many entries as
        // titles, because setSelectStyle indexes them by tab position and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        this.titles = titles;
        this.normalImgs = normalImgs;
        this.selectImgs = selectImgs;
        this.selectPosition = selectPosition;
    }

    /**
     * 图标宽高（dp）
     */
    public void setImageStyle(int widthDp, int heightDp) {
        this.imageWidthDp = widthDp;
        this.imageHeightDp = heightDp;
    }

    /**
     * 标题字号（sp）、普通颜色、选中颜色
     */
    public void setTextStyle(int textSizeSp, int textColor, int textSelectColor) {
        this.textSizeSp = textSizeSp;
        this.textColor = textColor;
        this.textSelectColor = textSelectColor;
    }

    /**
     * 按数据生成Tab
     */
    public void initDatas() {
        // Clearing the old tabs first lets initDatas be called again with new data without
        // duplicating tabs.
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // dp values become pixels through density: at density 3, the 5 dp padding is 15 px and a
        // 24 dp icon is 72 px.
        int padding = (int) (5 * density);
        imageViews = new ImageView[titles.length];
        textViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Copied into a final local so that each click listener keeps its own index.
            final int position = i;
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, padding, 0, padding);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            item.addView(image, new LayoutParams((int) (imageWidthDp * density), (int) (imageHeightDp * density)));
            TextView text = new TextView(getContext());
            text.setText(titles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            text.setGravity(Gravity.CENTER);
            item.addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemOnclickListener != null) {
                        onItemOnclickListener.onItemClick(position);
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the bar.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            imageViews[i] = image;
            textViews[i] = text;
        }
        // Applies the position stored by setDataSource or by an earlier setSelectStyle call.
        setSelectStyle(selectPosition);
    }

    /**
     * 选中position：该Tab显示选中图标和选中颜色，其余显示普通样式
     */
    public void setSelectStyle(int position) {
        // Before initDatas the view arrays are empty, so this only records the position. A
        // position outside the tab range, such as -1, leaves every tab in the normal style.
        selectPosition = position;
        for (int i = 0; i < textViews.length; i++) {
            boolean selected = i == position;
            // Colours are read here, so a later setTextStyle recolours the tabs on the next call
            // but never changes the text size of existing tabs.
            textViews[i].setTextColor(selected ? textSelectColor : textColor);
            String url = selected ? selectImgs[i] : normalImgs[i];
            Glide.with(getContext()).load(url).into(imageViews[i]);
        }
    }

    public void setOnItemOnclickListener(OnItemOnclickListener onItemOnclickListener) {
        this.onItemOnclickListener = onItemOnclickListener;
    }

    public interface OnItemOnclickListener {
        void onItemClick(int position);
    }
}
