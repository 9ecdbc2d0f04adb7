/*
 * Second registration step: it collects an ID number, a name, a city picked on a separate screen
 * and agreement to the terms, then passes them to the base class's checkIdentity. onCreateView
 * binds the views with ButterKnife, routes taps to onClick and sets the default city code from
 * user prefs, and onActivityCreated then fetches an optional tip text. The city picker reports
 * back through onActivityResult under request code 1110. The site link fetches a site list and
 * opens a list screen with it.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.login_reg.login.activity.ChosecityLoginActivity;
import cn.com.solvovex.mhsc.login_reg.login.activity.SiteListActivity;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiteBean;
import cn.com.solvovex.mhsc.login_reg.login.bean.SiteResponseBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SpUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class RegCheckIdNameZBFragment extends RegCheckIdNameBaseFragment implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.txt_city)
    TextView txtCity;

    @BindView(R.id.llayout_chose_city)
    LinearLayout llayoutChoseCity;

    @BindView(R.id.et_idCard)
    EditText etIdCard;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_si_site)
    TextView tvSiSite;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.ll_yszc)
    View ll_yszc;

    @BindView(R.id.cb_yszc)
    CheckBox cb_yszc;

    @BindView(R.id.tv_yszc)
    TextView tv_yszc;

    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;

    private String fragmentParam1;
    private String fragmentParam2;
    /**
     * cityName and cityCode hold the city returned by the picker; cityCode starts as the prefs
     * default set in onCreateView, so a user who never picks a city still submits a code.
     */
    private String cityName;
    private String cityCode;
    private String logTag = "Debug_RegCheckIdNameZBFragment";

    /**
     * Fetches the site list and, when it is non-empty, opens SiteListActivity with it under the
     * "ds" extra; errors show a dismissible dialog instead.
     */
    private void loadSiteList() {
        // Blocks repeated taps while the request is in flight; each of the three callbacks makes
        // the link clickable again.
        tvSiSite.setClickable(false);
        ApiClient.getInstance(activity).querySbkwdXzqh(
                new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String resultStr) {
                        try {
                            SiteResponseBean siteResponseBean = new Gson().fromJson(resultStr, SiteResponseBean.class);

                            // Any failure here, such as a parse error, a ClassCastException if
                            // getDs does not return an ArrayList, or a null bean from Gson on
                            // empty input, lands in the catch and shows the error dialog.
                            ArrayList<SiteBean> siteBeanList =
                                    (ArrayList<SiteBean>) (siteResponseBean.getDs());
                            // A null or empty list opens nothing and shows no message; the link is
                            // still re-enabled below.
                            if (siteBeanList != null && siteBeanList.size() > 0) {
                                Intent intent = new Intent(activity, SiteListActivity.class);
                                intent.putParcelableArrayListExtra("ds", siteBeanList);
                                activity.startActivity(intent);
                            }
                        } catch (Exception e) {
                            DialogUtils.showDialogBlockingBack(activity, true, "", "获取网点信息出错", "知道了",
                                    new DialogUtil.OnPositiveClickedListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog1, int which) {
                                            dialog1.dismiss();
                                        }
                                    });
                            e.printStackTrace();
                        }
                        // Runs after both the normal and the catch path, so a parse failure does
                        // not leave the site link dead.
                        tvSiSite.setClickable(true);
                    }

                    @Override
                    public void onError(Response response) {
                        tvSiSite.setClickable(true);
                        DialogUtils.showDialogBlockingBack(activity, true, "", "获取网点信息出错", "知道了",
                                new DialogUtil.OnPositiveClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog1, int which) {
                                        dialog1.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        tvSiSite.setClickable(true);
                    }
                });
    }

    /**
     * Loads the optional tip; on error, cancel or a parse exception, tvTip keeps whatever
     * visibility the layout gave it.
     */
    private void loadTips() {
        ApiClient.getInstance(activity).queryTsxx(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String resultStr) {
                try {
                    DataObject dataObject = DataObject.parseJSON(resultStr);
                    String tsxx = dataObject.getString("tsxx", "");
                    // A blank or missing tsxx hides the tip entirely rather than showing an empty
                    // header.
                    if (StringUtils2.isEmptyOrNull(tsxx)) {
                        tvTip.setVisibility(View.GONE);
                    } else {
                        StringBuffer stringBuffer = new StringBuffer();
                        // For tsxx "abc" the text becomes "温馨提示:" followed by a line break, two
                        // tabs and "abc".
                        stringBuffer.append("温馨提示:\n").append("\t\t").append(tsxx);
                        tvTip.setText(stringBuffer.toString());
                        tvTip.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The tip is requested once the host activity exists, because the request is built with the
     * activity.
     */
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadTips();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1110 must match the code used in onClick for the city picker, and the picker must return
        // result code 1 with data; any other result leaves the previous city in place.
        if (requestCode == 1110 && data != null && resultCode == 1) {

            cityName = data.getStringExtra("cityName");
            cityCode = data.getStringExtra("cityCode");
            Logger2.verbose(logTag, "data:" + cityCode + "|" + cityName);

            txtCity.setText(cityName);
        }
    }

    @Override public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_next: {
                // The terms checkbox is checked before any field is read, so nothing is sent until
                // the user agrees.
                if (!cb_yszc.isChecked()) {
                    ToastUtils2.showShortToast("请阅读并同意用户协议及隐私政策");
                    return;
                }

                String carId = etIdCard.getText().toString();
                String name = etName.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                map.put("piid", processId);
                map.put("sfzhm", carId);
                // The same cityCode goes under both cityid and regcityid.
                map.put("cityid", cityCode);
                map.put("regcityid", cityCode);
                map.put("xm", name);
                // The button is passed along to the base class's checkIdentity together with the
                // field map.
                checkIdentity(map, btnNext);

                break;
            }
            case R.id.iv_cancle: {
                //点击取消按钮，终止流程
                ivCancle.setClickable(false);
                // The cancel view is made unclickable first, so a second tap cannot call abortStep
                // again while the activity is finishing.
                abortStep(ivCancle);

                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                break;
            }

            case R.id.iv_home:
                // Unlike cancel, the home button closes the activity without calling abortStep.
                activity.finish();
                break;

            case R.id.llayout_chose_city:
                Intent intent = new Intent(activity, ChosecityLoginActivity.class);
                // The result arrives in onActivityResult under the same request code 1110.
                startActivityForResult(intent, 1110);
                break;

            case R.id.tv_si_site:
                loadSiteList();
                break;
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString("param1");
            fragmentParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_thrid_login_check_id_name_zb, container, false);
        // Binding must happen right after inflation, because every line below uses the bound
        // fields.
        ButterKnife.bind(this, view);

        ivCancle.setVisibility(View.VISIBLE);
        labelToolbarCenter.setText("注册");

        //添加跳转事件
        btnNext.setOnClickListener(this);
        llayoutChoseCity.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);
        tvSiSite.setOnClickListener(this);
        //设置默认城市
        cityCode = UserStatusPrefs.getInstance(activity).getCityId2();
        // In the ziBoMedical flavor the site-list link is hidden, so loadSiteList cannot be
        // reached there.
        if (Flavor.ziBoMedical.match()) {
            tvSiSite.setVisibility(View.GONE);
        }
        // The privacy and user-agreement links open the same WebViewActivity and differ only in
        // title and in the SpUtils key that supplies the url.
        tv_yszc.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //跳转到隐私政策
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("url", SpUtils.getDefault().getString("privacyUrl"));
                intent.putExtra("needTitle", true);

                activity.startActivity(intent);
            }
        });
        tv_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                //跳转到用户协议
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", SpUtils.getDefault().getString("protocolUrl"));
                intent.putExtra("needTitle", true);

                activity.startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
