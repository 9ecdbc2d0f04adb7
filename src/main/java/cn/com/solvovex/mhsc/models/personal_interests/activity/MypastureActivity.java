/*
 * Shows paged query results for one of five record types, chosen by the "type" extra, with up to
 * four tabs that switch between sub-queries of that type. onCreate copies the intent extras into
 * the summary views, and loadLayoutForType picks the first endpoint and column header layout. It
 * then wires the ListView to a MypastureAdapter over dataList and starts loadData. A tab change in
 * onCheckedChanged resets paging, sets a new endpoint, sub-query code and header layout for a
 * known type, rebuilds the adapter and reloads from page 1. Scrolling to the last loaded row while
 * idle fetches the next page, and tabGeneration makes callbacks from an earlier tab return without
 * touching the list.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.adapter.MypastureAdapter;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureData;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;


/**
 * Activity that is its own RadioGroup listener for tab changes and its own ListView scroll
 * listener, so both callbacks and the HTTP callbacks inside loadData share the paging fields
 * declared below.
 */
@Deprecated
public class MypastureActivity extends BaseActivity
        implements RadioGroup.OnCheckedChangeListener, AbsListView.OnScrollListener {
    /**
     * Holds the four tabs rb_1 to rb_4; bindRadioLabels sets their labels and visibility, and a
     * change of the checked tab arrives in onCheckedChanged.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.rb_4)
    RadioButton rb4;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    /**
     * Shows the rows of dataList through the current adapter, with headerView as its top row while
     * the first page of a tab is loading.
     */
    @BindView(R.id.main_weibo_list)
    ListView listView;
    @BindView(R.id.txt_month_sum)
    TextView monthSumTxt;
    @BindView(R.id.txt_fee)
    TextView feeTxt;
    /**
     * Caption of the fee line; onCreate replaces its text for types "201", "401" and "501".
     */
    @BindView(R.id.txt_grzh_desc)
    TextView feeDescTxt;
    @BindView(R.id.txt_time)
    TextView timeTxt;
    @BindView(R.id.txt_interrupt)
    TextView interruptTxt;
    /**
     * Shown when a load ends with dataList empty; hidden at every tab change and after a response
     * that leaves rows in the list.
     */
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataTxt;
    /**
     * Holds exactly one column header layout at a time, because replaceContentLayout empties it
     * before adding the next one.
     */
    @BindView(R.id.llayout_contioner)
    LinearLayout contionerLlayout;
    /**
     * These four summary values are copied from the "fee", "interupt", "time" and "month" extras
     * in onCreate, and each is written to its TextView only when present.
     */
    String feeAmount;
    String interruptAmount;
    String queryTime;
    String monthSum;
    private String logTag = "Debug_" + MypastureActivity.class.getSimpleName();
    /**
     * Endpoint that loadData posts to; set by loadLayoutForType and by each tab branch, and left
     * empty when typeCode matches none of the five type codes.
     */
    private String requestUrl = "";
    private Context context;
    /**
     * onResponse2 discards the loaded rows before appending only when this is -1; onCheckedChanged
     * resets it to 1.
     */
    private int refreshFlag = 1;
    /**
     * Size of dataList when the last load started or ended; onScrollStateChanged compares it with
     * scrollEnd to tell whether the user has reached the end of the loaded rows.
     */
    private int loadedCount;
    /**
     * Position just past the last visible row, updated on every onScroll call.
     */
    private int scrollEnd;
    /**
     * Sub-query codes and tab labels per type, indexed by tab: element 0 goes with rb_1, element 1
     * with rb_2 and so on. A label array's length decides how many tabs bindRadioLabels shows, and
     * only medicalLabels has a fourth entry, so only type "301" shows rb_4. Each code must have a
     * case in bindRowLabels or its header texts are left as the layout has them.
     */
    String[] agedCodes = new String[]{"1011", "1012", "1013"};
    String[] agedLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总"};
    String[] lostCodes = new String[]{"1021", "1022", "1023"};
    String[] lostLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总"};
    String[] medicalCodes = new String[]{"1031", "1032", "1033", "1034"};
    String[] medicalLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总", "支出明细"};
    String[] harmCodes = new String[]{"1041", "1042", "1043"};
    String[] harmLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总"};
    String[] birthCodes = new String[]{"1051", "1052", "1053"};
    String[] birthLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总"};
    /**
     * Next page to request, counting from 1; reset to 1 on a tab change and advanced only when a
     * response for the current tab reaches onResponse2.
     */
    int pageNumber = 1;
    /**
     * Loading row inflated once in onCreate; the same instance is attached at the top of the list
     * while the first page of a tab loads.
     */
    RelativeLayout headerView;
    /**
     * Rows of the current tab, passed to every MypastureAdapter built here; the code changes this
     * list in place and then calls notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<MypastureBase> dataList;
    MypastureAdapter adapter;
    // -1 while the loading header is still attached to the list
    private int headerState = -1;
    /**
     * Set at the start of loadData and cleared by the request's callbacks; onScrollStateChanged
     * requests no further page while it is true. Stale-generation callbacks return before clearing
     * it, except onComplete, which clears it unconditionally.
     */
    private boolean loading;
    /**
     * Goes up by one on every tab change. A response is used only if it was requested under the
     * current value.
     */
    private int tabGeneration = 0;
    /**
     * Read from the "min" and "max" extras; loadData sends them as qsny and zzny only when both
     * are non-null, and onCreate also shows endMonth in the fee line for some types.
     */
    private String startMonth;
    private String endMonth;
    /**
     * From the "type" extra; the values "101", "201", "301", "401" and "501" select the endpoints,
     * layouts and tab labels. onCreate switches on it directly, so the extra must be present,
     * since a switch on a null String throws NullPointerException.
     */
    private String typeCode;
    /**
     * Sub-query code of the active tab. bindRowLabels picks the column headers from it and
     * onResponse2 stamps it on every row it appends, so it has to be set before showContentLayout
     * runs.
     */
    private String itemTypeCode = "";
    /**
     * Toolbar title taken from the "title" extra.
     */
    private String title;
    /**
     * Header layout most recently inflated and placed in contionerLlayout.
     */
    RelativeLayout currentLayout = null;
    /**
     * Prepares the first tab for typeCode: the rb_1 endpoint, the type's first sub-query code and
     * its header layout. It repeats the rb_1 branch of onCheckedChanged without building an
     * adapter, because onCreate builds one right after calling this. context must already be set,
     * since the inflater is taken from it. An unknown typeCode leaves index at -1, so nothing is
     * set and requestUrl stays empty.
     */
    private void loadLayoutForType() {
        int index = -1;
        switch (typeCode) {
            case "101":
                index = 0;
                break;
            case "201":
                index = 1;
                break;
            case "301":
                index = 2;
                break;
            case "401":
                index = 3;
                break;
            case "501":
                index = 4;
                break;
        }
        // Types "101", "201" and "301" share the item_mypasture_yl_jfhz header layout here, while
        // "401" and "501" use item_mypasture_gs_zdhz.
        switch (index) {
            case 0:
                requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayHz";
                itemTypeCode = agedCodes[0];
                currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                showContentLayout(currentLayout);
                break;
            case 1:
                requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayHz";
                itemTypeCode = lostCodes[0];
                currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                showContentLayout(currentLayout);
                break;
            case 2:
                requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayHz";
                itemTypeCode = medicalCodes[0];
                currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                showContentLayout(currentLayout);
                break;
            case 3:
                requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayHz";
                itemTypeCode = harmCodes[0];
                currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                showContentLayout(currentLayout);
                break;
            case 4:
                requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayHz";
                itemTypeCode = birthCodes[0];
                currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                showContentLayout(currentLayout);
                break;
        }
    }

    /**
     * Writes the column header texts for a sub-query code into the six labels of holder and resets
     * the colours of all twelve views. A null code returns before any change. The code is first
     * mapped to a case number from 0 to 16, and each case writes all six labels and blanks the
     * ones it does not use, so no header text from an earlier layout is left behind. Example:
     * "1032" maps to 8, which fills five headers and blanks label6. A code with no case still gets
     * the colours but keeps whatever texts the layout had.
     */
    private void bindRowLabels(RowHolder holder, String loadTypeTag) {
        DebugLog.logDebug("debug_adapter", "initView" + loadTypeTag);
        if (loadTypeTag == null) {
            return;
        }
        // Every label and divider is recoloured on each call, so the layout must contain all
        // twelve ids; a missing one leaves a null in the holder and the setter call throws.
        holder.label1.setTextColor(context.getResources().getColor(R.color.white));
        holder.label1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        holder.label2.setTextColor(context.getResources().getColor(R.color.white));
        holder.label2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        holder.label3.setTextColor(context.getResources().getColor(R.color.white));
        holder.label3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        holder.label4.setTextColor(context.getResources().getColor(R.color.white));
        holder.label4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        holder.label5.setTextColor(context.getResources().getColor(R.color.white));
        holder.label5.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        holder.label6.setTextColor(context.getResources().getColor(R.color.white));
        holder.label6.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        holder.divider1.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.divider2.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.divider3.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.divider4.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.divider5.setBackgroundColor(context.getResources().getColor(R.color.white));
        holder.divider6.setBackgroundColor(context.getResources().getColor(R.color.white));
        int item_type = -1;
        // Codes ending in 1 get one four-column header set, codes ending in 2 a five-column set
        // and codes ending in 3 a three-column set, while "1024" and "1034" share another
        // three-column set.
        switch (loadTypeTag) {
            case "1011":
                item_type = 0;
                break;
            case "1012":
                item_type = 1;
                break;
            case "1013":
                item_type = 2;
                break;
            case "1021":
                item_type = 3;
                break;
            case "1022":
                item_type = 4;
                break;
            case "1023":
                item_type = 5;
                break;
            case "1024":
                item_type = 6;
                break;
            case "1031":
                item_type = 7;
                break;
            case "1032":
                item_type = 8;
                break;
            case "1033":
                item_type = 9;
                break;
            case "1034":
                item_type = 10;
                break;
            case "1041":
                item_type = 11;
                break;
            case "1042":
                item_type = 12;
                break;
            case "1043":
                item_type = 13;
                break;
            case "1051":
                item_type = 14;
                break;
            case "1052":
                item_type = 15;
                break;
            case "1053":
                item_type = 16;
                break;
        }
        // Cases that belong to the same set write identical texts, so in effect the last digit of
        // the code selects which headers appear.
        switch (item_type) {
            case 0:
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 1:
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case 2:
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 3:
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 4:
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case 5:
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 6:
                holder.label1.setText("交易时间");
                holder.label2.setText("交易额(元)");
                holder.label3.setText("交易地点");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 7:
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 8:
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case 9:
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 10:
                holder.label1.setText("交易时间");
                holder.label2.setText("交易额(元)");
                holder.label3.setText("交易地点");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 11:
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 12:
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case 13:
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 14:
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case 15:
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case 16:
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
        }
    }

    /**
     * Puts the loading header back at the top of the list and marks it attached with headerState
     * -1, so the next current-generation callback removes it again. Removing it first keeps it
     * from being added twice when the tab changes before a callback has taken it off;
     * removeHeaderView returns false when the view is not a header.
     */
    private void addHeaderView() {
        if (listView != null) {
            listView.removeHeaderView(headerView);
            listView.addHeaderView(headerView);
            headerState = -1;
        }
    }

    /**
     * Builds a new adapter on dataList with the application context and installs it. The loading
     * header is re-added before setAdapter because older ListView releases accept headers only
     * before an adapter is set.
     */
    private void setupAdapter() {
        adapter = new MypastureAdapter(getApplicationContext(), dataList);
        addHeaderView();
        listView.setAdapter(adapter);
    }

    /**
     * Empties the container and adds layout with the container's own LayoutParams. The layout is
     * inflated with a null parent and so carries no params of its own, and the container's are
     * passed instead.
     */
    private void replaceContentLayout(RelativeLayout layout) {
        contionerLlayout.removeAllViews();
        ViewGroup.LayoutParams layoutParamsFrame = contionerLlayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        contionerLlayout.addView(layout, layoutParamsFrame);
    }

    /**
     * Swaps layout in and then fills its header labels from itemTypeCode. The order matters:
     * createRowHolder searches contionerLlayout and can find the labels only after layout is
     * inside it.
     */
    private void showContentLayout(RelativeLayout layout) {
        replaceContentLayout(layout);
        bindRowLabels(createRowHolder(contionerLlayout), itemTypeCode);
    }

    /**
     * Overrides the BaseActivity back action to finish this screen.
     */
    @Override
    public void back(View v) {
        finish();
    }

    /**
     * Reloads the list for the tab that is now checked, reading the checked id from the group
     * rather than from checkedId. Resetting pageNumber and refreshFlag and bumping tabGeneration
     * first makes every response still in flight for the old tab return without touching dataList.
     * With a null typeCode the method only hides the no-data view. Example: type "201" with rb_2
     * checked sets the queryEmpLostPayMx endpoint, code "1022" and layout item_mypasture_yl_jfmx,
     * whose headers come from case 4 of bindRowLabels.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        DebugLog.logDebug("Debug_Mypasture", "onCheckedChanged：" + typeCode);
        nodataTxt.setVisibility(View.GONE);
        int currCheckedId = group.getCheckedRadioButtonId();
        if (typeCode != null) {
            DebugLog.logDebug("Debug_Mypasture", "onCheckedChanged1：" + typeCode);
            pageNumber = 1;
            refreshFlag = 1;
            tabGeneration++;
            // Cleared here and again after the branches; both clears happen before loadData, so
            // page 1 of the new tab starts from an empty list.
            dataList.clear();
            //加载不同布局的视图和切换数据源的url
            int typeIndex = -1;
            // Same typeCode-to-index mapping as loadLayoutForType and bindRadioLabels.
            switch (typeCode) {
                case "101":
                    typeIndex = 0;
                    break;
                case "201":
                    typeIndex = 1;
                    break;
                case "301":
                    typeIndex = 2;
                    break;
                case "401":
                    typeIndex = 3;
                    break;
                case "501":
                    typeIndex = 4;
                    break;
            }
            switch (typeIndex) {
                case 0:
                    DebugLog.logDebug("Debug_Mypasture", typeCode + "checkedId" + checkedId);
                    // Each tab branch sets requestUrl and itemTypeCode before showContentLayout,
                    // which reads itemTypeCode, and then setupAdapter rebuilds the adapter with
                    // the loading header on top.
                    switch (currCheckedId) {
                        case R.id.rb_1:
                            DebugLog.logDebug("debug_radiogroup:", "url" + requestUrl);
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayHz";
                            itemTypeCode = agedCodes[0];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_2:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + requestUrl);
                            itemTypeCode = agedCodes[1];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_3:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayZdhz";
                            itemTypeCode = agedCodes[2];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        // bindRadioLabels hides rb_4 for this type because agedLabels has three
                        // entries; this branch only rebuilds the adapter and keeps the endpoint
                        // and code of the previous tab.
                        case R.id.rb_4:
                            setupAdapter();
                            break;
                    }
                    break;
                case 1:
                    DebugLog.logDebug("Debug_Mypasture", typeCode + "checkedId" + checkedId);
                    switch (currCheckedId) {
                        case R.id.rb_1:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayHz";
                            itemTypeCode = lostCodes[0];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_2:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + requestUrl);
                            itemTypeCode = lostCodes[1];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_3:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayZdhz";
                            itemTypeCode = lostCodes[2];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        // bindRadioLabels hides rb_4 for this type because lostLabels has three
                        // entries.
                        case R.id.rb_4:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            itemTypeCode = lostCodes[3];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                    }
                    break;
                case 2:
                    switch (currCheckedId) {
                        case R.id.rb_1:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayHz";
                            itemTypeCode = medicalCodes[0];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_2:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + requestUrl);
                            itemTypeCode = medicalCodes[1];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_3:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayZdhz";
                            itemTypeCode = medicalCodes[2];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        // This is the one type whose label array has a fourth entry, so this rb_4
                        // branch is the one the tab bar can reach; its code "1034" selects the
                        // transaction column set in bindRowLabels.
                        case R.id.rb_4:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            itemTypeCode = medicalCodes[3];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zcmx, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                    }
                    break;
                case 3:
                    DebugLog.logDebug("Debug_Mypasture", typeCode + "checkedId" + checkedId);
                    switch (currCheckedId) {
                        case R.id.rb_1:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayHz";
                            itemTypeCode = harmCodes[0];
                            // Types "401" and "501" use the gs layouts for their first two tabs
                            // and the yl interruption layout for the third, like the other types.
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_2:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + requestUrl);
                            itemTypeCode = harmCodes[1];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_3:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayZdhz";
                            itemTypeCode = harmCodes[2];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        // bindRadioLabels hides rb_4 for this type because harmLabels has three
                        // entries.
                        case R.id.rb_4:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            itemTypeCode = harmCodes[3];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                    }
                    break;
                case 4:
                    DebugLog.logDebug("Debug_Mypasture", typeCode + "checkedId" + checkedId);
                    switch (currCheckedId) {
                        case R.id.rb_1:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayHz";
                            itemTypeCode = birthCodes[0];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_2:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + requestUrl);
                            itemTypeCode = birthCodes[1];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        case R.id.rb_3:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayZdhz";
                            itemTypeCode = birthCodes[2];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                        // bindRadioLabels hides rb_4 for this type because birthLabels has three
                        // entries.
                        case R.id.rb_4:
                            requestUrl = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            itemTypeCode = birthCodes[3];
                            currentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showContentLayout(currentLayout);
                            setupAdapter();
                            break;
                    }
                    break;
            }
            // The adapter is told that the list is empty before loadData, so rows of the old tab
            // are not shown while page 1 of the new one loads.
            dataList.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }

    }

    /**
     * Order matters here. The views are bound before the extras are written into them, and context
     * is set before loadLayoutForType inflates with it. dataList exists before any adapter is
     * built on it. The check listener is attached only after the adapter exists, because
     * onCheckedChanged uses both dataList and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypasture);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        context = this;
        // Inflated with no parent; this one instance is removed and re-added as the list header on
        // every tab change.
        headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.head_pull_center, null, false);

        endMonth = intent.getStringExtra("max");
        startMonth = intent.getStringExtra("min");
        typeCode = intent.getStringExtra("type");
        title = intent.getStringExtra("title");
        monthSum = intent.getStringExtra("month");
        queryTime = intent.getStringExtra("time");
        interruptAmount = intent.getStringExtra("interupt");
        feeAmount = intent.getStringExtra("fee");

        // A time of "-" after trimming counts as no value and leaves the layout's own text in
        // place.
        if(queryTime!=null&&!queryTime.trim().equals("-")) {
            timeTxt.setText("" + queryTime);
        }
        if(interruptAmount!=null) {
            interruptTxt.setText("" + interruptAmount);
        }
        if(monthSum!=null) {
            monthSumTxt.setText("" + monthSum);
        }
        if(feeAmount!=null) {
            feeTxt.setText("" + feeAmount);
        }
        // This mapping differs from the one in loadLayoutForType: here "201" gives 2 and "301"
        // gives 1. So ids 2, 3 and 4 stand for types "201", "401" and "501", which relabel the fee
        // line and show endMonth in place of feeAmount; "101" and "301" keep the fee value.
        int CDUniverseID = -1;
        switch (typeCode) {
            case "101":
                CDUniverseID = 0;
                break;
            case "201":
                CDUniverseID = 2;
                break;
            case "301":
                CDUniverseID = 1;
                break;
            case "401":
                CDUniverseID = 3;
                break;
            case "501":
                CDUniverseID = 4;
                break;
        }
        switch (CDUniverseID) {
            case 2:
            case 3:
            case 4:
                feeDescTxt.setText("最近缴费年月:");
                feeTxt.setText("" + endMonth);
                break;
        }

        // With the list empty, loadedCount starts at 0.
        dataList = new LinkedList<>();
        loadedCount = dataList.size();

        loadLayoutForType();

        // Same steps as setupAdapter, except that the header is added without a prior removal,
        // since the list has no header yet.
        adapter = new MypastureAdapter(getApplicationContext(), dataList);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        labelToolbarCenter.setText(title);

        bindRadioLabels();
        radioGroup.setOnCheckedChangeListener(this);
        // Requests page 1 of the first tab; the header attached above stays until the first
        // callback for this generation.
        loadData();
    }

    /**
     * Records the position just past the last visible row for onScrollStateChanged; while the
     * loading header is attached it is counted as a row too.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        scrollEnd = firstVisibleItem + visibleItemCount;
    }

    /**
     * Requests the next page when scrolling settles, the last loaded row is the last one on screen
     * and no load is running. Example: after the header has been removed and 20 rows are loaded, a
     * first visible row of 12 with 8 visible rows gives scrollEnd 20, which equals loadedCount, so
     * page 2 is requested.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollEnd == loadedCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading) {
            loadData();
        }
    }

    /**
     * Collects the six header labels and six dividers from the subtree of the given view.
     * findViewById returns null for an id it cannot find, so the view must contain txt_1 to txt_6
     * and view_1 to view_6 before bindRowLabels uses the holder.
     */
    public RowHolder createRowHolder(View convertView) {
        RowHolder holder = new RowHolder();
        holder.label1 = convertView.findViewById(R.id.txt_1);
        holder.label2 = convertView.findViewById(R.id.txt_2);
        holder.label3 = convertView.findViewById(R.id.txt_3);
        holder.label4 = convertView.findViewById(R.id.txt_4);
        holder.label5 = convertView.findViewById(R.id.txt_5);
        holder.label6 = convertView.findViewById(R.id.txt_6);
        holder.divider1 = convertView.findViewById(R.id.view_1);
        holder.divider2 = convertView.findViewById(R.id.view_2);
        holder.divider3 = convertView.findViewById(R.id.view_3);
        holder.divider4 = convertView.findViewById(R.id.view_4);
        holder.divider5 = convertView.findViewById(R.id.view_5);
        holder.divider6 = convertView.findViewById(R.id.view_6);

        return holder;
    }

    /**
     * Posts one page request for the current tab and merges the reply into dataList. The request
     * carries page, a count of 20 and, when both months are known, qsny and zzny. The generation
     * captured here is compared in the failure and response callbacks, so a reply that arrives
     * after a tab change is dropped.
     */
    public void loadData() {
        loading = true;
        // Snapshot of the list size at request time, used by onScrollStateChanged until a callback
        // updates it.
        loadedCount = dataList.size();
        final int generation = tabGeneration;

        String url_base = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayZdhz";
        DebugLog.logDebug(logTag, "url:" + url_base + endMonth + "|" + startMonth);

        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageNumber);
        map.put("count", "20");
        // Either both month bounds are sent or neither is.
        if (startMonth != null && endMonth != null) {
            map.put("qsny", startMonth);
            map.put("zzny", endMonth);
        }
        DebugLog.logDebug(logTag, map + "url_base:" + url_base + requestUrl);
        // Callbacks read requestUrl and itemTypeCode when they run; both change only together with
        // tabGeneration, so whenever the generation check passes they still belong to the tab that
        // made the request.
        HttpRequestManager.getInstanceForActivity(this).postWithTag(this, true, requestUrl, map, new HttpRequestManager.HttpCallback() {
            @Override
            public void onFailure(Call call, Exception e, int errorType) {
                // A callback from an earlier tab returns here and leaves the header and the busy
                // flag to the current tab's request.
                if (generation != tabGeneration) return;
                DebugLog.logDebug(logTag, "onErrorStartLoginActivity");
                // headerState -1 means the header is still attached; the increment below makes
                // later callbacks skip this removal until addHeaderView resets it.
                if (headerState == -1) {
                    if (listView != null && headerView != null) {
                        listView.removeHeaderView(headerView);
                    }
                }
                headerState++;
                // pageNumber is not advanced on failure, so the next scroll to the end asks for
                // the same page again.
                loadedCount = dataList.size();
                loading = false;
                if (dataList.size() == 0) {
                    nodataTxt.setVisibility(View.VISIBLE);
                }
            }

            /** 请求完成时 */
            @Override
            public void onComplete() {
                // Runs without the generation check, so it also ends the busy state left by a
                // request from an earlier tab.
                loading = false;
            }

            @Override
            public void onResponse2(String response) {
                // Same generation check as onFailure; a stale reply changes neither the list nor
                // the page counter.
                if (generation != tabGeneration) return;
                DebugLog.logDebug("Debug_MyResActivity", requestUrl + "\r\n|response:" + response);
                if (headerState == -1) {
                    if (listView != null && headerView != null) {
                        listView.removeHeaderView(headerView);
                    }
                }
                headerState++;
                loading = false;
                // Advanced before parsing, so the next loadData asks for the following page
                // whatever this body contains, even one that fails to parse.
                pageNumber++;
                DebugLog.logDebug("Debug_HttpUtils", requestUrl + "|response:" + response);
                // Only a refreshFlag of -1 drops the loaded rows here; tab changes clear the list
                // themselves before loading.
                if (refreshFlag == -1) {
                    dataList.clear();
                }
                try {
                    Gson gson = new Gson();
                    // Gson throws on malformed JSON; the catch below logs the error, and the
                    // method still refreshes the adapter and the no-data view.
                    MypastureBean data = gson.fromJson(response, MypastureBean.class);
                    if (data != null) {
                        MypastureData mypasturedata = data.getData();
                        // instanceof is false for null, so this test also covers a reply whose
                        // outer object has no inner data object.
                        if(mypasturedata instanceof MypastureData){
                            List<MypastureBase> datax = mypasturedata.getData();
                            DebugLog.logDebug("Debug_Mypasture","data1:"+datax);
                            // Each page's rows are appended to dataList. Each row is
                            // stamped with the sub-query code that is active when the response
                            // arrives.
                            if (datax != null&&datax.size()>0) {
                                MypastureBase inhire = new MypastureBase();
                                inhire.setType(itemTypeCode);
                                DebugLog.logDebug(logTag, "data1:" + datax);
                                // Example: a first page of 20 rows on tab "1012" leaves 20 rows
                                // all typed "1012", pageNumber 2 and, after the update below,
                                // loadedCount 20.
                                for (int i = 0; i < datax.size(); i++) {
                                    MypastureBase datx = datax.get(i);
                                    datx.setType(itemTypeCode);
                                    dataList.add(datx);
                                }
                            } else if(dataList.size()==0){
                                MypastureBase inhire = new MypastureBase();
                                inhire.setType(itemTypeCode);
                            }
                            DebugLog.logDebug("Debug_Mypasture","datax:"+dataList);
                        }else{
                            if(dataList.size()==0){
                                MypastureBase inhire = new MypastureBase();
                                inhire.setType(itemTypeCode);
                            }
                            DebugLog.logDebug("Debug_Mypasture","null1:");
                        }
                    }else{
                        DebugLog.logDebug("Debug_Mypasture","null3:");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug("Debug_Mypasture","null2:");
                }
                // Updated after the rows are added, so the next scroll check compares against the
                // new end of the list.
                loadedCount = dataList.size();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // The no-data view follows the list size after each current-generation response,
                // hidden as soon as any row is present.
                if (dataList.size() == 0) {
                    nodataTxt.setVisibility(View.VISIBLE);
                } else {
                    nodataTxt.setVisibility(View.GONE);
                }
            }

            /** 请求取消时 */
            @Override
            public void onCancel() {
                // A cancelled request only refreshes the adapter; it neither removes the loading
                // header nor clears loading here.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Labels the tabs for typeCode and hides those past the end of the type's label array, with
     * rb_1 to rb_4 taking elements 0 to 3. With the arrays as declared, "301" shows four tabs and
     * the other types three. For "101" the method only hides rb4 and sets texts, while the other
     * types also make each shown tab VISIBLE. It does nothing when typeCode is null or unknown.
     */
    public void bindRadioLabels() {
        DebugLog.logDebug("Debug_Mypasture", "type" + typeCode);
        if (typeCode != null) {
            int CDUniverseID = -1;
            // Uses the same mapping as loadLayoutForType, not the one in onCreate.
            switch (typeCode) {
                case "101":
                    CDUniverseID = 0;
                    break;
                case "201":
                    CDUniverseID = 1;
                    break;
                case "301":
                    CDUniverseID = 2;
                    break;
                case "401":
                    CDUniverseID = 3;
                    break;
                case "501":
                    CDUniverseID = 4;
                    break;
            }
            switch (CDUniverseID) {
                case 0:
                    // The inner switch is on the array length, so resizing an array changes which
                    // tabs appear; for this type a length outside 1 to 3 leaves the tabs
                    // untouched.
                    switch (agedLabels.length) {
                        case 1:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.GONE);
                            rb1.setText(agedLabels[0]);
                            break;
                        case 2:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setText(agedLabels[1]);
                            rb1.setText(agedLabels[0]);
                            break;
                        case 3:
                            rb4.setVisibility(View.GONE);
                            rb3.setText(agedLabels[2]);
                            rb2.setText(agedLabels[1]);
                            rb1.setText(agedLabels[0]);
                            break;
                    }
                    break;
                case 1:
                    switch (lostLabels.length) {
                        case 1:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.GONE);
                            rb1.setVisibility(View.VISIBLE);
                            rb1.setText(lostLabels[0]);
                            break;
                        case 2:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb2.setText(lostLabels[1]);
                            rb1.setText(lostLabels[0]);
                            break;
                        case 3:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb3.setText(lostLabels[2]);
                            rb2.setText(lostLabels[1]);
                            rb1.setText(lostLabels[0]);
                            break;
                        case 4:
                            rb4.setVisibility(View.VISIBLE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb4.setText(lostLabels[2]);
                            rb3.setText(lostLabels[2]);
                            rb2.setText(lostLabels[1]);
                            rb1.setText(lostLabels[0]);
                            break;
                    }
                    break;
                case 2:
                    // medicalLabels has four entries, so case 4 runs and all four tabs are shown,
                    // each with its own label.
                    switch (medicalLabels.length) {
                        case 1:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.GONE);
                            rb1.setVisibility(View.VISIBLE);
                            rb1.setText(medicalLabels[0]);
                            break;
                        case 2:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb2.setText(medicalLabels[1]);
                            rb1.setText(medicalLabels[0]);
                            break;
                        case 3:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb3.setText(medicalLabels[2]);
                            rb2.setText(medicalLabels[1]);
                            rb1.setText(medicalLabels[0]);
                            break;
                        case 4:
                            rb4.setVisibility(View.VISIBLE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb4.setText(medicalLabels[3]);
                            rb3.setText(medicalLabels[2]);
                            rb2.setText(medicalLabels[1]);
                            rb1.setText(medicalLabels[0]);
                            break;
                    }
                    break;
                case 3:
                    // harmLabels has three entries, so case 3 runs and rb4 is hidden.
                    switch (harmLabels.length) {
                        case 1:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.GONE);
                            rb1.setVisibility(View.VISIBLE);
                            rb1.setText(harmLabels[0]);
                            break;
                        case 2:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb2.setText(harmLabels[1]);
                            rb1.setText(harmLabels[0]);
                            break;
                        case 3:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb3.setText(harmLabels[2]);
                            rb2.setText(harmLabels[1]);
                            rb1.setText(harmLabels[0]);
                            break;
                        case 4:
                            rb4.setVisibility(View.VISIBLE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb3.setText(harmLabels[2]);
                            rb2.setText(harmLabels[1]);
                            rb1.setText(harmLabels[0]);
                            break;
                    }
                    break;
                case 4:
                    // birthLabels has three entries, so case 3 runs and rb4 is hidden.
                    switch (birthLabels.length) {
                        case 1:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.GONE);
                            rb1.setVisibility(View.VISIBLE);
                            rb1.setText(birthLabels[0]);
                            break;
                        case 2:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.GONE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb2.setText(birthLabels[1]);
                            rb1.setText(birthLabels[0]);
                            break;
                        case 3:
                            rb4.setVisibility(View.GONE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb3.setText(birthLabels[2]);
                            rb2.setText(birthLabels[1]);
                            rb1.setText(birthLabels[0]);
                            break;
                        case 4:
                            rb4.setVisibility(View.VISIBLE);
                            rb3.setVisibility(View.VISIBLE);
                            rb2.setVisibility(View.VISIBLE);
                            rb1.setVisibility(View.VISIBLE);
                            rb3.setText(birthLabels[2]);
                            rb2.setText(birthLabels[1]);
                            rb1.setText(birthLabels[0]);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Plain holder for the header labels and dividers of one inflated layout; showContentLayout
     * makes a new one on each call and does not keep it.
     */
    class RowHolder {
        TextView label1;
        TextView label2;
        TextView label3;
        TextView label4;
        TextView label5;
        TextView label6;
        /**
         * The dividers take no text; bindRowLabels only sets their background colour.
         */
        View divider1;
        View divider2;
        View divider3;
        View divider4;
        View divider5;
        View divider6;
    }
}
