package cn.com.solvovex.mhsc.view.fragment.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The medical tab (other flavors) keeps the signed-in person's trustees for the hospital screens it opens. */
@RunWith(AppTestRunner.class)
public class MedHealthNativeFragmentTest {

    @Test
    public void tabStoresTheTrusteesAndTheCurrentPatient() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        ((BaseActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MedHealthNativeFragment.newInstance()).commitNow();
        device.settle(3000);

        assertEquals("张三", AppPreferences.getCurrentName());
        assertEquals("371602198001010013", AppPreferences.getCurrentId());
        assertEquals(2, AppPreferences.getTrusteeList().size());
    }
}
