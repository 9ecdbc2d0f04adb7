/*
 * Files a remote-treatment record through the two-step form. fileFrom opens the list, which must
 * be empty, and starts a new filing. It fills in type, hospital and contact, then picks 1 June of
 * the start year and 31 December of the end year. The first test checks approval, the stored
 * filing fields, and that the list then shows the filing. The second test checks that a period
 * over a year is refused.
 */
package cn.com.solvovex.mhsc.models_binzhou.remote_treatment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class RemoteMedicalTreatmentActivityTest {

    /**
     * The first tap opens the row's choices and the second picks the item, which must be visible
     * by then.
     */
    private void pick(Device device, String row, String item) throws Exception {
        device.tap(row);
        device.tap(item);
    }

    /**
     * Opens the picker from its icon and switches the year only when the wanted year is not
     * already shown. The day is then touched within the month view and confirmed with done.
     */
    private void date(Device device, String icon, int year, String month, int day) throws Exception {
        device.tap(icon);
        if (!device.texts().contains(String.valueOf(year))) {
            // the header shows the year of the date picked; a tap on it lists the years
            device.tap("date_picker_year");
            device.tap(String.valueOf(year));
        }
        // The month view is found by its English label, for example "June 2024", and the day
        // inside it, for example "1".
        device.touch(month + " " + year, String.valueOf(day));
        device.tap("done");
    }

    private Device fileFrom(int startYear, int endYear) throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RemoteMedicalTreatmentActivity.class));
        // The list must start empty, so the seeded user must have no filing yet.
        assertTrue(device.texts().contains("暂无备案记录"));
        device.tap("新增备案");
        assertTrue(device.current() instanceof ProcessInitializationActivity);
        pick(device, "rl_type", "异地安置");
        pick(device, "rl_hospital", "山东大学齐鲁医院");
        device.type("et_contact", "李四");
        device.type("et_phone", "13800000002");
        device.tap("下一步");
        date(device, "iv_start_date", startYear, "June", 1);
        // This text is checked after the start date is set and before the end date is picked.
        assertTrue(device.screenText(), device.texts().contains("正常享受统筹待遇"));
        date(device, "iv_end_date", endYear, "December", 31);
        device.tap("下一步");
        return device;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fileARemoteTreatment() throws Exception {
        Map<String, Object> state = SeededLogin.as("lisi", "Ls123456");
        // 2024 to 2024 gives 1 June to 31 December, so qsrq is 20240601 and zzrq is 20241231.
        Device device = fileFrom(2024, 2024);
        assertTrue(device.texts().contains("您的异地备案申请已通过！"));
        // The filing is read from the back end's state as the first entry of remoteFilings.
        Map<String, Object> filing = ((List<Map<String, Object>>) state.get("remoteFilings")).get(0);
        assertEquals("20240601", filing.get("qsrq"));
        assertEquals("20241231", filing.get("zzrq"));
        assertEquals("山东大学齐鲁医院", filing.get("zcyymc"));
        device.tap("返回");
        // A fresh Device reopens the list screen to see the stored filing.
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RemoteMedicalTreatmentActivity.class));
        assertTrue(device.texts().contains("已备案"));
    }

    @Test
    public void aPeriodOverAYearIsNotApproved() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        // 1 June 2024 to 31 December 2026 runs past the one-year limit, so the filing is refused.
        Device device = fileFrom(2024, 2026);
        assertTrue(device.texts().contains("您的异地备案申请未通过！"));
        assertTrue(device.texts().contains("备案期限不能超过一年，请重新备案"));
    }
}
