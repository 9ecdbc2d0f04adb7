package cn.com.solvovex.mhsc.models_yantai;

import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_yantai.make_card_progress.activity.MakeCardProcessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Yantai's card production progress for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class YantaiServicesTest {

    @Test
    public void trackCardProduction() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        ScreenSteps.assertShows(device, "社保卡制卡进度");
        ScreenSteps.assertShows(device, "您的社保卡已发放");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void wrongProgressShowsTheError() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        // the server answers step 0 for this application
        ((List<Map<String, Object>>) state.computeIfAbsent("cardApplications", key -> new ArrayList<>()))
                .add(Backend.obj("idcard", "371602198001010013", "dqjd", "0", "ztbz", "2", "ztxx", "审核中"));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        ScreenSteps.assertShows(device, "错误的进度:0");
    }
}
