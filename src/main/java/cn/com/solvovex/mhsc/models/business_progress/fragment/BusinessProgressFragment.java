/*
 * Shows a paged, pull-to-refresh list of business progress entries, ten per request. onViewCreated
 * triggers the first load; pulling down resets to page 1 and replaces the list, pulling up
 * requests the next page and appends to it. loadList sends page, size and bjMode to
 * BusinessProgressApi, and its callback parses a ProgressList with Gson and copies either the
 * ds_bj or the ds_zb entries into progressList, the same list the adapter holds. page and
 * loadDirection are shared between the refresh listener and the callback, so each response is
 * handled according to the last pull that set them.
 */
package cn.com.solvovex.mhsc.models.business_progress.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models.api.BusinessProgressApi;
import cn.com.solvovex.mhsc.models.business_progress.adapter.BusinessProgressAdapter;
import cn.com.solvovex.mhsc.models.business_progress.bean.BusinessProgressBean;
import cn.com.solvovex.mhsc.models.business_progress.bean.ProgressList;
import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.SystemUtils;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.log.Logger2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务进度列表Fragment
 */
public class BusinessProgressFragment extends Fragment {
    private BaseActivity activity;
    private String tag = "Debug_" + BusinessProgressFragment.class.getSimpleName();
    @BindView(R.id.lv_listview)
    PullToRefreshListView lawsPullToRef;
    @BindView(R.id.txt_nodata)
    RelativeLayout nodataRlayout;
    private BusinessProgressAdapter adapter;
    private List<BusinessProgressBean> progressList;

    /**
     * Next page to request, starting at 1; each successful response raises it by one, so after the
     * first load it is 2 and a pull-up asks for page 2.
     */
    private int page = 1;
    /**
     * 1是上拉，-1是下拉
     */
    private int loadDirection = -1;

    /**
     * 为 true 时显示 ds_bj 列表，否则显示 ds_zb 列表
     */
    public boolean bjMode = false;

    /**
     * The adapter receives bjMode once, in onCreateView, while loadList reads the field on each
     * call, so this must run before the view is created for both to agree.
     */
    public void setBjMode(boolean bjMode) {
        this.bjMode = bjMode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_progress, container, false);
        ButterKnife.bind(this, view);
        activity = (BaseActivity) getActivity();
        progressList = new ArrayList<>();
        // BOTH enables the pull-down and pull-up gestures that drive the two listener methods
        // below.
        lawsPullToRef.setMode(PullToRefreshBase.Mode.BOTH);
        ListView lv = lawsPullToRef.getRefreshableView();
        // The adapter holds this same list object; the callback changes it in place and calls
        // notifyDataSetChanged instead of handing over a new list.
        adapter = new BusinessProgressAdapter(activity, progressList, bjMode);
        lawsPullToRef.setAdapter(adapter);
        lawsPullToRef.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                DebugLog.logDebug(tag, "label:" + label);
                // 下拉刷新
                loadDirection = -1;
                // Restart from the first page; the old rows are cleared only once that response
                // has parsed.
                page=1;
                DebugLog.logDebug(tag, "onPullDownToRefresh:" + loadDirection);
                loadList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                String label = DateUtils.formatDateTime(activity, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // 上拉加载更多
                loadDirection = 1;
                DebugLog.logDebug(tag, "onPullUpToRefresh:" + loadDirection);
                // page is left as it is, so this requests the page the last successful load
                // advanced it to.
                loadList();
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

    public void loadList() {
        // With no network it shows a short toast and returns without a request, leaving page and
        // the list untouched.
        if (!SystemUtils.isNetworkAvailable(activity)) {
            ToastUtils2.forActivity(activity).showShort("当前网络不可用");
            return;
        }

        // Requests page number page with ten entries per page; bjMode also decides which list is
        // read from the response below.
        new BusinessProgressApi(activity).getProgressList(page, 10,bjMode, new BusinessProgressApi.ResponseCallback() {
            @Override
            public void onError(Response response) {
                lawsPullToRef.onRefreshComplete();
                // On an API error the rows already shown stay; the no-data layout appears only
                // when the list is empty.
                if (progressList != null && progressList.size() == 0) {
                    nodataRlayout.setVisibility(View.VISIBLE);
                } else {
                    nodataRlayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response response) {
                try {
                    // page is incremented before parsing, so an empty response still advances it;
                    // a response that fails to parse rolls it back.
                    page++;
                    String res = response.getData();


                    // A null or empty body, or a null parse result, leaves the list as it is and
                    // falls through to onRefreshComplete at the end.
                    if (res != null && !res.equals("")) {
                        Gson gson = new Gson();
                        ProgressList plist = gson.fromJson(res, ProgressList.class);
                        if (plist != null) {

                            // -1 means the last gesture was a pull-down or this is the first load,
                            // so the new page replaces the list; after a pull-up the rows are kept
                            // and the page is appended.
                            if (loadDirection == -1) {
                                if (progressList != null) {
                                    progressList.clear();
                                }
                            }
                            if (bjMode) {
                                // If the chosen list is null, addAll throws NullPointerException,
                                // which the catch handles by rolling page back.
                                progressList.addAll(plist.getDs_bj());
                            } else {
                                progressList.addAll(plist.getDs_zb());
                            }

                            Logger2.verbose(tag, "list大小" + progressList.size());
                            // An empty result does not return early, so onRefreshComplete still
                            // runs after the try.
                            if (progressList == null || progressList.size() == 0) {
                                adapter.notifyDataSetChanged();
                                nodataRlayout.setVisibility(View.VISIBLE);

                            } else {
                                lawsPullToRef.onRefreshComplete();
                                adapter.notifyDataSetChanged();
                                Logger2.verbose(tag, "notifyDataSetChanged");
                                nodataRlayout.setVisibility(View.GONE);
                                // Returns here because onRefreshComplete has already been called
                                // in this branch.
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.debug(tag, "Exception" + e.toString());
                    page--;
                    adapter.notifyDataSetChanged();
                    if (progressList != null && progressList.size() == 0) {
                        nodataRlayout.setVisibility(View.VISIBLE);
                    } else {
                        nodataRlayout.setVisibility(View.GONE);
                    }
                }
                lawsPullToRef.onRefreshComplete();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (BaseActivity) getActivity();
        // First load: page is 1 and loadDirection -1, so the response fills the empty list.
        loadList();
    }
}
