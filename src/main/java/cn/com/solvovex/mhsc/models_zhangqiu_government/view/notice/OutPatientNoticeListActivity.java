/*
 * Shows a paged list of outpatient inspection problem notices fetched through CommonApi and passes
 * the results to BaseListActivity via onDataLoaded or onLoadFailed. Tapping a row opens
 * NoticeDetailActivity for that record's id. The add button opens OutpatientNoticeAddActivity for
 * a result, and a RESULT_OK return triggers onRefresh so the new notice appears. The paging values
 * page and pageSize and the adapter are inherited from the base class.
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
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.OutpatientNoticeAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.OutpatientList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 门诊稽查问题告知书 列表
 */
public class OutPatientNoticeListActivity extends BaseListActivity<OutpatientList.Outpatient> {

    /**
     * Launcher that puts no extras on the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OutPatientNoticeListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickAdapter<OutpatientList.Outpatient, BaseViewHolder> createAdapter() {
        return new OutpatientNoticeAdapter(R.layout.item_outpatient_notice_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK refreshes the list, whatever the request code, so the add screen's
        // setResult(RESULT_OK) after a successful save is what reloads it.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the activity's own adapter field rather than the adapter parameter; the null
        // check skips positions that have no item.
        OutpatientList.Outpatient data = this.adapter.getItem(position);
        if (data != null) {
            NoticeDetailActivity.start(activity, data.getId(), "mz", "门诊稽查问题告知书");
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        Intent intent = new Intent(activity, OutpatientNoticeAddActivity.class);
        // Request code 100 is not checked when the result comes back; see onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void loadData() {
        // Requests the current page using the page and pageSize held by the base class.
        CommonApi.getOutpatientNoticeList(activity, page, pageSize, new SimpleDealListener() {
            @Override
            public void onError(String error) {
                onLoadFailed(error);
            }

            @Override
            public void onSuccess(String response) {
                // Parses the whole response and hands its ds list to the base class, which fills
                // the adapter.
                OutpatientList params = JsonBean.fromJson(response, OutpatientList.class);
                onDataLoaded(params.getDs());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected String getTitleText() {
        return "门诊稽查问题告知书";
    }
}
