package cn.com.solvovex.mhsc.login_reg.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;
import cn.com.solvovex.mhsc.AccountSteps;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Other cities' find-back (process zhmm): the account's id card, then its photos. */
@RunWith(AppTestRunner.class)
public class GetBackActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void findBackFindsTheAccountByItsIdCardThenAsksForTheIdCardPhotos() throws Exception {
        Backend.reset();
        // as the other cities' login screen opens it
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), GetBackActivity.class));
        device.type("et_idCard", "371602199909090099");
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("该证件号码尚未注册"));
        device.tap("确定");

        device.type("et_idCard", "371602198001010013");
        device.tap("btn_next");
        assertTrue(device.screenText(), device.shows("请拍摄本人身份证人像面和国徽面"));
        // the find-back process now belongs to that id card's account
        Map<String, Object> process = (Map<String, Object>) ((Map<String, Object>) Backend.start().get("processes")).values().iterator().next();
        assertEquals(AccountSteps.user("zhangsan").get("userid"), ((Map<String, Object>) process.get("vars")).get("userid"));

        // the camera shows for the side; the OCR stand-in recognises nothing, so 完成 stays off
        device.tap("拍摄人像面");
        assertTrue(device.current().findViewById(R.id.camera_view).isShown());
        assertFalse(device.current().findViewById(R.id.btn_finish).isEnabled());
    }
}
