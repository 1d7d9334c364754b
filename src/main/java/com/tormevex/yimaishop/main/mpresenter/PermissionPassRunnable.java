/*
 * Runnable that hands the presenter's current isClick flag to its view's PermissionPass callback
 * when run.
 */
package com.tormevex.yimaishop.main.mpresenter;

class PermissionPassRunnable implements Runnable{
    final StartPresenter presenter;

    PermissionPassRunnable(StartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.mStartView.PermissionPass(presenter.isClick);
    }
}
