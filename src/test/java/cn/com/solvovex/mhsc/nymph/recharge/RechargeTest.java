/*
 * Recharges the hospital card from a hospital home. The card screen shows the card and its
 * balance, and entering 50 creates one unpaid recharge order in the backend. After the backend
 * marks that order paid, asking for progress shows success and the new balance. An empty amount
 * brings a prompt, after which the recharge button works again.
 */
package cn.com.solvovex.mhsc.nymph.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.PatientEndpoints;

@RunWith(AppTestRunner.class)
public class RechargeTest {

    @Test
    @SuppressWarnings("unchecked")
    public void rechargeMyHospitalCardAndWaitForThePayment() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("就医卡充值");
        assertEquals("CardsActivity", device.activity());
        assertTrue(device.shows("JZ0001"));
        assertTrue(device.shows("120.50"));
        device.type("et_count", "50");
        device.tap("bt_recharge");
        assertTrue(device.shows("正在等待支付"));
        List<Map<String, Object>> orders = (List<Map<String, Object>>) Backend.start().get("hospitalOrders");
        assertEquals(1, orders.size());
        assertEquals("recharge", orders.get(0).get("sordertype"));
        assertEquals("50", orders.get(0).get("zje"));
        assertEquals("1", orders.get(0).get("orderstate"));
        // the hospital's pay service (a test's own call) takes the payment; the user asks for the result
        PatientEndpoints.pay((String) orders.get(0).get("sorderid"));
        device.tap("查询支付进度");
        assertTrue(device.shows("充值成功"));
        // The 120.50 shown before plus the 50 recharged gives 170.50.
        assertTrue(device.shows("170.50元"));
    }

    @Test
    public void rechargeAgainAfterAnEmptyAmount() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("就医卡充值");
        device.tap("bt_recharge");
        assertTrue(device.shows("请输入充值金额"));
        device.tap("确定");
        // The button is still clickable after the prompt is dismissed, so an empty attempt does
        // not lock it.
        assertTrue(device.current().findViewById(cn.com.solvovex.mhsc.R.id.bt_recharge).isClickable());
    }
}
