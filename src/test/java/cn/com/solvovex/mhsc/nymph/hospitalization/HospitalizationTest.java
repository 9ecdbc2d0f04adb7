/*
 * Walks the hospital stay screens reached from the stay event on a hospital home: the summary with
 * bed, total cost and deposit, the day-by-day fees and one day's items, the deposit records, and
 * the deposit payment. Paying creates an unpaid order in the backend, a zero amount is refused
 * before any order exists, and a deposit paid through the backend shows in the records as the new
 * total.
 */
package cn.com.solvovex.mhsc.nymph.hospitalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.PatientEndpoints;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class HospitalizationTest {

    @After
    public void seededStay() {
        // These tests add deposit orders and a paid deposit, so the seeded data is restored before
        // the next test reads hospitalOrders at index 0.
        Backend.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void seeMyHospitalStayAndItsFees() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        HospitalListTest.tapEvent(device, "住院");
        assertEquals("HospitalizationDetailActivity", device.activity());
        assertTrue(device.shows("骨科 12床"));
        assertTrue(device.shows("当前总费用1280.50元"));
        assertTrue(device.shows("当前已交押金3000.00元"));
        // The loading text being gone means the stay details have arrived, not only the first
        // layout.
        assertFalse(device.shows("加载中"));
        // the fees day by day, one day's items, then the deposits paid so far
        device.tap("tv_cost_detail");
        assertEquals("HospitalizationPaymentDetailActivity", device.activity());
        assertTrue(device.shows("860.00元"));
        device.tap("860.00元");
        assertEquals("OrderDetailActivity", device.activity());
        assertTrue(device.shows("骨折内固定术"));
        assertTrue(device.shows("800.00"));
        device.back();
        device.back();
        device.tap("tv_deposit_detail");
        assertEquals("HospitalizationDepositActivity", device.activity());
        assertTrue(device.shows("2026年12月10日 15:30"));
        assertFalse(device.shows("加载中"));
        device.back();
        // a deposit is ordered unpaid and waits for the payment
        device.type("et_pay", "500");
        device.tap("btn_pay");
        assertEquals("PayDepositActivity", device.activity());
        assertTrue(device.shows("正在等待支付，请稍候..."));
        assertTrue(device.screenText(), device.shows("放弃支付") && device.shows("查询支付进度"));
        Map<String, Object> order = ((List<Map<String, Object>>) Backend.start().get("hospitalOrders")).get(0);
        // One string joins type, amount, stay number and state, so a single failure shows all
        // four; state "1" is the unpaid order waiting for payment.
        assertEquals("DepositRecharge 500 ZY3001 1", order.get("sordertype") + " " + order.get("zje") + " " + order.get("zyh") + " " + order.get("orderstate"));
    }

    @Test
    public void aZeroDepositIsRefusedBeforeAnyOrder() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        HospitalListTest.tapEvent(device, "住院");
        device.type("et_pay", "0");
        device.tap("btn_pay");
        assertTrue(device.screenText(), device.shows("输入的金额必须大于0，请重新输入"));
        assertEquals("HospitalizationDetailActivity", device.activity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void payADepositFromTheDepositRecords() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        HospitalListTest.tapEvent(device, "住院");
        device.tap("tv_deposit_detail");
        device.type("et_pay", "500");
        device.tap("btn_pay");
        assertEquals("PayDepositActivity", device.activity());
        // Pays the new order directly in the backend, so the finish tap below finds it paid.
        PatientEndpoints.pay((String) ((List<Map<String, Object>>) Backend.start().get("hospitalOrders")).get(0).get("sorderid"));
        device.tap("btn_finish");
        device.tap("btn_sure");
        // the paid deposit is added to the deposits shown, as money
        assertEquals("HospitalizationDepositActivity", device.activity());
        // The seeded 3000.00 plus the 500 just paid gives 3500.00.
        assertTrue(device.screenText(), device.shows("3500.00 元"));
    }
}
