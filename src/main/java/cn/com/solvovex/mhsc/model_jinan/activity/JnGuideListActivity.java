/*
 * Shows the first level of a guide: a single-page list of entries loaded for the web id that start
 * puts into the intent. Entries come from CommonApi.queryByWebId and are shown with the same
 * adapter and row layout as JnArticleTitleListActivity. A tap opens JnArticleTitleListActivity,
 * which in turn leads to JnNewsListActivity, so the path runs guide list, then title list, then
 * news list.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model_jinan.adapter.JnArticleTitleAdapter;
import cn.com.solvovex.mhsc.models_taian.consultation.entity.QueryCode;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class JnGuideListActivity extends BaseListActivity<QueryCode.DsBean> {

    /**
     * 启动当前页
     *
     * @param context
     */
    public static void start(Context context, String title, String id) {
        // The extra keys "title" and "webid" are the same ones JnArticleTitleListActivity.start
        // writes, so both screens read their input the same way.
        Intent intent = new Intent(context, JnGuideListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("webid", id);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // No paging: all entries are expected in one response.
        return false;
    }


    @Override
    protected BaseQuickAdapter<QueryCode.DsBean, BaseViewHolder> createAdapter() {
        return new JnArticleTitleAdapter(R.layout.item_jn_article_list_item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry's content becomes the next screen's title and its code becomes that screen's
        // webid.
        QueryCode.DsBean item = this.adapter.getItem(position);
        if (item != null) {
            //点击item跳转到下一级列表
            JnArticleTitleListActivity.start(activity, item.getContent(), item.getCode());
        }
    }

    @Override
    protected void loadData() {
        String webid = getIntent().getStringExtra("webid");
        CommonApi.queryByWebId(activity, webid, false, new SimpleDealListener() {
            @Override
            public void onError(String strErrorMessage) {
                // A request error is passed to the base class through onLoadFailed.
                onLoadFailed(strErrorMessage);
            }

            @Override
            public void onSuccess(String strJosn) {
                // The response is parsed into QueryCode, and its ds list is passed on for display.
                QueryCode entity = JsonBean.fromJson(strJosn, QueryCode.class);
                onDataLoaded(entity.getDs());
            }
        });
    }
}
