package cn.com.solvovex.mhsc.models_heze;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.P13Steps;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.activity.PersonalPayActivity;
import cn.com.solvovex.mhsc.models_heze.remote_medical.activity.RemoteMedicalActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Heze's services for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class HezeServicesTest {
    private Map<String, Object> state;

    @Before
    public void logIn() throws Exception {
        state = P06Login.as("zhangsan", "Zs123456");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> first(String table) {
        return ((List<Map<String, Object>>) state.get(table)).get(0);
    }

    @Test
    public void fileRemoteMedicalTreatment() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RemoteMedicalActivity.class));
        device.tap("sstv_baqsrq");
        device.tap("done");
        device.tap("sstv_bazzrq");
        device.tap("done");
        device.tap("sstv_jylb");
        device.tap("住院");
        device.tap("sstv_ydlx");
        device.tap("省内异地");
        device.type("setv_sjh", "13800000001");
        P13Steps.tapBelow(device, "rv_pics");
        P13Steps.usePhoto();
        device.tap("拍照");
        P13Steps.assertShowsOnPage(device, "异地就医备案需填写");
        P13Steps.tapBelow(device, "btn_submit");
        P13Steps.assertShows(device, "业务提交成功");
        assertEquals("21", first("hezeRemoteFilings").get("jylb"));
    }

    @Test
    public void payResidentMedicalInsurance() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PersonalPayActivity.class)
                .putExtra("pdid", "hzjmyljf").putExtra("idNumber", "371602198001010013"));
        P13Steps.assertShows(device, "居民医疗一档");
        P13Steps.assertShows(device, "\uffe5380.00");
        device.tap("btn_pay");
        P13Steps.assertShows(device, "网上银行");
        assertEquals("380.00", first("orders").get("jfje"));
        assertEquals("0", first("orders").get("zfzt"));
        // the bank (a test's own call) pays the order: leaving its page finds the payment
        Backend.pay((String) first("orders").get("piid"));
        device.tap("关闭");
        P13Steps.assertShows(device, "380.00");
        assertEquals("缴费成功", first("orders").get("ddzt"));
    }
}
