/*
 * Shows a three-column province, city and town picker in a dimmed popup, and writes the chosen
 * address into a TextView. The private constructor builds the area data source and fills the
 * province list. The city and town lists are refilled in place whenever the column to their left
 * changes, through scroll and data-source listeners on the CustomPicker columns. Instances come
 * from create. Each showPicker call builds a new popup, which shares the instance's lists, its
 * selection fields and the one-time default flag.
 */
package cn.com.solvovex.mhsc.applycard;

import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.area.AreaDataSource;
import cn.com.solvovex.mhsc.models.life_identify.bean.LocationBean;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class AreaPicker {
    private BaseActivity activity;
    /**
     * The root view of the activity window, used as the anchor that centers the popup.
     */
    private View decorView;
    /**
     * The source of every province, city and town entry. It is set only in the constructor.
     */
    private AreaDataSource areaDataSource;

    /**
     * Replaces the cached city entries and their names with those of the given province. The two
     * lists stay index-aligned, so cityNames position i names cityBeans entry i. The same list
     * objects are cleared and refilled rather than replaced.
     */
    private void loadCities(String selectedProvince) {
        if (cityBeans == null) {
            cityBeans = new ArrayList<>();
        }
        cityBeans.clear();
        if (cityNames == null) {
            cityNames = new ArrayList<>();
        }
        cityNames.clear();
        cityBeans.addAll(areaDataSource.getCities(selectedProvince));
        Logger2.verbose("AreaSelectUtil", "cityBeanList 大小：" + cityBeans.size());
        for (LocationBean cityBean :cityBeans){
            cityNames.add(cityBean.getXzqhmc());
        }
        Logger2.verbose("AreaSelectUtil", "cityList 大小：" + cityNames.size());
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(String selectedAddress);
    }

    /**
     * Lets the taiAn default selection run only on the first showing for this instance.
     */
    private boolean defaultApplied = true;

    private AreaPicker(BaseActivity activity) {
        this.activity = activity;
        decorView = activity.getWindow().getDecorView();
        try {
            // An area.xml at the root of external storage takes precedence over the bundled
            // R.raw.area. Any exception while opening or reading that file falls back to the
            // bundled data.
            String rootdir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File areaXml = new File(rootdir + File.separator + "area.xml");
            if (areaXml.exists()) {
                FileInputStream fis = new FileInputStream(areaXml);
                areaDataSource = new AreaDataSource(activity, fis);
                fis.close();
            } else {
                areaDataSource = new AreaDataSource(activity, R.raw.area);
            }
        } catch (Exception e) {
            e.printStackTrace();
            areaDataSource = new AreaDataSource(activity, R.raw.area);
        }
        // Provinces are loaded at once, so provinceNames is ready for the first showPicker call.
        // Cities and towns wait until a province or city is chosen.
        loadProvinces();
    }

    /**
     * Never returns -1, because a missing item is reported on standard output and mapped to 0.
     * With the list [A, B], looking up B gives 1 and looking up C gives 0, so an absent default
     * selects the first entry.
     */
    private int indexOfItem(List list, String str) {
        int index = -1;
        if (list.contains(str)) {
            index = list.indexOf(str);
        } else {
            System.out.println("关于" + str + "在数组中的位置检索失败,请检查！");
            index = 0;
        }
        return index;
    }


    public static AreaPicker create(BaseActivity activity) {
        return new AreaPicker(activity);
    }

    private void loadProvinces() {
        if (provinceBeans == null) {
            provinceBeans = new ArrayList<>();
        }
        provinceBeans.clear();
        if (provinceNames == null) {
            provinceNames = new ArrayList<>();
        }
        provinceNames.clear();
        provinceBeans.addAll(areaDataSource.getProvinces());
        Logger2.verbose("AreaSelectUtil", "provinceBeanList 大小：" + provinceBeans.size());
        for (LocationBean provinceBean : provinceBeans) {
            provinceNames.add(provinceBean.getXzqhmc());
        }
        Logger2.verbose("AreaSelectUtil", "provinceList 大小：" + provinceNames.size());
    }

    private void loadTowns(String selectedCity) {
        if (townBeans == null) {
            townBeans = new ArrayList<>();
        }
        townBeans.clear();
        if (townNames == null) {
            townNames = new ArrayList<>();
        }
        townNames.clear();
        townBeans.addAll(areaDataSource.getTowns(selectedCity));
        Logger2.verbose("AreaSelectUtil", "cityList 大小：" + cityNames.size());
        for (LocationBean townBean : townBeans) {
            townNames.add(townBean.getXzqhmc());
        }
        Logger2.verbose("AreaSelectUtil", "townList 大小：" + townNames.size());
    }

    /**
     * Dims or restores the whole activity window. The alpha is 0.4 while the popup shows and goes
     * back to 1 on dismiss.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams param = activity.getWindow().getAttributes();
        param.alpha = alpha;
        activity.getWindow().setAttributes(param);
    }

    /**
     * The last confirmed parts of the address. Each is empty after cancel, or when its column
     * showed the "--" placeholder.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedTown;
    private List<LocationBean> provinceBeans = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();
    private List<LocationBean> cityBeans = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();
    private List<LocationBean> townBeans = new ArrayList<>();
    private List<String> townNames = new ArrayList<>();

    /**
     * Same as showPickerWithListener with no callback, so only the indicator text changes.
     */
    public void showPicker(TextView indicator, String defaultHint) {
        showPickerWithListener(indicator, defaultHint, null);
    }

    public void showPickerWithListener(TextView indicator, String defaultHint, OnAddressSelectedListener listener) {
        View popView = LayoutInflater.from(activity).inflate(R.layout.popup_select_address, null);
        CustomPicker provincePicker = popView.findViewById(R.id.province_picker);
        CustomPicker cityPicker = popView.findViewById(R.id.city_picker);
        CustomPicker areaPicker = popView.findViewById(R.id.town_picker);
        TextView tvCancel = popView.findViewById(R.id.btn_cancel);
        TextView tvConfirm = popView.findViewById(R.id.btn_confirm);
        // The popup is focusable and sized to its content. It is centered on the window rather
        // than placed next to the indicator.
        final PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popWindow.setTouchable(true);

        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return false; // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无效
            }
        });
        popWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears every stored part and puts the hint back into the indicator, which
                // drops any address confirmed earlier.
                selectedProvince = "";
                selectedCity = "";
                selectedTown = "";
                indicator.setText(defaultHint);
                popWindow.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each column's selection is the displayed label at its current index, and the
                // "--" placeholder becomes an empty string.
                selectedProvince = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                if ("--".equals(selectedProvince)) {
                    selectedProvince = "";
                }
                selectedCity = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                if ("--".equals(selectedCity)) {
                    selectedCity = "";
                }
                selectedTown = areaPicker.getDisplayedValues()[areaPicker.getValue()];
                if ("--".equals(selectedTown)) {
                    selectedTown = "";
                }
                // The parts are joined with two spaces between them, so province P, city C and a
                // placeholder town give "P  C  ". Empty parts still leave their separators.
                String address = selectedProvince + "  " + selectedCity + "  " + selectedTown;
                indicator.setText(address);
                // The listener is optional. It gets the same string after the indicator is set.
                if (listener != null) {
                    listener.onAddressSelected(address);
                }
                popWindow.dismiss();
            }
        });

        provincePicker.setTextAndDividerColor(activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary));
        // Scrolling the province column reloads the cities for that province and hands the
        // refreshed names to the city column.
        provincePicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String selectedValue) {
                loadCities(selectedValue);
                cityPicker.setDataSource(cityNames);

            }
        });
        // When the province column's data is replaced, its first entry d[0] drives the city list.
        provincePicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {

            @Override
            public void onDataSourceChanged(String[] d) {
                loadCities(d[0]);
                cityPicker.setDataSource(cityNames);
            }
        });
        cityPicker.setTextAndDividerColor(activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary));
        cityPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String selectedValue) {
                loadTowns(selectedValue);
                areaPicker.setDataSource(townNames);
            }
        });
        // The city column does the same cascade one level down, filling the town column for the
        // chosen city or the first one.
        cityPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] d) {
                loadTowns(d[0]);
                areaPicker.setDataSource(townNames);
            }
        });
        areaPicker.setTextAndDividerColor(activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary));
        // The town column drives nothing, so its listeners are empty. Its value is read only on
        // confirm.
        areaPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String selectedValue) {

            }
        });
        areaPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] d) {

            }
        });

        // The listeners are already attached here, so any data-source notification from setting
        // the provinces runs through the cascade.
        provincePicker.setDataSource(provinceNames);
        // For taiAn, the first showing preselects 山东省, then 泰安市, then the first town. A name that
        // is not found falls back to index 0 through indexOfItem.
        if (Flavor.taiAn.match() && defaultApplied)
            //设置默认地址 泰安
        {
            provincePicker.setValue(indexOfItem(provinceNames, "山东省"));
            loadCities(provinceNames.get(indexOfItem(provinceNames, "山东省")));
            if (cityNames != null) {
                cityPicker.setDataSource(cityNames);
                cityPicker.setValue(indexOfItem(cityNames, "泰安市"));
                loadTowns(cityNames.get(indexOfItem(cityNames, "泰安市")));
            }
            if (townNames != null) {
                areaPicker.setDataSource(townNames);
                areaPicker.setValue(0);
            }
            // Cleared so that later showings on this instance skip the preset.
            defaultApplied = false;
        }
        setWindowAlpha(0.4f);  //0.0-1.0
        // 监听是否取消弹窗
        popWindow.setOutsideTouchable(true);
        // Cancel, confirm and outside taps all dismiss the popup, so the window alpha is restored
        // on every way out.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    public void setOnAreaSelectedListener(OnAddressSelectedListener listener) {
    }
}
