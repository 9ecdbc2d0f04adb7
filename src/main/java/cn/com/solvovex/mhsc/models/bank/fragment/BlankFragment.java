/*
 * Runs one automatic step of the payment flow as soon as the view is created. The description
 * shows a wait text, doAutMethod posts the step through BankPresenter, and the reply chooses
 * between completing the task with "gonext" and opening the failure page. The static autWaitSm
 * carries the wait text from one successful step to any BlankFragment created later in the
 * process.
 */
package cn.com.solvovex.mhsc.models.bank.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

/**
 * 缴费流程中自动办理的环节(aut)：显示等待说明，执行自动办理方法(doAutMethod)。
 * workflag 为 "1" 时自动提交并进入下一环节，为 "0" 或出错时打开 OrderFailedTryFragment。
 */
public class BlankFragment extends BankBaseFragment implements View.OnClickListener {
    /**
     * 上一个自动环节的等待说明，各流程自动提交时写入
     */
    public static String autWaitSm;
    /**
     * Last fallback for the description when neither message nor autWaitSm is set; nothing in this
     * class writes it.
     */
    public static String autwaitsm;

    /**
     * Class name passed to showPage on both failure paths: a workflag "0" reply and an error code.
     */
    private static final String FAILED_PAGE = "cn.com.solvovex.mhsc.models.bank.fragment.OrderFailedTryFragment";

    @Nullable
    @BindView(R.id.iv_home)
    TextView ivHome;
    @Nullable
    @BindView(R.id.iv_cancle)
    TextView ivCancle;
    @Nullable
    @BindView(R.id.iv_back)
    ImageView backIv;
    @Nullable
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @Nullable
    @BindView(R.id.txt_desc)
    TextView descTxt;

    private BankPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        ButterKnife.bind(this, view);
        presenter = PaymentBillHelper.create(activity).getPaymentService();
        ivHome.setVisibility(View.VISIBLE);
        ivHome.setOnClickListener(this);
        // The step's own message wins, then the text stored by the previous successful step, then
        // autwaitsm.
        descTxt.setText(message != null ? message : autWaitSm != null ? autWaitSm : autwaitsm);
        doAutMethod();
        return view;
    }

    private void doAutMethod() {
        presenter.doAutMethod(piid, tpid, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                // The raw string is parsed again because the fields sit in BankBean's data. A null
                // data ends here with no page change.
                BankBase result = new Gson().fromJson(responseString, BankBean.class).getData();
                if (result == null) {
                    return;
                }
                if ("1".equals(result.getWorkflag())) {
                    // Stored before completeTask so the next automatic step can show it as its
                    // wait text.
                    autWaitSm = result.getAutwaitsm();
                    presenter.completeTask(piid, tpid, "gonext");
                } else if ("0".equals(result.getWorkflag())) {
                    // autbtn_goabort "0" 时不允许放弃，失败页隐藏取消按钮
                    String prefix = "0".equals(result.getAutbtn_goabort()) ? "errorcode:1-" : "";
                    // A reply with workflag "0", autbtn_goabort "0" and reporttext "X" opens the
                    // failure page with "errorcode:1-X"; with autbtn_goabort "1" the page gets
                    // just "X". A workflag other than "1" or "0" leaves the page as it is.
                    presenter.showPage(FAILED_PAGE, tpid, piid, type, prefix + result.getReporttext());
                }
            }

            @Override
            public void onError(Response response) {
                String code = response.getErrorCode();
                // A null code and the three listed codes open no page. Any other code opens the
                // failure page with the "errorcode:1-" prefix and the error text.
                if (code != null && !"-9999".equals(code) && !"-9998".equals(code) && !"-9997".equals(code)) {
                    presenter.showPage(FAILED_PAGE, tpid, piid, type, "errorcode:1-" + response.getErrorText());
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_home) {
            activity.finish();
        }
    }
}
