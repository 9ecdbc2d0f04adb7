package cn.com.solvovex.mhsc.nymph.waitting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.nymph.waitting.views.activity.WaittingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class WaittingTest {

    @Test
    public void followMyQueueNumber() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), WaittingActivity.class)
                .putExtra("evid", "E1001")
                .putExtra("para", "{\"name\":\"张三\",\"queue_name\":\"心内科门诊\",\"doc_name\":\"刘明\",\"dept_name\":\"心内科\","
                        + "\"queue_index\":\"12\",\"current_index\":\"5\",\"difference\":\"7\"}"));
        assertTrue(device.shows("心内科门诊"));
        assertTrue(device.shows("3"));
        assertTrue(!device.shows("7"));
    }
}
