/*
 * Runs the material-upload step of a multi-step flow. The first time the view is created, it
 * queries the pdid and spbh values and then uses them to fetch the material list, which it shows
 * in a RecyclerView. Tapping a material that is not yet uploaded opens UploadPicsActivity with
 * request code 10000. An OK result marks that item as selected, or defers the mark until the list
 * is reloaded. Next is allowed only after a non-empty list has loaded and every required item is
 * selected. It then commits the materials and advances the flow through FlowManager using the
 * inherited tpid and piid.
 */
package cn.com.solvovex.mhsc.models_taian.remote_medical.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.manager.FlowManager;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.UploadPicsActivity;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter.MaterialRvAdapter;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialListBean;
import cn.com.solvovex.mhsc.models_taian.remote_medical.bean.SpbhBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import java.util.ArrayList;

public class NewUploadFragment extends BankBaseFragment implements MaterialRvAdapter.ItemClickListener {

    @BindView(R.id.tv_toolbar_right)
    TextView tvCancel;
    @BindView(R.id.rv_cl)
    RecyclerView rvCl;
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_left)
    TextView tvPrevious;
    @BindView(R.id.tv_label)
    TextView tv_label;

    private View rootView;
    private FlowManager flowManager;
    private MaterialRvAdapter materialAdapter;
    /**
     * Index of the material last sent to UploadPicsActivity. It is saved and restored so that a
     * result delivered after recreation still targets the right item.
     */
    private int selectedPosition;
    /**
     * Set when an upload result arrives before materials holds that index; loadMaterialList then
     * applies the mark once the list is filled.
     */
    private boolean uploadResultPending = false;
    private String pdid, spbh;

    /**
     * The adapter is given this same list instance, so the code always refills it in place and
     * then notifies the adapter instead of replacing it.
     */
    private ArrayList<MaterialBean> materials = new ArrayList<>();

    /**
     * Becomes true only after a non-empty list has loaded. It stops onViewCreated from querying
     * again and gates the Next button.
     */
    private boolean materialsLoaded = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is reused when the fragment is shown again: it is detached from its old parent
        // because a view can have only one parent. Inflating, binding and adapter setup are
        // skipped, so the loaded list survives.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) parent.removeView(rootView);
        } else {
            rootView = inflater.inflate(R.layout.fragment_new_upload_material_ydjyba, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    /**
     * Stops at the first required item that is not selected. An empty list yields true, which is
     * why onNextClick checks materialsLoaded first.
     */
    private boolean allRequiredSelected() {
        boolean flag = true;
        for (MaterialBean materialBean : materials) {
            if (materialBean.isRequired() && !materialBean.isSelected()) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    private void proceedToNext() {
        flowManager.nextTask(tpid, piid);
    }

    private void loadSpbhInfo() {
        // loadMaterialList needs the pdid and spbh returned here, so it is called only from this
        // success callback.
        CommonApi.querySpbh(activity, tpid, true, new SimpleDealListener(){
            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }

            @Override
            public void onSuccess(String data) {
                SpbhBean spbhBean = JsonBean.fromJson(data, SpbhBean.class);
                pdid = spbhBean.getPdid();
                spbh = spbhBean.getSpbh();
                loadMaterialList();
            }
        });
    }

    private void loadMaterialList() {
        CommonApi.queryMaterialList(activity, tpid, pdid, spbh, true, new SimpleDealListener(){
            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }

            @Override
            public void onSuccess(String data) {
                MaterialListBean materialListBean = JsonBean.fromJson(data, MaterialListBean.class);
                ArrayList<MaterialBean> list = materialListBean.getBmdds();
                // A null or empty result leaves the old materials and materialsLoaded untouched
                // and only shows an alert.
                if (list != null && list.size()>0) {
                    materials.clear();
                    materials.addAll(list);
                    // Example: a result for position 2 arrived while the list was empty; after 5
                    // items load, item 2 is marked. If the new list is shorter than that index,
                    // the mark is dropped.
                    if (uploadResultPending && selectedPosition < materials.size()) {
                        materials.get(selectedPosition).setIsSelected("true");
                    }
                    // Cleared whether or not the pending mark could be applied, so it is never
                    // carried into a later reload.
                    uploadResultPending = false;
                    materialAdapter.notifyDataSetChanged();
                    materialsLoaded = true;
                }else {
                    activity.dialogAlert("获取材料列表为空");
                }
            }
        });
    }

    private void initRecyclerView() {
        rvCl.setNestedScrollingEnabled(false);
        rvCl.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter reads from materials directly; later clear and addAll calls plus a notify
        // are what refresh the rows.
        materialAdapter = new MaterialRvAdapter(activity, materials);
        materialAdapter.setOnItemClickListener(this);
        rvCl.setAdapter(materialAdapter);
    }

    private void initViews() {

        if (Flavor.taiAnMedical.match()) {
            tv_label.setText("统筹情况");
        }

        tvCancel.setText("取消");
        tvPrevious.setText("上一步");
        tvTitle.setText("上传材料");

        initRecyclerView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Skips the two queries when the list is already loaded, for example when the fragment's
        // view is recreated and the retained rootView is reused.
        if (!materialsLoaded) {
            loadSpbhInfo();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flowManager = FlowManager.create(activity);
        // Only these two values survive recreation; the material list itself is fetched again.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selectedPosition");
            uploadResultPending = savedInstanceState.getBoolean("uploadResultPending");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selectedPosition", selectedPosition);
        outState.putBoolean("uploadResultPending", uploadResultPending);
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        if (!materialsLoaded) {
            ToastUtils2.showShortToastInContext(activity, "请先上传全部材料");
            return;
        }
        if (!allRequiredSelected()) {
            activity.dialogAlert("请先上传所有必需材料");
            return;
        }
        submitMaterials();
    }

    private void submitMaterials() {
        // Commits with two empty strings as the middle arguments. The flow moves on only in
        // onSuccess, so a failure keeps the user on this step.
        CommonApi.commitMaterials(activity, tpid, "", "", true, new SimpleDealListener(){
            @Override
            public void onError(String message) {
                DialogUtil.showDialog(activity, "提示", message, "确定", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void onSuccess(String data) {
                proceedToNext();
            }
        });
    }

    @OnClick(R.id.tv_toolbar_left)
    public void onPreviousClick() {
        flowManager.previousTask(tpid, piid);
    }

    @OnClick(R.id.tv_toolbar_right)
    public void onCancelClick() {
        flowManager.abortTask(tpid, piid);
    }

    @Override
    public void onItemClick(MaterialBean materialBean, int position) {
        // Items already uploaded do not open the picker again; only a toast is shown.
        if (materialBean.isSelected()) {
            ToastUtils2.showShortToastInContext(activity, "该材料已经上传，请上传其他材料");
        } else {
            selectedPosition = position;
            Intent intent = new Intent(activity, UploadPicsActivity.class);
            intent.putExtra("bmiid", materialBean.getBmiid());
            intent.putExtra("tsxx", materialBean.getSm());
            intent.putExtra("title", materialBean.getBmdmc());
            // The code 10000 is matched again in onActivityResult to recognise this upload's
            // result.
            startActivityForResult(intent, 10000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled uploads and results for other request codes change nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 10000) {
            // After recreation materials is empty until it reloads, so the index check fails here.
            // The flag then hands the mark over to loadMaterialList.
            if (selectedPosition < materials.size()) {
                materials.get(selectedPosition).setIsSelected("true");
                materialAdapter.notifyItemChanged(selectedPosition);
            } else {
                uploadResultPending = true;
            }
        }
    }
}
