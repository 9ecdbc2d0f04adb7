/*
 * Lets the user edit a six-digit code and posts it to BaseApplication.savePersonModifyUrl as
 * "yzbm", with the "ryid" read from UserLoginStore. onCreate binds the views, prefills the field
 * from the "mail" extra and keeps the "functionId" extra. onClick checks the text against
 * BaseApplication.sixDigitCodeRegex before calling submit. submit picks an optional "jftype" from
 * functionId and sends the request. An errorCode of "0" in the reply sets RESULT_OK and closes the
 * screen, and any other code shows the server's errorText.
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

/**
 * Implements View.OnClickListener so onCreate can register the activity itself as the submit
 * button's listener.
 */
public class PostcodeActivity extends BaseActivity implements View.OnClickListener {

    private Button mButtonSubmit;
    EditText et_postcode_input;
    /**
     * Recomputed from the text length after every edit and read only to pick the button style. It
     * does not decide whether submit runs.
     */
    Boolean hasInput = false;
    /**
     * Log tag passed to DebugLog so this screen's request and response lines can be told apart.
     */
    String tag = PostcodeActivity.class.getSimpleName();
    /**
     * Set once in onCreate from the "functionId" intent extra. It is null when the caller passed
     * none, and submit then sends no "jftype".
     */
    private String functionId;

    /**
     * Only onClick calls this, after the field has matched the regex. Every branch builds the same
     * "ryid" and "yzbm" parameters and differs only in the "jftype" entry.
     */
    private void submit() {
        // Without a network it shows a short toast and returns before any parameters are built, so
        // nothing is sent.
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // The calling function decides which "jftype" is sent along with the postcode
        if (functionId != null) {
            // Calling equals on functionId is safe here because the enclosing check has already
            // ruled out null.
            if (functionId.equals("F01002")) {
                // "ryid" comes from the stored login data. The text field only supplies the code.
                UserLoginStore loadprint = new UserLoginStore(PostcodeActivity.this.getApplicationContext());
                String idcard = loadprint.getRyid();
                // A second store instance whose getters only feed the debug log line below.
                final UserLoginStore loadraw = new UserLoginStore(
                        PostcodeActivity.this.getApplicationContext());
                Map<String, String> param = new HashMap<>();
                // "medi" is the "jftype" this id sends. For example, functionId "F01002" with
                // input "250000" posts jftype=medi, ryid=<stored>, yzbm=250000.
                param.put("jftype", "medi");
                param.put("ryid", idcard);
                // The text is read again here, in the same click call that passed the regex, so
                // the value sent is the one that was checked.
                param.put("yzbm", et_postcode_input.getText().toString());
                DebugLog.logWarning(tag, loadraw.getIdcard() + "--" + loadraw.getYzbm() + "--" +
                        loadraw.getYzbm() + "--" + loadraw.getIland());
                // This branch passes the activity itself as the context, while TelePhoneActivity
                // passes the application context.
                HttpRequestManager.getInstanceForActivity(this).postWithTag(this,
                        true, BaseApplication.savePersonModifyUrl, param, new HttpRequestManager.HttpCallback() {
                            @Override
                            public void onFailure(Call call, Exception e, int id) {
                                Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                        PostcodeActivity.this.getResources().getString(
                                                R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                        .show();
                            }

                            @Override
                            public void onComplete() {
                                Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                        PostcodeActivity.this.getResources().getString(
                                                R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                        .show();

                            }

                            @Override
                            public void onResponse2(String response) {

                                // Any exception from here on is caught below and shows
                                // lable_sorryconnecterror instead. That includes a reply Gson
                                // cannot parse, and a missing errorCode, which makes equals throw
                                // NullPointerException.
                                try {
                                    Gson gson = new Gson();
                                    GsonUtils utilShare = gson.fromJson(
                                            response, GsonUtils.class);
                                    String code1 = utilShare.getErrorCode();
                                    String errorText = utilShare.getErrorText();
                                    // Only the exact string "0" counts as success. A reply of
                                    // {"errorCode":"1","errorText":"x"} shows a toast "x" and
                                    // leaves the screen open for another try.
                                    if (code1.equals("0")) {
                                        Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                                PostcodeActivity.this.getResources().getString(
                                                        R.string.lable_changsuccess), Toast.LENGTH_LONG)
                                                .show();
                                        // The result is set before finish() so the caller receives
                                        // RESULT_OK.
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                                errorText, Toast.LENGTH_LONG)
                                                .show();
                                    }
                                    // The response is logged in both branches. finish() only
                                    // schedules the close, so this line still runs after a
                                    // success.
                                    DebugLog.logWarning(tag, response);
                                } catch (Exception e) {
                                    Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                            PostcodeActivity.this.getResources().getString(
                                                    R.string.lable_sorryconnecterror), Toast.LENGTH_LONG)
                                            .show();
                                    DebugLog.logWarning(tag, "Exception：" + e.toString());
                                }
                            }


                            @Override
                            public void onCancel() {

                            }
                        });
            } else if (functionId.equals("3716F01030")) {
                UserLoginStore loadprint = new UserLoginStore(PostcodeActivity.this.getApplicationContext());
                String idcard = loadprint.getRyid();
                final UserLoginStore loadraw = new UserLoginStore(
                        PostcodeActivity.this.getApplicationContext());
                Map<String, String> param = new HashMap<>();
                param.put("ryid", idcard);
                // Example: functionId "3716F01030" with input "250000" posts jftype=aged,
                // ryid=<stored>, yzbm=250000.
                param.put("jftype", "aged");
                param.put("yzbm", et_postcode_input.getText().toString());
                DebugLog.logWarning(tag, loadraw.getIdcard() + "--" + loadraw.getYzbm() + "--" +
                        loadraw.getYzbm() + "--" + loadraw.getIland());
                HttpRequestManager.getInstanceForActivity(this).postWithTag(this,
                        true, BaseApplication.savePersonModifyUrl, param, new HttpRequestManager.HttpCallback() {
                            @Override
                            public void onFailure(Call call, Exception e, int id) {
                                Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                        PostcodeActivity.this.getResources().getString(
                                                R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                        .show();
                            }

                            @Override
                            public void onComplete() {
                                Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                        PostcodeActivity.this.getResources().getString(
                                                R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                        .show();

                            }

                            @Override
                            public void onResponse2(String response) {

                                try {
                                    Gson gson = new Gson();
                                    GsonUtils utilShare = gson.fromJson(
                                            response, GsonUtils.class);
                                    String code1 = utilShare.getErrorCode();
                                    String errorText = utilShare.getErrorText();
                                    if (code1.equals("0")) {
                                        Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                                PostcodeActivity.this.getResources().getString(
                                                        R.string.lable_changsuccess), Toast.LENGTH_LONG)
                                                .show();
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                                errorText, Toast.LENGTH_LONG)
                                                .show();
                                    }
                                    DebugLog.logWarning(tag, response);
                                } catch (Exception e) {
                                    Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                            PostcodeActivity.this.getResources().getString(
                                                    R.string.lable_sorryconnecterror), Toast.LENGTH_LONG)
                                            .show();
                                    DebugLog.logWarning(tag, "Exception：" + e.toString());
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                UserLoginStore loadprint = new UserLoginStore(PostcodeActivity.this.getApplicationContext());
                String idcard = loadprint.getRyid();
                final UserLoginStore loadraw = new UserLoginStore(
                        PostcodeActivity.this.getApplicationContext());
                // The parameter map holds only "ryid" and "yzbm", the same as the null-functionId
                // branch below.
                Map<String, String> param = new HashMap<>();
                param.put("ryid", idcard);
                param.put("yzbm", et_postcode_input.getText().toString());
                DebugLog.logWarning(tag, loadraw.getIdcard() + "--" + loadraw.getYzbm() + "--" +
                        loadraw.getYzbm() + "--" + loadraw.getIland());
                HttpRequestManager.getInstanceForActivity(this).postWithTag(this,
                        true, BaseApplication.savePersonModifyUrl, param, new HttpRequestManager.HttpCallback() {
                            @Override
                            public void onFailure(Call call, Exception e, int id) {
                                Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                        PostcodeActivity.this.getResources().getString(
                                                R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                        .show();
                            }

                            @Override
                            public void onComplete() {
                                Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                        PostcodeActivity.this.getResources().getString(
                                                R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                        .show();
                            }

                            @Override
                            public void onResponse2(String response) {
                                try {
                                    Gson gson = new Gson();
                                    GsonUtils utilShare = gson.fromJson(
                                            response, GsonUtils.class);
                                    String code1 = utilShare.getErrorCode();
                                    String errorText = utilShare.getErrorText();
                                    if (code1.equals("0")) {
                                        Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                                PostcodeActivity.this.getResources().getString(
                                                        R.string.lable_changsuccess), Toast.LENGTH_LONG)
                                                .show();
                                        setResult(RESULT_OK);
                                        finish();
                                    } else {
                                        Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                                errorText, Toast.LENGTH_LONG)
                                                .show();
                                    }
                                    DebugLog.logWarning(tag, response);
                                } catch (Exception e) {
                                    Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                            PostcodeActivity.this.getResources().getString(
                                                    R.string.lable_sorryconnecterror), Toast.LENGTH_LONG)
                                            .show();
                                    DebugLog.logWarning(tag, "Exception：" + e.toString());
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });

            }
        } else {
            // When no functionId was passed, it builds the same two-parameter request as the
            // unknown-id branch.
            UserLoginStore loadprint = new UserLoginStore(PostcodeActivity.this.getApplicationContext());
            String idcard = loadprint.getRyid();
            final UserLoginStore loadraw = new UserLoginStore(
                    PostcodeActivity.this.getApplicationContext());

            Map<String, String> param = new HashMap<>();
            param.put("ryid", idcard);
            param.put("yzbm", et_postcode_input.getText().toString());
            DebugLog.logWarning(tag, loadraw.getIdcard() + "--" + loadraw.getYzbm() + "--" +
                    loadraw.getYzbm() + "--" + loadraw.getIland());
            HttpRequestManager.getInstanceForActivity(this).postWithTag(this,
                    true, BaseApplication.savePersonModifyUrl, param, new HttpRequestManager.HttpCallback() {
                        @Override
                        public void onFailure(Call call, Exception e, int id) {
                            Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                    PostcodeActivity.this.getResources().getString(
                                            R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                    .show();
                        }

                        @Override
                        public void onComplete() {
                            Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                    PostcodeActivity.this.getResources().getString(
                                            R.string.lable_sorryconnect), Toast.LENGTH_LONG)
                                    .show();

                        }

                        @Override
                        public void onResponse2(String response) {

                            try {
                                Gson gson = new Gson();
                                GsonUtils utilShare = gson.fromJson(
                                        response, GsonUtils.class);
                                String code1 = utilShare.getErrorCode();
                                String errorText = utilShare.getErrorText();
                                if (code1.equals("0")) {
                                    Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                            PostcodeActivity.this.getResources().getString(
                                                    R.string.lable_changsuccess), Toast.LENGTH_LONG)
                                            .show();
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                            errorText, Toast.LENGTH_LONG)
                                            .show();
                                }
                                DebugLog.logWarning(tag, response);
                            } catch (Exception e) {
                                Toast.makeText(PostcodeActivity.this.getApplicationContext(),
                                        PostcodeActivity.this.getResources().getString(
                                                R.string.lable_sorryconnecterror), Toast.LENGTH_LONG)
                                        .show();
                                DebugLog.logWarning(tag, "Exception：" + e.toString());
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

    }

    @Override
    public void onClick(View v) {
        // The button is never disabled, so this check is the only gate. Text that doesn't match
        // BaseApplication.sixDigitCodeRegex gets a reminder toast and sends nothing. Empty text is
        // included unless the regex accepts it.
        if (v.getId() == R.id.btn_postcode_over) {

            // String.matches must match the whole text, not just a part of it, so the code is sent
            // only when the entire field matches the regex.
            if (et_postcode_input.getText().toString().matches(BaseApplication.sixDigitCodeRegex)) {
                submit();
            } else {
                // Invalid input only shows the lable_remindPoster reminder. The field keeps its
                // text so the user can correct it.
                Toast.makeText(PostcodeActivity.this, getResources().getString(
                        R.string.lable_remindPoster), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before every findViewById call below, otherwise those calls
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_postcode);
        // The toolbar's centre label is set to the lable_yzbminput string as the screen title.
        TextView back = (TextView) findViewById(R.id.label_toolbar_center);
        back.setText(getResources().getString(R.string.lable_yzbminput));

        mButtonSubmit = (Button) findViewById(R.id.btn_postcode_over);
        mButtonSubmit.setOnClickListener(PostcodeActivity.this);

        // The code is typed into the EditText with id et_login_IDcard in activity_postcode.
        et_postcode_input = (EditText) findViewById(R.id.et_login_IDcard);
        Intent beforeIntent = getIntent();
        // A non-empty "mail" extra prefills the field. An empty or null one leaves it blank.
        String beforeMail = beforeIntent.getStringExtra("mail");
        // Kept here for submit, which reads it later to choose the "jftype".
        functionId = beforeIntent.getStringExtra("functionId");
        if (!StringUtils2.isEmptyOrNull(beforeMail)) {
            // The prefill happens before the watcher is attached, so it does not restyle the
            // button. The button keeps its layout style until the first edit.
            et_postcode_input.setText(beforeMail);
        }

        // The watcher only switches the button between its normal and pressed look. Submission is
        // gated only by the regex in onClick.
        et_postcode_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field returns the button to btn_nextstep_normal with thingray text.
                // Any text gives btn_nextstep_pressed with colorAccent text.
                if(et_postcode_input.getText().length() == 0){
                    hasInput = false;
                }else {
                    hasInput = true;
                }

                if(hasInput){
                    mButtonSubmit.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    mButtonSubmit.setTextColor(getResources().getColor(R.color.colorAccent));

                }else  {
                    mButtonSubmit.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    mButtonSubmit.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });

    }


}
