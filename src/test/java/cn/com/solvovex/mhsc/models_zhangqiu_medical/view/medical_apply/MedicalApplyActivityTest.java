/*
 * Walks one outpatient-disease application through MedicalApplyActivity. A submission without a
 * disease code is refused; the test then picks the disease and hospital, signs, attaches a
 * picture, submits, and withdraws from the cancel screen. After the steps it checks the current
 * activity name, the latest toast, or the seeded zqWorkerApplies table. Submitting fills that
 * table and withdrawing empties it.
 */
package cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.weex_support.widget.SimplePictureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Zhangqiu medical: an outpatient-disease application needs its disease; it is applied for with a signature and withdrawn. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MedicalApplyActivityTest {

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seedTable(String table) {
        // Returns the named list inside the backend's seed map. When the table is absent, it
        // creates and stores an empty list, so an untouched table reads as empty rather than null.
        // The unchecked casts rely on the seed map holding lists of row maps.
        return (List<Map<String, Object>>) ((Map<String, Object>) Backend.start().get("gansuShaoxingZhangqiuSeed")).computeIfAbsent(table, k -> new ArrayList<>());
    }

    @Test
    public void applyForAnOutpatientDiseaseThenWithdrawIt() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MedicalApplyActivity.class));
        device.tap("职工医保门规办理");
        assertEquals("WorkersApplyActivity", device.activity());
        device.type("et_phone", "13800000001");
        device.tap("提交");
        // A phone number alone is not enough: submission is refused until a disease code is
        // chosen.
        assertEquals("请选择申报病种代码", ShadowToast.getTextOfLatestToast());
        device.tap("tv_apply_code");
        device.tap("高血压");
        device.tap("确定");
        device.tap("tv_fixed_medical");
        device.tap("章丘区人民医院");
        // Picking a hospital brings the test back to the application form.
        assertEquals("WorkersApplyActivity", device.activity());
        device.tap("ll_sign");
        // the signature: one stroke on the pad
        device.stroke("signature_pad");
        device.tap("save_button");
        // Saving the signature leaves the pad screen, so the test polls until the form is the
        // current activity again before going on.
        SeededLogin.waitFor(() -> "WorkersApplyActivity".equals(device.activity()));
        // the materials: picked from the phone's pictures
        ScreenSteps.usePhoto();
        // The picture view is looked up while the form is still current, before the picker opens,
        // so the later wait reads this same view.
        ViewGroup pictures = device.current().findViewById(R.id.sv_img);
        device.tap("sv_img");
        // The picture to pick is named by the system property whose key Device.PICTURE holds.
        device.tap(System.getProperty(Device.PICTURE));
        device.tap("完成");
        // Waits until exactly one picture is attached; the cast relies on sv_img being a
        // SimplePictureView.
        SeededLogin.waitFor(() -> ((SimplePictureView) pictures).getPictures().size() == 1);
        device.tap("提交");
        device.tap("确定");
        assertEquals("保存成功,后续审核状态请关注最新消息以及短信提醒", ShadowToast.getTextOfLatestToast());
        // The first saved row carries the chosen disease under sbbzdm.
        assertEquals("高血压", seedTable("zqWorkerApplies").get(0).get("sbbzdm"));
        device.tap("职工医保门规办理");
        // With an application on file, the same entry now opens the cancel screen instead of the
        // form.
        assertEquals("WorkersCancelActivity", device.activity());
        assertTrue(device.shows("高血压"));
        device.tap("撤回申请");
        device.tap("确定");
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        // Withdrawing removes the row, leaving the table empty.
        assertTrue(seedTable("zqWorkerApplies").isEmpty());
    }

}
