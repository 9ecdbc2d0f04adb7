/*
 * Covers Zibo medical-insurance screens: account carry-over, blood-donation and chronic-disease
 * records, the electronic voucher, emergency materials, and SI card transactions. Each test logs
 * in through SeededLogin, starts the screen, and drives it by view id or text. It then checks the
 * screen, the activity, a toast, or rows in the backend's top-level tables read through table().
 */
package cn.com.solvovex.mhsc.models_zibo_medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view.AccountTransferActivity;
import cn.com.solvovex.mhsc.models_zibo_medical.account_transfer.view.DonationBloodRecordActivity;
import cn.com.solvovex.mhsc.models_zibo_medical.chronic.ChronicListActivity;
import cn.com.solvovex.mhsc.models_zibo_medical.emedical_card.EmedicalCardApplyActivity;
import cn.com.solvovex.mhsc.models_zibo_medical.emergency.activity.UploadMaterialActivity;
import cn.com.solvovex.mhsc.models_zibo_medical.entity.PerInfo;
import cn.com.solvovex.mhsc.models_zibo_medical.sicard_records.activity.SiCardRecordsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Zibo medical insurance's services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ZiboMedicalServicesTest {

    private static Device open(Class<? extends Activity> screen) throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> table(String name) {
        // Returns the backend entry as it is, without creating a missing one. A table never
        // written reads as null, so tests call get(0) only on tables their flow has just filled.
        return (List<Map<String, Object>>) Backend.start().get(name);
    }

    @Test
    public void carryOverAnAccountThenSeeItListed() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(AccountTransferActivity.class);
        device.tap("新增结转");
        assertEquals("AddAccountTransferActivity", device.activity());
        device.type("et_id_card", "371602200505050021");
        device.type("et_name", "张小雨");
        device.tap("tv_relationship");
        // Turns the relationship wheel from the value it shows to the child entry.
        device.turn("配偶", "子女");
        device.tap("确定");
        device.type("et_money", "120.50");
        device.tap("tv_reason");
        // The reason, date and type pickers are each accepted with their default value.
        device.tap("确定");
        device.tap("tv_date");
        device.tap("确定");
        device.tap("tv_type");
        device.tap("确定");
        device.tap("提交");
        // Submitting returns to the list, which must now show the new entry.
        assertEquals("AccountTransferActivity", device.activity());
        assertTrue(device.shows("张小雨"));
        // filed for the logged-in person, waiting for its check
        assertEquals("371602198001010013", table("accountTransfers").get(0).get("sfzhm"));
        assertEquals("审核中", table("accountTransfers").get(0).get("statemc"));
        // a second one waits until the first is checked
        device.tap("新增结转");
        assertTrue(device.shows("您有正在审核的结转申请，请等待审核完成"));
    }

    @Test
    public void readBloodDonationsAndChronicDiseases() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // The donation screen must show a blood type. The chronic list shows its hospital, and 打印
        // opens the PDF viewer.
        assertTrue(open(DonationBloodRecordActivity.class).shows("A型"));
        Device device = open(ChronicListActivity.class);
        assertTrue(device.shows("淄博市中心医院"));
        device.tap("打印");
        assertEquals("PdfViewerActivity", device.activity());
    }

    @Test
    public void applyForTheElectronicVoucherAndShowItsCode() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // The person info is built directly and passed as the info extra.
        PerInfo info = new PerInfo();
        info.setXm("张三");
        info.setSfzhm("371602198001010013");
        info.setSjhm("13800000001");
        info.setCityname("淄博市");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), EmedicalCardApplyActivity.class).putExtra("info", info));
        device.tap("cb_agree");
        device.tap("下一步");
        device.tap("下一步");
        // the phone turns on the password step, which stays, with the voucher's number
        device.current().recreate();
        // Settling after recreate makes the restored password step the screen that is typed into.
        device.settle(2000);
        device.type("et_pwd", "123456");
        device.type("et_pwd_again", "654321");
        device.tap("下一步");
        // Mismatched passwords are refused with a toast; the matching retry goes through.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        device.type("et_pwd_again", "123456");
        device.tap("下一步");
        // The accepted password is stored with the first voucher row.
        assertEquals("123456", table("emedicalCards").get(0).get("password"));
        device.tap("查看凭证");
        assertEquals("EmedicalCardActivity", device.activity());
        assertTrue(device.shows("张三"));
        device.tap("ll_qrcode");
        assertEquals("EmedicalCodeActivity", device.activity());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void submitEmergencyMaterialsOnceTheRequiredOnesAreUploaded() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // The piid extra keys the filing that the materials belong to.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), UploadMaterialActivity.class).putExtra("piid", "JZ20240001"));
        assertTrue(device.shows("急诊病历"));
        device.tap("提交");
        assertTrue(device.shows("请先上传所有必需材料"));
        device.tap("确定");
        // the first material's picture, taken with the camera and uploaded
        ScreenSteps.usePhoto();
        device.tap("1、急诊病历");
        device.tap("确定");
        device.tap("rv_pics");
        device.tap("拍照");
        device.tap("fab_upload");
        device.tap("提交");
        assertTrue(device.shows("材料已提交，请等待审核"));
        // materialFilings maps each piid to its filing, and a submitted value on that filing marks
        // the submission.
        assertNotNull(((Map<String, Map<String, Object>>) Backend.start().get("materialFilings")).get("JZ20240001").get("submitted"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void listMySiCardTransactions() throws Exception {
        // a person with no SI card reads the back end's refusal
        SeededLogin.as("wangwu", "Ww123456");
        // The first login is a person without a card. Logging in again switches to the person
        // whose records follow.
        assertTrue(open(SiCardRecordsListActivity.class).shows("未查询到您的社保卡信息"));
        SeededLogin.as("zhangsan", "Zs123456");
        // a payment this month beside the earlier records: the month's sums count it alone
        ((List<Map<String, Object>>) SeededLogin.person("371602198001010013").get("records")).add(Backend.obj("jysj",
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "jyje", "-12.00", "jylx", "药店消费", "jydd", "淄博市某某药店"));
        Device device = open(SiCardRecordsListActivity.class);
        assertTrue(device.screenText(), device.shows("社保卡余额：356.2  本月收入：0.0元  本月支出：12.0元"));
        assertTrue(device.shows("滨州市某某大药房"));
        // the 180.00 credit is income
        assertTrue(device.screenText(), device.shows("+180.0"));
    }
}
