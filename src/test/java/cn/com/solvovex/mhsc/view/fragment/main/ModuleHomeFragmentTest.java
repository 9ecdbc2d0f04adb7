package cn.com.solvovex.mhsc.view.fragment.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.utils.text.UserStatusPrefs;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The module home tab (other flavors) lays out the city's registered modules from the back end's home data. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ModuleHomeFragmentTest {

    @Test
    public void homeTabShowsTheSignedInPersonsModules() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        // the launcher's customer state for a person with insurance records here
        UserStatusPrefs.getInstance(RuntimeEnvironment.getApplication()).setCustomerState("match");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        ((BaseActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ModuleHomeFragment.newInstance()).commitNow();
        device.settle(3000);
        // the card, insurance and message modules of the signed-in list, down to the end marker
        assertTrue(device.screenText(), device.shows("社保卡") && device.shows("企业职工基本养老保险")
                && device.shows("4月份养老保险缴费到账") && device.shows("已经到底了"));
    }
}
