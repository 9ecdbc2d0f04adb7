/*
 * Lists the user's relocation records and offers either adding a record or cancelling one.
 * onCreateView wires up the list, the empty label and two buttons, and onResume reloads the list
 * each time the screen comes back, so returning from another step fetches it again. The loaded
 * list decides which button shows: add only when the list is empty, cancel only when the first
 * record's ajzt is not "0". Cancelling is handed to the host through OnDeleteRecordListener with
 * the first record's baid. Adding starts a process through BankPresenter.
 */
package cn.com.solvovex.mhsc.models_zibo.relocation_record.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models.payment.BankPresenter;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBean;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.adapter.RelocationRecordRvAdapter;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.bean.RelocationRecordInfoBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 异地安置备案的首页：列出本人的备案；没有生效的备案时可新增备案（开启备案流程），有生效的备案时可申请注销。
 */
public class RelocationRecordAddFragment extends Fragment {

    /** 备案流程的流程定义 */
    private static final String PDID = "ydazba";

    /**
     * Set by the host. While it is null, tapping the cancel button does nothing.
     */
    private OnDeleteRecordListener deleteListener;
    /**
     * The adapter is given this same list, and loadRecords clears and refills it in place.
     * Assigning a new list here would leave the adapter showing the old rows.
     */
    private ArrayList<RelocationRecordInfoBean> records = new ArrayList<>();
    private RelocationRecordRvAdapter adapter;
    private View btnAdd;
    private View btnDelete;
    private TextView tvEmpty;

    /**
     * Host callback that receives the baid of the record the user wants to cancel.
     */
    public interface OnDeleteRecordListener {
        void onDeleteInputRequested(String baid);
    }

    public void setOnDeleteRecordListener(OnDeleteRecordListener listener) {
        this.deleteListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_relocation_record_add, container, false);
        ((TextView) view.findViewById(R.id.label_toolbar_center)).setText("异地安置备案");
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        RecyclerView rvRecords = (RecyclerView) view.findViewById(R.id.rv_records);
        rvRecords.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RelocationRecordRvAdapter(records);
        rvRecords.setAdapter(adapter);
        tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        btnAdd = view.findViewById(R.id.btn_add);
        btnDelete = view.findViewById(R.id.btn_delete);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecordProcess();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first record can be cancelled. The empty check covers a tap made before
                // the first load has finished.
                if (deleteListener != null && !records.isEmpty()) {
                    deleteListener.onDeleteInputRequested(records.get(0).getBaid());
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecords();
    }

    /**
     * Sends sfzhm and userid from the arguments; with no arguments the request goes out with an
     * empty map. On success it replaces the records and recomputes the empty label and both
     * buttons. On error it shows the message and keeps the previous list.
     */
    private void loadRecords() {
        HashMap<String, String> params = new HashMap<>();
        Bundle args = getArguments();
        if (args != null) {
            params.put("sfzhm", args.getString("sfzhm"));
            params.put("userid", args.getString("userid"));
        }
        // Assumes the host activity is a BaseActivity. It is captured as final so both callbacks
        // can use it.
        final BaseActivity activity = (BaseActivity) getActivity();
        HttpRequestManager.getInstanceForActivity(activity).post(BaseApplication.apiRoot + "secure/businessQuery/queryRelocationRecords",
                params, new SimpleDealListener() {
                    @Override
                    public void onSuccess(String json) {
                        List<RelocationRecordInfoBean> list = JsonBean.fromJson(json, RecordList.class).ds;
                        records.clear();
                        // A response with no ds array is treated the same as an empty list.
                        if (list != null) {
                            records.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // Example: with 0 records, the empty label and the add button show and
                        // cancel is hidden. With one record whose ajzt is "0", all three are
                        // hidden. With one record in any other state, only cancel shows.
                        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                        btnAdd.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
                        // 注销审核中（ajzt为0）的备案不能再申请注销
                        btnDelete.setVisibility(!records.isEmpty() && !"0".equals(records.get(0).getAjzt()) ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        activity.dialogAlert(errorMsg);
                    }
                });
    }

    /**
     * Starts process PDID with the stored ID card number, passing null for the two middle
     * arguments. A successful start goes to handleResult. A failure shows the error text, or a
     * fixed message when the error is null.
     */
    private void startRecordProcess() {
        final BankPresenter presenter = BankPresenter.create((BaseActivity) getActivity());
        presenter.startProcess(new UserLoginStore(getContext()).getIdcard(), PDID, null, null, new BankPresenter.BankCallback() {
            @Override
            public void onSuccess(BankBase result) {
                presenter.handleResult(result);
            }

            @Override
            public void onError(BankBean error) {
                ((BaseActivity) getActivity()).dialogAlert(error == null ? "开启备案失败" : error.getErrorText());
            }
        });
    }

    /**
     * Matches the response shape: the records sit in a top-level ds array.
     */
    static class RecordList extends JsonBean {
        List<RelocationRecordInfoBean> ds;
    }
}
