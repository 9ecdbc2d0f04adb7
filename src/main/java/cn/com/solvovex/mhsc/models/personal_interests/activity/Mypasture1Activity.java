/*
 * Shows one group of a person's contribution records as a paged list under a bar of up to four tab
 * buttons; the "type" extra picks the group. onCreate reads the extras, fills the summary text
 * views, inflates a column-header row for the first tab and starts the first load. Each tab change
 * in onCheckedChanged swaps the endpoint in url, the code in typeCode and the header row, then
 * reloads from page 1. loadData posts page, count and an optional month range to url and appends
 * the parsed rows to items, which the adapter shows. Scrolling to the last row while idle fetches
 * the next page, and tabGeneration lets callbacks from a tab that is no longer selected be
 * dropped.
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
 * Activity that listens both to the radio group's checks and to the list's scrolling. Tab switches
 * and end-of-list detection therefore reach the same instance and share page, items, loading,
 * totalCount and tabGeneration.
 */
@Deprecated
public class Mypasture1Activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AbsListView.OnScrollListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    private String TAG = "Debug_" + Mypasture1Activity.class.getSimpleName();
    /**
     * Endpoint for the current tab, set by showTypeLayout and onCheckedChanged. loadData posts to
     * this field, so it must be set before any load starts.
     */
    private String url = "";
    @BindView(R.id.txt_month_sum)
    TextView monthSumTxt;
    @BindView(R.id.txt_time)
    TextView timeTxt;
    @BindView(R.id.txt_interrupt)
    TextView interruptTxt;
    @BindView(R.id.txt_fee)
    TextView feeTxt;
    /**
     * One past the last visible list position, recomputed on every scroll event. It is compared
     * with totalCount to tell whether the end of the list is on screen.
     */
    private int visibleEnd;
    /**
     * Number of rows in items as of the last load start or callback. onScrollStateChanged uses it
     * as the end position that triggers the next page.
     */
    private int totalCount;
    /**
     * Set back to 1 on every tab change in onCheckedChanged and read in onResponse2.
     */
    private int loadMode = 1;//-1 时在处理响应前清空列表
    @BindView(R.id.main_weibo_list)
    ListView listView;
    /**
     * Loading row from head_pull_center, shown at the top of the list while a tab's first request
     * is pending. The first accepted callback for that tab removes it.
     */
    RelativeLayout headerView;
    /**
     * Values from the extras month, time, interupt and fee, shown as they are in the summary text
     * views when present.
     */
    String fee;
    String interrupt;
    String time;
    String month;
    @BindView(R.id.txt_grzh_desc)
    TextView feeDescTxt;
    //养老
    String[] agedCodes = new String[]{"1011", "1012", "1013"};
    /**
     * Each label array runs parallel to the code array above it. Tab n uses label n as its button
     * text in setupRadioButtons and code n as typeCode in onCheckedChanged.
     */
    String[] agedLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总",};
    //失业
    String[] lostCodes = new String[]{"1021", "1022", "1023"};
    String[] lostLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总",};
    //医疗
    String[] medicalCodes = new String[]{"1031", "1032", "1033", "1034"};
    /**
     * The only group declared with four labels and four codes, so it is the only one whose fourth
     * tab gets both a label and a code.
     */
    String[] medicalLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总", "支出明细"};
    //工伤
    String[] harmCodes = new String[]{"1041", "1042", "1043"};
    String[] harmLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总",};
    //生育
    String[] birthCodes = new String[]{"1051", "1052", "1053",};
    String[] birthLabels = new String[]{"缴费汇总", "缴费明细", "中断汇总",};
    /**
     * 1-based page number sent with each request. It is reset to 1 on a tab change and goes up by
     * one after each accepted response, but not after a failure.
     */
    int page = 1;
    MypastureAdapter adapter;
    /**
     * The single list shared with every adapter this activity creates. resetAdapter wraps this
     * same instance, so clearing or appending here is what the list shows after
     * notifyDataSetChanged.
     */
    private List<MypastureBase> items;
    /**
     * -1 while the loading header is attached and no callback for it has arrived yet. The first
     * accepted callback removes the header and moves this to 0; later callbacks keep counting.
     * addHeaderView sets it back to -1.
     */
    private int responseCount = -1;
    /**
     * True from the start of loadData until a callback clears it. It stops the scroll listener
     * from starting a second request while one is pending.
     */
    private boolean loading = false;
    /**
     * Goes up by one on every tab change. A response is used only if it was requested under the
     * current value.
     */
    private int tabGeneration = 0;
    /**
     * Code of the current tab, taken from one of the code arrays. styleRow picks the column
     * headings from it, and each loaded row is tagged with it.
     */
    private String typeCode = "";
    /**
     * Month range from the extras min and max. It is sent as qsny and zzny only when both are
     * present, and for some types endMonth is also shown in the fee text view.
     */
    private String startMonth;
    private String endMonth;


    /**
     * The header row inflated most recently, replaced on each tab switch.
     */
    RelativeLayout contentView = null;
    /**
     * Holds one header row at a time, because replaceContent empties it before adding the new one.
     */
    @BindView(R.id.llayout_contioner)
    LinearLayout contionerLlayout;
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
    /**
     * Group code from the type extra; the existing switch comments list its five values. Every tab
     * decision keys on it, and onCheckedChanged changes nothing but the empty-state view while it
     * is null.
     */
    private String type;
    private String title;
    /**
     * Set to this in onCreate before any inflation or styling, since showTypeLayout and styleRow
     * both read it.
     */
    private Context context;
    /**
     * Empty-state view. It is hidden on each tab change and shown when a callback leaves items
     * empty.
     */
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataTxt;

    /**
     * Sets up the first tab for the current type: the group's summary endpoint, the group's first
     * code and its header row. It is called once, from onCreate; later tabs go through
     * onCheckedChanged. A type outside the five cases leaves url and typeCode as they were and
     * puts nothing in the container.
     */
    private void showTypeLayout() {
        //判断页面tab类型
        switch (type) {//101-养老、201-失业、301-医疗、401-工伤、501-生育
            case "101":
                // The first code of each group is paired with its summary endpoint, matching what
                // onCheckedChanged chooses for rb_1.
                url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayHz";
                typeCode = agedCodes[0];

                // The header layout is inflated without a parent, so it has no layout params of
                // its own; replaceContent gives it the container's params when it adds the view.
                contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                showLayout(contentView);
                break;
            case "201":
                url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayHz";
                typeCode = lostCodes[0];

                contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                showLayout(contentView);
                break;
            case "301":
                url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayHz";
                typeCode = medicalCodes[0];

                contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                showLayout(contentView);
                break;
            case "401":
                url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayHz";
                typeCode = harmCodes[0];

                // Types 401 and 501 open on the item_mypasture_gs_zdhz header row instead of the
                // jfhz row used by 101, 201 and 301.
                contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                showLayout(contentView);
                break;
            case "501":
                url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayHz";
                typeCode = birthCodes[0];

                contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                showLayout(contentView);
                break;
        }
    }

    /**
     * Paints the header row's six cells as white text on the primary colour, paints the dividers
     * white, then writes the headings chosen by typeCode. Cells a code does not use are set to an
     * empty string. For example, 1012 fills five headings and blanks the sixth, while 1013 fills
     * three and blanks the other three. A null code returns before anything changes, leaving the
     * layout's own look.
     */
    private void styleRow(Mypasture1Activity.RowHolder holder, String typeCode) {
        DebugLog.logDebug("debug_adapter", "initView" + typeCode);
        if (typeCode == null) {
            return;
        }
        // Colours are applied before the switch, so a code that matches no case still gets the
        // styling and keeps the layout's own text.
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


        // Heading sets repeat across groups, so only the last digit decides the columns: codes
        // ending in 1 get four headings, 2 five, 3 three, and 1024 and 1034 three.
        switch (typeCode) {
            case "1011"://缴费汇总
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");

                break;
            case "1012"://缴费明细
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case "1013": //中断汇总
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1021": //缴费汇总
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1022": //缴费明细
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case "1023": //中断汇总
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1024": //交易明细
                holder.label1.setText("交易时间");
                holder.label2.setText("交易额(元)");
                holder.label3.setText("交易地点");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1031": //缴费汇总
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1032": //缴费明细
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case "1033": //中断汇总
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1034": //交易明细
                holder.label1.setText("交易时间");
                holder.label2.setText("交易额(元)");
                holder.label3.setText("交易地点");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1041": //缴费汇总
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1042": //缴费明细
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case "1043": //中断汇总
                holder.label1.setText("起始年月");
                holder.label2.setText("中断终止年月");
                holder.label3.setText("累计中断月数");
                holder.label4.setText("");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1051": //缴费汇总
                holder.label1.setText("起止年月");
                holder.label2.setText("单位缴费额");
                holder.label3.setText("个人缴费额");
                holder.label4.setText("累计缴费月数");
                holder.label5.setText("");
                holder.label6.setText("");
                break;
            case "1052": //缴费明细
                holder.label1.setText("年月");
                holder.label2.setText("缴费基数");
                holder.label3.setText("单位缴费额");
                holder.label4.setText("个人缴费额");
                holder.label5.setText("经办日期");
                holder.label6.setText("");
                break;
            case "1053": //中断汇总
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
     * Puts the loading row back at the top of the list for a new tab. Removing it first keeps a
     * second copy from being added if it is still attached. Resetting responseCount to -1 makes
     * the next accepted callback remove it again. Nothing happens while listView is not yet bound.
     */
    private void addHeaderView() {
        if (listView != null) {
            listView.removeHeaderView(headerView);
            listView.addHeaderView(headerView);
            responseCount = -1;
        }
    }

    /**
     * Builds a new adapter over the same items list and re-attaches the header before setAdapter,
     * so the list restarts from the top with the loading row visible.
     */
    private void resetAdapter() {
        adapter = new MypastureAdapter(getApplicationContext(), items);
        addHeaderView();
        listView.setAdapter(adapter);
    }

    /**
     * Swaps the header row in the container. Everything is removed first, so only the new row
     * remains, and the new view is added with the container's own layout params.
     */
    private void replaceContent(RelativeLayout view) {
        contionerLlayout.removeAllViews();

        ViewGroup.LayoutParams layoutParams = contionerLlayout.getLayoutParams();
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();

        contionerLlayout.addView(view, layoutParams);
    }

    /**
     * The new view must be in the container before createRowHolder searches the container for the
     * txt_ and view_ ids; otherwise the search would find the old row or nothing. styleRow then
     * labels it for typeCode, so typeCode must be assigned before this is called.
     */
    private void showLayout(RelativeLayout view) {
        replaceContent(view);
        RowHolder holder = createRowHolder(contionerLlayout);
        styleRow(holder, typeCode);
    }

    /**
     * Back action handler: it finishes the activity.
     */
    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Switches to the newly checked tab and reloads it from page 1. The order matters:
     * tabGeneration is raised before loadData, so callbacks still in flight for the old tab see a
     * different generation and return early. For example, a request started at generation 3 whose
     * reply arrives after the switch to 4 is dropped, so old rows never appear under the new
     * headings. With a null type, only the empty-state view is hidden.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        DebugLog.logDebug("Debug_Mypasture", "onCheckedChanged：" + type);
        nodataTxt.setVisibility(View.GONE);
        // The checked id is read back from the group. An id that matches none of rb_1 to rb_4
        // falls through every inner switch, and only the clear and reload at the end run.
        int mode = group.getCheckedRadioButtonId();
        if (type != null) {
            DebugLog.logDebug("Debug_Mypasture", "onCheckedChanged1：" + type);
            //刷新
            page = 1;
            loadMode = 1;
            tabGeneration++;
            // Cleared before the new adapter is built, so the new headings never sit over the
            // previous tab's rows.
            items.clear();
            //判断页面tab类型
            switch (type) {//101-养老、201-失业、301-医疗、401-工伤、501-生育
                case "101":
                    DebugLog.logDebug("Debug_Mypasture", type + "checkedId" + checkedId);
                    switch (mode) {
                        case R.id.rb_1:
                            DebugLog.logDebug("debug_radiogroup:", "url" + url);
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayHz";
                            typeCode = agedCodes[0];

                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_2:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + url);

                            typeCode = agedCodes[1];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_3:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayZdhz";
                            typeCode = agedCodes[2];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        // The 101 group has no fourth code, so this tab keeps the previous url,
                        // typeCode and header row and only resets the adapter.
                        case R.id.rb_4:
                            resetAdapter();
                            break;
                    }
                    break;
                case "201":
                    DebugLog.logDebug("Debug_Mypasture", type + "checkedId" + checkedId);
                    switch (mode) {
                        case R.id.rb_1:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayHz";
                            typeCode = lostCodes[0];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_2:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + url);
                            typeCode = lostCodes[1];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_3:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpLostPayZdhz";
                            typeCode = lostCodes[2];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_4:
                            url = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            typeCode = lostCodes[3];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                    }
                    break;
                case "301":
                    switch (mode) {
                        case R.id.rb_1:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayHz";
                            typeCode = medicalCodes[0];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_2:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + url);

                            typeCode = medicalCodes[1];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfmx, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_3:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpMediPayZdhz";
                            typeCode = medicalCodes[2];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        // For 301 the fourth tab queries getCardTrans with code 1034 and uses the
                        // zcmx header row.
                        case R.id.rb_4:
                            url = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            typeCode = medicalCodes[3];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zcmx, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                    }
                    break;
                case "401":
                    DebugLog.logDebug("Debug_Mypasture", type + "checkedId" + checkedId);
                    switch (mode) {
                        case R.id.rb_1:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayHz";
                            typeCode = harmCodes[0];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_2:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + url);

                            typeCode = harmCodes[1];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_3:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpHarmPayZdhz";
                            typeCode = harmCodes[2];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_4:
                            url = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            typeCode = harmCodes[3];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                    }

                    break;
                case "501":
                    DebugLog.logDebug("Debug_Mypasture", type + "checkedId" + checkedId);
                    switch (mode) {
                        case R.id.rb_1:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayHz";
                            typeCode = birthCodes[0];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_zdhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_2:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayMx";
                            DebugLog.logDebug("debug_radiogroup:", "url" + url);

                            typeCode = birthCodes[1];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_gs_jfmx, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_3:
                            url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpBirthPayZdhz";
                            typeCode = birthCodes[2];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_zdhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                        case R.id.rb_4:
                            url = BaseApplication.apiRoot + "secure/businessQuery/getCardTrans";
                            typeCode = birthCodes[3];
                            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.item_mypasture_yl_jfhz, null, false);
                            showLayout(contentView);
                            resetAdapter();
                            break;
                    }

                    break;
            }
            // Cleared again and the adapter notified, so the freshly set adapter shows an empty
            // list until page 1 arrives from the url chosen above.
            items.clear();
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Order matters here. ButterKnife.bind must run before any text view is touched, context must
     * be set before showTypeLayout inflates with it, items must exist before the adapter wraps it,
     * and the header goes in before setAdapter. The check listener is attached after the buttons
     * are labelled, and the first page is requested last, once url holds the first tab's endpoint.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypasture);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        context = this;
        headerView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.head_pull_center, null, false);
        endMonth = intent.getStringExtra("max");
        startMonth = intent.getStringExtra("min");
        type = intent.getStringExtra("type");
        title = intent.getStringExtra("title");

        month = intent.getStringExtra("month");
        time = intent.getStringExtra("time");
        interrupt = intent.getStringExtra("interupt");
        fee = intent.getStringExtra("fee");

        // A time of "-", even with spaces around it, counts as no value, so the layout's default
        // text stays.
        if (time != null && !time.trim().equals("-")) timeTxt.setText("" + time);
        if (interrupt != null) interruptTxt.setText("" + interrupt);
        if (month != null) monthSumTxt.setText("" + month);
        if (fee != null) feeTxt.setText("" + fee);
        // For 201, 401 and 501 the fee line is relabelled and shows endMonth from the max extra
        // instead of fee; 101 and 301 keep the fee value.
        switch (type) {//101-养老、201-失业、301-医疗、401-工伤、501-生育
            case "101":
            case "301":
                break;
            case "201":
            case "401":
            case "501":
                feeDescTxt.setText("最近缴费年月:");
                feeTxt.setText("" + endMonth);
                break;
        }

        // totalCount starts at 0 to match the empty list.
        items = new LinkedList<>();
        totalCount = items.size();
        //加载布局
        showTypeLayout();
        //绑定适配器
        adapter = new MypastureAdapter(getApplicationContext(), items);
        // The header is attached before setAdapter, which ListView requires on older platform
        // releases, so the loading row shows during the first request. responseCount is already
        // -1, so the first callback removes it.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        labelToolbarCenter.setText(title);
        //布局-设置
        setupRadioButtons();
        radioGroup.setOnCheckedChangeListener(this);
        //加载数据
        loadData();
    }

    /**
     * Example: with 20 rows and no header, a first visible position of 12 and 8 visible rows give
     * visibleEnd 20, which equals totalCount.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //滚动监听
        visibleEnd = firstVisibleItem + visibleItemCount;
    }

    /**
     * Requests the next page when the list comes to rest with its last position visible and no
     * request pending. Continuing the example, visibleEnd 20 equals totalCount 20 on
     * SCROLL_STATE_IDLE, so page 2 is fetched. While the header is still attached it takes a
     * position too, so visibleEnd runs one past totalCount and this check does not pass.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //滚动状态监听
        if (visibleEnd == totalCount && scrollState == SCROLL_STATE_IDLE && !loading) {
            //加载更多
            loadData();
        }
    }

    /**
     * Looks up the six heading cells txt_1 to txt_6 and the six dividers view_1 to view_6 under
     * the given view. Every header layout placed in the container needs all twelve ids, because
     * styleRow paints each one.
     */
    public Mypasture1Activity.RowHolder createRowHolder(View view) {
        final Mypasture1Activity.RowHolder holder = new Mypasture1Activity.RowHolder();
        holder.label1 = (TextView) view.findViewById(R.id.txt_1);
        holder.label2 = (TextView) view.findViewById(R.id.txt_2);
        holder.label3 = (TextView) view.findViewById(R.id.txt_3);
        holder.label4 = (TextView) view.findViewById(R.id.txt_4);
        holder.label5 = (TextView) view.findViewById(R.id.txt_5);
        holder.label6 = (TextView) view.findViewById(R.id.txt_6);


        holder.divider1 = view.findViewById(R.id.view_1);
        holder.divider2 = view.findViewById(R.id.view_2);
        holder.divider3 = view.findViewById(R.id.view_3);
        holder.divider4 = view.findViewById(R.id.view_4);
        holder.divider5 = view.findViewById(R.id.view_5);
        holder.divider6 = view.findViewById(R.id.view_6);
        return holder;
    }

    /**
     * Posts one page request for the current tab to url and merges the reply into items. It sets
     * loading, updates totalCount and captures the current tabGeneration. The failure and response
     * callbacks return early if the tab has changed since; onCancel and onComplete run either way.
     */
    public void loadData() {

        loading = true;
        totalCount = items.size();
        final int generation = tabGeneration;
        String url = BaseApplication.apiRoot + "secure/businessQuery/queryEmpAgedPayZdhz";
        DebugLog.logDebug(TAG, "url:" + url + endMonth + "|" + startMonth);
        //多个参数放入Map
        Map<String, String> params = new HashMap<>();
        // page is sent as its decimal string, and count as a fixed page size of 20.
        params.put("page", page + "");
        params.put("count", "20");
        // The range is sent only when both ends came in the extras; if either is missing, the
        // request carries no range.
        if (startMonth != null && endMonth != null) {
            params.put("qsny", startMonth);
            params.put("zzny", endMonth);
        }
        DebugLog.logDebug(TAG, params + "url_base:" + url + this.url);
        HttpRequestManager.getInstanceForActivity(this).postWithTag(context, true, this.url, params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onCancel() {
                // Only refreshes the list; loading is left unchanged here.
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override

            public void onFailure(Call call, Exception ex, int id) {
                // A failure from a tab that is no longer current is ignored. Otherwise the header
                // is removed if this is the tab's first callback. page does not advance, so the
                // next scroll retries the same page, and the empty-state view appears if no rows
                // have loaded.
                if (generation != tabGeneration) return;
                DebugLog.logDebug(TAG, "onErrorStartLoginActivity");
                if (responseCount == -1) {
                    if (listView != null && headerView != null) listView.removeHeaderView(headerView);
                }
                responseCount++;
                totalCount = items.size();
                loading = false;
                if (items.size() == 0) nodataTxt.setVisibility(View.VISIBLE);
            }

            @Override

            public void onComplete() {

                // Clears loading without checking the generation.
                loading = false;
            }

            @Override

            public void onResponse2(String response) {
                // Same stale-tab check as onFailure, followed by header removal on the tab's first
                // callback. page goes up before parsing, so a reply that fails to parse still
                // moves on to the next page.
                if (generation != tabGeneration) return;
                DebugLog.logDebug("Debug_MyResActivity", Mypasture1Activity.this.url + "\r\n|response:" + response);
                if (responseCount == -1) {
                    if (listView != null && headerView != null) listView.removeHeaderView(headerView);
                }
                responseCount++;
                loading = false;
                page++;
                DebugLog.logDebug("Debug_HttpUtils", Mypasture1Activity.this.url + "|response:" + response);
                // With loadMode -1 the reply replaces the existing rows; otherwise it is appended
                // after the earlier pages.
                if (loadMode == -1) items.clear();
                try {
                    Gson gson = new Gson();
                    // The reply is a wrapper whose data field holds an object whose own data field
                    // is the row list. A null at any level, an empty list or a parse exception
                    // leaves items as it was.
                    MypastureBean bean = gson.fromJson(response, MypastureBean.class);
                    if (bean != null) {
                        MypastureData data = bean.getData();
                        if (data != null) {
                            List<MypastureBase> data1 = data.getData();
                            DebugLog.logDebug("Debug_Mypasture", "data1:" + data1);
                            // Server rows are appended to the rows already in items.
                            if (data1 != null && data1.size() > 0) {
                                MypastureBase mypastureBase = new MypastureBase();
                                mypastureBase.setType(typeCode);
                                DebugLog.logDebug(TAG, "data1:" + data1);

                                // Each row is tagged with the current typeCode before it is added,
                                // so every row records the tab it was loaded for.
                                for (int i = 0; i < data1.size(); i++) {
                                    MypastureBase item = data1.get(i);
                                    item.setType(typeCode);
                                    items.add(item);
                                }

                            } else {

                                if (items.size() == 0) {
                                    MypastureBase mypastureBase = new MypastureBase();
                                    mypastureBase.setType(typeCode);
                                }
                            }

                            DebugLog.logDebug("Debug_Mypasture", "datax:" + items);
                        } else {
                            if (items.size() == 0) {
                                MypastureBase mypastureBase = new MypastureBase();
                                mypastureBase.setType(typeCode);
                            }
                            DebugLog.logDebug("Debug_Mypasture", "null1:");
                        }
                    } else {
                        DebugLog.logDebug("Debug_Mypasture", "null3:");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug("Debug_Mypasture", "null2:");
                }
                // totalCount is updated after the rows are in, so the next end-of-list check
                // compares against the new length. The empty-state view depends on whether any
                // rows exist across all loaded pages, not on this page alone.
                totalCount = items.size();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                if (items.size() == 0) {
                    nodataTxt.setVisibility(View.VISIBLE);
                } else {
                    nodataTxt.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Labels and shows the tab buttons for the current type, choosing the branch by the length of
     * that type's label array. With the arrays as declared, 101, 201, 401 and 501 take the
     * three-label branch, which hides rb4, and 301 takes the four-label branch, which shows all
     * four. Does nothing when type is null.
     */
    public void setupRadioButtons() {
        DebugLog.logDebug("Debug_Mypasture", "type" + type);
        if (type != null) { //判断页面tab类型
            switch (type) {
                case "401":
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
                case "501":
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
                case "201":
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
                case "101":
                    // This branch sets text and hides unused buttons but never calls
                    // setVisibility(VISIBLE), so rb1 to rb3 keep whatever visibility the layout
                    // gave them.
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
                case "301":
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
            }
        }

    }

    //行
    class RowHolder {
        /**
         * Cells of one header row, filled by createRowHolder and painted by styleRow: labelN pairs
         * with txt_N and dividerN with view_N.
         */
        TextView label1;
        TextView label2;
        TextView label3;
        TextView label4;
        TextView label5;
        TextView label6;

        View divider1;
        View divider2;
        View divider3;
        View divider4;
        View divider5;
        View divider6;
    }
}
