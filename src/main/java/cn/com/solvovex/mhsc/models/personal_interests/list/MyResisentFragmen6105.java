/*
 * Shows a year of records from a server as a paged list under a six-column header, with arrows to
 * step the year back or forward. The creator passes a request URL, a header layout id, column
 * titles and a type code through newInstance; onCreate reads them, and onCreateView builds the
 * header, attaches the adapter and starts loadData. loadData fetches page 1 and replaces the list.
 * loadMoreData runs when the list is scrolled to its end, fetches the next page and appends it,
 * and a generation counter drops pages that arrive after a reload. The type code picks which of
 * three response shapes is parsed, whether the bottom bar shows, and which id links a tapped row
 * to its detail rows.
 */
package cn.com.solvovex.mhsc.models.personal_interests.list;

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
import cn.com.solvovex.mhsc.models.personal_interests.adapter.PastureAdapter;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FeeDetailBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.ListBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureData;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.LogUtils;
import cn.com.solvovex.mhsc.utils.text.StringUtils2;
import cn.com.solvovex.mhsc.view.fragment.BankBaseFragment;

import com.solvovex.framework.util.DateUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Acts as its own scroll, touch and click listener: onTouch records the drag direction that
 * onScrollStateChanged needs to decide on paging, and onClick handles the two year arrows.
 */
public class MyResisentFragmen6105 extends BankBaseFragment implements AbsListView.OnScrollListener, View.OnTouchListener, View.OnClickListener {
    private int headerLayoutId;
    private ArrayList<String> columnTitles;
    /**
     * Y of the last ACTION_DOWN on the list; touchDeltaY is the current move minus it, so a
     * negative value means the finger moved up, as when dragging toward the end of the list.
     */
    int touchDownY;
    int touchDeltaY;
    @BindView(R.id.llayout_contioner)
    LinearLayout contionerLlayout;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    private Context context;
    /**
     * Index just past the last visible row, set by onScroll; paging starts when it equals
     * totalCount.
     */
    private int lastVisibleIndex;


    /**
     * Holds the six title cells of the header row and the six divider views next to them, as found
     * by bindColumnViews.
     */
    class ColumnViews {
        TextView column1;
        TextView column2;
        TextView column3;
        TextView column4;
        TextView column5;
        TextView column6;
        View divider1;
        View divider2;
        View divider3;
        View divider4;
        View divider5;
        View divider6;
    }

    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.main_weibo_list)
    ListView listView;
    /**
     * Row count taken at each load start and response; compared with lastVisibleIndex to detect
     * the end of the list.
     */
    private int totalCount;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataTxt;
    /**
     * The rows the list shows; created in onCreateView and handed to the adapter, and each change
     * to it here is followed by notifyDataSetChanged.
     */
    private List<MypastureBase> items;
    /**
     * 起始年月
     */
    public String startMonth;
    /**
     * 终止年月
     */
    public String endMonth;
    @BindView(R.id.txt_year)
    TextView txtYear;

    /**
     * 人员登记id
     */
    public String personId;
    RelativeLayout pullHeader;
    PastureAdapter adapter;
    /**
     * True while a request is in flight, so onScrollStateChanged does not start a second page
     * load; cleared by onResponse2, onFailure and onComplete.
     */
    private boolean loading = false;
    /**
     * Detail rows collected from ds_mx of list-style responses; openFeeDetail searches it for
     * those belonging to a tapped row.
     */
    private List<FeeDetailBean> detailList = new ArrayList<>();
    private String logTag = "Debug_" + MyResisentFragmen6105.class.getSimpleName();

    private String url = "";
    /**
     * loadData resets it to 1 and each response advances it, so it holds the page the next
     * loadMoreData asks for; a failed request leaves it unchanged and that page is asked for
     * again.
     */
    int pageIndex = 1;//页码，从1开始
    private int loadCounter = -1;//加载次数:初始：-1
    private int loadDirection = 1;//加载方向：向下加载：1；向上加载：-1
    private String feeType = "";
    /**
     * Year whose January to December range initDateRange builds; each arrow changes it by one.
     */
    private int year = DateUtil.getCurrentYear();
    /**
     * Raised by every loadData; loadMoreData captures it and ignores a response whose generation
     * no longer matches.
     */
    private int loadGeneration = 0;

    /**
     * Receives row taps from the adapter: a message with what 110 carries the tapped MypastureBase
     * in obj and opens its detail screen.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 110) {
                openFeeDetail(msg);
            }
        }
    };
    String selectedKey = "";
    RelativeLayout headerLayout = null;

    /**
     * Order matters: the header must be placed in contionerLlayout before bindColumnViews searches
     * that container for the txt_ and view_ ids.
     */
    private void setupHeader(RelativeLayout inflate) {
        addHeaderView(inflate);
        ColumnViews viewHolder = bindColumnViews(contionerLlayout);
        styleColumns(viewHolder, feeType);
    }


    /**
     * Only types 1032, 1042 and 1052 make the bottom bar visible; any other type leaves it as
     * onCreateView set it, and a null type is treated as empty and matches no case.
     */
    private void showBottomLayout() {
        String layoutTpe = "";
        if (!StringUtils2.isEmptyOrNull(feeType)) {
            layoutTpe = feeType;
        }
        switch (layoutTpe) {
            case "1032":
            case "1042":
            case "1052":
                layout_bottom.setVisibility(View.VISIBLE);
                break;
        }
    }


    /**
     * 按所选年份设置起止年月：起始 yyyy01，终止 yyyy12
     */
    private void initDateRange() {
        String type = "";
        if (!StringUtils2.isEmptyOrNull(feeType)) {
            type = feeType;
        }
        // For any other type startMonth and endMonth keep their previous values, which are public
        // and may be set from outside, and are sent as they are. For type 1042 and year Y the
        // range becomes Y01 to Y12.
        switch (type) {
            case "1032":
            case "1042":
            case "1052":
                this.startMonth = year + "01";
                this.endMonth = year + "12";
                break;
        }
    }

    private void inflateHeader() {
        // Inflated without a parent, so the view carries no layout params of its own;
        // addHeaderView gives it the container's params instead.
        headerLayout = (RelativeLayout) LayoutInflater.from(context).inflate(headerLayoutId, null, false);
        LogUtils.logVerbose(logTag, "layout:" + headerLayout);
        setupHeader(headerLayout);
    }

    /**
     * Paints all six cells white on the primary colour and the six dividers white, then writes the
     * titles in order. A null type returns before any styling; titles past the sixth are ignored,
     * and with fewer than six the remaining cells keep their layout text.
     */
    private void styleColumns(final ColumnViews viewHolder, final String selectedValue) {
        LogUtils.logVerbose("debug_adapter", "initView" + selectedValue);
        if (selectedValue == null)
            return;

        viewHolder.column1.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.column1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.column2.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.column2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.column3.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.column3.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.column4.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.column4.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.column5.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.column5.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.column6.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.column6.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

        viewHolder.divider1.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider2.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider3.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider4.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider5.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider6.setBackgroundColor(context.getResources().getColor(R.color.white));

        if (this.columnTitles != null) {
            for (int i = 0; i < this.columnTitles.size(); i++) {

                switch (i) {
                    case 0:
                        viewHolder.column1.setText(columnTitles.get(i));
                        break;
                    case 1:
                        viewHolder.column2.setText(columnTitles.get(i));
                        break;
                    case 2:
                        viewHolder.column3.setText(columnTitles.get(i));
                        break;
                    case 3:
                        viewHolder.column4.setText(columnTitles.get(i));
                        break;
                    case 4:
                        viewHolder.column5.setText(columnTitles.get(i));
                        break;
                    case 5:
                        viewHolder.column6.setText(columnTitles.get(i));
                        break;
                }
            }
        }
    }

    /**
     * @param param1       请求地址
     * @param param2       表头布局id
     * @param columnTitles 表头列名
     * @param type         类型
     * @return A new instance of fragment MyResisentFragmen6105.
     */
    public static MyResisentFragmen6105 newInstance(String param1, String param2, ArrayList<String> columnTitles, String type) {
        // The header layout id travels as a string in param2 and is parsed back to an int by
        // readArguments.
        MyResisentFragmen6105 fragment = new MyResisentFragmen6105();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putStringArrayList("names", columnTitles);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Finds the detail rows for a tapped row by comparing one id: jflsid for types 1061, 1071 and
     * 1081, zhid for 1062. Other types use an empty key on both sides, so for them every collected
     * detail row matches.
     */
    private void openFeeDetail(Message msg) {
        ArrayList<FeeDetailBean> detailArr = new ArrayList<>();
        String detailId;
        FeeDetailBean aData;
        MypastureBase feeDetailBean = (MypastureBase) msg.obj;
        String type = feeType == null ? "" : feeType;
        switch (type) {
            case "1061":
            case "1071":
            case "1081":
                detailId = feeDetailBean.getJflsid();
                break;
            case "1062":
                detailId = feeDetailBean.getZhid();
                break;
            default:
                detailId = "";
                break;
        }

        // Only a row whose id getter returns null stops here; the empty key of other types goes on
        // to the search.
        if (detailId == null) {
            Toast.makeText(context, "没有对应的详情，ID为" + detailId, Toast.LENGTH_SHORT).show();
            return;
        }
        // Each detail row's key is computed with the same type rule as the tapped row, and rows
        // whose key equals it are collected in list order.
        for (FeeDetailBean feeDetailBean1 : detailList) {
            aData = feeDetailBean1;
            String detailId2 = "";
            String type2 = feeType == null ? "" : feeType;
            switch (type2) {
                case "1061":
                case "1071":
                case "1081":
                    detailId2 = aData.getJflsid();
                    break;
                case "1062":
                    detailId2 = aData.getZhid();
                    break;
                default:
                    detailId2 = "";
                    break;
            }
            String detailKey = detailId2;
            if (detailKey != null && detailKey.equals(detailId))
                detailArr.add(aData);
        }


        // With matches, the detail rows go to FeeDetailActivity as a parcelable list together with
        // an amount: zje of the tapped row, or jfe for type 1081.
        if (detailArr.size() == 0) {
            ToastUtils2.forActivity(mActivity).showShort("没有对应的详情");
        } else {
            Intent intent = new Intent(context, FeeDetailActivity.class);
            intent.putParcelableArrayListExtra("detailList", detailArr);
            String money = "";
            MypastureBase feeBean = (MypastureBase) msg.obj;
            money = feeBean.getZje();

            String type3 = "";
            if (!StringUtils2.isEmptyOrNull(feeType)) {
                type3 = feeType;
            }
            if (type3.equals("1081")) {
                money = feeBean.getJfe();
            }
            intent.putExtra("money", money);
            context.startActivity(intent);
        }
    }

    /**
     * Replaces whatever the container held with the inflated header, using the container's own
     * layout params for it; a failure in removeAllViews is logged and the add still runs.
     */
    private void addHeaderView(RelativeLayout inflate) {
        try {
            contionerLlayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logVerbose(logTag, "addHeaderView:" + "Exception:" + e);
        }
        ViewGroup.LayoutParams lp = contionerLlayout.getLayoutParams();
        ViewGroup.LayoutParams viewParams = inflate.getLayoutParams();
        contionerLlayout.addView(inflate, lp);

    }

    /**
     * Parses a full response into items by type. Types 1061, 1062, 1071 and 1082 carry a JSON
     * string field data holding ds_hz and ds_mx; types 1014, 1024, 1034, 1044, 1054, 1063 and 1073
     * carry a top-level ds array; any other type has its rows at data.data. A parse error is
     * logged and keeps the rows added before it.
     */
    private void parseResponse(String response1) {
        String response = response1;

        try {
            LogUtils.logVerbose(logTag, "urlType:" + feeType);

            Gson gson = new Gson();
            if ("1062".equals(feeType) || "1061".equals(feeType) || "1071".equals(feeType) || "1082".equals(feeType)) {

                String dataItems = new JSONObject(response).getString("data");
                LogUtils.logVerbose(logTag, "urlType:" + feeType);

                parseListResponse(dataItems);

            } else if ("1063".equals(feeType) || "1073".equals(feeType) || "1054".equals(feeType)
                    || "1014".equals(feeType) || "1024".equals(feeType) || "1044".equals(feeType) || "1034".equals(feeType)) {
                LogUtils.logVerbose(logTag, "urlType:" + feeType);
                parseDsItems(response, gson);
            } else {

                LogUtils.logVerbose(logTag, "urlType::" + feeType + response);
                MypastureBean dataList1 = gson.fromJson(response, MypastureBean.class);

                if (dataList1 != null) {
                    MypastureData responbody = dataList1.getData();
                    if (responbody != null) {
                        List<MypastureBase> data1 = responbody.getData();
                        LogUtils.logVerbose(logTag, "data1:" + data1);
                        if (data1 != null && data1.size() > 0) {
                            MypastureBase base = new MypastureBase();
                            addItems(data1, base);


                        }

                        LogUtils.logVerbose(logTag, "datax:" + items);
                    } else {
                        LogUtils.logVerbose(logTag, "null1:");
                    }
                } else {
                    LogUtils.logVerbose(logTag, "null3:");

                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            LogUtils.logVerbose(logTag, "null2:");
        }


        // Runs even after a parse error, so the adapter and the no-data view follow items on every
        // path.
        totalCount = items.size();
        if (adapter != null) {
            LogUtils.logVerbose("Debug_MyResisentFragmen6105---->", "adapter:" + adapter);
            adapter.notifyDataSetChanged();
        }
        if (items.size() == 0) {
            nodataTxt.setVisibility(View.VISIBLE);
        } else {
            nodataTxt.setVisibility(View.GONE);
        }

    }

    /**
     * Tags each received row with the current type and appends it in order; only the entries of
     * data1 are added to items.
     */
    private void addItems(List<MypastureBase> data1, MypastureBase base) {
        base.setType(feeType);
        LogUtils.logVerbose(logTag, "data1:" + data1);
        for (int i = 0; i < data1.size(); i++) {
            MypastureBase base1 = data1.get(i);
            base1.setType(feeType);
            items.add(base1);
        }
    }

    /**
     * ds_hz gives the rows to show and ds_mx their detail rows. A null ds_hz makes list.size()
     * throw, and the caller's try block catches it.
     */
    private void parseListResponse(String dataItems) {
        Gson gson2 = new Gson();
        List<MypastureBase> list = new ArrayList<>();
        ListBase listBase = gson2.fromJson(dataItems, ListBase.class);
        list = listBase.getDs_hz();
        // The detail rows of each parsed page are added to those of the pages before, so
        // openFeeDetail finds the details of every row shown.
        if (listBase.getDs_mx() != null) {
            detailList.addAll(listBase.getDs_mx());
        }
        for (int i = 0; i < list.size(); i++) {
            MypastureBase feeListBase = list.get(i);
            feeListBase.setType(feeType);
            items.add(feeListBase);
        }

        LogUtils.logVerbose(logTag, "list:" + items);


    }


    /**
     * Copies the ten listed fields of each ds entry into a new MypastureBase tagged with the
     * current type, so this shape is shown through the same row class as the others. A null result
     * or a null ds list adds nothing.
     */
    private void parseDsItems(String response, Gson gson) {
        MypastureBean responseBean = gson.fromJson(response, MypastureBean.class);
        //解析结果为空时不添加数据

        if (responseBean != null) {
            List<MypastureBean.Ds> items1 = responseBean.getDs();
            if (items1 != null) {
                for (int i = 0; i < items1.size(); i++) {
                    MypastureBean.Ds dsBean = items1.get(i);
                    String ffny = dsBean.getFfny();
                    String syjt = dsBean.getSyjt();
                    String syylf = dsBean.getSyylf();
                    String jssj = dsBean.getJssj();
                    String tclb = dsBean.getTclb();

                    String zfje = dsBean.getZfje();
                    String bxje = dsBean.getBxje();
                    String fyze = dsBean.getFyze();
                    String yymc = dsBean.getYymc();
                    String ffje = dsBean.getFfje();

                    MypastureBase base = new MypastureBase();
                    base.setType(feeType);
                    base.setFfny(ffny);
                    base.setSyjt(syjt);
                    base.setSyylf(syylf);
                    base.setJssj(jssj);
                    base.setTclb(tclb);
                    base.setZfje(zfje);
                    base.setBxje(bxje);
                    base.setFyze(fyze);
                    base.setYymc(yymc);
                    base.setFfje(ffje);
                    items.add(base);
                }
            }
        }
    }


    /**
     * 获取传递进来的动态参数
     */
    private void readArguments() {
        // Without an arguments bundle url and feeType stay empty. url is read first; if param2 is
        // not a number, parsing throws before the titles and type are read, so columnTitles stays
        // null and feeType stays empty.
        if (getArguments() != null) {
            url = getArguments().getString("param1");
            try {
                String headerId = getArguments().getString("param2");
                headerLayoutId = Integer.parseInt(headerId);
                this.columnTitles = new ArrayList<>();
                ArrayList<String> tmp = getArguments().getStringArrayList("names");
                if (tmp != null) {
                    this.columnTitles.clear();
                    this.columnTitles.addAll(tmp);
                }
                feeType = getArguments().getString("type");

            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.logVerbose(logTag, "Exception:" + e);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Each arrow moves the year by one, empties the shown list at once and reloads page 1 for
        // the new year; adapter is non-null here because onCreateView creates it together with
        // items.
        switch (v.getId()) {
            case R.id.img_left:

                year--;

                txtYear.setText(year + "年");
                if (items != null) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
            case R.id.img_right:

                year++;

                txtYear.setText(year + "年");
                if (items != null) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read here, before onCreateView, because that method needs headerLayoutId,
        // columnTitles and feeType.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_resisent, container, false);
        ButterKnife.bind(this, view);

        // startMonth and endMonth are public and may be set before the view is built; dots are
        // stripped, turning a form like Y.01 into Y01.
        if (this.startMonth != null) {
            this.startMonth = this.startMonth.replace(".", "");
        }
        if (this.endMonth != null) {
            this.endMonth = this.endMonth.replace(".", "");
        }

        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);


        // mActivity comes from the base fragment; context must be set before the inflation and the
        // adapter below use it.
        context = mActivity;
        pullHeader = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.head_pull_center, null, false);

        // A fresh list is made each time the view is created, so totalCount starts at 0.
        items = new LinkedList<>();
        totalCount = items.size();

        // The adapter receives the list object held in items; later changes go to items and are
        // followed by notifyDataSetChanged.
        adapter = new PastureAdapter(context, items);

        adapter.setMessageHandler(messageHandler);
        adapter.setDefaultLayoutId(headerLayoutId);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(this);

        // 类型含“108”时隐藏底部栏
        if (!StringUtils2.isEmptyOrNull(feeType) && feeType.contains("108")) {
            // Hides the bar for types containing 108; showBottomLayout runs after this and shows
            // it only for 1032, 1042 and 1052, none of which contain 108.
            layout_bottom.setVisibility(View.GONE);
        }
        inflateHeader();
        showBottomLayout();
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
        // With the first visible row at 15 and 5 rows visible this gives 20, which equals
        // totalCount when one page of 20 rows is loaded and marks the end of the list.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        // Here we just print the first & visible item count to Logcat
        LogUtils.logVerbose(logTag, "firstVisibleItem:" + firstVisibleItem + "|" + visibleItemCount + "|" + totalItemCount);


    }


    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {


        LogUtils.logVerbose(logTag, "detalY:" + touchDeltaY);
        // Loads the next page only when the last row is on screen, scrolling has stopped, no
        // request is running and the last drag moved the finger up; a drag downward at the end of
        // the list does not page.
        if ((lastVisibleIndex == totalCount) && (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) && !loading && touchDeltaY < 0) {
            //加载数据
            loadMoreData();

        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.main_weibo_list) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = (int) event.getY();

                    break;
                case MotionEvent.ACTION_MOVE:

                    touchDeltaY = (int) (event.getY() - touchDownY);


                    break;
            }

        }
        // Returns false on every path, so the list still receives the touch and scrolls as usual.
        return false;
    }

    /**
     * Starts a fresh load of page 1 for the current year. Raising loadGeneration first makes any
     * loadMoreData response still in flight discard itself.
     */
    public void loadData() {
        initDateRange();
        pageIndex = 1;
        loadGeneration++;

        LogUtils.logVerbose(logTag, "getData:" + this.startMonth + "|" + this.endMonth);
        loading = true;
        totalCount = items.size();
        String url = this.url;


        LogUtils.logVerbose(logTag, "url:" + url + this.endMonth + "|" + this.startMonth + "|rydjid:" + this.personId);
        Map<String, String> params = new HashMap<>();

        // Pages are 20 rows; rydjid and the month range are sent only when set.
        params.put("page", "" + pageIndex);
        params.put("count", "20");

        if (this.personId != null) {
            params.put("rydjid", this.personId);
        }
        if (this.startMonth != null && this.endMonth != null) {
            params.put("qsny", this.startMonth);
            params.put("zzny", this.endMonth);
        }

        LogUtils.logVerbose(logTag, params + "url_base:" + url);
        if (null != mActivity) {

            // Rows are cleared only once a response arrives, so the previous list stays on screen
            // until then, and after a failure it stays.
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(context, false, url, params, new HttpRequestManager.HttpCallback() {

                @Override
                public void onResponse2(String response) {
                    LogUtils.logVerbose(logTag, "response:" + response);
                    if (loadCounter == -1 && listView != null) {

                        RelativeLayout header = pullHeader;
                    }
                    // The counter and page advance on every response, including ones with an error
                    // code, so the next loadMoreData asks for page 2.
                    loadCounter++;
                    loading = false;
                    pageIndex++;
                    LogUtils.logVerbose(logTag, MyResisentFragmen6105.this.url + "\r\n|response:" + response);
                    if (items != null) {
                        // The list is emptied on every response. Only errorCode "0" refills it
                        // through parseResponse; the adapter and the no-data view follow it below
                        // on every path.
                        items.clear();
                        detailList.clear();
                    }
                    try {
                        // The response is first read as a generic Response only to check
                        // errorCode; a missing or empty code and any code other than 0 leave the
                        // list empty.
                        Response res = new Gson().fromJson(response, Response.class);
                        DebugLog.logDebug("Debug_dealResponse", "response:" + res);
                        if (res != null) {
                            // 无错误码时不处理
                            if (res.getErrorCode() == null || res.getErrorCode().equals("")) {

                            } else if (res.getErrorCode().equals("0")) {
                                parseResponse(response);

                                LogUtils.logVerbose(logTag, "errorcode:0");


                            } else {
                                LogUtils.logVerbose(logTag, "errorcode:other");
                            }
                        } else {
                            DebugLog.logDebug("Debug_dealResponse", "res:" + res);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    totalCount = items.size();
                    // Repeats the sync done at the end of parseResponse, because the list was
                    // cleared even when parsing was skipped.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    nodataTxt.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);

                }


                @Override
                public void onCancel() {
                    // Keeps the rows already shown and only brings the no-data view and the
                    // adapter in line with them.
                    if (items.size() == 0) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    loading = false;

                }

                @Override
                public void onFailure(Call call, Exception e, int progess) {

                    if (items.size() == 0) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }
                    LogUtils.logVerbose(logTag, "onErrorStartLoginActivity");

                    // pageIndex is not advanced on failure, so the next page request repeats the
                    // same page.
                    totalCount = items.size();
                    loading = false;


                    if (loadCounter == -1 && listView != null) {

                        RelativeLayout header = pullHeader;
                    }
                    loadCounter++;
                }


            });
        } else {
            LogUtils.logVerbose(logTag, "mActivity:null" + url);
        }
    }

    /**
     * Looks up the cells txt_1 to txt_6 and dividers view_1 to view_6 inside v; an id that is not
     * found leaves that field null, and styleColumns would then throw on it.
     */
    public ColumnViews bindColumnViews(View v) {
        ColumnViews viewHolder = new ColumnViews();
        viewHolder.column1 = (TextView) v.findViewById(R.id.txt_1);
        viewHolder.column2 = (TextView) v.findViewById(R.id.txt_2);
        viewHolder.column3 = (TextView) v.findViewById(R.id.txt_3);
        viewHolder.column4 = (TextView) v.findViewById(R.id.txt_4);
        viewHolder.column5 = (TextView) v.findViewById(R.id.txt_5);
        viewHolder.column6 = (TextView) v.findViewById(R.id.txt_6);

        viewHolder.divider1 = v.findViewById(R.id.view_1);
        viewHolder.divider2 = v.findViewById(R.id.view_2);
        viewHolder.divider3 = v.findViewById(R.id.view_3);
        viewHolder.divider4 = v.findViewById(R.id.view_4);
        viewHolder.divider5 = v.findViewById(R.id.view_5);
        viewHolder.divider6 = v.findViewById(R.id.view_6);


        return viewHolder;
    }

    /**
     * Fetches the page named by pageIndex and appends it to items. detailList is not cleared here,
     * so the detail rows of all loaded pages stay available to openFeeDetail.
     */
    public void loadMoreData() {
        initDateRange();
        // Generation at request time. If loadData runs before the reply, say generation 3 here and
        // 4 after an arrow tap, the reply is dropped instead of adding rows of the previous year.
        final int generation = loadGeneration;

        loading = true;
        totalCount = items.size();
        String url = this.url;


        LogUtils.logVerbose(logTag, "url:" + url + this.endMonth + "|" + this.startMonth);
        Map<String, String> params = new HashMap<>();


        params.put("page", "" + pageIndex);
        params.put("count", "20");

        if (this.personId != null) {
            params.put("rydjid", this.personId);
        }
        if (this.startMonth != null && this.endMonth != null) {
            params.put("qsny", this.startMonth);
            params.put("zzny", this.endMonth);
        }

        LogUtils.logVerbose(logTag, params + "url_base:" + url);
        if (null != mActivity) {

            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(this, true, url, params, new HttpRequestManager.HttpCallback() {

                @Override
                public void onResponse2(String response) {
                    if (generation != loadGeneration) {
                        return;
                    }
                    if (loadCounter == -1 && listView != null) {

                        RelativeLayout header = pullHeader;
                    }
                    loadCounter++;
                    // Advanced before parsing, so a reply that fails to parse still moves paging
                    // on to the next page.
                    loading = false;
                    pageIndex++;
                    LogUtils.logVerbose(logTag, MyResisentFragmen6105.this.url + "\r\n|response:" + response);
                    LogUtils.logVerbose("Debug_MyResisentFragmen6105:up_down:", MyResisentFragmen6105.this.loadDirection + "|list:");
                    // Rows are replaced rather than appended only when loadDirection is -1.
                    if (loadDirection == -1) {
                        items.clear();

                    }
                    try {
                        Gson gson = new Gson();
                        // The same three-way parse by type as in parseResponse, with the new rows
                        // added after the existing ones.
                        if ("1062".equals(feeType) || "1061".equals(feeType) || "1071".equals(feeType) || "1082".equals(feeType)) {
                            LogUtils.logVerbose(logTag, "urlType:" + feeType);
                            String dataItems = new JSONObject(response).getString("data");
                            parseListResponse(dataItems);
                        } else if ("1073".equals(feeType) || "1063".equals(feeType) || "1054".equals(feeType)
                                || "1014".equals(feeType) || "1024".equals(feeType) || "1044".equals(feeType) || "1034".equals(feeType)) {
                            LogUtils.logVerbose(logTag, "urlType:" + feeType);
                            parseDsItems(response, gson);
                        } else {

                            LogUtils.logVerbose(logTag, "urlType::" + feeType + response);
                            MypastureBean dataList1 = gson.fromJson(response, MypastureBean.class);


                            if (dataList1 != null) {
                                MypastureData responbody = dataList1.getData();
                                if (responbody != null) {
                                    List<MypastureBase> data1 = responbody.getData();
                                    LogUtils.logVerbose(logTag, "data1:" + data1);
                                    if (data1 != null && data1.size() > 0) {
                                        MypastureBase base = new MypastureBase();
                                        addItems(data1, base);


                                    }

                                    LogUtils.logVerbose(logTag, "datax:" + items);
                                } else {
                                    LogUtils.logVerbose(logTag, "null1:");
                                }
                            } else {
                                LogUtils.logVerbose(logTag, "null3:");

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.logVerbose(logTag, "null2:");
                    }
                    totalCount = items.size();
                    if (adapter != null) {
                        LogUtils.logVerbose("Debug_MyResisentFragmen6105---->", "adapter:" + adapter);
                        adapter.notifyDataSetChanged();
                    }
                    if (items.size() == 0) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }

                }


                @Override
                public void onCancel() {
                    // Keeps the rows already loaded and only brings the no-data view and the
                    // adapter in line with them.
                    if (items.size() == 0) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onComplete() {
                    loading = false;

                }

                @Override
                public void onFailure(Call call, Exception e, int progess) {

                    if (items.size() == 0) {
                        nodataTxt.setVisibility(View.VISIBLE);
                    } else {
                        nodataTxt.setVisibility(View.GONE);
                    }
                    LogUtils.logVerbose(logTag, "onErrorStartLoginActivity");

                    // As in loadData, pageIndex stays put on failure, so the next scroll to the
                    // end asks for the same page again.
                    totalCount = items.size();
                    loading = false;


                    if (loadCounter == -1 && listView != null) {
                        RelativeLayout header = pullHeader;
                    }
                    loadCounter++;
                }


            });
        }
    }


}
