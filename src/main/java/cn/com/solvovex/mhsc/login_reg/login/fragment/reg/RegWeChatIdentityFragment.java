/*
 * Runs one step of a server-driven flow in which the user's identity is checked through an
 * external screen, and a phone number is then posted to the server. Pressing the next button
 * fetches the user's ID number and name with the flow's piid, then starts an activity loaded by
 * class name with those values. Its result comes back through onActivityResult. A RESULT_OK result
 * switches the screen to its success state and posts the returned phone, either as a phone change
 * or as a new binding, depending on the host activity. Only a successful post advances the flow
 * through FlowManager, using the inherited tpid and piid.
 */
package cn.com.solvovex.mhsc.login_reg.login.fragment.reg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.api2.PhoneBindingApi;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.login_reg.login.activity.GetBackActivity;
import cn.com.solvovex.mhsc.login_reg.login.bean.WeChatUserBean;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

public class RegWeChatIdentityFragment extends BankBaseFragment {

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
    /**
     * Client for the phone-binding endpoints. It is created in onCreateView, so
     * startIdentityVerify and both submit methods may only run once the view exists.
     */
    private PhoneBindingApi weChatIdentifier;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_we_chat_identify, container, false);
        // Fills the @BindView fields through RegWeChatIdentityFragment_ViewBinding. Every view
        // access below depends on this running first.
        ButterKnife.bind(this, view);
        weChatIdentifier = new PhoneBindingApi(activity);
        labelToolbarCenter.setText("微信认证");
        SpannableStringBuilder builder = new SpannableStringBuilder("点击立即前往按钮将进行微信认证");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        // Colours the four characters at indices 2 to 5 in the primary colour, because the end
        // index 6 is exclusive. The inclusive flags only matter for text inserted later at either
        // edge.
        builder.setSpan(blueSpan, 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(builder);
        // Shared by the toolbar listeners and both submit callbacks, so it must be set before any
        // of them can fire.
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
                // The flow is told to abort before the activity is finished, so the server sees
                // the abort even though the screen goes away.
                flowManager.abortTask(tpid, piid);
                activity.finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIdentityVerify();
            }
        });
        return view;
    }

    /**
     * Asks the server for the identity data tied to piid. Only on success does it launch the
     * external screen. Nothing visible happens on error or cancel.
     */
    private void startIdentityVerify() {
        // 获取微信身份证号码及姓名
        weChatIdentifier.updateBizPathWx(piid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                try {
                    WeChatUserBean weChatUserBean = JsonBean.fromJson(body, WeChatUserBean.class);
                    // get user sfzhm and xm
                    String sfzhm = weChatUserBean.getSfzhm();
                    String xm = weChatUserBean.getXm();
                    String yanglao = "1";
                    // The class is loaded by name. If it is absent, the ClassNotFoundException is
                    // only printed and the screen stays unchanged.
                    Class aClass = Class.forName("com.uniauto.authsdk.socialsecurity.Login");
                    Intent intent = new Intent(getContext(), aClass);
                    // The ID number and the name are each sent under two keys: sfz/idcard and
                    // xm/name.
                    intent.putExtra("sfz", sfzhm);
                    intent.putExtra("xm", xm);
                    intent.putExtra("idcard", sfzhm);
                    intent.putExtra("name", xm);
                    // The string "1" is parsed, so the extra is stored as the int 1, not as a
                    // string.
                    intent.putExtra("yanglao", Integer.parseInt(yanglao));
                    // 4098 is the request code. onActivityResult below does not compare it.
                    startActivityForResult(intent, 4098);
                } catch (ClassNotFoundException e) {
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                final Bundle bundle = data.getExtras();
                // get user phone
                String phone = bundle.getString("phone");
                // show success auth view
                showAuthSuccess(phone);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (data != null) {
                final Bundle bundle = data.getExtras();
                String phone = bundle.getString("phone");
                // show failure auth view
                showAuthFailure();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hides the next, back and cancel controls, so the user cannot leave the step while the phone
     * is posted. It then calls modifyPhone when the host is a GetBackActivity whose businessType
     * is "jnzhmm", and bindPhoneWx otherwise.
     */
    private void showAuthSuccess(String phone) {
        tv_title.setText("认证成功");
        tv_title.setTextColor(Color.parseColor("#00E8C9"));
        txtDesc.setText("即将前往注册界面");
        btnNext.setVisibility(View.GONE);
        ivHome.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.icon_wx_check_success);
        if (activity instanceof GetBackActivity && "jnzhmm".equals(GetBackActivity.businessType)) {
            submitWeChatRecheck(phone);
        } else {
            submitWeChatIdentity(phone);
        }

    }

    /**
     * Brings back the back and cancel controls and relabels the next button. That button's
     * listener still calls startIdentityVerify, so a retry fetches the identity data again.
     */
    private void showAuthFailure() {
        tv_title.setText("认证失败");
        SpannableStringBuilder builder = new SpannableStringBuilder("点击重新认证按钮将再次认证");
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary));
        builder.setSpan(blueSpan, 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(builder);
        btnNext.setText("重新认证");
        ivHome.setVisibility(View.VISIBLE);
        ivCancle.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_wx_fail);
    }

    private void submitWeChatIdentity(String phone) {
        // The flow advances only in onSuccess. An error or cancel leaves the success view shown
        // without moving the task.
        weChatIdentifier.bindPhoneWx(piid, phone, new ResponseHandler.ResponseCallback() {

            @Override
            public void onSuccess(Response response, String body) {
                flowManager.successTask(tpid, piid);
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void submitWeChatRecheck(String phone) {
        weChatIdentifier.modifyPhone(piid, phone, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String body) {
                flowManager.successTask(tpid, piid);
            }

            @Override
            public void onError(Response response) {

            }

            @Override
            public void onCancel() {

            }
        });
    }
}
