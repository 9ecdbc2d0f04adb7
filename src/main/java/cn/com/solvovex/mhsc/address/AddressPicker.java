package cn.com.solvovex.mhsc.address;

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
import cn.com.solvovex.mhsc.models.life_identify.bean.LocationBean;
import cn.com.solvovex.mhsc.models.area.AreaDataSource;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A pop-up picker for province, city and town.
 */
public class AddressPicker {

    private BaseActivity activity;
    private View decorView;
    private AreaDataSource areaSource;

    private List<LocationBean> provinces = new ArrayList<>();
    private List<String> provinceNames = new ArrayList<>();

    private List<LocationBean> cities = new ArrayList<>();
    private List<String> cityNames = new ArrayList<>();

    private List<LocationBean> towns = new ArrayList<>();
    private List<String> townNames = new ArrayList<>();

    /**
     * The current selected Province of AddressPicker.
     */
    private String selectedProvince;

    /**
     * The current selected City of AddressPicker.
     */
    private String selectedCity;

    /**
     * The current selected Town of AddressPicker.
     */
    private String selectedTown;

    /**
     * private constructor.
     *
     * @param activity the current activity, which will show a pop-up window.
     */
    private AddressPicker(BaseActivity activity) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();


        //Uses area.xml from external storage if present, otherwise the bundled resource
        try {
            String absoluteDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            File areaFile = new File(absoluteDir + File.separator + "area.xml");
            if (areaFile.exists()) {
                FileInputStream areaInputStream = new FileInputStream(areaFile);
                areaSource = new AreaDataSource(this.activity, areaInputStream);
                areaInputStream.close();
            } else {
                areaSource = new AreaDataSource(this.activity, R.raw.area);
            }
        } catch (Exception e) {
            e.printStackTrace();
            areaSource = new AreaDataSource(this.activity, R.raw.area);
        }

        loadProvinces();
    }

    /**
     * create and return an instance of AddressPicker
     *
     * @param activity the current activity, which will show a pop-up window.
     * @return An instance of AddressPicker(initialized).
     */
    public static AddressPicker create(BaseActivity activity) {
        return new AddressPicker(activity);
    }

    /**
     * Load all provinces from AreaSource and store them in @link{provinces}
     */
    private void loadProvinces() {
        if (provinces == null)
            provinces = new ArrayList<>();

        provinces.clear();

        if (provinceNames == null)
            provinceNames = new ArrayList<>();

        provinceNames.clear();

        provinces.addAll(areaSource.getProvinces());
        for (LocationBean bean : provinces) {
            provinceNames.add(bean.getXzqhmc());
        }
    }

    /**
     * Load all cities of the given province from AreaSource and store them in @link{cities}.
     *
     * @param selectedProvinceName the selected province name.
     */
    private void loadCities(String selectedProvinceName) {
        if (cities == null) {
            cities = new ArrayList<>();
        }
        cities.clear();

        if (cityNames == null)
            cityNames = new ArrayList<>();
        cityNames.clear();

        cities.addAll(areaSource.getCities(selectedProvinceName));
        for (LocationBean bean : cities) {
            cityNames.add(bean.getXzqhmc());
        }
    }

    /**
     * Load all towns of the given city from AreaSource and store them in @link{towns}.
     *
     * @param selectedCityName the selected City name.
     */
    private void loadTowns(String selectedCityName) {
        if (towns == null) {
            towns = new ArrayList<>();
        }
        towns.clear();

        if (townNames == null)
            townNames = new ArrayList<>();
        townNames.clear();

        towns.addAll(areaSource.getTowns(selectedCityName));
        for (LocationBean bean : towns) {
            townNames.add(bean.getXzqhmc());
        }
    }

    public interface AreaSelectedListener {
        void onAreaSelected(LocationBean location);
    }

    /**
     * Sets the alpha of the root window.
     *
     * @param value the alpha value to be set.
     */
    public void setWindowAlpha(final float value) {
        WindowManager.LayoutParams lp;
        lp = activity.getWindow().getAttributes();
        lp.alpha = value;
        activity.getWindow().setAttributes(lp);
    }

    // Keeps nothing; the listener is passed to showAreaPicker instead.
    public void setOnAreaSelectedListener(AreaSelectedListener l) {
    }

    /**
     * Show a pop-up window which contains three pickers, a cancel and a confirm button.
     *
     * @param textView    will show the location selected.
     * @param initialText the initial text will show.
     * @param listener    notified with the selected town on confirm, may be null.
     */
    public void showAreaPicker(final TextView textView, final String initialText, final AreaSelectedListener listener) {

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View popupView = layoutInflater.inflate(R.layout.popup_select_address, null);

        final CustomPicker provincePicker = (CustomPicker) popupView.findViewById(R.id.province_picker);
        final CustomPicker cityPicker = (CustomPicker) popupView.findViewById(R.id.city_picker);
        final CustomPicker townPicker = (CustomPicker) popupView.findViewById(R.id.town_picker);
        TextView cancelButton = (TextView) popupView.findViewById(R.id.btn_cancel);
        TextView confirmButton = (TextView) popupView.findViewById(R.id.btn_confirm);

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
        // show popup window at the center.
        popupWindow.showAtLocation(decorView, Gravity.CENTER, 0, 0);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProvince = "";
                selectedCity = "";
                selectedTown = "";

                textView.setText(initialText);

                popupWindow.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProvince = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                if ("--".equals(selectedProvince)) selectedProvince = "";

                selectedCity = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                if ("--".equals(selectedCity)) selectedCity = "";

                selectedTown = townPicker.getDisplayedValues()[townPicker.getValue()];
                if ("--".equals(selectedTown)) selectedTown = "";

                String selectedAddress = selectedProvince + selectedCity + selectedTown;

                textView.setText(selectedAddress);

                if (listener != null) {
                    listener.onAreaSelected(towns.get(townPicker.getValue()));
                }

                popupWindow.dismiss();
            }
        });

        provincePicker.setTextAndDividerColor(activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary));
        provincePicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String param) {
                loadCities(param);
                cityPicker.setDataSource(cityNames);
            }
        });
        provincePicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] params) {
                loadCities(params[0]);
                cityPicker.setDataSource(cityNames);
            }
        });

        cityPicker.setTextAndDividerColor(activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary));
        cityPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String param) {
                loadTowns(param);
                townPicker.setDataSource(townNames);
            }
        });
        cityPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] params) {
                loadTowns(params[0]);
                townPicker.setDataSource(townNames);

            }
        });

        townPicker.setTextAndDividerColor(activity.getResources().getColor(R.color.colorPrimary),
                activity.getResources().getColor(R.color.colorPrimary));
        townPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String param) {

            }
        });
        townPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] params) {
            }
        });

        provincePicker.setDataSource(provinceNames);

        //dim the background
        setWindowAlpha(0.4f);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }
}
