/*
 * Runs the first step of a filing flow, where the user chooses to file for themself or for another
 * person. Choosing the other person slides in a form card, and choosing self slides it back out.
 * selectState records the choice and decides what Next does. Next takes the id number and name
 * from UserLoginStore or from the form, then asks SecureFlowManager to start a "ydjyba" process.
 * It reads piid and tpid from the nested response and uses them to continue the process.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.manager.SecureFlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.DoProcessDataBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.RemoteMedicalDoProcessBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;

public class RemoteMedicalSelectPeopleFragment extends BankBaseFragment {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rb_gr)
    RadioButton rbGr;
    @BindView(R.id.rb_tr)
    RadioButton rbTr;
    @BindView(R.id.cv_tr)
    CardView cvTr;
    @BindView(R.id.cv_gr)
    CardView cvGr;
    @BindView(R.id.et_xm)
    EditText etXm;
    @BindView(R.id.et_sfzhm)
    EditText etSfzhm;
    @BindView(R.id.cv_container_tr)
    CardView cvContainerTr;

    private SecureFlowManager secureFlow;
    private Unbinder unbinder;
    /**
     * The running animation, if any. It is cancelled before a new one starts so that two animators
     * never drive alpha and translationX at once.
     */
    private AnimatorSet containerAnimator;
    /**
     * Starts as unselected, so pressing Next before any choice only shows a prompt.
     */
    private SelectState selectState = SelectState.unselected;
    private String idNumber;
    private String personName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remote_medical_select_people, container, false);

        // The returned Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);

        initViewState();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initViewState() {
        // The other-person form starts hidden, 800 px to the right. 800 is the collapsed position
        // that animateContainer collapses to.
        cvContainerTr.setTranslationX(800);
        cvContainerTr.setAlpha(0f);
        tvTitle.setText("异地就医备案");
    }

    private enum SelectState {
        self, other, unselected
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        secureFlow = SecureFlowManager.create(activity);
    }

    /**
     * Tapping either card behaves exactly like tapping its radio button.
     */
    @OnClick({R.id.cv_tr})
    public void onCvTrClick() {
        onRbTrClick();
    }

    @OnClick(R.id.cv_gr)
    public void onCvGrClick() {
        onRbGrClick();
    }

    @OnClick(R.id.rb_tr)
    public void onRbTrClick() {
        selectState = SelectState.other;
        rbGr.setChecked(false);
        rbTr.setChecked(true);

        // The form expands from any position short of fully open, including mid-collapse. A tap
        // while it is already open starts nothing.
        if (cvContainerTr.getTranslationX() != 0f) {
            animateContainer(true);
        }
    }

    @OnClick(R.id.rb_gr)
    public void onRbGrClick() {
        selectState = SelectState.self;
        rbTr.setChecked(false);
        rbGr.setChecked(true);
        // A collapse starts only from the fully open position 0; at any other translation, no
        // animation is started.
        if (cvContainerTr.getTranslationX() == 0f) {
            animateContainer(false);
        }
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClick() {
        // The self case takes both values from the logged-in user and skips the form entirely.
        switch (selectState) {
            case self:
                UserLoginStore userLoginStore = UserLoginStore.getInstance();
                idNumber = userLoginStore.getIdcard();
                personName = userLoginStore.getName();

                startRemoteProcess();
                break;
            case other:
                // The other case starts the process only after both form fields pass the checks in
                // validateInput.
                if (validateInput()) {
                    startRemoteProcess();
                }
                break;
            case unselected:
                ToastUtils2.showShortToastInContext(activity, "请选择备案人员");
                break;
        }
    }

    private boolean validateInput() {
        // Both values are stored in the fields before validation, so they are overwritten even
        // when the check fails.
        idNumber = etSfzhm.getText().toString();
        personName = etXm.getText().toString();
        // The id number is checked before the name, so only the first missing value is reported.
        if (StringUtils2.isEmptyOrNull(idNumber)) {
            ToastUtils2.showShortToastInContext(activity, "请输入身份证号");
            return false;
        } else if (StringUtils2.isEmptyOrNull(personName)) {
            ToastUtils2.showShortToastInContext(activity, "请输入姓名");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Expanding runs alpha and translationX from their current values to 1 and 0, and collapsing
     * runs 1→0 and 0→800. The two animators run together over 300 ms.
     */
    private void animateContainer(boolean expand) {
        if (containerAnimator != null) {
            // cancel stops the old animator at its current values, so an expand that follows
            // starts from wherever the card was left.
            containerAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        containerAnimator = animatorSet;
        ObjectAnimator animatorAlpha, animatorTranslationX;
        if (expand) {
            animatorAlpha = ObjectAnimator.ofFloat(cvContainerTr, "alpha", cvContainerTr.getAlpha(), 1f);
            animatorTranslationX = ObjectAnimator.ofFloat(cvContainerTr, "translationX", cvContainerTr.getTranslationX(), 0f);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        } else {
            // A collapse always starts from the fixed values 1 and 0 rather than the current ones,
            // which fits onRbGrClick starting it only when the card is fully open.
            animatorAlpha = ObjectAnimator.ofFloat(cvContainerTr, "alpha", 1f, 0f);
            animatorTranslationX = ObjectAnimator.ofFloat(cvContainerTr, "translationX", 0f, 800f);
            animatorSet.setInterpolator(new DecelerateInterpolator());
        }

        animatorSet.setDuration(300);
        animatorSet.play(animatorAlpha).with(animatorTranslationX);
        animatorSet.start();
    }

    private void startRemoteProcess() {
        HashMap<String, String> otherParams = new HashMap<>();
        // The keys sfzhm and xm carry the id number and name as extra parameters of the new
        // process.
        otherParams.put("sfzhm", idNumber);
        otherParams.put("xm", personName);
        secureFlow.requestNewProcess("ydjyba", otherParams, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response errorResponse) {
                ToastUtils2.showShortToastInContext(activity, "开启流程失败");
            }

            @Override
            public void onSuccess(Response successResponse, String AOXResponse) {

                // The response is nested: its data field is a JSON string, which is parsed a
                // second time into DoProcessDataBean.
                RemoteMedicalDoProcessBean doProcessBean = JsonBean.fromJson(AOXResponse, RemoteMedicalDoProcessBean.class);
                String data = doProcessBean.getData();

                //取出两个字段后再跳转下一个任务
                DoProcessDataBean doProcessDataBean = new Gson().fromJson(data, DoProcessDataBean.class);
                String piid = doProcessDataBean.getPiid();
                String tpid = doProcessDataBean.getTpid();
                // piid is passed before tpid here, the reverse of the order in which they were
                // read.
                secureFlow.processOnlyWithCallback(piid, tpid, "", new SecureFlowManager.ProcessCallback() {
                    @Override
                    public void onSuccess(Response successResponse, String AOXResponse) {
                    }

                    @Override
                    public void onError(Response errorResponse) {
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onCancel() {
                // Cancelling the process request closes the whole activity, not just this step.
                activity.finish();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // The back button also finishes the activity rather than popping this fragment.
        activity.finish();
    }
}
