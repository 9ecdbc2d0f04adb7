/*
 * Shows a list of search hints for a keyword and is driven from outside. searchKeyword requests
 * hints and replaces the shared results list when the server returns any, clearResults empties
 * that list, and a tap on the container reaches the listener set through setOnBlankClickListener.
 * Picking a hint opens its detail page as the other lists do.
 */
package cn.com.solvovex.mhsc.models_weihai.knowledge.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_weihai.knowledge.adapter.KnowledgeSearchingAdapter;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultBean;
import cn.com.solvovex.mhsc.models_weihai.knowledge.bean.KnowledgeResultOriginBean;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import java.util.ArrayList;

public class KnowledgeListSearchingFragment extends KnowledgeBaseFragment {
    @BindView(R.id.v_blank)
    View vBlank;
    @BindView(R.id.rv_searching)
    RecyclerView rvSearching;
    @BindView(R.id.ll_searching_container)
    LinearLayout llContainer;

    private KnowledgeSearchingAdapter adapter;
    private OnBlankClickListener blankListener;

    /**
     * Nothing loads on start; hints arrive only through searchKeyword.
     */
    @Override
    protected void initData() {
        // empty
    }

    private void initRecyclerView() {
        rvSearching.setLayoutManager(new LinearLayoutManager(activity));
        rvSearching.setHasFixedSize(true);
        adapter = new KnowledgeSearchingAdapter(activity, results);
        adapter.setListener(this);
        rvSearching.setAdapter(adapter);
    }

    /**
     * Empties the list the adapter shares and resets the adapter's keyword to an empty string; no
     * notifyDataSetChanged is issued here.
     */
    public void clearResults() {
        results.clear();
        adapter.setKeyword("");
    }

    public void searchKeyword(String keywords) {
        // Failures are only logged, so errors stay silent for the user.
        CommonApi.searchKnowledgeHints(activity, keywords, false, new SimpleDealListener() {
            @Override
            public void onSuccess(String jsonStr) {
                KnowledgeResultOriginBean responseBean = JsonBean.fromJson(jsonStr, KnowledgeResultOriginBean.class);
                if (null != responseBean && null != responseBean.getDs()) {
                    ArrayList<KnowledgeResultBean> newResults = responseBean.getDs();
                    // Only a non-empty answer replaces the hints; an empty list or a missing ds
                    // leaves the previous hints shown.
                    if (newResults.size() > 0) {
                        results.clear();
                        results.addAll(newResults);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Logger2.verbose("knowledge", msg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_knowlwdge_list_searching;
    }

    @Override
    protected int getBackgroundColor() {
        // ARGB colour with alpha 0x55 over black, a partly transparent dark shade behind the hint
        // list.
        return 0x55000000;
    }

    @Override
    protected void initViews(View view) {
        llContainer.setBackgroundColor(getBackgroundColor());
        initRecyclerView();
    }

    @Override
    public void onItemCLick(KnowledgeResultBean data, int pos) {
        openDetail(data.getKpid());
    }

    /**
     * The container tap is forwarded to the blank listener if one is set and ignored otherwise.
     */
    @OnClick(R.id.ll_searching_container)
    public void onContainerClick() {
        if (null != blankListener) {
            blankListener.onBlankClick();
        }
    }

    public void setOnBlankClickListener(OnBlankClickListener listener) {
        blankListener = listener;
    }

    /**
     * Callback for taps on the container, set from outside through setOnBlankClickListener.
     */
    public interface OnBlankClickListener {
        void onBlankClick();
    }
}
