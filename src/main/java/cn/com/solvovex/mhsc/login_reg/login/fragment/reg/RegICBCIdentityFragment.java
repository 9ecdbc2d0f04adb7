/*
 * A registration-flow step that makes the user pass a camera liveness check before the flow
 * continues. onCreateView binds the views, colours the "立即前往" phrase in the description, and wires
 * the toolbar back and cancel controls to a FlowManager using the tpid and piid inherited from
 * BankBaseFragment. The next button first asks for camera and storage permissions through
 * RxPermissions, and only then does verifyIdentity start the liveness check. The check's callback
 * switches the screen to a success state, which advances the flow, or to a failure state, which
 * offers a retry. The ButterKnife unbinder is kept so onDestroyView can release the views.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.models.faceauth.FaceAuthLauncher;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RegICBCIdentityFragment extends BankBaseFragment {
    @BindView(R.id.iv_home)
    TextView ivHome;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.imageView)
    ImageView imageView;

    private FlowManager flowManager;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icbc_identify, container, false);
        // The unbinder is stored so onDestroyView can clear exactly this binding later.
        unbinder = ButterKnife.bind(this, view);
        labelToolbarCenter.setText(R.string.icbc_identify_title);

        // The highlighted phrase is found by searching the built string rather than by a fixed
        // offset. Here it sits at index 2, so the span runs from 2 to 6 and covers its four
        // characters.
        String content = "点击立即前往按钮将进行" + view.getContext().getString(R.string.icbc_identify_title);
        int indexOfStart = content.indexOf("立即前往");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        // The end is indexOfStart + 4 because "立即前往" is four characters long. With
        // SPAN_INCLUSIVE_INCLUSIVE, text later inserted at either edge of the span also takes the
        // colour.
        spannableString.setSpan(colorSpan, indexOfStart, indexOfStart + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(spannableString);

        // This is created once per view and shared by the back, cancel and success paths, which
        // all pass the same tpid and piid.
        flowManager = FlowManager.create(activity);

        ivHome.setText("上一步");
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flowManager.previousTask(tpid, piid);
            }
        });
        ivCancle.setVisibility(View.VISIBLE);
        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Abort informs the flow manager first, and then this screen also closes its
                // hosting activity.
                flowManager.abortTask(tpid, piid);
                activity.finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RxPermissions(getActivity())
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // RxPermissions' request emits true only when every requested
                                // permission is granted, so denying either camera or storage shows
                                // the settings hint instead.
                                if (granted) {
                                    verifyIdentity();
                                } else {
                                    ToastUtils2.showShortToast("请在设置中开启权限");
                                }
                            }
                        });
            }
        });
        return view;
    }

    private void verifyIdentity() {
        FaceAuthLauncher.create(activity).startLiveness("", "", new FaceAuthLauncher.AuthCallback() {
            @Override
            public void onFailed(String errCode, String errMsg) {
                // The error message from the liveness component is shown, then the screen switches
                // to failure mode. The next button stays visible, so pressing it runs the
                // permission check and liveness again.
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
                showFailureState();
            }

            @Override
            public void onSuccess() {
                showSuccessState();
            }
        });
    }

    /**
     * Back, cancel and next are all hidden before the flow advances, so the user cannot trigger
     * another transition while the next node loads.
     */
    private void showSuccessState() {
        tv_title.setText("认证成功");
        tv_title.setTextColor(Color.parseColor("#00E8C9"));
        txtDesc.setText("即将前往注册界面");
        btnNext.setVisibility(View.GONE);
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.icon_wx_check_success);
        // 跳转到注册节点
        flowManager.successTask(tpid, piid);
    }

    private void showFailureState() {
        tv_title.setText("认证失败");
        String content = "点击重新认证按钮将再次认证";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        // Offsets 2 to 6 cover "重新认证" in "点击重新认证按钮将再次认证" (点 0, 击 1, 重 2 … 证 5), which matches the
        // new button label.
        spannableString.setSpan(colorSpan, 2, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(spannableString);
        btnNext.setText("重新认证");
        ivHome.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_wx_fail);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the field after unbind prevents a second unbind on a repeated onDestroyView,
        // because the binding throws once it is already cleared.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

}
