/*
 * Shows a service hotline fetched with queryHotline("fwdh") and dials it once the CALL_PHONE
 * permission is granted. The call icon starts hidden and is shown only when the response has a
 * non-empty number. Error, cancel and parse-failure paths hide it and put a message in the
 * description. For the weiHai flavor a second number row and icon are shown; that icon dials a
 * fixed number. phoneNumber is shared between the response callback and the click handler.
 */
package cn.com.solvovex.mhsc.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.api2.HotlineApi;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.solvovex.framework.util.DataObject;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 类描述 : 服务电话
 */
public class CustomerServicePhoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.txt_phone_number)
    TextView txtPhoneNumber;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.txt_socialphone_number)
    TextView txtSocialPhoneNumber;
    @BindView(R.id.iv_socialphone)
    ImageView ivSocialPhone;
    /**
     * Overwritten with the "tellnum" field on every successful response, even an empty one. It is
     * read when the call icon is tapped.
     */
    String phoneNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service_phone);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("服务电话");
        // Hidden at start so no call can be placed before a number has arrived.
        ivPhone.setVisibility(View.GONE);
        ivPhone.setOnClickListener(this);
        // Only this flavor shows the second row and gives its icon a click listener.
        if (Flavor.weiHai.match()) {
            txtSocialPhoneNumber.setVisibility(View.VISIBLE);
            ivSocialPhone.setVisibility(View.VISIBLE);
            ivSocialPhone.setOnClickListener(this);
        }
        loadServicePhone();
    }


    private void loadServicePhone() {
        HotlineApi.getInstance(this).queryHotline("fwdh", new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response response) {
                // The null check covers a response that arrives after the bindings were cleared,
                // when the bound fields are null.
                if (txtDesc != null) {
                    txtDesc.setText("获取电话号码失败");
                    ivPhone.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response response, String jobj) {
                try {
                    DataObject dataObject = DataObject.parseJSON(jobj);
                    String desc = dataObject.getString("tsxx");
                    phoneNumber = dataObject.getString("tellnum");
                    // Needs both a non-empty number and live views before it shows the number and
                    // the call icon.
                    if (!StringUtils2.isEmptyOrNull(phoneNumber) && txtDesc != null) {
                        ivPhone.setVisibility(View.VISIBLE);
                        // Turns the two-character sequences backslash-r and backslash-n sent in
                        // the text into real line breaks. For example, "a\nb" received literally
                        // is shown on two lines.
                        txtDesc.setText(desc.replace("\\r", "\r").replace("\\n", "\n"));
                        txtPhoneNumber.setText(phoneNumber);
                    } else {
                        if (txtDesc != null) {
                            txtDesc.setText("获取电话号码失败");
                            ivPhone.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    // This covers a failed parse and a missing description, which makes replace
                    // throw. The call icon stays hidden.
                    ex.printStackTrace();
                    if (txtDesc != null) {
                        txtDesc.setText("获取电话号码失败");
                        ivPhone.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancel() {
                if (txtDesc != null) {
                    // Cancelling gets its own message asking the user to leave the page.
                    txtDesc.setText("您已取消当前操作,请退出当前页面");
                    ivPhone.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_phone:
                // The permission result arrives later through the Consumer. ACTION_CALL dials at
                // once and needs this permission, so a denial only shows a toast. The number used
                // is whatever phoneNumber holds when the result arrives.
                RxPermissions rxPermissions = new RxPermissions(context);
                rxPermissions
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // 已授权，开始拨打电话
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phoneNumber);
                                    intent.setData(data);
                                    startActivity(intent);
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启电话权限");
                                }
                            }
                        });
                break;
            case R.id.iv_socialphone:
                // Same permission flow as the main icon, but it dials the fixed number written in
                // the URI.
                RxPermissions rxPermissions2 = new RxPermissions(context);
                rxPermissions2
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // 已授权，开始拨打电话
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + 12333);
                                    intent.setData(data);
                                    startActivity(intent);
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启电话权限");
                                }
                            }
                        });
                break;
        }
    }
}
