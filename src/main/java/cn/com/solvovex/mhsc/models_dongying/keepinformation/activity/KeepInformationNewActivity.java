/*
 * Shows the signed-in person's basic information and lets each editable item be changed on a
 * separate page. onCreate loads the data once, and the query result fills both the labels and the
 * phone, address, post code, residence, correspondence address and ryid fields. Tapping a row
 * first checks that a phone is on file, then replaces the container with a modify fragment that
 * receives the current value, phone, ryid and type. Fragments report back through the
 * PageActionListener callbacks, which update the matching field and label, and they return through
 * the back stack.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;
import cn.com.solvovex.mhsc.models.identify.bean.AlipayInfoBean;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.BaseInfoDataBean;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.BaseInfoOriginBean;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment.AddressModifyFragment;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment.CorrespondenceAddressModifyFragment;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment.KeepInfoBaseFragment;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment.PhoneCheckFragment;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment.PhoneModifyFragment;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment.PostCodeModifyFragment;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment.ResidenceModifyFragment;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.Map;

public class KeepInformationNewActivity extends BaseActivity implements PageActionListener {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_post_code)
    TextView tvPostCode;
    @BindView(R.id.tv_residence)
    TextView tvResidence;
    @BindView(R.id.tv_correspondence_address)
    TextView tvCorrespondenceAddress;

    /**
     * Current values cached from the query and from fragment callbacks. Each is null until the
     * query succeeds and is handed to fragments as their starting data.
     */
    private String phone;
    private String residence;
    private String correspondenceAddress;
    private String address;
    private String ryid;
    private String postCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keep_information_new);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    //是否绑定手机，如果没有绑定，不能修改任何信息
    private boolean isPhoneBound() {
        // An empty or null phone blocks every edit, including one tapped before the query returns,
        // since phone is still null then. Only dongYing offers face verification; other flavors
        // just get an alert.
        if (StringUtils2.isEmptyOrNull(phone)) {
            if (Flavor.dongYing.match()) {
                showBindPhoneDialog();
            } else {
                dialogAlert("请先到社保大厅维护手机号码");
            }
            return false;
        }
        return true;
    }

    /**
     * Each constant's name doubles as the back stack entry name and as the "type" argument given
     * to the fragment.
     */
    public enum ModifyType {
        PhoneCheck, PhoneNew, Address, PostCode, Residence, CorrespondenceAddress
    }

    private void showModifyFragment(ModifyType type) {
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        KeepInfoBaseFragment fragment;
        String oldValue;
        // Chooses the page and the value it starts from. PhoneNew starts from an empty old value
        // instead of the current phone.
        switch (type) {
            case PhoneCheck:
                fragment = new PhoneCheckFragment();
                oldValue = phone;
                break;
            case PhoneNew:
                fragment = new PhoneModifyFragment();
                oldValue = "";
                break;
            case Address:
                fragment = new AddressModifyFragment();
                oldValue = address;
                break;
            case PostCode:
                fragment = new PostCodeModifyFragment();
                oldValue = postCode;
                break;
            case Residence:
                fragment = new ResidenceModifyFragment();
                oldValue = residence;
                break;
            case CorrespondenceAddress:
                fragment = new CorrespondenceAddressModifyFragment();
                oldValue = correspondenceAddress;
                break;
            default:
                return;
        }
        // Every page gets the same four arguments, so phone and ryid travel along even when
        // another item is being edited.
        Bundle bd = new Bundle();
        bd.putString("oldValue", oldValue);
        bd.putString("phone", phone);
        bd.putString("ryid", ryid);
        bd.putString("type", type.name());
        // Setting the listener to this activity is what lets the page's results reach the
        // callbacks below.
        fragment.setListener(this);
        fragment.setArguments(bd);
        // Slides the page in from the right on entry and out to the right when popped; 0 means no
        // animation for the other two transitions.
        transaction.setCustomAnimations(R.anim.anim_fragment_right_in, 0, 0, R.anim.anim_fragment_right_out);
        // Adding to the back stack makes back() and onCancel() pop this page and show the
        // information again instead of finishing the activity.
        transaction.addToBackStack(type.name());
        transaction.replace(R.id.ll_container, fragment);
        transaction.commit();
    }

    private void initData() {
        CommonApi.queryBaseInfo(KeepInformationNewActivity.this, true, new SimpleDealListener() {
            @Override
            public void onError(String result) {
                // Without the base data nothing here can be shown or edited, so the error alert
                // closes the activity once dismissed.
                dialogAlert(result, new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });

            }

            @Override
            public void onSuccess(String data) {
                // The response is parsed twice: the outer bean supplies the tips text and a data
                // string, which is parsed again into the person's details.
                BaseInfoOriginBean originBean = JsonBean.fromJson(data, BaseInfoOriginBean.class);
                if (originBean != null) {
                    tvTips.setText(originBean.getTsxx());
                }
                // A missing outer bean and unparsable data both fall through to the failure alert
                // below, though the tips may already be shown.
                BaseInfoDataBean dataBean = originBean == null ? null : JsonBean.fromJson(originBean.getData(), BaseInfoDataBean.class);
                if (dataBean != null) {
                    tvName.setText(dataBean.getXm());
                    tvIdcard.setText(dataBean.getSfzhm());
                    phone = dataBean.getSjhm();
                    tvPhone.setText(phone);
                    address = dataBean.getTxdz();
                    tvAddress.setText(address);
                    postCode = dataBean.getYzbm();
                    tvPostCode.setText(postCode);
                    residence = dataBean.getHkszd();
                    tvResidence.setText(residence);
                    correspondenceAddress = dataBean.getYjdz();
                    tvCorrespondenceAddress.setText(correspondenceAddress);
                    // ryid is kept only to pass to the modify pages; it has no label here.
                    ryid = dataBean.getRyid();
                } else {
                    dialogAlert("查询个人信息失败", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            }
        });
    }

    private void initViews() {

    }

    /**
     * Every row handler follows the same guard: isPhoneBound must pass before its page opens.
     */
    @OnClick(R.id.rl_address)
    public void onAddressClick() {
        if (isPhoneBound()) {
            showModifyFragment(ModifyType.Address);
        }
    }

    @OnClick(R.id.rl_correspondence_address)
    public void onCorrespondenceClick() {
        if (isPhoneBound()) {
            showModifyFragment(ModifyType.CorrespondenceAddress);
        }
    }

    /**
     * The phone row opens the check page with the current phone as its old value. The new-phone
     * page only opens later, through onRefresh.
     */
    @OnClick(R.id.rl_phone)
    public void onPhoneClick() {
        if (isPhoneBound()) {
            showModifyFragment(ModifyType.PhoneCheck);
        }
    }

    @OnClick(R.id.rl_post_code)
    public void onPostCode() {
        if (isPhoneBound()) {
            showModifyFragment(ModifyType.PostCode);
        }
    }

    @OnClick(R.id.rl_residence)
    public void onResidenceClick() {
        if (isPhoneBound()) {
            showModifyFragment(ModifyType.Residence);
        }
    }

    /**
     * Each result callback updates the field as well as the label, so a page opened later starts
     * from the changed value.
     */
    @Override
    public void onCodeReceived(String postCode) {
        tvPostCode.setText(postCode);
        this.postCode = postCode;
    }

    @Override
    public void onItemPicked(String correspondenceAddress) {
        tvCorrespondenceAddress.setText(correspondenceAddress);
        this.correspondenceAddress = correspondenceAddress;
    }

    @Override
    public void onItemChanged(String address) {
        tvAddress.setText(address);
        this.address = address;
    }

    @Override
    public void onResidenceChanged(String residence) {
        tvResidence.setText(residence);
        this.residence = residence;
    }

    /**
     * back and onCancel both go through onBackPressed, which pops the page from the back stack.
     */
    @Override
    public void back() {
        onBackPressed();
    }

    @Override
    public void onTitleChanged(String phone) {
        tvPhone.setText(phone);
        this.phone = phone;
    }

    /**
     * Opens the new-phone page. A page calls it through this listener, and it also runs after a
     * successful face verification.
     */
    @Override
    public void onRefresh() {
        showModifyFragment(ModifyType.PhoneNew);
    }

    @Override
    public void onCancel() {
        onBackPressed();
    }

    /**
     * The positive button starts face verification; the negative one only closes the dialog.
     */
    public void showBindPhoneDialog() {
        DialogUtil.showDialog(KeepInformationNewActivity.this, "提示",
                "您未维护手机号码，请先到社保大厅维护手机号码或通过人脸认证。使用人脸认证？",
                "确定", "返回", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startFaceVerify();
                    }
                }, new DialogUtil.OnNegativeClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Asks the server for a verification id and url, using the app id and the logged-in person's
     * id number and name. It then starts the Alipay verify service, passing them as url and
     * certifyId.
     */
    public void startFaceVerify() {
        CommonApi.requestFaceVerifyInfo(KeepInformationNewActivity.this,
                getString(R.string.ALIPAY_APPID),
                UserLoginStore.getInstance().getIdcard(),
                UserLoginStore.getInstance().getName(), true, new SimpleDealListener() {
                    @Override
                    public void onError(String result) {
                        dialogAlert(result);
                    }

                    @Override
                    public void onSuccess(String data) {
                        AlipayInfoBean bean = JsonBean.fromJson(data, AlipayInfoBean.class);
                        String biz_no = bean.getBiz_no();
                        String url = bean.getUrl();
                        //启动人脸认证
                        JSONObject object = new JSONObject();
                        object.put("url", url);
                        object.put("certifyId", biz_no);
                        ServiceFactory.build().startService(KeepInformationNewActivity.this.context, object, new ICallback() {
                            @Override
                            public void onResponse(Map<String, String> response) {
                                // Only a resultStatus of "9000" counts as success and leads to the
                                // new-phone page; any other status just shows a failure toast.
                                if ("9000".equals(response.get("resultStatus"))) {
                                    //认证成功
                                    onRefresh();
                                } else {
                                    ToastUtils2.showShortToast("认证失败");
                                }
                            }
                        });
                    }
                });
    }
}
