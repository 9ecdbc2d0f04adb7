/*
 * Shows a searchable, paged list of organisations or drugstores, with the kind taken from the
 * intent's "type" extra. A search, from either the keyboard action or the search icon, goes
 * through reloadData: it clears the list, shows the loading state and requests page 1. Pulling up
 * at the list's end goes through loadNextPage, which requests the current pageNo. requestData's
 * callback appends each page to dataList, which the adapter shares, and advances pageNo. Failures
 * fill the state layout only while nothing is listed; otherwise they show a toast.
 */
package cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.utils.http.ResponseDealer;
import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.business.hospital.api.YljgInfoQuery;
import cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.adapter.QueryOrgDrugStoreAdapter;
import cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.bean.OrgOrDrugstoreBean;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class QueryMedicOrgActivity extends BaseActivity {
    private static final String TAG = "" + QueryMedicOrgActivity.class.getSimpleName();

    private QueryOrgDrugStoreAdapter adapter;
    /**
     * Next page to request, starting at 1. Only a non-empty successful response increments it, so
     * a page that failed is requested again on the next pull.
     */
    private int pageNo = 1;
    /**
     * Sent with each request and handed to the adapter, where it picks the row layout.
     */
    private int type;

    /**
     * The adapter holds this same instance, so it is changed in place and never reassigned.
     */
    private List<OrgOrDrugstoreBean> dataList = new ArrayList<>();
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.list_view)
    PullToRefreshListView listView;

    @BindView(R.id.et_keyword)
    EditText keywordEt;
    @BindView(R.id.iv_search)
    ImageView searchIv;

    @BindView(R.id.layout_state)
    AutoStateLayout stateLayout;

    private void initViews() {
        /**
         * Set search listener.
         */
        keywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                reloadData();
                return true;
            }
        });

        adapter = new QueryOrgDrugStoreAdapter(this, dataList);
        // The adapter's layout choice reads type, so it is set before the list is attached.
        adapter.setType(type);
        listView.setAdapter(adapter);
        // Only pull-up paging is offered; there is no pull-down refresh.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }
        });

        /**
         * Set onClickListener for search button.
         */
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadData();
            }
        });
    }


    private void requestData() {
        // The keyword is read at send time, so a next-page request uses whatever text the field
        // holds then, not the text of the search that loaded page 1.
        YljgInfoQuery.queryYljgInfo(this, type + "", keywordEt.getText().toString(), pageNo + "", "", new ResponseDealer.DealResponseListener() {
            @Override
            public void onCancel() {
                // Every callback ends the pull indicator first; otherwise it would stay spinning
                // after the response.
                listView.onRefreshComplete();
                // The full-screen cancel view with retry is used only when nothing is listed yet;
                // with rows already shown, nothing else changes.
                if (dataList.isEmpty()) {
                    stateLayout.showCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                }
            }

            @Override
            public void onError(final String errorMsg, String serverCode) {
                listView.onRefreshComplete();
                if (dataList.isEmpty()) {
                    stateLayout.showError(errorMsg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                } else {
                    ToastUtils2.forActivity(QueryMedicOrgActivity.this).showShort(errorMsg);
                }
            }

            @Override
            public void onException(@android.support.annotation.Nullable Exception e, String failReason, @android.support.annotation.Nullable String status) {
                listView.onRefreshComplete();
                if (dataList.isEmpty()) {
                    stateLayout.showError("", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reloadData();
                        }
                    });
                } else {
                    ToastUtils2.forActivity(QueryMedicOrgActivity.this).showShort("");
                }
            }

            @Override
            public void onSuccess(String json) {
                listView.onRefreshComplete();
                OrgOrDrugstoreBean bean = JsonBean.fromJson(json, OrgOrDrugstoreBean.class);
                // A non-empty page counts as success. For example, on page 1 a page of 20 items
                // sets pageNo to 2 and keeps pull-up enabled.
                if (bean.getDs() != null && !bean.getDs().isEmpty()) {
                    pageNo++;
                    stateLayout.showContent();
                    // A page with fewer than 20 items is treated as the last one. For example, 7
                    // items disables pulling, and pageNo still becomes 2.
                    if (bean.getDs().size() < 20) {
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    dataList.addAll(bean.getDs());
                    adapter.notifyDataSetChanged();
                } else if (bean.getDs() == null) {
                    if (dataList.isEmpty()) {
                        stateLayout.showError("服务器数据有误！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadData();
                            }
                        });
                    } else {
                        ToastUtils2.forActivity(QueryMedicOrgActivity.this).showShort("服务器数据有误!");
                    }
                } else {
                    // An empty list on the first load shows the empty state. On a later page it
                    // means there is nothing more, so paging is switched off.
                    if (dataList.isEmpty()) {
                        stateLayout.showEmpty();
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                }
            }
        });
    }

    /**
     * pageNo already points at the next page, because each success incremented it.
     */
    private void loadNextPage() {
        requestData();
    }

    /**
     * Clearing dataList first makes the callbacks' isEmpty checks treat the coming response as a
     * first load. pageNo is reset before the request reads it.
     */
    private void reloadData() {
        dataList.clear();
        adapter.notifyDataSetChanged();
        stateLayout.showLoading();
        pageNo = 1;
        requestData();
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_ddyljg);
        // Defaults to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        String title = getIntent().getStringExtra("title");
        // Binding must follow setContentView and precede initViews, which uses the bound views.
        ButterKnife.bind(this);
        if (TextUtils.isEmpty(title)) {
            if (type == 1) {
                title = "";
            } else {
                title = "";
            }
        }
        titleTv.setText(title);
        initViews();
    }
}
