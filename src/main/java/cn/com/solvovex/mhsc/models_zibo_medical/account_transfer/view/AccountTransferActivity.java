/*
 * Lists the current user's account transfer records and opens the screen that adds one.
 * BaseListActivity drives the list: loadData fetches through CommonApi.getTransferList and hands
 * baxxds to onDataLoaded, or the error text to onLoadFailed. Adding first runs
 * CommonApi.checkBeforeAdd, and when the add screen comes back with RESULT_OK, onRefresh reloads
 * the list so the new record appears.
 */
package cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.adapter.AccountTransferAdapter;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.entity.AccountTransfer;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.entity.AccountTransferItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 个人账户结转Activity
 */
public class AccountTransferActivity extends BaseListActivity<AccountTransferItem> {

    @OnClick(R.id.tv_add)
    public void addRecord() {
        // The add screen opens only when checkBeforeAdd succeeds; on error the message is shown in
        // a dialog and nothing is started.
        CommonApi.checkBeforeAdd(activity, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                dialogAlert(msg);
            }

            @Override
            public void onSuccess(String data) {
                Intent intent = new Intent(activity, AddAccountTransferActivity.class);
                // onActivityResult does not compare the request code 100, so any result of
                // RESULT_OK leads to a refresh.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected BaseQuickAdapter<AccountTransferItem, BaseViewHolder> createAdapter() {
        return new AccountTransferAdapter(R.layout.item_account_transfer);
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // The whole list comes from one getTransferList call, so paging is turned off.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    protected View createEmptyView() {
        return View.inflate(this, R.layout.empty_record_layout, null);
    }

    @Override
    protected void loadData() {
        CommonApi.getTransferList(activity, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                onLoadFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The reply is parsed into AccountTransfer, and its baxxds list becomes the rows
                // handed to the base class.
                AccountTransfer result = JsonBean.fromJson(data, AccountTransfer.class);
                if (result != null) {
                    onDataLoaded(result.getBaxxds());
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_transfer;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
