/*
 * Lets the user edit a home address and save it to the server. onCreate pre-fills the field from
 * the "jtzz" intent extra and attaches a watcher that restyles the submit button by whether the
 * field is empty. A tap on the button goes through onClick to submitHomeAddress. That method
 * checks the network and posts the logged-in ryid with the field text as "jtzz" to
 * savePersonModifyUrl. A reply with errorCode "0" returns RESULT_OK and closes the screen, while
 * other codes show errorText and request failures show the network error toast.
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

public class HomeAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Derived from the field length in afterTextChanged and used only for the button's look.
     */
    Boolean hasAddress =false;
    String logTag=HomeAddressActivity.class.getSimpleName();
    /**
     * Constructed on the main thread along with the activity, so posted runnables update the UI on
     * the main thread.
     */
    Handler handler =new Handler();
    EditText homeAddressEditText;
    private Button submitButton;

    /**
     * Sends the field even when it is empty, because the click path never reads hasAddress.
     */
    private void submitHomeAddress() {
        // Without a network it shows the toast and returns before building parameters.
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // ryid selects the person record on the server. The second store instance feeds only the
        // log line below.
        String ryid = new UserLoginStore(getApplicationContext()).getRyid();
        UserLoginStore userLoginStore =new UserLoginStore(getApplicationContext());
        Map<String, String> params = new HashMap<>();
        params.put("ryid", ryid);
        // The address text is sent as typed, without trimming or validation.
        params.put("jtzz", homeAddressEditText.getText().toString());

        DebugLog.logWarning(logTag, userLoginStore.getIdcard()+ "--" +userLoginStore.getYzbm()+"--"
                +userLoginStore.getYzbm() +"--"+userLoginStore.getIland());


        String url= BaseApplication.savePersonModifyUrl;
        // Only onFailure and onResponse2 affect the screen, because the other two callbacks are
        // empty.
        HttpRequestManager.getInstanceForActivity(this).postWithTag(getApplicationContext(), true, url, params, new HttpRequestManager.HttpCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // Posts the failure toast to the main thread and keeps the screen open so the user
                // can resend.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(HomeAddressActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();

                    }
                });
                return;
            }

            @Override
            public void onResponse2(final String response) {
                try {
                    // A body that is not JSON throws here. So does one that lacks errorCode or
                    // errorText, even on success. The catch below prints the trace and shows the
                    // network error toast; the screen stays open.
                    final JSONObject jsonObject = new JSONObject(response);
                    // A missing errorCode makes getString throw into the catch. optString does not
                    // throw when errorText is missing.
                    String errorCode = jsonObject.getString("errorCode");
                    final String errorText = jsonObject.optString("errorText");
                    // Only the string "0" means success. Any other code, for example "3", falls to
                    // the else branch and shows the server text.
                    if ("0".equals(errorCode)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The result is set before finish so the caller that started this
                                // screen for a result gets RESULT_OK.
                                setResult(RESULT_OK);
                                finish();

                            }
                        });


                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Shows the server's own message, captured through the final
                                // local.
                                Toast.makeText(HomeAddressActivity.this, errorText, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                } catch (JSONException e1) {

                    e1.printStackTrace();
                    Toast.makeText(HomeAddressActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @Override
    public void onClick(View v) {

        // In onCreate only the submit button gets this listener. Other ids hit the empty default.
        switch (v.getId()) {
            case R.id.bt_home_address:
                submitHomeAddress();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_home_address);
        //标题
        TextView textView=(TextView) findViewById(R.id.label_toolbar_center);
        textView.setText("家庭住址");
        submitButton=(Button) findViewById(R.id.bt_home_address);
        submitButton.setOnClickListener(this);
        homeAddressEditText=(EditText) findViewById(R.id.et_home_address);
        //获取传值
        Intent intent= getIntent();
        // A missing extra returns null, and the check below then leaves the field as the layout
        // defines it.
        String jtzz=intent.getStringExtra("jtzz");
        //设置默认家庭住址
        if(!StringUtils2.isEmptyOrNull(jtzz))
        {
            // This runs before the watcher is attached, so a pre-filled address leaves the button
            // in its layout style until the first edit.
            homeAddressEditText.setText(jtzz);
        }
        //判断家庭住址是否为空
        homeAddressEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit recomputes the flag. Deleting the last character gives length 0 and
                // false.
                if(homeAddressEditText.getText().length()==0){
                    hasAddress =false;
                }else{
                    hasAddress = true;
                }
                if(hasAddress){
                    // A filled field gets the pressed background and accent text, and an empty one
                    // the normal background and gray text. Clicks are not affected.
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    submitButton.setTextColor(getResources().getColor(R.color.colorAccent));
                }else {
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    submitButton.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });
    }

}
