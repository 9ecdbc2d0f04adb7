/*
 * Shows a paged list of Suggest items under a title taken from the "title" extra that start puts
 * in the Intent. loadData sends page, count and two fixed filters to CommonApi.getSuggestList, and
 * passes the response's vds list to onDataLoaded. Tapping a row hands the Suggest object itself to
 * SuggestDetailActivity.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.suggest;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.SuggestListAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.Suggest;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.SuggestList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class MailListActivity extends BaseListActivity<Suggest> {
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, MailListActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<Suggest, BaseViewHolder> createAdapter() {
        return new SuggestListAdapter(R.layout.item_suggest_list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Suggest suggest = this.adapter.getItem(position);
        if (suggest != null) {
            SuggestDetailActivity.start(activity, suggest);
        }
    }

    @Override
    protected void loadData() {
        HashMap<String, String> param = new HashMap<>();
        // The map holds strings, so the numbers are turned into text by concatenation; for
        // example, page 2 with pageSize 10 sends "2" and "10".
        param.put("page", page + "");
        param.put("count", pageSize + "");
        // Channel "app" and type "5" are fixed here; this screen offers no other filter values.
        param.put("channel", "app");
        param.put("type", "5");
        CommonApi.getSuggestList(activity, param, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                onLoadFailed(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                SuggestList suggestList = JsonBean.fromJson(result, SuggestList.class);
                onDataLoaded(suggestList.getVds());
            }
        });
    }

    @Override
    protected String getTitleText() {
        // getStringExtra returns null when the activity was started without the "title" extra.
        return getIntent().getStringExtra("title");
    }
}
