/*
 * Shows one paged, year-filtered list of records requested through HttpRequestManager, whose
 * column header layout, titles, request URL and parsing rules come from the fragment arguments and
 * a type code. onCreate reads the arguments, and onCreateView builds the header and adapter and
 * then calls loadData for page one. An upward drag that leaves the list idle at its last row calls
 * loadMore for the following pages, and the year arrows reload from page one. Each response is
 * routed by type to one of three parsers that append rows to dataList, which backs the adapter,
 * and for some types also fill detailList, from which a tapped row's fee details are picked and
 * sent to FeeDetailActivity.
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
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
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
 * 页面的流程：
 * 创建视图时，先生成列表头按照layoutId(布局文件),titleNames(名称)进行标题的初始化的
 * 然后按照type(不同的类型)，加载不同的列表数据并对数据进行显示的
 */
public class MyResisentFragmen extends BankBaseFragment implements AbsListView.OnScrollListener, View.OnTouchListener, View.OnClickListener {

    /**
     * Assigned from mActivity inside onCreateView, before the header is inflated and before any
     * request, so the methods that use it assume onCreateView has already run.
     */
    private Context mContext;
    //最后可见的条目位置
    private int lastVisibleItem;
    //数据加载完毕的条数
    private int loadedCount;
    /**
     * Set when loadData or loadMore starts a request and cleared by its response, failure or
     * completion callback; onScrollStateChanged will not start another page while it is true.
     */
    private boolean isLoading = false;
    /**
     * updateBottomVisibility only ever sets this bar visible, for certain type codes; for any
     * other type it keeps the visibility its layout gives it.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    //存储单项的item的list内容
    private List<MypastureBase> dataList;
    //费用明细的条目list
    private List<FeeDetailBean> detailList = new ArrayList<>();
    /**
     * Log tag built from the class name and used by most Logger2 calls here.
     */
    private String tag = "Debug_" + MyResisentFragmen.class.getSimpleName();
    //请求地址
    private String baseUrl = "";
    /**
     * Public so the host can set it before the view exists; onCreateView strips the dots, so
     * "2023.01" becomes "202301", and updateDateRange overwrites it for the type codes it lists.
     * It is sent as qsny, with endMonth as zzny, only when both are non-null.
     */
    public String startMonth;
    public String endMonth;
    /**
     * Sent as the rydjid parameter on every page when non-null; it is read at request time, so a
     * value set after onCreateView takes effect on the next loadData or loadMore.
     */
    public String rydjid;
    /**
     * Page number for the next request: loadData resets it to 1 and each accepted response adds
     * one, so after the first page arrives, loadMore asks for page 2.
     */
    int page = 1;
    /**
     * loadMore copies this value before posting and drops any response whose copy no longer
     * matches, so rows for an older year are never appended after a reload.
     */
    private int loadGeneration = 0;//每次重新加载第一页时递增
    private int requestCount = -1;
    RelativeLayout pullHeader;
    /**
     * Only the value -1 makes a load-more response clear dataList first; at its initial 1, each
     * new page is appended to the rows already shown.
     */
    private int upDown = 1;
    /**
     * Built over dataList; every change to dataList here is followed by notifyDataSetChanged so
     * the list view redraws from it.
     */
    MypastureAdapter adapter;
    @BindView(R.id.main_weibo_list)
    ListView listView;
    //左右按钮对应的layout
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Empty-state view, made visible whenever a response or load-more failure leaves dataList
     * empty and hidden otherwise.
     */
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataTxt;
    /**
     * Holds the inflated column header; addHeaderView empties it first, so at most one header is
     * present.
     */
    @BindView(R.id.llayout_contioner)
    LinearLayout contionerLlayout;
    //头部导航文字
    private ArrayList<String> titleNames;
    //设定的布局的id
    private int layoutId;
    /**
     * Shows the selected year followed by "年" and is updated on every arrow click before the
     * reload starts.
     */
    @BindView(R.id.txt_year)
    TextView txtYear;
    //类型变量
    private String type = "";
    //显示的年份
    private int year = DateUtil.getCurrentYear();
    /**
     * 点击条目后显示费用详情
     */
    private Handler handler = new Handler() {
        // This handler is passed to the adapter in onCreateView; a message with what 110 must
        // carry a MypastureBase in obj, because showFeeDetail casts it without a check.
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 110) {
                showFeeDetail(msg);
            }
        }
    };
    String emptyText = "";
    //列表头的内容展示
    RelativeLayout headerLayout = null;
    /**
     * downY and deltaY record the vertical drag of the current touch on the list; a negative
     * deltaY means the finger moved up, which onScrollStateChanged requires before it loads the
     * next page.
     */
    int downY;
    int deltaY;

    /**
     * The header goes into the container first, because createHeaderHolder looks the column views
     * up inside contionerLlayout and finds them only after the header is added.
     */
    private void attachHeader(RelativeLayout layout) {
        addHeaderView(layout);
        ColumnHolder columnHolder = createHeaderHolder(contionerLlayout);
        styleHeader(columnHolder, type);
    }

    /**
     * Called once from onCreateView, after readArguments, so the bar reflects the type given in
     * the arguments.
     */
    private void updateBottomVisibility() {
        /**
         * 按类型显示底部栏
         */
        if ("cn.com.solvovex.mhsc".equals(BaseApplication.getInstance().getPackageName())) {
            if (!StringUtils2.isEmptyOrNull(type)) {
                switch (type) {
                    case "1012":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1014":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1032":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1042":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1044":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1052":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1054":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1022":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1024":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1063":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1073":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                }
            }
        } else {
            if (!StringUtils2.isEmptyOrNull(type)) {
                switch (type) {
                    case "1012":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1014":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1032":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1034":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1042":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1044":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1052":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1054":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1022":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1024":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1063":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1073":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;
                    case "1082":
                        layout_bottom.setVisibility(View.VISIBLE);
                        break;

                }
            }
        }
    }

    /**
     * For each listed type, the range becomes the whole selected year: year 2023 gives startMonth
     * "202301" and endMonth "202312". Other types keep whatever the host set. Both loaders call
     * this first, so a year changed by the arrows reaches the request.
     */
    private void updateDateRange() {
        if (!StringUtils2.isEmptyOrNull(type)) {
            switch (type) {
                case "1012":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1014":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1032":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1034":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1042":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1044":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1052":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1054":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1022":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1024":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1063":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1073":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
                case "1082":
                    startMonth = year + "01";
                    endMonth = year + "12";
                    break;
            }
        }
    }

    /**
     * Inflates layoutId with no parent, so it depends on readArguments having parsed a real layout
     * id; if parsing failed, layoutId stays 0, which names no layout, and inflation throws.
     */
    private void inflateHeader() {
        headerLayout = (RelativeLayout) LayoutInflater.from(mContext).
                inflate(layoutId, null, false);
        Logger2.verbose(tag, "layout:" + headerLayout);
        attachHeader(headerLayout);
    }

    /**
     * 设置列表头的样式和标题文字
     *
     * @param colum 列表头的控件
     * @param tma   不同的类型标识
     */
    private void styleHeader(ColumnHolder colum, String tma) {
        Logger2.verbose("debug_adapter", "initView" + tma);
        // With a null type, the header keeps the colours and titles its layout defines.
        if (tma == null) {
            return;
        }
        // All six title cells and all six dividers are used without null checks, so the header
        // layout must contain every one of them.
        colum.text1.setTextColor(mContext.getResources().getColor(R.color.white));
        colum.text1.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        colum.text2.setTextColor(mContext.getResources().getColor(R.color.white));
        colum.text2.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        colum.text3.setTextColor(mContext.getResources().getColor(R.color.white));
        colum.text3.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        colum.text4.setTextColor(mContext.getResources().getColor(R.color.white));
        colum.text4.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        colum.text5.setTextColor(mContext.getResources().getColor(R.color.white));
        colum.text5.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        colum.text6.setTextColor(mContext.getResources().getColor(R.color.white));
        colum.text6.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        colum.divider1.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        colum.divider2.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        colum.divider3.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        colum.divider4.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        colum.divider5.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        colum.divider6.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        // Titles fill the columns in order; with two names, only text1 and text2 change, and names
        // after the sixth are ignored.
        if (titleNames != null) {
            for (int i = 0; i < titleNames.size(); i++) {
                switch (i) {
                    case 0:
                        colum.text1.setText(titleNames.get(i));
                        break;
                    case 1:
                        colum.text2.setText(titleNames.get(i));
                        break;
                    case 2:
                        colum.text3.setText(titleNames.get(i));
                        break;
                    case 3:
                        colum.text4.setText(titleNames.get(i));
                        break;
                    case 4:
                        colum.text5.setText(titleNames.get(i));
                        break;
                    case 5:
                        colum.text6.setText(titleNames.get(i));
                        break;
                }
            }
        }
    }

    public MyResisentFragmen() {
        // Required empty public constructor
    }

    /**
     * param1 : 请求地址
     * param2 : 是布局的文件
     * names : 列表头填写的文字
     * type ： 子页面类型
     */
    public static MyResisentFragmen newInstance(String param1, String param2, ArrayList<String> names, String type) {
        // param2 is stored as text and later parsed with Integer.parseInt, so callers must pass
        // the layout id as decimal digits, for example String.valueOf of a layout resource id.
        MyResisentFragmen fragment = new MyResisentFragmen();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        args.putStringArrayList("names", names);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    private void showFeeDetail(Message msg) {
        // Collects the detail entries whose key matches the tapped row: jflsid for types 1061,
        // 1071 and 1081, zhid for 1062. detailList holds the ds_mx entries of every page loaded
        // since the last first-page response, so details from earlier pages can still match.
        ArrayList<FeeDetailBean> dataParm1 = new ArrayList<>();
        MypastureBase data = (MypastureBase) msg.obj;
        String keyValue = "";
        switch (type) {
            case "1061":
                keyValue = data.getJflsid();
                break;
            case "1071":
                keyValue = data.getJflsid();
                break;
            case "1081":
                keyValue = data.getJflsid();
                break;
            case "1062":
                keyValue = data.getZhid();
                break;
            default:
                keyValue = "";
                break;
        }
        // A row without its key cannot be matched, so the user gets a toast and no activity opens.
        if (keyValue == null) {
            Toast.makeText(mContext, "没有对应的详情，ID为null", Toast.LENGTH_SHORT).show();
            return;
        }
        String curKeyValue = null;
        for (int i = 0; i < detailList.size(); i++) {
            FeeDetailBean cur = detailList.get(i);
            switch (type) {
                case "1061":
                    curKeyValue = cur.getJflsid();
                    break;
                case "1071":
                    curKeyValue = cur.getJflsid();
                    break;
                case "1081":
                    curKeyValue = cur.getJflsid();
                    break;
                case "1062":
                    curKeyValue = cur.getZhid();
                    break;
                default:
                    curKeyValue = "";
                    break;
            }
            // Entries that lack the key never match.
            if (curKeyValue != null && keyValue.equals(curKeyValue)) {
                dataParm1.add(cur);
            }
        }
        // The detail screen opens only when at least one entry matched; the amount passed with it
        // is zje, or jfe for type 1081.
        if (dataParm1.size() != 0) {
            Intent intent = new Intent(mContext, FeeDetailActivity.class);
            intent.putParcelableArrayListExtra("detailList", dataParm1);
            String money = data.getZje();
            if (type.equals("1081")) {
                money = data.getJfe();
            }
            intent.putExtra("money", money);
            mContext.startActivity(intent);
        } else {
            ToastUtils2.forActivity(mActivity).showShort("没有对应的详情");
        }
    }

    /**
     * 添加头部到列表
     */
    private void addHeaderView(RelativeLayout relative) {
        // Clearing first keeps a repeated call from stacking one header on another.
        try {
            contionerLlayout.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose(tag, "addHeaderView:" + "Exception:" + e);
        }
        // The header is added with the container's own layout params object, so it takes the
        // container's size settings; its inflated root had no parent and brings none of its own.
        ViewGroup.LayoutParams layoutParams = contionerLlayout.getLayoutParams();
        relative.getLayoutParams();
        contionerLlayout.addView(relative, layoutParams);
    }

    /**
     * Called from loadData only when the response's errorCode is "0", after dataList and
     * detailList were cleared, so it builds the first page from scratch. The type decides which of
     * three response shapes is read.
     */
    private void parseResponse(String response) {
        try {
            Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
            Gson gson = new Gson();
            if ("1062".equals(type) ||
                    "1061".equals(type) ||
                    "1071".equals(type) ||
                    "1081".equals(type)) {
                // org.json's getString returns a nested object as its JSON text, which
                // parseListBase then parses again with Gson into ds_hz rows and ds_mx details.
                JSONObject jbase = new JSONObject(response);
                String data = jbase.getString("data");
                /**
                 * 解析data
                 */
                Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                parseListBase(data);
            } else {
                // These types carry their rows in a top-level ds array rather than under data.
                if ("1063".equals(type) ||
                        "1073".equals(type) ||
                        "1054".equals(type) ||
                        "1014".equals(type) ||
                        "1024".equals(type) ||
                        "1044".equals(type) ||
                        "1034".equals(type)) {
                    Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                    parseDsItems(response, gson);
                } else {
                    /**
                     * 解析最外层
                     */
                    Logger2.verbose("Debug_MyResisentFragmen", "urlType::" + type + response);
                    // All remaining types keep their row list in data.data.
                    MypastureBean fullBase = gson.fromJson(response, MypastureBean.class);
                    if (fullBase != null) {
                        MypastureData dataBase = fullBase.getData();
                        if (dataBase != null) {
                            /**
                             * 解析data里面的data
                             */
                            List<MypastureBase> data1 = dataBase.getData();
                            Logger2.verbose("Debug_MyResisentFragmen", "data1:" + data1);
                            if (data1 != null && data1.size() > 0) {
                                addPastureItems(data1, new MypastureBase());
                            }
                            Logger2.verbose("Debug_MyResisentFragmen", "datax:" + dataList);
                        } else {
                            Logger2.verbose("Debug_MyResisentFragmen", "null1:");
                        }
                    } else {
                        Logger2.verbose("Debug_MyResisentFragmen", "null3:");
                    }
                }
            }
        } catch (Exception e) {
            // A failure part way through keeps whatever was appended before it, and control still
            // reaches the refresh below.
            e.printStackTrace();
            Logger2.verbose("Debug_MyResisentFragmen", "null2:");
        }
        // loadedCount must equal the number of rows, because onScrollStateChanged compares it with
        // the last visible position to detect the end of the list.
        loadedCount = dataList.size();
        if (adapter != null) {
            Logger2.verbose("Debug_MyResisentFragmen---->", "adapter:" + adapter);
            adapter.notifyDataSetChanged();
        }
        if (dataList.size() == 0) {
            nodataTxt.setVisibility(View.VISIBLE);
        } else {
            nodataTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Tags each row with the current type code before appending it, so every row carries the type
     * it was fetched under.
     */
    private void addPastureItems(List<MypastureBase> data1, MypastureBase base) {
        base.setType(type);
        Logger2.verbose(tag, "data1:" + data1);
        for (int i = 0; i < data1.size(); i++) {
            MypastureBase cur = data1.get(i);
            cur.setType(type);
            /**
             * 填充该类的item
             */
            dataList.add(cur);
        }
    }

    /**
     * Appends to both lists rather than replacing them. loadData clears both before its first
     * page, while loadMore clears neither, except dataList when upDown is -1, so details from
     * later pages add up.
     */
    private void parseListBase(String data) {
        /**
         * 解析Data
         */
        Gson gson = new Gson();
        List<MypastureBase> totalList = new ArrayList<>();
        /***
         * 解析到ListBase
         */
        ListBase baseList = gson.fromJson(data, ListBase.class);
        /**解析ListBase
         * 解析下面的两个部分
         * ds_hz
         * ds_mx
         */
        List<MypastureBase> hz = baseList.getDs_hz();
        List<FeeDetailBean> mx = baseList.getDs_mx();
        /**
         * 对ds_hz里面的字段值进行设置
         */
        if (mx != null) {
            this.detailList.addAll(mx);
        }
        // A response without ds_hz throws here, after its details have already been added; the
        // callers' catch logs it.
        for (int j = 0; j < hz.size(); j++) {
            MypastureBase cur = hz.get(j);
            cur.setType(type);
            dataList.add(cur);
        }
    }

    /**
     * Builds a new MypastureBase for each ds entry by copying ten string fields and the type, so
     * any other field stays at its default. A null body or a missing ds array adds nothing.
     */
    private void parseDsItems(String response, Gson gson) {
        MypastureBean bean = gson.fromJson(response, MypastureBean.class);
        if (bean != null) {
            List<MypastureBean.Ds> dsList = bean.getDs();
            /**
             * item遍历
             */
            if (dsList != null) {
                for (int j = 0; j < dsList.size(); j++) {
                    MypastureBean.Ds cur = dsList.get(j);
                    String ffny = cur.getFfny();
                    String syjt = cur.getSyjt();
                    String syylf = cur.getSyylf();
                    String jssj = cur.getJssj();
                    String tclb = cur.getTclb();
                    String zfje = cur.getZfje();
                    String bxje = cur.getBxje();
                    String fyze = cur.getFyze();
                    String yymc = cur.getYymc();
                    String ffje = cur.getFfje();
                    MypastureBase base = new MypastureBase();
                    base.setType(type);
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
                    dataList.add(base);
                }
            }
        }
    }

    /**
     * 获取Argument
     */
    private void readArguments() {
        // Without arguments, every field keeps its initial value: empty URL, layoutId 0 and type
        // "". If param2 is not a decimal integer, parseInt throws before the names and type are
        // read, leaving titleNames null and type "".
        if (getArguments() != null) {
            baseUrl = getArguments().getString("param1");
            try {
                layoutId = Integer.parseInt(getArguments().getString("param2"));
                titleNames = new ArrayList<>();
                ArrayList<String> names = getArguments().getStringArrayList("names");
                if (names != null) {
                    titleNames.clear();
                    titleNames.addAll(names);
                }
                type = getArguments().getString("type");
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.verbose(tag, "Exception:" + e);
            }
        }
    }

    //切换年份
    @Override
    public void onClick(View v) {
        // Each arrow moves the year by one, clears the visible rows at once, then reloads page
        // one. Going left from 2023 gives 2022 and a range of 202201 to 202212 for the listed
        // types. loadData's generation bump makes any load-more answer still pending for the old
        // year be dropped.
        switch (v.getId()) {
            case R.id.img_left:
                year = year - 1;
                txtYear.setText(year + "年");
                if (dataList != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
            case R.id.img_right:
                year = year + 1;
                txtYear.setText(year + "年");
                if (dataList != null) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here so that the type, URL, layout id and titles are ready before
        // onCreateView builds the header and adapter.
        super.onCreate(savedInstanceState);
        /**
         * 分析布局传入的参数，包括URL,和布局文件
         */
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_resisent, container, false);
        ButterKnife.bind(this, view);
        // Dots are stripped only here, so "2023.01" set before the view is created is sent as
        // "202301"; a value set later keeps its dots unless updateDateRange replaces it.
        if (startMonth != null) {
            startMonth = startMonth.replace(".", "");
        }
        if (endMonth != null) {
            endMonth = endMonth.replace(".", "");
        }
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        // The assignment inside this call sets mContext, which inflateHeader, the adapter and
        // later requests use, so this line must stay ahead of them.
        pullHeader = (RelativeLayout) LayoutInflater.from(mContext = mActivity).inflate(R.layout.head_pull_center, null, false);
        dataList = new LinkedList<>();
        loadedCount = dataList.size();
        adapter = new MypastureAdapter(mContext, dataList);
        adapter.setHandler(handler);
        adapter.setDefaultLayout(layoutId);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        /**
         * 记录滑动方向
         */
        listView.setOnTouchListener(this);
        // Header setup needs layoutId, titleNames and type from readArguments, and mContext from
        // above.
        inflateHeader();
        updateBottomVisibility();
        txtYear.setText(year + "年");
        /**
         * 加载数据放在最后
         */
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * lastVisibleItem is the number of rows up to and including the last one visible: a first
     * visible row of 12 with 8 rows showing gives 20, which matches a loadedCount of 20.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        /**
         * 记录最后可见的条目位置
         */
        lastVisibleItem = firstVisibleItem + visibleItemCount;
        Logger2.verbose(tag, "firstVisibleItem:" + firstVisibleItem + "|" + visibleItemCount + "|" + totalItemCount);
    }

    //listview滚动到底部的时候，加载更多数据
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page loads only when the list has come to rest, its last row is visible, no
        // request is running and the last drag moved upward.
        Logger2.verbose(tag, "detalY:" + deltaY);
        if (lastVisibleItem == loadedCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading && deltaY < 0) {
            loadMore();
        }
    }

    /**
     * Returning false lets the ListView process the same events, so recording the drag does not
     * stop scrolling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.main_weibo_list:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //记录按下的位置
                        downY = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        deltaY = (int) (event.getY() - downY);
                        break;
                }
                break;
        }
        return false;
    }

    /**
     * 加载第一页数据
     */
    public void loadData() {
        // Recomputes the range, resets to page one and bumps loadGeneration before posting, so
        // this request always starts a fresh list.
        updateDateRange();
        page = 1;   //页码,默认第一页
        loadGeneration++;
        Logger2.verbose(tag, "getData:" + startMonth + "|" + endMonth);
        isLoading = true;   //正在加载

        loadedCount = dataList.size();

        String url = baseUrl;
        Logger2.verbose(tag, "url:" + url + endMonth + "|" + startMonth + "|rydjid:" + rydjid);
        Map<String, String> paras = new HashMap<String, String>();
        paras.put("page", "" + page);
        // Page size is fixed at 20 rows in both loaders.
        paras.put("count", "20");
        if (rydjid != null) {
            paras.put("rydjid", rydjid);
        }
        // The range is sent only when both of its ends are known.
        if (startMonth != null) {
            if (endMonth != null) {
                paras.put("qsny", startMonth);
                paras.put("zzny", endMonth);
            }
        }
        Logger2.verbose(tag, paras + "url_base:" + baseUrl);
        // Without an attached activity no request is made and isLoading stays true, so loadMore
        // stays blocked until a later load finishes.
        if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(mContext, false, baseUrl,
                    paras, new HttpRequestManager.HttpCallback() {
                        @Override
                        public void onResponse2(String response) {
                            Logger2.verbose(tag, "response:" + response);
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = pullHeader;
                                }
                            }
                            requestCount++;
                            isLoading = false;   //加载完成
                            // Counts up even when errorCode is not "0", so the next loadMore asks
                            // for page 2 either way.
                            page++;    //成功访问一次，就增加一页
                            Logger2.verbose("Debug_MyResisentFragmen", baseUrl + "\r\n|response:" + response);
                            // Both lists are cleared before the errorCode is checked, so an error
                            // code or an unreadable body leaves the list empty and shows the
                            // empty-state view.
                            if (dataList != null) {
                                dataList.clear();
                                detailList.clear();
                            }
                            Response res;
                            try {
                                //转化为Res类
                                Gson gson = new Gson();
                                res = gson.fromJson(response, Response.class);
                                DebugLog.logDebug("Debug_dealResponse", "response:" + res);
                                if (res != null) {
                                    // Only errorCode "0" is parsed; a missing or empty code is
                                    // treated like any other error, and no rows appear.
                                    if (res.getErrorCode() != null && !res.getErrorCode().equals("")) {
                                        if (res.getErrorCode().equals("0")) {
                                            parseResponse(response);
                                            Logger2.verbose(tag, "errorcode:0");
                                        } else {
                                            /**
                                             * 其他错误码在这里不做处理
                                             */
                                            Logger2.verbose(tag, "errorcode:other");
                                        }
                                    }
                                } else {
                                    DebugLog.logDebug("Debug_dealResponse", "res:" + res);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Repeats the refresh that parseResponse does, so the paths that
                            // skipped parsing also sync loadedCount and the empty-state view.
                            loadedCount = dataList.size();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            nodataTxt.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
                        }

                        @Override
                        public void onFailure(Call call, Exception e, int errId) {
                            // Keeps the current rows and only releases the loading lock; the
                            // empty-state view is left unchanged here.
                            Logger2.verbose(tag, "onErrorStartLoginActivity");
                            loadedCount = dataList.size();
                            isLoading = false;
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = pullHeader;
                                }
                            }
                            requestCount++;
                        }

                        @Override
                        public void onComplete() {
                            isLoading = false; //加载完成
                        }

                        @Override
                        public void onCancel() {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            Logger2.verbose(tag, "mActivity:null" + baseUrl);
        }
    }

    /**
     * Looks up txt_1 to txt_6 and view_1 to view_6 under convertView, so the header layout must
     * define all twelve ids.
     */
    public ColumnHolder createHeaderHolder(View convertView) {
        ColumnHolder colum = new ColumnHolder();
        colum.text1 = (TextView) convertView.findViewById(R.id.txt_1);
        colum.text2 = (TextView) convertView.findViewById(R.id.txt_2);
        colum.text3 = (TextView) convertView.findViewById(R.id.txt_3);
        colum.text4 = (TextView) convertView.findViewById(R.id.txt_4);
        colum.text5 = (TextView) convertView.findViewById(R.id.txt_5);
        colum.text6 = (TextView) convertView.findViewById(R.id.txt_6);
        colum.divider1 = convertView.findViewById(R.id.view_1);
        colum.divider2 = convertView.findViewById(R.id.view_2);
        colum.divider3 = convertView.findViewById(R.id.view_3);
        colum.divider4 = convertView.findViewById(R.id.view_4);
        colum.divider5 = convertView.findViewById(R.id.view_5);
        colum.divider6 = convertView.findViewById(R.id.view_6);
        return colum;
    }

    //上拉加载更多
    public void loadMore() {
        // Sends the current page without resetting it, and keeps the generation in force at that
        // moment so the response can be checked against later reloads.
        updateDateRange();
        final int generation = loadGeneration;
        isLoading = true;   //正在加载
        loadedCount = dataList.size();
        String url = baseUrl;
        Logger2.verbose(tag, "url:" + url + endMonth + "|" + startMonth);
        Map<String, String> paras = new HashMap<String, String>();
        paras.put("page", "" + page);
        paras.put("count", "20");
        if (rydjid != null) {
            paras.put("rydjid", rydjid);
        }
        if (startMonth != null) {
            if (endMonth != null) {
                paras.put("qsny", startMonth);
                paras.put("zzny", endMonth);
            }
        }
        Logger2.verbose(tag, paras + "url_base:" + baseUrl);
        if (mActivity != null) {
            HttpRequestManager.getInstanceForActivity(mActivity).postWithTag(this, true, baseUrl,
                    paras, new HttpRequestManager.HttpCallback() {
                        @Override
                        public void onResponse2(String response) {
                            // A loadData call since this request started means the list now
                            // belongs to a new first page, so this page is dropped, and page stays
                            // as loadData left it.
                            if (generation != loadGeneration) {
                                return;
                            }
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = pullHeader;
                                }
                            }
                            requestCount++;
                            isLoading = false;   //加载完成
                            // Each accepted page advances page: after page 2 arrives, the next
                            // call asks for page 3.
                            page++;    //成功访问一次，就增加一页
                            Logger2.verbose("Debug_MyResisentFragmen", baseUrl + "\r\n|response:" + response);
                            Logger2.verbose("Debug_MyResisentFragmen:up_down:", upDown + "|" + "list:");
                            if (upDown == -1) {
                                dataList.clear();
                            }
                            // Uses the same routing by type as parseResponse but does not check
                            // errorCode, and it appends to the rows already shown.
                            try {
                                Gson gson = new Gson();
                                if ("1062".equals(type) ||
                                        "1061".equals(type) ||
                                        "1071".equals(type) ||
                                        "1081".equals(type)) {
                                    Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                                    JSONObject jbase = new JSONObject(response);
                                    String data = jbase.getString("data");
                                    /**
                                     * 解析data
                                     */
                                    parseListBase(data);
                                } else {
                                    if ("1073".equals(type) ||
                                            "1063".equals(type) ||
                                            "1054".equals(type) ||
                                            "1014".equals(type) ||
                                            "1024".equals(type) ||
                                            "1044".equals(type) ||
                                            "1034".equals(type)) {
                                        Logger2.verbose("Debug_MyResisentFragmen", "urlType:" + type);
                                        parseDsItems(response, gson);
                                    } else {
                                        Logger2.verbose("Debug_MyResisentFragmen", "urlType::" + type + response);
                                        MypastureBean fullBase = gson.fromJson(response, MypastureBean.class);
                                        if (fullBase != null) {
                                            MypastureData dataBase = fullBase.getData();
                                            if (dataBase != null) {
                                                /**
                                                 * 解析data里面的data
                                                 */
                                                List<MypastureBase> data1 = dataBase.getData();
                                                Logger2.verbose("Debug_MyResisentFragmen", "data1:" + data1);
                                                if (data1 != null && data1.size() > 0) {
                                                    MypastureBase base = new MypastureBase();
                                                    addPastureItems(data1, base);
                                                }
                                                Logger2.verbose("Debug_MyResisentFragmen", "datax:" + dataList);
                                            } else {
                                                Logger2.verbose("Debug_MyResisentFragmen", "null1:");
                                            }
                                        } else {
                                            Logger2.verbose("Debug_MyResisentFragmen", "null3:");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger2.verbose("Debug_MyResisentFragmen", "null2:");
                            }
                            // loadedCount grows with each page, for example from 20 to 40, so the
                            // end check fires again only at the new last row. A page that adds no
                            // rows leaves it unchanged, and the next upward drag at the end asks
                            // for the following page.
                            loadedCount = dataList.size();
                            if (adapter != null) {
                                Logger2.verbose("Debug_MyResisentFragmen---->", "adapter:" + adapter);
                                adapter.notifyDataSetChanged();
                            }
                            if (dataList.size() == 0) {
                                nodataTxt.setVisibility(View.VISIBLE);
                            } else {
                                nodataTxt.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e, int errId) {
                            // On failure the rows stay, the empty-state view matches the current
                            // count and the lock is released.
                            if (dataList.size() == 0) {
                                nodataTxt.setVisibility(View.VISIBLE);
                            } else {
                                nodataTxt.setVisibility(View.GONE);
                            }
                            Logger2.verbose(tag, "onErrorStartLoginActivity");
                            loadedCount = dataList.size();
                            isLoading = false;
                            if (requestCount == -1) {
                                if (listView != null) {
                                    RelativeLayout header = pullHeader;
                                }
                            }
                            requestCount++;
                        }

                        @Override
                        public void onComplete() {
                            isLoading = false; //加载完成
                        }

                        @Override
                        public void onCancel() {
                            // On cancel, the empty-state view and the list are refreshed from the
                            // current rows, and page is left unchanged.
                            if (dataList.size() == 0) {
                                nodataTxt.setVisibility(View.VISIBLE);
                            } else {
                                nodataTxt.setVisibility(View.GONE);
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Holds the six title cells and six dividers of the column header; createHeaderHolder fills it
     * and styleHeader colours it and sets the titles.
     */
    class ColumnHolder {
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
}
