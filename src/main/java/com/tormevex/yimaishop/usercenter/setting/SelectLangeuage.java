/*
 * Lets the user pick the app language from a three-item list and then reopens the settings screen
 * in that language. Each choice calls LanguageUtil.changeAppLanguage with a locale and records the
 * choice's index as text under "langungeKey" through getSp(). It then starts SettingActivity with
 * the imgurl, phone and parter extras this screen received, and finishes itself so it does not
 * stay on the back stack.
 */
package com.tormevex.yimaishop.usercenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormevex.libcomm.base.BaseHeadActivity;
import com.tormevex.yimaishop.R;
import com.tormevex.yimaishop.utils.LanguageUtil;

import java.util.Locale;

public class SelectLangeuage extends BaseHeadActivity {
    @BindView(R.id.lan_list)
    ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_langeage);
        ButterKnife.bind(this);
        // The order of this array fixes the positions used in the click handler: 0 for
        // R.string.Cn, 1 for R.string.Ko and 2 for R.string.En. Reordering it without changing the
        // switch would apply the wrong locale.
        String[] list=new String[]{getString(R.string.Cn),getString(R.string.Ko),getString(R.string.En)};
        setTitle(getString(R.string.select_lan));
        lv.setAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,list));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With this three-item adapter only positions 0 to 2 can arrive, so no default
                // case is needed.
                switch (position){
                    case 0:

                        LanguageUtil.changeAppLanguage(SelectLangeuage.this,Locale.SIMPLIFIED_CHINESE, true);
                        getSp().putString("langungeKey","0");
                        Intent intent=new Intent(SelectLangeuage.this,SettingActivity.class);
                        // Extras are copied from this screen's own intent. If one was never
                        // supplied, getStringExtra yields null and null is passed on.
                        intent.putExtra("imgurl",getIntent().getStringExtra("imgurl"));
                        intent.putExtra("phone",getIntent().getStringExtra("phone"));
                        intent.putExtra("parter",getIntent().getStringExtra("parter"));
                        startActivity(intent);
                        finish();
                        break;
                    case 1:
                        LanguageUtil.changeAppLanguage(SelectLangeuage.this,Locale.KOREA,true);
                        getSp().putString("langungeKey","1");
                        Intent i=new Intent(SelectLangeuage.this,SettingActivity.class);
                        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                        i.putExtra("imgurl",getIntent().getStringExtra("imgurl"));
                        i.putExtra("phone",getIntent().getStringExtra("phone"));
                        i.putExtra("parter",getIntent().getStringExtra("parter"));
                        startActivity(i);
                        finish();
                        break;
                    case 2:
                        LanguageUtil.changeAppLanguage(SelectLangeuage.this,Locale.US,true);
                        // The stored value is the list position as text, so "2" here means the US
                        // English choice.
                        getSp().putString("langungeKey","2");
                        Intent intent2=new Intent(SelectLangeuage.this,SettingActivity.class);
                        intent2.putExtra("imgurl",getIntent().getStringExtra("imgurl"));
                        intent2.putExtra("phone",getIntent().getStringExtra("phone"));
                        intent2.putExtra("parter",getIntent().getStringExtra("parter"));
                        startActivity(intent2);
                        finish();
                        break;

                }
            }
        });
    }
}
