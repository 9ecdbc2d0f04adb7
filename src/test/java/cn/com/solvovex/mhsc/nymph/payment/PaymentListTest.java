package cn.com.solvovex.mhsc.nymph.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.nymph.payment.views.activity.PaymentListActivity;
import cn.com.solvovex.mhsc.payment.bridge.PaymentJsBridge;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
public class PaymentListTest {

    @After
    public void seededBills() {
        backend.Backend.reset();
    }

    @Test
    public void payAnOutpatientBillWithTheChosenMethod() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PaymentListActivity.class)
                .putExtra("para", "[{\"prid\":\"371602198001010013\",\"bee_hosp_id\":\"370401\",\"objectid\":\"CF2002\","
                        + "\"bee_hosp_name\":\"枣庄市立医院\"}]"));
        // once the bill page (getadvice.html) has loaded in the X5 view, the screen asks for the pay methods
        assertTrue(device.shows("支付宝"));
        assertTrue(device.shows("微信支付"));
        // no bill chosen on the page yet, so no amount to pay
        assertFalse(device.current().findViewById(R.id.btn_pay).isClickable());
        // the page tells the chosen bill; its amount is computed, then paying opens
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) device.current().findViewById(R.id.wv_detail)).getView();
        ((PaymentJsBridge) shadowOf(page).getJavascriptInterface("android")).selectedpay("CF2002");
        device.settle(3000);
        assertTrue(device.screenText(), device.shows("58.00元"));
        assertTrue(device.current().findViewById(R.id.btn_pay).isClickable());
        device.tap("btn_pay");
        assertEquals("PaymentFlowActivity", device.activity());
        assertTrue(device.screenText(), device.shows("58.00 元"));
    }

    @Test
    @SuppressWarnings("unchecked")
    @Config(qualifiers = "w360dp-h740dp")
    public void payABillFromItsDetail() throws Exception {
        Device device = cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest.openHospital("枣庄市立医院");
        device.tap("待缴费");
        assertEquals("PaymentDetailActivity", device.activity());
        assertTrue(device.shows("刘明"));
        assertTrue(device.shows("58.00元"));
        assertFalse(device.shows("加载中"));
        // paying orders the bill unpaid, then the chosen method's payment page waits for it
        device.tap("btn_pay");
        assertEquals("PaymentFlowActivity", device.activity());
        assertTrue(device.shows("支付宝"));
        device.tap("rl_alipay");
        device.tap("btn_payment");
        assertTrue(device.shows("正在等待支付，请稍候..."));
        // a self-paid bill hides the insurance rows, their amounts with them
        assertFalse(device.screenText(), device.shows("0.00 元"));
        assertTrue(device.screenText(), device.shows("放弃支付") && device.shows("查询支付进度"));
        java.util.Map<String, Object> order = ((java.util.List<java.util.Map<String, Object>>) backend.Backend.start().get("hospitalOrders")).get(0);
        assertEquals("adpay 58.00 1", order.get("sordertype") + " " + order.get("zje") + " " + order.get("orderstate"));
        assertTrue(String.valueOf(order.get("objectid_list")).contains("CF2002"));
        // the hospital's pay service takes the payment (a test's own call); the bill is paid, not to be paid again
        backend.PatientEndpoints.pay((String) order.get("sorderid"));
        device.tap("btn_finish");
        assertTrue(device.shows("交费成功"));
        device.tap("btn_sure");
        assertEquals("HospitalMainActivity", device.activity());
        assertTrue(device.screenText(), device.shows("交费成功"));
        assertFalse(device.shows("待缴费"));
    }
}
