/*
 * Runs the identity-verification step of a registration flow: the button starts a liveness face
 * check in tazcylrz mode, passing the flow's piid and tpid as a JSON argument. The result
 * callbacks redraw the same views. On failure they show the error and relabel the button for a
 * retry. On success they hide every navigation control and report the task done through
 * FlowManager. The back and cancel actions call the same FlowManager with the tpid and piid
 * inherited from BankBaseFragment.
 */
package cn.com.solvovex.mhsc.models_taian.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.models.faceauth.FaceAuthLauncher;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 泰安注册流程的认证节点：以tazcylrz模式做人脸活体认证，并带上当前流程的piid和tpid；认证成功后
 * 流程前往下一节点，失败时可重新认证、返回上一步或取消注册。
 */
public class TaiAnRegUnionPayIdentifyFragment extends BankBaseFragment {

    TextView ivHome;
    TextView labelToolbarCenter;
    TextView ivCancle;
    ImageView imageView;
    Button btnNext;
    TextView txtDesc;
    TextView tv_title;

    private FlowManager flowManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icbc_identify, container, false);
        ButterKnife.bind(this, view);
        flowManager = FlowManager.create(activity);
        labelToolbarCenter.setText("身份认证");
        ivHome.setText("上一步");
        ivHome.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        txtDesc.setText("点击立即前往按钮将进行身份认证");
        btnNext.setText("立即前往");
        return view;
    }

    /**
     * Steps the flow back one task; note that the FlowManager calls take tpid before piid, while
     * the JSON below keys them by name.
     */
    void onIvHomeClick() {
        flowManager.previousTask(tpid, piid);
    }

    void onIvCancelClick() {
        flowManager.abortTask(tpid, piid);
        // Finishing the activity after the abort leaves the registration instead of showing
        // another step.
        activity.finish();
    }

    void onBtnNextClick() {
        // Builds a JSON object with keys piid and tpid holding the flow ids; HashMap does not fix
        // the key order in the resulting string.
        Map<String, String> flow = new HashMap<>();
        flow.put("piid", piid);
        flow.put("tpid", tpid);
        FaceAuthLauncher.create(activity).startLivenessWithArgs("tazcylrz", new Gson().toJson(flow), new FaceAuthLauncher.AuthCallback() {
            @Override
            public void onFailed(String errNum, String errMsg) {
                tv_title.setText("认证失败");
                tv_title.setTextColor(Color.RED);
                txtDesc.setText(errMsg);
                btnNext.setText("重新认证");
                imageView.setImageResource(R.mipmap.icon_wx_fail);
            }

            @Override
            public void onSuccess() {
                tv_title.setText("认证成功");
                tv_title.setTextColor(Color.parseColor("#00E8C9"));
                txtDesc.setText("即将前往注册界面");
                // Hiding the button and both navigation controls stops a second attempt or an
                // abort from being tapped while successTask moves the flow on.
                btnNext.setVisibility(View.GONE);
                ivHome.setVisibility(View.GONE);
                ivCancle.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.icon_wx_check_success);
                flowManager.successTask(tpid, piid);
            }
        });
    }
}
