/*
 * Shows a centered dialog that is 90% of the screen in each dimension. When its view is created it
 * loads two things: a tip text into tv_info, and the first page of a list of outlets into a
 * RecyclerView. Both requests start from loadData in onCreateView, after ButterKnife has bound the
 * views, and their callbacks write straight into those views. The adapter and the list callback
 * share one ArrayList, so appending to it and notifying the adapter is how results reach the
 * screen. The two buttons only forward to an optional OnDialogClickListener, and back or an
 * outside touch cannot cancel the dialog.
 */
package cn.com.solvovex.mhsc.models_binzhou.apply_make_card.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.map.adapter.MechanismAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.MechanismBean;
import cn.com.solvovex.mhsc.models_zaozhuang.map.bean.MechanismResponse;
import cn.com.solvovex.mhsc.models_zaozhuang.system.SystemApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.solvovex.framework.exception.AppException;
import com.solvovex.framework.util.DataObject;

import java.util.ArrayList;
import java.util.List;

/**
 * ApplyCardDialogFragment
 * 制卡网点介绍
 */
public class ApplyCardDialogFragment extends DialogFragment {
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.txt_nodata)
    RelativeLayout txtNodata;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MechanismAdapter adapter;
    /**
     * Used as the context for both requests and for the layout manager. It is set by newInstance
     * or filled in from getActivity in loadData.
     */
    private BaseActivity activity;
    /**
     * The same list instance that the adapter displays. loadData replaces it with a fresh list
     * each time it runs.
     */
    private List<MechanismBean> mechanismList;
    private SystemApi requester;
    private OnDialogClickListener listener;

    /**
     * Must run after ButterKnife.bind, because it uses rvList and the callbacks use tv_info and
     * txtNodata.
     */
    private void loadData() {
        mechanismList = new ArrayList<>();
        if (activity == null && getActivity() instanceof BaseActivity)
            activity = (BaseActivity) getActivity();
        requester = new SystemApi(activity);

        // The adapter is given the list itself, so later addAll calls on mechanismList change what
        // it shows once notifyDataSetChanged runs. The false flag is passed through unchanged.
        adapter = new MechanismAdapter(mechanismList, false);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(activity));



        // Fetches the tip text for the fixed code string. The response is parsed as JSON, and its
        // tsxx value becomes the tv_info text. A parse failure only prints the stack trace, and an
        // error leaves tv_info as the layout set it.
        CommonApi.queryTipInfo(activity, "ZKSQTS", false, new SimpleDealListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    DataObject dataObject = DataObject.parseJSON(s);
                    String tsxx = dataObject.getString("tsxx");
                    tv_info.setText(tsxx);
                } catch (AppException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
            }
        });

        // Requests page 1 with 10 rows of the queryBankOutletsList query, with both numbers sent
        // as strings and empty strings filling the other arguments. No other page is requested in
        // this class.
        requester.queryMap("queryBankOutletsList",
                "", String.valueOf(1), String.valueOf(10),
                "", new ResponseHandler.ResponseCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSuccess(Response response, String data) {
                        try {
                            MechanismResponse mr = JsonBean.fromJson(data, MechanismResponse.class);
                            List<MechanismBean> response_list = mr.getDs();
                            // A null ds list leaves txtNodata as the layout set it. A non-null
                            // list, even an empty one, decides its visibility: zero rows shows the
                            // no-data view, and one or more rows hides it.
                            if (response_list != null) {
                                mechanismList.addAll(response_list);
                                adapter.notifyDataSetChanged();
                                if (mechanismList.isEmpty()) {
                                    txtNodata.setVisibility(View.VISIBLE);
                                } else {
                                    txtNodata.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response response) {
                    }
                });
    }

    /**
     * This factory sets activity. A fragment created any other way has loadData take it from the
     * host activity.
     */
    public static ApplyCardDialogFragment newInstance(BaseActivity activity) {
        Bundle args = new Bundle();
        ApplyCardDialogFragment fragment = new ApplyCardDialogFragment();
        fragment.setArguments(args);
        fragment.activity = activity;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_aaply_card, container, false);
        ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart because the dialog window exists by then, so the size and flags are
        // applied each time the dialog starts.
        Window dialogWindow = getDialog().getWindow();
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

        // Example: on a 1080×1920 screen the dialog becomes 972 wide and 1728 high. The int cast
        // drops any fraction.
        int dialogHeight = (int) (displayMetrics.heightPixels * 0.9);
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.9);

        lp.gravity = Gravity.CENTER;
        lp.width = dialogWidth;
        lp.height = dialogHeight;
        dialogWindow.setAttributes(lp);
        // Color 0 is fully transparent, so no default dialog background is drawn behind the
        // layout.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    @OnClick(R.id.bt_positive)
    public void onVIewConfirmClick() {
        // Clicks do nothing until setOnClickListener has supplied a listener. Neither handler
        // dismisses the dialog, so closing it is left to that listener.
        if (listener != null)
            listener.onConfirmClick();
    }

    @OnClick(R.id.bt_nagtive)
    public void onVIewNetiveClick() {
        if (listener != null)
            listener.onCancelClick();
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener{
        void onCancelClick();
        void onConfirmClick();
    }
}
