/*
 * Click handler that remembers a list and a position, and on click routes through
 * JumpConfigUtil.ArouterJump to the Android route URL of the HotBean at that position.
 */
package com.tormevex.yimaishop.main.fragment;

import android.view.View;

import com.tormevex.libcomm.global.JumpConfigUtil;
import com.tormevex.yimaishop.entity.HomePageHotMarkBean;

import java.util.List;

class NewHomepageFragment$12 implements View.OnClickListener {
    final NewHomepageFragment fragment;
    final int position;
    final List objBean;

    NewHomepageFragment$12(NewHomepageFragment fragment, List list, int position) {
        this.fragment = fragment;
        this.objBean = list;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The lookup happens at click time, so the list must still be long enough then.
        JumpConfigUtil.ArouterJump(((HomePageHotMarkBean.ObjBean.HotBean) this.objBean.get(this.position)).getAndroidRouteUrl());
    }
}
