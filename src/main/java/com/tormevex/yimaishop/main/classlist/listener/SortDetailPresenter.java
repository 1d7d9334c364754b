/*
 * BasePresenter whose getData is empty, so it loads nothing.
 */
package com.tormevex.yimaishop.main.classlist.listener;

public class SortDetailPresenter extends BasePresenter {
    @Override
    protected void getData() {

    }
}
