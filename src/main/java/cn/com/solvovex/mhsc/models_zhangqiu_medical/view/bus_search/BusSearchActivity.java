/*
 * Bus search list built on BaseListActivity. Every edit of the query box stores the text in
 * keyword and calls loadData. loadData sends that keyword to the server and passes the parsed list
 * to onDataLoaded, discarding replies that no longer match the current text. Paging is off, and
 * tapping a row opens BusDetailActivity for that Bus.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.bus_search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.adapter.BusListAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.Bus;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.entity.BusList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 公交查询
 */
public class BusSearchActivity extends BaseListActivity<Bus> {
    @BindView(R.id.et_bus_query)
    EditText et_bus_query;
    /**
     * Latest text of the query box; null until the first edit.
     */
    private String keyword;

    @Override
    protected void initView() {
        super.initView();
        // Only afterTextChanged does any work, so each change, deletions included, sends one
        // request.
        et_bus_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stored untrimmed, so spaces are sent as typed.
                keyword = s.toString();
                loadData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bus_search;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // With load-more disabled, each request has to return the whole result list.
        return false;
    }

    @Override
    protected BaseQuickAdapter<Bus, BaseViewHolder> createAdapter() {
        return new BusListAdapter(R.layout.item_zq_bus_list);
    }

    @Override
    protected String getTitleText() {
        return "公交查询";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from this activity's adapter field rather than the parameter; a null item leads to
        // no navigation.
        Bus bus = this.adapter.getItem(position);
        if (bus != null) {
            BusDetailActivity.start(activity, bus);
        }
    }

    @Override
    protected void loadData() {
        // Captured as a final value so the callback can tell which keyword this request was sent
        // for.
        final String query = keyword;
        CommonApi.queryBus(activity, query, true, new SimpleDealListener() {
            @Override
            public void onSuccess(String result) {
                // Drops stale replies. Typing "1" and then "12" sends two requests; if the reply
                // for "1" arrives after keyword has become "12", it is ignored. TextUtils.equals
                // treats two nulls as equal.
                if (!TextUtils.equals(query, keyword)) {
                    return;
                }
                BusList busList = JsonBean.fromJson(result, BusList.class);
                onDataLoaded(busList.getDs());
            }

            @Override
            public void onError(String errMsg) {
                // Errors are not matched against keyword, so a failure from an older request still
                // opens a dialog.
                dialogAlert(errMsg);
            }
        });
    }
}
