/*
 * Shows the user's current resident application read-only and lets them withdraw it. onCreate
 * requests the application list and fills the text views from its first entry. onViewClicked asks
 * for confirmation, calls ApiService.cancelResidentApply, and closes the screen on success.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.ButterKnife;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.ApiService;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ResidentApplyList;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.display.DialogUtils;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

/**
 * 居民医保门规申请：显示当前的申请，可以撤回。
 */
public class ResidentCancelActivity extends BaseActivity {

    /**
     * Takes no extras; neither the list request nor the cancel request gets an id from the caller.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ResidentCancelActivity.class));
    }

    TextView labelToolbarCenter;
    TextView tvName;
    TextView tvSfzhm;
    TextView tvSex;
    TextView tvLxdh;
    TextView tvDwmc;
    TextView tvSqlx;
    TextView tvRylx;
    TextView tvRylb;
    TextView tvDdyljg;
    TextView tvSbbzdm;
    TextView tvYmgzh;
    TextView tvYmgbzmc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zq_resident_cancel);
        ButterKnife.bind(this);
        labelToolbarCenter.setText("居民医保");
        CommonApi.getResidentApplyList(this, true, new SimpleDealListener() {
            @Override
            public void onError(String s) {
                dialogAlert(s);
            }

            @Override
            public void onSuccess(String s) {
                List<ResidentApplyList.VdsBean> vds = JsonBean.fromJson(s, ResidentApplyList.class).getVds();
                // Only the first entry is shown. A null or empty list leaves every field blank and
                // shows no message.
                if (vds != null && vds.size() > 0) {
                    ResidentApplyList.VdsBean bean = vds.get(0);
                    tvName.setText(bean.getXm());
                    tvSfzhm.setText(bean.getSfzhm());
                    tvSex.setText(bean.getXb());
                    tvLxdh.setText(bean.getLxdh());
                    tvDwmc.setText(bean.getDwmc());
                    tvSqlx.setText(bean.getSqlx());
                    tvRylx.setText(bean.getRylx());
                    tvRylb.setText(bean.getRylb());
                    tvDdyljg.setText(bean.getDdyljg());
                    tvSbbzdm.setText(bean.getSbbzdm());
                    tvYmgzh.setText(bean.getYmgzh());
                    tvYmgbzmc.setText(bean.getYmgbzmc());
                }
            }
        });
    }

    /**
     * The cancel request carries only the context, not any id of the entry shown above.
     */
    public void onViewClicked() {
        DialogUtils.showConfirmDialog(this, "确认撤回?", "撤回后本条申请将作废", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only after the user confirms. On error the screen stays open so the user
                // can retry; on success it shows a toast and finishes.
                ApiService.cancelResidentApply(context, new SimpleDealListener() {
                    @Override
                    public void onError(String s) {
                        dialogAlert(s);
                    }

                    @Override
                    public void onSuccess(String s) {
                        ToastUtils2.showShortToast("撤回成功");
                        finish();
                    }
                });
            }
        }, null);
    }
}
