package cn.com.solvovex.mhsc.nymph.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.nymph.recharge.view.activity.CardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(AppTestRunner.class)
public class RechargeTest {

    @Test
    @SuppressWarnings("unchecked")
    public void rechargeMyHospitalCardAndWaitForThePayment() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CardsActivity.class)
                .putExtra("hospitalId", "370401").putExtra("hospitalName", "枣庄市立医院"));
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
    }
}
