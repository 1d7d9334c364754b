/*
 * Fills the hot-mark header's image slots from a HomePageHotMarkBean reply, then asks the fragment
 * to refresh that section. Replies of any other type are ignored completely. The five hot images
 * are filled only when at least five hot entries exist. The six popular images are filled only
 * when at least six popular entries exist. Slots that are skipped keep whatever they showed
 * before.
 */
package com.tormevex.yimaishop.main.fragment;

import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.yimaishop.entity.HomePageHotMarkBean;

class NewHomepageFragment$10 implements HttpListener {
    /**
     * The owning fragment. Its hotMarkViewHolder must already be bound when a reply arrives,
     * because every slot is read from it.
     */
    final NewHomepageFragment fragment;

    NewHomepageFragment$10(NewHomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadHttp(Object obj) {
        if (obj instanceof HomePageHotMarkBean) {
            HomePageHotMarkBean homePageHotMarkBean = (HomePageHotMarkBean) obj;
            // Indices 0..4 map one-to-one onto imageView01..imageView05. A list of 4 entries skips
            // all five slots rather than filling four; a list of 7 shows only its first 5.
            if (homePageHotMarkBean.getObj().getHot().size() >= 5) {
                NewHomepageFragment.setHotMarkImage(this.fragment, this.fragment.hotMarkViewHolder.imageView01, homePageHotMarkBean, 0);
                NewHomepageFragment.setHotMarkImage(this.fragment, this.fragment.hotMarkViewHolder.imageView02, homePageHotMarkBean, 1);
                NewHomepageFragment.setHotMarkImage(this.fragment, this.fragment.hotMarkViewHolder.imageView03, homePageHotMarkBean, 2);
                NewHomepageFragment.setHotMarkImage(this.fragment, this.fragment.hotMarkViewHolder.imageView04, homePageHotMarkBean, 3);
                NewHomepageFragment.setHotMarkImage(this.fragment, this.fragment.hotMarkViewHolder.imageView05, homePageHotMarkBean, 4);
            }
            // The popular row follows the same rule: indices 0..5 go to pop01..pop06, so 6 entries
            // is the minimum.
            if (homePageHotMarkBean.getObj().getPopular().size() >= 6) {
                NewHomepageFragment.setPopularImage(this.fragment, this.fragment.hotMarkViewHolder.pop01, homePageHotMarkBean, 0);
                NewHomepageFragment.setPopularImage(this.fragment, this.fragment.hotMarkViewHolder.pop02, homePageHotMarkBean, 1);
                NewHomepageFragment.setPopularImage(this.fragment, this.fragment.hotMarkViewHolder.pop03, homePageHotMarkBean, 2);
                NewHomepageFragment.setPopularImage(this.fragment, this.fragment.hotMarkViewHolder.pop04, homePageHotMarkBean, 3);
                NewHomepageFragment.setPopularImage(this.fragment, this.fragment.hotMarkViewHolder.pop05, homePageHotMarkBean, 4);
                NewHomepageFragment.setPopularImage(this.fragment, this.fragment.hotMarkViewHolder.pop06, homePageHotMarkBean, 5);
            }
            // Runs even when both lists were too short, so every reply of this type refreshes the
            // section.
            NewHomepageFragment.refreshHotMarkSection(this.fragment);
        }
    }
}
