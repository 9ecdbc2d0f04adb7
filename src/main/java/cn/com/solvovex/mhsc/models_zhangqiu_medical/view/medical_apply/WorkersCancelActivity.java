/*
 * Shows the user's current worker application as read-only text and lets the user withdraw it.
 * onCreate binds the views and sets the toolbar title, then requests the application list; the
 * first record fills the text views. Tapping the cancel button asks for confirmation and then
 * sends the withdrawal. On success it shows a toast and closes the screen. Errors from either
 * request are shown as an alert dialog and leave the screen open.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.WorkerApplyList;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class WorkersCancelActivity extends BaseActivity {

    /**
     * Starts the screen with no extras; the screen loads everything it displays on its own.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, WorkersCancelActivity.class));
    }

    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sfzhm)
    TextView tvSfzhm;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_dwmc)
    TextView tvDwmc;
    @BindView(R.id.tv_sqlx)
    TextView tvSqlx;
    @BindView(R.id.tv_sfyd)
    TextView tvSfyd;
    @BindView(R.id.tv_rylb)
    TextView tvRylb;
    @BindView(R.id.tv_ddyljg)
    TextView tvDdyljg;
    @BindView(R.id.tv_sbbzdm)
    TextView tvSbbzdm;
    @BindView(R.id.tv_ymgzh)
    TextView tvYmgzh;
    @BindView(R.id.tv_ymgbzmc)
    TextView tvYmgbzmc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in it and fails if one is missing.
        setContentView(R.layout.activity_zq_workers_cancel);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("职工医保");
        CommonApi.queryWorkerApply(this, true, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                WorkersCancelActivity.this.dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                // Only the first record of vds is shown; when the list is null or empty, the text
                // views keep their layout text and no message is shown.
                WorkerApplyList workerApplyList = JsonBean.fromJson(s, WorkerApplyList.class);
                List<WorkerApplyList.VdsBean> vds = workerApplyList.getVds();
                if (vds != null && vds.size() > 0) {
                    WorkerApplyList.VdsBean vdsBean = vds.get(0);
                    tvName.setText(vdsBean.getXm());
                    tvSfzhm.setText(vdsBean.getSfzhm());
                    tvSex.setText(vdsBean.getXb());
                    tvLxdh.setText(vdsBean.getLxdh());
                    tvDwmc.setText(vdsBean.getDwmc());
                    tvSqlx.setText(vdsBean.getSqlx());
                    tvSfyd.setText(vdsBean.getSfyd());
                    tvRylb.setText(vdsBean.getRylb());
                    tvDdyljg.setText(vdsBean.getDdyljg());
                    tvSbbzdm.setText(vdsBean.getSbbzdm());
                    tvYmgzh.setText(vdsBean.getYmgzh());
                    tvYmgbzmc.setText(vdsBean.getYmgbzmc());
                }
            }
        });
    }

    /**
     * Bound to btn_cancel; the withdrawal request is sent only from the listener passed to the
     * confirm dialog, never directly from the tap.
     */
    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {
        DialogUtils.showConfirmDialog(this, "确认撤回?", "撤回后本条申请将作废", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request carries no id from the loaded record, so it does not depend on the
                // query in onCreate having succeeded.
                CommonApi.cancelWorkerApply(WorkersCancelActivity.this.context, true, new SimpleDealListener() {
                    @Override
                    public void onError(String s) {
                        WorkersCancelActivity.this.dialogAlert(s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // finish() follows the toast so the withdrawn application leaves the
                        // screen; on error the activity stays open.
                        ToastUtils2.showShortToast("撤回成功");
                        WorkersCancelActivity.this.finish();
                    }
                });
            }
        }, null);
    }
}
