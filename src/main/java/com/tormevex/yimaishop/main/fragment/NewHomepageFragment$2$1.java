/*
 * Click handler that starts OnTimeBuyActivity, using the activity of the fragment held by the
 * enclosing listener as the Intent's context.
 */
package com.tormevex.yimaishop.main.fragment;

import android.content.Intent;
import android.view.View;

import com.tormevex.yimaishop.coupon.OnTimeBuyActivity;

class NewHomepageFragment$2$1 implements View.OnClickListener {
    final NewHomepageFragment$2 outer;

    NewHomepageFragment$2$1(NewHomepageFragment$2 outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        this.outer.fragment.startActivity(new Intent(this.outer.fragment.getActivity(), OnTimeBuyActivity.class));
    }
}
