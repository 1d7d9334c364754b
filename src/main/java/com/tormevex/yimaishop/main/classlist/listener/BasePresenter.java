/*
 * Abstract presenter that holds one ViewCallBack, set by add and cleared by remove, while each
 * subclass supplies getData.
 */
package com.tormevex.yimaishop.main.classlist.listener;

public abstract class BasePresenter {
    private ViewCallBack mViewCallBack;

    BasePresenter() {
    }

    void add(ViewCallBack callBack) {
        mViewCallBack = callBack;
    }

    void remove(){
        mViewCallBack=null;
    }


    protected abstract void getData();


}
