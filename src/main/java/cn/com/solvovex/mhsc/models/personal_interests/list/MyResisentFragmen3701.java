/*
 * Shows one year of a resident's paged fee or benefit records in a RecyclerView and lets the user
 * open a record's fee breakdown. loadData fetches page 1 for the selected year, clears the shared
 * dataList and parses the reply through handleListResponse. onLoadMore calls refreshData, which
 * requests pageNo and appends rows through parseDetailResponse. Both parsers choose a JSON layout
 * by urlType: four types read summary rows plus detail rows kept in detailList, nine types copy
 * fields from a ds array, and any other type reads nested data.data. A row the adapter posts to
 * messageHandler with what 110 reaches showFeeDetail, which filters detailList by the row's jflsid
 * and starts FeeDetailActivity.
 */
package cn.com.solvovex.mhsc.models.personal_interests.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.personal_interests.activity.FeeDetailActivity;
import cn.com.solvovex.mhsc.models.personal_interests.adapter.MypastureAdapter3701;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FeeDetailBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.ListBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureData;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DateUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyResisentFragmen3701 extends BankBaseFragment implements View.OnClickListener, ElasticLayout.RefreshListener {


    /**
     * Set to mActivity in onCreateView and used for the adapter, the inflater, toasts and starting
     * FeeDetailActivity, so it is null until the view is created.
     */
    private Context context;
    @BindView(R.id.layout_elastic)
    ElasticLayout layoutElastic;
    private int lastItemCount;
    private boolean isLoading;
    /**
     * Row list shared with the adapter, created in onCreateView. The first-page reply clears it
     * and refreshData appends to it; parseSummaryList also reads whether it is empty to decide if
     * detailList starts over.
     */
    private List<MypastureBase> dataList;
    /**
     * Month bounds as year plus two-digit month, rewritten from year by every loadData and
     * refreshData call and sent as qsny and zzny.
     */
    public String startDate;
    public String endDate;

    @BindView(R.id.rv)
    RecyclerView rv;

    MypastureAdapter3701 adapter;
    /**
     * Sent as rydjid only when non-null; both loaders leave the parameter out otherwise.
     */
    public String residentId;

    /**
     * Layout resource id parsed from the second argument string; stays 0 when parsing fails.
     */
    private int layoutRes;

    /**
     * Holds ds_mx from the summary replies of the loaded pages, used to build the fee detail list.
     */
    private List<FeeDetailBean> detailList = new ArrayList<>();

    private String logTag = "Debug_" + MyResisentFragmen3701.class.getSimpleName();
    /**
     * Request URL taken from the first argument; both loaders post to it.
     */
    private String baseUrl = "";

    @BindView(R.id.layout_state)
    MultiStateLayout layoutState;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Next page to request. loadData resets it to 1 and its reply moves it to 2; refreshData
     * advances it only after a page parses, so a failed page is requested again.
     */
    int pageNo = 1;
    private int loadGeneration = 0;//每次重新加载第一页时递增

    private ArrayList<String> nameList;
    private int responseCount = -1;
    private int loadDirection = 1;
    /**
     * Selects the response layout in both parsers, the id lookup in showFeeDetail and the bottom
     * area; stays empty when no type argument was read.
     */
    private String urlType = "";
    /**
     * Selected year, starting at the current one; onClick moves it by one and keeps it from
     * passing the current year.
     */
    private int year = DateUtil.getCurrentYear();
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;

    /**
     * Set on the adapter in onCreateView. Code 110 carries a MypastureBase row in obj and opens
     * its fee detail; other codes are ignored.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int index = msg.what;
            switch (index) {
                case 110: {
                    // 查看缴费详情
                    showFeeDetail(msg);
                }
                break;
            }
        }
    };

    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;


    /**
     * 显示缴费详情
     */
    private void showFeeDetail(Message msg) {
        // Collects the detailList entries whose jflsid equals the row's jflsid. For types other
        // than 1061, 1071, 1062 and 1082, both ids stay the empty string, so any entry would
        // match. However, detailList is filled only by parseSummaryList, which only those four
        // types reach, so such rows end in the no-detail toast.
        List<FeeDetailBean> showList = new ArrayList<>();

        MypastureBase feeItem = (MypastureBase) msg.obj;
        String feeId = "";
        switch (urlType) {
            case "1061":
            case "1071":
            case "1062":
            case "1082":
                feeId = feeItem.getJflsid();
                break;
            default:
                break;
        }
        // A null jflsid stops here; otherwise feeId.equals below would throw NullPointerException.
        if (null == feeId) {
            Toast.makeText(context, "没有对应的详情，ID为null", Toast.LENGTH_SHORT).show();
            return;
        }
        for (FeeDetailBean detailBean : detailList) {
            String jflsId = "";
            switch (urlType) {
                case "1061":
                case "1071":
                case "1062":
                case "1082":
                    jflsId = detailBean.getJflsid();
                    break;
                default:
                    break;
            }
            // Detail entries with no jflsid are skipped by the null check.
            if (null != jflsId && feeId.equals(jflsId)) {
                showList.add(detailBean);
            }
        }
        if (showList.size() != 0) {
            Intent intent = new Intent(context, FeeDetailActivity.class);
            // putParcelableArrayListExtra takes an ArrayList, which showList is created as.
            intent.putParcelableArrayListExtra("detailList", (ArrayList<? extends Parcelable>) showList);
            String money1 = "";
            // Type 1082 takes the amount from getZjfje, turned into text by string concatenation;
            // every other type passes getZje as it is.
            switch (urlType) {
                case "1082":
                    money1 = "" + feeItem.getZjfje();
                    break;
                default:
                    money1 = feeItem.getZje();
                    break;
            }
            intent.putExtra("money", money1);
            context.startActivity(intent);
        } else {
            ToastUtils2.forActivity(mActivity).showShort("没有对应的详情");
        }
    }

    /**
     * Parses a first-page reply into dataList, then sets the list state. With no rows it shows the
     * empty view with the wkts passed by the caller; otherwise it shows the content. Any parse
     * exception is caught and logged, so a malformed body still reaches the state update with
     * whatever rows were added before the failure.
     */
    private void handleListResponse(String response, String wkts) {

        try {
            Logger2.verbose(logTag, "urlType:" + urlType);
            Gson gson = new Gson();
            // 类型为null时按默认方式解析
            switch (null == urlType ? "" : urlType) {
                // These type sets match the ones in parseDetailResponse. Check both switches when
                // adding a type.
                case "1062":
                case "1061":
                case "1071":
                case "1082":
                    // These four types carry their rows in the top-level data field. getString
                    // throws JSONException when that field is missing, and the catch below absorbs
                    // it.
                    JSONObject jb1 = new JSONObject(response);
                    String data = jb1.getString("data");
                    Logger2.verbose(logTag, "urlType:" + urlType);
                    parseSummaryList(data);
                    break;
                // These nine types keep rows in a top-level ds array, which parseDsList copies
                // field by field.
                case "1073":
                case "1054":
                case "1014":
                case "1022":
                case "1044":
                case "1034":
                case "1081":
                case "1083":
                case "1063":
                    Logger2.verbose(logTag, "urlType:" + urlType);
                    parseDsList(response, gson);
                    break;
                default:
                    Logger2.verbose(logTag, "urlType::" + urlType + response);
                    // Any other type expects rows at data.data. A missing object at either level
                    // only logs, and an empty list adds nothing.
                    MypastureBean bean = gson.fromJson(response, MypastureBean.class);
                    if (null != bean) {
                        MypastureData dataObj = bean.getData();
                        if (null != dataObj) {
                            List<MypastureBase> data1 = dataObj.getData();
                            Logger2.verbose(logTag, "data1:" + data1);
                            if (null != data1 && data1.size() > 0) {
                                addItems(data1, new MypastureBase());
                            }
                            Logger2.verbose(logTag, "datax:" + dataList);
                        } else {
                            Logger2.verbose(logTag, "null1:");
                        }
                    } else {
                        Logger2.verbose(logTag, "null3:");
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger2.verbose(logTag, "null2:");
        }
        int size = dataList.size();
        if (null != adapter) {
            Logger2.verbose("Debug_" + "MyResisentFragmen6105" + "---->", "adapter:" + adapter);
            adapter.notifyDataSetChanged();
        }
        // Decided after parsing, so a reply that adds no rows, or fails to parse, shows the empty
        // state.
        if (dataList.size() == 0) {
            layoutState.showEmpty(wkts);
        } else {
            layoutState.showContent();
        }
    }

    /**
     * Tags each row with urlType and appends it to dataList in reply order.
     */
    private void addItems(List<MypastureBase> data1, MypastureBase bean) {
        bean.setType(urlType);
        Logger2.verbose(logTag, "data1:" + data1);
        for (int i = 0; i < data1.size(); i++) {
            MypastureBase mypastureBase = data1.get(i);
            mypastureBase.setType(urlType);
            dataList.add(mypastureBase);
        }
    }

    /**
     * Uses the same type dispatch as handleListResponse, but for load-more pages. Rows are
     * appended to dataList without clearing it. Unlike handleListResponse, it does no state update
     * and lets exceptions reach refreshData, whose catch shows the error state and leaves pageNo
     * unchanged.
     */
    private void parseDetailResponse(String response) throws JSONException {
        Gson gson = new Gson();
        // 类型为null时按默认方式解析
        switch (null == urlType ? "" : urlType) {
            case "1062":
            case "1061":
            case "1071":
            case "1082":
                Logger2.verbose(logTag, "urlType:" + urlType);
                JSONObject jb = new JSONObject(response);
                String data = jb.getString("data");
                parseSummaryList(data);
                break;
            case "1073":
            case "1054":
            case "1014":
            case "1022":
            case "1044":
            case "1034":
            case "1081":
            case "1083":
            case "1063":
                Logger2.verbose(logTag, "urlType:" + urlType);
                parseDsList(response, gson);
                break;
            default:
                Logger2.verbose(logTag, "urlType::" + urlType + response);
                MypastureBean bean = gson.fromJson(response, MypastureBean.class);
                if (null != bean) {
                    MypastureData dataObj = bean.getData();
                    if (null != dataObj) {
                        List<MypastureBase> data1 = dataObj.getData();
                        Logger2.verbose(logTag, "data1:" + data1);
                        if (null != data1 && data1.size() > 0) {
                            addItems(data1, new MypastureBase());
                        }
                        Logger2.verbose(logTag, "datax:" + dataList);
                    } else {
                        Logger2.verbose(logTag, "null1:");
                    }
                } else {
                    Logger2.verbose(logTag, "null3:");
                }
                break;
        }
    }

    /**
     * 解析汇总（ds_hz）与明细（ds_mx）数据
     */
    private void parseSummaryList(String data) {
        // Expects data to be a JSON object holding ds_hz summary rows and ds_mx detail rows.
        // Summary rows become list items tagged with urlType; detail rows go only to detailList,
        // where showFeeDetail looks them up.
        Gson gson = new Gson();
        List<MypastureBase> list = new ArrayList<>();
        ListBase resisent = gson.fromJson(data, ListBase.class);
        List<MypastureBase> list1 = resisent.getDs_hz();
        // ds_mx replaces detailList on a first page and is appended on later pages. showFeeDetail
        // later matches its entries against a row's jflsid. A response without ds_hz throws
        // NullPointerException at list1.size(), and the callers catch it.
        List<FeeDetailBean> mxList = resisent.getDs_mx();
        // An empty dataList stands for a first page here. This holds because the loadData reply
        // clears dataList before parsing and refreshData never clears it.
        if (dataList.isEmpty()) {
            detailList = new ArrayList<>();
        }
        if (null != mxList) {
            detailList.addAll(mxList);
        }
        for (int i = 0; i < list1.size(); i++) {
            MypastureBase mypastureBase = list1.get(i);
            mypastureBase.setType(urlType);
            dataList.add(mypastureBase);
        }
        Logger2.verbose(logTag, "list:" + dataList);
    }

    /**
     * Copies fifteen named fields of each ds row into a new MypastureBase tagged with urlType and
     * appends it, so rows keep reply order. A null bean or ds array adds nothing and raises no
     * error.
     */
    private void parseDsList(String response, Gson gson) {
        MypastureBean bean = gson.fromJson(response, MypastureBean.class);
        if (null != bean) {
            List<MypastureBean.Ds> dsList = bean.getDs();
            if (null != dsList) {
                for (int i = 0; i < dsList.size(); i++) {
                    MypastureBean.Ds ds = dsList.get(i);
                    String ffny = ds.getFfny();
                    String syjt = ds.getSyjt();
                    String syylf = ds.getSyylf();
                    String jssj = ds.getJssj();
                    String tclb = ds.getTclb();
                    String zfje = ds.getZfje();
                    String bxje = ds.getBxje();
                    String fyze = ds.getFyze();
                    String yymc = ds.getYymc();
                    String ffje = ds.getFfje();
                    String xh = ds.getXh();
                    String grjn = ds.getGrjn();
                    String dyxsny = ds.getDyxsny();
                    String jfrq = ds.getJfrq();
                    String jfdcmc = ds.getJfdcmc();

                    MypastureBase bean1 = new MypastureBase();
                    bean1.setType(urlType);
                    bean1.setFfny(ffny);
                    bean1.setSyjt(syjt);
                    bean1.setSyylf(syylf);
                    bean1.setJssj(jssj);
                    bean1.setTclb(tclb);
                    bean1.setZfje(zfje);
                    bean1.setBxje(bxje);
                    bean1.setFyze(fyze);
                    bean1.setYymc(yymc);
                    bean1.setFfje(ffje);
                    bean1.setXh(xh);
                    bean1.setGrjn(grjn);
                    bean1.setDyxsny(dyxsny);
                    bean1.setJfrq(jfrq);
                    bean1.setJfdcmc(jfdcmc);
                    dataList.add(bean1);
                }
            }
        }
    }

    /**
     * Reads what newInstance packs; without arguments nothing is read. Everything after the layout
     * id sits inside the try. So when the second argument is missing or not a number,
     * NumberFormatException skips the rest: nameList stays null and urlType keeps its empty value,
     * which sends replies to the default parser.
     */
    private void readArguments() {
        if (getArguments() != null) {
            baseUrl = getArguments().getString(ARG_PARAM1);
            try {
                layoutRes = Integer.parseInt(getArguments().getString(ARG_PARAM2));
                // A missing names list leaves nameList empty rather than null.
                nameList = new ArrayList<>();
                ArrayList<String> names = getArguments().getStringArrayList("names");
                if (null != names) {
                    nameList.clear();
                    nameList.addAll(names);
                }
                urlType = getArguments().getString("type");
            } catch (Exception ex) {
                ex.printStackTrace();
                Logger2.verbose(logTag, "Exception:" + ex);
            }
        }
    }

    /**
     * 按类型显示底部区域
     */
    private void updateBottomVisibility() {
        // Only the listed types make the bottom area visible; for any other or empty type its
        // visibility stays as the layout defines it.
        if (StringUtils2.isEmptyOrNull(urlType)) {
            return;
        }
        switch (urlType) {
            case "1012":
            case "1032":
            case "1051":
            case "1041":
            case "1014":
            case "1034":
            case "1022":
            case "1021":
            case "1063":
            case "1083":
                layout_bottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    String text = "";

    private RelativeLayout contentLayout = null;

    /**
     * 加载xml布局
     */
    private void inflateContentLayout() {
        // Inflates layoutRes with no parent, so the root's layout params are not applied. The cast
        // requires the layout's root to be a RelativeLayout, or it throws ClassCastException.
        contentLayout = (RelativeLayout) LayoutInflater.from(context).inflate(layoutRes, null, false);
        Logger2.verbose(logTag, "layout:" + contentLayout);
    }

    /**
     * Android recreates fragments through this constructor, so setup values travel in the
     * arguments bundle built by newInstance.
     */
    public MyResisentFragmen3701() {
        // Required empty public constructor
    }

    /**
     * param1 is the request URL, and param2 is a layout resource id written as decimal text, which
     * readArguments parses back in onCreate.
     */
    public static MyResisentFragmen3701 newInstance(String param1, String param2, ArrayList<String> names, String urlType) {
        MyResisentFragmen3701 fragment = new MyResisentFragmen3701();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putStringArrayList("names", names);
        args.putString("type", urlType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The arrows step the year by one and reload page 1. Clearing dataList before loadData empties
     * the list on screen at once, instead of leaving the old year's rows until the reply. The left
     * arrow has no lower limit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                year -= 1;
                txtYear.setText(year + "年");
                if (null != dataList && null != adapter) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
            case R.id.img_right:
                year += 1;
                int currentYear = DateUtil.getCurrentYear();
                // When year already equals the current year, a tap raises it by one, sees it
                // exceed, restores it and returns before the label, list or request change.
                if (year > currentYear) {
                    year = currentYear;
                    return;
                }
                txtYear.setText(year + "年");
                if (null != dataList && null != adapter) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, which needs layoutRes, urlType and
        // baseUrl.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_resisent_3701, container, false);
        // Binds the @BindView fields; every later view access below depends on it.
        ButterKnife.bind(this, view);

        if (null != startDate) {
            startDate = startDate.replace(".", "");
        }
        if (null != endDate) {
            endDate = endDate.replace(".", "");
        }
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        // context must be assigned before the adapter and inflateContentLayout use it.
        context = mActivity;
        // The adapter and all parsers share this one instance, so it is cleared and appended to in
        // place.
        dataList = new LinkedList<>();
        int size = dataList.size();
        adapter = new MypastureAdapter3701(context, dataList);
        adapter.setHandler(messageHandler);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        inflateContentLayout();
        updateBottomVisibility();
        layoutElastic.setRefreshMode(2);
        // Only onLoadMore does work in this class; onRefresh is empty.
        layoutElastic.setRefreshListener(this);
        // Runs after dataList, the adapter and layoutState exist, since its callbacks touch all
        // three.
        loadData();
        txtYear.setText(year + "年");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Starts over at page 1 for the selected year and asks for 20 rows. Rows are replaced only
     * when a reply arrives: onResponse2 clears dataList whatever the reply contains.
     */
    public void loadData() {
        layoutState.showLoading();
        // Appending 01 and 12 to year gives the first and last month of that year as six-digit
        // year-month text.
        startDate = year + "01";
        endDate = year + "12";
        pageNo = 1;
        // Bumping the generation makes any load-more reply already in flight return without
        // touching dataList.
        loadGeneration++;
        Logger2.verbose(logTag, "getData:" + startDate + "|" + endDate);
        int size = dataList.size();
        String url = baseUrl;
        Logger2.verbose(logTag, "url:" + url + endDate + "|" + startDate + "|" + "rydjid:" + residentId);
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageNo);
        params.put("count", "20");
        if (null != residentId) {
            params.put("rydjid", residentId);
        }
        if (null != startDate && null != endDate) {
            params.put("qsny", startDate);
            params.put("zzny", endDate);
        }
        Logger2.verbose(logTag, params + "url_base:" + baseUrl);
        // With no activity, no request is sent and the loading view stays up.
        if (null != mActivity) {
            HttpRequestManager httpManager = HttpRequestManager.getInstanceForActivity(mActivity);
            httpManager.setShowDialog(false);
            httpManager.postWithTag(this.context, false, baseUrl, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int errorCode) {
                    layoutElastic.stopRefreshing();
                    Logger2.verbose(logTag, "onErrorStartLoginActivity");
                    lastItemCount = dataList.size();
                    isLoading = false;
                    layoutState.showError("服务器异常", null);
                    responseCount += 1;
                }

                @Override
                public void onResponse2(String result) {
                    // pageNo moves to 2 as soon as any reply arrives, before its content is
                    // checked.
                    layoutElastic.stopRefreshing();
                    Logger2.verbose(logTag, "response:" + result);
                    layoutState.showContent();
                    responseCount += 1;
                    isLoading = false;
                    pageNo += 1;
                    String url = baseUrl;
                    Logger2.verbose(logTag, url + "\r\n|response:" + result);
                    // Clearing before parsing gives replace behavior instead of append. It is also
                    // what lets parseSummaryList treat an empty dataList as a new first page and
                    // reset detailList.
                    if (null != dataList) {
                        dataList.clear();
                    }
                    try {
                        Gson gson = new Gson();

                        Response response = gson.fromJson(result, Response.class);
                        DebugLog.logDebug("Debug_dealResponse", "response:" + response);
                        if (null != response) {
                            // A null or empty errorCode matches neither branch, so the list stays
                            // cleared and the content view already shown stays.
                            if (null != response.getErrorCode() && !response.getErrorCode().equals("")) {
                                if (response.getErrorCode().equals("0")) {
                                    String wkts = response.getWkts();
                                    handleListResponse(result, wkts);
                                    Logger2.verbose(logTag, "errorcode:0");
                                } else {
                                    // A server error shows errorText both in the error view and as
                                    // a toast.
                                    layoutState.showError(response.getErrorText(), null);
                                    Logger2.verbose(logTag, "errorcode:other");
                                    ToastUtils2
                                            .forActivity(mActivity)
                                            .showShort(response.getErrorText());
                                }
                            }
                        } else {
                            layoutState.showError("系统异常", null);
                            DebugLog.logDebug("Debug_dealResponse", "res:" + response);
                        }
                    } catch (Exception ex) {
                        // Reached when the body cannot be parsed as Response; parse errors inside
                        // handleListResponse are caught there.
                        layoutState.showError("系统异常", null);
                        ex.printStackTrace();
                    }
                    lastItemCount = dataList.size();
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    isLoading = false;
                }

                @Override
                public void onCancel() {
                    // The retry button starts over with loadData, at page 1.
                    layoutElastic.stopRefreshing();
                    layoutState.showCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadData();
                        }
                    });
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            Logger2.verbose(logTag, "mActivity:null" + baseUrl);
        }
    }

    /**
     * Fetches page pageNo for the selected year and appends it; called by onLoadMore. It neither
     * shows the loading view nor clears dataList, so rows already shown stay while the page loads.
     */
    public void refreshData() {
        // Captured so the reply can tell whether loadData started a new first page since this
        // request. For example, generation 3 is captured, loadData bumps it to 4, and this reply
        // sees 3 != 4 and returns, so a page of the old year is not appended to the new list.
        final int generation = loadGeneration;
        startDate = year + "01";
        endDate = year + "12";
        int size = dataList.size();
        String url = baseUrl;
        Logger2.verbose(logTag, "url:" + url + endDate + "|" + startDate);
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageNo);
        params.put("count", "20");
        if (null != residentId) {
            params.put("rydjid", residentId);
        }
        if (null != startDate && null != endDate) {
            params.put("qsny", startDate);
            params.put("zzny", endDate);
        }
        Logger2.verbose(logTag, params + "url_base:" + baseUrl);
        if (null != mActivity) {
            HttpRequestManager httpManager = HttpRequestManager.getInstanceForActivity(mActivity);
            httpManager.setShowDialog(false);
            httpManager.postWithTag(this, true, baseUrl, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e, int errorCode) {
                    layoutElastic.stopRefreshing();
                    Logger2.verbose(logTag, "onErrorStartLoginActivity");
                    lastItemCount = dataList.size();
                    isLoading = false;
                    layoutState.showError("服务器异常", null);
                    responseCount += 1;
                }

                @Override
                public void onResponse2(String result) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    layoutElastic.stopRefreshing();
                    responseCount += 1;
                    isLoading = false;
                    String url = baseUrl;
                    Logger2.verbose(logTag, url + "\r\n|response:" + result);
                    Logger2.verbose("Debug_" + "MyResisentFragmen6105" + ":" + "up_down:", loadDirection + "|" + "list:");
                    String wkts = "";
                    try {
                        Gson gson = new Gson();
                        Response response = gson.fromJson(result, Response.class);
                        wkts = response.getWkts();
                        DebugLog.logDebug("Debug_dealResponse", "response:" + response);
                        if (null != response) {
                            if (null != response.getErrorCode() && !response.getErrorCode().equals("")) {
                                if (response.getErrorCode().equals("0")) {
                                    // pageNo advances only after the page parses without throwing,
                                    // so the next load-more repeats a page that failed.
                                    parseDetailResponse(result);
                                    pageNo += 1;
                                } else {
                                    layoutState.showError("系统异常", null);
                                    Logger2.verbose(logTag, "errorcode:other");
                                    ToastUtils2
                                            .forActivity(mActivity)
                                            .showShort(response.getErrorText());
                                }
                            }
                        } else {
                            layoutState.showEmpty();
                            DebugLog.logDebug("Debug_dealResponse", "res:" + response);
                        }
                    } catch (Exception ex) {
                        layoutState.showError("系统异常", null);
                        ex.printStackTrace();
                        Logger2.verbose(logTag, "null2:");
                    }
                    // Runs after every branch above, so the view ends in the empty or content
                    // state whichever branch ran; for a server error, the toast is what remains.
                    lastItemCount = dataList.size();
                    if (null != adapter) {
                        Logger2.verbose("Debug_" + "MyResisentFragmen6105" + "---->", "adapter:" + adapter);
                        adapter.notifyDataSetChanged();
                    }
                    if (dataList.size() == 0) {
                        layoutState.showEmpty(wkts);
                    } else {
                        layoutState.showContent();
                    }
                }

                @Override
                public void onComplete() {
                    isLoading = false;
                }

                @Override
                public void onCancel() {
                    layoutElastic.stopRefreshing();
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                    layoutState.showCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry repeats the same pageNo, since it was not advanced.
                            refreshData();
                        }
                    });
                }
            });
        }
    }

    /**
     * Left empty; this class does its paging only through onLoadMore.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Requests the next page through refreshData when ElasticLayout reports a load-more.
     */
    @Override
    public void onLoadMore() {
        refreshData();
    }
}
