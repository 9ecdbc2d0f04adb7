package cn.com.solvovex.mhsc.models_yantai;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.P13Steps;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity.MakeCardProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Yantai's card production progress for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class YantaiServicesTest {

    @Test
    public void trackCardProduction() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        P13Steps.assertShows(device, "社保卡制卡进度");
        P13Steps.assertShows(device, "您的社保卡已发放");
    }
}
