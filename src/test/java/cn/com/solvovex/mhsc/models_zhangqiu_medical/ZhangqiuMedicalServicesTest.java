package cn.com.solvovex.mhsc.models_zhangqiu_medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.personal_interests.list.MyResisentFragmen3701;
import cn.com.solvovex.mhsc.models_zhangqiu_government.ZhangqiuGovernmentServicesTest;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.ZqRegisterActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.bus_search.BusSearchActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.medical_apply.MedicalApplyActivity;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.tab_fragment.ZqHomeFragment;
import cn.com.solvovex.mhsc.models_zhangqiu_medical.view.trade_record.ZqTradRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Zhangqiu medical insurance's services, each started from its entry screen (the home tab in a bare screen). */
@RunWith(AppTestRunner.class)
public class ZhangqiuMedicalServicesTest {

    private static Device open(Class<? extends Activity> screen) throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> p16(String table) {
        return (List<Map<String, Object>>) ((Map<String, Object>) Backend.start().get("p16")).computeIfAbsent(table, k -> new java.util.ArrayList<>());
    }

    @Test
    public void homeShowsMyMessage() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        assertTrue(ZhangqiuGovernmentServicesTest.host(ZqHomeFragment.newInstance()).shows("门规申请已受理"));
    }

    @Test
    public void registerWithTheTextedCode() throws Exception {
        Backend.reset();
        Device device = open(ZqRegisterActivity.class);
        device.type("et_id_card", "370181199001010015");
        device.type("et_name", "钱七");
        device.type("et_pwd", "Qq123456");
        device.type("et_repwd", "Qq123456");
        device.type("et_phone", "13800000077");
        device.tap("获取验证码");
        device.type("et_register_code", Backend.smsCode("13800000077"));
        device.tap("cb_yszc");
        device.tap("注册");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(Backend.start().get("users")).contains("370181199001010015"));
    }

    @Test
    public void findABusLine() throws Exception {
        Backend.reset();
        Device device = open(BusSearchActivity.class);
        device.type("et_bus_query", "K101");
        device.tap("K101 明水客运站—绣惠");
        assertEquals("BusDetailActivity", device.activity());
        assertTrue(device.shows("首班 6:30"));
    }

    @Test
    public void withdrawAnOutpatientDiseaseApplication() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = open(MedicalApplyActivity.class);
        device.tap("职工医保门规办理");
        assertEquals("WorkersApplyActivity", device.activity());
        device.type("et_phone", "13800000001");
        device.tap("提交");
        assertEquals("请选择申报病种代码", ShadowToast.getTextOfLatestToast());
        device.back();
        Map<String, Object> open = new java.util.HashMap<>();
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

    @Test
    public void tradeRecordsShowTheirList() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = open(ZqTradRecordActivity.class);
        // the list is the shared records fragment, on the row layout the screen names by number
        assertTrue(((android.support.v4.app.FragmentActivity) device.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fl_container) instanceof MyResisentFragmen3701);
    }
}
