/*
 * Shows a popup with three linked pickers for province, city and town. The area data comes through
 * XmlUtil, from an external area.xml or else the built-in raw resource. Each level keeps a
 * LocationBean list and a parallel name list; the getXFromXml methods rebuild both, and the
 * pickers display the name lists. Setting the province data fires a data-source change that
 * reloads cities, which in turn reloads towns, and a scroll repeats that cascade from the scrolled
 * level down. Confirm reads each picker's shown value, and the bean lists at the pickers' indexes,
 * to build one LocationBean for the listener.
 */
package cn.com.solvovex.library.android.utils.areapicker;

import android.app.Activity;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.solvovex.library.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class AreaSelectUtils {
    private static final String TAG = "AreaSelectUtils";

    private XmlUtil xmlUtil;

    /**
     * Last chosen names: cancel clears all three to empty strings, and confirm fills them.
     */
    private String province;
    private String city;
    private String town;
    /**
     * Each bean list and its name list share the same order, so a picker index into the name list
     * also indexes the bean list.
     */
    private List<LocationBean> provinceBeanList = new ArrayList<>();
    private List<String> provinceList = new ArrayList<String>();    //省数据集
    private List<LocationBean> cityBeanList = new ArrayList<>();
    private List<String> cityList = new ArrayList<String>();    //城市数据集
    private List<LocationBean> townBeanList = new ArrayList<>();
    private List<String> townList = new ArrayList<String>();    //区县数据集
    private OnAreaSelectedListener listener;

    private Activity mActivity;
    private View decorView;

    private AreaSelectUtils(Activity activity) {
        this.mActivity = activity;
        decorView = mActivity.getWindow().getDecorView();

        // 优先读取外部存储根目录下的area.xml，否则使用内置资源
        try {
            // Any exception here, including from opening or parsing the external file, falls back
            // to the raw resource in the catch below.
            String exist = Environment.getExternalStorageDirectory().getAbsolutePath();
            File xmlFile = new File(exist + File.separator + "area.xml");
            if (xmlFile.exists()) {
                FileInputStream inputStream = new FileInputStream(xmlFile);
                xmlUtil = new XmlUtil(mActivity, inputStream);
                // The stream is closed as soon as the XmlUtil constructor returns, so XmlUtil has
                // to read it there.
                inputStream.close();
            } else {
                xmlUtil = new XmlUtil(mActivity, R.raw.area);
            }
        } catch (Exception e) {
            e.printStackTrace();
            xmlUtil = new XmlUtil(mActivity, R.raw.area);
        }
        // Only provinces are loaded up front; cities and towns load when the pickers cascade.
        getProvinceFromXml();
    }

    private void getCityFromXml(String provinceCode) {
        // The lists are cleared and then refilled, so an empty result leaves both lists empty and
        // the picker shows its placeholder.
        if (cityBeanList == null) {
            cityBeanList = new ArrayList<>();
        }
        cityBeanList.clear();
        if (cityList == null) {
            cityList = new ArrayList<String>();
        }
        cityList.clear();
        cityBeanList.addAll(xmlUtil.getCities(provinceCode));
        for (LocationBean bean : cityBeanList) {
            cityList.add(bean.getXzqhmc());
        }
    }



    /**
     * Returns a new instance on every call, which reloads the area data each time.
     */
    public static AreaSelectUtils getInstance(Activity activity) {
        return new AreaSelectUtils(activity);
    }

    private void getProvinceFromXml() {
        if (provinceBeanList == null) {
            provinceBeanList = new ArrayList<>();
        }
        provinceBeanList.clear();
        if (provinceList == null) {
            provinceList = new ArrayList<String>();
        }
        provinceList.clear();

        provinceBeanList.addAll(xmlUtil.getProvince());
        for (LocationBean bean : provinceBeanList) {
            provinceList.add(bean.getXzqhmc());
        }
    }

    private void getTownFromXml(String cityCode) {
        if (townBeanList == null) {
            townBeanList = new ArrayList<>();
        }
        townBeanList.clear();
        if (townList == null) {
            townList = new ArrayList<String>();
        }
        townList.clear();
        townBeanList.addAll(xmlUtil.getTowns(cityCode));
        for (LocationBean bean : townBeanList) {
            townList.add(bean.getXzqhmc());
        }
    }


    /**
     * 设置窗口的背景透明度
     */
    public void setBackGroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, which dims it behind the popup.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * 设置地址选择监听
     */
    public void setOnAreaSelectedListener(OnAreaSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 显示地点选择窗口
     */
    public void showAreaWindow(String title, final OnAreaSelectedListener listener) {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_pick_address, null);
        final CustomPicker provincePicker = (CustomPicker) view.findViewById(R.id.province_picker);
        final CustomPicker cityPicker = (CustomPicker) view.findViewById(R.id.city_picker);
        final CustomPicker townPicker = (CustomPicker) view.findViewById(R.id.town_picker);
        TextView btn_cancel, btn_confirm;
        btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);
        btn_confirm = (TextView) view.findViewById(R.id.btn_confirm);
        // -2 is WRAP_CONTENT for both sizes, and true makes the popup focusable so its buttons
        // receive input.
        final PopupWindow popupWindow = new PopupWindow(view, -2, -2, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch continue to normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);

        // 关闭按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未选省市区
                province = "";
                city = "";
                town = "";
                // Cancel dismisses the popup without calling the listener.
                popupWindow.dismiss();
            }
        });
        // 确认按钮
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 省市区选择
                province = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                // "--" is CustomPicker's placeholder for an empty level; it becomes an empty
                // string so it adds nothing to the joined name.
                if ("--".equals(province)) {
                    province = "";
                }
                city = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                if ("--".equals(city)) {
                    city = "";
                }
                town = townPicker.getDisplayedValues()[townPicker.getValue()];
                if ("--".equals(town)) {
                    town = "";
                }
                // Example: "P", "" and "" give "P"; "P", "C" and "T" give "PCT".
                String xzqhmc = province + city + town;

                if (listener != null) {
                    // The code is taken from the town entry at the town picker's index, or from
                    // the city entry when there are no towns. The name is the joined text.
                    String xzqhdm = !townBeanList.isEmpty() ? townBeanList.get(townPicker.getValue()).getXzqhdm()
                            : !cityBeanList.isEmpty() ? cityBeanList.get(cityPicker.getValue()).getXzqhdm() : "";
                    listener.onAreaSelected(new LocationBean(xzqhdm, xzqhmc));
                }

                // Dismissing restores full window alpha through the dismiss listener set at the
                // end.
                popupWindow.dismiss();
            }
        });
        // 省选择
        provincePicker.setColor(mActivity.getResources().getColor(R.color.colorPrimary), mActivity.getResources().getColor(R.color.colorPrimary));

        provincePicker.setAfterScrollListener(new CustomPicker.AfterScrollListener() {

            @Override
            public void afterScroll(String selectedProvince) {

                // The displayed text of the scrolled-to province is passed on as the lookup key,
                // or "" when the picker shows the placeholder.
                getCityFromXml(selectedProvince);

                // Refreshing the city picker fires its data-source listener, which reloads the
                // towns in turn.
                cityPicker.setDataSource(cityList);
            }

        });//滚动后刷新市数据
        // This fires before the new province values are shown, with the first entry, because
        // setDataSource selects index 0; an empty list passes the single "--" placeholder.
        provincePicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {

            @Override
            public void onDataSourceChanged(String[] newDatas) {

                //重新选择市的datas
                getCityFromXml(newDatas[0]);

                //select city
                cityPicker.setDataSource(cityList);
            }

        });//省数据源变化时，刷新市选择器


        // 市选择
        cityPicker.setColor(mActivity.getResources().getColor(R.color.colorPrimary), mActivity.getResources().getColor(R.color.colorPrimary));

        // Same pattern one level down: a scroll on the city picker reloads and shows the towns for
        // the selected name.
        cityPicker.setAfterScrollListener(new CustomPicker.AfterScrollListener() {

            @Override
            public void afterScroll(String selectedCity) {

                getTownFromXml(selectedCity);

                townPicker.setDataSource(townList);
            }

        });//滚动后刷新区县数据
        // This fires on every city data change, including changes from the province cascade, so
        // after each refresh the towns match the first city shown.
        cityPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {

            @Override
            public void onDataSourceChanged(String[] newDatas) {

                //重新选择区县的datas
                getTownFromXml(newDatas[0]);

                //select town
                townPicker.setDataSource(townList);
            }

        });//市数据源变化时，刷新区县选择器


        // 区县选择
        townPicker.setColor(mActivity.getResources().getColor(R.color.colorPrimary), mActivity.getResources().getColor(R.color.colorPrimary));

        // Towns are the last level, so the listeners on this picker do nothing.
        townPicker.setAfterScrollListener(new CustomPicker.AfterScrollListener() {

            @Override
            public void afterScroll(String selectedCity) {

            }

        });
        townPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {

            @Override
            public void onDataSourceChanged(String[] newDatas) {

            }

        });



        // Setting the provinces here starts the whole cascade and fills the city and town pickers;
        // the listeners above must be registered before this call.
        provincePicker.setDataSource(provinceList);



        // 设置背景颜色透明
        setBackGroundAlpha(0.4f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackGroundAlpha(1f);
            }
        });
    }

    public interface OnAreaSelectedListener {
        void onAreaSelected(LocationBean location);
    }
}
