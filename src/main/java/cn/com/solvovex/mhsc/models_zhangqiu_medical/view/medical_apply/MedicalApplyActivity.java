/*
 * Entry screen with two tiles, one for workers and one for residents, plus a help icon in the
 * toolbar. Tapping a tile asks the server for that group's existing applications. If a record is
 * found it opens the cancel screen for that group, and otherwise the apply screen. onCreate must
 * bind views before initView, because initView sets text and listeners on the bound fields.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.ResidentApplyList;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.WorkerApplyList;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class MedicalApplyActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivRight;
    @BindView(R.id.ll_workers)
    View ll_workers;
    @BindView(R.id.ll_resident)
    View ll_resident;

    /**
     * Holds this activity so the anonymous listeners and callbacks can pass it to the API and to
     * the screens they launch.
     */
    private MedicalApplyActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zq_medical_apply);
        // Binding must come after setContentView so the ids can be found in the inflated layout,
        // and before initView, which uses the fields.
        ButterKnife.bind(this);
        activity = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("门规办理");
        // The toolbar's right icon is reused here as a help button.
        ivRight.setImageResource(R.mipmap.ic_zq_medical_help);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedicalHelpActivity.start(MedicalApplyActivity.this);
            }
        });
        ll_workers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap sends a fresh query, and the next screen is chosen only in the callback
                // once the server answers.
                CommonApi.getWorkerApplyList(activity, true, new SimpleDealListener() {
                    @Override
                    public void onError(String message) {
                        MedicalApplyActivity.this.dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String json) {
                        WorkerApplyList list = JsonBean.fromJson(json, WorkerApplyList.class);
                        // hasRecord decides the route: true leads to the worker cancel screen,
                        // false to the worker application form.
                        if (list.hasRecord()) {
                            //查询到记录，至注销界面
                            WorkersCancelActivity.launch(activity);
                        } else {
                            //无记录进入登记界面
                            WorkersApplyActivity.start(activity);
                        }
                    }
                });
            }
        });
        ll_resident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonApi.getResidentApplyList(activity, true, new SimpleDealListener() {

                    @Override
                    public void onError(String message) {
                        // Errors from either query are shown in a dialog, and the user stays on
                        // this screen.
                        MedicalApplyActivity.this.dialogAlert(message);
                    }

                    @Override
                    public void onSuccess(String json) {
                        // Mirrors the worker branch, using the resident list type and the resident
                        // screens.
                        ResidentApplyList list = JsonBean.fromJson(json, ResidentApplyList.class);
                        if (list.hasRecord()) {
                            //查询到记录，至注销界面
                            ResidentCancelActivity.launch(activity);
                        } else {
                            //无记录进入登记界面
                            ResidentApplyActivity.start(activity);
                        }
                    }
                });
            }
        });
    }
}
