package cn.com.solvovex.mhsc.nymph.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.nymph.function.models.FunctionModel;
import cn.com.solvovex.mhsc.nymph.hospital.views.activity.HospitalMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HospitalFunctionTest {

    @Test
    public void aHospitalFunctionOpensItsScreenAndTheDepartmentsShow() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), HospitalMainActivity.class)
                .putExtra("bee_hosp_name", "枣庄市立医院"));
        FunctionModel function = new FunctionModel();
        function.setFunctionId("4");
        function.setFunctionName("科室信息");
        function.setHospId("370401");
        function.setHospName("枣庄市立医院");
        ((HospitalMainActivity) device.current()).onFunctionItemClick(function);
        device.settle(5000);
        assertEquals("DepartmentActivity", device.activity());
        assertTrue(device.shows("外科"));
        device.tap("外科");
        assertTrue(device.shows("骨科"));
    }
}
