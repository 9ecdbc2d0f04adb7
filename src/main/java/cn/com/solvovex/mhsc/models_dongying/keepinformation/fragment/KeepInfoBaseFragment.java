/*
 * Provides a one-field edit screen that subclasses specialise by supplying the request key, label,
 * input type, whether a code is required and what to report on success. initView reads the old
 * value, phone, person id and modify type from the fragment arguments. A confirm click validates
 * the input, builds a parameter map and submits it; on success it calls listener.back() and then
 * the subclass's complete. A send click requests a code for getPhone(), keeps the returned id for
 * the next submit, and starts a per-second countdown on the send button, driven by a Timer that
 * onDestroyView cancels.
 */
package cn.com.solvovex.mhsc.models_dongying.keepinformation.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.keepinfo.listener.PageActionListener;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.activity.KeepInformationNewActivity;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.VerifyCodeDataBean;
import cn.com.solvovex.mhsc.models_dongying.keepinformation.bean.VerifyCodeOriginBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public abstract class KeepInfoBaseFragment extends AbstractFragment {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_label) TextView tvLabel;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.text_yzm)
    TextView textYzm;

    /**
     * Read and decremented only on the UI thread, inside the runOnUiThread block of each timer
     * tick.
     */
    private int countdown;
    /**
     * A cancelled Timer cannot schedule again, so cancelCountdown sets it to null and initView
     * creates a new one when the view is rebuilt.
     */
    private Timer timer = new Timer();
    private TimerTask countdownTask;

    /**
     * onConfirmClick sets this before submitting and subclasses read it in complete, so it holds
     * the trimmed text that was actually sent.
     */
    protected String inputValue;
    private String phone;
    /**
     * verifyId comes from the send-code response and verifyCode from verifyInput; each is sent as
     * null if its step never ran.
     */
    protected String verifyId;
    protected String verifyCode;
    protected String personId;
    private String modifyType;

    protected PageActionListener listener;

    private void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    protected String getPhone() {
        return phone;
    }

    public void setListener(PageActionListener listener) {
        this.listener = listener;
    }

    protected abstract String getFieldKey();

    protected abstract String getLabel();

    protected String getConfirmText() {
        return "确定";
    }

    protected String getTitleText() {
        return "修改" + getLabel();
    }

    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    /**
     * When this returns true, verifyInput must store verifyCode and return false to stop the
     * submit after showing its own message.
     */
    abstract boolean needsVerification();

    abstract boolean verifyInput();

    protected abstract void complete(PageActionListener listener);

    /**
     * Runs after the common keys are put into the map, so an entry added here replaces any common
     * entry with the same key.
     */
    protected void putExtraParams(HashMap<String, String> params) {
    }

    protected boolean isInputEnabled() {
        return true;
    }

    // Ticks once per second; the send button is re-enabled after 120 seconds
    public void startCountdown() {
        // Without a timer the view is gone, so there is no button to count down on.
        if (timer == null) {
            return;
        }
        // The first tick runs at once (delay 0) and shows 120秒. The tick at about 120 s shows 0秒,
        // and from about 121 s each tick re-enables the button. The task keeps running until it is
        // cancelled.
        countdown = 120;
        // Cancelling the previous task keeps a second send from leaving two tasks decrementing the
        // same counter.
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTask = new TimerTask() {

            @Override
            public void run() {
                // Timer threads must not touch views, so the button update is posted to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdown < 0) {
                            btnSend.setEnabled(true);
                            btnSend.setText("获取验证码");
                        } else {
                            btnSend.setEnabled(false);
                            btnSend.setText(countdown + "秒");
                        }
                        countdown--;
                    }
                });
            }
        };
        timer.schedule(countdownTask, 0, 1000);
    }

    @Override
    protected void initView(View view) {
        if (timer == null) {
            timer = new Timer();
        }
        // The arguments bundle must be present and must carry type, because onConfirmClick calls
        // equals on modifyType.
        Bundle bundle = getArguments();
        String oldValue = bundle.getString("oldValue");
        phone = bundle.getString("phone");
        personId = bundle.getString("ryid");
        modifyType = bundle.getString("type");

        tvTitle.setText(getTitleText());
        btnConfirm.setText(getConfirmText());

        String label = getLabel() + ":";
        tvLabel.setText(label);
        etInput.setEnabled(isInputEnabled());
        etInput.setInputType(getInputType());
        etInput.setText(oldValue);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_keep_info_base;
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        // Subclasses that need no code skip verifyInput, so yzm carries whatever verifyCode holds,
        // normally null.
        if (needsVerification()) {
            if (!verifyInput()) {
                return;
            }
        }

        inputValue = etInput.getText().toString().trim();
        // Input made only of whitespace trims to empty and is rejected here, so no request goes
        // out.
        if (inputValue.equals("")) {
            ToastUtils2.showShortToastInContext(activity,"请输入" + getLabel());
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(getFieldKey(), inputValue);
        params.put("yzm", verifyCode);
        params.put("id", verifyId);
        params.put("ryid", personId);
        putExtraParams(params);

        // Only the CorrespondenceAddress type takes the phone-bearing endpoint, with the argument
        // phone added as sjhm; every other type uses submitInfo.
        if (modifyType.equals(KeepInformationNewActivity.ModifyType.CorrespondenceAddress.name())) {
            params.put("sjhm", phone);
            CommonApi.submitWithPhone(activity, true, params, new SimpleDealListener() {
                @Override
                public void onError(String errorMsg) {
                    activity.dialogAlert(errorMsg);
                }

                @Override
                public void onSuccess(String result) {
                    // back() runs before complete. If no listener has been set, nothing is
                    // reported, although the change was already submitted.
                    if (listener != null) {
                        listener.back();
                        complete(listener);
                    }
                }
            });
        } else {
            CommonApi.submitInfo(activity, params, true, new SimpleDealListener() {
                @Override
                public void onError(String errorMsg) {
                    activity.dialogAlert(errorMsg);
                }

                @Override
                public void onSuccess(String result) {
                    if (listener != null) {
                        listener.back();
                        complete(listener);
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @OnClick(R.id.btn_send)
    public void onSendClick() {
        String phone = getPhone();
        // An empty phone stops the send here. PhoneModifyFragment's getPhone reads the input box,
        // so on that screen the typed new number is what gets checked.
        if (phone.equals("")) {
            ToastUtils2.showShortToastInContext(activity,"请输入手机号码");
            return;
        }
        CommonApi.sendVerifyCode(activity, phone, true, new SimpleDealListener() {
            @Override
            public void onError(String errorMsg) {
                activity.dialogAlert(errorMsg);
            }

            @Override
            public void onSuccess(String result) {
                // The response is decoded twice: the outer bean's data string is itself JSON that
                // holds the id later sent as id.
                VerifyCodeOriginBean verifyCodeOriginBean = JsonBean.fromJson(result, VerifyCodeOriginBean.class);
                VerifyCodeDataBean verifyCode = JsonBean.fromJson(verifyCodeOriginBean.getData(), VerifyCodeDataBean.class);
                verifyId = verifyCode.getId();
                startCountdown();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views are released, so no later tick writes to the send
        // button.
        cancelCountdown();
        super.onDestroyView();
    }
}
