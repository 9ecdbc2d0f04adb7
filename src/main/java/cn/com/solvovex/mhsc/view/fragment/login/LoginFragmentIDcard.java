/*
 * First login step: it checks the typed id card against BaseApplication.idCardRegex and posts it
 * to the id-check URL. On success it records in BaseApplication whether an account exists for it,
 * then tells the host activity through OnIdcardCheckedListener. The text watcher only changes how
 * the next button looks and whether it can be clicked; the real check happens on click. The id
 * card left in BaseApplication.idCard is what LoginFragmentDifferent later shows and sends as
 * username.
 */
package cn.com.solvovex.mhsc.view.fragment.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.GsonUtils;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.fragment.BaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginFragmentIDcard extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private Button nextButton;
    private ImageView backButton;
    EditText idcardEdit;
    Boolean agreed = false;
    String logTag = LoginFragmentDifferent.class.getSimpleName();

    /**
     * 验证用户名身份证号
     */
    private void checkIdcard() {
        // Read once and captured by the callback, so edits made while the request runs do not
        // change what gets stored.
        final String idcard = idcardEdit.getText().toString();
        //判断是否符合标准
        if (idcard.matches(BaseApplication.idCardRegex)) {
            //请求服务器验证身份证号
            showLoading(getResources().getString(R.string.dialog_loading));
            Map<String, String> params = new HashMap<>();
            params.put("idcard", idcard);
            HttpRequestManager.getInstanceForActivity(attachedActivity).postWithTag(attachedActivity, true, BaseApplication.thirdPartyCheckIdCardUrl, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int id) {
                    dismissLoading();
                    Toast.makeText(getContext(), R.string.toast_network_error, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse2(String response) {
                    dismissLoading();
                    // Stored before the error code is checked, so even a rejected id replaces the
                    // previous value; the success branch sets the same value again.
                    BaseApplication.idCard = idcard;
                    Gson gson = new Gson();
                    // The response wraps a second JSON document in data, which is parsed below
                    // into its own GsonUtils to read accountExist.
                    GsonUtils response1 = gson.fromJson(response, GsonUtils.class);
                    String errorText = response1.errorText;
                    String errorCode = response1.errorCode;

                    DebugLog.logWarning(logTag,"idcard："+idcard);
                    if ("0".equals(response1.errorCode)) {
                        //身份证号验证正确，获取数据，保存身份证号
                        BaseApplication.idCard = idcard;
                        String data = response1.data;
                        //字符串转Json对象存入实体类
                        GsonUtils gsonUtils = gson.fromJson(data, GsonUtils.class);
                        //判断此身份证是否注册
                        String accountExist = gsonUtils.accountExist;
                        // "0" and "1" notify the host the same way, and the host tells them apart
                        // through BaseApplication.accountExist. Any other value, null included,
                        // shows text, code and value joined by "--", for example "msg--0--null".
                        if ("0".equals(accountExist)) {
                            //身份证没有注册
                            BaseApplication.accountExist = "0";
                            //通知Activity跳转
                            if (getActivity() instanceof OnIdcardCheckedListener) {
                                ((OnIdcardCheckedListener) getActivity()).onIdcardChecked();
                            }
                        } else if ("1".equals(accountExist)) {
                            //身份证已经注册
                            BaseApplication.accountExist = "1";
                            //通知Activity跳转
                            if (getActivity() instanceof OnIdcardCheckedListener) {
                                ((OnIdcardCheckedListener) getActivity()).onIdcardChecked();
                            }
                        } else {
                            Toast.makeText(getContext(), errorText + "--" + errorCode + "--" + accountExist, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        // A non-zero code shows text and code joined the same way, and the host is
                        // not notified.
                        Toast.makeText(getContext(), errorText + "--" + errorCode, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            //提示身份证错误
            Toast.makeText(getContext(), getResources().getString(R.string.lable_remindIDcard), Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    protected View createView() {
        //加载视图
        rootView = View.inflate(attachedActivity, R.layout.fragment_login_idcard, null);
        nextButton = rootView.findViewById(R.id.btn_loginidcard_next);
        idcardEdit = rootView.findViewById(R.id.et_login_IDcard);
        backButton = rootView.findViewById(R.id.iv_back);
        //添加点击事件
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        //设置edittext变化时，button的可点与否
        idcardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //如果填写了内容 按钮变为可点击样式
                if (s == null || "".equals(s.toString())) {
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.thingray));
                } else {
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.btn_login_normal);
                    nextButton.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //返回上一页面
                attachedActivity.onBackPressed();
                break;
            case R.id.btn_loginidcard_next:
                //检查身份证号
                checkIdcard();
                break;
        }
    }

    /**
     * Nothing to load, because the only input comes from the user.
     */
    @Override
    protected void initData() {

    }

    //当身份证验证正确后通知Activity
    public interface OnIdcardCheckedListener {
        /**
         * Called only after a successful check with accountExist "0" or "1"; if the host does not
         * implement it, the flow stops after the check.
         */
        void onIdcardChecked();
    }

}
