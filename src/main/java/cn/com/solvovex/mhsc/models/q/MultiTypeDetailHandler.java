/*
 * Opens InsuranceDetailActivity for the first insurance category whose type code is in a chosen
 * set. showDetail sets a title and calls start. Because interception is always on, each launch
 * first passes the social-card guard and then queries the insurance summary. On success it copies
 * the minny and maxny bounds of matching XZ entries into the summary, builds categories from it,
 * and launches with the first selected one. openCategory skips the guard and the query, and uses
 * summary data the caller already holds.
 */
package cn.com.solvovex.mhsc.models.q;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.models.insurance.activity.InsuranceDetailActivity;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryBean;
import cn.com.solvovex.mhsc.models.insurance.beans.InsuranceSummaryData;
import cn.com.solvovex.mhsc.models.insurance.beans.XZBean;
import cn.com.solvovex.mhsc.models.insurance.categories.BaseCategory;
import cn.com.solvovex.mhsc.models.insurance.factory.CategoryFactory;
import cn.com.solvovex.mhsc.models_zaozhuang.social_card.dialog.SocialCardGuard;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class MultiTypeDetailHandler extends ActivityLauncher {

    /**
     * Builds BaseCategory objects from summary data, both in the query callback and in
     * openCategory.
     */
    private CategoryFactory categoryFactory;
    /**
     * Used only for membership tests, so duplicate codes collapse and the order of the varargs has
     * no effect on which category opens.
     */
    private HashSet<String> selectedTypes = new HashSet<>();
    /**
     * Passed through as an intent extra. It is null when the one-type or no-type constructor is
     * used.
     */
    private String[] initialFragments;

    /**
     * When null, the category's own title is used. Once set, it stays on this handler for later
     * launches until it is set again.
     */
    private String titleOverride = null;
    public MultiTypeDetailHandler(Context context) {
        // The types array then holds one empty string, so the constructor's check passes and only
        // categories whose type equals "" can match.
        this(context, "");
    }

    public MultiTypeDetailHandler(Context context, String type) {
        this(context, null, type);
    }

    public MultiTypeDetailHandler(Context context, String[] initialFragments
            , String... types) {
        super(context);
        // For example, passing a fragments array and no type codes gives a zero-length types array
        // and throws here.
        if (types == null || types.length == 0 ) {
            throw new IllegalArgumentException("at least one type must be specified.");
        }
        Collections.addAll(selectedTypes, types);
        this.initialFragments = initialFragments;
        categoryFactory = new CategoryFactory(context);
    }

    public void openCategory(String title, String type, InsuranceSummaryData summaryData){
        // Set before the lookup, so it stays set even when no category is found.
        this.titleOverride = title;
        BaseCategory category = categoryFactory.filter(type, summaryData);
        // A null category ends the call silently, with no toast.
        if (category != null) {
            startDetail(category, type);
        }
    }

    /**
     * Opens the detail of the first insured selected type under the given title (the home page's
     * insurance rows), after the same checks as start().
     */
    public void showDetail(String title) {
        // Set before start, so startDetail can read it when the asynchronous query later succeeds.
        this.titleOverride = title;
        start();
    }

    private void startDetail(BaseCategory category, String type) {
        // For this flavor, codes 301, 303 and 309 replace any caller title with a fixed one. Other
        // codes keep the override.
        if (Flavor.taiAnMedical.match()) {
            switch (type) {
                case "301":
                    titleOverride = "职工医疗保险";
                    break;
                case "303":
                    titleOverride = "大额";
                    break;
                case "309":
                    titleOverride = "护理保险";
                    break;
            }
        }
        intent.putExtra("title", titleOverride == null ? category.getTitle():
                titleOverride);
        intent.putExtra("rydjid", category.getSummary().getRydjid());
        intent.putExtra("data", category.getSummary());
        intent.putExtra("config", category.provideDetailConfig());
        intent.putExtra("initialFragments", initialFragments);
        // Sends the code that selected the category, which may differ from the title shown.
        intent.putExtra("xzbz", type);
        launchActivity();
    }

    @Override
    protected boolean shouldIntercept() {
        // Returns true with no condition, so nothing about the handler's state changes this
        // decision.
        return true;
    }

    @Override
    protected void onIntercepted() {
        // The summary query runs only inside this Runnable, that is, only when the social-card
        // guard runs it.
        SocialCardGuard.requireSocialCard(context, new Runnable() {
            @Override
            public void run() {
                // This cast needs the constructor's context to be a BaseActivity, or it throws
                // ClassCastException.
                CommonApi.queryInsuranceSummary((BaseActivity) context, true,
                        new SimpleDealListener() {
                            @Override
                            public void onError(String message) {
                                ToastUtils2.showShortToastInContext(context, message);
                            }

                            @Override
                            public void onSuccess(String response) {
                                InsuranceSummaryBean bean =
                                        JsonBean.fromJson(response, InsuranceSummaryBean.class);
                                InsuranceSummaryData summaryData = bean.getData();
                                // Every selected XZ entry overwrites the same bounds, so the last
                                // match wins. For example, with the selection {301, 303} and
                                // entries [301, 303], the bounds come from 303.
                                if (summaryData.getXzds() != null) {
                                    for (XZBean xzBean : summaryData.getXzds()) {
                                        if (xzBean.getXzbz() != null && selectedTypes.contains(xzBean.getXzbz())) {
                                            // The same minny and maxny pair is copied into each of
                                            // the M, A, B, H and L bounds.
                                            summaryData.setM_minny(xzBean.getMinny());
                                            summaryData.setM_maxny(xzBean.getMaxny());

                                            summaryData.setA_maxny(xzBean.getMaxny());
                                            summaryData.setA_minny(xzBean.getMinny());
                                            summaryData.setB_maxny(xzBean.getMaxny());
                                            summaryData.setB_minny(xzBean.getMinny());
                                            summaryData.setH_maxny(xzBean.getMaxny());
                                            summaryData.setH_minny(xzBean.getMinny());

                                            summaryData.setL_maxny(xzBean.getMaxny());
                                            summaryData.setL_minny(xzBean.getMinny());
                                        }
                                    }
                                }
                                // An empty tblb skips the category search and falls through to the
                                // error toast.
                                if (!TextUtils.isEmpty(summaryData.getTblb())) {
                                    List<BaseCategory> filters =
                                            categoryFactory.filter(summaryData);
                                    // Launches the first category in the factory's order whose
                                    // type is selected. The return keeps the error toast from
                                    // showing.
                                    for (BaseCategory category : filters) {
                                        if (selectedTypes.contains(category.getType())) {
                                            startDetail(category, category.getType());
                                            return;
                                        }
                                    }
                                }
                                // Calls this listener's own onError, which shows the message as a
                                // short toast.
                                onError("您可能未参保相应险种");
                            }
                        });
            }
        });
    }

    @Override
    protected Class getTargetClass() {
        return InsuranceDetailActivity.class;
    }
}
