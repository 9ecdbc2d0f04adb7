/*
 * Collects a registered address, a living address and a phone number, then hands them, together
 * with an ID card number from the launching intent, to IdentifyDataManager and opens
 * TakePhotoActivity. onCreate binds the views, reads that ID number, creates the data manager and
 * an AreaDataSource over a raw resource, and fills the province lists. Tapping either area field
 * opens a popup of three cascading pickers, where province changes reload cities and city changes
 * reload towns through loadCityList and loadTownList. The confirmed choice lands in the reg* or
 * live* fields, and submitAddress reads the text fields, checks the values and saves them as one
 * map.
 */
package cn.com.solvovex.mhsc.models.life_identify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.life_identify.bean.LocationBean;
import cn.com.solvovex.mhsc.models.area.AreaDataSource;
import cn.com.solvovex.mhsc.models.identify.IdentifyDataManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FillInfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String logTag = "Debug_" + FillInfoActivity.class.getSimpleName();
    @BindView(R.id.btn_next)
    TextView btn_next;
    /**
     * Created in onCreate; receives the finished address map in submitAddress.
     */
    IdentifyDataManager dataManager;
    /**
     * Created in onCreate over R.raw.area; supplies the provinces, and the cities or towns under a
     * parent name taken from a picker label.
     */
    AreaDataSource areaLoader;
    @BindView(R.id.txt_live_house)
    EditText txt_live_house;
    @BindView(R.id.txt_live_road)
    EditText txt_live_road;
    @BindView(R.id.txt_live_select_area)
    TextView txt_live_select_area;
    @BindView(R.id.txt_live_street)
    EditText txt_live_street;
    @BindView(R.id.txt_phone_number)
    EditText txt_phone_number;
    @BindView(R.id.txt_reg_house)
    EditText txt_reg_house;
    @BindView(R.id.txt_reg_road)
    EditText txt_reg_road;
    @BindView(R.id.txt_reg_select_area)
    TextView txt_reg_select_area;
    @BindView(R.id.txt_reg_street)
    EditText txt_reg_street;
    /**
     * Area parts chosen in the picker for the registered address. They stay null until the popup
     * is confirmed or cancelled, and a picker entry of "--" is stored as an empty string.
     */
    String regProvince;
    String regCity;
    String regTown;
    /**
     * Street, road and house values for both addresses are not kept in step with their EditTexts;
     * submitAddress copies them in just before the check.
     */
    String regStreet;
    String regRoad;
    String regHouse;
    String liveProvince;
    String liveCity;
    String liveTown;
    String liveStreet;
    String liveRoad;
    String liveHouse;
    String phoneNumber;
    /**
     * Copied from the "sfzhm" intent extra in onCreate and put into the saved map unchanged.
     */
    String idCardNumber;
    /**
     * Each bean list and its name list are kept parallel: name i is the display name of bean i,
     * and the name lists are what the pickers are given.
     */
    List<LocationBean> provinceBeans = new ArrayList<>();
    List<String> provinceNames = new ArrayList<>();
    List<LocationBean> cityBeans = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();
    List<LocationBean> townBeans = new ArrayList<>();
    List<String> townNames = new ArrayList<>();


    /**
     * Routes both area fields and the next button to onClick; the EditTexts need no listeners
     * because their text is read only on submit.
     */
    private void initViews() {
        txt_reg_select_area.setOnClickListener(this);
        txt_live_select_area.setOnClickListener(this);

        btn_next.setOnClickListener(this);
    }

    /**
     * Replaces the city lists with the children of the given province name. A list is re-created
     * only if its field is null; otherwise the same list objects are emptied and refilled, and
     * cityNames is then passed to the city picker by the callers.
     */
    private void loadCityList(String parent) {
        if (cityBeans == null) {
            cityBeans = new ArrayList<>();
        }
        cityBeans.clear();
        if (cityNames == null) {
            cityNames = new ArrayList<>();
        }
        cityNames.clear();

        cityBeans.addAll(areaLoader.getCities(parent));
        Logger2.verbose(logTag, "cityBeanList 大小：" + cityBeans.size());

        for (LocationBean bean : cityBeans) {
            cityNames.add(bean.getXzqhmc());
        }
        Logger2.verbose(logTag, "cityList 大小：" + cityNames.size());
    }

    /**
     * Runs once from onCreate; provinceNames is what the province picker receives when the popup
     * opens, so it must be filled before any area field is tapped.
     */
    private void loadProvinceList() {
        if (provinceBeans == null) {
            provinceBeans = new ArrayList<>();
        }
        provinceBeans.clear();
        if (provinceNames == null) {
            provinceNames = new ArrayList<>();
        }
        provinceNames.clear();

        provinceBeans.addAll(areaLoader.getProvinces());
        Logger2.verbose(logTag, "provinceBeanList 大小：" + provinceBeans.size());

        for (LocationBean bean : provinceBeans) {
            provinceNames.add(bean.getXzqhmc());
        }

        Logger2.verbose(logTag, "provinceList 大小：" + provinceNames.size());
    }

    /**
     * Same pattern as loadCityList one level down: parent is a city name and the results go to the
     * town lists.
     */
    private void loadTownList(String parent) {
        if (townBeans == null) {
            townBeans = new ArrayList<>();
        }
        townBeans.clear();
        if (townNames == null) {
            townNames = new ArrayList<>();
        }
        townNames.clear();

        townBeans.addAll(areaLoader.getTowns(parent));
        Logger2.verbose(logTag, "cityList 大小：" + cityNames.size());

        for (LocationBean bean : townBeans) {
            townNames.add(bean.getXzqhmc());
        }
        Logger2.verbose(logTag, "townList 大小：" + townNames.size());
    }

    /**
     * Pulls the six street, road and house texts and the phone number from their fields, then
     * requires the address parts and the phone number to be non-empty before saving.
     */
    private void submitAddress() {
        regStreet = txt_reg_street.getText().toString();
        regRoad = txt_reg_road.getText().toString();
        regHouse = txt_reg_house.getText().toString();

        liveStreet = txt_live_street.getText().toString();
        liveRoad = txt_live_road.getText().toString();
        liveHouse = txt_live_house.getText().toString();
        phoneNumber = txt_phone_number.getText().toString();

        // Province values are tested for null as well as empty because they stay null until a
        // picker is used; the other values are compared with the empty string, so a cancelled
        // picker, which stores "", or an untouched text field fails the check.
        if (!"".equals(regProvince) && regProvince != null
                && !"".equals(regCity)
                && !"".equals(regTown)
                && !"".equals(regStreet)
                && !"".equals(regRoad)
                && !"".equals(regHouse)

                && !"".equals(liveProvince) && liveProvince != null
                && !"".equals(liveCity)
                && !"".equals(liveTown)
                && !"".equals(liveStreet)
                && !"".equals(liveRoad)
                && !"".equals(liveHouse)

                && !"".equals(phoneNumber)) {

            // Registered-address parts go under the hj_ keys and living-address parts under the
            // jzd_ keys. The map is saved before TakePhotoActivity starts, and this activity does
            // not call finish, so going back returns to the filled form.
            HashMap<String, String> infoMap = new HashMap<>();
            infoMap.put("hj_province", regProvince);
            infoMap.put("hj_city", regCity);
            infoMap.put("hj_town", regTown);
            infoMap.put("hj_street", regStreet);
            infoMap.put("hj_road", regRoad);
            infoMap.put("hj_hu", regHouse);

            infoMap.put("jzd_province", liveProvince);
            infoMap.put("jzd_city", liveCity);
            infoMap.put("jzd_town", liveTown);
            infoMap.put("jzd_street", liveStreet);
            infoMap.put("jzd_road", liveRoad);
            infoMap.put("jzd_hu", liveHouse);

            infoMap.put("lxdh", phoneNumber);
            infoMap.put("sfzhm", idCardNumber);

            dataManager.saveAddressInfo(infoMap);
            startActivity(new Intent(this, TakePhotoActivity.class));
        } else {
            // When a value is missing nothing is saved and the user stays on the form with a short
            // toast.
            ToastUtils2.forActivityAlt(this).showShort("请填写完整信息！");
        }


    }

    /**
     * Builds and shows the area popup for one address: regionType 0 writes to the reg* fields and
     * txt_reg_select_area, any other value to the live* fields and txt_live_select_area. A new
     * popup and new pickers are made on every call, but the bean and name lists are the activity's
     * shared ones.
     */
    private void showAreaPicker(final int regionType) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_select_address, null);
        final CustomPicker provincePicker = (CustomPicker) popupView.findViewById(R.id.province_picker);
        final CustomPicker cityPicker = (CustomPicker) popupView.findViewById(R.id.city_picker);
        final CustomPicker townPicker = (CustomPicker) popupView.findViewById(R.id.town_picker);
        TextView cancelButton = (TextView) popupView.findViewById(R.id.btn_cancel);
        TextView confirmButton = (TextView) popupView.findViewById(R.id.btn_confirm);

        // The last argument makes the popup focusable, so it takes focus and key events while
        // shown.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });


        // Cancel clears the chosen area for that address and its label, so submitAddress rejects
        // the form until an area is chosen again.
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(regionType==0){
                    regProvince = "";
                    regCity = "";
                    regTown = "";
                    txt_reg_select_area.setText("");
                }else{
                    liveProvince = "";
                    liveCity = "";
                    liveTown = "";
                    txt_live_select_area.setText("");
                }
                popupWindow.dismiss();
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // "--" marks an empty picker entry
                if(regionType==0){
                    // Reads the label at each picker's current value index. Example: picks of P,
                    // "--" and T give regProvince P, regCity "" and regTown T, shown as P, four
                    // spaces, T; the empty city later fails submitAddress.
                    regProvince = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                    if ("--".equals(regProvince)) {
                        regProvince = "";
                    }
                    regCity = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                    if ("--".equals(regCity)) {
                        regCity = "";
                    }
                    regTown = townPicker.getDisplayedValues()[townPicker.getValue()];
                    if ("--".equals(regTown)) {
                        regTown = "";
                    }
                    String showString = regProvince + "  " + regCity + "  " + regTown;
                    txt_reg_select_area.setText(showString);
                }else{
                    // Same steps as above, for the living address.
                    liveProvince = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                    if ("--".equals(liveProvince)) {
                        liveProvince = "";
                    }
                    liveCity = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                    if ("--".equals(liveCity)) {
                        liveCity = "";
                    }
                    liveTown = townPicker.getDisplayedValues()[townPicker.getValue()];
                    if ("--".equals(liveTown)) {
                        liveTown = "";
                    }
                    String showString = liveProvince + "  " + liveCity + "  " + liveTown;
                    txt_live_select_area.setText(showString);
                }
                popupWindow.dismiss();
            }
        });

        provincePicker.setTextAndDividerColor(0xffff5b3f, 0xffff5b3f);
        // Scrolling the province picker reloads the cities for the new province name and pushes
        // the rebuilt names into the city picker.
        provincePicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String text) {
                loadCityList(text);
                cityPicker.setDataSource(cityNames);
            }
        });
        // When the province list itself is replaced, the cities of its first entry are loaded, so
        // the lower pickers follow the top of the new list.
        provincePicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] values) {
                loadCityList(values[0]);
                cityPicker.setDataSource(cityNames);
            }
        });

        cityPicker.setTextAndDividerColor(0xffff5b3f, 0xffff5b3f);
        // City changes drive the town picker the same way province changes drive the city picker.
        cityPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String text) {
                loadTownList(text);
                townPicker.setDataSource(townNames);
            }
        });
        cityPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] values) {
                loadTownList(values[0]);
                townPicker.setDataSource(townNames);
            }
        });

        townPicker.setTextAndDividerColor(0xffff5b3f, 0xffff5b3f);
        // The town picker is the last level, so its listeners do nothing.
        townPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String text) {
            }
        });
        townPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] values) {
            }
        });

        // Supplied after all listeners are attached, so any data-source-changed callback it raises
        // can fill the city and town pickers down the chain.
        provincePicker.setDataSource(provinceNames);

        popupWindow.showAsDropDown(txt_reg_select_area);


        // Dims the activity window while the popup is open; the dismiss listener below sets alpha
        // back to 1.0 whether the popup closes by cancel, confirm or an outside touch.
        setWindowAlpha(0.4f);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }




    @Override
    public void onClick(View view) {
        // Dispatches the three views registered in initViews; any other view id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.txt_reg_select_area:
                showAreaPicker(0);
                break;
            case R.id.txt_live_select_area:
                showAreaPicker(1);
                break;
            case R.id.btn_next:
                submitAddress();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come before initViews, which uses the bound fields, and
        // loadProvinceList needs areaLoader, so it runs after the loader is created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify_fill_detail);
        ButterKnife.bind(this);
        idCardNumber = getIntent().getStringExtra("sfzhm");

        initViews();
        dataManager = IdentifyDataManager.getInstance(this);
        areaLoader = new AreaDataSource(this,R.raw.area);
        loadProvinceList();
    }

    /**
     * 设置窗口透明度
     *
     * @param f 透明度
     */
    public void setWindowAlpha(float f) {
        // Reads, changes and writes back the whole LayoutParams so only alpha differs; 0.4 dims
        // the screen and 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }
}
