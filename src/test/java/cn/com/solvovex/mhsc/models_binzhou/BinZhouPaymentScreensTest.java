package cn.com.solvovex.mhsc.models_binzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.bank.activity.ChosePersonActivity;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;
import cn.com.solvovex.mhsc.models_binzhou.scan_payment.activity.ScanPaymentActivity;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.activity.SocialPaymentActivity;
import cn.com.solvovex.mhsc.models_binzhou.social_payment.bean.SocialPaymentListBean;
import cn.com.solvovex.mhsc_binzhou.main.activity.QueryPersonPayActivity;

/**
 * binZhou's payment screens: the 社保缴费 list, the regional pay codes, the arrears query.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BinZhouPaymentScreensTest {

    @Before
    public void login() throws Exception {
        PaymentSession.login();
    }

    private static SocialPaymentListBean function(String fnid, String fnname) {
        return new Gson().fromJson("{fnid:'" + fnid + "',fnname:'" + fnname + "'}", SocialPaymentListBean.class);
    }

    @Test
    public void aPaymentChosenFromTheListOpensItsChoiceOfPayer() throws Exception {
        ArrayList<SocialPaymentListBean> list = new ArrayList<>();
        list.add(function("F01012", "居民医疗"));
        list.add(function("F01013", "居民养老"));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), SocialPaymentActivity.class)
                .putParcelableArrayListExtra("list", list));
        assertTrue(device.texts().contains("居民医疗"));

        device.tap("居民养老");
        // the payment's guide comes first
        device.tap("立即缴费");

        assertTrue(device.current() instanceof ChosePersonActivity);
        assertEquals(11, device.current().getIntent().getIntExtra("type", -1));
    }

    @Test
    public void theChosenRegionShowsItsPayCode() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ScanPaymentActivity.class));
        device.tap("请选择地区");
        // the regions drop down in a popup window over the screen
        device.tap("沾化区");

        assertTrue(device.texts().contains("沾化区"));
    }

    @Test
    public void arrearsAreListedForTheYearsAsked() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), QueryPersonPayActivity.class));
        // each year picked from the date picker's year list
        device.tap("tv_query_starttime");
        device.tap("date_picker_year");
        device.scroll(false);
        device.tap("2023");
        device.tap("done");
        device.tap("tv_query_endtime");
        device.tap("date_picker_year");
        device.tap("2024");
        device.tap("done");
        device.tap("btn_query_submit");

        assertTrue(device.texts().toString(), device.texts().contains("126.40"));
        assertTrue(device.texts().contains("18.90"));
    }
}
