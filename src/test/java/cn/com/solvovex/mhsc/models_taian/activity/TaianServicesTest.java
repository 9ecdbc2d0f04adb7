/*
 * Exercises many Taian and Taian medical screens, each started fresh through open, against a back
 * end whose tables are read through table. Some tests log the seeded user in first, and others run
 * with no login. Checks that need a pass are granted with Backend.passChecks for the seeded ID
 * number. ServiceFactory.setResultStatus sets the status the face service reports. The @After
 * method resets the back end and sets the status back to "4000" after every test, whatever that
 * test changed.
 */
package cn.com.solvovex.mhsc.models_taian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models.insurance.beans.TreatHisData;
import cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity.AccountCodeActivity;
import cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity.EcardEntranceActivity;
import cn.com.solvovex.mhsc.models_taian.ecard_entrance.activity.FourElementsActivity;
import cn.com.solvovex.mhsc.models_taian.insurance.activity.InsuranceListActivity;
import cn.com.solvovex.mhsc.models_taian_medical.activity.FileListActivity;
import cn.com.solvovex.mhsc.models_taian_medical.activity.OutpatientQueryActivity;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Taian's (and Taian medical's) services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TaianServicesTest {

    private static Device open(Class<? extends Activity> screen) throws Exception {
        // Starts the given activity with the title extra 泰安 and returns a new Device driving it.
        // Tests that reassign device switch to the new screen.
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "泰安"));
    }

    @After
    public void seededPeopleNotVerified() {
        // Runs after each test, so the next test begins from a reset back end and the status
        // "4000".
        Backend.reset();
        ServiceFactory.setResultStatus("4000");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> table(String name) {
        // Returns the named table from the back end's state as a list of rows. Being a Map lookup,
        // it gives null when no such key exists yet.
        return (List<Map<String, Object>>) Backend.start().get(name);
    }

    @Test
    public void complainAboutAWindow() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(ComplainActivity.class);
        // the area and the reason, each from its pop-up chooser
        device.tap("ll_area");
        device.tap("泰山区");
        device.tap("ll_reason");
        device.tap("办事效率低");
        device.type("et_object", "3号窗口 工号007");
        device.type("et_phone", "13800000001");
        device.type("et_content", "等候两小时无人办理");
        device.tap("提交");
        // filed under the logged-in person, and the screen closes on the stand-in's answer
        assertEquals("371602198001010013", table("complaints").get(0).get("idcard"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchMedicalInstitutionsDrugsAndConsumables() throws Exception {
        // This search runs without a login.
        Device device = open(DesignatedMedicalInstitutionsActivity.class);
        // an agency must be chosen before a search; the kind 全部 is chosen at the start
        device.tap("llayout_ssjbjg");
        device.tap("岱岳区");
        device.tap("btn_search");
        assertTrue(device.shows("岱岳区人民医院") && device.shows("泰安市某某大药房"));
        // The area filter drops rows from other areas, so 泰安市中心医院 must not appear.
        assertFalse(device.shows("泰安市中心医院"));
        // the agency 全部 is every area
        device.tap("llayout_ssjbjg");
        device.tap("全部");
        device.tap("btn_search");
        assertTrue(device.shows("泰安市中心医院") && device.shows("岱岳区人民医院"));
        // Choosing the kind 药店 narrows the result to that kind, so the hospital row disappears
        // even with every area chosen.
        device.tap("药店");
        device.tap("btn_search");
        assertTrue(device.shows("泰安市某某大药房"));
        assertFalse(device.shows("岱岳区人民医院"));
        // The drug directory and then the consumables screen are checked the same way: a new
        // keyword replaces the earlier rows instead of adding to them.
        device = open(MedicalDrugDirectoryActivity.class);
        device.type("et_search", "阿莫西林");
        device.tap("btn_search");
        assertTrue(device.shows("阿莫西林胶囊"));
        // a second word starts a new search: its rows alone
        device.type("et_search", "阿司匹林");
        device.tap("btn_search");
        assertTrue(device.screenText(), device.shows("阿司匹林肠溶片"));
        assertFalse(device.shows("阿莫西林胶囊"));
        device = open(MedicalInsuranceProgramActivity.class);
        device.type("et_search", "纱布");
        device.tap("btn_search");
        assertTrue(device.shows("医用纱布"));
        device.type("et_search", "输液器");
        device.tap("btn_search");
        assertTrue(device.screenText(), device.shows("一次性输液器"));
        assertFalse(device.shows("医用纱布"));
    }

    @Test
    public void estimatePensionAfterFaceVerificationAndRegister() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // The face service is set to report "9000", so the refusal that follows comes from the
        // missing pass on the back end.
        ServiceFactory.setResultStatus("9000");
        // the back end has no pass for the face: no estimate
        Device device = open(PensionCalculationActivity.class);
        device.tap("下一步");
        assertTrue(device.screenText(), device.shows("请先完成支付宝刷脸认证"));
        // The screen is reopened after the pass is granted, and this time the estimate goes
        // through.
        Backend.passChecks("371602198001010013");
        device = open(PensionCalculationActivity.class);
        device.tap("下一步");
        assertEquals("PensionCalculationResultActivity", device.activity());
        // 张三's two months at the base 4500: 4500 x 15 years x 1%, and 9000 x 8% / 139 months
        assertTrue(device.screenText(), device.shows("675.00") && device.shows("5.18"));
        device.tap("待遇登记");
        device.tap("layout_select_dfjg");
        // The paying agency is confirmed as the picker first shows it, and it is stored as dfjgid
        // 0101.
        device.tap("确定");
        device.type("tv_yhzh", "6222020200112345678");
        device.type("tv_lxfs", "13800000001");
        device.tap("提交");
        assertEquals("0101", table("pensionRegistrations").get(0).get("dfjgid"));
    }

    @Test
    public void checkTheFourElementsOfTheECard() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(FourElementsActivity.class);
        assertTrue(device.shows("6222020200112345678"));
        // The screen is kept so that its finishing state and result code can still be read after
        // the taps.
        Activity screen = device.current();
        // the phone kept at the bank, for a person the UnionPay service has not passed
        device.type("tv_phone", "13800000001");
        device.tap("提交");
        // With no pass, the submission is refused and the screen stays open.
        assertFalse(screen.isFinishing());
        Backend.passChecks("371602198001010013");
        // With the pass but a phone different from the one on file, the screen still stays open.
        // Only the matching phone ends it with RESULT_OK.
        device.type("tv_phone", "13900000000");
        device.tap("提交");
        assertFalse(screen.isFinishing());
        device.type("tv_phone", "13800000001");
        device.tap("提交");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void listMyInsurances() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(InsuranceListActivity.class);
        assertTrue(device.screenText(), device.shows("滨州市社会保险事业中心"));
        device.tap("企业职工基本养老保险");
        assertEquals("InsuranceDetailActivity", device.activity());
    }

    @Test
    public void readAMedicalFileAndFindAnOutpatientDisease() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(FileListActivity.class);
        device.tap("医保业务办理指南");
        assertEquals("PdfPreviewActivity", device.activity());
        assertFalse(device.shows("未查询到该文件"));
        device = open(OutpatientQueryActivity.class);
        assertTrue(device.shows("高血压"));
    }

    @Test
    public void showTheFeeDetailOfATreatment() throws Exception {
        // Only the total, the date and the personal amount are set. Every other field is left
        // unset, so the screen's display of missing values can be checked.
        TreatHisData treatment = new TreatHisData();
        treatment.setSjfsfyze("1260.5");
        treatment.setZyrq("20240312");
        treatment.setGrzfje("440");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TaiAnFeiDetailActivity.class)
                .putExtra("type", "zy").putExtra("TreatHisData", treatment));
        // amounts with two decimals, dates as yyyy-MM-dd, a missing amount as 0.00, a missing date as -
        assertTrue(device.screenText(), device.shows("1260.50") && device.shows("440.00") && device.shows("2024-03-12"));
        assertTrue(device.screenText(), device.shows("0.00") && device.shows("-"));
    }

    @Test
    public void activateTheECardPaymentAndRefreshTheAccountCode() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(EcardEntranceActivity.class);
        device.tap("rl_pay");
        assertEquals("FourElementsActivity", device.activity());
        // The pass is granted only after the redirect to FourElementsActivity. Submitting the
        // matching phone then returns to the entrance screen, which shows 已激活.
        Backend.passChecks("371602198001010013");
        device.type("tv_phone", "13800000001");
        device.tap("提交");
        assertEquals("EcardEntranceActivity", device.activity());
        assertTrue(device.shows("已激活"));
        device = open(AccountCodeActivity.class);
        // The refresh is confirmed only by the toast 已刷新.
        device.tap("ll_refresh");
        assertEquals("已刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPersonAddedWhileManagingIsOfferedForTheEstimate() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(PensionCalculationActivity.class);
        // The new person must be absent before the manage screen is used, so seeing them
        // afterwards proves the addition took effect.
        assertFalse(device.texts().contains("李四"));
        device.tap("layout_manage");
        device.tap("layout_add");
        device.type("et_name", "李四");
        device.type("et_id_number", "371602199002020011");
        device.tap("btn_save");
        // Going back, instead of reopening the screen, checks that the existing estimate screen
        // offers the person added on the manage screen.
        device.back();
        assertEquals("PensionCalculationActivity", device.activity());
        assertTrue(device.screenText(), device.texts().contains("李四"));
    }
}
