package cn.com.solvovex.mhsc.nymph.check_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.check_pay.view.activity.CheckStateActivity;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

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
        List<Map<String, Object>> orders = (List<Map<String, Object>>) Backend.start().get("hospitalOrders");
        Map<String, Object> order = orders.get(0);
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CheckStateActivity.class)
                .putExtra("order_id", (String) order.get("sorderid")).putExtra("cost", "20").putExtra("hospname", "枣庄市立医院"));
        assertTrue(device.shows("待处理交费"));
        assertTrue(device.shows("20.00 元"));
        device.tap("btn_abort");
        assertEquals("4", order.get("orderstate"));
    }
}
