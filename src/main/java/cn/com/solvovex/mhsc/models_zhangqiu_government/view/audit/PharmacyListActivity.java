/*
 * Shows the list of records of type "ydjc", fetched through CommonApi and displayed with
 * PharmacyAdapter on top of BaseListActivity. loadData reports its outcome back to the base class,
 * through onDataLoaded for parsed rows or onLoadFailed for an error message. Tapping a row opens
 * AuditDetailActivity for that record. The add button opens PharmacyAuditAddActivity for a result,
 * and a RESULT_OK reply triggers onRefresh, so a newly added record appears in the list.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_government.view.audit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.PharmacyAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.PharmacyItemData;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.PharmacyList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PharmacyListActivity extends BaseListActivity<PharmacyItemData> {

    /**
     * Static launcher; it needs only a Context and passes no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PharmacyListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseQuickAdapter<PharmacyItemData, BaseViewHolder> createAdapter() {
        return new PharmacyAdapter(R.layout.item_pharmacy_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child activity that returns RESULT_OK causes a
        // reload, whatever its request code.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pharmacy_list;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // With load-more turned off, the list relies on loadData alone and takes no paging steps.
        return false;
    }

    @Override
    protected String getTitleText() {
        return "药店检查记录表";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this.adapter rather than the adapter parameter, and passes the row's
        // getJcbh together with the same type key "ydjc" used for fetching.
        AuditDetailActivity.start(activity, this.adapter.getItem(position).getJcbh(), "ydjc");
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        Intent intent = new Intent(activity, PharmacyAuditAddActivity.class);
        // Request code 100 is not checked in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void loadData() {
        CommonApi.fetchList(activity, "ydjc", new SimpleDealListener() {
            @Override
            public void onError(String errorStr) {
                onLoadFailed(errorStr);
            }

            @Override
            public void onSuccess(String body) {
                // The response body is parsed as a PharmacyList, and its getDs rows become the
                // list contents.
                PharmacyList list = JsonBean.fromJson(body, PharmacyList.class);
                onDataLoaded(list.getDs());
            }
        });
    }
}
