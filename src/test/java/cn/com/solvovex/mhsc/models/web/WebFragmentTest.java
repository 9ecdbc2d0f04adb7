package cn.com.solvovex.mhsc.models.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.bacchus.view.BacchusWebActivityTest;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonActivity;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The bank's page as a step of a payment process: it shows the order the process left at the bank,
 * the bank's payment plug-in the page opens answers unpaid, and closing the page asks the back end
 * for the payment, which it has not received.
 */
@RunWith(AppTestRunner.class)
public class WebFragmentTest {

    @Before
    public void login() throws Exception {
        PaymentSession.login();
    }

    @Test
    public void bankPageOfAPaymentShowsItsOrderAndLeavesItUnpaid() throws Exception {
        // a resident pension payment up to its bank step, as the payment check starts it
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ResidentPersonActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("ResidentPerson", 11));
        FragmentActivity host = (FragmentActivity) device.current();
        device.tap("layout_select_level");
        device.tap("第二档 500元");
        device.tap("btn_confirm");
        device.tap("btn_pay");
        device.tap("btn_confirm_and_pay");

        Fragment step = host.getSupportFragmentManager().findFragmentById(R.id.llayout_container);
        assertTrue(String.valueOf(step), step instanceof WebFragment);
        assertTrue(device.screenText(), device.shows("网上银行"));
        Map<String, Object> order = PaymentSession.orders().get(0);
        // ordered at the chosen level (the second of the grid)
        assertEquals("bzrgjf 500.00", order.get("pdid") + " " + order.get("jfje"));
        WebView bank = step.getView().findViewById(R.id.wv);
        assertEquals(System.getProperty("mhsc.server") + "/mhss/h5/ibank?piid=" + order.get("piid") + "&jftype=",
                shadowOf(bank).getLastLoadedUrl());

        BacchusWebActivityTest.prompt(bank, "js://webview?component=WebPayController&function=openBankApp&para=" + Uri.encode(
                "{\"appName\":\"icbc\",\"para\":\"{\\\"type\\\":\\\"0\\\",\\\"dictionary\\\":\\\"" + order.get("ddh") + "\\\"}\","
                        + "\"callback\":\"payBack\"}"));
        device.settle(2000);
        assertEquals("0", order.get("zfzt"));

        device.tap("关闭");
        assertTrue(device.screenText(), device.shows("银行尚未收到您的缴费"));
    }
}
