package cn.com.solvovex.mhsc.models_zibo.qualify_certification.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import com.syrirex.face.AEFacePack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/**
 * Zibo qualification certification: the notice, the AEye face capture, then the face server logs the
 * person in and certifies a person the face services passed (the test's Backend.passChecks); it
 * does not recognise another, and a capture that takes no face ends in failure.
 */
@RunWith(AppTestRunner.class)
public class QualifyCertificationZBActivityTest {
    private static final String ID = "371602198001010013";
    // a 1x1 JPEG, as the face pack hands its pictures
    private static final String FACE = "/9j/4AAQSkZJRgABAQEASABIAAD/2wBDAP//////////////////////////////////////////////////////////////////////////////////////wgALCAABAAEBAREA/8QAFBABAAAAAAAAAAAAAAAAAAAAAP/aAAgBAQABPxA=";

    private Device open() throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), QualifyCertificationZBActivity.class).putExtra("ZBIdCard", ID));
    }

    @After
    public void seededState() {
        Backend.reset();
    }

    /** Captures a face (the face pack's test call) and has the face server certify it. */
    private Device certify() throws Exception {
        Device device = open();
        assertTrue(device.screenText(), device.texts().contains("　请本人按语音提示完成人脸认证。\n认证通过后即完成本年度待遇资格认证。"));
        AEFacePack.setResult(0, "{\"bioType\":\"11\",\"images\":[\"" + FACE + "\"]}");
        device.tap("开始认证");
        assertTrue(device.texts().contains("点击认证按钮开始认证"));
        device.tap("认证");
        return device;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLiveFaceIsCertifiedByTheFaceServer() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        Backend.passChecks(ID);
        assertTrue(certify().texts().contains("认证成功"));
        assertEquals(ID, ((List<Map<String, Object>>) state.get("zgrz")).get(0).get("sfzhm"));
    }

    @Test
    public void aFaceTheServerDoesNotRecogniseFails() throws Exception {
        Map<String, Object> state = SeededLogin.as("zhangsan", "Zs123456");
        assertTrue(certify().texts().contains("认证失败"));
        assertTrue(((List<?>) state.getOrDefault("zgrz", new java.util.ArrayList<>())).isEmpty());
    }

    @Test
    public void aCaptureWithoutAFaceFails() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open();
        device.tap("开始认证");
        assertTrue(device.texts().contains("认证失败"));
    }
}
