/*
 * Lists the materials required for a case, loaded through CommonApi.getMaterialList with the piid
 * and dmbh extras, and opens UploadPicsActivity for a tapped item not yet uploaded. A RESULT_OK
 * reply marks that item's select flag and refreshes its row. Leaving, by back press or the
 * completed button, is blocked while any item with bsbz "1" is still unmarked.
 */
package cn.com.solvovex.mhsc.models.injuryreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.injuryreport.adapter.InjuryDataAdapter;
import cn.com.solvovex.mhsc.models.injuryreport.bean.InjuryListBean;
import cn.com.solvovex.mhsc.models.injuryreport.bean.InjuryListItemBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.UploadPicsActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务材料上传：按办件（piid）和材料代码（dmbh）列出要交的材料，逐项拍照上传；标记“必”的
 * 全部上传后才能完成。material 为 true 时按材料名称显示，否则按序号和说明显示。
 */
public class InjuryDataUploadActivity extends BaseActivity implements ItemClickListener<InjuryListItemBean> {

    private static final int REQUEST_CODE_UPLOAD = 10000;

    private List<InjuryListItemBean> items = new ArrayList<>();
    private InjuryDataAdapter adapter;
    /**
     * Position of the item last sent to the upload screen; the reply in onActivityResult marks the
     * item at this position.
     */
    private int clickedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_injury_data_upload);
        ((TextView) findViewById(R.id.label_toolbar_center)).setText("上传材料");
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_cl);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The material extra, false when absent, decides how the adapter labels each row.
        adapter = new InjuryDataAdapter(items, getIntent().getBooleanExtra("material", false));
        adapter.setOnItemClickListener(this);
        rv.setAdapter(adapter);
        findViewById(R.id.btn_completed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed, so the completed button gets the same
                // required-material check as the back key.
                onBackPressed();
            }
        });
        loadMaterials();
    }

    private void loadMaterials() {
        CommonApi.getMaterialList(this, getIntent().getStringExtra("piid"), "", getIntent().getStringExtra("dmbh"), true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                dialogAlert(message);
            }

            @Override
            public void onSuccess(String result) {
                List<InjuryListItemBean> ds = JsonBean.fromJson(result, InjuryListBean.class).getDs();
                // An empty or missing list keeps the current rows and only shows an alert.
                if (ds == null || ds.isEmpty()) {
                    dialogAlert("获取材料列表为空");
                } else {
                    items.clear();
                    items.addAll(ds);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onItemCLick(InjuryListItemBean item, int position) {
        // The select flag serves as the uploaded marker, so an item is not sent a second time.
        if (item.isSelect()) {
            ToastUtils2.showShortToastInContext(this, "该材料已经上传，请上传其他材料");
        } else {
            clickedPosition = position;
            UploadPicsActivity.launch(this, item.getBmiid(), item.getBmimc(), item.getContent(), REQUEST_CODE_UPLOAD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPLOAD && resultCode == RESULT_OK) {
            // Only the local flag is set; the list is not reloaded from the server.
            items.get(clickedPosition).setSelect(true);
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onBackPressed() {
        for (InjuryListItemBean item : items) {
            // Only items with bsbz "1" must be uploaded; an item with any other value never blocks
            // leaving.
            if ("1".equals(item.getBsbz()) && !item.isSelect()) {
                dialogAlert("请先上传所有必需材料");
                return;
            }
        }
        super.onBackPressed();
    }
}
