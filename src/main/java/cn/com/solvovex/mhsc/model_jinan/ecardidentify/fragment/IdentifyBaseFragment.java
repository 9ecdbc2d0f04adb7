/*
 * Shared screen logic for the identify fragments: a title, description, icon, next button and
 * cancel view bound by id. Subclasses supply the title, the icon and startVerify. loadUserInfo
 * reads the ID number and name from UserLoginStore for subclasses to send, and setupViews fills
 * the texts and colours one phrase. Pressing next disables the button and calls startVerify;
 * subclasses then call showAuthFailed or showSuccess. Outcomes go to one RetryView: cancel through
 * showProgress and success through onRetry.
 */
package cn.com.solvovex.mhsc.model_jinan.ecardidentify.fragment;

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
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.identify.view.RetryView;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

public abstract class IdentifyBaseFragment extends AbstractFragment {
    protected String personId;
    protected String personName;
    /**
     * Null until setResultListener runs; until then both notify methods do nothing.
     */
    private RetryView resultListener;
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


    @Override
    protected void loadUserInfo() {
        personId = UserLoginStore.getInstance().getIdcard();
        personName = UserLoginStore.getInstance().getName();

    }

    @Override
    protected void setupViews(View view) {
        labelToolbarCenter.setText(getTitle());
        tv_title.setText(getTitle());
        String toSpannedDesc = "点击立即前往按钮将进行" + getTitle();
        // indexOf finds the phrase at index 2, so with the fixed length 4 the span covers
        // characters 2 to 6, the four after the first two.
        int indx = toSpannedDesc.indexOf("立即前往");
        SpannableStringBuilder style = new SpannableStringBuilder(toSpannedDesc);
        style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), indx, indx + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(style);
        ivCancle.setVisibility(View.VISIBLE);
        showIcon();
    }

    /**
     * Resets the screen for another attempt: the button is re-enabled with retry text, so pressing
     * it runs startVerify again through onNextClick.
     */
    protected void showAuthFailed() {
        tv_title.setText("认证失败");
        SpannableStringBuilder style = new SpannableStringBuilder("点击重新认证按钮将再次认证");
        // Fixed offsets 2 to 6 colour the four characters after the first two; changing this text
        // means changing them too.
        style.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.colorPrimary)), 2, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        txtDesc.setText(style);
        btnNext.setText("重新认证");
        btnNext.setEnabled(true);
        ivCancle.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.icon_wx_fail);
    }

    protected abstract void startVerify();

    protected abstract void showIcon();

    protected abstract String getTitle();

    protected void notifyCancel() {
        if (resultListener != null) {
            resultListener.showProgress();
        }
    }

    protected void notifySuccess() {
        if (resultListener != null) {
            resultListener.onRetry();
        }
    }

    public void setResultListener(RetryView resultListener) {
        this.resultListener = resultListener;
    }

    @OnClick(R.id.iv_cancle)
    public void onCancelClick() {
        notifyCancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        // Disabling before startVerify stops a second request while one is pending; each failure
        // path must re-enable the button.
        btnNext.setEnabled(false);
        btnNext.setText("请稍等...");
        startVerify();
    }
    /**
     * Hides both buttons so the user cannot act further, then notifies the host, which closes
     * after a short delay.
     */
    protected void showSuccess() {
        tv_title.setText("认证成功");
        tv_title.setTextColor(Color.parseColor("#00E8C9"));
        txtDesc.setText("即将返回");
        btnNext.setVisibility(View.GONE);
        ivCancle.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.icon_wx_check_success);
        notifySuccess();
    }

    /**
     * All subclasses share this layout; the binding class requires every bound id to be in it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_new_union_pay_identify;
    }
}
