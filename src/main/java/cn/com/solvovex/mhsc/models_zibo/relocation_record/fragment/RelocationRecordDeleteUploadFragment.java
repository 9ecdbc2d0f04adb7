/*
 * Runs the cancellation request in three server steps. onCreateView builds the material list and
 * calls startCancel right away. startCancel posts every argument, stores the returned process id
 * in piid, and then loads the materials that process needs into the shared list. Tapping a
 * material opens the upload screen, and onActivityResult marks the row that was remembered. submit
 * refuses to run until piid is set and every required material is marked, then posts piid and baid
 * and closes the activity once the user confirms the success dialog.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.dialog.DialogUtil;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.activity.UploadPicsActivity;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.adapter.MaterialRvAdapter;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialBean;
import cn.com.solvovex.mhsc.models_dongying.unemployment_payment.bean.MaterialListBean;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.bean.SpbhBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 注销备案的上传材料：按备案号和注销原因开始注销审批，上传审批要求的材料后提交
 */
public class RelocationRecordDeleteUploadFragment extends Fragment implements MaterialRvAdapter.ItemClickListener {

    /**
     * Lets onActivityResult tell upload results apart from other results.
     */
    private static final int REQUEST_CODE_UPLOAD = 10000;

    /**
     * Assigned first thing in onCreateView. Every request, toast and dialog in this class goes
     * through it.
     */
    private BaseActivity activity;
    private TextView tvTip;
    /**
     * The adapter is given this same list by reference. Rows are only appended and flagged, never
     * removed.
     */
    private ArrayList<MaterialBean> materials = new ArrayList<>();
    private MaterialRvAdapter adapter;
    /**
     * Process instance id returned by startCancel. It stays null until that request succeeds, and
     * submit checks for that.
     */
    private String piid;
    /**
     * Row index that onActivityResult will mark, so it has to be set before the upload activity
     * starts.
     */
    private int selectedPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_relocation_record_delete_upload, container, false);
        ((TextView) view.findViewById(R.id.label_toolbar_center)).setText("注销备案");
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        tvTip = (TextView) view.findViewById(R.id.tip);
        RecyclerView rvCl = (RecyclerView) view.findViewById(R.id.rv_cl);
        rvCl.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MaterialRvAdapter(activity, materials);
        adapter.setOnItemClickListener(this);
        rvCl.setAdapter(adapter);
        view.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Starts as soon as the view exists. Until its reply arrives, piid is null and submit only
        // shows a toast.
        startCancel();
        return view;
    }

    /**
     * Adds the API root to the path and posts through the request manager tied to the activity.
     */
    private void request(String path, Map<String, String> params, SimpleDealListener listener) {
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.apiRoot + path, params, listener);
    }

    private void startCancel() {
        Map<String, String> params = new HashMap<>();
        // Every argument key is forwarded. getString returns null for any value that is not a
        // String.
        for (String key : getArguments().keySet()) {
            params.put(key, getArguments().getString(key));
        }
        request("secure/businessHandle/startRelocationCancel", params, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                SpbhBean spbh = JsonBean.fromJson(json, SpbhBean.class);
                // Kept for submit, and also used as the process id for the material query below.
                piid = spbh.getVpiid();
                tvTip.setText(spbh.getClsm());
                // This query runs only after the first reply, because it needs vpiid, pdid and
                // spbh from that reply.
                CommonApi.queryMaterialList(activity, piid, spbh.getPdid(), spbh.getSpbh(), true, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String json) {
                        ArrayList<MaterialBean> list = JsonBean.fromJson(json, MaterialListBean.class).getBmdds();
                        // If the list is null, the table stays empty; submit then finds no
                        // required rows and lets the user submit.
                        if (list != null) {
                            materials.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(String errorMsg) {
                        activity.dialogAlert(errorMsg);
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                activity.dialogAlert(errorMsg);
            }
        });
    }

    @Override
    public void onItemClick(MaterialBean bean, int position) {
        // A row already marked as uploaded cannot be uploaded again; the user is asked to pick
        // another one.
        if (bean.isSelected()) {
            ToastUtils2.showShortToastInContext(activity, "该材料已经上传，请上传其他材料");
            return;
        }
        selectedPosition = position;
        Intent intent = new Intent(activity, UploadPicsActivity.class);
        intent.putExtra("bmiid", bean.getBmiid());
        intent.putExtra("tsxx", bean.getSm());
        intent.putExtra("title", bean.getBmdmc());
        startActivityForResult(intent, REQUEST_CODE_UPLOAD);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for this request code marks the row; a cancelled upload leaves it
        // unmarked. The flag is stored as the string "true".
        if (resultCode == BaseActivity.RESULT_OK && requestCode == REQUEST_CODE_UPLOAD) {
            materials.get(selectedPosition).setIsSelected("true");
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    private void submit() {
        // Guards against submitting before startCancel has returned a process id.
        if (piid == null) {
            ToastUtils2.showShortToastInContext(activity, "注销申请未开始，请稍后重试");
            return;
        }
        // Example: with three rows where the second is required and not uploaded, the loop stops
        // at the second row and alerts. Optional rows never block the submit.
        for (MaterialBean material : materials) {
            if (material.isRequired() && !material.isSelected()) {
                activity.dialogAlert("请先上传所有必需材料");
                return;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("piid", piid);
        // baid is read again from the arguments, not taken from the startCancel reply.
        params.put("baid", getArguments().getString("baid"));
        request("secure/businessHandle/submitRelocationCancel", params, new SimpleDealListener() {
            @Override
            public void onSuccess(String json) {
                // The activity closes only when the user confirms this dialog.
                activity.dialogAlert("注销申请已提交，请等待审核", new DialogUtil.OnPositiveClickedListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                });
            }

            @Override
            public void onError(String errorMsg) {
                activity.dialogAlert(errorMsg);
            }
        });
    }
}
