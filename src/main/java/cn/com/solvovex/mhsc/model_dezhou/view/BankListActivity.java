/*
 * Shows a single, non-paged list of banks fetched through CommonApi and opens the tapped entry in
 * WebViewActivity. loadData reports back through onDataLoaded with the parsed vds list, or through
 * onLoadFailed with the error text. createAdapter supplies a BankAdapter built on the item_bank
 * layout.
 */
package cn.com.solvovex.mhsc.model_dezhou.view;

import android.content.Intent;
import android.view.View;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.view.BaseListActivity;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.model_dezhou.adapter.BankAdapter;
import cn.com.solvovex.mhsc.model_dezhou.entity.BankBean;
import cn.com.solvovex.mhsc.model_dezhou.entity.BankList;
import cn.com.solvovex.mhsc.models.web.WebViewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

public class BankListActivity extends BaseListActivity<BankBean> {

    @Override
    protected BaseQuickAdapter<BankBean, BaseViewHolder> createAdapter() {
        return new BankAdapter(R.layout.item_bank);
    }

    /**
     * All entries come from one request, so paging is turned off.
     */
    @Override
    protected boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Null-checked so that a tap that yields no item opens nothing.
        BankBean bean = (BankBean) adapter.getItem(position);
        if (bean != null) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            // csz becomes the page url and csmc the page title.
            intent.putExtra("url", bean.getCsz());
            intent.putExtra("title", bean.getCsmc());
            intent.putExtra("needTitle", true);
            startActivity(intent);
        }
    }

    @Override
    protected void loadData() {
        HashMap<String, String> params = new HashMap<>();
        // The only request parameter, and it is the same on every load.
        params.put("csbh", "JFYH");
        CommonApi.request(activity, params, true, new SimpleDealListener() {
            @Override
            public void onError(String msg) {
                onLoadFailed(msg);
            }

            @Override
            public void onSuccess(String body) {
                BankList bean = JsonBean.fromJson(body, BankList.class);
                onDataLoaded(bean.getVds());
            }
        });
    }

    @Override
    protected String getTitleText() {
        // Read from the launching intent's title extra, so it is null when the caller did not set
        // one.
        return getIntent().getStringExtra("title");
    }
}
