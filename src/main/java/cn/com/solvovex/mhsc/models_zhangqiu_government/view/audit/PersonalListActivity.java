/*
 * Shows inspection records of type grjc on top of BaseListActivity. loadData requests the list
 * through CommonApi, parses it into PersonalList and hands its ds rows to onDataLoaded, while
 * failures go to onLoadFailed. Tapping a row opens AuditDetailActivity with that row's jcbh and
 * the same type code.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.PersonalAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.PersonalItemData;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.PersonalList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 参保人员检查记录（类型grjc），整表一次取回；点击一行看其稽查单。
 */
public class PersonalListActivity extends BaseListActivity<PersonalItemData> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalListActivity.class));
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Paging is off, so the single request in loadData is expected to bring the whole table.
        return false;
    }

    @Override
    protected String getTitleText() {
        return "参保人员记录表";
    }

    @Override
    protected BaseQuickAdapter<PersonalItemData, BaseViewHolder> createAdapter() {
        return new PersonalAdapter(R.layout.item_personal_list);
    }

    @Override
    protected void loadData() {
        CommonApi.queryAuditList(activity, "grjc", new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                onLoadFailed(msg);
            }

            @Override
            public void onSuccess(String result) {
                onDataLoaded(JsonBean.fromJson(result, PersonalList.class).getDs());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row comes from the activity's own adapter field, and the type grjc is passed again
        // so the detail screen queries the same category.
        AuditDetailActivity.start(activity, this.adapter.getItem(position).getJcbh(), "grjc");
    }
}
