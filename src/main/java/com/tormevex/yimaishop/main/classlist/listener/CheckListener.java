package com.tormevex.yimaishop.main.classlist.listener;

/**
 * Reports a check-state change together with the id of its item.
 */
public interface CheckListener {


    /**
     * check改变监听
     * @param id
     * @param check
     */
    void check(int id, boolean check);

}
