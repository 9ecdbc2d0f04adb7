/*
 * Shows one person's records for a single calendar year in a paged list under a styled header row,
 * fetched by POST from a URL passed in the fragment arguments. readArguments supplies that URL,
 * the header layout, the column titles and a record type code; onCreateView binds the views,
 * builds the adapter over the shared dataList and calls loadData for page 1 of the current year.
 * The year arrows reload the list, and a scroll that stops on the last row after an upward drag
 * calls loadMoreData to append the next page. Both load paths parse the body by record type into
 * dataList, and feeDetails keeps detail rows that openFeeDetail matches when the adapter posts a
 * click message.
 */
package cn.com.solvovex.mhsc.models.personal_interests.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.personal_interests.activity.FeeDetailActivity;
import cn.com.solvovex.mhsc.models.personal_interests.adapter.MypastureAdapter3;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FeeDetailBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.ListBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureData;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DataObject;
import com.solvovex.framework.util.DateUtil;
import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class MyResisentFragmen_3701 extends BankBaseFragment implements AbsListView.OnScrollListener, View.OnTouchListener, View.OnClickListener {
    @BindView(R.id.main_weibo_list)
    ListView listView;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataTxt;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.txt_year)
    TextView txtYear;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.layout_bottom)
    View bottomView;
    @BindView(R.id.llayout_contioner)
    LinearLayout contionerLlayout;
    /**
     * Inflated in onCreateView but never attached to the list in this class; the visible header
     * row is headerLayout, placed in contionerLlayout.
     */
    RelativeLayout headerView;

    /**
     * Y position of the last ACTION_DOWN on the list, in view pixels; onTouch subtracts it from
     * each ACTION_MOVE position.
     */
    int touchDownY;
    /**
     * Last drag distance, current Y minus touchDownY. It is negative when the finger moved up,
     * which is the only case in which onScrollStateChanged loads another page.
     */
    int touchDeltaY;

    /**
     * True while a request from loadData or loadMoreData is in flight. It is set before posting
     * and cleared in onFailure, onComplete and onResponse2, so a scroll stop cannot start a second
     * page load meanwhile.
     */
    private boolean loading=false;
    /**
     * Index one past the last visible row, updated on every onScroll call and compared with
     * listCount to detect that the list end is on screen.
     */
    private int lastVisibleEnd;

    /**
     * Copy of dataList.size() taken after each load or parse. The scroll check compares against
     * this copy rather than the list itself.
     */
    private int listCount;
    /**
     * Backing list handed to the adapter in onCreateView, so it must be changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<MypastureBase> dataList;
    MypastureAdapter3 adapter;
    /**
     * Detail rows from the ds_mx part of list-style responses. openFeeDetail searches it by id
     * when a row is clicked.
     */
    private List<FeeDetailBean> feeDetails = new ArrayList<>();
    private String logTag = "Debug_" + MyResisentFragmen_3701.class.getSimpleName();

    /**
     * 开始年月
     */
    public String startMonth;
    /**
     * 结束年月
     */
    public String endMonth;
    /**
     * 人员id
     */
    public String personId;
    private String baseUrl = "";
    /**
     * Page number sent with the next request. loadData resets it to 1, and every response
     * increments it, so after the first page arrives the next scroll load asks for page 2.
     */
    int pageNo = 1;
    /**
     * Counts response and failure callbacks, starting from -1; no value of it changes control flow
     * in this class.
     */
    private int responseCount = -1;
    /**
     * Set to 1 here and not changed in this class, so the clear branch in loadMoreData never runs
     * and pages are always appended.
     */
    private int loadDirection = 1;
    /**
     * Layout resource id parsed from the "param2" argument, used both for the header row and,
     * through setLayoutResId, by the adapter.
     */
    private int layoutRes;
    /**
     * Column titles from the "names" argument, written into the header cells by position.
     */
    private ArrayList<String> headerNames;
    /**
     * Type code from the "type" argument. It selects the response parser, the id field used for
     * detail matching and whether the bottom bar is shown.
     */
    private String recordType = "";
    private Context context;
    /**
     * Year whose months 01 to 12 are requested; the arrow buttons move it by one.
     */
    private int year = DateUtil.getCurrentYear();

    /**
     * Receives messages from the adapter, which gets this handler through setHandler. Only what ==
     * 110 is handled, and its obj must be a MypastureBase because openFeeDetail casts it.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 110) {
                openFeeDetail(msg);
            }
        }
    };

    String emptyText = "";
    RelativeLayout headerLayout = null;
    /**
     * Holds the six title cells and six dividers found in the header layout, so styleHeaderCells
     * can address them by position.
     */
    class HeaderCells {
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        TextView text6;
        View divider1;
        View divider2;
        View divider3;
        View divider4;
        View divider5;
        View divider6;
    }

    /**
     * Order matters: the header must be placed in contionerLlayout before findCells searches that
     * container for the cell ids.
     */
    private void setupHeader(RelativeLayout table) {
        addHeaderView(table);
        HeaderCells cell = findCells(contionerLlayout);
        styleHeaderCells(cell, recordType);
    }

    private void inflateHeader() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so addHeaderView supplies the layout parameters when it
        // attaches the row.
        headerLayout = (RelativeLayout) layoutInflater.inflate(layoutRes, null, false);
        Logger2.verbose(logTag, "layout:" + headerLayout);
        setupHeader(headerLayout);
    }

    /**
     * Paints every title cell white on colorPrimary and every divider white, then writes
     * headerNames into the cells in order. A null recordType returns before any styling or text.
     * The layout must contain txt_1 to txt_6 and view_1 to view_6, because a missing id leaves a
     * null field that is dereferenced here.
     */
    private void styleHeaderCells(HeaderCells cell, String recordType) {
        Logger2.verbose("debug_adapter", "initView" + recordType);
        if (recordType == null) {
            return;
        }

        cell.text1.setTextColor(context.getResources().getColor(R.color.white));
        cell.text1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        cell.text2.setTextColor(context.getResources().getColor(R.color.white));
        cell.text2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        cell.text3.setTextColor(context.getResources().getColor(R.color.white));
        cell.text3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        cell.text4.setTextColor(context.getResources().getColor(R.color.white));
        cell.text4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        cell.text5.setTextColor(context.getResources().getColor(R.color.white));
        cell.text5.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        cell.text6.setTextColor(context.getResources().getColor(R.color.white));
        cell.text6.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));


        cell.divider1.setBackgroundColor(context.getResources().getColor(R.color.white));
        cell.divider2.setBackgroundColor(context.getResources().getColor(R.color.white));
        cell.divider3.setBackgroundColor(context.getResources().getColor(R.color.white));
        cell.divider4.setBackgroundColor(context.getResources().getColor(R.color.white));
        cell.divider5.setBackgroundColor(context.getResources().getColor(R.color.white));
        cell.divider6.setBackgroundColor(context.getResources().getColor(R.color.white));

        // Only the first six names have a cell. With three names, txt_4 to txt_6 keep whatever
        // text the layout gives them, and a seventh name is skipped.
        if (headerNames != null) {
            for (int i = 0; i < headerNames.size(); i++) {
                switch (i) {
                    case 0:
                        cell.text1.setText(headerNames.get(i));
                        break;
                    case 1:
                        cell.text2.setText(headerNames.get(i));
                        break;
                    case 2:
                        cell.text3.setText(headerNames.get(i));
                        break;
                    case 3:
                        cell.text4.setText(headerNames.get(i));
                        break;
                    case 4:
                        cell.text5.setText(headerNames.get(i));
                        break;
                    case 5:
                        cell.text6.setText(headerNames.get(i));
                        break;
                }

            }
        }
    }

    /**
     * Opens the detail screen for a clicked row. It takes the row's key by record type, collects
     * every feeDetails entry with an equal key and passes them to FeeDetailActivity with an
     * amount. With no match it shows a toast instead.
     */
    private void openFeeDetail(Message msg) {
        ArrayList<FeeDetailBean> dataList = new ArrayList<FeeDetailBean>();
        String jflsid = "";
        MypastureBase bean = (MypastureBase) msg.obj;
        // Type 1062 matches on the zhid field, while 1061, 1071 and 1081 match on jflsid; for any
        // other type the key keeps its initial value.
        switch (recordType) {
            case "1061":
                jflsid = bean.getJflsid();
                break;
            case "1062":
                jflsid = bean.getZhid();
                break;
            case "1081":
                jflsid = bean.getJflsid();
                break;
            case "1071":
                jflsid = bean.getJflsid();
                break;
        }
        // A row without the chosen key cannot be matched, so a toast is shown and nothing opens.
        if (jflsid == null) {
            Toast.makeText(context, "没有对应的详情，ID为null", Toast.LENGTH_SHORT).show();
            return;
        }

        for (FeeDetailBean item : feeDetails) {
            String id = "";
            switch (recordType) {
                case "1061":
                    id = item.getJflsid();
                    break;
                case "1062":
                    id = item.getZhid();
                    break;
                case "1081":
                    id = item.getJflsid();
                    break;
                case "1071":
                    id = item.getJflsid();
                    break;
            }
            // Detail rows that lack the key are skipped, so they never match even a row whose key
            // is present.
            if (id != null && jflsid.equals(id)) {
                dataList.add(item);
            }
        }
        if (dataList.size() != 0) {
            Intent detailIntetn = new Intent(context, FeeDetailActivity.class);
            detailIntetn.putParcelableArrayListExtra("detailList", dataList);
            // The amount passed along is the row's zje value, except for type 1081, whose rows
            // carry it in jfe.
            String money = bean.getZje();
            if (recordType.equals("1081")) {
                money = bean.getJfe();
            }
            detailIntetn.putExtra("money", money);
            context.startActivity(detailIntetn);
        } else {
            ToastUtils2.forActivity(mActivity).showShort(  "没有对应的详情");
        }
    }
    /**
     * Keeps exactly one header in contionerLlayout by removing earlier children before adding the
     * new row.
     */
    private void addHeaderView(RelativeLayout table) {
        try {
            contionerLlayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose(logTag, "addHeaderView:Exception:" + e);
        }
        ViewGroup.LayoutParams param1 = contionerLlayout.getLayoutParams();
        ViewGroup.LayoutParams param2 = table.getLayoutParams();
        // The header is added with the container's own layout parameters, since the row was
        // inflated without a parent and has none of its own.
        contionerLlayout.addView(table, param1);
    }

    /**
     * Turns one response body into rows appended to dataList, picking the parser by recordType,
     * then refreshes the adapter and the empty-data view. Any parse exception is caught and
     * logged, so rows appended before the failure stay in the list and the display is still
     * refreshed.
     */
    private void parseResponse(String response) {
        try {
            Logger2.verbose(logTag, "urlType:" + recordType);
            Gson gson1 = new Gson();
            // These four types wrap a list object in the "data" string field; JSONObject.getString
            // throws if that field is missing, which lands in the catch below.
            if ("1062".equals(recordType) || "1061".equals(recordType) || "1071".equals(recordType)|| "1082".equals(recordType)) {
                JSONObject jObject = new JSONObject(response);
                String listResponse = jObject.getString("data");
                Logger2.verbose(logTag, "urlType:" + recordType);
                parseListBase(listResponse);
            } else if ("1063".equals(recordType)|| "1073".equals(recordType) || "1054".equals(recordType) || "1014".equals(recordType)||
                    "1024".equals(recordType) || "1044".equals(recordType) || "1034".equals(recordType)|| "1083".equals(recordType)) {
                Logger2.verbose(logTag, "urlType:" + recordType);
                parseDsItems(response, gson1);
            } else if ("1081".equals(recordType)) {
                // Type 1081 is read with DataObject from a "ds" store. xh and grjn are read as
                // numbers and turned back into strings, so a grjn of 12 becomes "12.0".
                ArrayList<DataObject> list = DataObject.parseJSON(response).getDataStore("ds");
                if (list != null) {
                    for (DataObject data : list) {
                        MypastureBase bean = new MypastureBase();
                        bean.setXh(data.getInt("xh") + "");
                        bean.setDyxsny(data.getString("dyxsny"));
                        bean.setGrjn(data.getDouble("grjn") + "");
                        bean.setJfdcmc(data.getString("jfdcmc"));
                        bean.setJfrq(data.getString("jfrq"));
                        bean.setType(recordType);
                        dataList.add(bean);
                    }
                }
            } else {
                Logger2.verbose(logTag, "urlType::" + recordType + response);
                MypastureBean bracero = gson1.fromJson(response, MypastureBean.class);
                if (bracero != null) {
                    MypastureData data = bracero.getData();
                    if (data != null) {
                        List<MypastureBase> list = data.getData();
                        Logger2.verbose(logTag, "data1:" + list);
                        if (list != null && list.size() > 0) {
                            MypastureBase tempRec = new MypastureBase();
                            addRecords(list,  tempRec);
                        }
                        Logger2.verbose(logTag, "datax:" + dataList);
                    } else {
                        Logger2.verbose(logTag, "null1:");
                    }
                } else {
                    Logger2.verbose(logTag, "null3:");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose(logTag, "null2:");
        }
        // Refreshes the count the scroll check relies on before the list is redrawn.
        listCount = dataList.size();
        if (adapter != null) {
            Logger2.verbose("Debug_MyResisentFragmen6105---->", "adapter:" + adapter);
            adapter.notifyDataSetChanged();
        }
        if (dataList.size() == 0) {
            nodataTxt.setVisibility(View.VISIBLE);
        } else {
            nodataTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Tags each parsed record with the current recordType and appends it to dataList in server
     * order. tempRec receives the type but is not added.
     */
    private void addRecords(List<MypastureBase> list, MypastureBase tempRec) {
        tempRec.setType(recordType);
        Logger2.verbose(logTag, "data1:" + list);
        for (int i = 0; i < list.size(); i++) {
            MypastureBase tempList = list.get(i);
            tempList.setType(recordType);
            dataList.add(tempList);
        }
    }

    /**
     * Parses the list object of the list-style types: ds_hz supplies the visible rows and ds_mx
     * the detail rows kept in feeDetails for openFeeDetail.
     */
    private void parseListBase(String response) {
        Gson gson1 = new Gson();
        List<MypastureBase> list = new ArrayList<>();
        ListBase listData = gson1.fromJson(response, ListBase.class);
        List<MypastureBase> ds_hz = listData.getDs_hz();
        // feeDetails collects the ds_mx rows of every page loaded since the last reload. A null
        // ds_hz throws below, and the caller's catch handles it.
        List<FeeDetailBean> ds_mx = listData.getDs_mx();
        if (ds_mx != null) {
            feeDetails.addAll(ds_mx);
        }
        for (int i = 0; i < ds_hz.size(); i++) {
            MypastureBase tempList = ds_hz.get(i);
            tempList.setType(recordType);
            dataList.add(tempList);
        }
        Logger2.verbose(logTag, "list:" + dataList);
    }

    /**
     * Parses the top-level "ds" array of the summary types into new MypastureBase rows, copying
     * ten string fields one by one. A null body or a null ds adds nothing.
     */
    private void parseDsItems(String response, Gson gson1) {
        MypastureBean bracero = gson1.fromJson(response, MypastureBean.class);
        if (bracero != null) {
            List<MypastureBean.Ds> ds = bracero.getDs();

            if (ds != null) {
                for (int i = 0; i < ds.size(); i++) {
                    MypastureBean.Ds d = ds.get(i);
                    String ffny = d.getFfny();
                    String syjt = d.getSyjt();
                    String syylf = d.getSyylf();
                    String jssj = d.getJssj();
                    String tclb = d.getTclb();
                    String zfje = d.getZfje();
                    String bxje = d.getBxje();
                    String fyze = d.getFyze();
                    String yymc = d.getYymc();
                    String ffje = d.getFfje();
                    MypastureBase bean = new MypastureBase();
                    bean.setType(recordType);
                    bean.setFfny(ffny);
                    bean.setSyjt(syjt);
                    bean.setSyylf(syylf);
                    bean.setJssj(jssj);
                    bean.setTclb(tclb);
                    bean.setZfje(zfje);
                    bean.setBxje(bxje);
                    bean.setFyze(fyze);
                    bean.setYymc(yymc);
                    bean.setFfje(ffje);
                    dataList.add(bean);
                }
            }
        }
    }

    /**
     * 读取参数
     */
    private void readArguments() {
        // Without arguments, every field keeps its initial value: baseUrl and recordType stay
        // empty and layoutRes stays 0.
        if (getArguments() != null) {
            baseUrl = getArguments().getString("param1");
            try {
                String layout = getArguments().getString("param2");
                // "param2" carries a resource id as decimal text. If it does not parse, the
                // exception skips the names and type too, so recordType stays at its initial empty
                // value.
                layoutRes = Integer.parseInt(layout);
                headerNames = new ArrayList<>();
                ArrayList<String> names = getArguments().getStringArrayList("names");
                if (names != null) {
                    // Clearing is a no-op on the fresh list, and it keeps headerNames holding only
                    // this argument's names.
                    headerNames.clear();
                    headerNames.addAll(names);
                }
                recordType = getArguments().getString("type");
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.verbose(logTag, "Exception:" + e);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each arrow moves year by one and reloads from page 1. From year Y, the left arrow
        // requests months Y-1 01 to Y-1 12.
        int vId = v.getId();
        switch (vId) {
            case R.id.img_left:
                year -= 1;
                txtYear.setText(year + "年");
                loadData();
                break;
            case R.id.img_right:
                year += 1;
                txtYear.setText(year + "年");
                loadData();
                break;
            default:
                break;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onCreateView, which relies on layoutRes and recordType.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_resisent, container, false);
        ButterKnife.bind(this, view);
        AutoUtils.auto(view);
        // Dots are stripped from any preset month bounds, though loadData later overwrites both
        // from year.
        if (startMonth != null) {
            startMonth = startMonth.replace(".", "");
        }
        if (endMonth != null) {
            endMonth = endMonth.replace(".", "");
        }
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);

        // context is assigned inside this call. The adapter, inflateHeader and openFeeDetail all
        // use it, so this line must stay ahead of them.
        headerView = (RelativeLayout) LayoutInflater.from(context = mActivity).inflate(R.layout.head_pull_center, null, false);

        // LinkedList is the list the adapter wraps for its lifetime; loads clear and refill this
        // same instance.
        dataList = new LinkedList<>();
        listCount = dataList.size();
        adapter = new MypastureAdapter3(context, dataList);
        adapter.setHandler(messageHandler);
        adapter.setLayoutResId(layoutRes);

        listView.setAdapter(adapter);
        // The fragment is both scroll and touch listener: onTouch records the drag direction and
        // onScrollStateChanged uses it to decide on paging.
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(this);
        // Type 1081 hides the bottom bar; every other type keeps it visible.
        if (recordType.equals("1081")) {
            bottomView.setVisibility(View.GONE);
        }
        // The header is built before the first request so the table has its titles while data
        // loads.
        inflateHeader();
        loadData();

        txtYear.setText(year + "年");

        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleEnd = firstVisibleItem + visibleItemCount;
        Logger2.verbose(logTag, "firstVisibleItem:" + firstVisibleItem + "|" + visibleItemCount + "|" + totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger2.verbose(logTag, "detalY:" + touchDeltaY);
        if (lastVisibleEnd == listCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading && touchDeltaY < 0) {
            loadMoreData();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int vId = v.getId();
        switch (vId) {
            case R.id.main_weibo_list:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchDeltaY = (int) (event.getY() - touchDownY);
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * Reloads the current year from page 1 with 20 rows per page. It sends the person id if set
     * and month bounds year01 to year12, so a year of Y gives qsny Y01 and zzny Y12. When
     * mActivity is null nothing is sent and loading stays true.
     */
    public void loadData() {
        startMonth = year + "" + "01";
        endMonth = year + "" + "12";
        pageNo = 1;
        Logger2.verbose(logTag, "getData:"+startMonth+"|"+endMonth);
        loading = true;
        listCount = dataList.size();
        String url = baseUrl;
        Logger2.verbose(logTag, "url:" + url + endMonth + "|" + startMonth + "|rydjid:" + personId);

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", pageNo + "");
        params.put("count", "20");
        if (personId != null)
            params.put("rydjid", personId);
        if (startMonth != null && endMonth != null) {
            params.put("qsny", startMonth);
            params.put("zzny", endMonth);
        }
        Logger2.verbose(logTag, params + "url_base:" + baseUrl);
          if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(context, false, baseUrl, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e,int error) {
                    Logger2.verbose(logTag, "onErrorStartLoginActivity");
                    listCount = dataList.size();
                    loading = false;
                    if (responseCount == -1 && listView != null) {
                    }
                    responseCount++;
                }

                @Override
                public void onComplete() {
                     loading=false;
                }

                // A new first page replaces all rows and detail rows. The body is parsed only when
                // the Response errorCode is "0", so any other code leaves the list empty and shows
                // the no-data view.
                @Override
                public void onResponse2(String response) {
                    Logger2.verbose(logTag, "response:" + response);
                    if (responseCount == -1 && listView != null) {
                    }
                    responseCount++;
                    loading = false;
                    // After page 1 arrives, pageNo becomes 2, so the next scroll load asks for the
                    // following page.
                    pageNo++;
                    Logger2.verbose(logTag, baseUrl + "\r\n|response:" + response);
                    if (dataList != null)
                        dataList.clear();
                    feeDetails.clear();
                    Response res = null;
                    try {
                        Gson gson1 = new Gson();
                        res = gson1.fromJson(response, Response.class);
                        DebugLog.logDebug("Debug_dealResponse","response:"+res);
                        if (res != null) {
                            if (res.getErrorCode() != null && !res.getErrorCode().equals("")) {
                                String errorCode = res.getErrorCode();
                                if (errorCode.equals("0")) {
                                    parseResponse(response);
                                    Logger2.verbose(logTag, "errorcode:0");
                                } else {
                                    Logger2.verbose(logTag, "errorcode:other");
                                }
                            }
                        } else {
                            DebugLog.logDebug("Debug_dealResponse","res:"+res);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // parseResponse already refreshed the view on success; this repeat also covers
                    // a non-zero errorCode and a parse failure, where the list was just cleared.
                    listCount = dataList.size();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                    nodataTxt.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);

                }

                @Override
                public void onCancel() {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
        } else {
            Logger2.verbose(logTag, "mActivity:null" + baseUrl);
        }
    }

    /**
     * Looks up the six title cells and six dividers by id under the given view. Any id not found
     * leaves its field null.
     */
    public HeaderCells findCells(View line) {
        HeaderCells cell = new HeaderCells();
        cell.text1 = (TextView) line.findViewById(R.id.txt_1);
        cell.text2 = (TextView) line.findViewById(R.id.txt_2);
        cell.text3 = (TextView) line.findViewById(R.id.txt_3);
        cell.text4 = (TextView) line.findViewById(R.id.txt_4);
        cell.text5 = (TextView) line.findViewById(R.id.txt_5);
        cell.text6 = (TextView) line.findViewById(R.id.txt_6);
        cell.divider1 = line.findViewById(R.id.view_1);
        cell.divider2 = line.findViewById(R.id.view_2);
        cell.divider3 = line.findViewById(R.id.view_3);
        cell.divider4 = line.findViewById(R.id.view_4);
        cell.divider5 = line.findViewById(R.id.view_5);
        cell.divider6 = line.findViewById(R.id.view_6);
        return cell;
    }


    /**
     * Requests page pageNo of the current year with the same parameters as loadData and appends
     * the result to dataList. Unlike loadData, it does not clear feeDetails and parses the body
     * without checking errorCode.
     */
    public void loadMoreData() {
        // Captured so a page that arrives after the year has changed can be recognised and
        // dropped.
        final int requestYear = year;
        startMonth = year + "" + "01";
        endMonth = year + "" + "12";
        loading = true;
        listCount = dataList.size();
        String url = baseUrl;
        Logger2.verbose(logTag, "url:" + url + endMonth + "|" + startMonth);

        Map<String, String> params = new HashMap<String, String>();
        params.put("page", pageNo + "");
        params.put("count", "20");
        if (personId != null)
            params.put("rydjid", personId);
        if (startMonth != null && endMonth != null) {
            params.put("qsny", startMonth);
            params.put("zzny", endMonth);
        }
        Logger2.verbose(logTag, params + "url_base:" + baseUrl);
        if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(context, true, baseUrl, params, new HttpRequestManager.HttpCallback() {
                @Override
                public void onFailure(Call call, Exception e,int error) {
                    Logger2.verbose(logTag, "onErrorStartLoginActivity");
                    listCount = dataList.size();
                    loading = false;
                    if (responseCount == -1 && listView != null) {
                    }
                    responseCount++;
                }

                @Override
                public void onComplete() {
                    loading = false;
                }

                @Override
                public void onResponse2(String response) {
                    // If the year arrow was pressed while this page was in flight, dataList now
                    // belongs to another year, so the page is ignored before pageNo or the rows
                    // change.
                    if (requestYear != year) {
                        return;
                    }
                    if (responseCount == -1 && listView != null) {
                    }
                    responseCount++;
                    loading = false;
                    pageNo++;
                    Logger2.verbose(logTag, baseUrl + "\r\n|response:" + response);
                    Logger2.verbose("Debug_MyResisentFragmen6105:up_down:", loadDirection + "|list:");
                    if (loadDirection == -1) {
                        dataList.clear();
                    }
                    try {

                        Gson gson1 = new Gson();
                        // Same type dispatch as parseResponse, repeated inline so the new rows are
                        // appended to the rows already shown.
                        if ("1062".equals(recordType) || "1061".equals(recordType) || "1071".equals(recordType)|| "1082".equals(recordType)) {
                            Logger2.verbose(logTag, "urlType:" + recordType);
                            JSONObject jObject = new JSONObject(response);
                            String listResponse = jObject.getString("data");
                            parseListBase(listResponse);
                        } else if("1073".equals(recordType)||"1063".equals(recordType) || "1054".equals(recordType) || "1014".equals(recordType)||
                                        "1024".equals(recordType) || "1044".equals(recordType) || "1034".equals(recordType)|| "1083".equals(recordType)){
                            Logger2.verbose(logTag, "urlType:" + recordType);
                            parseDsItems(response, gson1);
                        }else if ("1081".equals(recordType)) {
                            ArrayList<DataObject> list = DataObject.parseJSON(response).getDataStore("ds");
                            if (list != null) {
                                for (DataObject data : list) {
                                    MypastureBase bean = new MypastureBase();
                                    bean.setXh(data.getInt("xh") + "");
                                    bean.setDyxsny(data.getString("dyxsny"));
                                    bean.setGrjn(data.getDouble("grjn") + "");
                                    bean.setJfdcmc(data.getString("jfdcmc"));
                                    bean.setJfrq(data.getString("jfrq"));
                                    bean.setType(recordType);
                                    dataList.add(bean);
                                }
                            }

                        } else {
                            Logger2.verbose(logTag, "urlType::" + recordType + response);
                            MypastureBean bracero = gson1.fromJson(response, MypastureBean.class);
                            if (bracero != null) {
                                MypastureData data = bracero.getData();
                                if (data != null) {
                                    List<MypastureBase> list = data.getData();
                                    Logger2.verbose(logTag, "data1:" + list);
                                    if (list != null && list.size() > 0) {
                                        MypastureBase tempRec = new MypastureBase();
                                        addRecords(list,tempRec);
                                    }
                                    Logger2.verbose(logTag, "datax:" + dataList);
                                } else {
                                    Logger2.verbose(logTag, "null1:");
                                }
                            } else {
                                Logger2.verbose(logTag, "null3:");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.verbose(logTag, "null2:");
                    }

                    // The new size moves the paging threshold, so the next load starts only when
                    // the user reaches the new last row.
                    listCount = dataList.size();
                    if (adapter != null) {
                        Logger2.verbose("Debug_MyResisentFragmen6105---->", "adapter:" + adapter);
                        adapter.notifyDataSetChanged();
                    }

                    if (dataList.size() == 0) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onCancel() {
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            });
        }
    }
}
