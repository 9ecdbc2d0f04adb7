/*
 * Runs the yearly eligibility check for the person whose id and name arrive as intent extras. Once
 * camera and storage permissions are granted, the user picks one of three methods in a radio
 * group. The rb_ecard path goes through EcardSignManager, and after face validation
 * saveCertification posts the result with certType "0". The cer_zfb path sets certType to "1" and
 * hands id and name to IdentifyActivity. The cer_wx path gets a URL from the server, opens it in
 * WebViewActivity, and onActivityResult saves the outcome with the stored orderNo.
 */
package cn.com.solvovex.mhsc.models_jining.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonUtils;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.identify.activity.IdentifyActivity;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;
import cn.com.solvovex.mhsc.models_jining.bean.WechatResponseBean;
import cn.com.solvovex.mhsc.utils.ecard_face_validate.EcardSignManager;
import cn.com.solvovex.mhsc.utils.ToastUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import android.os.Build;

import java.util.HashMap;

public class JiningCertificationActivity extends BaseActivity {
    @BindView(R.id.btn_start)
    Button btn_start;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.rg_way)
    RadioGroup rg_way;

    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.ll_success)
    View ll_success;

    /**
     * The default is "0", the same value the e-card branch sets explicitly.
     */
    String certType = "0";
    String orderNo;

    /**
     * The builder is created on first need in requestPermissions and then reused. dialog keeps the
     * most recently shown dialog so it can be dismissed later.
     */
    private AlertDialog.Builder dialogBuilder = null;
    private AlertDialog dialog;


    private void initView() {
        labelToolbarCenter.setText("资格认证");
        // Both extras are read once, when the listener is set up, and captured by the click
        // handler for this activity's lifetime.
        final String id = getIntent().getStringExtra("id");
        final String name = getIntent().getStringExtra("name");
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RxPermissions emits one combined Boolean, which is true only when both
                // permissions are granted. On refusal, only a toast is shown.
                new RxPermissions(context).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (!granted) {
                            ToastUtils.show("请在设置中开启权限");
                        } else {
                            Intent intent;
                            // If no radio button is checked, the id is -1, which matches no case,
                            // so the click does nothing.
                            switch (rg_way.getCheckedRadioButtonId()) {
                                case R.id.cer_wx:
                                    // The extra permission request runs only on Android 6.0 and
                                    // newer. The WeChat request below starts straight away without
                                    // waiting for the user's answer.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions();
                                    }
                                    startWechatCertification(id, name);
                                    break;
                                case R.id.rb_ecard:
                                    // certType is read only by saveCertification, the e-card save
                                    // step. The WeChat branch leaves it unchanged.
                                    certType = "0";
                                    startEcardValidate(id, name);
                                    break;
                                case R.id.cer_zfb:
                                    certType = "1";
                                    intent = new Intent(JiningCertificationActivity.this, IdentifyActivity.class);
                                    intent.putExtra("idCard", id);
                                    intent.putExtra("name", name);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Acts only when at least one of camera, microphone, storage-read or phone-state access is
     * missing. If none of them needs a rationale, the system prompt is shown directly. Otherwise
     * an explanation dialog comes first: its positive button asks again, and its negative button
     * closes the screen.
     */
    final void requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                // Request code 12 links the answer to onRequestPermissionsResult, and the order of
                // this array fixes which grantResults index belongs to which permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE}, 12);

            } else {
                if (null == dialogBuilder) {
                    dialogBuilder = new AlertDialog.Builder(this);
                }
                // The same builder is reused on every call, so title, message and both buttons are
                // set again each time before it is shown.
                dialogBuilder.setTitle("温馨提示")
                        .setMessage("完成微信刷脸需要相应权限")
                        .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(JiningCertificationActivity.this, new String[]{Manifest.permission.CAMERA,
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE}, 12);
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                if (!isFinishing()) {
                                    finish();
                                }
                            }
                        });
                // The shown dialog is kept so dismissDialogAndFinish can close it if a permission
                // is denied later.
                dialog = dialogBuilder.show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The indexes follow the request array: 0 is camera, 1 microphone, 2 storage read and 3
        // phone state. A denial at any of them dismisses the prompt and closes the screen. If all
        // four are granted, nothing more happens, because the WeChat request was already started.
        if (requestCode == 12 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 您已添加相机权限
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        if (grantResults[3] == PackageManager.PERMISSION_GRANTED) { // 您已添加读取设备权限
                        } else {
                            dismissDialogAndFinish();
                        }
                    } else {
                        dismissDialogAndFinish();
                    }
                } else {
                    dismissDialogAndFinish();
                }
            } else {
                dismissDialogAndFinish();
            }
        }
    }

    /**
     * Clearing dialog after dismissing it makes a later call skip the dismiss and only finish. The
     * isFinishing check avoids calling finish on a screen that is already closing.
     */
    private void dismissDialogAndFinish() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Switches to the success panel and shows a toast before the network call. It then posts sfzhm
     * and certType through CommonApi.submitCertification. On success the screen closes, and on
     * error an alert is shown while the success panel stays visible.
     */
    final void saveCertification(String id) {
        ll_top.setVisibility(View.GONE);
        ll_success.setVisibility(View.VISIBLE);
        ToastUtils.show("您已完成本年度认证,正在保存结果");
        HashMap<String, String> map = new HashMap<>();
        map.put("sfzhm", id);
        map.put("type", certType);

        CommonApi.submitCertification(context, true, map, new SimpleDealListener() {
            @Override
            public void onSuccess(String errorCodeMsg) {
                ToastUtils.show("保存成功");
                finish();
            }

            @Override
            public void onError(String errorCodeMsg) {
                dialogAlert(errorCodeMsg);
            }
        });
    }

    final void startEcardValidate(final String id, final String name) {
        // The status check reports through three callbacks. A login success is ignored, a
        // completed sign-up shows an alert that restarts this check, and a passed face check saves
        // the result.
        EcardSignManager.getInstance().checkEcardSignStatus(context, id, name, "", new EcardSignManager.SignCallback() {
            @Override
            public void onLoginSuccess(String alias, String encryptText) {

            }

            @Override
            public void onSignUpdated() {
                dialogAlert("社保卡签发完成，请继续前往资格认证", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Pressing the alert's positive button reruns the whole status check with
                        // the same id and name.
                        startEcardValidate(id, name);
                    }
                });
            }

            @Override
            public void onFaceValidateSuccess() {
                saveCertification(id);
            }
        });
    }

    /**
     * 微信刷脸接口
     */
    final void startWechatCertification(final String id, String name) {


        // Only errorcode "0" opens the web page, and other codes return without a message. Request
        // failures reach onError and are shown as an alert.
        CommonApi.requestWechatCertification(context, id, name, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {

                WechatResponseBean bean = JsonUtils.fromJson(result, WechatResponseBean.class);
                String errorcode = bean.getErrorcode();
                if (errorcode != null && errorcode.equals("0")) {
                    String url = bean.getUrl();
                    // orderNo is kept in a field because onActivityResult needs it to save the
                    // result after the web page returns.
                    orderNo = bean.getOrderNo();

                    Intent intent = new Intent(JiningCertificationActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("sfzhm", id);
                    intent.putExtra("title", "微信认证");
                    intent.putExtra("needTitle", true);
                    // The page is started with request code 9999, and onActivityResult compares
                    // the result code against the same number.
                    startActivityForResult(intent, 9999);
                }
            }

            @Override
            public void onError(String errorCodeMsg) {
                dialogAlert(errorCodeMsg);
            }
        });


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 9999 counts as a finished WeChat check. A cancelled page or any
        // other code shows the failure toast instead.
        if (resultCode == 9999) {
            ll_top.setVisibility(View.GONE);
            ll_success.setVisibility(View.VISIBLE);
            ToastUtils.show("您已完成本年度认证,正在保存结果");
            // The id is read again from the launching intent, the same extra that initView
            // captured.
            final String id = getIntent().getStringExtra("id");
            // The current build flavor's city id is sent with the id and orderNo when saving.
            String cityId = Flavor.current().getCityId();

            CommonApi.saveCertificationResult(context, id, orderNo, cityId, false, new SimpleDealListener() {
                @Override
                public void onSuccess(String errorCodeMsg) {
                    ToastUtils.show("保存成功");
                    finish();
                }

                @Override
                public void onError(String errorCodeMsg) {
                    dialogAlert(errorCodeMsg);
                }
            });
        } else {
            ToastUtils.show("资格认证失败，请重试！");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_jining);
        ButterKnife.bind(this);
        // initView must follow ButterKnife.bind because it sets text and listeners on the bound
        // views.
        initView();
    }
}
