package cn.com.solvovex.mhsc.models.certification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Certifying others (the other cities' entry after the help page): the persons to certify, adding
 * one on the scan result page, and the certification process with the HW face check for the chosen
 * person.
 */
@RunWith(AppTestRunner.class)
public class CertificationChosePersonActivityTest {

    @Test
    public void addAPersonAndStartTheirCertification() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CertificationChosePersonActivity.class));
        device.tap("管理认证人员");
        device.tap("添加认证人员");
        device.type("et_name", "王五");
        device.type("et_id", "37160219900620003X");
        device.tap("保存");
        assertTrue(device.texts().contains("37160219900620003X"));
        device.back();
        device.tap("王五");
        long detectThreads = detectThreads();
        device.tap("下一步");
        assertTrue(device.screenText(), device.texts().contains("养老资格认证"));

        // the HW engine finds no face in the upright phone's camera frames: it asks for the face and
        // no action (nor its countdown) starts; the user abandons the check
        assertTrue(device.screenText(), device.texts().contains("请让我看清楚您的正脸"));
        device.tap("取消");
        assertEquals("CertificationChosePersonActivity", device.activity());
        // the check's detect thread ends with it
        SeededLogin.waitFor(() -> detectThreads() == detectThreads);
        assertEquals(detectThreads, detectThreads());
    }

    private static long detectThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> "detect".equals(t.getName())).count();
    }

    @Test
    public void aPersonAlreadyAddedIsRefused() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CertificationChosePersonActivity.class));
        device.tap("管理认证人员");
        for (int i = 0; i < 2; i++) {
            device.tap("添加认证人员");
            device.type("et_name", "王五");
            device.type("et_id", "37160219900620003X");
            device.tap("保存");
        }
        assertTrue(device.texts().contains("该人员已添加"));
    }

    @Test
    public void removingEveryPersonEmptiesTheList() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), CertificationChosePersonActivity.class));
        assertTrue(device.texts().contains("张小雨"));
        device.tap("管理认证人员");
        for (int i = 0; i < 2; i++) {
            device.tap("iv_delete");
            device.tap("确定");
        }
        device.back();
        assertEquals("CertificationChosePersonActivity", device.activity());
        assertFalse(device.screenText(), device.texts().contains("张小雨"));
    }
}
