/*
 * Shows a searchable, paged list of diseases fetched through DiseaseQueryApi and shown by
 * DiseaseAdapter. onCreate wires the views and loads page 1; each edit of the search box and each
 * pull-to-refresh clear the list, reset page to 1 and load again, while load-more asks for the
 * next page and appends it. Every request takes a new id from requestCount, and its callbacks do
 * nothing unless that id is still the latest. The page number moves forward only when a response
 * succeeds.
 */
package cn.com.solvovex.mhsc.models_zaozhuang.disease_search.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.solvovex.library.android.views.multistatelayout.AutoStateLayout;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.model.Response;
import cn.com.solvovex.mhsc.models_zaozhuang.ZZSearchBaseActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.disease_search.adapter.DiseaseAdapter;
import cn.com.solvovex.mhsc.models_zaozhuang.disease_search.api.DiseaseQueryApi;
import cn.com.solvovex.mhsc.utils.ResponseHandler;
import cn.com.solvovex.mhsc.view.customview.ElasticLayout;
import cn.com.solvovex.mhsc.view.customview.FakeToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiseaseSearchActivity extends ZZSearchBaseActivity implements ElasticLayout.RefreshListener, TextWatcher {
    /**
     * The 1-based number of the next page to request. Only onSuccess moves it forward, so a
     * cancelled or failed request can be retried at the same page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The adapter holds this same list, so it is only ever changed in place (clear, addAll) and
     * each change is followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> results;
    private String keyword;
    private DiseaseAdapter adapter;
    /**
     * Counts the requests issued so far. A callback compares its captured id with this value to
     * drop responses from requests that have since been replaced.
     */
    private int requestCount;

    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.txt_city)
    TextView txtCity;
    @BindView(R.id.llayout_city)
    LinearLayout llayoutCity;
    @BindView(R.id.label_toolbar_center)
    TextView labelToolbarCenter;
    @BindView(R.id.iv_toolbar_news)
    ImageView ivToolbarNews;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.toolbar)
    FakeToolbar toolbar;
    @BindView(R.id.rl_toobar)
    RelativeLayout rlToobar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.layout_state)
    AutoStateLayout layoutState;
    @BindView(R.id.el_refresh)
    ElasticLayout elRefresh;

    private DiseaseQueryApi repository;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_list);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        final String code = getIntent().getStringExtra("code");
        labelToolbarCenter.setText(title);
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpInfo(code);
            }
        });
        repository = new DiseaseQueryApi(this);
        rvList.setVisibility(View.GONE);
        // The refresh mode starts at 0 and is changed only in onSuccess, based on how many rows a
        // page returned.
        elRefresh.setRefreshMode(0);
        results = new ArrayList<>();
        adapter = new DiseaseAdapter(results);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        page = 1;
        loadDiseases();
        elRefresh.setRefreshListener(this);
        etSearch.addTextChangedListener(this);
    }

    private void loadDiseases() {
        // The keyword is read from the box on every call, so load-more and retry always search the
        // text that is shown now.
        keyword = etSearch.getText().toString();
        // For example, typing "a" and then "ab" issues requests 1 and 2. If request 1 answers
        // after request 2 was issued, 1 != 2, so its response is ignored.
        final int requestId = ++requestCount;
        repository.queryDiseaseList(keyword, false, page, pageSize, new ResponseHandler.ResponseCallback() {
            @Override
            public void onCancel() {
                if (requestId != requestCount) {
                    return;
                }
                elRefresh.stopRefreshing();
                layoutState.showCancel(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retrying reloads the same page, because page was not advanced on cancel.
                        loadDiseases();
                    }
                });
            }

            @Override
            public void onError(Response response) {
                if (requestId != requestCount) {
                    return;
                }
                elRefresh.stopRefreshing();
                layoutState.showError(response.getErrorText(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Like a cancel, an error leaves page and results as they were, so the
                        // retry asks for the same page again.
                        loadDiseases();
                    }
                });
            }

            @Override
            public void onSuccess(Response response, String responseBody) {
                if (requestId != requestCount) {
                    return;
                }
                elRefresh.stopRefreshing();
                page++;
                try {
                    JSONObject jsonObj = new JSONObject(responseBody);
                    JSONArray data = jsonObj.getJSONArray("ds");
                    if (data != null && data.length() > 0) {
                        // a full page means more results may follow
                        if (data.length() == pageSize) {
                            // With pageSize 10, a page of 10 rows selects mode 3 and a page of 7
                            // selects mode 1. An empty page leaves the mode unchanged.
                            elRefresh.setRefreshMode(3);
                        } else {
                            elRefresh.setRefreshMode(1);
                        }
                        // Rows are collected separately first, so a page that fails partway
                        // through leaves results untouched.
                        List<Map<String, String>> pageRows = new ArrayList<>();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            // A row without "jbbm" or "jbmc" throws here, and none of that page's
                            // rows reach results.
                            String medicaCode = item.getString("jbbm");
                            String medicaName = item.getString("jbmc");
                            Map<String, String> map = new HashMap<>();
                            map.put("jbbm", medicaCode);
                            map.put("jbmc", medicaName);
                            pageRows.add(map);
                        }
                        results.addAll(pageRows);
                    }
                    // The empty state depends on all rows loaded so far, not on this page alone,
                    // so an empty later page keeps the existing rows on screen.
                    if (results.size() > 0) {
                        layoutState.showContent();
                    } else {
                        layoutState.showEmpty();
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    layoutState.showError("系统异常", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // For example, a request for page 2 succeeds, moves page to 3, then
                            // fails to parse. This step puts page back to 2 before asking again.
                            page--;
                            loadDiseases();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadDiseases();
    }

    @Override
    public void onRefresh() {
        // Results are cleared before the request goes out, so the list is empty while the first
        // page reloads.
        page = 1;
        results.clear();
        adapter.notifyDataSetChanged();
        loadDiseases();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every edit, deletions included, and each one starts a new search from page
        // 1. Stale replies from earlier keystrokes are dropped by the requestCount check.
        results.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        loadDiseases();
    }
}
