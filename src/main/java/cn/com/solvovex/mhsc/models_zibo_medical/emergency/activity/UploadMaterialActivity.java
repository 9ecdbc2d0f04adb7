/*
 * Uploads the supporting materials of one emergency filing, identified by the piid extra. onCreate
 * first queries the approval info, shows its clsm text as the tip and passes its pdid and spbh on
 * to loadMaterials, which fills the materials list the adapter already displays. Tapping an item
 * opens UploadPicsActivity for it, and a RESULT_OK return marks that item uploaded, using the
 * position saved in clickPos. submitData posts the piid only when every required item is marked,
 * then posts an EmergencyEvent on the default EventBus and closes the screen once the user
 * confirms the alert.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.emergency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.UploadPicsActivity;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter.MaterialRvAdapter;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialListBean;
import cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity.EmergencyEvent;
import cn.com.solvovex.mhsc.models_zibo_medical.emergency.entity.Tip;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 急诊备案的材料上传：按备案的piid取材料说明和审批信息，再取材料列表；逐项上传图片，必需材料都上传后提交。
 */
public class UploadMaterialActivity extends BaseActivity implements MaterialRvAdapter.ItemClickListener {

    /**
     * Ties the UploadPicsActivity result back to onItemClick; results with any other request code
     * are ignored in onActivityResult.
     */
    private static final int REQUEST_CODE_UPLOAD = 10000;

    TextView tvTitle;
    TextView tvTip;
    RecyclerView rv_cl;

    private String piid;
    /**
     * Position of the item whose upload is in progress, set in onItemClick and read in
     * onActivityResult, so only the most recently tapped item gets marked.
     */
    private int clickPos;
    /**
     * The adapter holds this same list by reference, so it is refilled in place rather than
     * replaced.
     */
    private ArrayList<MaterialBean> materials = new ArrayList<>();
    private MaterialRvAdapter adapter;

    public static void start(Context context, String piid) {
        Intent intent = new Intent(context, UploadMaterialActivity.class);
        intent.putExtra("piid", piid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_material_zb);
        ButterKnife.bind(this);
        tvTitle.setText("上传材料");
        piid = getIntent().getStringExtra("piid");
        rv_cl.setNestedScrollingEnabled(false);
        rv_cl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaterialRvAdapter(this, materials);
        adapter.setOnItemClickListener(this);
        rv_cl.setAdapter(adapter);
        CommonApi.queryApprovalInfo(this, piid, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                Tip tip = JsonBean.fromJson(json, Tip.class);
                tvTip.setText(tip.getClsm());
                // The material list needs pdid and spbh from the approval info, so it is only
                // requested after that query succeeds.
                loadMaterials(tip);
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }

    private void loadMaterials(Tip tip) {
        CommonApi.queryMaterialList(this, piid, tip.getPdid(), tip.getSpbh(), true, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                ArrayList<MaterialBean> list = JsonBean.fromJson(json, MaterialListBean.class).getBmdds();
                // A null or empty list leaves the previous contents untouched and shows an alert,
                // which also keeps submitData stopped at its empty check.
                if (list == null || list.isEmpty()) {
                    dialogAlert("获取材料列表为空");
                    return;
                }
                materials.clear();
                materials.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(MaterialBean material, int position) {
        // Items already marked are not reopened, so each material is uploaded at most once from
        // this screen.
        if (material.isSelected()) {
            ToastUtils2.showShortToastInContext(this, "该材料已经上传，请上传其他材料");
            return;
        }
        clickPos = position;
        UploadPicsActivity.launch(this, material.getBmiid(), material.getBmdmc(), material.getSm(), REQUEST_CODE_UPLOAD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the upload screen marks an item; a cancelled upload leaves it
        // unmarked so it can be tapped again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_UPLOAD) {
            materials.get(clickPos).setIsSelected("true");
            adapter.notifyItemChanged(clickPos);
        }
    }

    void submitData() {
        // An empty list, for instance when loading failed or has not finished, is treated the same
        // as missing required materials.
        if (materials.isEmpty()) {
            dialogAlert("请先上传所有必需材料");
            return;
        }
        // Optional items may stay unmarked; the first required item without an upload stops the
        // submission.
        for (MaterialBean material : materials) {
            if (material.isRequired() && !material.isSelected()) {
                dialogAlert("请先上传所有必需材料");
                return;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("piid", piid);
        CommonApi.submitMaterials(this, true, params, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                // Listeners receive the event as soon as the submission succeeds, before the user
                // dismisses the alert.
                EventBus.getDefault().post(new EmergencyEvent());
                dialogAlert("材料已提交，请等待审核", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                dialogAlert(errorMsg);
            }
        });
    }
}
