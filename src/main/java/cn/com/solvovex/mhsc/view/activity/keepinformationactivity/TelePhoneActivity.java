/*
 * Lets the user edit a single "gddh" value and posts it with the stored "ryid" to
 * BaseApplication.savePersonModifyUrl. onCreate prefills the field from the "gddh" extra and
 * registers the button. Each click calls submit with no check on the text. The reply's errorCode
 * decides whether the screen finishes with RESULT_OK or shows errorText, and those UI steps are
 * posted through handler.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TelePhoneActivity extends BaseActivity implements View.OnClickListener {

    private Button mButtonSubmit;
    EditText et_telephone_input;
    /**
     * Recomputed after every edit and used only to choose the button's look.
     */
    Boolean hasInput = false;
    String tag = TelePhoneActivity.class.getSimpleName();
    /**
     * Created during activity construction, so it uses that thread's Looper. Runnables posted from
     * the HTTP callbacks therefore run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * A network check comes first, and without a network nothing is sent. Otherwise it builds
     * "ryid" from UserLoginStore and "gddh" from the field.
     */
    private void submit() {
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        UserLoginStore loadprint = new UserLoginStore(TelePhoneActivity.this.getApplicationContext());
        String idcard = loadprint.getRyid();
        // This store instance is used only for the debug log line.
        final UserLoginStore loadraw = new UserLoginStore(
                TelePhoneActivity.this.getApplicationContext());

        Map<String, String> param = new HashMap<>();
        param.put("ryid", idcard);
        // The text is sent as typed, and that includes an empty string.
        param.put("gddh", et_telephone_input.getText().toString());
        DebugLog.logWarning(tag, loadraw.getIdcard() + "--" + loadraw.getYzbm() + "--" +
                loadraw.getYzbm() + "--" + loadraw.getIland());
        // The request gets the application context. Results touch the UI only through handler or
        // the toasts below.
        HttpRequestManager.getInstanceForActivity(this).postWithTag(getApplicationContext(),
                true, BaseApplication.savePersonModifyUrl, param, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // The failure toast is posted through handler so it is shown from the UI
                        // thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(TelePhoneActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    // Nothing is done here. All outcome handling is in onFailure and onResponse2.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onResponse2(String response) {
                        try {
                            // getString throws JSONException when errorCode or errorText is
                            // missing. As with malformed JSON, that prints a stack trace and
                            // shows the network error toast.
                            JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            // optString returns an empty string when errorText is missing, so a
                            // failure reply without text shows an empty toast.
                            final String errorText = jsonObject.optString("errorText");
                            // Only the string "0" is success. For example, {"errorCode":"0"}
                            // finishes with RESULT_OK and {"errorCode":"2","errorText":"x"} shows
                            // "x".
                            if ("0".equals(errorCode)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // setResult runs before finish inside the same posted
                                        // Runnable, so the caller sees RESULT_OK.
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(TelePhoneActivity.this, errorText, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike the other branches, this toast is shown directly rather than
                            // posted through handler.
                            Toast.makeText(TelePhoneActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Only the button with id bt_telephone triggers a request. No format check is applied
        // first.
        if (v.getId() == R.id.bt_telephone) {
            submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_telephone);
        TextView back = (TextView) findViewById(R.id.label_toolbar_center);
        // The toolbar title is a fixed literal, not a string resource.
        back.setText("固定电话");

        mButtonSubmit = (Button) findViewById(R.id.bt_telephone);
        mButtonSubmit.setOnClickListener(TelePhoneActivity.this);

        et_telephone_input = (EditText) findViewById(R.id.et_telephone);
        // The "gddh" extra prefills the field before the watcher is attached, so the prefill
        // leaves the button's style unchanged.
        String gddh = getIntent().getStringExtra("gddh");
        if (!StringUtils2.isEmptyOrNull(gddh)) {
            et_telephone_input.setText(gddh);
        }
        et_telephone_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text gives the normal style with thingray text. Any text gives the pressed
                // style with colorAccent text.
                if (et_telephone_input.getText().length() == 0) {
                    hasInput = false;
                } else {
                    hasInput = true;
                }
                if (hasInput) {
                    mButtonSubmit.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    mButtonSubmit.setTextColor(getResources().getColor(R.color.colorAccent));

                } else {
                    mButtonSubmit.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    mButtonSubmit.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });

    }
}
