/*
 * Drives a material-upload step: it fetches approval info for piid, then the list of materials,
 * shows them in a RecyclerView, opens an upload screen per item and submits the record on next.
 * Control runs loadData → loadApprovalInfo → loadMaterials, and the second request uses the
 * processInstanceId, processDefinitionId and approvalNo stored by the first. The materials list is
 * shared by reference with the adapter built in initViews, so it is changed in place and followed
 * by adapter notifications. selectedPosition links onItemClick to onActivityResult. The active
 * Flavor decides which API variants run and whether the checks before submission apply.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.UploadPicsActivity;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter.MaterialRvAdapter;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialListBean;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.bean.SpbhBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.AbsBankBaseFragment;

import java.util.ArrayList;

public class RelocationRecordUploadFragment extends AbsBankBaseFragment implements MaterialRvAdapter.ItemClickListener {

    @BindView(R.id.rv_cl)
    RecyclerView rvCl;
    @BindView(R.id.tip)
    TextView tvTip;
    /**
     * Set only after a non-empty material list arrives. loadData uses it to skip refetching, and
     * onNextClick uses it to block submission until then.
     */
    private boolean materialsLoaded = false;
    /**
     * This same instance is handed to the adapter in initViews, so it must be cleared and refilled
     * rather than replaced.
     */
    private ArrayList<MaterialBean> materials = new ArrayList<>();
    private String processInstanceId;
    private String processDefinitionId;
    private String approvalNo;
    private MaterialRvAdapter materialAdapter;
    /**
     * Index of the item whose upload screen is open; onActivityResult reads it back.
     */
    private int selectedPosition;

    /**
     * Returns false at the first required material not yet selected. An empty list yields true,
     * which is why onNextClick also checks materialsLoaded.
     */
    private boolean allRequiredSelected() {
        for (MaterialBean bean : materials) {
            if (bean.isRequired()) {
                if (!bean.isSelected()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * piid is inherited. The three ids parsed here are stored in fields rather than passed on, so
     * loadMaterials must run only after they are set, as it does from onSuccess.
     */
    private void loadApprovalInfo() {
        CommonApi.queryApprovalInfo(hostActivity, piid, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String netStr) {
                SpbhBean spbhBean = JsonBean.fromJson(netStr, SpbhBean.class);
                processInstanceId = spbhBean.getVpiid();
                processDefinitionId = spbhBean.getPdid();
                approvalNo = spbhBean.getSpbh();
                tvTip.setText(spbhBean.getClsm());
                // Chained here so the material query never runs before the ids are set.
                loadMaterials();
            }

            @Override
            public void onError(String errorMsg) {
                hostActivity.dialogAlert(errorMsg);
            }
        });
    }

    private void loadMaterials() {
        // The two branches differ only in the API call; the response handling is identical.
        if (Flavor.taiAnMedical.match()) {
            CommonApi.queryTaiAnMaterialList(hostActivity, processInstanceId, processDefinitionId, approvalNo, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String netStr) {
                    MaterialListBean listBean = JsonBean.fromJson(netStr, MaterialListBean.class);
                    ArrayList<MaterialBean> bmdds = listBean.getBmdds();
                    // A null or empty list leaves the previous materials and materialsLoaded
                    // untouched and shows an alert instead.
                    if (null != bmdds && bmdds.size() > 0) {
                        materials.clear();
                        materials.addAll(bmdds);
                        // The adapter must be notified after the in-place refill, since it holds
                        // this same list.
                        materialAdapter.notifyDataSetChanged();
                        materialsLoaded = true;
                    } else {
                        hostActivity.dialogAlert("获取材料列表为空");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    hostActivity.dialogAlert(errorMsg);
                }
            });
        } else {
            CommonApi.queryMaterialList(hostActivity, processInstanceId, processDefinitionId, approvalNo, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String netStr) {
                    MaterialListBean listBean = JsonBean.fromJson(netStr, MaterialListBean.class);
                    ArrayList<MaterialBean> bmdds = listBean.getBmdds();
                    if (null != bmdds && bmdds.size() > 0) {
                        materials.clear();
                        materials.addAll(bmdds);
                        materialAdapter.notifyDataSetChanged();
                        materialsLoaded = true;
                    } else {
                        hostActivity.dialogAlert("获取材料列表为空");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    hostActivity.dialogAlert(errorMsg);
                }
            });
        }

    }

    private void submitUploads() {
        // WeiHai submits with piid alone; other flavors also send the logged-in user's name from
        // UserLoginStore.
        if (Flavor.weiHai.match()) {
            CommonApi.submitWeiHaiRelocationRecord(hostActivity, piid, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String netStr) {
                    // Navigation happens only on success. An error shows a dialog and leaves the
                    // user on this step to try again.
                    goNext();
                }

                @Override
                public void onError(String errorMsg) {
                    DialogUtil.showDialog(hostActivity, "提示", errorMsg, "确定", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        } else {
            String name = UserLoginStore.getInstance().getName();
            CommonApi.submitRelocationRecord(hostActivity, piid, name, true, new SimpleDealListener() {
                @Override
                public void onSuccess(String netStr) {
                    goNext();
                }

                @Override
                public void onError(String errorMsg) {

                    DialogUtil.showDialog(hostActivity, "提示", errorMsg, "确定", new DialogUtil.OnPositiveClickedListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }

    }

    @Override
    protected void loadData() {
        // Once materials are loaded, later calls do nothing, so returning to the fragment keeps
        // the upload state instead of resetting it.
        if (!materialsLoaded) {
            loadApprovalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_relocation_record_upload;
    }

    @Override
    protected void initViews(View view) {
        rvCl.setNestedScrollingEnabled(false);
        rvCl.setLayoutManager(new LinearLayoutManager(hostActivity));
        materialAdapter = new MaterialRvAdapter(hostActivity, materials);
        materialAdapter.setOnItemClickListener(this);
        rvCl.setAdapter(materialAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 matches the request code used in onItemClick.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            // Marks the item chosen in onItemClick as uploaded and refreshes only that row. For
            // example, after tapping position 2 and a successful upload, item 2 is marked and row
            // 2 rebinds.
            materials.get(selectedPosition).setIsSelected("true");
            materialAdapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void onItemClick(MaterialBean bean, int position) {
        // An item already uploaded shows a toast and does not reopen the upload screen, so
        // selectedPosition keeps its previous value.
        if (bean.isSelected()) {
            ToastUtils2.showShortToastInContext(hostActivity, "该材料已经上传，请上传其他材料");
        } else {
            selectedPosition = position;
            Intent intent = new Intent(hostActivity, UploadPicsActivity.class);
            // The upload screen receives the item's bmiid, sm and bmdmc under these extra keys.
            intent.putExtra("bmiid", bean.getBmiid());
            intent.putExtra("tsxx", bean.getSm());
            intent.putExtra("title", bean.getBmdmc());
            startActivityForResult(intent, 10000);
        }
    }

    @OnClick(R.id.tv_next)
    public void onNextClick() {
        // For ziBoMedical both checks are skipped, so submission goes ahead even if materials
        // failed to load or required ones are missing.
        if (!Flavor.ziBoMedical.match()) {
            if (!materialsLoaded) {
                ToastUtils2.showShortToastInContext(hostActivity, "请先上传全部材料");
                return;
            }

            // For example, with three materials of which two are required and only one uploaded,
            // this returns false and the alert stops submission.
            if (!allRequiredSelected()) {
                hostActivity.dialogAlert("请先上传所有必需材料");
                return;
            }
        }

        submitUploads();
    }

    @Override
    protected String getTitleText() {
        return "异地安置备案";
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isCenterTitle() {
        return true;
    }
}
