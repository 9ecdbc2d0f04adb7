/*
 * Lists medical organisations for one chosen area, page by page, and opens a map when a row is
 * tapped. onCreate reads the area list and title from the intent. Each onResume starts a location
 * request, and its success or failure callback calls reload. reload resets paging and bumps
 * requestSeq; loadOrgs then asks for ten rows for selectedArea and pageNo. Its callbacks drop any
 * reply whose captured sequence no longer matches. Load-more calls loadOrgs with the current page,
 * and picking another area in the popup chooser reloads from page one.
 */
package cn.com.solvovex.mhsc.models_zibo.medical_org_search.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.library.android.views.multistatelayout.MultiStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.adapter.SimpleAdapter;
import cn.com.solvovex.mhsc.base.adapter.SimpleRvItem;
import cn.com.solvovex.mhsc.callback.ItemClickListener;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.baidu.activity.ShowCertainPointActivity;
import cn.com.solvovex.mhsc.models_zibo.medical_org_search.bean.Area;
import cn.com.solvovex.mhsc.models_zibo.medical_org_search.bean.MedicalOrgListBean;
import cn.com.solvovex.mhsc.models_zibo.medical_org_search.item.MedicalOrg;
import cn.com.solvovex.mhsc.utils.ListPopupChooser;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.LocationHelper;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;

import java.util.ArrayList;
import java.util.List;

public class MedicalOrgSearchActivity extends BaseActivity implements ItemClickListener<MedicalOrg> {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_area)
    TextView areaTv;
    @BindView(R.id.layout_state)
    MultiStateLayout stateLayout;
    @BindView(R.id.layout_elastic)
    ElasticLayout elasticLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.layout_area)
    LinearLayout areaLayout;

    /**
     * Next page number to request. Starts at 1 and grows by one after each page that parses.
     */
    private int pageNo = 1;
    /**
     * Generation counter that only reload increments; a callback tagged with an older value is
     * ignored. Choosing area A and then B quickly means A's late reply (seq 1) cannot overwrite
     * B's list (seq 2).
     */
    private int requestSeq;
    /**
     * Rows shown by the adapter; they are changed in place and followed by notifyDataSetChanged.
     */
    private List<MedicalOrg> orgs = new ArrayList<>();
    private SimpleAdapter adapter;
    private LocationHelper locationHelper;

    private List<Area> areas;
    private Area selectedArea;

    /**
     * Needs areas already read from the intent and non-empty, because its first entry becomes the
     * default selection and label.
     */
    private void initViews() {
        areaTv.setText(areas.get(0).getKey());
        selectedArea = areas.get(0);
        adapter = new SimpleAdapter(orgs);
        adapter.setClickListener(this);
        // This is the same mode 0 that a short page sets later; the first full page of 10 rows
        // switches it to 2.
        elasticLayout.setRefreshMode(0);
        elasticLayout.setRefreshListener(new ElasticLayout.RefreshListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }

            @Override
            public void onRefresh() {
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
    }

    /**
     * Keeps the current pageNo and requestSeq, so the next page is appended within the same
     * generation.
     */
    private void loadNextPage() {
        loadOrgs();
    }

    private void reload() {
        pageNo = 1;
        // Incremented before the new request starts, so any request still in flight becomes stale.
        requestSeq++;
        stateLayout.showLoading();
        loadOrgs();
    }

    private void loadOrgs() {
        final int seq = requestSeq;
        CommonApi.queryMedicalOrgs(this, false, selectedArea.getCode(), pageNo, 10, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                if (seq != requestSeq)
                    return;
                elasticLayout.stopRefreshing();
                // pageNo is read when the reply arrives. A failure on the first page replaces the
                // whole view with an error state whose retry restarts from page one. A failure on
                // a later page only shows a toast and keeps the rows already loaded.
                if (pageNo == 1) {
                    stateLayout.showError(msg, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            reload();
                        }
                    });
                } else {
                    ToastUtils2.showShortToastInContext(MedicalOrgSearchActivity.this, msg);
                }
            }

            @Override
            public void onSuccess(String json) {
                if (seq != requestSeq)
                    return;
                elasticLayout.stopRefreshing();
                MedicalOrgListBean bean = JsonBean.fromJson(json, MedicalOrgListBean.class);
                if (bean.getDs() != null) {
                    // A first page replaces earlier rows instead of appending to them, which is
                    // how reload shows only the new area.
                    if (pageNo == 1)
                        orgs.clear();
                    orgs.addAll(SimpleRvItem.fromBeans(bean.getDs(), MedicalOrg.class));
                    // Fewer than 10 rows, e.g. 7, picks mode 0; exactly 10 picks mode 2.
                    if (bean.getDs().size() < 10) {
                        elasticLayout.setRefreshMode(0);
                    } else {
                        elasticLayout.setRefreshMode(2);
                    }
                    // Checked after the merge, so an empty later page still shows content when
                    // earlier rows exist.
                    if (orgs.isEmpty()) {
                        stateLayout.showEmpty();
                    } else {
                        stateLayout.showContent();
                    }

                    // Advanced only after a parsed page, so a failed page is requested again with
                    // the same number.
                    pageNo++;
                    adapter.notifyDataSetChanged();
                } else {
                    // A reply without a ds list takes the same path as a network error, with a
                    // fixed message.
                    onError("数据错误");
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_org_zb);
        ButterKnife.bind(this);
        areas = getIntent().getParcelableArrayListExtra("area");
        String title = getIntent().getStringExtra("title");
        titleTv.setText(TextUtils.isEmpty(title) ? "定点医疗机构" : title);
        initViews();

        // context comes from BaseActivity. Both callbacks reload, so the list is fetched after
        // each location attempt whether or not a position was found.
        locationHelper = LocationHelper.getInstance(context);
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess() {
                reload();
            }

            @Override
            public void onLocationFailure() {
                ToastUtils2.showShortToast("获取位置失败");
                reload();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which starts a fresh permission request and location each time the
        // screen returns.
        if (locationHelper != null)
            locationHelper.stopLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (locationHelper != null)
            locationHelper.requestPermissionAndLocate();
    }

    @OnClick(R.id.layout_area)
    public void showChooser() {
        ListPopupChooser<Area> chooser = new ListPopupChooser<>(this);
        chooser.setAnchorView(areaLayout);
        chooser.setWidthWrapContent();
        chooser.setItems(areas);
        chooser.setPromptPosition(areas.indexOf(selectedArea));
        chooser.setItemListener(new ItemClickListener<Area>() {
            @Override
            public void onItemCLick(Area item, int position) {
                // The selection and label are updated before reload, because loadOrgs reads
                // selectedArea.getCode() when it sends the request.
                selectedArea = item;
                areaTv.setText(item.getKey());
                reload();
            }
        });
        chooser.show();
    }

    @Override
    public void onItemCLick(MedicalOrg item, int position) {
        // Opens the map screen with a fixed title plus the tapped row's address, name, coordinates
        // and distance, all as returned by the server.
        ShowCertainPointActivity.start(this, "定点医疗机构", item.getData().getAddress(), item.getData().getName(), item.getData().getLatitude(), item.getData().getLongtitude(), item.getData().getDistance());
    }
}
