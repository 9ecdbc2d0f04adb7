/*
 * Presents a dialog where the user types a keyword, searches a code table on the server and picks
 * one result. newInstance stores a title and a code type. onCreateView reads them back, labels the
 * headers, and wires up the search button and the result list. searchCodes sends the code type and
 * the trimmed keyword, then replaces the list with the returned options. Tapping a row reports the
 * Option to the registered OptionListener and closes the dialog, and onStart makes the window
 * background transparent and sizes it from the screen size.
 */
package cn.com.solvovex.mhsc.models_gansu.graduate_info.view.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.adapter.QueryCodeAdapter;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.Option;
import cn.com.solvovex.mhsc.models_gansu.graduate_info.entity.OptionList;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 查询并选择诸如专业名称、毕业院校等代码信息
 */
public class QueryCodeFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Created in onCreateView. searchCodes relies on it, so a search can run only after the view
     * exists.
     */
    private QueryCodeAdapter adapter;
    /**
     * Optional. Without a listener, tapping a row just closes the dialog.
     */
    private OptionListener listener;
    /**
     * Code table id read from the "dmbh" argument and sent with each search.
     */
    private String codeType;
    private EditText keywordInput;
    private String title;

    /**
     * title labels the headers and the empty-input toast. codeType is stored under "dmbh", the key
     * onCreateView reads back.
     */
    public static QueryCodeFragment newInstance(String title, String codeType) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("dmbh", codeType);
        QueryCodeFragment queryCodeFragment = new QueryCodeFragment();
        queryCodeFragment.setArguments(args);
        return queryCodeFragment;
    }

    private void searchCodes() {
        // Empty input shows a prompt built from the title and sends no request. Input of only
        // whitespace passes this check and is sent trimmed.
        if (TextUtils.isEmpty(keywordInput.getText())) {
            ToastUtils2.showShortToast("请输入" + title + "名称");
            return;
        }

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("dmbh", codeType);
        paramMap.put("keywords", keywordInput.getText().toString().trim());
        CommonApi.fetchOptions((BaseActivity)getActivity(), paramMap, true, new SimpleDealListener() {

            @Override
            public void onError(String message) {
                ToastUtils2.showShortToast(message);
            }

            @Override
            public void onSuccess(String data) {
                ArrayList<Option> options = JsonBean.fromJson(data, OptionList.class).getVds();
                // A non-empty result replaces the list. A null or empty one keeps the previous
                // results and shows a toast.
                if (options != null && options.size() != 0) {
                    adapter.setNewData(options);
                } else {
                    ToastUtils2.showShortToast("信息查询失败：没有符合条件的数据");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the search button uses this listener.
        switch (v.getId()) {
            case R.id.btn_query:
                searchCodes();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.fragment_query_code, container, false);
        TextView titleTv1 = dialogView.findViewById(R.id.tv_title);
        TextView titleTv2 = dialogView.findViewById(R.id.tv_code);
        TextView titleTv3 = dialogView.findViewById(R.id.tv_name);
        keywordInput = dialogView.findViewById(R.id.et_keyword);
        TextView searchButton = dialogView.findViewById(R.id.btn_query);
        searchButton.setOnClickListener(this);
        title = getArguments().getString("title");
        // The dialog title and the name column both read title plus 名称, and the code column reads
        // title plus 代码.
        titleTv1.setText(title + "名称");
        titleTv2.setText(title + "代码");
        titleTv3.setText(title + "名称");
        codeType = getArguments().getString("dmbh");
        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        adapter = new QueryCodeAdapter(R.layout.item_query_code);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // Here adapter is the callback parameter, which shadows the field. The item at
                    // position is cast to Option.
                    listener.onOptionSelected((Option) adapter.getItem(position));
                }
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 设置Dialog背景透明
        Window window = getDialog().getWindow();
        // Replaces the default window background so that only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // UI尺寸设置
        WindowManager.LayoutParams params = window.getAttributes();
        // This WRAP_CONTENT height is overwritten below, so the final height is always three
        // quarters of the screen height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For a 1080 by 1920 screen, the window becomes 1040 pixels wide (raw pixels, not dp) and
        // 1440 pixels high.
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        // 设置宽度
        params.width = screenWidth - 40;
        // 高度为屏幕高度的4分之3
        params.height = screenHeight * 3 / 4;
        window.setAttributes(params);
    }

    /**
     * Must be called on each new instance. The listener is not kept in the arguments, so a dialog
     * recreated by the system has none.
     */
    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    /**
     * Callback that receives the tapped Option, whose content and code the caller reads.
     */
    public interface OptionListener {
        void onOptionSelected(Option option);
    }

}
