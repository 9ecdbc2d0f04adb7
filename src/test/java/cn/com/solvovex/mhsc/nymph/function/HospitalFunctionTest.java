package cn.com.solvovex.mhsc.nymph.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class HospitalFunctionTest {

    @Test
    public void aHospitalFunctionOpensItsScreenAndTheDepartmentsShow() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("科室信息");
        assertEquals("DepartmentActivity", device.activity());
        assertTrue(device.shows("外科"));
        device.tap("外科");
        assertTrue(device.shows("骨科"));
    }
}
