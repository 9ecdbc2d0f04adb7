/*
 * Shows a paged, searchable list of medical institutions and opens a map for a tapped entry.
 * initView wires the views and starts refresh, which clears items and reloads from page 1; pulling
 * up at the list end calls loadMore for the current page. loadPage sends the search box text to
 * DdyyApi, and its callbacks append results, advance page and switch between content, empty, error
 * and cancel states. The items list is shared with the adapter, so every change to it is followed
 * by notifyDataSetChanged.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_binzhou.handle_organization.activity.HandleOrganizationMapActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.ZZSearchBaseActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.ddyy.DdyyApi;
import cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.adapter.MedicalOrgAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.bean.MedicalOrgBean;
import cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.bean.MedicalOrgItemBean;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.utils.ToastUtils2;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MedicalOrgActivity extends ZZSearchBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = MedicalOrgActivity.class.getSimpleName();
    @BindView(R.id.et_search)
    EditText etMedicalOrg;
    @BindView(R.id.label_toolbar_center)
    TextView titleTv;
    @BindView(R.id.iv_search)
    ImageView ivMedicalOrg;
    @BindView(R.id.lv_medical_org)
    PullToRefreshListView listView;
    @BindView(R.id.layout_state)
    AutoStateLayout layoutState;

    private MedicalOrgAdapter adapter;
    /**
     * This same instance is handed to the adapter in initView, so it must be changed in place and
     * never reassigned, or the list would stop updating.
     */
    private List<MedicalOrgItemBean> items = new ArrayList<>();
    /**
     * 第几页
     */
    private int page = 1;
    /**
     * 返回条数少于此值时不再加载更多
     */
    private int pageSize = 2;

    private void initView() {
        String title = getIntent().getStringExtra("title");
        // isEmpty covers both a missing extra and an empty string, and either case falls back to
        // the default heading.
        if (TextUtils.isEmpty(title)) {
            title = "定点医疗机构查询";
        }
        titleTv.setText(title);

        ivMedicalOrg.setOnClickListener(this);
        adapter = new MedicalOrgAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Only a pull from the end of the list triggers loading, and there is no pull-down
        // refresh; a new search starts from the search icon.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {


            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }
        });
        refresh();
    }


    private void loadMore() {
        loadPage(page);
    }

    private void refresh() {
        // Clearing and notifying before the request empties the list at once, so stale rows are
        // not shown while the new search loads.
        items.clear();
        page = 1;
        adapter.notifyDataSetChanged();
        loadPage(page);
    }


    private void loadPage(final int page) {
        // The keyword is read when each request is made, so loadMore pages through whatever is in
        // the box now, even if it was edited after the last search.
        String searchJgName = etMedicalOrg.getText().toString().trim();
        // Ten rows are requested per page. The parameter page shadows the field, which is why the
        // success path writes MedicalOrgActivity.this.page.
        DdyyApi.create(this).queryDdyyList(page + "", 10 + "", searchJgName, new ResponseHandler.ResponseCallback() {
            @Override
            public void onError(Response error) {
                // Each callback first ends the pull indicator, so the list is not left stuck in
                // its loading state.
                listView.onRefreshComplete();
                // With nothing loaded, the whole layout shows the error and retries through
                // refresh; once rows exist they stay visible and only a toast appears.
                if (items.isEmpty()) {
                    layoutState.showError(error.getErrortext(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                } else {
                    ToastUtils2.forActivity(MedicalOrgActivity.this).showShort(error.getErrortext());
                }
            }

            @Override
            public void onSuccess(Response response, String responseDescription) {
                listView.onRefreshComplete();
                MedicalOrgBean medicalOrgBean = JsonBean.fromJson(responseDescription, MedicalOrgBean.class);
                if (medicalOrgBean.getDs() != null && !medicalOrgBean.getDs().isEmpty()) {
                    MedicalOrgActivity.this.page++;
                    layoutState.showContent();
                    // Compared with pageSize rather than the ten requested: a reply of 1 row turns
                    // pull-up off, while 2 to 10 rows keep it on.
                    if (medicalOrgBean.getDs().size() < pageSize) {
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                    items.addAll(medicalOrgBean.getDs());
                    adapter.notifyDataSetChanged();
                } else if (medicalOrgBean.getDs() == null) {
                    if (items.isEmpty()) {
                        layoutState.showError("服务器数据有误！", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refresh();
                            }
                        });
                    } else {
                        ToastUtils2.forActivity(MedicalOrgActivity.this).showShort("服务器数据有误!");
                    }
                } else {
                    if (items.isEmpty()) {
                        layoutState.showEmpty();
                    } else {
                        // An empty page after earlier rows marks the end of the results, so
                        // pull-up is turned off.
                        listView.setMode(PullToRefreshBase.Mode.DISABLED);
                    }
                }
            }

            @Override
            public void onCancel() {
                listView.onRefreshComplete();
                if (items.isEmpty()) {
                    layoutState.showCancel(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refresh();
                        }
                    });
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                refresh();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout and binding must come before initView, which uses the bound views.
        setContentView(R.layout.activity_medical_org);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.tv_help)
    public void onHelpClick() {
        showHelpInfo("HELP_DDYLJGCX");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and every other position is shifted down by one to index items, so
        // a tap at position 3 opens items.get(2).
        if (position > 0) {
            MedicalOrgItemBean medicalOrgItemBean = items.get(position - 1);

            String netAddress = medicalOrgItemBean.getAddress();
            String netName = medicalOrgItemBean.getName();
            double netLatitude = medicalOrgItemBean.getLatitude();
            double netLongitude = medicalOrgItemBean.getLongtitude();

            Intent intent = new Intent(this, HandleOrganizationMapActivity.class);
            intent.putExtra("netAddress", netAddress);
            intent.putExtra("netName", netName);
            intent.putExtra("network", true);
            // Forwards the raw title extra, which may be null, instead of the default heading
            // shown in this screen's toolbar.
            intent.putExtra("title", getIntent().getStringExtra("title"));
            intent.putExtra("netLatitude", netLatitude);
            intent.putExtra("netLongitude", netLongitude);
            startActivity(intent);
        }
    }
}
