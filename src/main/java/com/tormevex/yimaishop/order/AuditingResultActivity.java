/*
 * Shows a result screen and returns the user to OrderActivity, both from the header back action
 * and from the backHome button.
 */
package com.tormevex.yimaishop.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;

public class AuditingResultActivity extends BaseHeadActivity {
    @BindView(R.id.auditing_result_back_home)
    SuperTextView backHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auditing_result);
        setTitle(getString(R.string.s_result));
        // Binding must come after setContentView, because the views have to be in the window for
        // the lookup to find them.
        ButterKnife.bind(this);
    }

    @Override
    public void back() {
        super.back();
        Intent i = new Intent(this, OrderActivity.class );
        // If an OrderActivity is already in the task, CLEAR_TOP finishes every activity above it,
        // including this one, before it is shown.
        i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        startActivity(i);
    }

    @OnClick({R.id.auditing_result_back_home})
    public void onViewClicked(View view) {
        // Only one id is registered, so this check just filters out any other view passed in.
        if (view.getId() == R.id.auditing_result_back_home) {
            Intent i = new Intent(this, OrderActivity.class );
            i.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
            startActivity(i);
        }
    }
}
