/*
 * Shows a card holder's details, sends an SMS code to the holder's phone number, and submits that
 * code to activate the card, with every request going through one CardActivationService. onCreate
 * shows a loading placeholder. loadCardInfo then fills the fields, and sendVerifyCode reads the
 * phone number from them. sendVerifyCode stores the verifyId that submitActivation later sends
 * along with the typed code. A 120-second resend countdown disables the send button. The
 * countdown's remaining time and the moment the page was left are kept in AppPreferences, so a
 * recreated page can resume the countdown where it would have been.
 */
package cn.com.solvovex.mhsc.models_binzhou.activate_card.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.card.activation.CardActivationService;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.activate_card.bean.CardInfo;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;
import com.google.gson.Gson;

import java.util.Date;

/**
 * 社保卡激活
 */

public class ActivateCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_kzt)
    TextView tvKzt;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.cv_activate)
    CardView cvActivate;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar)
    FakeToolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.sv_container)
    NestedScrollView svContainer;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;

    /**
     * Non-null only while a resend countdown runs: set by startCountDown and cleared in onFinish
     * and onDestroy. onDestroy records the leave time only when this is non-null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Id parsed from the SMS-send response's data object; submitActivation passes it with the
     * entered code, so it stays null until a send has succeeded.
     */
    private String verifyId;
    /**
     * Created in onCreate before loadCardInfo; every request on the page goes through it and
     * reports back through a ResponseCallback.
     */
    private CardActivationService api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_card);
        ButterKnife.bind(this);
        // The details stay hidden behind the loading placeholder until loadCardInfo's callback
        // swaps the two views.
        tvNodata.setText("加载中...");
        txtNodata.setVisibility(View.VISIBLE);
        svContainer.setVisibility(View.GONE);
        labelToolbarCenter.setText("社保卡激活");
        ivBack.setOnClickListener(this);
        // These listeners are set before any countdown resumes because setOnClickListener marks a
        // view clickable, which would undo the setClickable(false) that startCountDown applies to
        // the send button.
        btnSendCode.setOnClickListener(this);
        cvActivate.setOnClickListener(this);
        // The leave time defaults to -1000 when none is stored, which is also the value onFinish
        // writes. In that case now - (-1000) exceeds any saved remaining time, so no countdown
        // resumes.
        long dis = AppPreferences.getLeaveTime(-1000L);
        long now = new Date().getTime();
        // dis becomes the milliseconds since the page was left, and nowTime is the remaining
        // milliseconds last saved by onTick.
        dis = now - dis;
        String tips = "onCreate: dis::" + dis;
        long nowTime = AppPreferences.getNowTime(0L);
        // resume a countdown that was still running when the page was left
        if (dis < nowTime) {
            // For example, a page left with 90000 ms remaining and reopened 30000 ms later
            // restarts at 60000 ms; reopened 100000 ms later, nothing restarts.
            startCountDown(nowTime - dis, 1000);
        }
        api = new CardActivationService(this);
        loadCardInfo();
    }


    @Override
    protected void onDestroy() {
        // Stamping the leave time only while a countdown is live lets onCreate measure how long
        // the page was away. The timer is cancelled so it stops writing to the button and to
        // preferences.
        if (countDownTimer != null) {
            AppPreferences.setLeaveTime(new Date().getTime());
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void submitActivation() {
        String code = etCode.getText().toString();
        // An empty code stops here with a prompt and sends no request.
        if (TextUtils.isEmpty(code)) {
            DialogUtil.showDialog(this, "提示", "请输入验证码", "知道了", new DialogUtil.OnPositiveClickedListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return;
        }

        // The activate card stays unclickable while the request runs, so it cannot be submitted
        // twice. onCancel and onError re-enable it; onSuccess leaves it disabled.
        cvActivate.setClickable(false);
        api.activateCard(verifyId, code, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                DialogUtil.showDialog(ActivateCardActivity.this, "提示", "激活成功", "知道了", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onCancel() {
                cvActivate.setClickable(true);
                DialogUtil.showDialog(ActivateCardActivity.this, "提示", "请稍后重试", "知道了", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onError(Response response) {
                cvActivate.setClickable(true);
            }
        });

    }

    private void sendVerifyCode() {
        // The number is taken from the displayed text, so it is empty until loadCardInfo has
        // filled tvPhoneNum.
        String mobile = tvPhoneNum.getText().toString();
        String imei = SystemUtils.getImei();
        String yzmSmsType = BaseApplication.yzmSmsType;
        String type = "1";

        api.sendSmsCode(mobile, imei, yzmSmsType, type, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                ToastUtils2.forActivity(ActivateCardActivity.this).showShort("您的验证码发送成功，请注意查收短信");
                try {
                    // The data field holds a JSON string, so it is parsed a second time to reach
                    // the id. A parse failure leaves verifyId unchanged and shows a toast.
                    DataObject json = DataObject.parseJSON(body);
                    String data = json.getString("data");
                    DataObject jsonData = DataObject.parseJSON(data);
                    verifyId = jsonData.getString("id");
                } catch (AppException e) {
                    LogUtils2.error(TAG, "数据解析异常", e);
                    ToastUtils2.forActivity(ActivateCardActivity.this).showShort("数据解析异常");
                }

            }

            // A cancelled or failed send does nothing here, so the countdown started in onClick
            // keeps running.
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(Response response) {

            }
        });
    }

    private void loadCardInfo() {
        api.getCardInfo(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                Gson gson = new Gson();
                // The whole response body is mapped onto CardInfo, and its getters fill the text
                // views directly.
                CardInfo cardInfo = gson.fromJson(body, CardInfo.class);
                // tvNumber is null once the binding's unbind has run. In that case the page goes
                // to the error state instead of filling fields.
                if (tvNumber != null) {
                    txtNodata.setVisibility(View.GONE);
                    svContainer.setVisibility(View.VISIBLE);
                    tvPhoneNum.setText(cardInfo.getSjhm());
                    tvName.setText(cardInfo.getXm());
                    tvKzt.setText(cardInfo.getKztmc());
                    tvIdCard.setText(cardInfo.getSfzhm());
                    tvNumber.setText(cardInfo.getKid());
                } else {
                    tvNodata.setText("系统异常");
                    txtNodata.setVisibility(View.VISIBLE);
                    svContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
                tvNodata.setText("数据获取已取消，请重试");
                txtNodata.setVisibility(View.VISIBLE);
                svContainer.setVisibility(View.GONE);
            }

            @Override
            public void onError(Response response) {
                // The error text from the response replaces the loading message.
                tvNodata.setText(response.getErrorText());
                txtNodata.setVisibility(View.VISIBLE);
                svContainer.setVisibility(View.GONE);
            }
        });
    }

    private void startCountDown(long allTime, long delayTime) {
        // The send button stays disabled for the whole countdown; only onFinish makes it clickable
        // again.
        btnSendCode.setClickable(false);

        countDownTimer = new CountDownTimer(allTime, delayTime) {
            @Override
            public void onTick(final long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String message = "run: " + millisUntilFinished;
                        btnSendCode.setTextColor(ContextCompat.getColor(ActivateCardActivity.this, R.color.txt_grey));
                        btnSendCode.setBackgroundColor(ContextCompat.getColor(ActivateCardActivity.this, R.color.bg_grey));
                        // Integer division shows whole seconds, so 119500 ms left reads 119.
                        btnSendCode.setText(millisUntilFinished / 1000 + "秒后重试");
                        btnSendCode.invalidate();
                        // The remaining time is saved on every tick so that onCreate can resume
                        // from it after the page is recreated.
                        AppPreferences.setNowTime(millisUntilFinished);
                    }
                });
            }

            @Override
            public void onFinish() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnSendCode.setTextColor(ContextCompat.getColor(ActivateCardActivity.this, R.color.white));
                        btnSendCode.setClickable(true);
                        btnSendCode.setBackgroundColor(ContextCompat.getColor(ActivateCardActivity.this, R.color.colorPrimary));
                        btnSendCode.setText("发送验证码");
                        btnSendCode.invalidate();
                        countDownTimer = null;
                        // Resetting the leave time to its default stops the next onCreate from
                        // resuming a finished countdown, even though the last remaining time is
                        // still stored.
                        AppPreferences.setLeaveTime(-1000L);
                    }
                });
            }

        };
        countDownTimer.start();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_send_code:
                try {
                    // The countdown starts before the request, at 120000 ms with 1000 ms ticks,
                    // and is not stopped if the send fails.
                    startCountDown(120000, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                sendVerifyCode();
                break;
            case R.id.cv_activate:
                submitActivation();
                break;
        }
    }
}
