/*
 * Lets the user pick a city from a header-sorted list, then loads that city's customer status and
 * function menu before closing. A tap stores the city id, blocks the list and calls queryCustomer.
 * On success it saves customer state, id and notice in UserStatusPrefs and calls loadFunctionList.
 * That method rebuilds the shared ConstantRuningFunction lists and TempValueStore, caches the raw
 * response in FunctionPreferences and finishes. Error, cancel and parse-failure paths re-enable
 * the list so the user can tap again. The back key and the toolbar back icon only close the screen
 * once selectedCityId is non-empty.
 */
package cn.com.solvovex.mhsc.view.activity;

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
import cn.com.solvovex.mhsc.constents.AllFunction;
import cn.com.solvovex.mhsc.constents.Commonfunction;
import cn.com.solvovex.mhsc.constents.Constant;
import cn.com.solvovex.mhsc.constents.ConstantRuningFunction;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionPreferences;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.api2.SystemInfoApi;
import cn.com.solvovex.mhsc.api2.TempValueStore;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.customview.constact.view.Sidebar;
import cn.com.solvovex.mhsc.view.customview.city.adapter.CityAdapter;
import cn.com.solvovex.mhsc.view.customview.city.bean.CityItem;

import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 地市选择
 */

public class ChosecityActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener{

    private String logTag="Debug_"+ChosecityActivity.class.getSimpleName();

    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.sidebar)
    Sidebar sidebar;
    @BindView(R.id.floating_header)
    TextView floatingHeader;
    @BindView(R.id.rl_list)
    RelativeLayout rlList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;



    /**
     * Built once in onCreate and handed to the adapter; after sorting, its order is the row order,
     * so a clicked position maps to an item through the adapter.
     */
    private List<CityItem> cityList;
    private CityAdapter cityAdapter;
    /**
     * Starts as the id read from getCityId2 in onCreate and is read again after a successful
     * function-list load. While it is null or empty, leaving through back or the toolbar icon is
     * refused.
     */
    private String selectedCityId;

    /**
     * The position i is passed on unchanged so loadFunctionList can fetch the same item from the
     * adapter again. The request carries the long token, the user's name and the tapped city's id.
     */
    private void queryCustomer(int i, CityItem cityItem){
        HashMap<String, String> params = new HashMap<>();
        UserLoginStore mUserLoginStore = new UserLoginStore(ChosecityActivity.this);
        params.put("longtoken", mUserLoginStore.getLongToken());
        params.put("xm", mUserLoginStore.getName());
        params.put("cityid", cityItem.getCityId());
        SystemInfoApi.create(this).getCustomerState(params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                listView.setClickable(true);
            }

            @Override
            public void onSuccess(Response response, String dsString) {
                try {
                    DataObject obj = DataObject.parseJSON(dsString);
                    obj.getInt("errorcode");
                    // Only a response with a non-null "data" field moves on to the second request;
                    // otherwise the list is re-enabled and the screen stays open.
                    if (obj != null && obj.getString("data") != null) {
                        // The "data" field is itself a JSON string, so it is parsed a second time.
                        DataObject data = DataObject.parseJSON(obj.getString("data"));
                        String customerstate = data.getString("customerstate");
                        String customerid=data.getString("customerid");
                        String notice= data.getString("tsxx");
                        DebugLog.logDebug(logTag, "getCardTrans-onResponse:customerid:"+customerid+"|customerstate:"+customerstate);
                        // loadFunctionList reads the state and id back from these prefs, so they
                        // must be written before it is called.
                        UserStatusPrefs.getInstance(ChosecityActivity.this).setCustomerState(customerstate);
                        UserStatusPrefs.getInstance(ChosecityActivity.this).setCustomerId(customerid);
                        UserStatusPrefs.getInstance(ChosecityActivity.this).setNotice(notice);
                        // Chaining the call here keeps the two requests in order: the function
                        // list is only asked for once the customer state is stored.
                        loadFunctionList(i);
                    } else {
                        listView.setClickable(true);
                    }
                } catch (Exception ex) {
                    // Any parse exception shows a toast and re-enables the list, so the screen
                    // stays usable.
                    ex.printStackTrace();
                    ToastUtils2.forActivity(ChosecityActivity.this).showShort("解析异常，请退出app");
                    listView.setClickable(true);
                }
            }

            @Override
            public void onCancel() {
                listView.setClickable(true);
            }
        });
    }

    /**
     * Sends the city id with the customer state and id stored by queryCustomer. The response has a
     * flat "commonfunlist" and an "allfunlist" of segments, each with its own "segment" array.
     * Both are turned into Commonfunction objects in the shared ConstantRuningFunction lists.
     */
    private void loadFunctionList(int i){
        CityItem cityItem = cityAdapter.getItem(i);
        String customerstate= UserStatusPrefs.getInstance(ChosecityActivity.this).getCustomerState();
        String customerId =UserStatusPrefs.getInstance(ChosecityActivity.this).getCustomerId();
        Map<String, String> params = new HashMap<>();
        params.put("cityid", cityItem.getCityId());
        params.put("customerstate", customerstate);
        params.put("customerid", customerId);
        SystemInfoApi.create(this).getFunctionList(params, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                listView.setClickable(true);
            }

            @Override
            public void onSuccess(Response response, String responseStr) {
                // Re-enabled before parsing, so even a parse failure below leaves the list
                // tappable.
                listView.setClickable(true);

                try {
                    selectedCityId = UserStatusPrefs.getInstance(ChosecityActivity.this).getCityId2();
                    DebugLog.logDebug(logTag, "getFunctionList-response:" + responseStr);
                    DataObject obj = DataObject.parseJSON(responseStr);
                    ArrayList<DataObject> arrayList1 = obj.getDataStore("allfunlist");
                    ArrayList<DataObject> arrayList2 = obj.getDataStore("commonfunlist");
                    // Both shared stores are emptied before filling, so entries from an earlier
                    // choice do not remain. TempValueStore is cleared only once, so URLs from the
                    // common list and from all segments collect together.
                    ConstantRuningFunction.commonfunctionList.clear();
                    TempValueStore.clear();
                    if (arrayList2 != null) {
                        for (int i1 = 0; i1 < arrayList2.size(); i1++) {
                            DataObject d = arrayList2.get(i1);
                            String fnid = d.getString("fnid");
                            int sxh = d.getInt("sxh");
                            String fnname = d.getString("fnname");
                            String isWeex=d.getString("isweex");
                            // Only the exact string "true" stores a URL, keyed by fnid; any other
                            // value or a missing field stores nothing.
                            if("true".equals(isWeex)) {
                                TempValueStore.put(fnid, d.getString("weexurl"));
                            }
                            Commonfunction commonfunction = new Commonfunction();
                            commonfunction.setId(fnid);
                            commonfunction.setName(fnname);
                            // The order number is kept as a string, e.g. 3 becomes "3". The
                            // comparator below parses it back.
                            commonfunction.setSxh(sxh + "");
                            ConstantRuningFunction.commonfunctionList.add(commonfunction);
                        }
                    }

                    ConstantRuningFunction.allfunctionList.clear();

                    if (arrayList1 != null) {
                        for (int i1 = 0; i1 < arrayList1.size(); i1++) {
                            DataObject dataObject = arrayList1.get(i1);
                            String segid = dataObject.getString("segid");
                            int sxh = dataObject.getInt("sxh");
                            ArrayList<DataObject> segment = dataObject.getDataStore("segment");
                            String segname = dataObject.getString("segname");
                            String sm = dataObject.getString("sm");
                            AllFunction allFunction = new AllFunction();
                            allFunction.setSegid(segid);
                            allFunction.setSxh(sxh + "");
                            allFunction.setSm(sm);
                            allFunction.setSegname(segname);
                            // Each segment gets its own new list, so segments never share function
                            // entries.
                            List<Commonfunction> commonfunctionList = new LinkedList<Commonfunction>();
                            for (int i2 = 0; i2 < segment.size(); i2++) {
                                DataObject d = segment.get(i2);
                                String fnid = d.getString("fnid");
                                int sxh2 = d.getInt("sxh");
                                String fnname = d.getString("fnname");
                                String isWeex=d.getString("isweex");
                                if("true".equals(isWeex)) {
                                    TempValueStore.put(fnid, d.getString("weexurl"));
                                }
                                Commonfunction commonfunction = new Commonfunction();
                                commonfunction.setId(fnid);
                                commonfunction.setName(fnname);
                                commonfunction.setSxh(sxh2 + "");
                                commonfunctionList.add(commonfunction);
                            }
                            allFunction.setSegment(commonfunctionList);
                            ConstantRuningFunction.allfunctionList.add(allFunction);
                        }
                    }
                    DebugLog.logDebug(logTag, "ConstantRuningFunction.allfunctionList:" + ConstantRuningFunction.allfunctionList);

                    // sxh is compared as a number, so "2" sorts before "10".
                    Collections.sort(ConstantRuningFunction.allfunctionList, new Comparator<AllFunction>() {
                        @Override
                        public int compare(AllFunction u1, AllFunction u2) {
                            return Integer.valueOf(u1.getSxh()).compareTo(Integer.valueOf(u2.getSxh()));
                        }
                    });
                    // Clearing first leaves only this response cached.
                    FunctionPreferences.create(ChosecityActivity.this).clearAll();
                    FunctionPreferences.create(ChosecityActivity.this).setRes(responseStr);

                    // The screen only closes when parsing fully succeeds; after an exception it
                    // stays open with a toast.
                    finish();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ToastUtils2.forActivity(ChosecityActivity.this).showShort("解析异常，请退出app");
                }
            }

            @Override
            public void onCancel() {
                listView.setClickable(true);
            }
        });
    }


    @Override
    public void onClick(View view){
        // Mirrors the back-key handling in onKeyDown.
        if(view.getId()==R.id.iv_back){
            if(selectedCityId==null||selectedCityId.equals("")){
                ToastUtils2.forActivity(this).showShort("请选择当前地市");
            }else{
                // Writes selectedCityId back through setCity. This replaces the id stored by a tap
                // whose requests did not complete.
                UserStatusPrefs.getInstance(ChosecityActivity.this).setCity(selectedCityId);
                finish();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("城市选择");
        // Gives the sidebar the list it works on.
        sidebar.setListView(listView);
        cityList = new ArrayList<>();
        selectedCityId = UserStatusPrefs.getInstance(ChosecityActivity.this).getCityId2();
        // Adds one item per entry of Constant.CITIES, taking name, headers and id from
        // Flavor.current().
        for (int i = 0; i < Constant.CITIES.length; i++) {
            CityItem cityItem = new CityItem();
            cityItem.setCityName(Flavor.current().getCityName());
            cityItem.setCityHeaders(Flavor.current().getCityHeaders());
            cityItem.setCityId(Flavor.current().getCityId());
            cityList.add(cityItem);
        }
        // Orders rows by their header values using compareTo, so the adapter shows them in that
        // order.
        Collections.sort(cityList, new Comparator<CityItem>() {
            @Override
            public int compare(CityItem cityItem1, CityItem cityItem2) {

                return cityItem1.getCityHeaders().compareTo(cityItem2.getCityHeaders());
            }
        });

        cityAdapter = new CityAdapter(this, R.layout.item_city_chose, cityList);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(this);
        ivBack.setOnClickListener(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list stays unclickable until one of the request callbacks sets it back.
        listView.setClickable(false);
        CityItem cityItem = cityAdapter.getItem(i);
        DebugLog.logDebug(logTag, "item:" + cityItem);
        // The tapped city is stored before any request runs; queryCustomer and loadFunctionList
        // then use this id.
        UserStatusPrefs.getInstance(ChosecityActivity.this).setCity(cityItem.getCityId());
        queryCustomer(i,cityItem);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed (returns true) whether or not the screen closes, so with no stored
            // city it cannot be left this way. Other keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                if(selectedCityId==null||selectedCityId.equals("")){
                    ToastUtils2.forActivity(this).showShort("请选择当前地市");
                }else{
                    UserStatusPrefs.getInstance(ChosecityActivity.this).setCity(selectedCityId);
                    finish();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
