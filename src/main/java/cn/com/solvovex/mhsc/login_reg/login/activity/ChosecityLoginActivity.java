/*
 * Shows a city list and returns the picked city to the activity that started it. onCreate builds
 * CityItem entries from the current Flavor, sorts them by header, and shows them through a
 * CityAdapter with a Sidebar attached to the list. A tap on an item puts the city code and name
 * into an intent, sets result code 1 and finishes; the back key is swallowed, so the toolbar back
 * icon is the other way out.
 */
package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.constact.view.Sidebar;
import cn.com.solvovex.mhsc.view.customview.city.adapter.CityAdapter;
import cn.com.solvovex.mhsc.view.customview.city.bean.CityItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市Activity
 */
public class ChosecityLoginActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.list)
    ListView listView;

    @BindView(R.id.sidebar)
    Sidebar sidebar;

    @BindView(R.id.floating_header)
    TextView floatingHeader;

    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    /**
     * Filled once in onCreate and handed to the adapter, which serves items by list position.
     */
    private List<CityItem> list;
    private CityAdapter adapter;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    private String currentCity;

    private String logTag = "Debug_" + ChosecityLoginActivity.class.getSimpleName();

    /**
     * Back is consumed and does nothing; only a city tap or the toolbar back icon closes this
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("城市选择");

        // 设置右侧触摸监听
        sidebar.setListView(listView);
        // 从当前Flavor获取城市数据
        list = new ArrayList<CityItem>();
        currentCity = UserStatusPrefs.getInstance(this).getCityId2();
        for (int i = 0; i < Constant.cities.length; i++) {

            CityItem item = new CityItem();

            item.setCityName(Flavor.current().getCityName());
            item.setCityHeaders(Flavor.current().getCityHeaders());
            item.setCityId(Flavor.current().getCityId());
            list.add(item);

        }


        // 对list进行排序，升序
        Collections.sort(list, new Comparator<CityItem>() {
            // Ascending natural String order of the headers, so items group by header as the
            // sidebar index expects; a null header would throw here.
            @Override
            public int compare(CityItem lhs, CityItem rhs) {
                return lhs.getCityHeaders().compareTo(rhs.getCityHeaders());
            }
        });
        adapter = new CityAdapter(this, R.layout.item_city_chose, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        ivBack.setOnClickListener(this);
    }


    /**
     * List clicks are disabled first so a second tap cannot send another result before finish
     * takes effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView.setClickable(false);
        CityItem item = adapter.getItem(position);
        DebugLog.logDebug(logTag, "item:" + item);
        String cityId = item.getCityId();
        String cityName = item.getCityName();


        Intent intent = new Intent();
        intent.putExtra("cityCode", cityId);
        intent.putExtra("cityName", cityName);
        Logger2.verbose(logTag, "data:" + cityId + "|" + cityName);

        // The result code is 1, not RESULT_OK (-1), so a caller has to check for 1; the extras are
        // "cityCode" and "cityName".
        setResult(1, intent);//回传数据


        finish();//销毁当前activity
    }


}
