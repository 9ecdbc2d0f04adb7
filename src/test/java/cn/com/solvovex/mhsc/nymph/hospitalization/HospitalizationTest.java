package cn.com.solvovex.mhsc.nymph.hospitalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.nymph.hospitalization.views.activity.HospitalizationDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HospitalizationTest {

    @Test
    public void seeMyHospitalStayAndItsFees() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HospitalizationDetailActivity.class)
                .putExtra("evid", "E1003")
                .putExtra("para", "{\"name\":\"张三\",\"bee_hosp_name\":\"枣庄市立医院\",\"bee_hosp_id\":\"370401\","
                        + "\"prid\":\"371602198001010013\",\"objectid\":\"ZY3001\",\"status\":\"1\"}"));
        assertTrue(device.shows("骨科 12床"));
        assertTrue(device.shows("当前总费用1280.50元"));
        assertTrue(device.shows("当前已交押金3000.00元"));
    }
}
