/*
 * Shows the outcome of a card cancellation. The caller sets the success flag and, for a failure,
 * the message through the setters, and initView then picks the success or failure display. The
 * setters must be called before the view is built, because initView reads the two fields only
 * once; after that the display changes only through a direct call to showSuccess or showFailure.
 */
package cn.com.solvovex.mhsc.models_binzhou.cancel_card.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

public class CancelCardResultFragment extends AbstractFragment {

    @BindView(R.id.img_loss_report_result) ImageView img_loss_report_result;
    @BindView(R.id.txt_loss_report_result) TextView txt_loss_report_result;
    @BindView(R.id.pro_bar_loss_report) ProgressBar pro_bar_loss_report;
    private boolean success=false;
    /**
     * Defaults to an empty string, so a failure shown without a message set leaves the text blank.
     */
    private String resultMessage="";

    @Override
    protected void initView(View rootView) {
        // Both indicators start hidden; each show method then makes the image visible and keeps
        // the progress bar hidden.
        img_loss_report_result.setVisibility(View.INVISIBLE);
        pro_bar_loss_report.setVisibility(View.INVISIBLE);
        if (success){
            this.showSuccess();
        }else {
            this.showFailure();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loss_report_result;
    }

    public void showFailure(){//失败
        // Needs an attached activity, since getActivity supplies the context for loading the
        // drawable.
        img_loss_report_result.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_err));
        txt_loss_report_result.setText(resultMessage);
        img_loss_report_result.setVisibility(View.VISIBLE);
        pro_bar_loss_report.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {//成功
        img_loss_report_result.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_ok));
        img_loss_report_result.setVisibility(View.VISIBLE);
        txt_loss_report_result.setText("注销成功");
        pro_bar_loss_report.setVisibility(View.INVISIBLE);
        // Only the success path changes shared login state, marking the user as no longer bound to
        // a card.
        UserLoginStore.getInstance().setBindCard(false);
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
