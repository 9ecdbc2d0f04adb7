/*
 * Shows a person record loaded from the server and asks the user to capture a photo through an
 * external activity. It then saves the edited address and phone and moves the BankPresenter flow
 * forward. onCreateView binds the views and calls initViews, which gets the presenter and loads
 * the record. The collect button has two roles, switched by faceChecked: it launches capture until
 * onActivityResult records a code-1 result, and after that it calls submitInfo. personId is filled
 * by the load and sent by submitInfo. The toolbar's right text sends an abort through the same
 * presenter.
 */
package cn.com.solvovex.mhsc.models_binzhou.authentication.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

public class AuthenticationCollectFragment extends BankBaseFragment {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.tv_toolbar_right)
    TextView rightTv;
    @BindView(R.id.iv_back)
    ImageView backIv;
    @BindView(R.id.tv_tip)
    TextView tipTv;
    @BindView(R.id.bt_collect)
    Button collectBt;
    @BindView(R.id.tv_id)
    TextView idTv;
    @BindView(R.id.tv_name)
            TextView nameTv;
   @BindView(R.id.tv_sex)
    TextView sexTv;
    @BindView(R.id.tv_nation)
    TextView nationTv;
    @BindView(R.id.tv_birth)
    TextView birthTv;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.tv_code)
    TextView codeTv;
    @BindView(R.id.et_phone)
    EditText phoneEt;

    /**
     * Passed unchanged to the capture activity as the "cameraId" extra; nothing in this class
     * changes it.
     */
    private int cameraId = 1;
    /**
     * Changed only in onActivityResult. True means the last capture returned code 1, so the next
     * button press submits instead of capturing again.
     */
    private boolean faceChecked = false;
    private BankPresenter flow;
    /**
     * Filled from the loaded record's getRyid. submitInfo sends whatever value this holds when it
     * runs.
     */
    private String personId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View views = inflater.inflate(R.layout.fragment_authenticate_collect, container, false);
        // Must come before initViews, since initViews writes to the bound toolbar views straight
        // away.
        ButterKnife.bind(this, views);
        AutoUtils.autoSize(views);
        initViews();
        return views;
    }

    private void loadPersonInfo() {

        // Both branches parse the reply the same way. They differ only in which CommonApi query
        // they call, and the heZe flavor picks which one.
        if (Flavor.heZe.match()) {
            CommonApi.queryPersonInfoHeZe(activity, piid, true,new SimpleDealListener() {
                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    // The reply is parsed twice. The outer object's getData holds the record's
                    // JSON, which is parsed again into the object whose getters fill the views.
                    GsonUtils utilsT = gson.fromJson(data, GsonUtils.class);
                    GsonUtils utils = gson.fromJson(utilsT.getData(), GsonUtils.class);
                    personId = utils.getRyid();
                    idTv.setText(utils.getSfzhm());
                    nameTv.setText(utils.getXm());
                    sexTv.setText(utils.getXbmc());
                    nationTv.setText(utils.getMzmc());
                    birthTv.setText(utils.getCsrq());
                    codeTv.setText(utils.getYzbm());
                    // Address and phone go into editable fields, so the user can change them
                    // before submitInfo reads them back. The other values are shown in plain text
                    // views.
                    addressEt.setText(utils.getTxdz());
                    phoneEt.setText(utils.getLxrdh());

                }

                @Override
                public void onError(String msg) {
                    ToastUtils2.showShortToastInContext(activity,"");

                }
            });
        }else{
            CommonApi.queryPersonInfo(activity, piid, true,new SimpleDealListener() {
                @Override
                public void onSuccess(String data) {
                    Gson gson = new Gson();
                    GsonUtils utilsT = gson.fromJson(data, GsonUtils.class);
                    GsonUtils utils = gson.fromJson(utilsT.getData(), GsonUtils.class);
                    personId = utils.getRyid();
                    idTv.setText(utils.getSfzhm());
                    nameTv.setText(utils.getXm());
                    sexTv.setText(utils.getXbmc());
                    nationTv.setText(utils.getMzmc());
                    birthTv.setText(utils.getCsrq());
                    codeTv.setText(utils.getYzbm());
                    addressEt.setText(utils.getTxdz());
                    phoneEt.setText(utils.getLxrdh());

                }

                @Override
                public void onError(String msg) {
                    ToastUtils2.showShortToastInContext(activity,"");

                }
            });
        }

    }

    private void initViews() {
        titleTv.setText("");
        backIv.setVisibility(View.GONE);
        rightTv.setText("");
        rightTv.setVisibility(View.VISIBLE);
        flow = BankPresenter.getInstance(activity);
        loadPersonInfo();
    }

    private void submitInfo() {

        String address = addressEt.getText().toString().trim();
        String phone = phoneEt.getText().toString().trim();

        // Address is checked before phone. An empty value in either one stops with a toast before
        // any request is made.
        if (TextUtils.isEmpty(address)) {
            ToastUtils2.showShortToastInContext(activity, "请填写通讯地址！");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showShortToastInContext(activity, "");
            return;
        }

        // The flow advances with "gonext" only after the server accepts the contact update. On
        // error the server's message is shown and the flow stays on this step.
        CommonApi.updateContactInfo(activity, personId, phone, address, true, new SimpleDealListener() {
            @Override

            public void onSuccess(String data) {
                flow.sendAction(piid, tpid,"gonext");
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.showShortToastInContext(activity, msg);
            }
        });
    }


    //取消
    @OnClick(R.id.tv_toolbar_right)
    public void cancel() {
        // Sends "goabort" through the shared presenter without checking faceChecked, so cancel
        // works both before and after a capture.
        flow.sendAction(piid, tpid, "goabort");
    }


    @OnClick(R.id.bt_collect)
    public void collectPhoto() {
        // Example: the first press launches capture. After a code-1 result the next press submits.
        // After any other result the next press launches capture again.
        if (faceChecked) {
            submitInfo();
        } else {
            collectBt.setText("");
            // The button stays disabled until onActivityResult for request 100 enables it again,
            // so a second capture cannot be started while one is open.
            collectBt.setEnabled(false);
            // The capture screen is addressed only by its class-name string. If no such activity
            // is installed, startActivityForResult throws ActivityNotFoundException.
            ComponentName cn = new ComponentName(activity, "com.zenlerel.facelibrary.SGFaceActivity");
            Intent intent = new Intent();
            intent.setComponent(cn);
            intent.putExtra("cameraId", cameraId);
            startActivityForResult(intent, 100);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Results for any other request code are ignored. For request 100 the button is enabled
        // again whatever the outcome.
        if (requestCode == 100) {
            collectBt.setEnabled(true);
            // a cancelled capture may return no data
            int code = intent != null ? intent.getIntExtra("code", -1) : -1;
            // Only code 1 counts as success. A missing intent or a missing "code" extra gives -1
            // and takes the else branch.
            if (code == 1) {
                String sb = intent.getStringExtra("CropedFaceOut");

                faceChecked = true;
                collectBt.setText("");
                tipTv.setText("检测成功，点击下一步继续认证！");
                // Line breaks are removed from the returned string before it is stored through
                // AppPreferences.setPhotoString.
                AppPreferences.setPhotoString(sb.replaceAll("\n", ""));
            } else {
                // A failed capture resets faceChecked, so an earlier success is discarded and the
                // user has to capture again before submitting.
                faceChecked = false;
                collectBt.setText("");
                tipTv.setText("");
            }

        }
    }
}
