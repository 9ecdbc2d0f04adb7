/*
 * Edits the employment part of a graduate record: the view is filled from the GraduateInfo passed
 * in the arguments, and each picker field loads a code table from the server before showing a
 * single- or multi-choice dialog. The answer in tv_is_employ switches between the employed and
 * unemployed row groups, both on creation and after each pick of that field. For multi-choice
 * fields the visible text lives in the TextView, while the matching comma-joined codes are kept in
 * four fields. collectInput copies both the texts and the codes back into the record held by
 * GraduateInfoActivity. Editing is allowed only when the record has no review status or has status
 * 2.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter.MultiSelectAdapter;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.CodeList;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.GraduateInfo;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.Option;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.GraduateInfoActivity;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.view.UploadImageActivity;
import cn.com.solvovex.mhsc.picker.SinglePickerHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

/**
 * 高校毕业生信息的就业信息页：是否就业决定显示就业（ll_jy）或未就业（ll_wjy）的项；就业意向、服务需求、
 * 享受政策和接受服务为多选，文字和代码分别存入信息对象。
 */
public class EmployInfoFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_is_employ)
    TextView tv_is_employ;
    @BindView(R.id.tv_no_employ_type)
    TextView tv_no_employ_type;
    @BindView(R.id.tv_employ_address)
    TextView tv_employ_address;
    @BindView(R.id.tv_employ_want)
    TextView tv_employ_want;
    @BindView(R.id.tv_employ_require)
    TextView tv_employ_require;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    @BindView(R.id.tv_employ_quxiang)
    TextView tv_employ_quxiang;
    @BindView(R.id.et_employ_company)
    EditText et_employ_company;
    /**
     * Container whose rows setFieldsEnabled switches on or off; it goes only two levels deep.
     */
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_enjoy_type)
    TextView tv_enjoy_type;
    @BindView(R.id.tv_accept_type)
    TextView tv_accept_type;
    /**
     * The two row groups that showEmployRows toggles; exactly one of them is visible after each
     * call.
     */
    @BindView(R.id.ll_wjy)
    View ll_wjy;
    @BindView(R.id.ll_jy)
    View ll_jy;

    /**
     * Record read from the arguments, used to fill the view and to supply the upload identifiers;
     * collectInput writes to the activity's record instead.
     */
    private GraduateInfo graduateInfo;
    private Unbinder unbinder;
    /**
     * 多选项的代码，依次为就业意向、服务需求、享受政策、接受服务
     */
    private String wantCode;
    private String requireCode;
    private String enjoyCode;
    private String acceptCode;

    /**
     * Stores the record under the key info, which onCreateView reads back with getParcelable.
     */
    public static EmployInfoFragment newInstance(GraduateInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("info", info);
        EmployInfoFragment fragment = new EmployInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_employ_info_gs, container, false);
        unbinder = ButterKnife.bind(this, view);
        // If the record under info is null, the fields keep their layout defaults and
        // setFieldsEnabled is not called.
        graduateInfo = getArguments().getParcelable("info");
        if (graduateInfo != null) {
            tv_is_employ.setText(graduateInfo.getSfjy());
            tv_no_employ_type.setText(graduateInfo.getByswjylx());
            tv_employ_address.setText(graduateInfo.getBysjydyx());
            tv_employ_want.setText(graduateInfo.getBysjyyx());
            tv_employ_require.setText(graduateInfo.getBysjyfwxq());
            tv_employ_quxiang.setText(graduateInfo.getJyqx());
            et_employ_company.setText(graduateInfo.getZjydw());
            et_remark.setText(graduateInfo.getBz());
            et_money.setText(graduateInfo.getYxyq());
            tv_enjoy_type.setText(graduateInfo.getXsjycyfczc());
            tv_accept_type.setText(graduateInfo.getJsjycyfw());
            // Codes are cached here rather than in the views, so a multi-choice field the user
            // never touches still submits its original codes.
            wantCode = graduateInfo.getBysjyyxcode();
            requireCode = graduateInfo.getBysjyfwxqcode();
            enjoyCode = graduateInfo.getXsjycyfczccode();
            acceptCode = graduateInfo.getJsjycyfwcode();
            // A null status or the status 2 keeps the form editable; any other value, such as 1,
            // disables the rows.
            setFieldsEnabled(graduateInfo.getShzt() == null || "2".equals(graduateInfo.getShzt()));
        }
        // Runs after the text is restored so the visible group matches the saved answer; with no
        // record the text is empty and the unemployed group shows.
        showEmployRows();
        // Each tappable field routes to onClick, which dispatches by view id.
        for (View v : new View[]{tv_is_employ, tv_no_employ_type, tv_employ_address, tv_employ_quxiang, tv_employ_want,
                tv_employ_require, tv_enjoy_type, tv_accept_type, tv_upload}) {
            v.setOnClickListener(this);
        }
        return view;
    }

    /**
     * 已就业显示就业单位等项，否则显示未就业类型等项
     */
    private void showEmployRows() {
        // Only the exact text 是 counts as employed; empty text or any other picked value shows the
        // unemployed rows.
        boolean employed = "是".equals(tv_is_employ.getText().toString());
        ll_jy.setVisibility(employed ? View.VISIBLE : View.GONE);
        ll_wjy.setVisibility(employed ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets the enabled state on each direct child of ll_content and on that child's own direct
     * children; deeper descendants keep their state.
     */
    public void setFieldsEnabled(boolean enable) {
        for (int i = 0; i < ll_content.getChildCount(); i++) {
            View row = ll_content.getChildAt(i);
            row.setEnabled(enable);
            if (row instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
                    ((ViewGroup) row).getChildAt(j).setEnabled(enable);
                }
            }
        }
    }

    /**
     * 将界面录入的信息写回Activity持有的信息对象
     */
    public void collectInput() {
        // Casts the host to GraduateInfoActivity, so this fragment must be attached to that
        // activity when this is called.
        GraduateInfo info = ((GraduateInfoActivity) getActivity()).getGraduateInfo();
        // Single-choice and typed fields are trimmed; the multi-choice texts below are stored
        // untrimmed.
        info.setSfjy(tv_is_employ.getText().toString().trim());
        info.setByswjylx(tv_no_employ_type.getText().toString().trim());
        info.setBysjydyx(tv_employ_address.getText().toString().trim());
        info.setJyqx(tv_employ_quxiang.getText().toString().trim());
        info.setZjydw(et_employ_company.getText().toString().trim());
        info.setBz(et_remark.getText().toString().trim());
        info.setYxyq(et_money.getText().toString().trim());
        info.setBysjyyx(tv_employ_want.getText().toString());
        // Stores the cached code, which is null if nothing was ticked at the last confirm of that
        // dialog.
        info.setBysjyyxcode(wantCode);
        info.setBysjyfwxq(tv_employ_require.getText().toString());
        info.setBysjyfwxqcode(requireCode);
        info.setXsjycyfczc(tv_enjoy_type.getText().toString());
        info.setXsjycyfczccode(enjoyCode);
        info.setJsjycyfw(tv_accept_type.getText().toString());
        info.setJsjycyfwcode(acceptCode);
    }

    @Override
    public void onClick(View v) {
        // Each field passes the code-table number (dmbh) that loadCodes requests; single-choice
        // fields go to pickOne, multi-choice ones to pickMany.
        switch (v.getId()) {
            case R.id.tv_is_employ:
                pickOne("sfjy", tv_is_employ);
                break;
            case R.id.tv_no_employ_type:
                pickOne("byswjylx", tv_no_employ_type);
                break;
            case R.id.tv_employ_address:
                pickOne("bysjydyx", tv_employ_address);
                break;
            case R.id.tv_employ_quxiang:
                pickOne("jyqx", tv_employ_quxiang);
                break;
            case R.id.tv_employ_want:
                pickMany("bysjyyx", tv_employ_want);
                break;
            case R.id.tv_employ_require:
                pickMany("bysjyfwxq", tv_employ_require);
                break;
            case R.id.tv_enjoy_type:
                pickMany("xsjycyfczc", tv_enjoy_type);
                break;
            case R.id.tv_accept_type:
                pickMany("jsjycyfw", tv_accept_type);
                break;
            case R.id.tv_upload:
                // Opens the image upload screen with two identifiers taken from the record given
                // at creation.
                UploadImageActivity.start(getActivity(), graduateInfo.getBdlsh(), graduateInfo.getJbjgbh());
                break;
        }
    }

    /**
     * 取代码表，无数据时不显示选择
     */
    private void loadCodes(String dmbh, final CodesCallback callback) {
        // Uses the host as a BaseActivity for the request; an error shows as an alert and the
        // callback is skipped.
        CommonApi.fetchCodeList((BaseActivity) getActivity(), dmbh, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ((BaseActivity) getActivity()).dialogAlert(message);
            }

            @Override
            public void onSuccess(String data) {
                // The callback runs only for a non-empty list, so a table with no entries opens no
                // picker and shows no message.
                List<Option> codeList = JsonBean.fromJson(data, CodeList.class).getCodelist();
                if (codeList != null && codeList.size() > 0) {
                    callback.onCodes(codeList);
                }
            }
        });
    }

    /**
     * Shows a one-of-many picker and writes the picked text into target; no code is kept for these
     * fields, only the text.
     */
    private void pickOne(String dmbh, final TextView target) {
        loadCodes(dmbh, new CodesCallback() {
            @Override
            public void onCodes(List<Option> codeList) {
                SinglePickerHelper.showOptionPicker(getActivity(), codeList, new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        target.setText(item);
                        // Re-evaluates the visible row group only when the employment answer is
                        // the field that changed.
                        if (target == tv_is_employ) {
                            showEmployRows();
                        }
                    }
                });
            }
        });
    }

    /**
     * 多选：勾选的文字以逗号连接显示，代码以逗号连接存放
     */
    private void pickMany(final String dmbh, final TextView target) {
        loadCodes(dmbh, new CodesCallback() {
            @Override
            public void onCodes(final List<Option> codeList) {
                // Builds the dialog content in code: a vertical list driven by MultiSelectAdapter
                // over the loaded options.
                RecyclerView list = new RecyclerView(getActivity());
                list.setLayoutManager(new LinearLayoutManager(getActivity()));
                MultiSelectAdapter adapter = new MultiSelectAdapter(R.layout.item_multi_select_gs);
                adapter.setNewData(codeList);
                list.setAdapter(adapter);
                // Cancel closes without touching text or codes; only confirm updates them.
                new AlertDialog.Builder(getActivity()).setView(list).setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StringBuilder text = new StringBuilder();
                                StringBuilder codes = new StringBuilder();
                                // The confirm handler reads isChecked on these Option objects and
                                // joins ticked entries in list order; for example, ticked A with
                                // code 01 and C with code 03 give the text A,C and the codes
                                // 01,03.
                                for (Option option : codeList) {
                                    if (option.isChecked()) {
                                        text.append(text.length() > 0 ? "," : "").append(option.getContent());
                                        codes.append(codes.length() > 0 ? "," : "").append(option.getCode());
                                    }
                                }
                                target.setText(text);
                                // Nothing ticked yields empty text and a null code rather than an
                                // empty string.
                                String code = TextUtils.isEmpty(codes) ? null : codes.toString();
                                // Chooses the code field by table number; any other dmbh,
                                // including jsjycyfw, falls through to acceptCode.
                                if ("bysjyyx".equals(dmbh)) {
                                    wantCode = code;
                                } else if ("bysjyfwxq".equals(dmbh)) {
                                    requireCode = code;
                                } else if ("xsjycyfczc".equals(dmbh)) {
                                    enjoyCode = code;
                                } else {
                                    acceptCode = code;
                                }
                            }
                        }).show();
            }
        });
    }

    /**
     * Hands the loaded, non-empty option list to the picker that requested it.
     */
    private interface CodesCallback {
        void onCodes(List<Option> codeList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; clearing the reference stops a second unbind.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
