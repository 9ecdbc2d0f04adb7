/*
 * Opens InsuranceDetailActivity for one insurance type using the 6105 summary query, without a
 * social-card guard. Each ds row from the response becomes a new InsuranceSummaryData that holds
 * only cbrq, xzbz and xzbzmc. CategoryFactory6105 builds categories from that data, and the first
 * category whose match accepts the type launches. An empty response, or no match at all, shows a
 * toast instead.
 */
package cn.com.solvovex.mhsc.models.q;

import android.content.Context;
import android.text.TextUtils;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.insurance.activity.InsuranceDetailActivity;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryBean6105;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;
import cn.com.solvovex.mhsc.models.insurance.factory.CategoryFactory6105;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.List;

public class SingleTypeDetailHandler extends ActivityLauncher {


    CategoryFactory6105 categoryFactory;
    /**
     * Passed to category.match and never compared with codes directly, so the category decides
     * what counts as a match.
     */
    private String type;
    public SingleTypeDetailHandler(Context context, String type) {
        super(context);
        this.type = type;
        categoryFactory = new CategoryFactory6105(context);
    }

    /**
     * Unlike the multi-type handler, this sends no initialFragments or xzbz extras and always uses
     * the category's own title.
     */
    private void showDetail(BaseCategory category) {
       intent.putExtra("title", category.getTitle());
        intent.putExtra("rydjid", category.getSummary().getRydjid());
        intent.putExtra("data", category.getSummary());
        intent.putExtra("config", category.provideDetailConfig());
        launchActivity();
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    @Override
    protected void onIntercepted() {
        // This cast needs the constructor's context to be a BaseActivity.
        CommonApi.queryInsuranceSummary6105((BaseActivity) context, true,new SimpleDealListener() {
            @Override
            public void onError(String message) {
                ToastUtils2.showShortToastInContext(context, message);
            }

            @Override
            public void onSuccess(String response) {
                InsuranceSummaryBean6105 bean =
                        JsonBean.fromJson(response, InsuranceSummaryBean6105.class);
                List<InsuranceSummaryBean6105.DsBean> ds = bean.getDs();

                // A null or empty ds list stops here with the failure toast.
                if (ds == null || ds.size() <= 0) {
                    onError("查询参保信息失败");
                    return;
                }
                for (InsuranceSummaryBean6105.DsBean d : ds) {
                    // A fresh object per row, so categories see only the three fields set below.
                    InsuranceSummaryData summaryData = new InsuranceSummaryData();
                    summaryData.setCbrq(d.getCbrq());
                    summaryData.setXzbz(d.getXzbz());
                    summaryData.setXzbzmc(d.getXzbzmc());
                    // Rows with an empty xzbz are skipped and never reach the factory.
                    if (!TextUtils.isEmpty(summaryData.getXzbz())) {
                        List<BaseCategory> filters =
                                categoryFactory.filter(summaryData);
                        for (BaseCategory category : filters) {
                            // Rows are searched in order and then categories in order, and the
                            // first match launches. The return skips the final toast.
                            if (category.match(type)){
                                showDetail(category);
                                return;
                            }
                        }
                    }
                }
                // Reached only when no row produced a category that matched the type.
                onError("查询参保信息失败");
            }
        });
    }

    @Override
    protected Class getTargetClass() {
        return InsuranceDetailActivity.class;
    }
}
