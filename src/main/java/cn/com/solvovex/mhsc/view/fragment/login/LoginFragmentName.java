/*
 * Collects the user's real name and checks it, together with BaseApplication.idCard, against the
 * server before the flow moves on. A TextWatcher enables or disables the next button as the field
 * fills or empties. A click posts the name and ID number to the name-check URL. The network
 * callbacks push every UI change through a Handler. On errorCode "0" the name is stored in
 * BaseApplication.realName and the host activity is told through NameListener; otherwise the
 * server's errorText or a network-error toast is shown.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragmentName extends BaseFragment implements View.OnClickListener {
    private Button nextButton;
    private EditText nameInput;
    private View rootView;
    Boolean nameValid=false;
    String logTag=LoginFragmentName.class.getSimpleName();
    private ImageView backButton;
    /**
     * Built when the fragment is constructed, so it posts to that thread's looper. The callbacks
     * below run their toast, dialog and listener code through it.
     */
    Handler handler = new Handler();
    @Override
    protected View createView() {
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_name, null);
        nextButton = (Button) rootView.findViewById(R.id.btn_loginname_next);
        nextButton.setOnClickListener(this);
        nameInput= (EditText) rootView.findViewById(R.id.et_login_truename);
        backButton = (ImageView) rootView.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, even a single space, makes the button clickable and gives it
                // the active style. Clearing the field makes it unclickable and grey again.
                if(s!=null&&!"".equals(s.toString())){
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.btn_login_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.white));
                }else {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Only the next and back ids are acted on; other ids fall through to default.
        switch (v.getId()) {
            case R.id.btn_loginname_next:
                submitName();
                break;
            case R.id.iv_back:
                attachedActivity.onBackPressed();
                break;
            default:
                break;
        }
    }

    private void submitName() {
        // Checked again here because setOnClickListener in createView leaves the button clickable
        // before the watcher has ever fired. A tap before any typing therefore reaches this method
        // with an empty field.
        if(nameInput.getText()!=null&&!"".equals(nameInput.getText().toString())) {
            // Captured as final so the success Runnable stores exactly the name that was checked.
            final String name = nameInput.getText().toString();
            Map<String,String> map=new HashMap<>();
            map.put("name",name);
            map.put("idcard",BaseApplication.idCard);
            showLoading(getResources().getString(R.string.dialog_loading));
            HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartyCheckIdCardAndNameUrl, map, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    // The failure path only closes the dialog and shows net_error, both through
                    // the handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            Toast.makeText(getActivity(),R.string.net_error,Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse2(String response) {
                    // The dismiss is posted before parsing, so the dialog closes on every reply,
                    // even one that fails to parse.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    });
                    try{
                        // JSONObject.getString throws when a key is missing. A reply without
                        // errorCode or errorText, even a successful one, lands in the catch and
                        // shows net_error instead of a server message.
                        final JSONObject jsonObject=new JSONObject(response);
                        String errorCode=jsonObject.getString("errorCode");
                        final String errorText=jsonObject.getString("errorText");
                        if ("0".equals(errorCode)){
                            //判断身份证和姓名正确
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // realName is written before the activity is notified, so the
                                    // next screen sees the checked name;
                                    // LoginFragmentInputPassword reads it in initData.
                                    BaseApplication.realName=name;
                                    // Skipped silently when the activity does not implement
                                    // NameListener or the fragment is detached.
                                    if(getActivity() instanceof NameListener) {
                                        ((NameListener) getActivity()).onNameSaved();
                                    }
                                }
                            });
                        }else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(),errorText,Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getActivity(),R.string.net_error,Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            // Shown when the field is empty, for example when next is tapped before anything is
            // typed.
            Toast.makeText(getContext(), getResources().getString(R.string.lable_remindname), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {

    }

    //姓名校验通过之后的监听事件
    public interface NameListener {
        /**
         * Called through the handler, after realName has been set.
         */
        void onNameSaved();
    }

}
