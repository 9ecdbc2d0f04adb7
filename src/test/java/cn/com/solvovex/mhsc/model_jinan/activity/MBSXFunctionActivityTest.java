package cn.com.solvovex.mhsc.model_jinan.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.view.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class MBSXFunctionActivityTest {

    /** 秒办事项: the functions of segment 3716NS006 of the function list the start loaded. */
    @Test
    public void showsTheQuickMattersOfTheFunctionList() throws Exception {
        new Device().start(new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MBSXFunctionActivity.class));
        assertTrue(device.texts().toString(), device.texts().containsAll(java.util.Arrays.asList("秒办事项", "社保卡查询", "参保信息", "社保卡服务网点")));
    }
}
