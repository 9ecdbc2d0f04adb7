/*
 * Shows the user's remote medical filing records and routes to ProcessInitializationActivity. When
 * created, it sets up the list and queries the records. The reply fills the list, toggles the data
 * and no-data layouts, and stores hasrunningprocess and piid; those two values later decide
 * whether the go row is visible and what gets passed on. The add button either opens the process
 * screen directly or first creates a process on the server. Both buttons close this screen once
 * the next one is launched.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.adapter.RemoteMedicalTreatmentAdapter;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.RemoteMedicalInfoBean;
import cn.com.solvovex.mhsc.models_binzhou.remote_treatment.bean.RemoteMedicalRecordBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RemoteMedicalTreatmentActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_home)
    TextView homeIv;
    @BindView(R.id.tv_add)
    TextView addTv;
    @BindView(R.id.tv_go)
    TextView goTv;
    @BindView(R.id.ll_no_data)
    LinearLayout noDataLl;
    @BindView(R.id.ll_data)
    LinearLayout dataLl;
    @BindView(R.id.ll_go)
    LinearLayout goLl;
    @BindView(R.id.rv_info)
    RecyclerView infoRv;

    private String logTag = "Debug_RemoteMedicalTreatmentActivity";

    private RemoteMedicalTreatmentAdapter adapter;
    /**
     * Starts empty and is only appended to in initData; the adapter gets this list when it is
     * built.
     */
    private List<RemoteMedicalInfoBean> infoList = new ArrayList<>();

    /**
     * Both fields stay null until the record query succeeds. A click before then takes the
     * no-running-process branch for tv_add, and for tv_go it passes null extras on.
     */
    private String hasRunningProcess;
    private String piid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_medical_treatment);
        ButterKnife.bind(this);
        initView();
        // initData follows initView, because its callback uses the adapter and the layouts set up
        // there.
        initData();
    }

    private void initView() {
        titleTv.setText("异地就医备案");
        addTv.setOnClickListener(this);
        goTv.setOnClickListener(this);

        adapter = new RemoteMedicalTreatmentAdapter(infoList);
        infoRv.setItemAnimator(new DefaultItemAnimator());
        infoRv.setLayoutManager(new LinearLayoutManager(this));
        infoRv.setAdapter(adapter);
    }

    private void initData() {
        CommonApi.queryRemoteMedicalRecord(this, false, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                RemoteMedicalRecordBean recordBean = JsonBean.fromJson(data, RemoteMedicalRecordBean.class);
                List<RemoteMedicalInfoBean> infos = recordBean.getBads();
                hasRunningProcess = recordBean.getHasrunningprocess();
                piid = recordBean.getPiid();
                // For example, a reply with two bads entries shows the data layout with two rows
                // added, while null or empty bads shows the no-data layout instead. INVISIBLE
                // still keeps the hidden layout's space.
                if (infos != null && infos.size() > 0) {
                    dataLl.setVisibility(View.VISIBLE);
                    noDataLl.setVisibility(View.INVISIBLE);
                    infoList.addAll(infos);
                    adapter.notifyDataSetChanged();
                } else {
                    noDataLl.setVisibility(View.VISIBLE);
                    dataLl.setVisibility(View.INVISIBLE);
                }

                // Only a hasrunningprocess of "0" hides the go row. "1", any other value and null
                // all show it.
                if ("0".equals(hasRunningProcess)) {
                    goLl.setVisibility(View.GONE);
                } else {
                    goLl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message) {
                DialogUtil.showDialog(RemoteMedicalTreatmentActivity.this,
                        "提示",
                        message, "确定", new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * On success the process screen is opened with the fields as they stand, not with anything
     * from this reply, so hasProcess still carries the earlier query's value.
     */
    private void createProcessThenExit() {
        CommonApi.createRemoteMedicalProcess(this, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String data) {
                // The next screen is started before finish, so back navigation from it does not
                // return here.
                openProcessActivity();
                finish();
            }

            @Override
            public void onError(String message) {
                DialogUtil.showDialog(RemoteMedicalTreatmentActivity.this,
                        "提示", message,
                        "确定", new DialogUtil.OnPositiveClickedListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    private void openProcessActivity() {
        Intent intent = new Intent(this, ProcessInitializationActivity.class);
        intent.putExtra("hasProcess", hasRunningProcess);
        intent.putExtra("piid", piid);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // For example, "1" opens the process screen at once with the stored piid. "0",
                // null or any other value first creates a process; if that fails, a dialog shows
                // the message and this screen stays open.
                if ("1".equals(hasRunningProcess)) {
                    openProcessActivity();
                    finish();
                } else {
                    //先创建流程,再打开备案界面
                    createProcessThenExit();
                }
                break;
            // tv_go skips creation and passes on the stored hasRunningProcess and piid exactly as
            // they are.
            case R.id.tv_go:
                openProcessActivity();
                finish();
                break;
        }
    }
}
