/*
 * Uploads materials for one process, identified by the "piid" and "dmbh" extras. Three
 * RecyclerViews each own a backing list and adapter, stored at the same index in lists and
 * adapters: 0 required, 1 grouped, 2 optional. loadMaterials fills all three, and show marks where
 * each group ends. Tapping an item not yet uploaded records its index and position and opens
 * UploadPicsActivity. A RESULT_OK reply marks that item uploaded. The completion button and Back
 * both pass through onBackPressed, which blocks leaving until the rules hold.
 */
package cn.com.solvovex.mhsc.models_dongying.business_process.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models_dongying.business_process.adapter.MaterialRvAdapter;
import cn.com.solvovex.mhsc.models_dongying.business_process.bean.MaterialDsBean;
import cn.com.solvovex.mhsc.models_dongying.business_process.bean.MaterialGroupBean;
import cn.com.solvovex.mhsc.models_dongying.business_process.bean.MaterialInfoBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.UploadPicsActivity;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 东营慢性病（MXBCL@…）材料上传：必传材料、每组至少传一项的材料和选传材料三张列表，逐项拍照上传。
 * 必传的全部上传、每组至少一项上传后才能完成。
 */
public class DYUploadMaterialActivity extends BaseActivity implements MaterialRvAdapter.OnItemClickListener {

    /**
     * Identifies the upload screen's reply in onActivityResult.
     */
    private static final int REQUEST_CODE_UPLOAD = 10000;
    /**
     * The order of these ids fixes each list's index: 0 required, 1 grouped, 2 optional. show and
     * onBackPressed rely on that order.
     */
    private static final int[] LIST_IDS = {R.id.rv_bx, R.id.rv_bxy, R.id.rv_fbx};

    private List<ArrayList<MaterialInfoBean>> lists = new ArrayList<>();
    private List<MaterialRvAdapter> adapters = new ArrayList<>();
    /**
     * These two fields hold the item waiting for an upload result. Only one pending upload is
     * tracked, and a later tap overwrites it.
     */
    private int clickedIndex;
    private int clickedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_upload_material);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("上传材料");
        for (int i = 0; i < LIST_IDS.length; i++) {
            ArrayList<MaterialInfoBean> list = new ArrayList<>();
            // Each adapter gets its index so clicks report which list they came from. The last
            // argument is true only for the grouped list at index 1.
            MaterialRvAdapter adapter = new MaterialRvAdapter(i, this, list, i == 1);
            adapter.setItemClickListener(this);
            RecyclerView rv = (RecyclerView) findViewById(LIST_IDS[i]);
            rv.setNestedScrollingEnabled(false);
            rv.setLayoutManager(new LinearLayoutManager(this));
            rv.setAdapter(adapter);
            lists.add(list);
            adapters.add(adapter);
        }
        findViewById(R.id.btn_completed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reuses onBackPressed so finishing goes through the same checks as
                // Back.
                onBackPressed();
            }
        });
        loadMaterials();
    }

    private void loadMaterials() {
        Map<String, String> params = new HashMap<>();
        params.put("piid", getIntent().getStringExtra("piid"));
        params.put("dmbh", getIntent().getStringExtra("dmbh"));
        HttpRequestManager.getInstanceForActivity(this).post(BaseApplication.apiRoot + "secure/businessQuery/queryMaterialDs", params, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                MaterialDsBean bean = JsonBean.fromJson(result, MaterialDsBean.class);
                // The three reply lists map onto indexes 0, 1 and 2 in the same order as LIST_IDS.
                show(0, bean.getBxds());
                show(1, bean.getBxyds());
                show(2, bean.getFbxds());
            }
        });
    }

    private void show(int index, ArrayList<MaterialInfoBean> materials) {
        ArrayList<MaterialInfoBean> list = lists.get(index);
        // The list is refilled in place because the adapter holds this same ArrayList instance.
        list.clear();
        if (materials != null) {
            list.addAll(materials);
        }
        // Each item's group is copied from grouptype before the last-in-group pass, which compares
        // group values.
        for (MaterialInfoBean material : list) {
            material.setGroup(material.getGrouptype());
        }
        for (int i = 0; i < list.size(); i++) {
            // Each item is flagged when it is the last one or the next item's group differs. For
            // groups [A, A, B], the flags are false, true, true. The short-circuit skips
            // list.get(i + 1) at the last index. TextUtils.equals treats two null groups as the
            // same group.
            list.get(i).setGroupLastOne(i == list.size() - 1 || !TextUtils.equals(list.get(i).getGroup(), list.get(i + 1).getGroup()));
        }
        adapters.get(index).notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int index, MaterialInfoBean bean, int position) {
        // An uploaded item cannot be uploaded again; only the toast is shown.
        if (bean.isSelected()) {
            ToastUtils2.showShortToastInContext(this, "该材料已经上传，请上传其他材料");
        } else {
            clickedIndex = index;
            clickedPosition = position;
            UploadPicsActivity.launch(this, bean.getCode(), bean.getContent(), null, REQUEST_CODE_UPLOAD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPLOAD && resultCode == RESULT_OK) {
            // The index and position recorded at click time pick the item. This works because the
            // lists are loaded only once in onCreate.
            lists.get(clickedIndex).get(clickedPosition).setSelected(true);
            adapters.get(clickedIndex).notifyItemChanged(clickedPosition);
        }
    }

    /**
     * 每组的材料数和已上传数，按材料出现的顺序。
     */
    private List<MaterialGroupBean> groups() {
        // The map is keyed by group. Each value is {total, uploaded}, and LinkedHashMap keeps the
        // order groups first appear. For items A uploaded, A not, B not, the result is A {2, 1}
        // and B {1, 0}. A null group is allowed as a key.
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (MaterialInfoBean material : lists.get(1)) {
            int[] count = counts.get(material.getGroup());
            if (count == null) {
                count = new int[2];
                counts.put(material.getGroup(), count);
            }
            count[0]++;
            if (material.isSelected()) {
                count[1]++;
            }
        }
        List<MaterialGroupBean> groups = new ArrayList<>();
        for (Map.Entry<String, int[]> entry : counts.entrySet()) {
            groups.add(new MaterialGroupBean(entry.getKey(), entry.getValue()[0], entry.getValue()[1]));
        }
        return groups;
    }

    @Override
    public void onBackPressed() {
        // Every required item must be uploaded; the first missing one stops the exit.
        for (MaterialInfoBean material : lists.get(0)) {
            if (!material.isSelected()) {
                dialogAlert("请先上传所有必需材料");
                return;
            }
        }
        // Every group needs at least one upload. A group of {1, 0} triggers the dialog, and a null
        // group name is left out of the message.
        for (MaterialGroupBean group : groups()) {
            if (group.getSelNum() == 0) {
                dialogAlert("请至少上传一项" + (group.getGroup() == null ? "" : group.getGroup()) + "材料");
                return;
            }
        }
        // The activity is left only after both checks pass.
        super.onBackPressed();
    }
}
