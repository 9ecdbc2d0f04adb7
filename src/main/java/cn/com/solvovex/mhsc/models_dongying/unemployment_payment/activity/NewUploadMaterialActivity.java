/*
 * Lists the materials the server returns for piid, pdid and spbh, and opens UploadPicsActivity for
 * any item that is not yet uploaded. When that activity returns RESULT_OK, the clicked item is
 * marked selected. Leaving through the completion button or system back is allowed only once every
 * required item is selected, which sets isUpload to true. Unless isToRoot is "true", onDestroy
 * sends callbackParas to the static JSCallback. When isToRoot is "true", leaving starts
 * MainActivity instead of finishing.
 */
package cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity;

import android.content.Intent;
import android.os.Bundle;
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
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter.MaterialRvAdapter;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialListBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.activity.MainActivity;

import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 东营市失业金新增资料上传页面
 */
public class NewUploadMaterialActivity extends BaseActivity implements MaterialRvAdapter.ItemClickListener {

    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.rv_cl)
    RecyclerView rvCl;

    /**
     * These four extras are read once in onCreate; the first three are passed unchanged to
     * queryMaterialList.
     */
    private String piid;
    private String pdid;
    private String spbh;
    /**
     * Compared against the string "true"; any other value, including null, means finish and report
     * through the callback.
     */
    private String isToRoot;

    /**
     * Index of the last item sent to upload; onActivityResult marks that row, so it assumes the
     * list is not reloaded while an upload is open.
     */
    private int clickPos;
    private ArrayList<MaterialBean> materials = new ArrayList<>();
    private MaterialRvAdapter adapter;

    /**
     * Starts as isUpload=false; only the successful path in onBackPressed sets it to true before
     * onDestroy sends it.
     */
    private HashMap<String, Object> callbackParas = new HashMap<String, Object>() {
        {
            put("isUpload", false);
        }
    };
    /**
     * Static, so it must be set through setCallback before an instance with isToRoot other than
     * "true" is destroyed, because onDestroy invokes it unconditionally in that case.
     */
    private static JSCallback callback;

    /**
     * Matched in onActivityResult to recognise results from UploadPicsActivity.
     */
    private static final int REQUEST_CODE_UPLOAD = 10000;
    private static final String PIID = "piid";
    private static final String PDID = "pdid";
    private static final String SPBH = "spbh";
    private static final String ISTOROOT = "isToRoot";

    private static final String ISUPLOAD = "isUpload";

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        // The toolbar back icon leaves without checking uploads and reports isUpload false.
        callbackParas.put(ISUPLOAD, false);
        if ("true".equals(isToRoot)) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            finish();
        }
    }

    @OnClick(R.id.btn_completed)
    public void onCompletedClick() {
        // The completion button goes through the same check as system back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Blocks leaving until the checkCanBack rule holds; otherwise an alert asks the user to
        // upload all required materials first.
        if (checkCanBack()) {
            callbackParas.put(ISUPLOAD, true);
            if ("true".equals(isToRoot)) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                finish();
            }
        } else {
            dialogAlert("请先上传所有必需材料");
        }
    }

    private boolean checkCanBack() {
        // An empty list, such as one still loading or after a failed fetch, never allows leaving.
        if (materials.size() == 0) {
            return false;
        }
        for (MaterialBean material : materials) {
            // Optional materials never block; a single required item that is unselected does.
            if (material.isRequired() && !material.isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_upload_material);
        ButterKnife.bind(this);
        piid = getIntent().getStringExtra(PIID);
        pdid = getIntent().getStringExtra(PDID);
        spbh = getIntent().getStringExtra(SPBH);
        isToRoot = getIntent().getStringExtra(ISTOROOT);
        initViews();
        initData();
    }

    private void initData() {
        CommonApi.queryMaterialList(
                this,
                piid,
                pdid,
                spbh,
                true, new SimpleDealListener() {
                    @Override
                    public void onError(String smallMsg) {
                        dialogAlert(smallMsg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        MaterialListBean listBean = JsonBean.fromJson(result, MaterialListBean.class);
                        ArrayList<MaterialBean> bmdds = listBean.getBmdds();
                        // A null or empty list shows an alert and leaves the current items
                        // untouched.
                        if (bmdds == null || bmdds.size() <= 0) {
                            dialogAlert("获取材料列表为空");
                        } else {
                            // The list is refilled in place because it is the same instance given
                            // to the adapter in initRvCl.
                            materials.clear();
                            materials.addAll(bmdds);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
        );
    }

    private void initViews() {
        tvTitle.setText("上传材料");
        initRvCl();
    }

    private void initRvCl() {
        rvCl.setNestedScrollingEnabled(false);
        rvCl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaterialRvAdapter(this, materials);
        adapter.setOnItemClickListener(this);
        rvCl.setAdapter(adapter);
    }

    @Override
    public void onItemClick(MaterialBean material, int position) {
        // Items already uploaded only show a toast instead of opening the upload screen again.
        if (material.isSelected()) {
            ToastUtils2.showShortToastInContext(this, "该材料已经上传，请上传其他材料");
        } else {
            clickPos = position;
            UploadPicsActivity.launch(
                    this,
                    material.getBmiid(),
                    material.getBmdmc(),
                    material.getSm(),
                    REQUEST_CODE_UPLOAD);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_UPLOAD) {
            // Stores the string "true", which the isSelected checks in checkCanBack and
            // onItemClick then read as selected.
            materials.get(clickPos).setIsSelected("true");
            adapter.notifyItemChanged(clickPos);
        }
    }

    public static void setCallback(JSCallback callback) {
        NewUploadMaterialActivity.callback = callback;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // In the root-navigation case the JavaScript side is never notified.
        if (!"true".equals(isToRoot)) {
            callback.invoke(callbackParas);
        }
    }
}
