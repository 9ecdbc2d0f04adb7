/*
 * Runs the cancellation form. loadInitialData fetches the card record, fills the views and stores
 * name, card number, balance and institution for later. The reason layout opens a dialog of fixed
 * reasons, and picking the last one reveals a detail field. The commit button works only once the
 * card is shown: it checks the reason, asks for confirmation, then calls closeCard. The reply's
 * business id decides success, which CancelCardActivity displays.
 */
package cn.com.solvovex.mhsc.models_binzhou.cancel_card.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.cancelcard.api.CancelCardApi;
import cn.com.solvovex.mhsc.cancelcard.view.CancelCardView;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.cancel_card.activity.CancelCardActivity;
import cn.com.solvovex.mhsc.models_binzhou.cancel_card.bean.CheckBean;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.utils.DataMasker;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.fragment.AbstractFragment;

import com.solvovex.framework.util.DataObject;

/**
 * 社保卡注销的填写页：查询本人社保卡，选择注销原因(选“其他”时填写说明)，二次确认后提交注销，
 * 由CancelCardActivity显示结果。
 */
public class CancelCardFragment extends AbstractFragment implements CancelCardView {

    /**
     * The last entry is the one that needs a written explanation. initListener tests which ==
     * REASONS.length - 1, so it must stay last.
     */
    private static final String[] REASONS = {"死亡", "出国(境)定居", "其他"};

    @BindView(R.id.tv_card_owner) TextView tvCardOwner;
    @BindView(R.id.tv_card_remaining) TextView tvCardRemaining;
    @BindView(R.id.tv_card_number) TextView tvCardNumber;
    @BindView(R.id.tv_si_card_number) TextView tvSiCardNumber;
    @BindView(R.id.tv_card_type) TextView tvCardType;
    @BindView(R.id.tv_card_status) TextView tvCardStatus;
    @BindView(R.id.btn_commit_loss) Button btnCommit;
    @BindView(R.id.txt_tip_head) TextView tvTipHead;
    @BindView(R.id.txt_desc) TextView tvDesc;
    @BindView(R.id.reasonLayout) LinearLayout reasonLinearLayout;
    @BindView(R.id.reasonTextArea) LinearLayout reasonTextLinearLayout;
    @BindView(R.id.ll_remaining) LinearLayout llRemaining;
    @BindView(R.id.reason) TextView reasonText;
    @BindView(R.id.xxReason) EditText editText;

    private CancelCardApi api;
    private String name;
    private String cardNo;
    private String balance;
    /**
     * Both come from the card query: the id is sent with the cancellation, and the name appears
     * only in the confirmation.
     */
    private String institutionId;
    private String institutionName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_card;
    }

    @Override
    protected void initView(View rootView) {
        tvTipHead.setText("温馨提示");
        tvDesc.setText("社保卡注销后将无法继续使用，卡内余额请先至社保卡服务网点办理转出。");
        reasonTextLinearLayout.setVisibility(View.GONE);
        // Disabled until showCardInfo has stored the fields that the confirmation and submission
        // use.
        btnCommit.setEnabled(false);
    }

    @Override
    protected void initListener() {
        reasonLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(activity).setTitle("注销原因").setItems(REASONS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reasonText.setText(REASONS[which]);
                        // Choosing another reason hides the detail field but keeps its text;
                        // commit reads that text only while the field is visible.
                        reasonTextLinearLayout.setVisibility(which == REASONS.length - 1 ? View.VISIBLE : View.GONE);
                    }
                }).show();
            }
        });
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonText.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    activity.dialogAlert("请选择注销原因");
                } else if (reasonTextLinearLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(editText.getText().toString().trim())) {
                    activity.dialogAlert("请填写注销原因说明");
                } else {
                    showConfirm(name, cardNo, balance, institutionName);
                }
            }
        });
    }

    @Override
    protected void loadInitialData() {
        api = CancelCardApi.create(activity);
        api.getCardInfo(new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                try {
                    DataObject card = DataObject.parseJSON(response.getData());
                    tvCardType.setText(card.getString("kplxmc"));
                    tvCardStatus.setText(card.getString("kztmc"));
                    tvSiCardNumber.setText(DataMasker.maskRange(card.getString("sfzhm"), 6, 4));
                    institutionId = card.getString("ffdid");
                    institutionName = card.getString("ffdmc");
                    // Type, status and institution are set before this call. If parsing throws
                    // first, only an alert shows and the button stays disabled.
                    showCardInfo(card.getString("xm"), card.getString("kh"), card.getString("ye"));
                } catch (Exception e) {
                    activity.dialogAlert("数据解析异常");
                }
            }

            // Errors and cancel leave the form as it is, with the commit button still disabled.
            @Override
            public void onError(Response response) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void showCardInfo(String userName, String cardNo, String balance) {
        this.name = userName;
        this.cardNo = cardNo;
        this.balance = balance;
        tvCardOwner.setText(userName);
        tvCardNumber.setText(cardNo);
        tvCardRemaining.setText(balance);
        // The balance row hides for an empty balance; the confirmation then shows 0.
        llRemaining.setVisibility(TextUtils.isEmpty(balance) ? View.GONE : View.VISIBLE);
        btnCommit.setEnabled(true);
    }

    @Override
    public void showConfirm(String userName, String cardNo, String balance, String institutionName) {
        // With an empty institution name the message has three lines, a blank line, then the
        // question.
        String message = "姓名：" + userName + "\n社保卡号：" + cardNo + "\n卡内余额：" + (TextUtils.isEmpty(balance) ? "0" : balance)
                + (TextUtils.isEmpty(institutionName) ? "" : "\n经办机构：" + institutionName) + "\n\n确定注销该社保卡吗？";
        DialogUtil.showDialog(activity, "确认注销", message, "确定", "取消", new DialogUtil.OnPositiveClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                commit();
            }
        }, new DialogUtil.OnNegativeClickedListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    private void commit() {
        // Disabled during the request to block a second submission. Error and cancel re-enable it,
        // while success hands the screen to the result fragment.
        btnCommit.setEnabled(false);
        String reason = reasonText.getText().toString();
        // For "other" the typed text is the detail; for a fixed reason the reason text is sent
        // twice.
        String detail = reasonTextLinearLayout.getVisibility() == View.VISIBLE ? editText.getText().toString().trim() : reason;
        api.closeCard("", name, cardNo, balance, institutionId, reason, detail, new ResponseHandler.ResponseCallback() {
            @Override
            public void onSuccess(Response response, String responseString) {
                CheckBean bean = JsonBean.fromJson(response.getData(), CheckBean.class);
                // A missing bean or empty business id counts as failure; the reply's error text
                // becomes the message either way.
                showResult(bean == null ? null : bean.getBmiid(), response.getErrorText());
            }

            @Override
            public void onError(Response response) {
                btnCommit.setEnabled(true);
            }

            @Override
            public void onCancel() {
                btnCommit.setEnabled(true);
            }
        });
    }

    /**
     * The cast assumes the host is CancelCardActivity; only a non-empty business id counts as
     * success.
     */
    @Override
    public void showResult(String businessId, String msg) {
        ((CancelCardActivity) activity).showResult(!TextUtils.isEmpty(businessId), msg);
    }
}
