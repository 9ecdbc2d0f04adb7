/*
 * Registers with a doctor from a hospital home: department, then doctor with today's fee, then
 * time, then confirmation, where the patient can be switched to someone the user acts for.
 * Confirming places an unpaid registration order in the backend carrying the doctor, fee, card and
 * that person's ID, and moves to the payment screen, where choosing a method leaves the payment
 * waiting. A second test checks that a user who acts for nobody still reaches the doctor list.
 */
package cn.com.solvovex.mhsc.nymph.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class RegistrationTest {

    @Test
    @SuppressWarnings("unchecked")
    public void registerForTodayWithADoctorOfTheChosenDepartment() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("挂号");
        assertEquals("ChoseDepartmentActivity", device.activity());
        assertTrue(device.shows("内科"));
        device.tap("心内科");
        assertEquals("ChoseDoctorActivity", device.activity());
        assertTrue(device.shows("刘明"));
        assertFalse(device.shows("加载中"));
        // the doctor's fee, from today's schedule
        assertTrue(device.shows("12.00"));
        device.tap("刘明");
        assertEquals("ChoseRegisterTimeActivity", device.activity());
        // This tap is on the time screen's own button, a separate step from the hospital home's
        // button with the same text.
        device.tap("挂号");
        assertEquals("SureRegisterTimeActivity", device.activity());
        assertTrue(device.shows("08:00-12:00"));
        // registering for a person the user acts for
        device.tap("tv_menu");
        device.tap("张小明");
        assertTrue(device.shows("张小明"));
        device.tap("btn_query");
        // the registration order is placed unpaid with the card, then paid by the chosen method
        assertEquals("StartOrderActivity", device.activity());
        Map<String, Object> order = ((List<Map<String, Object>>) Backend.start().get("hospitalOrders")).get(0);
        // The prid is the ID of the person chosen above, not the logged-in user's, because of the
        // patient switch on the confirmation screen.
        assertEquals("register D001 12.00 JZ0001 1 371602201005050021", order.get("sordertype") + " " + order.get("doctor_id") + " "
                + order.get("zje") + " " + order.get("jzkh") + " " + order.get("orderstate") + " " + order.get("prid"));
        device.tap("rl_alipay");
        device.tap("btn_payment");
        assertTrue(device.shows("正在等待支付，请稍候..."));
        assertTrue(device.screenText(), device.shows("放弃支付") && device.shows("查询支付进度"));
    }

    @Test
    public void aUserWhoActsForNobodyStillChoosesADoctor() throws Exception {
        // Logs in a different seeded user, so the doctor list must load without the acting-for
        // data the first test used.
        SeededLogin.as("lisi", "Ls123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HospitalListActivity.class));
        device.tap("枣庄市立医院");
        device.tap("挂号");
        device.tap("心内科");
        assertEquals("ChoseDoctorActivity", device.activity());
        assertTrue(device.shows("刘明"));
    }
}
