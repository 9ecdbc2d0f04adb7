/*
 * Shows the list of medical-institution inspection records using the BaseListActivity list
 * machinery. loadData queries CommonApi with the type key "yljgjc" and hands the parsed rows to
 * onDataLoaded, or the error message to onLoadFailed. The add button opens AgencyAuditAddActivity
 * for a result, and a RESULT_OK return triggers onRefresh to reload. Tapping a row opens
 * AuditDetailActivity with that row's inspection number and the same type key.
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
import cn.com.solvovex.mhsc.models_zhangqiu_government.adapter.AgencyAdapter;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AgencyItemData;
import cn.com.solvovex.mhsc.models_zhangqiu_government.entity.AgencyList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AgencyListActivity extends BaseListActivity<AgencyItemData> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AgencyListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pharmacy_list;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Only one page is fetched, so the base class does not ask for more on scroll.
        return false;
    }

    @Override
    protected String getTitleText() {
        return "医疗机构记录表";
    }

    @Override
    protected BaseQuickAdapter<AgencyItemData, BaseViewHolder> createAdapter() {
        return new AgencyAdapter(R.layout.item_agency_list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any child activity that returns RESULT_OK causes a
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        startActivityForResult(new Intent(activity, AgencyAuditAddActivity.class), 100);
    }

    @Override
    protected void loadData() {
        CommonApi.queryAuditList(activity, "yljgjc", new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                onLoadFailed(msg);
            }

            @Override
            public void onSuccess(String result) {
                AgencyList data = JsonBean.fromJson(result, AgencyList.class);
                // getDs() supplies the rows that AgencyAdapter displays.
                onDataLoaded(data.getDs());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the same type key used in loadData; the detail screen forwards it unchanged to
        // its detail query.
        AuditDetailActivity.start(activity, this.adapter.getItem(position).getJcbh(),"yljgjc");
    }
}
