/*
 * Lets the user edit an EMS address and save it to the server. onCreate sets both labels,
 * pre-fills the field from the "ems" extra, keeps the "functionId" extra and attaches a watcher
 * that restyles the submit button. A tap goes through onClick to submitEmsAddress, which checks
 * the network and posts ryid and the field text as "emsdz" to savePersonModifyUrl. Depending on
 * functionId, the request also carries a "jftype" value. In all four request paths the reply
 * handling is the same: errorCode "0" returns RESULT_OK and closes the screen, other codes show
 * errorText, and request failures show the network error toast.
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

public class EmsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Written by afterTextChanged and read only to choose the submit button style.
     */
    Boolean hasAddress =false;
    /**
     * The "Debug_" prefix marks every log line from this screen under one tag.
     */
    String logTag="Debug_"+ EmsActivity.class.getSimpleName();
    /**
     * Built during construction on the main thread, so runnables posted from the HTTP callbacks
     * run on the main thread.
     */
    Handler handler =new Handler();
    EditText addressEditText;
    /**
     * Set once in onCreate from the intent and read on each submit to choose the request variant.
     * It is null when the extra is absent.
     */
    private String functionId;
    private Button submitButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_andress);
        //标题
        TextView textView=(TextView) findViewById(R.id.label_toolbar_center);
        TextView textView1=(TextView)findViewById(R.id.txt_label);
        // The layout has two text views: txt_label gets the short label and the toolbar center
        // label gets the prompt.
        textView1.setText("ems地址");
        textView.setText("请填写ems地址");
        submitButton=(Button) findViewById(R.id.btn_address_over);
        submitButton.setOnClickListener(this);
        // The address is typed into the view with id et_login_IDcard in this layout.
        addressEditText=(EditText) findViewById(R.id.et_login_IDcard);
        //获取传值
        Intent intent= getIntent();
        String ems=intent.getStringExtra("ems");
        // Stored so that submitEmsAddress can branch on it later. A missing extra leaves it null
        // and selects the last branch there.
        functionId=intent.getStringExtra("functionId");
        //设置默认ems地址


        if(!StringUtils2.isEmptyOrNull(ems))
        {
            // This runs before the watcher is attached, so a pre-filled address does not restyle
            // the button. The button keeps its layout style until the first edit.
            addressEditText.setText(ems);
        }
        //判断ems地址是否为空
        addressEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit recomputes the flag from the current length. An empty field gives
                // false and "A" gives true.
                if(addressEditText.getText().length()==0){
                    hasAddress =false;
                }else{
                    hasAddress = true;
                }
                if(hasAddress){
                    // Filled gives the pressed background and accent text, and empty gives the
                    // normal background and gray text. The button stays clickable in both cases.
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    submitButton.setTextColor(getResources().getColor(R.color.colorAccent));
                }else {
                    submitButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    submitButton.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });
    }

    /**
     * Chooses the request by functionId. "F01002" adds jftype "medi", "3716F01030" adds "aged",
     * and any other value, or null, adds no jftype. For example, functionId "3716F01030" with
     * field text "X" posts ryid, jftype "aged" and emsdz "X".
     */
    private void submitEmsAddress() {
        // With no network it shows the toast and returns before any branch runs.
        if (!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        // The null check must come first, because the equals calls below would throw on a null
        // functionId.
        if(functionId!=null){
            if (functionId.equals("F01002")) {
                String ryid = new UserLoginStore(getApplicationContext()).getRyid();
                Map<String, String> params = new HashMap<>();
                params.put("jftype","medi");
                params.put("ryid", ryid);
                // The address is sent as typed, empty or not, because hasAddress is never
                // consulted here.
                params.put("emsdz", addressEditText.getText().toString());


                final String url= BaseApplication.savePersonModifyUrl;
                // This path passes the activity itself as the context, unlike the other editing
                // screens, which pass the application context.
                HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        // Logs, then posts the failure toast to the main thread. The screen stays
                        // open for another try.
                        DebugLog.logDebug(logTag, "onError:");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();


                            }
                        });

                    }

                    @Override
                    public void onComplete() {

                        // Only writes a debug line. Nothing on screen changes when the request
                        // completes.
                        DebugLog.logDebug(logTag, "onErrorStartLoginActivity:");
                    }

                    @Override
                    public void onResponse2(final String response) {
                        try {
                            // A body that is not JSON throws here. So does one that lacks
                            // errorCode or errorText, even on success. The catch prints the
                            // trace and shows the network error toast; the screen stays open.
                            final JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when errorCode is missing. optString
                            // on the next line does not throw when errorText is missing.
                            String errorCode = jsonObject.getString("errorCode");
                            final String errorText = jsonObject.optString("errorText");
                            // Only the exact text "0" closes the screen. For example, "1" shows
                            // errorText and leaves the screen open.
                            if ("0".equals(errorCode)) {
                               handler.post(new Runnable() {
                                   @Override
                                   public void run() {
                                       // The result is set before finish so the activity that
                                       // started this screen for a result receives RESULT_OK.
                                       setResult(RESULT_OK);
                                       finish();

                                   }
                               });


                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(EmsActivity.this, errorText, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                        } catch (JSONException e1) {

                            e1.printStackTrace();
                            Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();

                        }
                    }

                });


            }
            else if (functionId.equals("3716F01030")) {
                String ryid = new UserLoginStore(getApplicationContext()).getRyid();
                Map<String, String> params = new HashMap<>();
                // This is the only difference from the F01002 branch: jftype is "aged" instead of
                // "medi".
                params.put("jftype","aged");
                params.put("ryid", ryid);
                params.put("emsdz", addressEditText.getText().toString());


                final String url= BaseApplication.savePersonModifyUrl;
                HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        DebugLog.logDebug(logTag, "onError:");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();


                            }
                        });

                    }

                    @Override
                    public void onComplete() {

                        DebugLog.logDebug(logTag, "onErrorStartLoginActivity:");
                    }

                    @Override
                    public void onResponse2(final String response) {
                        try {
                            // Parses the reply and handles errors the same way as the F01002
                            // branch, so any change there must be repeated here.
                            final JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            final String errorText = jsonObject.optString("errorText");
                            if ("0".equals(errorCode)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(RESULT_OK);
                                        finish();

                                    }
                                });


                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(EmsActivity.this, errorText, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                        } catch (JSONException e1) {

                            e1.printStackTrace();
                            Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();

                        }
                    }

                });


            }

            else {
                // Any non-null functionId other than the two above lands here and sends only ryid
                // and emsdz.
                String ryid = new UserLoginStore(getApplicationContext()).getRyid();
                Map<String, String> params = new HashMap<>();
                params.put("ryid", ryid);
                params.put("emsdz", addressEditText.getText().toString());


                final String url= BaseApplication.savePersonModifyUrl;
                HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, params, new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onFailure(Call call, Exception e, int id) {
                        DebugLog.logDebug(logTag, "onError:");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();


                            }
                        });

                    }

                    @Override
                    public void onComplete() {

                        DebugLog.logDebug(logTag, "onErrorStartLoginActivity:");
                    }

                    @Override
                    public void onResponse2(final String response) {
                        try {
                            // Handles the reply the same way as the other branches. A missing
                            // errorCode or a body that is not JSON ends in the catch.
                            final JSONObject jsonObject = new JSONObject(response);
                            String errorCode = jsonObject.getString("errorCode");
                            final String errorText = jsonObject.optString("errorText");
                            if ("0".equals(errorCode)) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setResult(RESULT_OK);
                                        finish();

                                    }
                                });


                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(EmsActivity.this, errorText, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                        } catch (JSONException e1) {

                            e1.printStackTrace();
                            Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();

                        }
                    }

                });


            }
        }
        else{
            // A null functionId lands here. It sends the same two parameters as the else branch
            // above.
            String ryid = new UserLoginStore(getApplicationContext()).getRyid();
            Map<String, String> params = new HashMap<>();
            params.put("ryid", ryid);
            params.put("emsdz", addressEditText.getText().toString());


            final String url= BaseApplication.savePersonModifyUrl;
            HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onFailure(Call call, Exception e, int id) {
                    DebugLog.logDebug(logTag, "onError:");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();


                        }
                    });

                }

                @Override
                public void onComplete() {

                    DebugLog.logDebug(logTag, "onErrorStartLoginActivity:");
                }

                @Override
                public void onResponse2(final String response) {
                    try {
                        // Handles the reply the same way as the branches above. Success sets
                        // RESULT_OK and closes, and other codes toast errorText.
                        final JSONObject jsonObject = new JSONObject(response);
                        String errorCode = jsonObject.getString("errorCode");
                        final String errorText = jsonObject.optString("errorText");
                        if ("0".equals(errorCode)) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();

                                }
                            });


                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(EmsActivity.this, errorText, Toast.LENGTH_SHORT).show();
                                }
                            });

                        }

                    } catch (JSONException e1) {

                        e1.printStackTrace();
                        Toast.makeText(EmsActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();

                    }
                }

            });

        }



    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class, and adds no cleanup of its own.
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so other ids do nothing.
        switch (v.getId()) {
            case R.id.btn_address_over:
                submitEmsAddress();

                break;
            default:
                break;
        }

    }
}
