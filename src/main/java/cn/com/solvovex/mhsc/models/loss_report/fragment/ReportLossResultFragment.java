/*
 * Shows the outcome of a loss report as a success or error icon and text, with the progress bar
 * hidden. Callers must call setSuccess and setErrorMessage before the view is built, because
 * initView reads them once to pick showSuccessState or showErrorState. The success path also
 * records the business through CommonApi, using the logged-in user's ID card number, name and
 * phone and the flavor's city id. The result of that recording is ignored.
 */
package cn.com.solvovex.mhsc.models.loss_report.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

public class ReportLossResultFragment extends AbstractFragment {

    @BindView(R.id.img_loss_report_result)
    ImageView img_loss_report_result;

    @BindView(R.id.txt_loss_report_result)
    TextView txt_loss_report_result;

    @BindView(R.id.pro_bar_loss_report)
    ProgressBar pro_bar_loss_report;

    /**
     * With these defaults, if no setter is called before initView, the error state is shown with
     * empty text.
     */
    private boolean success = false;

    private String errorMessage = "";

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


    @Override
    protected void onViewReady() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_loss_report_result;
    }

    @Override
    protected void initView(View view) {
        // Both are hidden first; either state method then makes only the icon visible.
        img_loss_report_result.setVisibility(View.INVISIBLE);
        pro_bar_loss_report.setVisibility(View.INVISIBLE);
        if (success){
            showSuccessState();
        }else {
            showErrorState();
        }
    }

    /**
     * Uses errorMessage as it is at call time, so calling it again after setErrorMessage updates
     * the text.
     */
    public void showErrorState() {
        img_loss_report_result.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_err));
        txt_loss_report_result.setText(errorMessage);
        img_loss_report_result.setVisibility(View.VISIBLE);
        pro_bar_loss_report.setVisibility(View.INVISIBLE);
    }

    public void showSuccessState() {
        img_loss_report_result.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.icon_ok));
        img_loss_report_result.setVisibility(View.VISIBLE);
        txt_loss_report_result.setText(R.string.loss_report_ok);
        pro_bar_loss_report.setVisibility(View.INVISIBLE);

        UserLoginStore userLoginStore = UserLoginStore.getInstance();
        String idCard = userLoginStore.getIdcard();
        String name = userLoginStore.getName();
        String cellphone = userLoginStore.getCellphone();
        String cityId = Flavor.current().getCityId();

        // Both callbacks are empty, so a failed record does not change the displayed success. Each
        // call of showSuccessState sends another record.
        CommonApi.recordBusiness(activity, "sbklsgs", idCard, cityId, "shbx", name, cellphone, false, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {

            }

            @Override
            public void onError(String error) {

            }
        });


    }

}
