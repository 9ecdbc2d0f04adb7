/*
 * Edits the phone number. onCreate pre-fills the input from the "phone" extra and restyles the
 * button as text changes. onClick sends only input that fully matches BaseApplication.phoneRegex.
 * submitPhone posts ryid and sjhm to savePersonModifyUrl and reads the reply through Gson into
 * GsonUtils. On errorCode "0" it shows a success toast, sets RESULT_OK and finishes; otherwise it
 * shows errorText. These callbacks show their toasts directly, without a Handler.
 */
package cn.com.solvovex.mhsc.view.activity.keepinformationactivity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PhoneActivity extends BaseActivity implements
        View.OnClickListener {
    EditText phoneInput;
    /**
     * Recomputed on each text change; it only drives the button style and does not block a click.
     */
    Boolean hasText = false;
    String tag=PhoneActivity.class.getSimpleName();
    private Button submitButton;
    /**
     * Expects onClick to have checked the number against phoneRegex already; this method only
     * checks the network.
     */
    private void submitPhone(){
        if(!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this,R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        String ryid = new UserLoginStore(getApplicationContext()).getRyid();
        UserLoginStore pi = new UserLoginStore(getApplicationContext());
        Map<String, String> map = new HashMap<>();
        map.put("ryid", ryid);
        map.put("sjhm", phoneInput.getText().toString());
        // pi is used only for this debug log line.
        DebugLog.logWarning(tag, pi.getIdcard() + "--" + pi.getYzbm() + "--" + pi.getYzbm() + "--" + pi.getIland());

        HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, BaseApplication.savePersonModifyUrl, map, new HttpRequestManager.HttpCallback() {



            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                Toast toast = Toast.makeText(getApplicationContext(), "对不起，网络错误",
                        Toast.LENGTH_LONG);
                toast.show();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse2(String response) {
                // Any failure inside the try ends in the lable_sorryconnecterror toast. That
                // includes malformed JSON and a reply with no errorCode, whose null getErrorCode()
                // makes equals throw.
                try {
                    Gson gson = new Gson();
                    GsonUtils gson1 = gson.fromJson(response,
                            GsonUtils.class);
                    String errorCode = gson1.getErrorCode();
                    String errorText=gson1.getErrorText();
                    if (errorCode.equals("0")) {
                        Toast toast = Toast.makeText(
                                getApplicationContext(),
                                getResources().getString(R.string.lable_changsuccess),
                                Toast.LENGTH_LONG);
                        toast.show();
                        // setResult must come before finish so the caller sees RESULT_OK.
                        setResult(RESULT_OK);
                        PhoneActivity.this.finish();
                    } else{
                        Toast toast = Toast.makeText(
                                getApplicationContext(), errorText,
                                Toast.LENGTH_LONG);
                        toast.show();
                    }
                // Logged only when parsing and the branch above did not throw.
                DebugLog.logWarning(tag,response);
                } catch (Exception e) {
                    Toast toast = Toast.makeText(
                            getApplicationContext(),
                            getResources().getString(R.string.lable_sorryconnecterror),
                            Toast.LENGTH_LONG);
                    toast.show();
                DebugLog.logWarning(tag,"Exception："+e.toString());
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_phone_over:
                // matches needs the whole string to fit phoneRegex; otherwise only the reminder
                // toast is shown and nothing is sent.
                if(phoneInput.getText().toString().matches(BaseApplication.phoneRegex)){
                    submitPhone();
                }else{
                    Toast.makeText(this,getResources().getString(R.string.lable_remindPhonenumber),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ((TextView)findViewById(R.id.label_toolbar_center)).setText(getResources().getString(R.string.lable_txsjh));
        submitButton=(Button) findViewById(R.id.btn_phone_over);
        submitButton.setOnClickListener(this);
        phoneInput=(EditText) findViewById(R.id.et_login_IDcard);
        Intent in=getIntent();
        String phone=in.getStringExtra("phone");
        // The pre-fill happens before the watcher is attached, so it does not restyle the button.
        if(!StringUtils2.isEmptyOrNull(phone)){
            phoneInput.setText(phone);
        }
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input restores the normal background and grey text; any text switches to
                // the pressed style.
                if(phoneInput.getText().toString().isEmpty())
                    hasText = false;
                else
                    hasText = true;
                if(hasText){
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    submitButton.setTextColor(getResources().getColor(R.color.colorAccent));
                }else{
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    submitButton.setTextColor(getResources().getColor(R.color.thingray));
                }

            }
        });


    }

}
