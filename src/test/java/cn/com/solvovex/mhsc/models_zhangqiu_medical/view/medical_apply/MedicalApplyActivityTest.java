package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Zhangqiu medical: an outpatient-disease application needs its disease; an open one can be withdrawn. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MedicalApplyActivityTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> p16(String table) {
        return (List<Map<String, Object>>) ((Map<String, Object>) Backend.start().get("p16")).computeIfAbsent(table, k -> new ArrayList<>());
    }

    @Test
    public void withdrawAnOutpatientDiseaseApplication() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MedicalApplyActivity.class));
        device.tap("职工医保门规办理");
        assertEquals("WorkersApplyActivity", device.activity());
        device.type("et_phone", "13800000001");
        device.tap("提交");
        assertEquals("请选择申报病种代码", ShadowToast.getTextOfLatestToast());
        device.back();
        Map<String, Object> open = new HashMap<>();
        open.put("sfzhm", "371602198001010013");
        open.put("xm", "张三");
        open.put("sbbzdm", "高血压");
        p16("zqWorkerApplies").add(open);
        device.tap("职工医保门规办理");
        assertEquals("WorkersCancelActivity", device.activity());
        assertTrue(device.shows("高血压"));
        device.tap("撤回申请");
        device.tap("确定");
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertTrue(p16("zqWorkerApplies").isEmpty());
    }

}
