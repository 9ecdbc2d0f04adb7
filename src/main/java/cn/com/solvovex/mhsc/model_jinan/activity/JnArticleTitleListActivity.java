/*
 * Shows a single-page list of title entries for one web id. start puts a "title" and a "webid"
 * extra into the intent. getTitleText and loadData read those extras back. loadData asks
 * CommonApi.queryByWebId for the entries and passes the parsed ds list, or the error message, back
 * to BaseListActivity. Tapping an entry opens JnNewsListActivity, with the entry's content as its
 * title and the entry's code as its id.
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

public class JnArticleTitleListActivity extends BaseListActivity<QueryCode.DsBean> {


    /**
     * 启动当前页
     *
     * @param context
     */
    public static void start(Context context, String title, String id) {
        // The extra keys "title" and "webid" must match the ones read in getTitleText and
        // loadData.
        Intent intent = new Intent(context, JnArticleTitleListActivity.class);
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
        // Paging is turned off, so loadData is expected to return the whole list in one response.
        return false;
    }


    @Override
    protected BaseQuickAdapter<QueryCode.DsBean, BaseViewHolder> createAdapter() {
        return new JnArticleTitleAdapter(R.layout.item_jn_article_list_item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the base class adapter field rather than from the adapter
        // parameter.
        QueryCode.DsBean item = this.adapter.getItem(position);
        if (item != null) {
            //点击item跳转到下一级列表
            JnNewsListActivity.launch(activity, item.getContent(), item.getCode());
        }
    }

    @Override
    protected void loadData() {
        String webid = getIntent().getStringExtra("webid");
        CommonApi.queryByWebId(activity, webid, false, new SimpleDealListener() {
            @Override
            public void onError(String strErrorMessage) {
                // A failed request passes its message to onLoadFailed in the base class.
                onLoadFailed(strErrorMessage);
            }

            @Override
            public void onSuccess(String strJosn) {
                // The JSON response is parsed into QueryCode, and only its ds list is handed to
                // onDataLoaded.
                QueryCode entity = JsonBean.fromJson(strJosn, QueryCode.class);
                onDataLoaded(entity.getDs());
            }
        });
    }
}
