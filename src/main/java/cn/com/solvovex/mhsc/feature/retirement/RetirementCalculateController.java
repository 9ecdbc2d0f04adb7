/*
 * Puts a person-category query in front of the retirement-calculation launch. shouldIntercept
 * returns true, and onIntercepted asks CommonApi.queryPersonCategory and chooses by the parsed
 * AppPerBean. Employees get the RetirementCalculateActivity target from getTargetClass. Residents
 * get ResidentRetirementCalculateActivity instead. Any other answer, or a query error, shows an
 * alert dialog.
 */
package cn.com.solvovex.mhsc.feature.retirement;

import android.content.Intent;

import cn.com.solvovex.library.android.utils.http.SimpleDealListener;
import cn.com.solvovex.mhsc.base.ActivityLauncher;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.common.CommonApi;
import cn.com.solvovex.mhsc.models.retirementcalculation.activity.RetirementCalculateActivity;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.activity.ResidentRetirementCalculateActivity;
import cn.com.solvovex.mhsc.models_binzhou.pension_calculation.bean.AppPerBean;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

public class RetirementCalculateController extends ActivityLauncher {
    /**
     * Typed as BaseActivity so that dialogAlert can be called on it.
     */
    private BaseActivity activity;

    public RetirementCalculateController(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected Class getTargetClass() {
        return RetirementCalculateActivity.class;
    }

    @Override
    protected boolean shouldIntercept() {
        return true;
    }

    @Override
    protected void onIntercepted() {
        CommonApi.queryPersonCategory(activity, true, new SimpleDealListener() {
            @Override
            public void onError(String message) {
                activity.dialogAlert(message);
            }

            @Override
            public void onSuccess(String content) {
                AppPerBean data = JsonBean.fromJson(content, AppPerBean.class);
                // The employee test runs first, so a bean reporting both categories takes the
                // employee path.
                if (data.isEmployee()){
                    launchActivity();
                }else if (data.isResident()){
                    // 居民身份改为打开居民养老金测算页面
                    openResidentCalculate();
                    // openResidentCalculate must run first so the inherited intent field already
                    // points at the resident page when launchActivity is called.
                    launchActivity();
                }else {
                    activity.dialogAlert("获取人群类别失败！");
                }

            }
        });
    }

    /**
     * Overwrites the intent field inherited from ActivityLauncher with one aimed at the resident
     * calculation page, adding no extras.
     */
    private void openResidentCalculate() {
        intent = new Intent(activity, ResidentRetirementCalculateActivity.class);
    }
}
