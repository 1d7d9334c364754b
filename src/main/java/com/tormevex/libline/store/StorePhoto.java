/*
 * Shows a store's photo albums as swipeable tabs. When the screen is created it posts the store id
 * from the intent to the album-list endpoint. On a successful reply, initData builds one
 * PhotoFragment for all pictures and one for each album. It labels each tab with a name and count,
 * then attaches the fragments to the pager and a scrollable tab bar.
 */
package com.tormevex.libline.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.libcomm.http.BaseUrl;
import com.tormevex.libcomm.http.HttpConnect;
import com.tormevex.libcomm.http.HttpListener;
import com.tormevex.libcomm.utils.ViewPagerAdapter;
import com.tormevex.libline.R;
import com.tormevex.libline.R2;
import com.tormevex.libline.bean.StoreClassBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商家相册
 */

public class StorePhoto extends BaseHeadActivity{

    @BindView(R2.id.collage_hp_tab)
    XTabLayout tab;
    @BindView(R2.id.collage_hp_viewpager)
    ViewPager viewpager;
    /**
     * The album list from the reply. It supplies tab titles and album ids.
     */
    private List<StoreClassBean.ObjBean.AlbumListBean> mClassBean;
    /**
     * The total picture count shown on the first tab.
     */
    private int allNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_photo_img);
        ButterKnife.bind(this);
        setTitle("商家相册");
        getClassNet();
    }

    private void getClassNet() {
        HashMap<String, String> map = new HashMap<String, String>();
        // A missing "id" extra is sent as the text "null".
        map.put("id",getIntent().getStringExtra("id")+"");
        HttpConnect httpConnect = new HttpConnect(new HttpListener() {
            @Override
            public void loadHttp(Object bean) {

                if (bean instanceof StoreClassBean) {
                    StoreClassBean data = (StoreClassBean) bean;
                    //如果状态为1，数据获取成功，可在里面做解析
                    if(data.getState() == 1){
                        //将返回的对象赋值给类对象
                        mClassBean = data.getObj().getAlbumList();
                        allNum = data.getObj().getAllnum();
                        // Tabs are built only when the reply's state is 1, so a failed reply
                        // leaves the pager empty.
                        initData();
                    }
                }
            }
        });
        httpConnect.jsonPost(BaseUrl.getUrl("/offStoreAlbum/list"), this, JSON.toJSONString(map), StoreClassBean.class, null, false, 0);
    }

    private void initData() {
        List<Fragment> fragmentList=new ArrayList<>();
        List<String> strings=new ArrayList<>();
        // 第一页为全部图片，其余每页对应一个相册
        for (int i=0;i<mClassBean.size()+1; i++) {
            if (i==0) {
                strings.add("全部("+allNum+")");
            } else {
                strings.add(mClassBean.get(i-1).getAlbumName()+"("+mClassBean.get(i-1).getNum()+")");
            }

            // The first tab gets flag 0. Every other tab gets its album id, so an album whose id
            // is 0 would also load all pictures.
            fragmentList.add(new PhotoFragment().setFlag(i==0?i:mClassBean.get(i-1).getAlbumId(), getIntent().getStringExtra("id")));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, strings);
        viewpager.setAdapter(adapter);
        // With one more page than albums, a limit equal to the album count keeps every fragment
        // alive. For example, 3 pages with a limit of 2 keep all of them.
        viewpager.setOffscreenPageLimit(mClassBean.size());
        tab.setupWithViewPager(viewpager);

        // Scrollable mode lets many album tabs fit in the bar.
        tab.setTabMode(XTabLayout.MODE_SCROLLABLE);
    }



}
