/*
 * A fragment that shows one year of records as a paged table, filling a shared row list from HTTP
 * responses and opening a fee detail screen for a row. Its arguments give the request URL, the row
 * layout resource, the column titles and a type code. The type code picks the month range sent,
 * whether the bottom bar shows, which of three response formats is parsed and which id links a row
 * to its detail rows. loadData fetches page 1 and replaces the list. loadMore fetches the next
 * page and appends to it. A generation counter makes callbacks from an outdated loadData or
 * loadMore do nothing, and the year arrows clear the list and call loadData again.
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

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.personal_interests.activity.FeeDetailActivity;
import cn.com.solvovex.mhsc.models.personal_interests.adapter.MypastureAdapter;
import cn.com.solvovex.mhsc.models.personal_interests.bean.FeeDetailBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.ListBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBase;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureBean;
import cn.com.solvovex.mhsc.models.personal_interests.bean.MypastureData;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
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

public class MyResisentFragment3305 extends BankBaseFragment implements AbsListView.OnScrollListener, View.OnTouchListener, View.OnClickListener {
    /**
     * Row layout resource id, parsed from the "param2" argument; it is both the adapter's default
     * row layout and the layout inflated as the table header.
     */
    private int layoutRes;
    @BindView(R.id.llayout_contioner)
    LinearLayout contionerLlayout;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    private Context context;
    /**
     * Column header texts from the "names" argument; bindCells uses at most the first six and
     * ignores the rest. It stays null if parsing param2 fails, since the list is created after
     * that parse.
     */
    private ArrayList<String> titles;
    /**
     * Index one past the last visible row, from onScroll; with 8 rows visible from index 12 it is
     * 20, which matches a list of 20 rows.
     */
    private int lastVisibleEnd;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;

    @BindView(R.id.main_weibo_list)
    ListView listView;
    /**
     * Row count taken after each load or failure; onScrollStateChanged compares it with
     * lastVisibleEnd to detect that the user reached the end.
     */
    private int lastItemCount;

    @BindView(R.id.txt_nodata)
    RelativeLayout nodataTxt;
    /**
     * Row list shared by reference with the adapter, so it must only be cleared or appended to in
     * place and never replaced after onCreateView.
     */
    private List<MypastureBase> items;
    /**
     * Start month sent as qsny; dots are removed in onCreateView, and for the types in
     * updateMonthRange it is overwritten to the year followed by "01".
     */
    public String startMonth;

    /**
     * End month sent as zzny; neither month is sent unless both are non-null.
     */
    public String endMonth;
    @BindView(R.id.txt_year)
    TextView txtYear;
    /**
     * Sent as rydjid only when it is non-null.
     */
    public String personId;

    /**
     * Holds the six header cells and the six divider views that findCells finds in the header
     * container.
     */
    class CellViews {
        TextView col1Text;
        TextView col2Text;
        TextView col3Text;
        TextView col4Text;
        TextView col5Text;
        TextView col6Text;
        View divider1;
        View divider2;
        View divider3;
        View divider4;
        View divider5;
        View divider6;
    }


    /**
     * True from the start of a request until its response, failure or completion callback runs;
     * while true, scrolling does not start loadMore.
     */
    private boolean loading = false;
    /**
     * Generation number. loadData increments it and loadMore reuses the current value, and each
     * callback compares its captured value with it so late replies from earlier loads are dropped.
     */
    private int requestGen = 0;
    /**
     * Detail rows from the ds_mx part of list responses; openDetail searches them by id.
     */
    private List<FeeDetailBean> details = new ArrayList<>();
    private String logTag = "Debug_" + MyResisentFragment3305.class.getSimpleName();
    /**
     * Endpoint from the "param1" argument; both loads post to it.
     */
    private String url = "";
    /**
     * Next page to request. loadData sends page 1 and a successful reply moves it to 2. Each
     * successful loadMore sends the current value and then adds one. A failure leaves it
     * unchanged, so the same page is asked for again.
     */
    int page = 1;
    RelativeLayout headerView;

    /**
     * Counts responses and failures, starting from -1.
     */
    private int responseCount = -1;
    /**
     * When it is -1, a loadMore response clears the rows first, so the page replaces the list
     * instead of adding to it.
     */
    private int loadDirection = 1;
    /**
     * Type code from the "type" argument; it stays "" if the argument parse fails before it is
     * read.
     */
    private String type = "";

    /**
     * Year on screen, starting at the current year; the arrows move it by one and it feeds the
     * month range of the whole-year types.
     */
    private int year = DateUtil.getCurrentYear();

    // For these types the query covers the whole selected year.
    private void updateMonthRange() {
        // With an empty or null type the months are left as they were set from outside.
        if (!StringUtils2.isEmptyOrNull(type)) {
            switch (type) {
                case "1012":
                case "1014":
                case "1032":
                case "1034":
                case "1042":
                case "1044":
                case "1052":
                case "1054":
                case "1022":
                case "1024":
                case "1063":
                case "1073":
                case "1082":
                    // String concatenation gives six-digit month values, the year followed by 01
                    // and 12.
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
            }
        }
    }

    // Shows the bottom layout for the listed types; the set depends on the app package.
    private void updateBottomVisibility() {
        // Under this package name, types 1034 and 1082 are left out of the set; under any other
        // package they are included. The layout is only ever made visible here, never hidden.
        if ("cn.com.solvovex.mhsc".equals(BaseApplication.getInstance().getPackageName())) {
            if (!StringUtils2.isEmptyOrNull(type)) {
                switch (type) {
                    case "1012":
                    case "1014":
                    case "1032":
                    case "1042":
                    case "1044":
                    case "1052":
                    case "1054":
                    case "1022":
                    case "1024":
                    case "1063":
                    case "1073":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            if (!StringUtils2.isEmptyOrNull(type)) {
                switch (type) {
                    case "1012":
                    case "1014":
                    case "1032":
                    case "1034":
                    case "1042":
                    case "1044":
                    case "1052":
                    case "1054":
                    case "1022":
                    case "1024":
                    case "1063":
                    case "1073":
                    case "1082":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    RelativeLayout contentView = null;

    /**
     * The header row uses the same layout resource as the data rows. It is inflated without a
     * parent, so its size comes from the container's parameters in setContainerView.
     */
    private void inflateContent() {
        contentView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(layoutRes, null, false);
        Logger2.verbose(logTag, "layout:" + contentView);
        attachHeader(contentView);
    }

    /**
     * The container must hold the new content before findCells runs, because the cells are looked
     * up through the container and not through contentView.
     */
    private void attachHeader(RelativeLayout contentView) {
        setContainerView(contentView);
        CellViews subHolder = findCells(contionerLlayout);
        bindCells(subHolder, type);
    }

    public MyResisentFragment3305() {
        // Required empty public constructor
    }

    int touchDownY;
    int pullDistance;

    /**
     * Styles the header cells as white text on the primary colour with white dividers, then writes
     * the titles into them.
     */
    private void bindCells(CellViews viewHolder, String type) {
        Logger2.verbose("debug_adapter", "initView" + type);
        // A null type skips both the colouring and the titles, so the header keeps the look given
        // by its layout.
        if (type == null)
            return;
        viewHolder.col1Text.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.col1Text.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.col2Text.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.col2Text.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.col3Text.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.col3Text.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.col4Text.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.col4Text.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.col5Text.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.col5Text.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.col6Text.setTextColor(context.getResources().getColor(R.color.white));
        viewHolder.col6Text.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        viewHolder.divider1.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider2.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider3.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider4.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider5.setBackgroundColor(context.getResources().getColor(R.color.white));
        viewHolder.divider6.setBackgroundColor(context.getResources().getColor(R.color.white));

        // Title index 0 goes to the first cell and index 5 to the sixth; with fewer than six
        // titles the remaining cells keep their layout text.
        if (titles != null) {
            for (int i = 0; i < titles.size(); i++) {
                switch (i) {
                    case 0:
                        viewHolder.col1Text.setText(titles.get(i));
                        break;
                    case 1:
                        viewHolder.col2Text.setText(titles.get(i));
                        break;
                    case 2:
                        viewHolder.col3Text.setText(titles.get(i));
                        break;
                    case 3:
                        viewHolder.col4Text.setText(titles.get(i));
                        break;
                    case 4:
                        viewHolder.col5Text.setText(titles.get(i));
                        break;
                    case 5:
                        viewHolder.col6Text.setText(titles.get(i));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * param1 is the URL and param2 is the row layout resource id written as a decimal string,
     * because readArguments passes it to Integer.parseInt.
     */
    public static MyResisentFragment3305 newInstance(String param1,String param2,ArrayList<String> names ,String type) {
        MyResisentFragment3305 fragment = new MyResisentFragment3305();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putStringArrayList("names", names);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read here, before onCreateView, so layoutRes, titles and type are ready when
     * the views and adapter are built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    MypastureAdapter adapter;

    /**
     * Builds the views in an order that matters: views are bound first, context is set before
     * anything is inflated, the adapter and list exist before the header is built, and loadData
     * runs last because its callbacks use items, adapter and nodataTxt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_resisent, container, false);
        ButterKnife.bind(this, view);
        // Dotted month values lose their dots, so a year and month written with a dot become six
        // plain digits.
        if (startMonth != null)
            startMonth = startMonth.replace(".", "");
        if (endMonth != null)
            endMonth = endMonth.replace(".", "");
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        context = mActivity;
        headerView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.head_pull_center, null, false);
        items = new LinkedList<>();
        // The list was just created, so this is 0.
        lastItemCount = items.size();
        adapter = new MypastureAdapter(context, items);
        // The adapter gets the handler, so messages with what 110 and a row in obj reach
        // openDetail.
        adapter.setHandler(handler);
        adapter.setDefaultLayout(layoutRes);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(this);

        inflateContent();
        updateBottomVisibility();
        txtYear.setText(year + "年");
        loadData();

        return view;
    }

    /**
     * Created with the no-argument constructor, so it delivers on the looper of the thread that
     * builds the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any other message code is ignored.
            if (msg.what == 110)
                openDetail(msg);
        }
    };

    /**
     * The detail rows are the ones kept by parseListResponse since page 1 arrived. Only types 1061, 1062, 1071
     * and 1081 fill them, matching by jflsid or, for 1062, by zhid.
     */
    private void openDetail(Message msg) {

        // Collects every detail row whose id equals the selected row's id, and opens the detail
        // screen only when at least one matches.
        ArrayList<FeeDetailBean> list = new ArrayList<>();
        MypastureBase base = (MypastureBase) msg.obj;
        String id;
        // For any other type the id is the empty string. Because details is only filled for the
        // four listed types, that search finds nothing and the "no details" toast is shown.
        switch (type) {
            case "1061":
            case "1071":
            case "1081":
                id = base.getJflsid();
                break;
            case "1062":
                id = base.getZhid();
                break;
            default:
                id = "";
                break;
        }
        // A row of a listed type that has no id stops here with a toast that says the id is null.
        if (id == null) {
            Toast.makeText(context, "没有对应的详情，ID为null", Toast.LENGTH_SHORT).show();
            return;
        }
        for (FeeDetailBean detail : details) {
            String idx;
            switch (type) {
                case "1061":
                case "1071":
                case "1081":
                    idx = detail.getJflsid();
                    break;
                case "1062":
                    idx = detail.getZhid();
                    break;
                default:
                    idx = "";
                    break;
            }
            // Detail rows without the id are skipped, since equals is called on the row's id and
            // the detail's id may be null.
            if (idx != null) {
                if (id.equals(idx)) {
                    list.add(detail);
                }
            }
        }
        if (list.size() == 0) {
            ToastUtils2.forActivity(mActivity).showShort("没有对应的详情");
        } else {
            Intent intent = new Intent(context, FeeDetailActivity.class);
            intent.putParcelableArrayListExtra("detailList", list);
            String zje;
            // The amount passed to the detail screen is the row's zje, except type 1081, which
            // passes jfe.
            zje = base.getZje();
            if (type.equals("1081")) {
                zje = base.getJfe();
            }
            intent.putExtra("money", zje);
            context.startActivity(intent);
        }
    }

    /**
     * Replaces whatever the container held with the new content view, laid out with the
     * container's own layout parameters.
     */
    private void setContainerView(RelativeLayout contentView) {
        try {
            contionerLlayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose(logTag, "addHeaderView:Exception:" + e);
        }
        ViewGroup.LayoutParams globalParams = contionerLlayout.getLayoutParams();
        contentView.getLayoutParams();
        contionerLlayout.addView(contentView, globalParams);
    }

    /**
     * The scroll callback only records where the visible window ends; loading is decided when
     * scrolling stops.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        lastVisibleEnd = firstVisibleItem + visibleItemCount;
        Logger2.verbose(logTag, "firstVisibleItem:" + firstVisibleItem + "|" + visibleItemCount + "|" + totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // pullDistance is below zero when the finger moved up since it went down. For example, a
        // press at y 500 and a move to y 380 gives -120, which counts as a drag toward the end of
        // the list.
        Logger2.verbose(logTag, "detalY:" + pullDistance);
        // Load the next page when the list rests at its end after an upward drag.
        if (lastVisibleEnd == lastItemCount && scrollState == SCROLL_STATE_IDLE && !loading && pullDistance < 0) {
            loadMore();
        }
    }

    /**
     * Records the touch-down y and the drag distance for onScrollStateChanged. Returning false
     * leaves the touch to the ListView, so scrolling still works.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.main_weibo_list) {
            final int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    pullDistance = (int) (event.getY() - touchDownY);
                    break;
            }
        }
        return false;
    }

    /**
     * Each arrow moves the year by one, empties the visible list at once and reloads page 1.
     * Because loadData raises requestGen, replies still pending for the old year are ignored.
     */
    @Override
    public void onClick(View v) {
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

    /**
     * Starts a fresh page-1 request for the current month range and replaces all rows and detail
     * rows when it succeeds.
     */
    public void loadData() {

        updateMonthRange();

        page = 1;
        Logger2.verbose(logTag, "getData:" + startMonth + "|" + endMonth);
        loading = true;
        // This records the size before the reply; the callbacks record it again after the list
        // changes.
        lastItemCount = items.size();
        String url = this.url;
        Logger2.verbose(logTag, "url:" + url + endMonth + "|" + startMonth + "|rydjid:" + personId);
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // Pages hold 20 rows; the same count is sent by loadMore.
        params.put("count", "20");
        if (personId != null) {
            params.put("rydjid", personId);
        }
        if (startMonth != null && endMonth != null) {
            params.put("qsny", startMonth);

            params.put("zzny", endMonth);
        }

        Logger2.verbose(logTag, params + "url_base:" + url);
        // Without mActivity no request is made and loading stays true, so scrolling cannot start loadMore
        // until another loadData runs.
        if (mActivity != null) {

            // Raising the generation here makes every earlier loadData or loadMore callback return
            // at once, so an old reply cannot overwrite the new year's rows.
            final int gen = ++requestGen;
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(context, false, this.url, params,
                    new HttpRequestManager.HttpCallback() {
                        @Override
                        public void onFailure(Call call, Exception e, int errorCode) {
                            // Only loading and lastItemCount are reset on failure; the rows shown
                            // and the page number stay as they were.
                            if (gen != requestGen) return;
                            Logger2.verbose(logTag, "onErrorStartLoginActivity");

                            lastItemCount = items.size();
                            loading = false;
                            if (responseCount == -1 && (listView != null) && (headerView != null)) {
                            }
                            ++responseCount;
                        }

                        @Override
                        public void onComplete() {
                            if (gen != requestGen) return;
                            loading = false;
                        }

                        @Override
                        public void onCancel() {
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onResponse2(String response) {
                            if (gen != requestGen) return;
                            Logger2.verbose(logTag, "response:" + response);
                            if (responseCount == -1 && (listView != null) && (headerView != null)) {
                            }
                            ++responseCount;
                            loading = false;

                            // The page moves on even when the reply carries a non-zero error code
                            // or fails to parse.
                            ++page;

                            Logger2.verbose("Debug_MyResisentFragmen", url + "\r\n|response:" + response);
                            // Rows and detail rows are cleared before the error code is checked. A
                            // reply with an error code therefore leaves an empty list and shows
                            // the no-data view.
                            if (items != null) {
                                items.clear();
                                details.clear();
                            }

                            try {
                                // A body that is not valid JSON throws, the exception is caught
                                // below, and the cleared list stays empty.
                                Response res = new Gson().fromJson(response, Response.class);

                                DebugLog.logDebug("Debug_dealResponse", "response:" + res);
                                if (res != null) {
                                    // A null or empty error code falls through with nothing parsed.
                                    if (res.getErrorCode() == null ||
                                            res.getErrorCode().equals("")) {
                                        // no error code: the response is ignored
                                    } else if (!res.getErrorCode().equals("0")) {
                                        Logger2.verbose(logTag, "errorcode:other");
                                    } else {
                                        parseResponse(response);
                                        Logger2.verbose(logTag, "errorcode:0");
                                    }
                                } else {
                                    DebugLog.logDebug("Debug_dealResponse",
                                            "res:" + res);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            // These updates run for every reply of the current generation, whether
                            // or not parseResponse ran.
                            lastItemCount = items.size();
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                            if (items.size() == 0)
                                nodataTxt.setVisibility(View.VISIBLE);
                            else
                                nodataTxt.setVisibility(View.GONE);

                        }

                    });
        } else {
            Logger2.verbose(logTag, "mActivity:null" + url);
        }

    }

    /**
     * Requests the current page and, on success, adds its rows to the end of the list. Unlike
     * loadData, it does not reset the page, raise requestGen, clear detail rows or check the
     * reply's error code.
     */
    public void loadMore() {
        updateMonthRange();
        loading = true;
        lastItemCount = items.size();
        String url = this.url;
        Logger2.verbose(logTag, "url:" + url + endMonth + "|" + startMonth);
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("count", "20");
        if (personId != null) {
            params.put("rydjid", personId);
        }
        if (startMonth != null && endMonth != null) {
            params.put("qsny", startMonth);

            params.put("zzny", endMonth);
        }


        Logger2.verbose(logTag, params + "url_base:" + url);
        if (mActivity != null) {

            // The current generation is captured without being raised, so only a later loadData
            // can make this request's callbacks stale.
            final int gen = requestGen;
            // The fragment itself is passed as the tag here, where loadData passes the context.
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(MyResisentFragment3305.this, true, url, params,
                    new HttpRequestManager.HttpCallback() {
                        @Override
                        public void onFailure(Call call, Exception e, int errorCode) {
                            // A failure still updates the no-data view, so an empty list shows it
                            // even though no rows arrived.
                            if (gen != requestGen) return;
                            if (items.size() == 0)
                                nodataTxt.setVisibility(View.VISIBLE);
                            else
                                nodataTxt.setVisibility(View.GONE);
                            Logger2.verbose(logTag, "onErrorStartLoginActivity");
                            lastItemCount = items.size();
                            loading = false;
                            if (responseCount == -1 && (listView != null) && (headerView != null)) {
                            }
                            ++responseCount;
                        }

                        @Override
                        public void onComplete() {
                            if (gen != requestGen) return;
                            loading = false;
                        }

                        @Override
                        public void onCancel() {
                            if (items.size() == 0)
                                nodataTxt.setVisibility(View.VISIBLE);
                            else
                                nodataTxt.setVisibility(View.GONE);
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onResponse2(String response) {
                            if (gen != requestGen) return;
                            if (responseCount == -1 && (listView != null) && (headerView != null)) {
                            }
                            ++responseCount;
                            loading = false;
                            ++page;

                            Logger2.verbose("Debug_MyResisentFragmen", url + "\r\n|response:" + response);
                            Logger2.verbose("Debug_MyResisentFragmen:up_down:", loadDirection + "|list:");
                            // With a value of -1 the new page replaces the list rather than being
                            // added to it.
                            if (loadDirection == -1) {
                                items.clear();
                            }

                            try {
                                {
                                    Gson gson = new Gson();
                                    // This dispatch on type matches parseResponse's. An exception
                                    // part way through leaves any rows already added from this
                                    // reply in the list.
                                    if ("1062".equals(type) || "1061".equals(type) || "1071".equals(type) || "1081".equals(type)) {
                                        Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                                        JSONObject jsonObject = new JSONObject(response);
                                        String json = jsonObject.getString("data");
                                        parseListResponse(json);
                                    } else if ("1073".equals(type) || "1063".equals(type) || "1054".equals(type) || "1014".equals(type)
                                            || "1024".equals(type) || "1044".equals(type) || "1034".equals(type)) {
                                        Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                                        parseDetailResponse(response, gson);
                                    } else {
                                        Logger2.verbose("Debug_MyResisentFragmen", "urlType::" + type + response);
                                        MypastureBean list = gson.fromJson(response,
                                                MypastureBean.class);

                                        if (list != null) {
                                            MypastureData data = list.getData();
                                            if (data != null) {
                                                List<MypastureBase> data1 = data.getData();
                                                Logger2.verbose("Debug_MyResisentFragmen", "data1:" + data1);
                                                if (data1 != null && data1.size() > 0) {
                                                    MypastureBase base = new MypastureBase();
                                                    appendItems(data1, base);
                                                }
                                                Logger2.verbose("Debug_MyResisentFragmen", "datax:" + items);
                                            } else
                                                Logger2.verbose("Debug_MyResisentFragmen", "null1:");
                                        } else
                                            Logger2.verbose("Debug_MyResisentFragmen", "null3:");
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger2.verbose("Debug_MyResisentFragmen", "null2:");
                            }

                            lastItemCount = items.size();
                            if (adapter != null) {
                                Logger2.verbose("Debug_MyResisentFragmen---->", "adapter:" + adapter);
                                adapter.notifyDataSetChanged();
                            }
                            if (items.size() == 0)
                                nodataTxt.setVisibility(View.VISIBLE);
                            else
                                nodataTxt.setVisibility(View.GONE);
                        }

                    });
        }
    }


    /**
     * Sends the reply to one of three parsers by type, then refreshes the adapter and the no-data
     * view. All parse errors are caught and logged, so rows added before the error stay.
     */
    private void parseResponse(String response) {
        try {
            Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
            Gson gson = new Gson();
            // For these four types the rows sit inside the reply's "data" member, whose text is
            // handed to parseListResponse as its own JSON document.
            if ("1062".equals(type) || "1061".equals(type) || "1071".equals(type) || "1081".equals(type)) {
                JSONObject jsonObject = new JSONObject(response);
                String json = jsonObject.getString("data");
                Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                parseListResponse(json);
            }
            else if ("1063".equals(type) || "1073".equals(type) || "1054".equals(type) || "1014".equals(type)
                    || "1024".equals(type) || "1044".equals(type) || "1034".equals(type)) {
                Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                parseDetailResponse(response, gson);
            } else {
                Logger2.verbose("Debug_MyResisentFragmen", "urlType::" + type + response);
                MypastureBean list = gson.fromJson(response,
                        MypastureBean.class);

                if (list != null) {
                    MypastureData data = list.getData();
                    if (data != null) {
                        List<MypastureBase> data1 = data.getData();
                        Logger2.verbose("Debug_MyResisentFragmen", "data1:" + data1);
                        if (data1 != null && data1.size() > 0) {
                            MypastureBase base = new MypastureBase();
                            appendItems(data1, base);
                        }
                        Logger2.verbose("Debug_MyResisentFragmen", "datax:" + items);
                    } else
                        Logger2.verbose("Debug_MyResisentFragmen", "null1:");
                } else
                    Logger2.verbose("Debug_MyResisentFragmen", "null3:");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose("Debug_MyResisentFragmen", "null2:");
        }

        // The caller in loadData repeats these three updates after this method returns.
        lastItemCount = items.size();
        if (adapter != null) {
            Logger2.verbose("Debug_MyResisentFragmen---->", "adapter:" + adapter);
            adapter.notifyDataSetChanged();
        }
        if (items.size() == 0)
            nodataTxt.setVisibility(View.VISIBLE);
        else
            nodataTxt.setVisibility(View.GONE);
    }

    /**
     * Tags each incoming row with the fragment's type and adds it to the end of items in reply
     * order. The separate base object is only tagged and is not added.
     */
    private void appendItems(List<MypastureBase> data1, MypastureBase base) {
        base.setType(type);
        Logger2.verbose(logTag, "data1:" + data1);
        for (int i = 0; i < data1.size(); i++) {
            MypastureBase b = data1.get(i);
            b.setType(type);
            items.add(b);
        }
    }

    // Reads the summary rows into the list and keeps the detail rows for openDetail.
    private void parseListResponse(String json) {

        Gson gson = new Gson();
        List<MypastureBase> data1 = new ArrayList<>();
        ListBase list = gson.fromJson(json,
                ListBase.class);
        // ds_hz holds the summary rows. If the parsed object or ds_hz is null, the exception from
        // the loop below reaches the callers' catch blocks.
        data1 = list.getDs_hz();
        // details is appended to, and is cleared when page 1 arrives, so openDetail finds detail
        // rows from every loaded page.
        if (list.getDs_mx() != null)
            details.addAll(list.getDs_mx());
        for (int i = 0; i < data1.size(); i++) {
            // The received row objects themselves are tagged with the type and added, not copies.
            MypastureBase base = data1.get(i);
            base.setType(type);
            items.add(base);
        }
    }


    /**
     * Reads the top-level ds array and copies ten fields of each entry into a new row tagged with
     * the type. A null body or a missing ds adds nothing.
     */
    private void parseDetailResponse(String json, Gson gson) {
        MypastureBean list = gson.fromJson(json,
                MypastureBean.class);
        if (list != null) {
            List<MypastureBean.Ds> dataAll = list.getDs();
            if (dataAll != null) {
                for (int i = 0; i < dataAll.size(); i++) {
                    MypastureBean.Ds b = dataAll.get(i);
                    String moth = b.getFfny();
                    String syjt = b.getSyjt();
                    String syylf = b.getSyylf();
                    String jssj = b.getJssj();
                    String tclb = b.getTclb();
                    String zfje = b.getZfje();

                    String bxje = b.getBxje();
                    String fyze = b.getFyze();
                    String yymc = b.getYymc();
                    String ffje = b.getFfje();
                    MypastureBase item = new MypastureBase();
                    item.setType(type);
                    item.setFfny(moth);
                    item.setSyjt(syjt);
                    item.setSyylf(syylf);
                    item.setJssj(jssj);
                    item.setTclb(tclb);
                    item.setZfje(zfje);

                    item.setBxje(bxje);
                    item.setFyze(fyze);
                    item.setYymc(yymc);
                    item.setFfje(ffje);
                    items.add(item);
                }

            }
        }
    }

    /**
     * Reads the URL first, then parses the layout id. If the parse throws, titles and type are
     * skipped and keep their previous values: null and "".
     */
    private void readArguments() {
        if (getArguments() != null) {
            url = getArguments().getString("param1");
            try {
                layoutRes = Integer.parseInt(getArguments().getString("param2"));

                titles = new ArrayList<>();
                ArrayList<String> names = this.getArguments().getStringArrayList("names");
                if (null != names) {
                    titles.clear();
                    titles.addAll(names);
                }
                // type can be null here if the argument is absent, which makes bindCells return
                // early.
                type = getArguments().getString("type");
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.verbose(logTag, "Exception:" + e);
            }
        }
    }

    /**
     * Looks up the six header cells txt_1 to txt_6 and the six dividers view_1 to view_6 inside
     * the given view; a missing id leaves that field null.
     */
    public CellViews findCells(View mMainContent) {
        CellViews viewHolder = new CellViews();
        viewHolder.col1Text = (TextView) mMainContent.findViewById(R.id.txt_1);
        viewHolder.col2Text = (TextView) mMainContent.findViewById(R.id.txt_2);
        viewHolder.col3Text = (TextView) mMainContent.findViewById(R.id.txt_3);
        viewHolder.col4Text = (TextView) mMainContent.findViewById(R.id.txt_4);
        viewHolder.col5Text = (TextView) mMainContent.findViewById(R.id.txt_5);
        viewHolder.col6Text = (TextView) mMainContent.findViewById(R.id.txt_6);
        viewHolder.divider1 = mMainContent.findViewById(R.id.view_1);
        viewHolder.divider2 = mMainContent.findViewById(R.id.view_2);
        viewHolder.divider3 = mMainContent.findViewById(R.id.view_3);
        viewHolder.divider4 = mMainContent.findViewById(R.id.view_4);
        viewHolder.divider5 = mMainContent.findViewById(R.id.view_5);
        viewHolder.divider6 = mMainContent.findViewById(R.id.view_6);
        return viewHolder;
    }
}
