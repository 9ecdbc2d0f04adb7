/*
 * Shows the materials a case needs, lets the user upload each one not yet marked, and submits once
 * every required one is marked. A caller goes through start(), which packs a HashMap under
 * "param". onCreate reads piid, pdid and spbh from that map, builds the list and loads it through
 * CommonApi.getMaterialList. Tapping an unmarked item records its position and opens
 * UploadPicsActivity with request code 10000, and an OK result marks that row. submitData sends
 * params once allRequiredSelected passes, then moves on to AbortionAllowanceActivity.
 */
package cn.com.solvovex.mhsc.models_weihai.fertility.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.UploadPicsActivity;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter.MaterialRvAdapter;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialListBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class UploadMateriaAbortionActivity extends BaseActivity implements MaterialRvAdapter.ItemClickListener {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tip)
    TextView tvTip;
    @BindView(R.id.rv_cl)
    RecyclerView rv_cl;
    private MaterialRvAdapter materialAdapter;
    /**
     * The same list object is given to the adapter in initView, and loadMaterials clears and
     * refills it in place before notifying, so no new list is ever assigned here.
     */
    private ArrayList<MaterialBean> materials = new ArrayList<>();
    /**
     * Set in onItemClick just before the upload screen opens, and read back in onActivityResult to
     * know which row to mark.
     */
    private int clickedPosition;

    private String employerName;//用工单位名称
    private String employerAddress;//用工单位地址
    private String contactPhone;//联系电话
    private String unitCode;//单位编号
    private String unitName;//单位名称
    private String remark;//备注信息

    /**
     * Replaced in onCreate by the map from the intent; the whole map is what submitMaterials
     * receives.
     */
    HashMap<String, String> params = new HashMap<>();
    private String piid;
    private String processId;
    private String itemCode;

    private void initView() {
        tvTitle.setText("上传材料");
        rv_cl.setLayoutManager(new LinearLayoutManager(this));
        materialAdapter = new MaterialRvAdapter(this, materials);
        materialAdapter.setOnItemClickListener(this);
        rv_cl.setAdapter(materialAdapter);
    }

    /**
     * Returns false at the first item that is required but unmarked, ignores optional items, and
     * returns true for an empty list. Example: (required, marked) and (optional, unmarked) gives
     * true.
     */
    private boolean allRequiredSelected() {
        for (MaterialBean b :
                materials) {
            if (b.isRequired() && !b.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private void loadMaterials() {
        CommonApi.getMaterialList(this, piid, processId, itemCode, true, new SimpleDealListener() {
            @Override
            public void onError(String mes) {
                dialogAlert(mes);
            }

            @Override
            public void onSuccess(String result) {
                MaterialListBean bean = JsonBean.fromJson(result, MaterialListBean.class);
                ArrayList<MaterialBean> mListBeans = bean.getBmdds();
                // A null or empty list is treated as a failure: the previous contents stay as they
                // were and an alert is shown.
                if (mListBeans != null && mListBeans.size() > 0) {
                    materials.clear();
                    materials.addAll(mListBeans);
                    materialAdapter.notifyDataSetChanged();
                } else {
                    dialogAlert("获取材料列表为空");
                }
            }
        });
    }

    /**
     * onCreate casts the extra back from "param" and reads "piid", "pdid" and "spbh" from it, so
     * callers should fill those keys; a missing key just yields null.
     */
    public static void start(Context context, HashMap<String, String> map) {
        Intent starter = new Intent(context, UploadMateriaAbortionActivity.class);
        starter.putExtra("param", map);
        context.startActivity(starter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for code 10000, the one onItemClick uses, are handled; a cancelled upload
        // leaves the item unmarked.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            //标记刚上传的材料为已选
            materials.get(clickedPosition).setIsSelected("true");
            // Refreshes only the changed row instead of the whole list.
            materialAdapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_material);
        ButterKnife.bind(this);

        // The activity must be opened with a "param" map; without one, params is null and the next
        // line throws NullPointerException.
        params = (HashMap<String, String>) getIntent().getSerializableExtra("param");
        piid = params.get("piid");
        processId = params.get("pdid");
        itemCode = params.get("spbh");


        // initView must run first, because the success callback of loadMaterials calls
        // notifyDataSetChanged on the adapter created there.
        initView();
        loadMaterials();
    }

    @Override
    public void onItemClick(MaterialBean item, int position) {
        // Marked items are refused with a toast, so each material is uploaded at most once from
        // this screen.
        if (item.isSelected()) {
            ToastUtils2.showShortToastInContext(this, "该材料已经上传，请上传其他材料");
        } else {
            //记录当前上传的position
            clickedPosition = position;
            Intent i = new Intent(this, UploadPicsActivity.class);
            i.putExtra("bmiid", item.getBmiid());
            i.putExtra("tsxx", item.getSm());
            i.putExtra("title", item.getBmdmc());
            // This request code must match the check in onActivityResult, or the row never gets
            // marked.
            startActivityForResult(i, 10000);
        }
    }

    @OnClick(R.id.tv_submit)
    public void submitData() {
        // Submission is blocked until every required material is marked.
        if (!allRequiredSelected()) {
            ToastUtils2.showShortToast("请先上传所有必需材料");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("lxdh", contactPhone);
        map.put("piid", piid);
        map.put("ygdwmc", employerName);
        map.put("ygdwdz", employerAddress);
        map.put("dwbh", unitCode);
        map.put("dwmc", unitName);
        map.put("bz", remark);
        CommonApi.submitMaterials(this, true, params, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                ToastUtils2.showShortToast("提交成功");
                Intent intent = new Intent(UploadMateriaAbortionActivity.this, AbortionAllowanceActivity.class);
                startActivity(intent);
                // finish removes this screen, so going back from the allowance screen does not
                // return to the upload list.
                finish();
            }

            @Override
            public void onError(String mes) {
                dialogAlert(mes);
            }
        });
    }
}
