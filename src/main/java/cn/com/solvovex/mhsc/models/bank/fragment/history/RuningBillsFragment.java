/*
 * Shows a paged, pull-to-refresh list of unfinished bills fetched from the getRunningBills
 * endpoint, with an empty-state layout when nothing is loaded. onCreateView binds the views,
 * creates the list that backs the adapter and starts the first load. Pulling down resets pageNo to
 * 1 and sets refreshType to -1, so the next successful response replaces the list. Pulling up sets
 * refreshType to 1 and keeps pageNo, so results are appended. Every response callback dismisses
 * the loading indicator and re-checks whether the list is empty.
 */
package cn.com.solvovex.mhsc.models.bank.fragment.history;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.HttpRequestManager;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * getPageTitle supplies the tab label shown for this list.
 */
public class RuningBillsFragment extends BillBaseFragment {
    /**
     * Argument keys read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.iv)
    ImageView iv;
    /**
     * The same instance is handed to the adapter, so the response handler edits it in place and
     * then calls notifyDataSetChanged. It is null until onCreateView runs.
     */
    private List<BankBase> bills;
    private BankBillAdapter adapter;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataRlayout;
    @BindView(R.id.lv_listview)
    PullToRefreshListView lawsPullToRef;
    private String logTag = "Debug_" + RuningBillsFragment.class.getSimpleName();
    /**
     * The 1-based page number sent as "page". It is reset to 1 on create and on pull-down, and
     * incremented in onResponse2.
     */
    private int pageNo = 1;
    /**
     * -1 makes the next successful response clear the list before adding, and 1 makes it append.
     * It starts at -1, so the first load replaces.
     */
    private int refreshType = -1;
    /**
     * Assigned from activity in onCreateView and used to format the last-updated label.
     */
    private Context context;
    private String param1;
    private String param2;

    /**
     * Posts one page request for the current pageNo. With no network it only shows a toast and
     * returns without sending anything.
     */
    public void loadRunningBills() {
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }
        String url = BaseApplication.apiRoot + "secure/businessHandle/getRunningBills";

        Map<String, String> params = new HashMap<>();

        // The type comes from the host activity's intent, defaulting to -1. 6 sends jftype "aged",
        // 28 sends "medi", and any other value sends no jftype.
        int type = activity.getIntent().getIntExtra("type", -1);

        String typeStr = type + "";
        if (type == 6) {
            params.put("jftype", "aged");
        } else if (type == 28) {
            params.put("jftype", "medi");
        }

        params.put("page", pageNo + "");
        // Each request asks for a fixed 10 items.
        params.put("count", "10");

        HttpRequestManager.getInstanceForActivity(activity).postWithTag(activity, false, url,
                params,
                new HttpRequestManager.HttpCallback() {
                    @Override
                    public void onFailure(Call call, Exception ex, int id) {
                        dismissLoading();
                        DebugLog.logDebug("Debug_HttpUtils", "onError:" + ex);
                        // If finishing the refresh throws, the method returns before the
                        // empty-state layout is updated.
                        try {
                            lawsPullToRef.onRefreshComplete();
                        } catch (Exception ea) {
                            ea.printStackTrace();
                            return;
                        }
                        // The empty layout shows only when the list exists and has zero items. A
                        // null list hides it.
                        if (null != bills && bills.size() == 0) {
                            nodataRlayout.setVisibility(View.VISIBLE);
                        } else {
                            nodataRlayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                        if (null != bills && bills.size() == 0) {
                            nodataRlayout.setVisibility(View.VISIBLE);
                        } else {
                            nodataRlayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onResponse2(String response) {
                        dismissLoading();
                        DebugLog.logDebug("Debug_MessageActivity", pageNo + "|response:"
                                + response);
                        // The page advances as soon as a response arrives, before it is parsed. A
                        // response that later fails or carries a non-zero code still moves pageNo
                        // forward.
                        pageNo++;
                        try {
                            String ret = response.trim();
                            Logger2.verbose(logTag, "response " + ret);

                            if (ret != null && !"".equals(ret.trim())) {
                                Gson gson = new Gson();
                                Response r = gson.fromJson(ret, Response.class);
                                Logger2.verbose(logTag, "ret " + r);

                                // Only error code "0" changes the list. Other codes fall through
                                // to notifyDataSetChanged with the list untouched.
                                if (r != null && r.getErrorCode() != null && r.getErrorCode().equals("0")) {
                                    //"error_code": "0",
                                    String data = "{list:" + r.getData() + "}";
                                    Logger2.verbose(logTag, "data " + data);
                                    BankBaseListBean bills1 = gson.fromJson(data, BankBaseListBean.class);

                                    // With refreshType -1 (first load or pull-down), the old items
                                    // are removed, so page 1 replaces the contents.
                                    if (refreshType == -1) {
                                        if (bills != null) {
                                            bills.clear();
                                        }
                                    }

                                    // If the parsed bean has no list, this throws and the catch
                                    // below runs.
                                    for (int i = 0; i < bills1.getList().size(); i++) {
                                        bills.add(bills1.getList().get(i));
                                    }
                                }
                            }
                            adapter.notifyDataSetChanged();
                            lawsPullToRef.onRefreshComplete();
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                                DebugLog.logDebug(logTag, "onResponse:" + "Exception:" + e);
                                lawsPullToRef.onRefreshComplete();
                            } catch (Exception ea) {
                                ea.printStackTrace();
                                return;
                            }
                        }
                        if (null != bills && bills.size() == 0) {
                            nodataRlayout.setVisibility(View.VISIBLE);
                        } else {
                            nodataRlayout.setVisibility(View.GONE);
                        }
                    }

                    // A cancelled request only refreshes the adapter.
                    @Override
                    public void onCancel() {
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_runing_bills, container, false);
        ButterKnife.bind(this, view);
        // activity comes from the base fragment.
        context = activity;
        // BOTH enables pull-down for refresh and pull-up for the next page.
        lawsPullToRef.setMode(PullToRefreshBase.Mode.BOTH);
        lawsPullToRef.getRefreshableView();
        // The list must exist before the adapter is built around it and before loadRunningBills
        // adds to it.
        bills = new LinkedList<>();
        adapter = new BankBillAdapter(activity, bills, false, false);
        lawsPullToRef.setAdapter(adapter);
        // The loading dialog is dismissed by the request callbacks.
        showLoading("正在加载...");
        pageNo = 1;
        // The first load runs before the refresh listener is set, with refreshType still at its
        // initial -1.
        loadRunningBills();
        // Set a listener to be invoked when the list should be refreshed.
        lawsPullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                        DateUtils
                                .FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                DebugLog.logDebug(logTag, "label:" + label);
                // Pull-down restarts from page 1 and marks the next response to replace the list.
                refreshType = -1;
                pageNo = 1;
                DebugLog.logDebug(logTag, "onPullDownToRefresh:" + refreshType);
                loadRunningBills();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                        DateUtils
                                .FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Pull-up keeps pageNo, which the previous response already advanced, so the next
                // page is fetched and appended.
                refreshType = 1;
                DebugLog.logDebug(logTag, "onPullUpToRefresh:" + refreshType);
                loadRunningBills();

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public String getPageTitle() {
        return "未完成";
    }

}
