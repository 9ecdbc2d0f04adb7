/*
 * Loads the holder's card record, shows it, and then leads the user through activation. onCreate
 * binds the views and calls initViews, which hides every action control and starts querySiInfo.
 * querySiInfo picks an endpoint by flavor, fills the fields from the reply, and then shows either
 * the SMS controls or the commit button. Clicks go through onClick. sendCheckNumber stores lossId
 * and starts the shared countdown, and commitLossWithCode submits the card number, code and
 * lossId, or takes the direct path. Success in either submit path closes the screen.
 */
package cn.com.solvovex.mhsc.models_dongying.active_card.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.modules.activecard.api.CardActiveApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.regex.Pattern;

/**
 * Shows the holder's card details and activates the card. Only status "A" cards can go on. In
 * ziBo, ziBoMedical, yingKou, heZe, liaoCheng and jiNan the card is submitted directly. Every other flavor
 * first sends an SMS code to the reserved phone number.
 */
public class ActiveCardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Prefix for every Logger2 call in this class, including those made from the timer.
     */
    private static final String TAG = "Debug_" + ActiveCardActivity.class.getSimpleName();
    /**
     * Set by querySiInfo: it holds "sjhm" for SMS flavors and is empty for direct flavors.
     * sendCheckNumber reads it as the SMS target.
     */
    private String phoneNumber;
    /**
     * Set from "kh" in querySiInfo and later sent to activateCard, so activation needs a
     * successful query first.
     */
    private String siCardNumber;
    /**
     * Copied from checkNumberEt only when the user submits.
     */
    private String checkCode;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    // si personal info
    // 参保人姓名
    @BindView(R.id.txt_card_owner)
    TextView cardOwnerTv;
    // 身份证号码
    @BindView(R.id.txt_id_card_number)
    TextView idCardNumberTv;
    // 个人社保号
    @BindView(R.id.txt_si_card_number)
    TextView siCardNumberTv;
    // 社保卡状态
    @BindView(R.id.txt_card_status)
    TextView cardStatusTv;
    // 卡片类型
    @BindView(R.id.txt_card_type)
    TextView cardTypeTv;
    // 预留手机号码
    @BindView(R.id.tv_phone_number)
    TextView phoneNumberTt;
    // 验证码
    @BindView(R.id.txt_check_number)
    EditText checkNumberEt;

    // 获取验证码按钮
    @BindView(R.id.btn_send_check_number)
    Button sendCheckNumberBtn;
    // 激活提交
    @BindView(R.id.btn_commit_loss)
    Button btnCommitLossBtn;
    // 获取验证码的手机号码输入layout
    @BindView(R.id.layout_phone)
    LinearLayout phoneCheckLayout;

    // 余额
    @BindView(R.id.ll_ye) LinearLayout llYe;
    @BindView(R.id.txt_ye) TextView tvYe;

    /**
     * The "id" parsed from a successful sendSmsCode reply and passed to activateCard. It stays
     * null until a send succeeds and its reply parses.
     */
    private String lossId;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which resolves the ids against it.
        setContentView(R.layout.activity_dongying_lost_card_report);

        // Binding must come before initViews because initViews touches bound views. The generated
        // binder fails if any required id is absent from the layout.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        titleTv.setText("社保卡激活");

        sendCheckNumberBtn.setOnClickListener(this);
        btnCommitLossBtn.setOnClickListener(this);
        // All action controls start hidden, so nothing can be sent until querySiInfo has parsed
        // the card and passed the status check.
        phoneCheckLayout.setVisibility(View.GONE);
        sendCheckNumberBtn.setVisibility(View.GONE);
        btnCommitLossBtn.setVisibility(View.GONE);

        // Only ziBo shows the balance row, although tvYe is filled for every direct flavor.
        if (Flavor.ziBo.match()) {
            llYe.setVisibility(View.VISIBLE);
        }

        // The query is asynchronous, and the views are filled only in its callback.
        querySiInfo();

    }

    private void commitLossWithCode() {

        // This flavor list must match the switch and the visibility check in querySiInfo, or a
        // flavor would show one path and submit through the other.
        if (Flavor.ziBo.match()
                || Flavor.ziBoMedical.match()
                || Flavor.yingKou.match()
                || Flavor.heZe.match()
                || Flavor.liaoCheng.match()
                || Flavor.jiNan.match()) { // 这些地区无需验证码
            commitLossDirect();
            return;
        }

        checkCode = checkNumberEt.getText().toString();
        // An empty field shows a toast and sends nothing, so a code is required on this path.
        if (StringUtils2.isEmptyOrNull(checkCode)) {
            Toast.makeText(ActiveCardActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // lossId is whatever the last successful send stored. onError only logs, so the user gets
        // no message here on failure.
        CardActiveApi.newInstance(this).activateCard(siCardNumber,checkCode,lossId, new ResponseHandler.ResponseCallback() {
            @Override public void onError(Response response) {
                Logger2.debug(TAG, "社保卡激活失败 " + response);
            }

            @Override public void onSuccess(Response response, String data) {
                Logger2.debug(TAG, "CommitLoss--onSuccess:" + data);
                Toast.makeText(ActiveCardActivity.this, "您的社保卡已成功激活", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override public void onCancel() {

            }
        });
    }

    private void commitLossDirect() {
        // The direct path sends no card number, code or lossId, only the callback.
        CardActiveApi.newInstance(this).CommitLossZb(new ResponseHandler.ResponseCallback() {
            @Override public void onError(Response response) {
                Logger2.debug(TAG, "社保卡激活失败 " + response);
            }

            @Override public void onSuccess(Response response, String data) {
                Logger2.debug(TAG, "CommitLoss--onSuccess:" + data);
                Toast.makeText(ActiveCardActivity.this, "您的社保卡已成功激活", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override public void onCancel() {

            }
        });
    }

    private void querySiInfo() {
        // Later checks override earlier ones. For example, taiAn uses getCardWjh, dongYing uses
        // checkCardActive, and every other flavor keeps getCard.
        String url = BaseApplication.secureApiRoot + "businessQuery/getCard";
        if (Flavor.taiAn.match() || Flavor.taiAnMedical.match() ||Flavor.heZe.match() || Flavor.jiNan.match()) {
            url = BaseApplication.secureApiRoot + "businessQuery/getCardWjh";
        }
        if (Flavor.dongYing.match()) {
            url = BaseApplication.secureApiRoot + "businessQuery/checkCardActive";
        }
        // The regex is anchored at the end, so only the default getCard URL matches. getCardWjh
        // and checkCardActive do not. The result decides how "ye" is read below.
        final boolean isGetCardUrl = Pattern.matches(".*getCard$", url);
        CardActiveApi.newInstance(this).postForm(url, new ResponseHandler.ResponseCallback() {
            @Override public void onError(Response response) {
                Logger2.debug(TAG, "querySiInfo--onError:" + response);
            }

            @Override public void onSuccess(Response response, String data) {
                Logger2.debug(TAG, "querySiInfo--onSuccess:" + data);

                DataObject da;
                String cardStatusName;
                String cardStatus;
                String cardType;
                String siName;
                String idCardNumber;
                String ye = "";
                try {
                    // The payload is a JSON string stored under "data", so it is parsed twice. Any
                    // AppException skips the status check and leaves every action control hidden.
                    da = DataObject.parseJSON(data);
                    da = DataObject.parseJSON(da.getString("data"));
                    cardStatusName = da.getString("kztmc");// 社保卡状态
                    siCardNumber = da.getString("kh");// 个人社保号
                    idCardNumber = da.getString("sfzhm");// 身份证号码
                    siName = da.getString("xm");// 姓名
                    cardType = da.getString("kplxmc");// 制卡类型
                    cardStatus = da.getString("kzt");// 卡状态
                    // Direct flavors read "ye" and leave the phone empty. All others read "sjhm"
                    // and leave ye as "".
                    switch (Flavor.current()) {
                        case ziBo:
                        case ziBoMedical:
                        case yingKou:
                        case heZe:
                        case jiNan:
                        case liaoCheng:
                            phoneNumber = "";// 预留手机号码
                            if (isGetCardUrl) {
                                // On getCard "ye" is read as an int, so a value of 12 becomes
                                // "12". Other URLs read it as a string.
                                ye = String.valueOf(da.getInt("ye"));
                            } else {
                                ye = da.getString("ye");
                            }
                            break;
                        default:
                            phoneNumber = da.getString("sjhm");// 预留手机号码
                            break;
                    }

                    // A missing key shows as an empty field rather than "null".
                    cardOwnerTv.setText(siName == null ? "" : siName);
                    idCardNumberTv.setText(idCardNumber == null ? "" : idCardNumber);
                    siCardNumberTv.setText(siCardNumber == null ? "" : siCardNumber);
                    cardStatusTv.setText(cardStatusName == null ? "" : cardStatusName);
                    cardTypeTv.setText(cardType == null ? "" : cardType);
                    phoneNumberTt.setText(phoneNumber == null ? "" : phoneNumber);
                    tvYe.setText(ye == null ? "" : ye);
                    Logger2.debug(TAG, "querySiInfo:xm---" + cardStatus);
                } catch (AppException e) {
                    Logger2.error(TAG, "数据解析有误", e);
                    ToastUtils2.forActivity(ActiveCardActivity.this).showShort("数据解析错误");
                    return;
                }

                // 只有状态为 A 的卡可以激活
                if (!"A".equals(cardStatus)) {
                    Toast.makeText(ActiveCardActivity.this, "您的社保卡不是待激活状态", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!Flavor.ziBo.match()
                        && !Flavor.ziBoMedical.match()
                        && !Flavor.yingKou.match()
                        && !Flavor.heZe.match()
                        && !Flavor.liaoCheng.match()
                        && !Flavor.jiNan.match()) { // 需要短信验证码的地区
                    phoneCheckLayout.setVisibility(View.VISIBLE);
                    sendCheckNumberBtn.setVisibility(View.VISIBLE);
                    // The timer field is static and may still be running from an earlier instance
                    // whose ticks update that instance's button. It is replaced by a timer for the
                    // remaining time, so a secondsLeft of 45 gives a 45000 ms countdown on this
                    // screen's button.
                    if (sendCodeTimer != null) {
                        sendCodeTimer.cancel();
                        sendCodeTimer = new SendCodeTimer(sendCodeTimer.secondsLeft * 1000, 1000);
                        sendCodeTimer.start();
                    }
                } else {
                    btnCommitLossBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onCancel() {

            }
        });
    }

    /**
     * Static, so a countdown outlives the activity. null means no countdown is running, and
     * onFinish resets it to null.
     */
    private static SendCodeTimer sendCodeTimer;

    /**
     * An inner class, so each tick and the finish update the button of the instance that created
     * it.
     */
    private class SendCodeTimer extends CountDownTimer {

        /**
         * Refreshed on each tick so a new instance can resume the countdown from this value.
         */
        int secondsLeft;

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override public void onFinish() {
            if (sendCheckNumberBtn != null) {
                sendCheckNumberBtn.setText("重新获取");
                // Re-enables sending when the countdown ends. During the countdown onTick keeps
                // the button disabled.
                sendCheckNumberBtn.setClickable(true);
                ActiveCardActivity.sendCodeTimer = null;
            }
        }

        @Override public void onTick(long millisUntilFinished) {
            if (sendCheckNumberBtn != null) {
                sendCheckNumberBtn.setClickable(false);
                // Whole seconds are truncated, so 119500 ms shows as "119S".
                String msg = String.valueOf(millisUntilFinished / 1000) + "S";
                sendCheckNumberBtn.setText(msg);
            }

            // Stored outside the null check, so the remaining time stays current even when the
            // button is gone.
            secondsLeft = (int) (millisUntilFinished / 1000);
            Logger2.debug(TAG, String.valueOf(secondsLeft));
        }
    }

    // 防止用户多次点击
    private void sendCheckNumber() {
        String imei = SystemUtils.getImei();
        String phoneNumber = this.phoneNumber;
        String sendSmsType = BaseApplication.yzmSmsType;
        // Disabled until the reply arrives. onError and onCancel re-enable it, while onSuccess
        // leaves it to the countdown.
        sendCheckNumberBtn.setClickable(false);

        // The two branches differ only in the fourth argument: "2" for taiAn and "1" for every
        // other flavor.
        if (Flavor.taiAn.match()) { // 泰安社保单独处理
            CardActiveApi.newInstance(this).sendSmsCode(phoneNumber, imei, sendSmsType, "2", new ResponseHandler.ResponseCallback() {
                @Override public void onError(Response response) {
                    Logger2.debug(TAG, "sendCheckNumber--onError:" + response);
                    // A failed send hides the commit button. INVISIBLE keeps its space in the
                    // layout.
                    btnCommitLossBtn.setVisibility(View.INVISIBLE);
                    sendCheckNumberBtn.setClickable(true);
                }

                @Override public void onSuccess(Response response, String data) {
                    Logger2.debug(TAG, "sendCheckNumber--onSuccess:" + data);
                    ToastUtils2.forActivity(ActiveCardActivity.this).showShort("您的验证码发送成功，请注意查收短信");
                    DataObject da;
                    try {
                        da = DataObject.parseJSON(data);
                        // The reply nests its payload as a JSON string under "data", just like the
                        // card query.
                        da = DataObject.parseJSON(da.getString("data"));
                        // 验证码id,激活时用到
                        lossId = da.getString("id");
                    } catch (AppException e) {
                        Logger2.error(TAG, "数据解析异常", e);
                        ToastUtils2.forActivity(ActiveCardActivity.this).showShort("数据解析异常");
                    }

                    // A countdown that is already running is kept rather than restarted at 120
                    // seconds.
                    if (sendCodeTimer == null) {
                        sendCodeTimer = new SendCodeTimer(1000 * 120, 1000);
                        sendCodeTimer.start();
                    }

                    // The commit button is shown even if the id failed to parse, in which case
                    // lossId keeps its earlier value.
                    btnCommitLossBtn.setVisibility(View.VISIBLE);
                }

                @Override public void onCancel() {
                    sendCheckNumberBtn.setClickable(true);
                }
            });
        } else {
            CardActiveApi.newInstance(this).sendSmsCode(phoneNumber, imei, sendSmsType, "1", new ResponseHandler.ResponseCallback() {
                @Override public void onError(Response response) {
                    Logger2.debug(TAG, "sendCheckNumber--onError:" + response);
                    btnCommitLossBtn.setVisibility(View.INVISIBLE);
                    sendCheckNumberBtn.setClickable(true);
                }

                @Override public void onSuccess(Response response, String data) {
                    Logger2.debug(TAG, "sendCheckNumber--onSuccess:" + data);
                    ToastUtils2.forActivity(ActiveCardActivity.this).showShort("您的验证码发送成功，请注意查收短信");
                    DataObject da;
                    try {
                        da = DataObject.parseJSON(data);
                        da = DataObject.parseJSON(da.getString("data"));
                        // 验证码id,激活时用到
                        lossId = da.getString("id");
                    } catch (AppException e) {
                        Logger2.error(TAG, "数据解析异常", e);
                        ToastUtils2.forActivity(ActiveCardActivity.this).showShort("数据解析异常");
                    }

                    if (sendCodeTimer == null) {
                        sendCodeTimer = new SendCodeTimer(1000 * 120, 1000);
                        sendCodeTimer.start();
                    }

                    btnCommitLossBtn.setVisibility(View.VISIBLE);
                }

                @Override public void onCancel() {
                    sendCheckNumberBtn.setClickable(true);
                }
            });
        }
    }

    /**
     * Only delegates to the superclass. The two success callbacks call it to close the screen.
     */
    @Override public void finish() {
        super.finish();
    }

    /**
     * Clicks are routed by view id, and any other id is ignored.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_check_number:
                sendCheckNumber();
                break;
            case R.id.btn_commit_loss:
                commitLossWithCode();
                break;
        }
    }
}
