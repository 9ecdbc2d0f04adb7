/*
 * Runs Dongying's services as the seeded person and checks both the screens and what the back end
 * stored. The state map returned at login is the back end's data, so tests can read tables such as
 * filings and uploads after the flow. Screens are started with the extras their activities read,
 * such as title, fnid, ywbh, piid and dmbh. ScreenSteps.usePhoto is called before a tap that picks
 * a picture, so the pick returns a photo.
 */
package cn.com.solvovex.mhsc.models_dongying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_dongying.age_transfer.view.AgeTransferActivity;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity.ProcessHandleActivity;
import cn.com.solvovex.mhsc.models_dongying.bind_pharmacy.activity.ProcessNoticeActivity;
import cn.com.solvovex.mhsc.models_dongying.business_process.activity.DYUploadMaterialActivity;
import cn.com.solvovex.mhsc.models_dongying.scan_to_pay.activity.CarYardsActivity;
import cn.com.solvovex.mhsc.models_dongying.solution_hang.activity.MobileModeActivity;
import cn.com.solvovex.mhsc.models_dongying.trade_record.activity.TradeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;
import hc.mhis.paic.com.essclibrary.EsscSDK;

/** Dongying's services for the logged-in person (张三 of the seed). */
@RunWith(AppTestRunner.class)
public class DongyingServicesTest {
    /**
     * The back end's data returned by SeededLogin.as; the filing and upload tests read their
     * results from it.
     */
    private Map<String, Object> state;

    @Before
    public void logIn() throws Exception {
        state = SeededLogin.as("zhangsan", "Zs123456");
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void seeAgeTransferCertificate() throws Exception {
        // The certificate list reads its title from the title extra.
        Device device = new Device().start(intent(AgeTransferActivity.class).putExtra("title", "转移记录"));
        ScreenSteps.assertShows(device, "东营市");
        device.tap("tv_browse");
        assertEquals("PdfViewerActivity", device.activity());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fileDesignatedHospital() throws Exception {
        // The fnid extra selects which business list ProcessHandleActivity shows.
        Device device = new Device().start(intent(ProcessHandleActivity.class).putExtra("fnid", "3705F0801"));
        device.tap("门诊统筹定点医疗机构新增备案");
        ScreenSteps.assertShows(device, "门诊统筹实行定点管理");
        // Ticking the notice checkbox comes before bt_next, which leads to hospital selection.
        device.tap("cb_select");
        device.tap("bt_next");
        device.tap("滨州医学院附属医院");
        device.tap("bt_submit");
        // Set before iv_photo is tapped, so the photo pick returns a picture.
        ScreenSteps.usePhoto();
        device.tap("iv_photo");
        device.tap("bt_submit");
        ScreenSteps.assertShows(device, "即日起您可持社保卡/身份证到滨州医学院附属医院就医购药");
        // The hospital picked by its name is stored as its code, H3716001, in the first filing's
        // yybm field.
        assertEquals("H3716001", ((List<Map<String, Object>>) state.get("dongyingFilings")).get(0).get("yybm"));
    }

    /** The oilfield's new filing, whose notice is the new filing's, goes on to the hospitals as that one does. */
    @Test
    public void oilfieldNewFilingGoesOnToTheHospitals() throws Exception {
        // The ywbh extra names the oilfield filing, whose notice leads to the same hospital list.
        Device device = new Device().start(intent(ProcessNoticeActivity.class).putExtra("ywbh", "slytmztcdzyljgxzba"));
        ScreenSteps.assertShows(device, "门诊统筹实行定点管理");
        device.tap("cb_select");
        device.tap("bt_next");
        assertEquals("ProcessSelectHospitalActivity", device.activity());
        ScreenSteps.assertShows(device, "滨州医学院附属医院");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void uploadAMaterialsPicture() throws Exception {
        // piid names the process and dmbh the material list, whose 门诊病历 entry must show.
        Device device = new Device().start(intent(DYUploadMaterialActivity.class).putExtra("piid", "P1").putExtra("dmbh", "MXBCL@01"));
        ScreenSteps.assertShows(device, "门诊病历");
        device.tap("1、身份证正面");
        assertEquals("UploadPicsActivity", device.activity());
        // the picture picked from the phone's gallery
        ScreenSteps.usePhoto();
        // unlimited pictures: the add tile shows its word
        device.tap("添加图片");
        device.tap("相册");
        device.tap("fab_upload");
        // Uploading returns to the material screen, and the back end records the material's name
        // among its uploads.
        assertEquals("DYUploadMaterialActivity", device.activity());
        assertTrue(((Map<String, Object>) state.get("materialUploads")).containsValue("身份证正面"));
    }

    @Test
    public void showRideCode() throws Exception {
        Device device = new Device().start(intent(CarYardsActivity.class));
        device.tap("btn_next");
        device.tap("开通");
        // the e-card service's page signs the card and answers the app
        EsscSDK.getInstance().onPageResult("{\"actionType\":\"001\",\"signNo\":\"S37160001\",\"signLevel\":\"1\",\"aab301\":\"371600\"}");
        // Gives the app time to handle the e-card result before the completion text is checked.
        device.settle(3000);
        ScreenSteps.assertShows(device, "社保卡签发完成，请继续使用乘车码");
    }

    @Test
    public void releaseCardLossAfterPhoneCheck() throws Exception {
        Device device = new Device().start(intent(MobileModeActivity.class));
        ScreenSteps.assertShows(device, "13800000001");
        device.tap("btn_mobile_sendcode");
        // The code is read from the back end for that phone, which works only because
        // btn_mobile_sendcode was tapped first.
        device.type("et_mobile_code", Backend.smsCode("13800000001"));
        device.tap("btn_next");
        // A correct code leads to the card information screen, which offers lifting the loss
        // report.
        assertEquals("SiCardInfoActivity", device.activity());
        ScreenSteps.assertShows(device, "社保卡解挂");
    }

    @Test
    public void seeTradeList() throws Exception {
        Device device = new Device().start(intent(TradeListActivity.class).putExtra("title", "交易记录"));
        ScreenSteps.assertShows(device, "药店购药");
        // The trade list must show the seeded pharmacy purchase and its amount, ￥356.2.
        ScreenSteps.assertShows(device, "￥356.2");
    }

    @Test
    public void hospitalSearchedAwayIsNotSubmitted() throws Exception {
        Device device = new Device().start(intent(ProcessHandleActivity.class).putExtra("fnid", "3705F0801"));
        device.tap("门诊统筹定点医疗机构新增备案");
        device.tap("cb_select");
        device.tap("bt_next");
        device.tap("滨州医学院附属医院");
        device.tap("bt_submit");
        // Back returns from the submit page to the hospital list, which still has the earlier
        // pick.
        device.back();
        // a search that finds nothing leaves no hospital to submit
        device.type("et_keyword", "无此医院");
        device.tap("iv_hospital");
        device.tap("bt_submit");
        // Staying on the selection screen shows the submit was refused once the search emptied the
        // list.
        assertEquals("ProcessSelectHospitalActivity", device.activity());
    }
}
