/*
 * Extends the resident screen with three further type codes, 301, 401 and 501, while every other
 * type still gets the base tabs through super.addTabs. Every record list, including those built by
 * the base switch, comes from the overridden records, so all of them use MyResisentFragmen6105.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import android.support.v4.app.Fragment;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.fragment.EmpHarmAccountFragment;
import cn.com.solvovex.mhsc.models.personal_interests.fragment.EmpMediAccountFragment;
import cn.com.solvovex.mhsc.models.personal_interests.list.MyResisentFragmen6105;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 渭南参保信息里的职工医疗(301)、工伤(401)、生育(501)和居民医疗(801)：账户信息和缴费、支出记录
 */
public class SelectInsuredInformationActivity extends MyResident1Activity {

    @Override
    protected void addTabs(String type) {
        String api = BaseApplication.apiRoot + "secure/businessQuery/";
        // The tab counts differ: 301 gets three tabs, 401 gets two, and 501 gets only a payment
        // list with no summary tab.
        switch (type) {
            case "301":
                addTab("账户信息", new EmpMediAccountFragment());
                addTab("缴费明细", records(api + "queryEmpMediPayMx", R.layout.item_mypasture_yl_jfmx, "1032", "缴费月份", "缴费基数", "单位缴费额", "个人缴费额", "经办日期"));
                addTab("支出明细", records(api + "getCardTrans", R.layout.item_mypasture_yl_zcmx, "1034", "交易时间", "统筹类别", "费用总额", "报销金额", "自付金额", "医院"));
                break;
            case "401":
                addTab("账户信息", new EmpHarmAccountFragment());
                addTab("缴费明细", records(api + "queryEmpHarmPayMx", R.layout.item_mypasture_gs_jfmx, "1042", "缴费月份", "缴费基数", "单位缴费额"));
                break;
            case "501":
                addTab("缴费明细", records(api + "queryEmpBirthPayMx", R.layout.item_mypasture_gs_jfmx, "1052", "缴费月份", "缴费基数", "单位缴费额", "发生日期"));
                break;
            // Covers 601, 701 and 801, plus the empty string that the base onCreate substitutes
            // for a null type. Unknown codes still produce no tabs.
            default:
                super.addTabs(type);
                break;
        }
    }

    @Override
    protected Fragment records(String url, int headerLayout, String code, String... names) {
        // rydjid is handed over as personId; onCreate has already settled its value by the time
        // addTabs calls this.
        MyResisentFragmen6105 fragment = MyResisentFragmen6105.newInstance(url, String.valueOf(headerLayout), new ArrayList<>(Arrays.asList(names)), code);
        fragment.personId = rydjid;
        return fragment;
    }
}
