/*
 * Drives Zaozhuang's personal services as the seeded person, checking both the screens and the
 * back end's state tables. The state map returned by the login in the before-step is kept in a
 * field, so that table can read a named list of rows after each flow, such as card applications,
 * id card entries and orders. The id card test hands the OCR engine a card by hand, and the
 * after-step sets it back to null.
 */
package cn.com.solvovex.mhsc.models_zaozhuang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.activity.PersonalPayActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.auto_apply_sicard.activity.AutoApplySicardActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.base_info_add.IdCardRecognizeActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.bindcard.activity.BindCardActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.make_card_process.activity.ZaoZhuangMakeCardProcessSearchActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.map.activity.MapFunctionListActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.map.activity.MechanismListActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.medical_organization.activity.MedicalOrgActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.upload_si_photo.activity.UploadSiPhotoActivity;
import cn.com.solvovex.mhsc.models_zaozhuang.sicard_record.activity.SiRecordActivity;

import com.ym.idcard.reg.bean.IDCard;
import com.ym.idcard.reg.engine.OcrEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import backend.Backend;

/** Zaozhuang's services for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class ZaozhuangPersonalServicesTest {
    /**
     * The seeded person's id number, typed into forms and used to look up the person's record with
     * SeededLogin.person.
     */
    private static final String ID = "371602198001010013";
    private Map<String, Object> state;

    @Before
    public void logIn() throws Exception {
        // The map returned here is what table reads from in each test.
        state = SeededLogin.as("zhangsan", "Zs123456");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Unchecked cast: the state map holds each table as a list of rows keyed by field name.
     */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) state.get(name);
    }

    @Test
    public void applyForCardWithPhoto() throws Exception {
        Device device = new Device().start(intent(AutoApplySicardActivity.class));
        device.tap("cb_register_agreement");
        device.tap("btn_ljjf");
        ScreenSteps.assertShows(device, "张三");
        // The bank picked here and confirmed is the yhbh that the last check reads from the saved
        // application.
        ScreenSteps.tapBelow(device, "rl_yhbh");
        device.tap("确定");
        ScreenSteps.tapBelow(device, "bt_save");
        // Saving the form leads on to the photo upload screen, and the application notice comes
        // after the photo's upload.
        assertEquals("WhUploadSiPhotoActivity", device.activity());
        ScreenSteps.usePhoto();
        device.tap("tv_choose_photo");
        device.tap("btn_upload");
        ScreenSteps.assertShows(device, "社保卡申请已提交");
        assertEquals("0102", table("zaozhuangCardApplications").get(0).get("yhbh"));
    }

    /** The OCR engine reads nothing again for the tests that follow. */
    @After
    public void forgetCard() {
        OcrEngine.setCard(null);
    }

    /** On the start command's phone, whose camera's preview has the screen's shape, so that the card frames lie inside it. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void enterBaseInfoFromIdCard() throws Exception {
        ScreenSteps.usePhoto();
        Device device = new Device().start(intent(IdCardRecognizeActivity.class));
        device.tap("img_front");
        // the camera shows the card, and the engine reads nothing from it yet
        assertTrue(device.current().findViewById(R.id.camera_view).isShown());
        // The card is set only after the camera view is checked as shown. settle(3000) then gives
        // the screen time to take it up.
        OcrEngine.setCard(new IDCard("张三", ID, "滨州市公安局", "2016.01.01-2036.01.01"));
        device.settle(3000);
        device.tap("img_back");
        device.tap("btn_finish");
        assertEquals("IdCardInfoActivity", device.activity());
        // The info screen must show each field of the card that was read, and a birth date as
        // well.
        for (String read : new String[]{"张三", ID, "1980年01月01日", "滨州市公安局", "2016.01.01-2036.01.01"}) {
            ScreenSteps.assertShows(device, read);
        }
        // The postcode and the nature choice are filled in before next, and next asks for one more
        // confirmation before the photo screen.
        ScreenSteps.typeBelow(device, "et_postcode", "256600");
        ScreenSteps.tapBelow(device, "tv_nature");
        device.tap("确定");
        ScreenSteps.tapBelow(device, "btn_next");
        device.tap("确定");
        assertEquals("UploadPhotoActivity", device.activity());
        device.tap("tv_choose_photo");
        device.tap("btn_upload");
        ScreenSteps.assertShows(device, "照片上传成功");
        // The photo lands on the first id card entry row, the one the flow above created.
        assertNotNull(table("zaozhuangIdCardEntries").get(0).get("photo"));
    }

    @Test
    public void uploadCardPhoto() throws Exception {
        Device device = new Device().start(intent(UploadSiPhotoActivity.class).putExtra("applyMode", false));
        ScreenSteps.usePhoto();
        device.tap("tv_choose_photo");
        device.tap("btn_upload");
        ScreenSteps.assertShows(device, "照片上传成功");
        // With applyMode false, the photo is checked on the seeded person's own record, looked up
        // by id number.
        assertNotNull(SeededLogin.person(ID).get("photo"));
    }

    @Test
    public void bindMyCard() throws Exception {
        Device device = new Device().start(intent(BindCardActivity.class));
        device.type("et_card", "H00000000");
        device.tap("btn_bind");
        // A number that isn't the person's card is refused. The dialog is dismissed before the
        // retry with the seeded card.
        ScreenSteps.assertShows(device, "社保卡号与本人不符");
        device.tap("确定");
        device.type("et_card", "H37160001");
        device.tap("btn_bind");
        ScreenSteps.assertShows(device, "您的社保卡绑定成功！");
    }

    @Test
    public void trackCardProduction() throws Exception {
        Device device = new Device().start(intent(ZaoZhuangMakeCardProcessSearchActivity.class));
        device.type("et_number", ID);
        device.tap("bt_search");
        // Searching by id number opens the progress screen for that person's card.
        assertEquals("ZaoZhuangMakeCardProcessActivity", device.activity());
        device.scroll(true);
        ScreenSteps.assertShows(device, "待领取");
    }

    @Test
    public void findDesignatedHospitalsAndPharmacies() throws Exception {
        // Three screens are started in turn, each on a new Device: the map function list by
        // function id, the pharmacy list by its request name, and the medical organization search.
        Device device = new Device().start(intent(MapFunctionListActivity.class).putExtra("functionId", "3704F0900"));
        ScreenSteps.assertShows(device, "社保卡服务网点");
        device = new Device().start(intent(MechanismListActivity.class).putExtra("title", "定点药店").putExtra("url", "getPharmacyDotSearch"));
        ScreenSteps.assertShows(device, "光明大药房");
        device = new Device().start(intent(MedicalOrgActivity.class));
        ScreenSteps.assertShows(device, "枣庄市立医院");
        device.type("et_search", "中医");
        device.tap("iv_search");
        ScreenSteps.assertShows(device, "枣庄市中医医院");
        // The searched entry appears and the unfiltered one is gone, so the search replaced the
        // list.
        assertTrue(!device.shows("枣庄市立医院"));
    }

    @Test
    public void payResidentPension() throws Exception {
        Device device = new Device().start(intent(PersonalPayActivity.class).putExtra("pdid", "zzjmyljf").putExtra("idNumber", ID));
        ScreenSteps.assertShows(device, "城乡居民");
        device.tap("tb_check");
        device.tap("btn_pay");
        ScreenSteps.assertShows(device, "确认订单");
        ScreenSteps.assertShows(device, "第一档 300元");
        device.tap("btn_pay");
        // the order of the chosen level goes to the bank's page unpaid, and nothing pays it
        ScreenSteps.assertShows(device, "网上银行");
        // The order is stored with the first level's 300 as jfje before any payment happens.
        assertEquals("300.00", table("orders").get(0).get("jfje"));
        device.tap("关闭");
        ScreenSteps.assertShows(device, "银行尚未收到您的缴费");
        // Closing the bank's page without paying leaves zfzt at 0, and the screen says the bank
        // hasn't received the payment.
        assertEquals("0", table("orders").get(0).get("zfzt"));
    }

    @Test
    public void seeCardRecords() throws Exception {
        Device device = new Device().start(intent(SiRecordActivity.class).putExtra("title", "社保卡交易记录"));
        device.swipe();
        ScreenSteps.assertShows(device, "光明大药房");
        // Tapping a record opens its cost detail, which lists the drug bought.
        device.tap("光明大药房");
        assertEquals("CostDetailActivity", device.activity());
        ScreenSteps.assertShows(device, "阿莫西林胶囊");
    }
}
