/*
 * Shows the outcome of a manual review of a remote-treatment filing and, once the filing has
 * passed or the user taps finish, advances the workflow. onCreateView inflates and binds the
 * views, then initViews wires the clicks, creates the BankFlowHandler presenter and calls
 * loadAuditResult. loadAuditResult queries by piid and fills the dates, type and hospital, then
 * stores the status in auditState and picks the "undo", "success" or "fail" layout. "success"
 * calls goNext at once, while "fail" reveals the finish row whose tap calls goNext. goNext
 * completes the task with piid and tpid, and calls doProcessOnly only when auditState is "fail".
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.feature.bank.flow.BankFlowHandler;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.AuditResultBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.google.gson.Gson;

/**
 * 描述：人工审核
 */

public class ArtificialAuditFragment extends BankBaseFragment implements View.OnClickListener{
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_home)
    TextView HomeTv;
    @BindView(R.id.tv_reason)
    TextView reasonTv;
    @BindView(R.id.tv_result)
    TextView resultTv;
    @BindView(R.id.iv_result)
    ImageView resultIv;
    @BindView(R.id.tv_start_date)
    TextView startDateTv;
    @BindView(R.id.tv_end_date)
    TextView endDateTv;
    @BindView(R.id.tv_type)
    TextView typeTv;
    @BindView(R.id.tv_hospital)
    TextView hospitalTv;
    @BindView(R.id.tv_finish)
    TextView finishTv;
    @BindView(R.id.rl_finish)
    RelativeLayout finishRl;
    @BindView(R.id.tv_label_hos)
    TextView tvLabelHos;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_label1)
    TextView tv_label1;
    @BindView(R.id.ll_ksrq)
    View ll_ksrq;
    @BindView(R.id.ll_zzrq)
    View ll_zzrq;

    /**
     * Created in initViews before the query starts, so it already exists when the success branch
     * calls goNext.
     */
    private BankFlowHandler presenter;
    /**
     * Null until the first query result arrives; goNext's callback reads it at reply time to
     * decide whether to call doProcessOnly.
     */
    private String auditState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_artificial_audit, container, false);
        // Binding must come before initViews, because initViews and the query callback write to
        // the bound fields.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        titleTv.setText("");
        HomeTv.setOnClickListener(this);
        finishTv.setOnClickListener(this);
        presenter = BankFlowHandler.createInstance(activity);
        // Only the taiAnMedical flavor replaces the two section labels.
        if(Flavor.taiAnMedical.match()){
            tv_label.setText("本次备案信息");
            tv_label1.setText("");
        }
        // Runs last, so the click listeners and the presenter are already set when a "success"
        // result triggers goNext.
        loadAuditResult();
    }

    private void loadAuditResult() {
        CommonApi.queryAuditResult(activity, piid, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonString) {
                LogUtils.verbose("", jsonString);
                AuditResultBean bean = JsonBean.fromJson(jsonString, AuditResultBean.class);

                // 日期格式 yyyyMMdd 转为 yyyy.MM.dd
                String startDate = bean.getQsrq();
                if (!TextUtils.isEmpty(startDate)) {
                    StringBuilder strSbr = new StringBuilder(startDate);
                    // Inserting at index 6 before index 4 keeps the lower index valid: "20180217"
                    // becomes "201802.17", then "2018.02.17". The value needs at least six
                    // characters, or insert(6) throws.
                    strSbr.insert(6, ".");
                    strSbr.insert(4, ".");
                    String str = strSbr.toString();
                    startDateTv.setText(str);
                }
                String endDate = bean.getZzrq();
                // An empty or null end date leaves the text view as it was; a non-empty one gets
                // the same two-step dot insertion.
                if (!TextUtils.isEmpty(endDate)) {
                    StringBuilder strSbr = new StringBuilder(endDate);
                    strSbr.insert(6, ".");
                    strSbr.insert(4, ".");
                    String str = strSbr.toString();
                    endDateTv.setText(str);
                }
                typeTv.setText(bean.getJylbmc());
                // The szyymc value replaces zcyymc, and the hospital label is blanked, only under
                // the taiAn flavor when jylb is "12".
                if (Flavor.taiAn.match()) {
                    if ("12".equals(bean.getJylb())) {
                        tvLabelHos.setText("");
                        hospitalTv.setText(bean.getSzyymc());
                    } else {
                        hospitalTv.setText(bean.getZcyymc());
                    }
                }else {
                    hospitalTv.setText(bean.getZcyymc());
                }
                auditState = bean.getShzt();
                // A status outside these three values matches no branch, so the result views keep
                // their layout defaults.
                if ("undo".equals(auditState)) {
                    resultTv.setText("您的异地备案正在审核中，\n请耐心等待！");
                    reasonTv.setVisibility(View.GONE);
                    finishRl.setVisibility(View.GONE);
                    resultIv.setImageResource(R.mipmap.icon_ydjy_undo);
                    //备案状态为“正在审核中”隐藏就医开始与终止时间
                    if(Flavor.taiAnMedical.match()){
                        ll_ksrq.setVisibility(View.GONE);
                        ll_zzrq.setVisibility(View.GONE);
                    }
                } else if ("success".equals(auditState)) {
                    resultTv.setText("您的异地备案申请已通过！");
                    reasonTv.setVisibility(View.GONE);
                    finishRl.setVisibility(View.GONE);
                    resultIv.setImageResource(R.mipmap.icon_ydjy_success);
                    goNext();
                } else if ("fail".equals(auditState)) {
                    resultTv.setText("您的异地备案申请未通过！");
                    // Only this branch shows the finish row, so only a failed review lets the user
                    // reach goNext through tv_finish.
                    reasonTv.setVisibility(View.VISIBLE);
                    finishRl.setVisibility(View.VISIBLE);
                    // Concatenating with "" shows a null shsm as the text "null".
                    reasonTv.setText("" + bean.getShsm());
                    resultIv.setImageResource(R.mipmap.icon_ydjy_fail);
                    //有审核信息的人工审核页面不显示就医起始日期和终止日期
                    if(Flavor.taiAnMedical.match()){
                        ll_ksrq.setVisibility(View.GONE);
                        ll_zzrq.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The dialog only shows the message and dismisses itself; it offers no retry.
                DialogUtil.showDialog(activity, "", errorMessage, "", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void goNext() {

        // The taiAn flavor sends the key "goabort"; every other flavor sends "gonext".
        String key = Flavor.taiAn.match() ? "goabort" : "gonext";

        presenter.completeTask(piid, tpid, key
                , new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(Response response, String data) {
                        BankBean bankBean = new Gson().fromJson(data, BankBean.class);
                        // The tpid in the reply, not the fragment's own tpid, is what
                        // doProcessOnly receives.
                        String tpId = bankBean.getData().getTpid(); // 获取tpid
                        if ("fail".equals(auditState)) {
                            // 完成流程
                            presenter.doProcessOnly(piid, tpId);
                        }
                    }

                    // Errors and cancellation are ignored, so a failed completion leaves the
                    // screen unchanged and gives no message.
                    @Override
                    public void onError(Response response) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // iv_home closes the hosting activity; tv_finish, visible only after a failed review, runs
        // goNext again.
        switch (v.getId()) {
            case R.id.iv_home:
                activity.finish();
                break;
            case R.id.tv_finish:
                goNext();
                break;
        }
    }
}
