/*
 * Shows a knowledge menu as a list of parent segments, titled from the "title" intent extra, with
 * a search entry and a back button. onCreate inflates the layout, binds the views, builds the list
 * around the segParents field, then requests the menu. On success each menu element gets a long
 * name made of its child segment's title plus its own item name, and the parent segments are
 * appended to segParents before the adapter is told to refresh. Because initViews runs before
 * loadMenu, the adapter already exists when the callback uses it.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_weihai.knowledge.adapter.KnowledgeParentSegAdapter;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeMenuElementBean;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeMenuOriginBean;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeMenuSegChildBean;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeMenuSegParentBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.ArrayList;

public class KnowledgeMainActivity extends BaseActivity {
    @BindView(R.id.label_toolbar_center)
    TextView tvTitle;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.rv_parent_segs)
    RecyclerView rvParentSegs;
    private KnowledgeParentSegAdapter adapter;
    /**
     * The adapter is given this same list instance, so adding to it and notifying the adapter is
     * how new menu data reaches the screen; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private ArrayList<KnowledgeMenuSegParentBean> segParents = new ArrayList<>();

    private void initViews() {
        tvTitle.setText(getIntent().getStringExtra("title"));

        initRecyclerView();
    }

    private void initRecyclerView() {
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        rvParentSegs.setNestedScrollingEnabled(false);
        rvParentSegs.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KnowledgeParentSegAdapter(this, segParents);
        rvParentSegs.setAdapter(adapter);
    }

    private void loadMenu() {
        CommonApi.queryKnowledgeMenu(this, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                // A failed request only shows its message in an alert; the list stays as it was.
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                KnowledgeMenuOriginBean originBean = JsonBean.fromJson(data, KnowledgeMenuOriginBean.class);
                // A null parse result leaves the list untouched.
                if (originBean == null)
                    return;

                // getSegds and each child's getDs and getFnds must be non-null; null parents and
                // null children are skipped, but elements inside getFnds are not checked.
                for (KnowledgeMenuSegParentBean originDatum : originBean.getSegds()) {
                    if (originDatum == null)
                        continue;
                    for (KnowledgeMenuSegChildBean childDatum : originDatum.getDs()) {
                        if (childDatum == null)
                            continue;
                        String segtitle = childDatum.getSegtitle();
                        for (KnowledgeMenuElementBean elementBean : childDatum.getFnds()) {
                            // Plain concatenation with no separator: a segment title "AB" and item
                            // name "CD" give the long name "ABCD".
                            elementBean.setLongName(segtitle + elementBean.getItemname());
                        }
                    }
                }

                // Appends, so entries already in segParents stay.
                segParents.addAll(originBean.getSegds());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_main);

        // Binding must come before initViews, which reads tvTitle and rvParentSegs.
        ButterKnife.bind(this);
        initViews();
        loadMenu();
    }

    @OnClick(R.id.fl_search)
    public void onSearchClick() {
        startActivity(new Intent(this, KnowledgeSearchActivity.class));
    }
}
