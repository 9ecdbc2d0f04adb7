/*
 * Shows a list of settlement records fetched through CommonApi for a start and end year-month
 * range, which the user picks into two TextViews. onCreate binds the views and sets the title,
 * then initViews works out the current year and zero-padded month, attaches the adapter to the
 * balanceSheets list and runs the first query. Each pick in the year-month dialog writes
 * "year-month" into the tapped TextView and calls initData again. The success callback of initData
 * refills that same list in place and refreshes the adapter. The adapter holds this exact list
 * instance, so the list is mutated and never reassigned.
 */
package cn.com.solvovex.mhsc.models_weihai.balancesheet.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.date.DateUtils;
import cn.com.solvovex.library.android.utils.datepicker.YearMonthPicker;
import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_weihai.balancesheet.adapter.BalanceSheetAdapter;
import cn.com.solvovex.mhsc.models_weihai.balancesheet.bean.BanlanceSheetDSBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 结算单列表
 */

public class BalanceSheetListActivity extends BaseActivity {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tv_start) TextView tv_start;//起始年月
    @BindView(R.id.tv_end) TextView tv_end;//截止年月
    @BindView(R.id.label_toolbar_center) TextView tvTitle;
    @BindView(R.id.txt_nodata) RelativeLayout nodata;
    /**
     * Set once in initViews and read back with Integer.parseInt in showYearMonthPicker, so both
     * must hold digit-only strings; currentMonth is always two characters.
     */
    private String currentYear;
    private String currentMonth;
    BalanceSheetAdapter adapter;
    /**
     * This instance is handed to BalanceSheetAdapter, and the adapter reads it directly; initData
     * changes its contents, and replacing the reference would leave the adapter showing the old
     * list.
     */
    private List<BanlanceSheetDSBean.BanlanceSheetBean> balanceSheets=new ArrayList<>();

    @OnClick(R.id.tv_start)
    public void startClick(){
        showYearMonthPicker(tv_start);
    }

    @OnClick(R.id.tv_end)
    public void endClick(){
        showYearMonthPicker(tv_end);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_sheet_list);
        ButterKnife.bind(this);
        tvTitle.setText("医保统筹结算单");
        initViews();
    }

    public void initViews() {
        currentYear = String.valueOf(DateUtils.getCurrentYear());
        // Pads single-digit months with a leading zero: month 3 becomes "03", while month 11 stays
        // "11".
        currentMonth = DateUtils.getCurrentMonth() < 10 ? "0" + DateUtils.getCurrentMonth() : String.valueOf(DateUtils.getCurrentMonth());
        adapter=new BalanceSheetAdapter(context,balanceSheets);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first query runs with whatever text the two TextViews hold before the user has
        // picked anything.
        initData();

    }


    private void initData(){
        HashMap<String, String> param = new HashMap<>();
        // Both bounds are read from the TextViews each time this runs, so a pick on either field
        // sends the current text of both.
        param.put("qsny",tv_start.getText().toString());
        param.put("zzny",tv_end.getText().toString());
        CommonApi.queryBalanceSheetList(context, param, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(final String response) {
                BanlanceSheetDSBean bean= JsonBean.fromJson(response,BanlanceSheetDSBean.class);
                List<BanlanceSheetDSBean.BanlanceSheetBean> banlanceSheetBeans=bean.getDs();
                // The no-data view shows when the response has no ds list or an empty one, and
                // hides otherwise.
                if (banlanceSheetBeans==null||banlanceSheetBeans.size()<1){
                    nodata.setVisibility(View.VISIBLE);
                }else {
                    nodata.setVisibility(View.GONE);
                }
                // Clearing and then adding keeps the list instance the adapter holds; when ds is
                // null the list is simply left empty.
                balanceSheets.clear();
                if (banlanceSheetBeans!=null){
                    balanceSheets.addAll(banlanceSheetBeans);
                }
                adapter.notifyDataSetChanged();

            }

        });
    }


    private void showYearMonthPicker(TextView target) {
        YearMonthPicker<TextView> yearMonthPicker = new YearMonthPicker<>(this);
        yearMonthPicker.setTitle("请选择年月");
        yearMonthPicker.setTarget(target);
        // Caps the selectable range at the current year and month and opens the dialog on that
        // month, whichever field was tapped.
        yearMonthPicker.setRangeEnd(Integer.parseInt(currentYear), Integer.parseInt(currentMonth));
        yearMonthPicker.setSelected(Integer.parseInt(currentYear), Integer.parseInt(currentMonth));
        yearMonthPicker.show(new YearMonthPicker.YearMonthPickListener<TextView>() {
            @Override
            public void onYearMonthPick(TextView target, String year, String month) {
                // Joins the two strings exactly as the picker delivers them, for example year Y
                // and month "03" give "Y-03", and this text is what initData later sends.
                target.setText(year + "-" + month);
                initData();
            }
        });
    }

}
