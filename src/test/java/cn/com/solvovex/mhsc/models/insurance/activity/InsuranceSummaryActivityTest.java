/*
 * Checks the insurance summary for three seeded accounts and for a second summary screen class.
 * Each test logs in, opens the summary and checks which insurance kinds are listed for that
 * person. It then taps one kind to reach the detail screen, where the left arrow steps back a year
 * at a time until the 2024 page shows, and checks the amounts there. A swipe moves to the detail's
 * next panel. An account with no insurance must see the empty message instead of a list.
 */
package cn.com.solvovex.mhsc.models.insurance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InsuranceSummaryActivityTest {

    /**
     * Each call starts a fresh Device, so the screen loads for whoever is logged in at that
     * moment.
     */
    private Device open() throws Exception {
        // as the function 参保信息 (F01001) opens it
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), InsuranceSummaryActivity.class).putExtra("title", "参保信息"));
    }

    @Test
    public void seeMyInsuranceSummaryThenTheDetailsOfOneKind() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        assertTrue(device.screenText(), device.shows("张三"));
        assertTrue(device.screenText(), device.shows("职工医疗保险"));
        assertTrue(device.screenText(), device.shows("失业保险"));
        device.tap("职工养老保险");
        assertEquals("InsuranceDetailActivity", device.activity());
        // the yearly summaries start at this year: back to the year paid, two months at 360.00 from the person
        for (int i = 0; i < 3 && !device.shows("2024年"); i++) {
            device.tap("iv_left");
        }
        // Two months at 360.00 each give 720.00 for the year.
        assertTrue(device.screenText(), device.shows("720.00"));
        device.swipe();
        assertTrue(device.screenText(), device.shows("2024.04"));
        // After the swipe, the month panel must show the April 2024 entry and its base amount.
        assertTrue(device.screenText(), device.shows("4500.00"));
    }

    @Test
    public void aResidentSeesTheResidentKindsAndSomeoneUninsuredSeesNone() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        Device device = open();
        assertTrue(device.screenText(), device.shows("居民养老保险"));
        assertTrue(device.screenText(), device.shows("居民医疗保险"));
        // the resident pension: the year's payment at its grade, then the personal account (own 500.00 and the subsidy)
        device.tap("居民养老保险");
        assertTrue(device.screenText(), device.shows("500元档") && device.shows("500.00"));
        device.swipe();
        // The personal account of 560.00 is the own 500.00 plus a subsidy of 60.00.
        assertTrue(device.screenText(), device.shows("560.00"));
        // the resident medical insurance: the year's payment
        device.back();
        device.tap("居民医疗保险");
        // The same bounded walk back to 2024 as in the first test.
        for (int i = 0; i < 3 && !device.shows("2024年"); i++) {
            device.tap("iv_left");
        }
        assertTrue(device.screenText(), device.shows("380.00"));
        // A second login replaces the session, and a new screen is opened so the empty summary
        // reflects the uninsured account.
        SeededLogin.as("wangwu", "Ww123456");
        device = open();
        assertTrue(device.screenText(), device.shows("暂无参保信息"));
    }

    @Test
    public void theWeinanSummaryListsTheInsuredKindsAndOpensOne() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // This screen class is started without the title extra; the test only checks that it lists
        // kinds and opens the same detail screen.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InsuranceSummaryActivity6105.class));
        assertTrue(device.screenText(), device.shows("职工医疗保险"));
        device.tap("职工养老保险");
        assertEquals("InsuranceDetailActivity", device.activity());
        assertTrue(device.screenText(), device.shows("职工养老保险"));
    }
}
