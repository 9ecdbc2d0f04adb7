/*
 * Logs in as a seeded user and opens the business progress list the way its menu function does,
 * then checks both tabs and one business's flow chart. The list opens on one tab where a finished
 * business is not shown, and switching to the finished tab shows it with its completion time.
 * Tapping the row opens BusinessDetailActivity, whose image must be drawn from the back end.
 */
package cn.com.solvovex.mhsc.models.business_progress.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BusinessProgressActivityTest {

    @Test
    public void trackMyBusinessesAndSeeTheFlowOfOne() throws Exception {
        // The list belongs to the logged-in user, so the seeded login has to come before the
        // screen starts.
        SeededLogin.as("zhangsan", "Zs123456");
        // as the function 办事进度查询 (F01007) opens it
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BusinessProgressActivity.class).putExtra("title", "办事进度查询"));
        assertTrue(device.screenText(), device.shows("异地就医备案"));
        assertFalse(device.screenText(), device.shows("社会保障卡申领"));
        // Before the tab switch only the open business shows; after it the finished one appears
        // with its completion time.
        device.tap("办结件");
        assertTrue(device.screenText(), device.shows("社会保障卡申领"));
        assertTrue(device.screenText(), device.shows("2024.03.05 09:30:00"));

        // the row opens the business's flow chart, drawn by the back end
        device.tap("社会保障卡申领");
        assertEquals("BusinessDetailActivity", device.activity());
        assertFalse(device.screenText(), device.shows("暂无流程信息"));
        // A non-null drawable on R.id.image shows that the chart came back from the back end, and
        // the missing-flow text must not be shown.
        assertNotNull(((ImageView) device.current().findViewById(R.id.image)).getDrawable());
    }
}
