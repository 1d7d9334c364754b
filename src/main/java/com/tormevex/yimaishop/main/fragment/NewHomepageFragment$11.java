/*
 * Click handler for one hot-mark entry: it keeps the list and an index from construction, and on
 * click passes that entry's Android route URL to JumpConfigUtil.ArouterJump.
 */
package com.tormevex.yimaishop.main.fragment;

import android.view.View;

import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.yimaishop.entity.HomePageHotMarkBean;

import java.util.List;

class NewHomepageFragment$11 implements View.OnClickListener {
    final NewHomepageFragment fragment;
    final int position;
    final List objBean;

    NewHomepageFragment$11(NewHomepageFragment fragment, List list, int position) {
        this.fragment = fragment;
        this.objBean = list;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The list is read at click time, so it must still hold a HotBean at this position then.
        JumpConfigUtil.ArouterJump(((HomePageHotMarkBean.ObjBean.HotBean) this.objBean.get(this.position)).getAndroidRouteUrl());
    }
}
