/*
 * Shows one fragment, chosen at runtime by the ARouter path in the "fragmentRouter" extra, as the
 * only page of a NoScrollViewPager. onCreate inflates the layout, binds the views, then builds the
 * fragment, so the path must already be in its field before initFragment runs.
 */
package com.tormevex.yimaishop.main.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tormevex.libcomm.base.BaseActivity;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.libcomm.view.NoScrollViewPager;
import com.tormevex.libcomm.view.ViewPagerAdapter;
import com.tormevex.yimaishop.R;

import java.util.ArrayList;
import java.util.List;

//按路由地址加载单个Fragment的页面
@Route(path = "/main/FragmentLoadActivity")
public class FragmentLoadActivity extends BaseActivity {

    @BindView(R.id.main_viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.base_nav_back)
    ImageView backimg;

    @Autowired
    String title;

    @Autowired
    String fragmentRouter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_load_fragment);
        // Binding must follow setContentView because the pager is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        initFragment();

    }


    private void initFragment() {
        // A missing or empty path shows a toast and returns before any adapter is set, so the
        // pager stays empty.
        if (StringUtils.isEmpty(fragmentRouter)) {
            toast("配置不正确 fragmentRouter 不为空。");
            return;
        }
        List<Fragment> views = new ArrayList<>();
        // The cast assumes the path names a fragment route.
        views.add((Fragment) ARouter.getInstance().build(fragmentRouter).navigation());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), views);
        viewPager.setAdapter(viewPagerAdapter);
     }
}
