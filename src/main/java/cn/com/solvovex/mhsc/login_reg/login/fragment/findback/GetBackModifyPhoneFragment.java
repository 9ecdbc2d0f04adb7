/*
 * Runs the step that binds a new phone number: the user types a number, asks for an SMS code, then
 * submits that code. onBtnSendClick checks the number and posts it with the device identifier. On
 * success it starts a countdown and keeps the id returned in the response data. The countdown
 * thread reports through the handler, which relabels the send button on each tick and restores it
 * when the countdown finishes. submitVerifyCode needs that id and the phone from an earlier send;
 * once the server accepts the code, sendBindRequest binds the phone under processId.
 * attachedFragment is set in onCreate and cleared in onDestroyView, so countdown messages that
 * arrive after the view is gone leave the button alone.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.findback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.countdown.CountdownThread;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 绑定新手机号：发送短信验证码并校验
 */

public class GetBackModifyPhoneFragment extends LoginBaseFragment {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.iv_cancle)
    TextView tvCancel;


    /**
     * Serves as the liveness flag for the bound views. It is null before onCreate and after
     * onDestroyView, and the button-updating methods return early while it is null.
     */
    private Fragment attachedFragment;
    /**
     * Static, so every instance shares one reference. Each successful send replaces it with a
     * fresh thread that posts to that instance's handler.
     */
    public static CountdownThread timer = null;

    /**
     * Read from the field on every Send click, even one that then fails validation.
     * submitVerifyCode rechecks it against phoneRegex for that reason.
     */
    private String phone;
    /**
     * Holds the "id" from the data of a successful send response. It stays null until a send
     * succeeds, and submitVerifyCode does nothing but show a toast while it is null.
     */
    private String userId;

    // 21: countdown tick (arg1 = seconds left), 20: countdown finished
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages come from the CountdownThread given this handler in startCountDown. arg1 is
            // an int, widened to long for updateCountDown.
            switch (msg.what) {
                case 21:
                    updateCountDown(msg.arg1);
                    break;
                case 20:
                    resetSendButton();
                default:
                    break;
            }
        }
    };

    /**
     * Returns the button to its clickable idle label and colours. It is called when the countdown
     * finishes and on every send error, failure or cancel.
     */
    private void resetSendButton() {
        if (attachedFragment == null) {
            return;
        }
        btnSend.setClickable(true);
        btnSend.setText(getResources().getString(R.string.btn_sendnoteone));
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_pressed);
        btnSend.setTextColor(getResources().getColor(R.color.colorAccent));
    }

    /**
     * Points the shared static timer at a new thread that reports to this fragment's handler, then
     * starts it.
     */
    private void startCountDown() {
        timer = new CountdownThread();
        timer.setHandler(handler);
        timer.start();
    }

    /**
     * Locks the button and shows the remaining time. For example, sec 42 shows the btn_sendnote
     * text followed by "42s".
     */
    private void updateCountDown(long sec) {
        if (attachedFragment == null) {
            return;
        }
        btnSend.setClickable(false);
        btnSend.setText(getResources().getString(R.string.btn_sendnote) + sec + "s");
        btnSend.setBackgroundResource(R.drawable.btn_nextstep_normal);
        btnSend.setTextColor(getResources().getColor(R.color.thingray));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any countdown message arrives, or updateCountDown and resetSendButton
        // would return without touching the button.
        this.attachedFragment = this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound immediately after inflation, because initTitle uses tvTitle and
        // tvCancel.
        View view = inflater.inflate(R.layout.fragment_reg_get_sms_by_phone, container, false);
        ButterKnife.bind(this, view);
        initTitle(view);

        return view;
    }

    private void initTitle(View view) {
        tvTitle.setText("绑定新手机号");
        tvCancel.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClick() {
        phone = etPhone.getText().toString();
        // An empty number, or one that does not match phoneRegex, only shows a toast. The button
        // stays clickable and no request is sent.
        if (StringUtils2.isEmptyOrNull(phone) || !phone.matches(BaseApplication.phoneRegex)) {
            ToastUtils2.forActivity(activity).showShort("请输入正确的手机号码");
            return;
        }
        // Disabled before the request to block repeat sends. A failed or cancelled send, or the
        // countdown's finish message, makes it clickable again.
        btnSend.setClickable(false);
        Map<String, String> params = new HashMap<>();

        // The device identifier is sent as "uniqueid", and yzmSmsType as "fwbh".
        String uniqueid = SystemUtils.getImei();
        params.put("cellphone", phone);
        params.put("uniqueid", uniqueid);// 手机唯一标识
        params.put("fwbh", BaseApplication.yzmSmsType);// 服务编号

        String url = BaseApplication.sendYzmSmsUrl;

        // On reply, errorCode "0" starts the countdown and then reads data.id. Any other code
        // shows the server's errorText and restores the button. If data holds no "id", the catch
        // restores the button and shows net_error while the countdown already started keeps
        // running.
        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onResponse2(String str) {
                dismissLoading();
                try {
                    Response response = new Gson().fromJson(str, Response.class);
                    // A missing errorCode counts as a failure, not a success.
                    if (response.getErrorCode() != null && response.getErrorCode().equals("0")) {
                        startCountDown();
                        JSONObject object = new JSONObject(response.getData());
                        userId = object.getString("id");
                    } else {
                        resetSendButton();
                        Toast.makeText(activity, response.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e1) {
                    resetSendButton();
                    Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                dismissLoading();
                resetSendButton();
                Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
                dismissLoading();
            }

            @Override
            public void onCancel() {
                resetSendButton();
            }
        });
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClick() {
        submitVerifyCode();
    }

    @OnClick(R.id.iv_cancle)
    public void onCancelClick() {
        goAbort();
    }

    /**
     * Also reached through onBtnNextClick. The check below passes only after a successful send,
     * because userId is null before one.
     */
    public void submitVerifyCode() {
        String yzm = etSmsCode.getText().toString();

        // Needs a valid phone and id from an earlier successful send and a non-empty code.
        // Otherwise a toast asks for both.
        if (phone != null && !StringUtils2.isEmptyOrNull(phone) && phone.matches(BaseApplication.phoneRegex)
                && userId != null && !StringUtils2.isEmptyOrNull(yzm)) {
            Map<String, String> params = new HashMap<>();
            params.put("id", userId);
            params.put("yzm", yzm);
            // The loading indicator shown here is dismissed in the reply, failure and complete
            // callbacks.
            showLoading("数据加载中....");
            HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, true, BaseApplication.checkYzmUrl, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onResponse2(String str) {
                    dismissLoading();
                    try {
                        Gson gson = new Gson();
                        Response response = gson.fromJson(str, Response.class);
                        // Gson returns null for an empty reply body, so that case shows "数据异常"
                        // instead of failing on getErrorText.
                        if (response == null) {
                            if (activity != null) {
                                Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        String errorText = response.getErrorText();
                        String errorCode = response.getErrorCode();
                        // Only code "0" moves on to binding. Any other code shows the server's
                        // errorText and leaves the user on this screen to retry.
                        if (errorCode != null && "0".equals(errorCode)) {
                            sendBindRequest();
                        } else {
                            if (activity != null) {
                                Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (activity != null) {
                            Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onFailure(Call call, Exception e, int id) {
                    dismissLoading();
                    // The toast is posted to the handler, so it runs on the thread whose looper
                    // the handler was created with.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            if (activity != null) {
                                Toast.makeText(activity, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onComplete() {
                    dismissLoading();
                }
            });
        } else {
            if (activity != null) {
                Toast.makeText(activity, "请填写验证码和手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Binds the phone from the last Send click to processId. Success advances through goNext2; an
     * error shows the server message in the activity's dialog.
     */
    private void sendBindRequest() {
        CommonApi.bindNewPhone(activity, processId, phone, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String message) {
                goNext2();
            }

            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that countdown ticks from here on skip the views being released.
        attachedFragment = null;
        super.onDestroyView();
    }

}
