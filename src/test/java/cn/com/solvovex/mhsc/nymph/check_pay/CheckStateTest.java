/*
 * Leaves a hospital card recharge unpaid, then starts a registration at the same hospital and
 * expects a prompt about the unfinished payment to stop it. Following the prompt opens the
 * pending-payment screen with the 20.00 amount, and abandoning there must move the backend order
 * to state "4".
 */
package cn.com.solvovex.mhsc.nymph.check_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(AppTestRunner.class)
public class CheckStateTest {

    @Test
    @SuppressWarnings("unchecked")
    public void giveUpAPendingPayment() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("就医卡充值");
        device.type("et_count", "20");
        device.tap("bt_recharge");
        // The order map is held here and read again after the abort, so the last assertion sees
        // the state the abort wrote into it.
        Map<String, Object> order = ((List<Map<String, Object>>) Backend.start().get("hospitalOrders")).get(0);
        // later, registering at the hospital asks first for the payment left unfinished
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HospitalListActivity.class));
        device.tap("枣庄市立医院");
        device.tap("挂号");
        device.tap("心内科");
        device.tap("刘明");
        device.tap("挂号");
        device.tap("btn_query");
        assertTrue(device.screenText(), device.shows("您还有1笔未完成的交费，请先完成该笔交费"));
        device.tap("前去完成");
        assertEquals("CheckStateActivity", device.activity());
        assertTrue(device.shows("待处理交费"));
        assertTrue(device.shows("20.00 元"));
        device.tap("btn_abort");
        assertEquals("4", order.get("orderstate"));
    }
}
