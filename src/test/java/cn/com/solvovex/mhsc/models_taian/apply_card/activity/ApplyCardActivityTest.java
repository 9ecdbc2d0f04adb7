/*
 * Fills the Taian card application form as ApplyCardPrecheck would open it. It checks that
 * submission needs an SMS code, and that a submitted application is stored with the codes of the
 * picked items. Picker values are chosen by tapping their labels, and dates by scrolling the year
 * list. The SMS code is read back from the back end for the phone passed in the intent.
 */
package cn.com.solvovex.mhsc.models_taian.apply_card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ApplyCardActivityTest {

    /** The card application as ApplyCardPrecheck opens it after the qualification query (adult, photo on file). */
    private static Device open() throws Exception {
        // The phone 13800000001 passed here is the number that Backend.smsCode is later asked
        // about.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyCardActivity.class)
                .putExtra("wcnbz", "0").putExtra("sfyzp", "1").putExtra("tsxx", "请核对个人信息")
                .putExtra("csrq", "1980-01-01").putExtra("xb", "1").putExtra("sjhm", "13800000001");
        return new Device().start(intent);
    }

    /** Picks the year on the date field's picker (today's month and day). */
    private static void date(Device device, String field, int year) throws Exception {
        device.tap(field);
        device.tap("date_picker_year");
        // Scrolls toward the target year at most ten times, scrolling with true when that year is
        // after the current one. If the year is still not shown, the tap below fails instead of
        // the loop running on.
        for (int i = 0; i < 10 && !device.shows(String.valueOf(year)); i++) {
            device.scroll(year > Calendar.getInstance().get(Calendar.YEAR));
        }
        device.tap(String.valueOf(year));
        // done confirms the picker; the month and day stay as the picker opened them.
        device.tap("done");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> applications() {
        // Gives null until the first application is stored, which noSubmissionWithoutTheSmsCode
        // asserts.
        return (List<Map<String, Object>>) Backend.start().get("cityCardApplications");
    }

    private static void fillForm(Device device) throws Exception {
        device.tap("tv_mz");
        device.tap("汉族");
        device.tap("tv_gj");
        device.tap("中国");
        device.tap("tv_zkyh");
        device.tap("中国工商银行");
        date(device, "tv_qsrq", 2015);
        date(device, "tv_zzrq", 2035);
        device.type("et_qfjg", "泰安市公安局泰山分局");
        device.type("et_yzbm", "271000");
        device.type("et_txdz", "泰安市泰山区东岳大街1号");
    }

    @Test
    public void applyWithThePickedItemsAndTheSmsCode() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // The seeded card's kzt is set to "4" before the screen opens, so the submission runs from
        // that card state.
        SeededLogin.card("371602198001010013").put("kzt", "4");
        Device device = open();
        // The xb value of 1 from the intent is shown as 男.
        assertTrue(device.shows("男"));
        fillForm(device);
        assertTrue(device.shows("汉族"));
        device.tap("获取验证码");
        // The code is fetched only after 获取验证码 has been tapped, because the back end holds it for
        // that phone from then on.
        device.type("et_verify_code", Backend.smsCode("13800000001"));
        device.tap("提交");
        assertTrue(device.shows("申领信息已提交，请等待审核"));
        Map<String, Object> application = applications().get(0);
        // Picked labels are stored as codes: 汉族 as 01 and 中国工商银行 as ICBC. The end date keeps the
        // year 2035 picked above.
        assertEquals("01", application.get("mz"));
        assertEquals("ICBC", application.get("zkyh"));
        assertTrue(String.valueOf(application.get("zjzzrq")).startsWith("2035"));
    }

    @Test
    public void noSubmissionWithoutTheSmsCode() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        fillForm(device);
        device.tap("提交");
        // Without 获取验证码, the form is refused with a toast and no application table is created.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        assertNull(applications());
    }
}
