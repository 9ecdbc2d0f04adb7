/*
 * A single-field editor reused for eight address parts, chosen by the "mesType" extra. initData
 * maps mesType to a title, a label and a hint, and initView writes those into the views with the
 * "mesValue" extra as the starting text. submit posts "ryid" plus one entry whose key is mesType
 * and whose value is the field text. A reply with errorCode "0" finishes with RESULT_OK, and any
 * other shows errorText, both through handler.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WHBaseMessageModify extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView tv_title;
    @BindView(R.id.tv_modify_message)
    TextView tv_modify_message;
    @BindView(R.id.et_modify_message)
    EditText et_modify_message;
    @BindView(R.id.bt_confirm)
    Button btnSubmit;

    /**
     * Taken from the intent. It is the switch key in initData and also the request parameter name
     * in submit.
     */
    String mesType;
    String mesValue;
    String title;
    String label;
    String hint;
    /**
     * Bound to the Looper of the thread that constructs the activity, so the callbacks post their
     * UI work there.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wh_basemessage_modify);
        // Binding must come before setOnClickListener and initView, because btnSubmit and the
        // other views are null until bound.
        ButterKnife.bind(this);
        btnSubmit.setOnClickListener(this);
        // initData runs first because initView reads the title, label and hint it fills in.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        mesValue = intent.getStringExtra("mesValue");
        mesType = intent.getStringExtra("mesType");
        // Switching on a null String throws NullPointerException, so mesType must be present here.
        // A value matching no case leaves title, label and hint null.
        switch (mesType) {
            //户口所在地省级
            case "hkszdsj":
                title = "户口所在地省级";
                label = "户口所在地省级:";
                hint = "请输入户口所在地省级";
                break;
            //户口所在地市级
            case "hkszdshij":
                title = "户口所在地市级";
                label = "户口所在地市级:";
                hint = "请输入户口所在地市级";
                break;
            //户口所在地区县级
            case "hkszdqxj":
                title = "户口所在地区县级";
                label = "户口所在地区县级:";
                hint = "请输入户口所在地区县级";
                break;
            //户口所在地补充信息
            case "hkszdbcxx":
                title = "户口所在地补充信息";
                label = "户口所在地补充信息:";
                hint = "请输入户口所在地补充信息";
                break;
            //通讯地址省级
            case "txdzsj":
                title = "通讯地址省级";
                label = "通讯地址省级:";
                hint = "请输入通讯地址省级";
                break;
            //通讯地址市级
            case "txdzshij":
                title = "通讯地址市级";
                label = "通讯地址市级:";
                hint = "请输入通讯地址市级";
                break;
            //通讯地址区县级
            case "txdzqxj":
                title = "通讯地址区县级";
                label = "通讯地址区县级:";
                hint = "请输入通讯地址区县级";
                break;
            //通讯地址补充信息
            case "txdzbcxx":
                title = "通讯地址补充信息";
                label = "通讯地址补充信息:";
                hint = "请输入通讯地址补充信息";
                break;
        }
    }

    private void initView() {
        // Each view is written only when its value is non-empty. Otherwise the layout's own text
        // or hint stays in place.
        if (!StringUtils2.isEmptyOrNull(title)) {
            tv_title.setText(title);
        }
        if (!StringUtils2.isEmptyOrNull(label)) {
            tv_modify_message.setText(label);
        }
        if (!StringUtils2.isEmptyOrNull(hint)) {
            et_modify_message.setHint(hint);
        }
        if (!StringUtils2.isEmptyOrNull(mesValue)) {
            // The starting value is set before the watcher is added, so the prefill does not
            // restyle the button.
            et_modify_message.setText(mesValue);
        }
        et_modify_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // beforeTextChanged sets the normal style and afterTextChanged sets the pressed
                // one. Every edit therefore ends with the pressed style, even one that empties the
                // field.
                btnSubmit.setBackgroundResource(R.drawable.btn_nextstep_normal);
                btnSubmit.setTextColor(getResources().getColor(R.color.thingray));
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btnSubmit.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                btnSubmit.setTextColor(getResources().getColor(R.color.colorAccent));
            }
        });
    }

    /**
     * The text is not validated, so an empty field still sends an empty value under the mesType
     * key.
     */
    private void submit() {
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty or null mesType stops the request with a toast, since it would otherwise become
        // an empty or null parameter name.
        if (StringUtils2.isEmptyOrNull(mesType)) {
            ToastUtils2.showShortToast("数值类型传输出错，请检查！");
            return;
        }
        // A new UserLoginStore is created just to read the stored "ryid".
        String ryid = new UserLoginStore(getApplicationContext()).getRyid();
        Map<String, String> param = new HashMap<>();
        param.put("ryid", ryid);
        // The message type doubles as the request parameter name
        param.put(mesType, et_modify_message.getText().toString());
        // The request gets the application context. The callbacks reach the UI through handler.
        HttpRequestManager.getInstanceForActivity(this).postWithTag(getApplicationContext(),
                true, BaseApplication.savePersonModifyUrl, param, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // The failure toast is posted to handler so it shows from the handler's
                        // thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(WHBaseMessageModify.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResponse2(String response) {
                        // A missing key or malformed JSON prints a stack trace and shows the
                        // network error toast.
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            // A missing errorText yields an empty string, which ToastUtils2 then
                            // shows as the message.
                            final String errorText = jsonObject.optString("errorText");
                            // Only the string "0" counts as success. Any other code, such as "1",
                            // keeps the screen open and shows errorText.
                            if ("0".equals(errorCode)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The result is set before finish so the caller receives
                                        // RESULT_OK when this Runnable runs.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils2.showShortToast(errorText);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // This toast is shown directly from the callback rather than posted
                            // through handler.
                            Toast.makeText(WHBaseMessageModify.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only clicks on bt_confirm are handled. Any other view id is ignored.
        switch (view.getId()) {
            case R.id.bt_confirm:
                submit();
                break;
        }
    }

}
