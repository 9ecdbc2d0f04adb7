/*
 * Exercises Zibo social-security screens, one service per test. The services covered are card
 * application and replacement, relocation cancellation, searches, receipt tracking, contract and
 * benefit files, job details, the hotline, and sharing a pension certificate. Each test starts its
 * screen on a Device and drives it by view id or visible text. It then checks the screen text, the
 * current activity, an outgoing Intent, or rows the backend stored in tables reached through
 * table(). The verification SDK status is set to 9000 only in the contract test, and the @After
 * method sets it back to 4000 after every test.
 */
package cn.com.solvovex.mhsc.models_zibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.ScreenSteps;
import cn.com.solvovex.mhsc.models_rizhao.insuredCertificate.activity.PdfViewerActivityTest;
import cn.com.solvovex.mhsc.models_zibo.apply_card.ZiboApplyCardActivity;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity.ContractDownloadActivity;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity.QueryContractActivity;
import cn.com.solvovex.mhsc.models_zibo.contract_query_download.activity.ShowContractListActivity;
import cn.com.solvovex.mhsc.models_zibo.endowment_insurance_certificate.EndownmentInsuranceActivity;
import cn.com.solvovex.mhsc.models_zibo.hotline.activity.HotLineActivity;
import cn.com.solvovex.mhsc.models_zibo.job_search.activity.JobCompanyActivity;
import cn.com.solvovex.mhsc.models_zibo.job_search.bean.JobDetailData;
import cn.com.solvovex.mhsc.models_zibo.medical_org_search.activity.MedicalOrgSearchActivity;
import cn.com.solvovex.mhsc.models_zibo.medical_org_search.bean.Area;
import cn.com.solvovex.mhsc.models_zibo.personal_benefit.PersonalBenefitPdfViewerActivity;
import cn.com.solvovex.mhsc.models_zibo.relocation_record.activity.RelocationRecordActivity;
import cn.com.solvovex.mhsc.models_zibo.schedule_search.activity.ScheduleSearchActivity;
import cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement.SocialSecurityCardBankActivity;
import cn.com.solvovex.mhsc.models_zibo.social_security_card_replacement.SocialSecurityCardReplacementBusinessActivity;
import cn.com.solvovex.mhsc.models_zibo.training_institutions_search.activity.TrainingActivity;
import cn.com.solvovex.mhsc.models_zibo.transfer_treatment.activity.TransferTreatmentHospitalActivity;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Zibo's services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ZiboServicesTest {

    /**
     * The identity number used to seed card and relocation rows and typed into the contract query.
     */
    private static final String ID = "371602198001010013";

    /**
     * Starts the screen with no extras; tests whose screens need extras build their Intent inline.
     */
    private static Device open(Class<? extends Activity> screen) throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @After
    public void notVerified() {
        // The status is set through a static call, so it outlives a test; resetting it after each
        // test keeps the 9000 set by the contract test from reaching later tests.
        ServiceFactory.setResultStatus("4000");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> table(String name) {
        // Returns the backend's top-level list by name, creating and storing an empty one when
        // missing. This lets isEmpty checks work on tables never written.
        return (List<Map<String, Object>>) Backend.start().computeIfAbsent(name, key -> new ArrayList<Map<String, Object>>());
    }

    @Test
    public void applyForANewCardOnceTheOldOneIsCancelled() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Sets the seeded card's kzt field to 4 before the screen opens; the flow below expects a
        // new application to go through with the card in that state.
        SeededLogin.card(ID).put("kzt", "4");
        Device device = open(ZiboApplyCardActivity.class);
        device.tap("checkbox_yszc");
        device.tap("确定");
        // A confirmation naming the issuing bank appears before the address form.
        assertTrue(device.shows("您将办理农业银行社保卡，请确认！"));
        device.tap("确定");
        device.type("et_address", "淄博市张店区人民路1号");
        device.type("et_phone", "13800000001");
        device.tap("提交申请");
        device.tap("同意");
        assertTrue(device.shows("申请成功"));
        // The typed address is stored as yjdz in the first application row.
        assertEquals("淄博市张店区人民路1号", table("cityCardApplications").get(0).get("yjdz"));
    }

    @Test
    public void cancelARelocationFilingWithItsMaterial() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Seeds one relocation filing for ID with ajzt set to 1; the screen lists it by its
        // address.
        table("relocations").add(Backend.obj("baid", "BA0001", "idcard", ID, "piid", "P0001", "qsrq", "20240101", "lxdh", "13800000001",
                "xjzdz", "北京市朝阳区", "jg", "山东淄博", "zydyy", "随子女生活", "jylbmc", "异地安置", "ajzt", "1"));
        Device device = open(RelocationRecordActivity.class);
        assertTrue(device.shows("北京市朝阳区"));
        device.tap("注销备案");
        device.type("et_zxyy", "返回淄博居住");
        device.tap("申请注销");
        assertTrue(device.shows("注销申请书"));
        // a required material not uploaded yet stops the submission
        device.tap("提交");
        // Submitting before the required material is uploaded is refused with a dialog, which must
        // be dismissed before continuing.
        assertTrue(device.shows("请先上传所有必需材料"));
        device.tap("确定");
        // the material's picture, taken with the camera and uploaded
        ScreenSteps.usePhoto();
        // Chooses the first material, takes a camera picture, and uploads it with fab_upload
        // before submitting again.
        device.tap("1、注销申请书");
        device.tap("确定");
        device.tap("rv_pics");
        device.tap("拍照");
        device.tap("fab_upload");
        device.tap("提交");
        assertTrue(device.shows("注销申请已提交，请等待审核"));
        // A successful submission changes the filing's ajzt from 1 to 0.
        assertEquals("0", table("relocations").get(0).get("ajzt"));
    }

    @Test
    public void replaceTheCardAtAChosenBankBranch() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(SocialSecurityCardReplacementBusinessActivity.class);
        assertTrue(device.shows("换卡需选择新卡的发卡银行和领卡网点。"));
        device.tap("cb_agree");
        device.tap("layout_next");
        // Ticking the agreement and tapping next opens the bank-selection screen.
        assertEquals("SocialSecurityCardBankActivity", device.activity());
        // the first bank and its first branch, as the stand-in lists them
        device.tap("tv_bank_name");
        device.tap("确定");
        device.tap("tv_branches_name");
        device.tap("确定");
        // The chosen branch's name must show before confirming.
        assertTrue(device.screenText(), device.shows("工行张店支行"));
        device.tap("btn_sure");
        assertTrue(device.shows("补卡申请成功"));
        // The stored replacement row records the branch code under yhwdbh.
        assertEquals("ICBC01", table("cardReplacements").get(0).get("yhwdbh"));
    }

    @Test
    public void anotherBankAsksForItsOwnBranch() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(SocialSecurityCardBankActivity.class);
        device.tap("tv_bank_name");
        device.tap("确定");
        device.tap("tv_branches_name");
        device.tap("确定");
        // After a bank and branch are chosen, the bank wheel is turned to a different bank.
        // Confirming must then ask for a branch again, and no replacement row may be stored.
        device.tap("tv_bank_name");
        device.turn("中国工商银行", "中国农业银行");
        device.tap("确定");
        device.tap("btn_sure");
        assertTrue(device.screenText(), device.shows("请选择网点"));
        assertTrue(table("cardReplacements").isEmpty());
    }

    @Test
    public void findMedicalInstitutionsTrainingAndReferralHospitals() throws Exception {
        // Builds an Area through its Parcelable CREATOR: two strings are written, and the position
        // is rewound to 0 so createFromParcel reads them from the start.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("370303");
        parcel.writeString("张店区");
        parcel.setDataPosition(0);
        ArrayList<Area> areas = new ArrayList<>();
        areas.add(Area.CREATOR.createFromParcel(parcel));
        // the list loads once the phone is located (the user allows the location)
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MedicalOrgSearchActivity.class)
                .putParcelableArrayListExtra("area", areas).putExtra("title", "医疗机构查询"));
        assertTrue(device.shows("淄博市中心医院"));

        // The training search filters by the district chosen from the spinner.
        device = open(TrainingActivity.class);
        device.tap("sp_city_training_name");
        device.tap("张店区");
        device.tap("搜索");
        assertTrue(device.shows("淄博市职业技能培训中心"));

        // The referral hospital list needs no input: the hospital must show as soon as the screen
        // starts.
        assertTrue(open(TransferTreatmentHospitalActivity.class).shows("山东大学齐鲁医院"));
    }

    @Test
    public void followAReceiptByItsNumber() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(ScheduleSearchActivity.class);
        device.type("et_result", "SL20240001");
        device.tap("搜索");
        // A known receipt number lists its steps.
        assertTrue(device.shows("材料审核"));
        // a receipt with no step yet takes the last receipt's steps away
        device.type("et_result", "SL20240002");
        device.tap("搜索");
        assertFalse(device.screenText(), device.shows("材料审核"));
        device.type("et_result", "SL0");
        device.tap("搜索");
        // A number with no match shows the not-found message.
        assertTrue(device.shows("未查询到该单据的办理进度"));
    }

    @Test
    public void readMyContractFilesAndBenefitStatement() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Sets the verification status this test needs for the contract query to proceed;
        // notVerified sets it back afterwards.
        ServiceFactory.setResultStatus("9000");
        Device device = open(QueryContractActivity.class);
        device.type("idCard", ID);
        device.type("name", "张三");
        device.tap("btn_next");
        assertTrue(device.shows("淄博市某某机械有限公司"));
        // Download opens the file list. Tapping a file opens the download screen, which must not
        // show the empty-data message.
        device.tap("button_download");
        assertEquals("ShowContractListActivity", device.activity());
        assertTrue(device.shows("劳动合同.pdf"));
        device.tap("劳动合同.pdf");
        assertEquals("ContractDownloadActivity", device.activity());
        assertFalse(device.shows("传输数据为空！"));
        // The benefit statement screen is checked on its own and must find a statement.
        device = open(PersonalBenefitPdfViewerActivity.class);
        assertFalse(device.shows("未查询到您的权益单"));
    }

    /** The screen as it is restored after the process was ended: no contract file is chosen. */
    @Test
    public void aRestoredContractScreenWithoutItsFileStaysOpen() throws Exception {
        // Clears the static field that carries the chosen file between screens. The download
        // screen must still be the current activity afterwards rather than close.
        ShowContractListActivity.selectedFile = null;
        assertEquals("ContractDownloadActivity", open(ContractDownloadActivity.class).activity());
    }

    @Test
    public void showAJobsCompany() throws Exception {
        // Builds the job bean directly with company, phone and the two headcount fields, then
        // passes it as the GwdsBean extra.
        JobDetailData.GwdsBean job = new JobDetailData.GwdsBean();
        job.setAab004("淄博市某某机械有限公司");
        job.setAae005("0533-1234567");
        job.setAcb21d("13");
        job.setAcb21e("25");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobCompanyActivity.class).putExtra("GwdsBean", job);
        // the company's phone only for a logged-in user
        Device device = new Device().start(intent);
        // Before login, a login prompt stands in the phone's place.
        assertTrue(device.shows("联系方式(您还未登陆，请登陆后查看)"));
        assertFalse(device.shows("0533-1234567"));
        // the men's and the women's headcounts, each from its own field
        assertTrue(device.screenText(), device.shows("13") && device.shows("25"));
        SeededLogin.as("zhangsan", "Zs123456");
        // The same Intent started again after login must show the phone.
        device = new Device().start(intent);
        assertTrue(device.screenText(), device.shows("0533-1234567"));
    }

    @Test
    public void hotlineLeadsToTheHotQuestions() throws Exception {
        Device device = open(HotLineActivity.class);
        device.tap("热点咨询");
        assertEquals("ArticleActivity", device.activity());
        // The hotline passes column id 370301 as the classId extra.
        assertEquals("370301", device.current().getIntent().getStringExtra("classId"));
        // the column is asked for with no page and count: its first page shows
        assertTrue(device.screenText(), device.shows("社保卡丢失如何挂失补办"));
    }

    @Test
    public void shareThePensionCertificateAsAPdf() throws Exception {
        // Fetches a PDF from the test server named by the mhsc.server property. It hands the PDF
        // to the screen Base64-encoded, with isBase64 set to true.
        byte[] pdf = PdfViewerActivityTest.read(
                new URL(System.getProperty("mhsc.server") + "/mhss/h5/files/certificate.pdf").openStream());
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), EndownmentInsuranceActivity.class)
                .putExtra("title", "养老保险参保证明").putExtra("isBase64", true).putExtra("printhtml", Base64.encodeToString(pdf, Base64.DEFAULT)));
        // the device allows the storage when asked
        device.tap("tv_toolbar_right");
        // The toolbar action sends a share Intent out of the app. Its stream URI's last segment
        // must start with the title, so the shared file is named after it.
        Intent share = device.outside();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment().startsWith("养老保险参保证明"));
    }
}
