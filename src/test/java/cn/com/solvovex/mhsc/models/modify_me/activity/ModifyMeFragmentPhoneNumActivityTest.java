package cn.com.solvovex.mhsc.models.modify_me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import cn.com.solvovex.mhsc.AccountSteps;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.global.UserLoginStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * Changing the bound phone: the code sent to the old number, then the one sent to the new number;
 * a wrong code for the new number is refused, and the right one typed after it goes through.
 */
@RunWith(AppTestRunner.class)
public class ModifyMeFragmentPhoneNumActivityTest {

    @Test
    public void theNewNumberIsBoundWithItsCodeAfterAMistypedOne() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ModifyMeFragmentPhoneNumActivity.class));
        device.tap("btn_send_old");
        device.type("et_sms_code_old", Backend.smsCode("13800000001"));
        device.type("et_modify_phone", "13800000009");
        device.tap("btn_send");
        String code = Backend.smsCode("13800000009");
        device.type("et_sms_code", String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("验证码错误或已失效"));
        assertEquals("13800000001", AccountSteps.user("zhangsan").get("cellphone"));

        // the user closes the message, corrects the new number's code and taps 下一步 again
        device.tap("确定");
        device.type("et_sms_code", code);
        device.tap("btn_next");
        assertEquals("13800000009", AccountSteps.user("zhangsan").get("cellphone"));
        assertEquals("13800000009", new UserLoginStore(RuntimeEnvironment.getApplication()).getCellphone());
        assertEquals("(none)", device.activity());
    }
}
