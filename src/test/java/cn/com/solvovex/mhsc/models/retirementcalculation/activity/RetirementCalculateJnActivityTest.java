/*
 * Starts the retirement calculation screen with the person's data parsed from JSON, as the
 * identity check hands it on. The first submit only brings up the question whether to simulate
 * payments. After the choice is made, the second submit opens the result screen, where the years
 * paid and the monthly pension are checked.
 */
package cn.com.solvovex.mhsc.models.retirementcalculation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.models.retirementcalculation.bean.JnPensionCalculation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RetirementCalculateJnActivityTest {

    @Test
    public void calculateThePensionUpToTheLastMonthToPay() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // what the identity check hands on (IdentifyCalculationHandler.onSuccess2): the person's data for the calculation
        JnPensionCalculation calculation = JsonBean.fromJson("{\"xm\":\"张三\",\"sfzhm\":\"371602198001010013\",\"cjgzrq\":\"20050701\","
                + "\"sjzlflag\":\"1\",\"dqnl\":\"46\",\"dylqlb\":\"1\",\"ltxlb\":\"1\",\"ltxtj\":\"1\",\"maxjfyear\":\"2040\",\"maxjfmonth\":\"01\"}",
                JnPensionCalculation.class);
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RetirementCalculateJnActivity.class)
                .putExtra("jnPensionCalculation", calculation));
        // Submitting before the simulation choice is made is refused with this prompt.
        device.tap("btn_submit");
        assertTrue(device.screenText(), device.shows("请选择是否模拟缴费"));
        device.tap("确定");
        // Tapping layout_sfmnjf and confirming makes the simulation choice that the first submit
        // asked for.
        device.tap("layout_sfmnjf");
        device.tap("确定");
        device.tap("btn_submit");
        // Only the simple class name is compared, so the result activity is found by name without
        // importing it.
        assertEquals("JnRetireCalcResultActivity", device.activity());
        // 2 months paid and 189 more at the last base up to 2040.01: 15.92 years
        assertTrue(device.screenText(), device.shows("15.92"));
        assertTrue(device.screenText(), device.shows("1418.04/月"));
    }
}
