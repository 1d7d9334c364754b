package com.tormevex.yimaishop.main.classlist.listener;

/**
 * One callback for all item clicks; viewId tells which child fired.
 */
public interface RvListener {
    /**
     * RecyclerView item 点击事件
     *
     * @param id      item的id
     * @param viewId ItemView里面的控件id
     */
    void onItemClick(int id, int viewId);
}
