/*
 * Collects a registered address, a residence address and a phone number, then sends them and moves
 * the application flow to its next step. onCreateView binds the views, takes the BankPresenter,
 * wires the click handlers, builds an AreaDataSource and loads the province list. Tapping an area
 * field opens a popup of three chained pickers, where province changes reload cities and city
 * changes reload towns through the shared name lists; confirming stores the picked names into the
 * reg or live fields. submitInfo reads the text inputs, rejects the form if required parts are
 * empty, posts everything with AddressRequest and, on success, asks the presenter for "gonext".
 */
package cn.com.solvovex.mhsc.models.life_identify.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.callback.SuccessCallback;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.life_identify.bean.LocationBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.models.area.AreaDataSource;
import cn.com.solvovex.mhsc.models.identify.IdentifyDataManager;
import cn.com.solvovex.mhsc.models.identify.request.AddressRequest;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 填写户籍地址、居住地址及联系电话
 */
public class FillInfoFragment extends BankBaseFragment implements View.OnClickListener {

    /**
     * 日志标签
     */
    public static final String TAG = "Debug_" + FillInfoFragment.class.getSimpleName();

    // 选择地址框
    /* 户籍 */
    String regProvince; // 省
    /**
     * regProvince, regCity and regTown hold the names picked on confirm: null until the first
     * confirm, "" after cancel or when "--" was picked.
     */
    String regCity;     // 市
    String regTown;     // 区/县
    @BindView(R.id.txt_reg_select_area)
    TextView txt_reg_select_area;  // 户籍-省市区县

    /**
     * The street, road and house strings for both addresses are copied from their edit texts only
     * when submitInfo runs, so they are stale between submits.
     */
    String regStreet;   // 街道

    @BindView(R.id.txt_reg_street)
    EditText txt_reg_street;  // 户籍-街道

    String regRoad;    // 路名
    @BindView(R.id.txt_reg_road)
    EditText txt_reg_road;    // 户籍-路名

    String regHouse; // 号栋
    @BindView(R.id.txt_reg_house)
    EditText txt_reg_house;  // 户籍-号栋

    /* 居住 */
    String liveProvince; // 省
    /**
     * Same life cycle as the reg fields: set on confirm of picker type 1, cleared on its cancel.
     */
    String liveCity;     // 市
    String liveTown;     // 区/县
    @BindView(R.id.txt_live_select_area)
    TextView txt_live_select_area;  // 居住-省市区县

    String jzdStreet;
    @BindView(R.id.txt_live_street)
    EditText txt_live_street; // 居住-街道

    String jzdRoad;
    @BindView(R.id.txt_live_road)
    EditText txt_live_road;  // 居住-路名

    String jzdHouse;
    @BindView(R.id.txt_live_house)
    EditText txt_live_house;  // 居住-号栋

    @BindView(R.id.txt_phone_number)
    EditText txt_phone_number;   // 本人联系电话

    /**
     * Read from txt_phone_number in submitInfo and sent as lxdh.
     */
    String phoneNumber;   // 本人联系电话

    @BindView(R.id.btn_next)
    TextView btn_next;

    @BindView(R.id.iv_back)
    TextView tvBack;    // 返回

    @BindView(R.id.iv_toolbar_news)
    TextView mTv_cancel;    // 终止申请、取消

    @BindView(R.id.label_toolbar_center)
    TextView labelCenter; // 标题

    /**
     * Stays null until onCreateView ends; the popup is anchored to it, so the picker can open only
     * once the view exists.
     */
    View rootView;   // 绘制pop时需要

    /**
     * Set in onCreateView before initViews, whose cancel handler calls it.
     */
    BankPresenter presenter;

    /**
     * Built after initViews, which works because the load methods using it run from onCreateView
     * afterwards or from picker events.
     */
    AreaDataSource areaParser;

    /**
     * Each bean list and its name list are parallel: index i of provinceNames is the xzqhmc of
     * provinceBeans at i. Both are cleared and refilled on each load, not replaced.
     */
    List<LocationBean> provinceBeans = new ArrayList<>();
    List<String> provinceNames = new ArrayList<>();

    List<LocationBean> cityBeans = new ArrayList<>();
    List<String> cityNames = new ArrayList<>();

    List<LocationBean> townBeans = new ArrayList<>();
    List<String> townNames = new ArrayList<>();

    /**
     * Description 据省份代码加载市级列表数据，为每次加载市级做准备。
     *
     * @param provinceCode 省份代码
     */
    private void loadCities(String provinceCode) {

        // 数据判空init
        if (cityBeans == null) {
            cityBeans = new ArrayList<>();
        }

        // 避免重复加载
        cityBeans.clear();

        // 数据判空init
        if (cityNames == null) {
            cityNames = new ArrayList<>();
        }
        cityNames.clear();

        // Clearing both lists above before this fill keeps only the current province's cities;
        // without it each scroll would append another province's cities.
        cityBeans.addAll(areaParser.getCities(provinceCode));
        Logger2.verbose(TAG, "cityBeanList 大小：" + cityBeans.size());

        // 筛选市级名称列表
        for (LocationBean bean : cityBeans) {
            cityNames.add(bean.getXzqhmc());
        }

        Logger2.verbose(TAG, "cityList 大小：" + cityNames.size());
    }

    /**
     * Description 加载省级列表数据，为每次加再省级做准备。
     */
    private void loadProvinces() {

        // 数据判空init
        if (provinceBeans == null) {
            provinceBeans = new ArrayList<>();
        }

        // 避免重复加载
        provinceBeans.clear();

        // 数据判空init
        if (provinceNames == null) {
            provinceNames = new ArrayList<>();
        }
        provinceNames.clear();

        // Called once from onCreateView; the popup reuses provinceNames each time it opens, so
        // reopening the picker shows the same provinces without reloading.
        provinceBeans.addAll(areaParser.getProvinces());
        Logger2.verbose(TAG, "provinceBeanList 大小：" + provinceBeans.size());

        // 筛选省级名称列表
        for (LocationBean bean : provinceBeans) {
            provinceNames.add(bean.getXzqhmc());
        }

        Logger2.verbose(TAG, "provinceList 大小：" + provinceNames.size());
    }

    /**
     * Description 根据市级代码加载县级列表数据，为每次加载县级做准备。
     *
     * @param cityCode 市级代码
     */
    private void loadTowns(String cityCode) {
        // 数据判空init
        if (townBeans == null) {
            townBeans = new ArrayList<>();
        }

        // 避免重复加载
        townBeans.clear();

        // 数据判空init
        if (townNames == null) {
            townNames = new ArrayList<>();
        }

        townNames.clear();

        // The towns fetched for cityCode replace the previous list, and townNames keeps their
        // xzqhmc values in the same order for the town picker.
        townBeans.addAll(areaParser.getTowns(cityCode));
        Logger2.verbose(TAG, "cityList 大小：" + cityNames.size());

        // 筛选县级名称列表
        for (LocationBean bean : townBeans) {
            townNames.add(bean.getXzqhmc());
        }

        Logger2.verbose(TAG, "townList 大小：" + townNames.size());
    }

    /**
     * Description 初始化界面
     */
    private void initViews() {
        /* 判断类型，做界面处理 */
        if (tpid != null && tpid.contains("whdyhf")) {
            // 恢复
            labelCenter.setText("申请待遇恢复");
        }

        // Back closes the whole activity, not only this fragment.
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });

        // title, 取消、终止
        mTv_cancel.setVisibility(View.VISIBLE);
        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "goabort" action is sent with the current piid and tpid; the activity
                // finishes on success and on failure alike, so leaving never waits on a successful
                // abort.
                presenter.handleActionWithCallback(piid, tpid, "goabort", new BankPresenter.TaskCallback() {
                    @Override
                    public void onSuccess(Response response) {
                        dismissLoading();
                        mActivity.finish();
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        dismissLoading();
                        mActivity.finish();
                    }
                });
            }
        });


        // 省市区选择
        txt_reg_select_area.setOnClickListener(this);
        // Both area fields and the next button go to this fragment's onClick, which picks the
        // action by view id.
        txt_live_select_area.setOnClickListener(this);

        // 提交
        btn_next.setOnClickListener(this);
    }

    /**
     * Description 提交填写地址信息
     * 校验都是必填，用户必须填完整
     */
    private void submitInfo() {
        // 户籍
        regStreet = txt_reg_street.getText().toString();    // 户籍-街道
        regRoad = txt_reg_road.getText().toString();     // 户籍-路名
        regHouse = txt_reg_house.getText().toString();   // 户籍-号栋

        // 居住
        jzdStreet = txt_live_street.getText().toString();   // 居住-街道
        jzdRoad = txt_live_road.getText().toString();    // 居住-路名
        jzdHouse = txt_live_house.getText().toString();  // 居住-号栋

        // 联系电话
        phoneNumber = txt_phone_number.getText().toString();

        // 必填校验
        if ("".equals(regProvince) || regProvince == null
                || "".equals(regTown)
                || "".equals(regStreet)
                || "".equals(regRoad)
                || "".equals(regHouse)

                // 居住
                || "".equals(liveProvince) || liveProvince == null
                || "".equals(liveTown)
                || "".equals(jzdStreet)
                || "".equals(jzdRoad)
                || "".equals(jzdHouse)

                || "".equals(phoneNumber)) {

            // 弹出提示，请填写完整信息！
            ToastUtils2.forActivityAlt(mActivity).showShort("请填写完整信息！");

            // 返回，避免下一步操作
            return;

        }

        // Reached only when every text field is non-empty and both provinces are non-null and
        // non-empty; the city fields are not checked, so a city picked as "--" is sent as "".
        HashMap<String, String> reqMap = new HashMap<>();

        // 户籍
        reqMap.put("hj_province", regProvince);
        reqMap.put("hj_city", regCity);
        reqMap.put("hj_town", regTown);
        reqMap.put("hj_street", regStreet);
        reqMap.put("hj_road", regRoad);
        reqMap.put("hj_hu", regHouse);

        // 居住
        reqMap.put("jzd_province", liveProvince);
        reqMap.put("jzd_city", liveCity);
        reqMap.put("jzd_town", liveTown);
        reqMap.put("jzd_street", jzdStreet);
        reqMap.put("jzd_road", jzdRoad);
        reqMap.put("jzd_hu", jzdHouse);

        // 联系电话
        reqMap.put("lxdh", phoneNumber);

        // PIID
        reqMap.put("piid", piid);

        // 实例化地址请求，用于执行网络请求
        AddressRequest addressRequest = new AddressRequest(mActivity);
        // Only success advances the flow with "gonext"; on error nothing is shown and the user
        // stays on this form with the entered values.
        addressRequest.submitAddress(reqMap, new SuccessCallback() {
            @Override
            public void onSuccess(Object result) {
                // 提交地址成功，前往下一步
                presenter.handleAction(piid, tpid, "gonext");
            }

            @Override
            public void onError(Object error) {
                // 此处不做处理
            }
        });

    }

    /**
     * Description 弹出地址选择器，以实现省市区（县）联动选取，各个TextView同步更新。
     *
     * @param regionType 地区类型，0/户籍地址， 1/居住地址
     */
    private void showAddressPicker(final int regionType) {
        // 1.绑定布局文件
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.popup_select_address, null);

        // 2.初始化布局文件控件
        final CustomPicker provincePicker = (CustomPicker) popView.findViewById(R.id.province_picker);

        final CustomPicker cityPicker = (CustomPicker) popView.findViewById(R.id.city_picker);

        final CustomPicker townPicker = (CustomPicker) popView.findViewById(R.id.town_picker);

        TextView cancel = (TextView) popView.findViewById(R.id.btn_cancel);

        TextView confirm = (TextView) popView.findViewById(R.id.btn_confirm);

        // 3.指定popWindow布局文件
        final PopupWindow popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The true passed as the last constructor argument makes the popup focusable, so it takes
        // input focus while shown.
        popWindow.setTouchable(true);

        // 防止遮罩区域触摸问题
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            // Returning false leaves each touch to the popup's own handling instead of consuming
            // it here.
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 此处返回true，导致窗口不会消失
                return false;

            }
        });

        // 4.设置UI效果
        popWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        // 5.绑定相关事件处理

        // 取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel wipes the chosen province, city and town of that address type and its
                // text, so a previous selection is lost and submitInfo will reject the form until
                // a new confirm.
                if (regionType == 0) { // 户籍地址
                    // 清空选中的省
                    regProvince = "";

                    // 清空选中的市
                    regCity = "";

                    // 清空选中的区
                    regTown = "";

                    // 清空户籍地址选择框
                    txt_reg_select_area.setText("");
                } else { // 居住地址
                    // 清空选中的省
                    liveProvince = "";

                    // 清空选中的市
                    liveCity = "";

                    // 清空选中的区
                    liveTown = "";

                    // 清空居住地址选择框
                    txt_live_select_area.setText("");
                }

                // 关闭窗口
                popWindow.dismiss();

            }
        });


        // 确定
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each picker's current index selects from its displayed values; for province "A",
                // city "--" and town "B" the fields become "A", "" and "B" and the text reads "A"
                // then four spaces then "B".
                if (regionType == 0) { // 户籍地址
                    /*
                     * 取得户籍地址，省市区
                     */
                    // 取得选中的省
                    regProvince = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                    // "--" is the no-choice entry and is stored as "", so the empty checks in
                    // submitInfo reject it for province and town.
                    if ("--".equals(regProvince)) {
                        regProvince = "";
                    }

                    // 取得选中的市
                    regCity = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                    if ("--".equals(regCity)) {
                        regCity = "";
                    }

                    // 取得选中的区
                    regTown = townPicker.getDisplayedValues()[townPicker.getValue()];
                    if ("--".equals(regTown)) {
                        regTown = "";
                    }

                    // 构造要显示的地址
                    String address = regProvince + "  " + regCity + "  " + regTown;

                    /* 显示户籍地址 */
                    txt_reg_select_area.setText(address);

                } else {    // 居住地址
                    /*
                     * 取得居住地址，省市区
                     */
                    // 取得选中的省
                    liveProvince = provincePicker.getDisplayedValues()[provincePicker.getValue()];
                    if ("--".equals(liveProvince)) {
                        liveProvince = "";
                    }

                    // 取得选中的市
                    liveCity = cityPicker.getDisplayedValues()[cityPicker.getValue()];
                    if ("--".equals(liveCity)) {
                        liveCity = "";
                    }

                    // 取得选中的区
                    liveTown = townPicker.getDisplayedValues()[townPicker.getValue()];
                    if ("--".equals(liveTown)) {
                        liveTown = "";
                    }

                    // 构造要显示的地址
                    String address = liveProvince + "  " + liveCity + "  " + liveTown;

                    /* 显示居住地址 */
                    txt_live_select_area.setText(address);
                }
                // 关闭窗口
                popWindow.dismiss();
            }
        });

        /************************ Step1.省份 ************************/
        // 设置文字颜色
        provincePicker.setTextAndDividerColor(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary));

        // 设置滚动完成后执行的动作，加载对应的市级
        provincePicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            // The string reported after scrolling is passed straight to loadCities as its key,
            // then the city picker is refilled from the rebuilt cityNames.
            @Override
            public void afterScroll(String value) {
                // 加载市级数据
                loadCities(value);

                // 更新显示
                cityPicker.setDataSource(cityNames);
            }
        });

        // 当数据源改变时的动作，加载对应的市级
        provincePicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            // A new province list loads cities for its first entry, value[0]; an empty array would
            // throw here.
            @Override
            public void onDataSourceChanged(String[] value) {
                // 加载市级数据
                loadCities(value[0]);

                // 更新显示
                cityPicker.setDataSource(cityNames);
            }
        });


        /************************ Step2.市级 ************************/
        // 设置文字颜色
        cityPicker.setTextAndDividerColor(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary));

        // 设置滚动完成后执行的动作，加载对应的县级
        cityPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            // Same chain one level down: the scrolled-to city string keys loadTowns and the town
            // picker is refilled.
            @Override
            public void afterScroll(String value) {
                // 加载县级数据
                loadTowns(value);

                // 更新显示
                townPicker.setDataSource(townNames);
            }
        });

        // 当数据源改变时的动作，加载对应的县级
        cityPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            // Towns for the first entry of a new city list are loaded, so city and town wheels
            // stay matched after a province change.
            @Override
            public void onDataSourceChanged(String[] value) {
                // 加载县级数据
                loadTowns(value[0]);

                // 更新显示
                townPicker.setDataSource(townNames);
            }
        });


        /************************ Step3.区县 ************************/
        // 设置文字颜色
        townPicker.setTextAndDividerColor(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimary));

        // 滚动完成后无需处理
        townPicker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            // Town is the last level, so its listeners do nothing.
            @Override
            public void afterScroll(String value) {

            }
        });

        // 数据源改变时无需处理
        townPicker.setDataSourceChangedListener(new CustomPicker.OnDataSourceChangedListener() {
            @Override
            public void onDataSourceChanged(String[] value) {

            }
        });

        // 设置省的滚轮数据，触发市、区县联动加载
        provincePicker.setDataSource(provinceNames);

        // Dims the activity window to 40% opacity behind the popup; the dismiss listener below
        // restores it.
        setWindowAlpha(0.4f);

        // 点击外部区域可关闭窗口
        popWindow.setOutsideTouchable(true);

        // 窗口关闭时，恢复不透明度
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by cancel, confirm or an outside touch; an
                // outside touch leaves the stored address fields as they were.
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, so everything outside the popup fades together;
     * 1.0f is fully opaque.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Only the next button and the two area fields are routed here; type 0 is the registered
        // address and type 1 the residence address.
        switch (v.getId()) {
            case R.id.btn_next:
                // 提交信息
                submitInfo();
                break;

            case R.id.txt_live_select_area:
                // 选择居住地址
                showAddressPicker(1);
                break;

            case R.id.txt_reg_select_area:
                // 选择户籍地址
                showAddressPicker(0);
                break;

            default:

                break;
        }
    }

    /**
     * The order matters: views must be bound before initViews sets their listeners, and the
     * presenter must exist before any cancel tap uses it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 视图布局
        View rootView = inflater.inflate(R.layout.fragment_identify_fill_detail, container, false);

        // 先绑定ButterKnife
        ButterKnife.bind(this, rootView);

        // 取得业务处理对象
        presenter = PaymentBillHelper.create(mActivity).getPaymentService();

        // 设置界面
        initViews();

        IdentifyDataManager.initialize(mActivity);

        // 初始化数据解析器(如果目录下不存在area.xml, 则使用原始资源文件作为数据)
        try {
            // An area.xml at the root of external storage overrides the bundled raw area data; any
            // exception in this block falls back to R.raw.area.
            String sdBaseDir = Environment.getExternalStorageDirectory().getAbsolutePath();

            // 如果存在area.xml文件，使用它作为数据
            File f2 = new File(sdBaseDir + File.separator + "area.xml");
            if (f2.exists()) {
                FileInputStream fin = new FileInputStream(f2);
                areaParser = new AreaDataSource(mActivity, fin);
                // The stream is closed right after the constructor returns, so any reading of it
                // must happen inside that constructor.
                fin.close();
            } else {
                areaParser = new AreaDataSource(mActivity, R.raw.area);
            }
        } catch (Exception e) {
            e.printStackTrace();
            areaParser = new AreaDataSource(mActivity, R.raw.area);
        }

        // 加载省级数据
        loadProvinces();

        // The local rootView shadows the field, so this assignment is what makes the view
        // available to showAddressPicker.
        this.rootView = rootView;
        return rootView;
    }
}
