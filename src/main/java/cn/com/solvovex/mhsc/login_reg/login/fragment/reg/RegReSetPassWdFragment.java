/*
 * Lets the user enter a new password through an on-screen keyboard and submit it as the reset step
 * of a process flow. The next button's look follows whether the field holds text. On press, the
 * password is checked for emptiness, network and format before resetPassword is sent. A successful
 * reset completes the node with "gonext", and doProcess passes the tpid from that reply to
 * processTaskWithCallback. The cancel button completes the node with "goabort" instead.
 * onDestroyView releases the binding from onCreateView, which is why every callback checks its
 * button for null first.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.login_reg.base.LoginBaseFragment;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;

import com.google.gson.Gson;
import com.henley.safekeyboard.SafeKeyboard;

/**
 * 重设密码页面
 *
 */
public class RegReSetPassWdFragment extends LoginBaseFragment implements View.OnClickListener {

    private String TAG = "Debug_" + RegReSetPassWdFragment.class.getSimpleName();

    /**
     * Keys for the arguments bundle read in onCreate.
     */
    private static final String FIRST_ARG = "param1";
    private static final String SECOND_ARG = "param2";

    private String firstArg;
    private String secondArg;

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.iv_cancle)
    TextView ivCancle;

    @BindView(R.id.iv_home)
    TextView ivHome;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.et_passwd)
    EditText etPasswd;

    @BindView(R.id.keyboardview)
    KeyboardView keyboardView;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, firstArg and secondArg both stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString(FIRST_ARG);
            secondArg = getArguments().getString(SECOND_ARG);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reg_re_set_pass_wd, container, false);

        // The Unbinder is kept so onDestroyView can null the bound views; callbacks that finish
        // after that see null fields.
        unbinder = ButterKnife.bind(this, view);

        ivHome.setOnClickListener(this);
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        labelToolbarCenter.setText("重置密码");
        btnNext.setClickable(false);
        btnNext.setOnClickListener(this);

        etPasswd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts, even a single space; the format rule is applied only
                // on submit.
                if (s != null && !"".equals(s.toString())) {
                    btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.btn_login_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.white));
                } else {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.btn_nextstep_normal);
                    btnNext.setTextColor(getResources().getColor(R.color.thingray));
                }
            }
        });

        // A single keyboard instance is built here and shared by the touch and focus listeners,
        // which is why it is held in a final local.
        SafeKeyboard.d builder = SafeKeyboard.y(activity);
        builder.o(false);
        builder.p(false);
        builder.k(etPasswd);
        builder.n(keyboardView);
        builder.m(5);
        builder.l(2);
        final SafeKeyboard keyboard = builder.j();
        etPasswd.setOnTouchListener(new com.henley.safekeyboard.a_2(keyboard, 5));
        etPasswd.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                keyboard.p();
            } else {
                keyboard.H();
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.iv_cancle:
                // Turned off to block a second abort while the request is pending; each callback
                // turns it back on if the view still exists.
                ivCancle.setClickable(false);
                FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, "goabort", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String decryptedResult) {
                        if (ivCancle!=null) {
                            ivCancle.setClickable(true);
                        }
                        doProcess(decryptedResult);
                    }

                    @Override
                    public void onError(Response response) {
                        if (ivCancle!=null) {
                            ivCancle.setClickable(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (ivCancle!=null) {
                            ivCancle.setClickable(true);
                        }
                    }
                });
                // The activity finishes right after the request is sent, without waiting for its
                // reply.
                if (activity!=null) {
                    activity.finish();
                }
                break;
            case R.id.btn_next:
                Logger2.verbose(TAG, "onClick:btn_next");
                // Checks run in order: empty, network, then format against
                // BaseApplication.lengthRegex; each stops with its own toast.
                String password = etPasswd.getText().toString();
                if (password == null || password.equals("")) {
                    ToastUtils2.forActivity(activity).showShort("请输入密码");
                    return;
                }
                if (!SystemUtils.isNetworkAvailable(activity)) {
                    ToastUtils2.forActivity(activity).showShort("当前网络不可用");
                    return;
                }
                // String.matches must match the whole password against lengthRegex, not just a
                // part of it.
                if (password != null && !password.matches(BaseApplication.lengthRegex)) {
                    ToastUtils2.forActivity(activity).showShort("密码格式不正确");
                    return;
                }
                // Blocks repeat submits until resetPassword answers; all three callbacks re-enable
                // the button if it still exists.
                btnNext.setClickable(false);
                ApiClient.getInstance(activity).resetPassword(processId, password, new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String decryptedResult) {
                        if (btnNext != null) {
                            btnNext.setClickable(true);
                        }
                        // No errorcode is checked here, so every onSuccess reply leads to
                        // completeTask.
                        completeTask("gonext");
                    }

                    @Override
                    public void onError(Response response) {
                        if (btnNext != null) {
                            btnNext.setClickable(true);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (btnNext != null) {
                            btnNext.setClickable(true);
                        }
                    }
                });
                break;
            default:
                Logger2.verbose(TAG, "onClick:default");
                break;
        }

    }

    private void completeTask(String action) {
        UserStatusPrefs.getInstance(activity).getCityId2();
        FlowManager.create(activity).completeTaskWithCallback(processId, nodeId, action, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String decryptedResult) {
                Logger2.verbose(TAG, "completeTask:onSuccess:" + response);
                try {
                    // Evaluated only for its exception: if the body cannot be parsed or has no
                    // data object, the catch skips doProcess.
                    new Gson().fromJson(decryptedResult, BankBean.class).getData().getTpid();
                    doProcess(decryptedResult);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void doProcess(String decryptedResult) {
        try {
            // Parses the body again to get the tpid of the next task, then passes it to
            // processTaskWithCallback with processId and an empty string.
            String tpid = new Gson().fromJson(decryptedResult, BankBean.class).getData().getTpid();

            FlowManager.create(activity).processTaskWithCallback(processId, tpid, "", new FlowManager.FlowCallback() {
                @Override
                public void onSuccess(Response response, String decryptedResult) {
                    Logger2.verbose(TAG, "doProcess:onSuccess:" + response);
                }

                @Override
                public void onError(Response response) {
                }

                @Override
                public void onCancel() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset stop a second onDestroyView from triggering the binding's
        // "already cleared" exception.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

    }

}
