package cn.com.solvovex.mhsc.models_binzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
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

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theChosenRegionShowsItsPayCode() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ScanPaymentActivity.class));
        // the region chooser shows what it is for
        device.tap("请选择地区");
        // the regions drop down in a popup window over the screen
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(device.current().getWindowManager())).getViews();
        ListView regions = findList(windows.get(windows.size() - 1));
        regions.performItemClick(regions.getChildAt(1), 1, 1);
        device.settle(3000);

        assertTrue(device.texts().contains("沾化区"));
    }

    @Test
    public void arrearsAreListedForTheYearsAsked() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), QueryPersonPayActivity.class));
        // the years as the year pickers write them
        ((TextView) device.current().findViewById(R.id.tv_query_starttime)).setText("2023");
        ((TextView) device.current().findViewById(R.id.tv_query_endtime)).setText("2024");
        device.tap("btn_query_submit");

        assertTrue(device.texts().toString(), device.texts().contains("126.40"));
        assertTrue(device.texts().contains("18.90"));
    }
}
