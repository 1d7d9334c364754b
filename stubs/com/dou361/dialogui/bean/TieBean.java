// Stand-in for dialogui's TieBean (com.dou361.dialogui.bean), written for this project from its callers.
package com.dou361.dialogui.bean;

/**
 * One row of a sheet.
 */
public class TieBean {

    private String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
