/*
 * HTTP callback for one page of the goods list, sized at 30 rows per page. On page 1 it recomputes
 * the total page count, replaces the stored rows, refreshes the goods section and ends the
 * pull-to-refresh. On any later page it appends the rows to the goods adapter and ends its
 * load-more state. The loading-more flag is cleared after either branch.
 */
package com.tormevex.yimaishop.main.fragment;

import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.StringUtils;
import com.tormevex.yimaishop.entity.HomePagePopularBean;

class NewHomepageFragment$14 implements HttpListener {
    final NewHomepageFragment fragment;

    NewHomepageFragment$14(NewHomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadHttp(Object obj) {
        if (obj instanceof HomePagePopularBean) {
            HomePagePopularBean homePagePopularBean = (HomePagePopularBean) obj;
            // The page index is read from the fragment when the reply arrives, so it decides
            // between replace and append.
            if (NewHomepageFragment.getPageIndex(this.fragment) == 1) {
                NewHomepageFragment.setTotalPages(this.fragment, StringUtils.getPages(homePagePopularBean.getObj().getTotal(), 30));
                NewHomepageFragment.setGoodsRows(this.fragment, homePagePopularBean.getObj().getRows());
                NewHomepageFragment.refreshGoodsSection(this.fragment);
                this.fragment.mRefresh.finishRefresh();
            } else {
                NewHomepageFragment.getGoodsAdapter(this.fragment).addData(homePagePopularBean.getObj().getRows());
                NewHomepageFragment.getGoodsAdapter(this.fragment).loadMoreComplete();
            }
            // Runs for every reply of this type, whichever branch was taken.
            NewHomepageFragment.setLoadingMore(this.fragment, false);
        }
    }
}
