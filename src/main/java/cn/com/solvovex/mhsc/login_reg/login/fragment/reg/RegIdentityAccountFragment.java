/*
 * A flow step that asks for an account identifier, checks it with the server, and moves the flow
 * on when the server accepts it. onCreateView binds the views and calls initView, which creates
 * the FlowManager, sets the toolbar and, for two flavors, relabels the prompt as a user name. The
 * next button sends the trimmed input through ApiClient.checkAccount, and only its success
 * callback calls nextTask. The cancel control aborts the current task.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.data.api.ApiClient;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class RegIdentityAccountFragment extends BankBaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.tv_input_info)
    TextView tvInputInfo;
    @BindView(R.id.tv_e_account)
    TextView tvEAccount;
    private FlowManager flowManager;

    /**
     * This must run after ButterKnife.bind, because it writes to the bound views and registers
     * this fragment as their click listener.
     */
    private void initView() {
        flowManager = FlowManager.create(activity);
        labelToolbarCenter.setText("实名认证");
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        // Only the weiFang and jiNan flavors replace the prompt and label text. Every other flavor
        // keeps the texts from the layout.
        if (Flavor.weiFang.match()||Flavor.jiNan.match()) {
            tvInputInfo.setText("请输入用户名");
            tvEAccount.setText("用户名:");
        }
    }

    private void submitAccount() {
        // Trimming makes whitespace-only input count as empty: "  " becomes "" and shows the
        // input-account toast without contacting the server.
        String name = et_name.getText().toString().trim();
        if (StringUtils2.isEmptyOrNull(name)) {
            ToastUtils2.forActivity(activity).showShort(activity.getString(R.string.string_identify_input_account));
            return;
        }

        // Only success advances the flow. The error and cancel callbacks leave the screen
        // unchanged, so the user stays on this step and can submit again.
        ApiClient.create(activity).checkAccount(tpid, name, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String data) {
                flowManager.nextTask(tpid, piid);
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancle:
                // Cancel only notifies the flow manager; this fragment does not close its activity
                // itself.
                flowManager.abortTask(tpid, piid);
                break;
            case R.id.btn_next:
                submitAccount();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identify_account, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
