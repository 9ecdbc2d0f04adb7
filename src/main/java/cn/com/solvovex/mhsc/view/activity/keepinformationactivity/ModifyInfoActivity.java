/*
 * Generic one-field edit screen: the caller passes a title, hint, tip_text, url and a "request"
 * name that sets the key under which the entered value is posted. onCreate rejects a missing or
 * unlisted request with a toast and finish. It keeps the button unclickable while the input is
 * empty and sets the hint by build flavor. On a click, submitModify checks the network, builds a
 * one-entry map and posts it to url. A reply with errorCode "0" returns the entered text as extra
 * "info" with RESULT_OK.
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
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyInfoActivity extends BaseActivity implements View.OnClickListener{
    /**
     * These four fields are filled by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.btn_address_over)
    Button btn_modify;
    @BindView(R.id.et_login_IDcard)
    EditText et_modify;
    @BindView(R.id.label_toolbar_center)
    TextView txt_title;
    @BindView(R.id.txt_label)
    TextView txt_label;

    Boolean hasText = false;
    String tag="Debug_ModifyInfoActivity";
    /**
     * Taken from the "url" extra in onCreate and passed unchanged to the request; it is null if
     * the extra is missing.
     */
    String url="";
    /**
     * Selects the map key in submitModify; onCreate finishes the screen unless it is one of
     * allowedTypes.
     */
    String requestType="";
    /**
     * Whitelist checked in onCreate. submitModify has its own if-chain over the same six names, so
     * a new type must be added in both places.
     */
    String[] allowedTypes={"userid","cellphone","username","password","type","openid"};
    /**
     * Created on the main thread with the activity; callbacks post their UI work here.
     */
    Handler handler=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_andress);
        ButterKnife.bind(this);

        Intent in=getIntent();
        String title=in.getStringExtra("title");
        String hint=in.getStringExtra("hint");
        String tip=in.getStringExtra("tip_text");
        requestType=in.getStringExtra("request");
        // The loop does not stop at a match; flag ends true if any entry equals requestType.
        if(requestType!=null){
            boolean flag=false;
            for(int i=0;i<allowedTypes.length;i++){
                if(requestType.equals(allowedTypes[i]))   flag=true;
            }
            // finish() does not return from onCreate, so the rest of the setup below still runs on
            // a screen that is closing.
            if(!flag)   { Toast.makeText(this,"请求修改的数据类型错误",Toast.LENGTH_SHORT).show();finish();}
        }else{
            Toast.makeText(this,"请求修改的数据类型错误",Toast.LENGTH_SHORT).show();finish();
        }
        url=in.getStringExtra("url");
        btn_modify.setOnClickListener(this);
        // Must follow setOnClickListener, which makes the view clickable again; from here on only
        // the watcher enables the button.
        btn_modify.setClickable(false);
        et_modify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables the button and greys it; any text enables it with the
                // pressed style.
                if(et_modify.getText().toString().isEmpty())    hasText=false;
                else hasText=true;
                if(hasText){
                    btn_modify.setClickable(true);
                    btn_modify.setBackgroundResource(R.drawable.btn_nextstep_pressed);
                    btn_modify.setTextColor(getResources().getColor(R.color.colorAccent));
                }else{
                    btn_modify.setClickable(false);
                    btn_modify.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    btn_modify.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });
        // For the weiFang and weiHai flavors the stored username is the hint, and the caller's
        // "hint" extra is ignored.
        if ((Flavor.weiFang.match() || Flavor.weiHai.match())) {
            String username = new UserLoginStore(this).getUsername();
            et_modify.setHint(username);
        }else{
            et_modify.setHint(hint);
        }
        txt_title.setText(title);
        Logger2.debug(tag,"title"+title);
        // The button text is set here, overriding the layout text.
        btn_modify.setText("修改");
        txt_label.setText(tip);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.btn_address_over){
            // Uses the url captured in onCreate.
            submitModify(url);
        }
    }
    /**
     * The map always gets exactly one entry, keyed by requestType, or the method returns early
     * with a toast.
     */
    private void submitModify(String url){
        if(!SystemUtils.isNetworkAvailable(this)) {
            Toast.makeText(this,R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        UserLoginStore store=new UserLoginStore(this);
        String userid=store.getUserId();
        if("userid".equals(requestType)){
            map.put("userid", et_modify.getText().toString());
        }else if("cellphone".equals(requestType)){
            map.put("cellphone", et_modify.getText().toString());
        }else if("username".equals(requestType)){
            map.put("username", et_modify.getText().toString());
            // The value is already in the map, but a whole-string mismatch with
            // BaseApplication.lengthRegex returns before anything is sent.
            if(!et_modify.getText().toString().matches(BaseApplication.lengthRegex)) {
                Toast.makeText(this,"账号格式不正确",Toast.LENGTH_SHORT).show();
                return;
            }
        }else if("password".equals(requestType)){
            map.put("password", et_modify.getText().toString());
        }else if("type".equals(requestType)){
            map.put("type", et_modify.getText().toString());
        }else if("openid".equals(requestType)){
            map.put("openid", et_modify.getText().toString());
        }else{
            Toast.makeText(this,"要修改的信息类型不正确",Toast.LENGTH_SHORT).show();
            return;
        }

        HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, url, map, new HttpRequestManager.HttpCallback() {


            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                handler.post(new Runnable() {
                    public void run() {
                        Toast.makeText(ModifyInfoActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onResponse2(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String errorCode = jsonObject.getString("errorCode");
                    String errorText = jsonObject.optString("errorText");
                    if("0".equals(errorCode)){
                        // Runs later on the main thread, so "info" carries the field text as it is
                        // when the Runnable executes.
                        handler.post(new Runnable() {
                            public void run() {
                                Toast.makeText(ModifyInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("info", et_modify.getText().toString());
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            public void run() {
                                Toast.makeText(ModifyInfoActivity.this, errorText, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(ModifyInfoActivity.this, R.string.net_error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
