/*
 * Abstract bank fragment base whose subclasses each supply a page title string.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.history;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.bank.adpter.BankBillAdapter;
import cn.com.solvovex.mhsc.models.bank.bean.BankBase;
import cn.com.solvovex.mhsc.models.bank.bean.BankBaseListBean;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LogUtils2.Logger2;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows a paged, pull-to-refresh list of bills fetched from the getAbortedBills endpoint.
 * onCreateView binds the views, wraps one LinkedList in a BankBillAdapter and loads page 1. The
 * pull-down and pull-up listeners set pageIndex and refreshDirection, then call loadBills again.
 * loadBills posts the request, and its callback changes the shared bills list in place, advances
 * pageIndex and shows or hides the no-data layout. The callback uses the list, the adapter and the
 * bound views, so loadBills depends on onCreateView having run first.
 */
public class FailBillsFragment extends BillBaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.iv) ImageView iv;

    private Context context;
    /**
     * Log tag for the verbose and debug lines below, built from RuningBillsFragment's simple name.
     */
    private String logTag = "Debug_" + RuningBillsFragment.class.getSimpleName();
    private BankBillAdapter adapter;
    @BindView(R.id.lv_listview)
    PullToRefreshListView lawsPullToRef;
    private ListView listView;
    @BindView(R.id.txt_nodata) RelativeLayout nodataRlayout;
    /**
     * The adapter holds this same list, and loadBills changes it in place and then calls
     * notifyDataSetChanged, so it must not be replaced once the adapter is built.
     */
    private List<BankBase> bills;
    /**
     * Page number sent as "page", starting at 1. It rises by one on every response, so after the
     * first load it is 2 and a pull-up asks for page 2.
     */
    private int pageIndex = 1;

    private String param1Value;
    private String param2Value;
    /**
     * A value of -1 makes the next successful response replace the list (initial load and
     * pull-down), and 1 makes it append (pull-up). The value stays until a listener changes it.
     */
    private int refreshDirection = -1;

    /**
     * Posts a request for one page. With no network it only shows a toast and returns, leaving
     * pageIndex and the list unchanged.
     */
    public void loadBills() {
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        String url = BaseApplication.apiRoot + "secure/businessHandle/getAbortedBills";
        Map<String, String> params = new HashMap<>();
        // The type comes from the hosting activity's intent extra "type" and defaults to -1. A
        // type of 6 sends jftype=aged, 28 sends jftype=medi, and any other value, including the
        // default, sends no jftype.
        int type = activity.getIntent().getIntExtra("type", -1);
        String typeStr = "";
        typeStr += type;
        if (type == 6) {
            params.put("jftype", "aged");
        } else if (type == 28) {
            params.put("jftype", "medi");
        }
        params.put("page", "" + pageIndex);
        // The page size is fixed at 10 rows per request.
        params.put("count", "" + 10);

        // Any dialog still open, such as the one shown in onCreateView, is hidden before the new
        // one is shown.
        hideLoadingDialog();
        showLoadingDialog("数据加载中....");
        HttpRequestManager.getInstanceForActivity(activity).postWithCallback(url, params, new HttpRequestManager.HttpCallback() {

            @Override
            public void onFailure(Call call, Exception e, int arg1) {
                hideLoadingDialog();
                DebugLog.logDebug("Debug_HttpUtils", "onError:" + e);
                // Ends the pull animation. The no-data layout appears only when the list is
                // already empty, so a failed later page keeps the rows already shown.
                lawsPullToRef.onRefreshComplete();
                if (bills != null && bills.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
                hideLoadingDialog();
            }

            @Override
            public void onComplete() {
                hideLoadingDialog();
                // Recomputes whether the no-data layout shows from the current list size.
                if (bills != null && bills.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onResponse2(String response) {
                hideLoadingDialog();
                DebugLog.logDebug("Debug_MessageActivity", pageIndex + "|response:" + response);
                hideLoadingDialog();
                // pageIndex advances before parsing, so it also moves on when the error code is
                // not "0" or parsing throws.
                pageIndex++;
                try {
                    String respStr = response.trim();

                    Logger2.verbose(logTag, "response " + respStr);
                    // A blank body skips parsing and falls through to a plain adapter refresh.
                    if (respStr != null && !"".equals(respStr.trim())) {
                        Gson gson = new Gson();
                        Response ret = gson.fromJson(respStr, Response.class);
                        Logger2.verbose(logTag, "ret " + ret);
                        // Only an error code of exactly "0" changes the list; any other code
                        // leaves the rows as they are.
                        if (ret != null && (ret.getErrorCode() != null) && ret.getErrorCode().equals("0")) {
                            String data = "{list:" + ret.getData() + "}";
                            Logger2.verbose(logTag, "data " + data);
                            // Parses the whole response body as BankBaseListBean and reads the
                            // rows from its ds list; the data string above is only logged.
                            BankBaseListBean mi = gson.fromJson(respStr, BankBaseListBean.class);
                            // A first load or pull-down drops the old rows before the new page is
                            // added. A pull-up appends, so 10 shown rows plus a page of 4 gives
                            // 14.
                            if (refreshDirection == -1 && bills != null) {
                                bills.clear();
                            }
                            for (int i = 0; i < mi.getDs().size(); i++) {
                                bills.add(mi.getDs().get(i));
                            }
                            // An empty result shows the no-data layout and returns early, after
                            // the same adapter refresh and refresh-complete calls that the normal
                            // path makes.
                            if (bills == null || bills.size() == 0) {
                                nodataRlayout.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                lawsPullToRef.onRefreshComplete();
                                return;
                            } else {
                                nodataRlayout.setVisibility(View.GONE);
                            }
                        }

                    }
                    adapter.notifyDataSetChanged();
                    lawsPullToRef.onRefreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugLog.logDebug(logTag, "onResponse:Exception:" + e);
                    lawsPullToRef.onRefreshComplete();

                }

                // Runs on every path except the early return, including after errors, so the
                // no-data layout matches the list size.
                if (bills != null && bills.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onCancel() {
                // Only refreshes the list view; the dialog and the pull state are left as they
                // are.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View parentView = inflater.inflate(R.layout.fragment_fail_bills, container, false);

        // Binding comes first because lawsPullToRef and nodataRlayout are null until ButterKnife
        // fills them.
        ButterKnife.bind(this, parentView);
        // Stored for the DateUtils labels built in the refresh listeners.
        context = activity;
        // BOTH enables pull-down (reload page 1) and pull-up (load the next page).
        lawsPullToRef.setMode(PullToRefreshBase.Mode.BOTH);
         listView = lawsPullToRef.getRefreshableView();

        // The list is created before the adapter so that both hold the same instance that
        // loadBills fills.
        bills = new LinkedList<>();
        adapter = new BankBillAdapter(activity, bills, true, true);
        lawsPullToRef.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        showLoadingDialog("正在加载...");
        lawsPullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // The current date and time, in abbreviated form, become the pull header's
                // last-updated label.
                String label = DateUtils.formatDateTime(context,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
                listViewPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                DebugLog.logDebug(logTag, "label:" + label);
                // Resets to page 1 in replace mode, so a successful response clears the old rows.
                refreshDirection = -1;
                pageIndex = 1;
                DebugLog.logDebug(logTag, "onPullDownToRefresh:" + refreshDirection);
                loadBills();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {

                String label = DateUtils.formatDateTime(context,System.currentTimeMillis(),DateUtils.FORMAT_SHOW_TIME
                        | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
                listViewPullToRefreshBase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Append mode keeps pageIndex, which already points at the page after the last one
                // loaded.
                refreshDirection = 1;
                DebugLog.logDebug(logTag, "onPullUpToRefresh:" + refreshDirection);
                loadBills();
            }
        });

        // The first load asks for page 1 with refreshDirection still at its initial -1, so the
        // rows are filled by replacement.
        pageIndex = 1;
        loadBills();
        return parentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Item taps are only logged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger2.debug(logTag, "Finished Items OnClick");
    }

    @Override
    public String getPageTitle() {
        // Tab title for voided bills.
        return "已作废";
    }
}
