/*
 * Runs the identity check step of registration: it collects an ID number, a name, a city code and,
 * when siCardEnabled is set, a social security card number, then passes them to checkIdentity from
 * the base class. onCreate fixes siCardEnabled before any view exists, and setupViews,
 * onActivityCreated and the next-button handler all branch on it together with Flavor checks.
 * onCreateView binds the views, seeds cityCode from UserStatusPrefs and applies visibility rules.
 * The city picker returns through onActivityResult to replace cityCode, while the site list and
 * the warning tip are fetched through ApiClient callbacks that update the bound views.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.com.solvovex.mhsc.main.tabs.MainTabController;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SpUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.utils.LogUtils2;

import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 身份验证页面（注册）
 */

public class RegCheckIdNameFragment extends RegCheckIdNameBaseFragment implements View.OnClickListener {

    /**
     * Every BindView field is assigned by ButterKnife.bind in onCreateView, so all of them are
     * null before that call runs.
     */
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.cb_yszc)
    CheckBox cb_yszc;
    @BindView(R.id.et_idCard)
    EditText etIdCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_si_card_no)
    EditText etSiCardNo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.ll_yszc)
    View ll_yszc;
    @BindView(R.id.llayout_chose_city)
    LinearLayout llayoutChoseCity;
    @BindView(R.id.layout_si_card)
    LinearLayout siCardLayout;
    @BindView(R.id.iv_si_card_photo)
    ImageView siCardPhotoIv;
    @BindView(R.id.toolbar_bank)
    Toolbar toolbarBank;
    @BindView(R.id.tv_old_tip)
    TextView tvOldTip;
    @BindView(R.id.tv_si_site)
    TextView tvSiSite;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;
    @BindView(R.id.tv_yszc)
    TextView tv_yszc;
    @BindView(R.id.txt_city)
    TextView txtCity;
    /**
     * Copied from the fragment arguments in onCreate; both stay null when the fragment was created
     * without arguments.
     */
    private String param1Value;
    private String param2Value;
    private String cityName;//医保城市所在名称
    /**
     * Starts as the stored city id from UserStatusPrefs and is replaced by the picker result; the
     * same value is sent under both "cityid" and "regcityid".
     */
    private String cityCode;//医保城市code
    private String logTag = "Debug_RegCheckIdNameFragment";
    /**
     * Read from MainTabController.hasNewsTab in onCreate and never changed afterwards, so the
     * layout and the input checks stay consistent for the fragment's life.
     */
    private boolean siCardEnabled;

    /**
     * Applies visibility from siCardEnabled and then the flavor overrides, and registers the legal
     * links. For example, siCardEnabled with the weiFang flavor keeps the card input visible but
     * hides the tip, site link and photo, while deZhou also hides the card layout itself.
     */
    private void setupViews() {

        if (siCardEnabled) {
            siCardLayout.setVisibility(View.VISIBLE);
            tvTip.setVisibility(View.VISIBLE);
            tvSiSite.setVisibility(View.VISIBLE);
            tvOldTip.setVisibility(View.GONE);
            // The site link gets its click listener only in this branch; onCreateView does not
            // register it.
            tvSiSite.setOnClickListener(this);
            siCardPhotoIv.setVisibility(View.VISIBLE);
            if (Flavor.weiFang.match()) {
                tvTip.setVisibility(View.GONE);
                tvSiSite.setVisibility(View.GONE);
                siCardPhotoIv.setVisibility(View.GONE);
            }
            // Runs after the weiFang check, so when both flavors match, these hides win; both
            // blocks only hide views, so the order does not change the result.
            if (Flavor.deZhou.match() || Flavor.dezhouMedical.match()) {
                siCardPhotoIv.setVisibility(View.GONE);
                tvSiSite.setVisibility(View.GONE);
                siCardLayout.setVisibility(View.GONE);
            }
        } else {
            siCardLayout.setVisibility(View.GONE);
            tvTip.setVisibility(View.GONE);
            tvSiSite.setVisibility(View.GONE);
            tvOldTip.setVisibility(View.VISIBLE);
            siCardPhotoIv.setVisibility(View.GONE);
        }

        // Opens the privacy page in WebViewActivity, taking its URL from the "privacyUrl"
        // preference at click time, so a later change to that preference is picked up.
        tv_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentYSZC = new Intent(activity, WebViewActivity.class);
                intentYSZC.putExtra("title", "隐私政策");
                intentYSZC.putExtra("url", SpUtils.getDefault().getString("privacyUrl"));
                intentYSZC.putExtra("needTitle", true);
                activity.startActivity(intentYSZC);
            }
        });

        tv_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentYSZC = new Intent(activity, WebViewActivity.class);
                intentYSZC.putExtra("title", "用户协议");
                intentYSZC.putExtra("url", SpUtils.getDefault().getString("protocolUrl"));
                intentYSZC.putExtra("needTitle", true);
                activity.startActivity(intentYSZC);
            }
        });
    }

    /**
     * Makes the site link unclickable while the request is in flight so repeated taps do not start
     * parallel requests; success, cancel and error each make it clickable again. A null or empty
     * list opens nothing and shows no message.
     */
    private void loadSiteList() {
        tvSiSite.setClickable(false);
        ApiClient.getInstance(activity).querySbkwdXzqh(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                try {
                    Gson gson = new Gson();
                    SiteResponseBean responseBean = gson.fromJson(responseBody, SiteResponseBean.class);
                    // The cast expects getDs to return an ArrayList; a different list type, a null
                    // responseBean or malformed JSON throws into the catch below, which shows the
                    // same error dialog as onError.
                    ArrayList<SiteBean> list = (ArrayList<SiteBean>) responseBean.getDs();
                    if (list != null && list.size() > 0) {
                        Intent intent = new Intent(activity, SiteListActivity.class);
                        intent.putParcelableArrayListExtra("ds", list);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    DialogUtils
                            .showDialogBlockingBack(activity, true, "", "获取网点信息出错", "知道了",
                                    new DialogUtil.OnPositiveClickedListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                            dialog.dismiss();
                                        }
                                    });
                    e.printStackTrace();
                }
                // Placed after the try/catch so the link is restored on both a parsed response and
                // a parse failure.
                tvSiSite.setClickable(true);
            }

            @Override
            public void onCancel() {
                tvSiSite.setClickable(true);
            }

            @Override
            public void onError(Response response) {
                tvSiSite.setClickable(true);
                DialogUtils
                        .showDialogBlockingBack(activity, true, "", "获取网点信息出错", "知道了", new
                                DialogUtil.OnPositiveClickedListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });
            }
        });

    }

    /**
     * Reads the "tsxx" field of the response; an empty or missing value hides tvTip, and any other
     * value is shown under the fixed heading followed by a newline and two tabs. Cancel, error and
     * parse failure leave tvTip as setupViews left it.
     */
    private void loadWarningTip() {
        ApiClient.getInstance(activity).queryTsxx(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseBody) {
                try {
                    DataObject result = DataObject.parseJSON(responseBody);
                    String tip = result.getString("tsxx", "");
                    if (StringUtils2.isEmptyOrNull(tip)) {
                        tvTip.setVisibility(View.GONE);
                    } else {
                        StringBuffer stringBuffer = new StringBuffer("温馨提示:\n\t\t");
                        String string = stringBuffer.append(tip).toString();
                        tvTip.setText(string);
                        tvTip.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so tvTip is already bound. The tip is fetched only when the
        // card input is enabled and the flavor is neither zaoZhuang nor weiFang.
        if (siCardEnabled && !Flavor.zaoZhuang.match() && !Flavor.weiFang.match()) {
            loadWarningTip();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1110 matches the startActivityForResult call in onClick; any other result
        // code or missing data leaves the chosen city and txtCity unchanged.
        if (requestCode == 1110 && data != null && resultCode == 1) {

            cityName = data.getStringExtra("cityName");
            cityCode = data.getStringExtra("cityCode");
            LogUtils2.verbose(logTag, "data:" + cityCode + "|" + cityName);
            txtCity.setText(cityName);

        }
    }

    /**
     * Dispatches clicks from the next button, the city row, the home and cancel buttons and the
     * site link; each handler relies on views already bound in onCreateView.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String idCard = etIdCard.getText().toString();
                String name = etName.getText().toString();
                String siCardNo = etSiCardNo.getText().toString();

                // The card number is required only when siCardEnabled is set and the flavor is not
                // weiFang, deZhou or dezhouMedical; for those flavors an empty number passes on to
                // the agreement check.
                if (TextUtils.isEmpty(siCardNo) && siCardEnabled && !Flavor.weiFang.match() && !Flavor.deZhou.match() && !Flavor.dezhouMedical.match()) {
                    ToastUtils2.forActivity(activity).showShort("请填写社保卡卡号");
                    return;
                }

                //用户协议和隐私政策
                if (!cb_yszc.isChecked()) {
                    ToastUtils2.showShortToast("请阅读并同意用户协议及隐私政策");
                    return;
                }
                // The ID number and name are sent as typed, with no check for empty values, and
                // cityCode may be null when neither the preferences nor the picker supplied one,
                // since HashMap accepts null values.
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("piid", processId);
                paramsMap.put("sfzhm", idCard);
                paramsMap.put("cityid", cityCode);
                paramsMap.put("regcityid", cityCode);
                paramsMap.put("xm", name);
                // Whenever the card input is enabled, "kh" is added, even for flavors that skipped
                // the empty check, so it can carry an empty string.
                if (siCardEnabled) {
                    paramsMap.put("kh", siCardNo);
                }

                // btnNext is handed to the base-class check together with the parameters.
                checkIdentity(paramsMap, btnNext);
                break;
            case R.id.iv_cancle:
                // Disables the cancel button before abortStep so a second tap cannot repeat the
                // abort; the activity is finished only if the fragment is still attached.
                ivCancle.setClickable(false);
                abortStep(ivCancle);
                if (activity != null) {
                    activity.finish();
                }
                break;
            case R.id.iv_home:
                activity.finish();
                break;

            case R.id.llayout_chose_city:
                Intent intent = new Intent(activity, ChosecityLoginActivity.class);
                // Started from the fragment, not the activity, so the result is delivered to this
                // fragment's onActivityResult under code 1110.
                startActivityForResult(intent, 1110);
                break;
            case R.id.tv_si_site:
                loadSiteList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set here, before onCreateView and onActivityCreated read it.
        siCardEnabled = MainTabController.hasNewsTab();
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_thrid_login_check_id_name, container, false);

        // Has to run before any access to the BindView fields below.
        ButterKnife.bind(this, view);

        // Shows only the back icon in the toolbar; home and cancel are hidden, although their
        // click listeners are still registered.
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);

        labelToolbarCenter.setText("注册");
        btnNext.setOnClickListener(this);
        llayoutChoseCity.setOnClickListener(this);
        ivHome.setOnClickListener(this);
        ivCancle.setOnClickListener(this);

        UserStatusPrefs prefs = UserStatusPrefs.getInstance(activity);
        // Only the code is preloaded; txtCity keeps its layout text until the picker returns a
        // city name.
        cityCode = prefs.getCityId2();

        setupViews();

        // Applied after setupViews, so for zaoZhuang and zaoZhuangMedical the site link stays
        // hidden whatever siCardEnabled says.
        if (Flavor.zaoZhuang.match()) {
            tvSiSite.setVisibility(View.GONE);
        }

        if (Flavor.zaoZhuangMedical.match()) {
            tvSiSite.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}
