/*
 * Runs Heze's remote medical filing and resident insurance payment as the seeded person. It checks
 * both the screens and the rows the back end stored. The payment test stands in for the bank with
 * Backend.pay, so the order goes from unpaid to paid between opening and closing the bank page.
 */
package cn.com.solvovex.mhsc.models_heze;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.activity.PersonalPayActivity;
import cn.com.solvovex.mhsc.models_heze.remote_medical.activity.RemoteMedicalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Heze's services for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class HezeServicesTest {
    /**
     * The back end's data returned by login; both tests read their stored rows from it.
     */
    private Map<String, Object> state;

    @Before
    public void logIn() throws Exception {
        state = SeededLogin.as("zhangsan", "Zs123456");
    }

    /**
     * Returns the first row of a table; with a missing table or an empty list it throws instead of
     * returning null.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> first(String table) {
        return ((List<Map<String, Object>>) state.get(table)).get(0);
    }

    @Test
    public void fileRemoteMedicalTreatment() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RemoteMedicalActivity.class));
        // The start and end date pickers are each confirmed with their preset date.
        device.tap("sstv_baqsrq");
        device.tap("done");
        device.tap("sstv_bazzrq");
        device.tap("done");
        device.tap("sstv_jylb");
        device.tap("住院");
        device.tap("sstv_ydlx");
        device.tap("省内异地");
        device.type("setv_sjh", "13800000001");
        ScreenSteps.tapBelow(device, "rv_pics");
        ScreenSteps.usePhoto();
        device.tap("拍照");
        ScreenSteps.assertShowsOnPage(device, "异地就医备案需填写");
        ScreenSteps.tapBelow(device, "btn_submit");
        ScreenSteps.assertShows(device, "业务提交成功");
        // Picking 住院 is stored as the code 21, not as the label.
        assertEquals("21", first("hezeRemoteFilings").get("jylb"));
    }

    @Test
    public void payResidentMedicalInsurance() throws Exception {
        // pdid selects the Heze resident medical payment item, and idNumber is the seeded person's
        // ID.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PersonalPayActivity.class)
                .putExtra("pdid", "hzjmyljf").putExtra("idNumber", "371602198001010013"));
        ScreenSteps.assertShows(device, "居民医疗一档");
        ScreenSteps.assertShows(device, "\uffe5380.00");
        device.tap("btn_pay");
        ScreenSteps.assertShows(device, "网上银行");
        // Tapping pay creates an order for 380.00 with zfzt "0", unpaid, before the bank is
        // involved.
        assertEquals("380.00", first("orders").get("jfje"));
        assertEquals("0", first("orders").get("zfzt"));
        // the bank (a test's own call) pays the order: leaving its page finds the payment
        Backend.pay((String) first("orders").get("piid"));
        // Closing the bank page makes the app check the order again and show the paid amount.
        device.tap("关闭");
        ScreenSteps.assertShows(device, "380.00");
        // The order status ddzt must read 缴费成功 only after the payment recorded above.
        assertEquals("缴费成功", first("orders").get("ddzt"));
    }
}
