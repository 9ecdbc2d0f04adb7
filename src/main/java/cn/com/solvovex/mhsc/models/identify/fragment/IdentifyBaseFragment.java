/*
 * Base page shared by the verification fragments. It reads the name and ID card arguments, lays
 * out the title and prompt, and turns a press of the next button into startVerify. Subclasses
 * supply startVerify and showIcon and report outcomes through showSuccess, showFailure or
 * showDefaultFailure. These reset the views and, on success, notify the ConfirmCallback set by the
 * host. The cancel control goes to the same listener's onCancel.
 */
package cn.com.solvovex.mhsc.models.identify.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.identify.callback.BaseCallback2;
import cn.com.solvovex.mhsc.models.identify.callback.ConfirmCallback;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

/**
 * 认证的基类页面
 */
public abstract class IdentifyBaseFragment extends AbstractFragment {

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

    /**
     * Filled from the 'name' and 'idcard' arguments in readArguments; subclasses pass them to
     * their verification SDKs.
     */
    protected String userName;
    protected String idCard;

    /**
     * Optional; when it is null, completion and cancel are silently dropped.
     */
    private ConfirmCallback completeListener;

    @Override
    protected void readArguments() {
        idCard = getArguments().getString("idcard");
        userName = getArguments().getString("name");
    }

    /**
     * Sets up what the page's verification SDK needs before the page shows; subclasses add theirs.
     */
    protected void initFaceSdk() {
    }

    @Override
    protected void initViews(View view) {
        initFaceSdk();
        String title = getArguments().getString("title");
        labelToolbarCenter.setText(title);
        tv_title.setText(title);
        String hightLight = "点击立即前往按钮将进行" + title;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(hightLight);

        // Colors the four characters of 立即前往 in the primary color, using a span from indexOf to
        // indexOf+4 in the composed prompt. The title is appended after that phrase, so it does
        // not shift the span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)),
                hightLight.indexOf("立即前往"), hightLight.indexOf("立即前往") + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(spannableStringBuilder);
        ivCancle.setVisibility(View.VISIBLE);
        showIcon();
    }

    protected abstract void startVerify();

    protected abstract void showIcon();

    protected void showDefaultFailure() {
        showFailure("");
    }

    /**
     * Builds the failure prompt. An empty or null reason gives just the retry sentence; otherwise
     * the reason and a full-width comma are put in front, e.g. reason 'timeout' gives
     * 'timeout，点击重新认证按钮将再次认证'. The 重新认证 highlight is then located with indexOf.
     */
    protected void showFailure(String reason) {

        tv_title.setText("认证失败");

        String rtn;
        if (StringUtils2.isEmptyOrNull(reason)) {
            rtn = "点击重新认证按钮将再次认证";
        } else {
            rtn = reason + "，点击重新认证按钮将再次认证";
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(rtn);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)),
                rtn.indexOf("重新认证"), rtn.indexOf("重新认证") + 4,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(spannableStringBuilder);
        btnNext.setText("重新认证");
        // Re-enables the button that onNextClick disabled, so tapping it calls startVerify again.
        btnNext.setEnabled(true);
        ivCancle.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_wx_fail);
    }

    protected void notifyCancel() {
        // Reads the field once so the null check and the call use the same listener.
        BaseCallback2 listener = completeListener;
        if (listener != null) {
            listener.onCancel();
        }
    }

    protected void notifyComplete() {
        if (completeListener != null) {
            completeListener.onConfirm();
        }
    }

    public void setCompleteListener(ConfirmCallback completeListener) {
        this.completeListener = completeListener;
    }

    @OnClick(R.id.iv_cancle)
    public void onCancelClick() {
        notifyCancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_new_union_pay_identify;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The button is disabled before startVerify so repeated taps cannot start a second
     * verification; subclasses re-enable it on failure.
     */
    @OnClick(R.id.btn_next)
    public void onNextClick() {
        btnNext.setEnabled(false);
        btnNext.setText("请稍等...");
        startVerify();
    }

    /**
     * Hides both buttons so the page offers no further action, then notifies the listener as the
     * last step.
     */
    protected void showSuccess() {
        tv_title.setText("认证成功");
        tv_title.setTextColor(Color.parseColor("#00E8C9"));
        txtDesc.setText("即将返回");
        btnNext.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.icon_wx_check_success);

        notifyComplete();
    }
}
