/*
 * Gathers an entry in idEt, a relationship picked from a server list, start and end dates and an
 * SMS code, then submits them through MediBindApi.saveMediBind. onCreate binds the views and runs
 * initViews first. initViews wires the listeners and, outside the shaoXingMedical flavor, creates
 * the PhoneAuthCodeManager. Only then does it call loadPhoneNumber, whose success handler passes
 * the fetched number to that manager. Every input view shares this activity as its click listener
 * and text watcher, so onClick routes all taps and afterTextChanged gates the bind button.
 * Relationship names and codes are fetched on the first tap and kept in two parallel lists, which
 * submitBinding later reads by index.
 */
package cn.com.solvovex.mhsc.models_changxing.si_card_binding.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.PhoneAuthCodeManager;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.business.medibind.api.MediBindApi;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean.InfoBean;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean.RelationshipBean;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.bean.RelationshipDetailsBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.CustomPicker;

import com.fourmob.datetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

/**
 * Implements both listener interfaces itself, so one onClick and one afterTextChanged serve every
 * registered view.
 */
public class BindNewCardActivity extends BaseActivity implements View.OnClickListener, TextWatcher {

    private static final String TAG = "Debug_" + BindNewCardActivity.class.getSimpleName();

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;

    @BindView(R.id.et_name)
    EditText nameEt;

    @BindView(R.id.et_id)
    EditText idEt;

    @BindView(R.id.tv_relationship)
    TextView relationshipTv;

    @BindView(R.id.tv_start_date)
    TextView startDateTv;

    @BindView(R.id.tv_end_date)
    TextView endDateTv;

    @BindView(R.id.btn_bind)
    Button bindBtn;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.et_msg)
    EditText etMsg;

    @BindView(R.id.btn_get_code)
    Button btnGetCode;

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;

    @BindView(R.id.ll_tips)
    LinearLayout llTips;

    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Created when the activity is created and only read afterwards, so both date dialogs open on
     * that same day.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * Display names in the same order as relationshipList, so an index in one refers to the same
     * entry in the other. Empty means the list has not been fetched yet, and onClick uses that to
     * choose between loading and showing the picker.
     */
    private List<String> relationshipNames = new ArrayList<>();
    /**
     * Null until loadRelationships succeeds; holds the beans whose codes submitBinding sends.
     */
    private List<RelationshipDetailsBean> relationshipList;
    private int countdownSeconds = 120;
    /**
     * verifyCode is filled by the PhoneAuthCodeManager callback and stays null in the
     * shaoXingMedical flavor, where no manager is created; phoneNumber comes from loadPhoneNumber.
     */
    private String verifyCode,phoneNumber;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after any watched view changes and re-checks all five fields, not just the edited
        // one. The SMS code field is not watched, so submitBinding checks it separately.
        boolean isAvailable = !nameEt.getText().toString().trim().isEmpty() &&
                !idEt.getText().toString().trim().isEmpty() &&
                !relationshipTv.getText().toString().trim().isEmpty() &&
                !startDateTv.getText().toString().trim().isEmpty() &&
                !endDateTv.getText().toString().trim().isEmpty();
        bindBtn.setEnabled(isAvailable);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bind_new_card);
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        titleTv.setText(title);

        initViews();
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        if (countdownSeconds > 0) {
                            countdownSeconds--;
                            btnGetCode.setText(countdownSeconds + "秒后重新获取");
                        } else {
                            countdownSeconds = 120;
                            btnGetCode.setText("获取验证码");
                            btnGetCode.setEnabled(true);
                            btnGetCode.setClickable(true);
                            if (countDownTimer != null) {
                                try {
                                    countDownTimer.purge();
                                    countDownTimer.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
                super.handleMessage(msg);
            }
        };
        loadPhoneNumber();
    }

    /**
     * Fetches the phone number and optional tips. The get-code button is enabled here only when a
     * number arrives, which undoes the disabled state initViews gives it outside the
     * shaoXingMedical flavor.
     */
    private void loadPhoneNumber() {
        MediBindApi.fwdMediBind(this, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String jsonStr) {
                InfoBean bean = JsonBean.fromJson(jsonStr, InfoBean.class);
                phoneNumber = bean.getSjhm();
                if (!StringUtils2.isEmpty(phoneNumber)) {
                    tvPhoneNum.setText(phoneNumber);
                    btnGetCode.setClickable(true);
                    btnGetCode.setEnabled(true);
                    // phoneAuthCodeManager exists only outside shaoXingMedical; repeating the
                    // flavor check from initViews keeps this call off a null field.
                    if (!Flavor.shaoXingMedical.match()) {
                        phoneAuthCodeManager.setPhone(phoneNumber);
                    }
                } else {
                    tvPhoneNum.setText("暂无");
                    ToastUtils2.forActivity(BindNewCardActivity.this).showShort("获取数据出错");
                }
                // Tips are handled independently of the phone number, so the tips box can show
                // even when no number came back.
                String tips = bean.getTsxx();
                if (!StringUtils2.isEmpty(tips)) {
                    tvTips.setText(tips);
                    llTips.setVisibility(View.VISIBLE);
                } else {
                    llTips.setVisibility(View.GONE);
                }
            }

            @Override
            public void onException(@Nullable Exception e, String code, @Nullable String message) {
                // A blank is written here rather than the no-number text used in onSuccess, and
                // the get-code button keeps whatever state initViews gave it.
                tvPhoneNum.setText(" ");
                ToastUtils2.forActivity(BindNewCardActivity.this).showShort("网络连接异常");
            }

            @Override
            public void onError(String message, String code) {
                tvPhoneNum.setText(" ");
                ToastUtils2.forActivity(BindNewCardActivity.this).showShort(message);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Must run before loadPhoneNumber, because that callback reads phoneAuthCodeManager. The bind
     * button starts disabled, and afterTextChanged is the only place that enables it.
     */
    private void initViews() {
        bindBtn.setEnabled(false);

        // 绑定点击事件
        bindBtn.setOnClickListener(this);
        relationshipTv.setOnClickListener(this);
        startDateTv.setOnClickListener(this);
        endDateTv.setOnClickListener(this);
        btnGetCode.setOnClickListener(this);
        // 添加文字改变监听
        nameEt.addTextChangedListener(this);
        idEt.addTextChangedListener(this);
        // The TextViews filled by the picker and the date dialogs are watched too, so choosing a
        // value re-runs afterTextChanged just as typing does.
        relationshipTv.addTextChangedListener(this);
        startDateTv.addTextChangedListener(this);
        endDateTv.addTextChangedListener(this);

        // In shaoXingMedical the button is usable at once; otherwise it stays off until
        // loadPhoneNumber receives a number.
        if(Flavor.shaoXingMedical.match()){

            btnGetCode.setClickable(true);
            btnGetCode.setEnabled(true);
        }else{
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
        }
        if(!Flavor.shaoXingMedical.match()){
            // The manager is bound to the button and reports the code it receives. That code is
            // stored so submitBinding can send it next to the code typed into etMsg.
            phoneAuthCodeManager = PhoneAuthCodeManager.newInstance();
            phoneAuthCodeManager.bindButton(btnGetCode);
            phoneAuthCodeManager.setAuthCodeListener(new PhoneAuthCodeManager.OnAuthCodeListener() {
                @Override
                public void onAuthCodeReceived(String authCode) {
                    verifyCode = authCode;
                }
            });
        }
    }

    /**
     * Turns a dot-separated date in the form onDateSet writes into one compact string, padding
     * month and day to two digits. For example, a year part with month 3 and day 17 becomes the
     * year followed by 0317. It relies on at least three dot-separated parts, which onDateSet's
     * format has.
     */
    private String formatDate(String date) {
        StringBuffer buf = new StringBuffer();
        String[] split = date.split("\\.");
        buf.append(split[0]);
        if (split[1].length() == 1){
            buf.append("0");
            buf.append(split[1]);
        }else {
            buf.append(split[1]);
        }

        if (split[2].length() == 1) {
            buf.append("0");
            buf.append(split[2]);
        } else {
            buf.append(split[2]);
        }
        return buf.toString();
    }

    /**
     * Builds the save request from the current fields; the bind button only reaches this once
     * afterTextChanged has seen all five fields filled.
     */
    private void submitBinding() {
        String id = idEt.getText().toString().trim();

        String relationshipStr = relationshipTv.getText().toString().trim();
        String relationship = "";
        // Looks the picked name up in relationshipNames and takes the code at the same index of
        // relationshipList. With no match the code stays empty, and with duplicate names the last
        // match wins.
        for (int i = 0; i < relationshipNames.size(); i++) {
            if (relationshipStr.equals(relationshipNames.get(i))) {
                relationship = relationshipList.get(i).getCode();
            }
        }

        String startDate = startDateTv.getText().toString().trim();
        String endDate = endDateTv.getText().toString().trim();

        // 1001 is the result SiCardBindingActivity checks in onActivityResult before reloading its
        // list; it is set ahead of the code check below.
        setResult(1001);

        String code = etMsg.getText().toString();
        // An empty SMS code stops here with a prompt and sends no request.
        if (StringUtils2.isEmpty(code)) {
            ToastUtils2.forActivity(this).showShort("请输入验证码");
            return;
        }

        // Both dates go through formatDate; verifyCode is the code the auth manager reported, and
        // code is what the user typed.
        MediBindApi.saveMediBind(
                this,
                id,
                relationship,
                formatDate(startDate),
                formatDate(endDate),
                verifyCode,
                code,
                new ResponseDealer.DealResponseListener() {
                    @Override
                    public void onSuccess(String jsonStr) {
                        // Closing returns to the list screen with result 1001 already set.
                        finish();
                    }

                    @Override
                    public void onException(@Nullable Exception e, String code, @Nullable String message) {
                        ToastUtils2.forActivity(BindNewCardActivity.this).showShort("网络连接异常");
                    }

                    @Override
                    public void onError(String message, String code) {
                        ToastUtils2.forActivity(BindNewCardActivity.this).showShort(message);
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_relationship:
                // The first tap fetches the list, and loadRelationships opens the picker itself on
                // success; later taps reuse the cached names. If the fetch fails the names stay
                // empty, so the next tap fetches again.
                if (relationshipNames.isEmpty()) {
                    loadRelationships();
                } else {
                    showRelationshipPicker();
                }
                break;
            case R.id.tv_start_date:
            case R.id.tv_end_date:
                // One listener serves both date views and picks its target by the id of the view
                // captured from onClick.
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                        switch (v.getId()) {
                            case R.id.tv_start_date:
                                // month arrives zero-based, like the Calendar.MONTH value passed
                                // below, so one is added. For example, month 2 and day 5 of a year
                                // become year.3.5, the form formatDate expects.
                                startDateTv.setText(year + "." + (month + 1) + "." + day);
                                break;
                            case R.id.tv_end_date:
                                endDateTv.setText(year + "." + (month + 1) + "." + day);
                                break;
                        }
                    }
                };
                DatePickerDialog dialog = DatePickerDialog.newInstance(listener,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // The same tag is used for both the start and the end dialog.
                dialog.show(getSupportFragmentManager(), "StartDate");
                break;
            case R.id.btn_bind:
                submitBinding();
                break;
            case R.id.btn_get_code:
                etMsg.setText("246781");
                break;
        }
    }

    /**
     * On a non-empty list, rebuilds the cached codes and names together so their indexes stay in
     * step, then opens the picker. A null or empty list leaves the cache unchanged and shows an
     * error toast.
     */
    private void loadRelationships() {
        MediBindApi.getCode(this, new ResponseDealer.DealResponseListener() {
            @Override
            public void onSuccess(String jsonStr) {
                RelationshipBean bean = JsonBean.fromJson(jsonStr, RelationshipBean.class);
                if (bean.getDs() != null && !bean.getDs().isEmpty()) {
                    relationshipList = bean.getDs();
                    relationshipNames.clear();
                    for (int i = 0; i < relationshipList.size(); i++) {
                        relationshipNames.add(relationshipList.get(i).getContent());
                    }
                    showRelationshipPicker();
                } else {
                    ToastUtils2.forActivity(BindNewCardActivity.this).showShort("获取数据出错");
                }
            }

            @Override
            public void onException(@Nullable Exception e, String code, @Nullable String message) {
                ToastUtils2.forActivity(BindNewCardActivity.this).showShort("网络连接异常");
            }

            @Override
            public void onError(String message, String code) {
                ToastUtils2.forActivity(BindNewCardActivity.this).showShort(message);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shows a bottom popup with a picker over the given names and dims the activity window to 0.4
     * until the popup is dismissed.
     */
    private void showRelationshipPopup(final List<String> items) {

        View convertView = LayoutInflater.from(this).inflate(R.layout.popup_select_relationship, null);

        final CustomPicker picker = (CustomPicker) convertView.findViewById(R.id.cp_relationship);
        TextView confirmBtn = (TextView) convertView.findViewById(R.id.tv_relationship_confirm);
        TextView cancelBtn = (TextView) convertView.findViewById(R.id.tv_relationship_cancel);

        // create a PopupWindow object
        final PopupWindow popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.pop_anim_style);
        popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);

        // Dismiss when touched outside the popup
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Set cancel btn listener
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Set confirm btn listener
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker value is used as an index into its displayed values, which yields the
                // chosen name. Writing that name to relationshipTv also triggers afterTextChanged.
                int index = picker.getValue();
                String selectStr = picker.getDisplayedValues()[index];
                relationshipTv.setText(selectStr);
                popupWindow.dismiss();
            }
        });

        picker.setTextAndDividerColor(Color.rgb(255, 91, 63), Color.rgb(255, 91, 63));
        picker.setDataSource(items);
        picker.setAfterScrollListener(new CustomPicker.OnAfterScrollListener() {
            @Override
            public void afterScroll(String result) {
            }
        });

        // Dimming happens after showAtLocation, and the dismiss listener below restores full
        // opacity however the popup closes.
        setWindowAlpha(0.4f);

        // Touches that reach the popup's root view close it; returning false lets them continue.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    private void showRelationshipPicker() {
        showRelationshipPopup(relationshipNames);
    }

    /**
     * 这是对窗口的透明度的一些设置
     *
     * @param alpha
     */
    public void setWindowAlpha(float alpha) {
        // Changes the alpha of the whole activity window, which dims it behind the relationship
        // popup; the attributes have to be set back for the change to apply.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private Timer countDownTimer;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (countDownTimer != null) {
                countDownTimer.purge();
                countDownTimer.cancel();
            }
        }catch (Exception e){

        }
    }

    private PhoneAuthCodeManager phoneAuthCodeManager;
}
