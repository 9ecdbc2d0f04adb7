/*
 * Runs the work injury identification flow end to end on a tall screen. 新增 on the list opens the
 * base info form, then the injury info form, then the materials upload screen. Completing the
 * required materials returns to the list with the application marked 已提交. The test also reads the
 * filed application from the identities list in Backend.start(). It checks that a submitted
 * application reopens read-only and that 新增 is then refused.
 */
package cn.com.solvovex.mhsc.models.injuryidentify.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InjuryIdentityListActivityTest {

    @SuppressWarnings("unchecked")
    @Test
    public void applyForAWorkInjuryIdentificationThenSeeItListed() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InjuryIdentityListActivity.class));
        device.tap("新增");
        assertEquals("InjuryIdentityBaseInfoActivity", device.activity());
        // 下一步 on the empty form raises the prompt for the job field; 确定 dismisses it before the
        // fields are typed.
        device.tap("下一步");
        assertTrue(device.screenText(), device.shows("请填写工作岗位"));
        device.tap("确定");
        device.type("et_gzgw", "数控车床操作工");
        device.type("et_sqr", "张三");
        device.type("et_sqrlxdh", "13800000001");
        device.type("et_dwmc", "滨州市某某机械有限公司");
        device.type("et_dwlxr", "王经理");
        device.type("et_dwlxdh", "0543-3210001");
        device.type("et_dwdz", "滨州市滨城区黄河五路100号");
        // The relation field is chosen from a list, not typed; 本人 is the option picked.
        device.tap("tv_sqryshrgx");
        device.tap("本人");
        device.tap("下一步");
        assertEquals("InjuryIdentityHurtInfoActivity", device.activity());
        // ll_sgsj and ll_zdsj are each confirmed with 确定 and no value is picked, so the chooser's
        // starting value is what gets submitted.
        device.tap("ll_sgsj");
        device.tap("确定");
        device.type("et_sgdd", "一车间");
        device.tap("ll_sszk");
        device.tap("骨折");
        device.tap("ll_zdsj");
        device.tap("确定");
        device.type("et_ssbw", "左手");
        device.tap("提交");
        // the application is filed and its materials are asked for
        assertEquals("InjuryDataUploadActivity", device.activity());
        assertTrue(device.screenText(), device.shows("工伤认定申请表") && device.shows("受伤后诊断证明书") && device.shows("其他事故证明材料"));
        // Backend.start() gives the back end's state; the first entry of identities is the
        // application just filed, and its detail holds the typed ssbw.
        List<Map<String, Object>> applications = (List<Map<String, Object>>) Backend.start().get("identities");
        assertEquals("左手", ((Map<String, Object>) applications.get(0).get("detail")).get("ssbw"));

        // the materials cannot be left before the required ones are uploaded: each photographed and uploaded
        device.back();
        // Going back before the required materials are uploaded is refused with this prompt.
        assertTrue(device.screenText(), device.shows("请先上传所有必需材料"));
        device.tap("确定");
        ScreenSteps.usePhoto();
        // Only the two required materials are uploaded, and 其他事故证明材料 is left out; 完成 must still be
        // accepted after this loop.
        for (String material : new String[]{"1、申请人签字的工伤认定申请表", "2、医疗机构出具的受伤后诊断证明书"}) {
            device.tap(material);
            device.tap("确定");
            device.tap("rv_pics");
            device.tap("拍照");
            // Each material's photo is uploaded before the next material is opened.
            device.tap("fab_upload");
        }
        device.tap("完成");
        assertEquals("InjuryIdentityListActivity", device.activity());
        assertTrue(device.screenText(), device.shows("已提交"));
        // a submitted application opens for reading only, as the back end holds it
        device.tap("已提交");
        assertEquals("InjuryIdentityBaseInfoActivity", device.activity());
        assertTrue(device.screenText(), device.shows("数控车床操作工") && device.shows("下一页"));
        // Read-only is checked through et_gzgw being disabled, while 下一页 appears in place of the
        // form's next step.
        assertFalse(device.current().findViewById(R.id.et_gzgw).isEnabled());
        device.back();
        // one application at a time
        device.tap("新增");
        // While the submitted application is still open, 新增 shows this message instead of a new
        // form.
        assertTrue(device.screenText(), device.shows("您有未办结的工伤认定申请，请在列表中查看"));
    }
}
