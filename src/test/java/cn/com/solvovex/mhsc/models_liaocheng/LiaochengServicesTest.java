/*
 * As the seeded person, applies for a Liaocheng social security card and then opens the
 * card-collection screen. The application's bank and collection point are picked in order: bank,
 * then district, street and point, each confirmed. The stored application must hold the codes for
 * the bank and point, and the collection screen must show the point's and bank's names.
 */
package cn.com.solvovex.mhsc.models_liaocheng;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Liaocheng's card services for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class LiaochengServicesTest {
    /**
     * The back end's data from login, read to check the stored application.
     */
    private Map<String, Object> state;

    @Before
    public void logIn() throws Exception {
        state = SeededLogin.as("zhangsan", "Zs123456");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void applyForCardAndSeeWhereToCollectIt() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ApplyCardActivity_3715.class));
        // The bank picker is confirmed with its preset choice.
        device.tap("tv_zkyh");
        device.tap("确定");
        // District, street and collection point are chosen in that order, each from a picker
        // confirmed with its preset entry.
        ScreenSteps.tapBelow(device, "tv_lkdqx");
        device.tap("确定");
        ScreenSteps.tapBelow(device, "tv_lkdjd");
        device.tap("确定");
        ScreenSteps.tapBelow(device, "tv_lkd");
        device.tap("确定");
        ScreenSteps.tapBelow(device, "btn_submit");
        // Agreeing to the terms sends the application.
        device.tap("同意");
        // The chosen collection point is stored by its id, P01.
        assertEquals("P01", ((List<Map<String, Object>>) state.get("liaochengCardApplications")).get(0).get("lkdid"));
        // the bank goes out as its code, not as the name the picker shows
        assertEquals("01", ((List<Map<String, Object>>) state.get("liaochengCardApplications")).get(0).get("zkyh"));
        // A fresh device opens the collection screen, which must show the chosen branch and its
        // bank.
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CollarCardActivity.class));
        ScreenSteps.assertShows(device, "工商银行东昌府支行");
        ScreenSteps.assertShows(device, "中国工商银行");
    }
}
