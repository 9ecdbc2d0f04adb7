/*
 * Shows records page by page through BaseListActivity. Each page comes from
 * CommonApi.getRecordNoticeList, and the parsed records go to onDataLoaded, or the error message
 * goes to onLoadFailed. Tapping a row opens NoticeDetailActivity with type "bl". The add button
 * starts RecordNoticeAddActivity for a result, and a RESULT_OK return calls onRefresh to reload
 * the list.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.RecordNoticeAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.RecordNoticeList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecordNoticeListActivity extends BaseListActivity<RecordNoticeList.Record> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, RecordNoticeListActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "稽查笔录";
    }

    @Override
    protected BaseQuickAdapter<RecordNoticeList.Record, BaseViewHolder> createAdapter() {
        return new RecordNoticeAdapter(R.layout.item_record_notice_list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child activity that returns RESULT_OK triggers a
        // reload.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter field, not the parameter; a null item, as for a
        // position outside the data, opens nothing.
        RecordNoticeList.Record record = this.adapter.getItem(position);
        if (record != null) {
            NoticeDetailActivity.start(activity, record.getId(), "bl", "稽查笔录");
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // Request code 100 is passed, but onActivityResult reacts only to the result code.
        startActivityForResult(new Intent(activity, RecordNoticeAddActivity.class), 100);
    }

    @Override
    protected void loadData() {
        CommonApi.getRecordNoticeList(activity, page, pageSize, new SimpleDealListener() {
            @Override
            public void onError(String errMsg) {
                onLoadFailed(errMsg);
            }

            @Override
            public void onSuccess(String result) {
                // page and pageSize are paging state from the base class; the parsed object's
                // getDs() list is handed to it.
                RecordNoticeList list = JsonBean.fromJson(result, RecordNoticeList.class);
                onDataLoaded(list.getDs());
            }
        });
    }
}
