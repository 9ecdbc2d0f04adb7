/*
 * Starts Yingkou's id card and name screen in certification mode and checks its input check. A
 * 17-digit number is refused with a toast, then the 18-digit number moves on to the certification
 * screen.
 */
package cn.com.solvovex.mhsc.models_yingkou.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Yingkou: the certified person's id card and name lead on to the certification. */
@RunWith(AppTestRunner.class)
public class InputIdcardNameActivityTest {

    @Test
    public void aValidIdCardLeadsToTheCertification() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), InputIdcardNameActivity.class)
                .putExtra("type", InputIdcardNameActivity.TYPE_CERTIFICATION));
        device.type("et_idcard", "37160219800101001");
        device.type("et_name", "张三");
        device.tap("btn_next");
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Only the number is retyped, because the name typed earlier stays in its field.
        device.type("et_idcard", "371602198001010013");
        device.tap("btn_next");
        assertEquals("YingKouCertificationActivity", device.activity());
    }
}
