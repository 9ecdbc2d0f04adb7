/*
 * Collects a person's name, ID number, bank card number and phone number, and submits them through
 * CommonApi.unionPayElementsIdentify. A successful response marks the current flow task as done
 * through FlowManager, keyed by the inherited tpid and piid fields. The toolbar offers a step
 * back, or an abort that also closes the host activity. onCreateView binds the views and creates
 * flowManager, so it must run before any button handler.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class RegUnionPayElementsIdentifyFragment extends BankBaseFragment {

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.tv_name)
    EditText nameEt;
    @BindView(R.id.tv_id_no)
    EditText idNoEt;
    @BindView(R.id.tv_bank_no)
    EditText bankNoEt;
    @BindView(R.id.tv_phone)
    EditText phoneEt;
    /**
     * Created in onCreateView. It stays null until then, and the commit, back and cancel paths all
     * dereference it.
     */
    private FlowManager flowManager;
    private Unbinder unbinder;

    /**
     * Fields are checked in a fixed order and only the first empty one is reported. Each value is
     * trimmed first, so a name of "  " becomes "" and triggers the name prompt, and no request is
     * sent.
     */
    private void commitIdentify() {
        String name = nameEt.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.forActivity(activity).showShort("请输入姓名");
            return;
        }

        String id = idNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            ToastUtils2.forActivity(activity).showShort("请输入身份证号");
            return;
        }

        String bankNo = bankNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(bankNo)) {
            ToastUtils2.forActivity(activity).showShort("请输入银行卡号");
            return;
        }

        String phone = phoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.forActivity(activity).showShort("请输入手机号码");
            return;
        }

        // Sends the trimmed values. Only onSuccess moves the flow forward; after an error the
        // inputs stay as typed, so the user can resubmit.
        CommonApi.unionPayElementsIdentify(activity,
                name, id, bankNo, phone, true,
                new SimpleDealListener() {
                    @Override
                    public void onSuccess(String response) {
                        goToNextStep();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
    }

    private void goToNextStep() {
        // Reports this step of the task identified by tpid and piid as completed, letting
        // FlowManager move to the next step.
        flowManager.successTask(tpid, piid);
    }

    /**
     * Runs on every view creation, so a recreated view never shows values typed earlier.
     */
    private void clearInputs() {
        nameEt.setText("");
        idNoEt.setText("");
        bankNoEt.setText("");
        phoneEt.setText("");
    }

    @OnClick(R.id.btn_commit)
    public void onCommitClick() {
        commitIdentify();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // The layout must be inflated and bound before any of the annotated fields are touched
        // below.
        View view = inflater.inflate(R.layout.fragment_union_pay_elements_identify, container, false);
        unbinder = ButterKnife.bind(this, view);
        labelToolbarCenter.setText("银联四要素认证");
        flowManager = FlowManager.create(activity);
        ivHome.setText("上一步");
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the flow to the previous task step, without closing the activity.
                flowManager.previousTask(tpid, piid);
            }
        });
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is aborted before the activity finishes, so the flow sees the
                // cancellation first.
                flowManager.abortTask(tpid, piid);
                activity.finish();
            }
        });
        clearInputs();
        initExtras();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding's unbind throws if it is called twice, so the reference is nulled after the
        // first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initExtras() {

    }

}
