/*
 * Opens the pension estimate from a logged-in home screen. The first test checks the prompt for
 * missing fields, then fills the form for lisi and checks the result. The second checks that
 * wangwu gets an error in place of an estimate.
 */
package cn.com.solvovex.mhsc.models_binzhou.pension_calculation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ResidentRetirementCalculateActivityTest {

    /** The main screen of a logged-in user, where the function 养老金测算 (3716F01028) opens. */
    private Device home(String user, String password) throws Exception {
        // The login is seeded before the launcher starts, so the home screen opens already logged
        // in.
        SeededLogin.as(user, password);
        return new Device().start(Device.launcher()).passGuide();
    }

    @Test
    public void aResidentCalculatesThePensionFromTheYearsStillToPay() throws Exception {
        Device device = home("lisi", "Ls123456");
        device.tap("养老金测算");
        assertEquals("ResidentRetirementCalculateActivity", device.activity());

        // A first tap on the empty form brings up the prompt, and 确定 below closes it.
        device.tap("测算");
        assertTrue(device.screenText(), device.shows("请填写完整的应缴年度、个人缴纳金额和缴费日期"));
        device.tap("确定");
        device.tap("ll_should_year");
        // the years' list opens at this year: up to 2025
        for (int i = 0; i < 3 && !device.texts().contains("2025"); i++) {
            device.scroll(false);
        }
        device.tap("2025");
        device.type("et_personal_pay", "500");
        device.type("et_allowance", "60");
        device.tap("layout_pay_date");
        // This accepts the date the picker opens with, unchanged.
        device.tap("确定");
        device.tap("测算");
        // born 1975.03, paid 2024 and 2025 (500 + 60 each): the account 1120.00 over 139 months
        assertTrue(device.screenText(), device.shows("基础养老金"));
        assertTrue(device.screenText(), device.shows("188.00元"));
        // The monthly figure is the account divided by the months: 1120.00 / 139 = 8.057, which is
        // shown rounded as 8.06.
        assertTrue(device.screenText(), device.shows("8.06元"));
        // The date is born 1975-03 plus 60 years, giving 2035-03.
        assertTrue(device.screenText(), device.shows("2035-03"));
    }

    @Test
    public void someoneWithoutAPensionInsuranceGetsNoCalculation() throws Exception {
        Device device = home("wangwu", "Ww123456");
        device.tap("养老金测算");
        // wangwu has no group category, so the function stops at this error.
        assertTrue(device.screenText(), device.shows("获取人群类别失败！"));
    }
}
