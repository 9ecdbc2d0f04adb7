/*
 * Walks each Changxing service from its entry screen using the Device helper and the seeded back
 * end. Most tests log in first with SeededLogin; the job list and medical institution search run
 * without a session. Activities are compared by simple class name through device.activity().
 * Failed visibility checks print the whole screen text as the assertion message. One test holds
 * the back end's lock to show that a later search replaces an unanswered one.
 */
package cn.com.solvovex.mhsc.models_changxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.Backend;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.models_changxing.hospital_insurance.activity.HospitalInsuranceActivity;
import cn.com.solvovex.mhsc.models_changxing.job_search.activity.JobListActivity;
import cn.com.solvovex.mhsc.models_changxing.personal_resume.activity.PersonalResumeActivity;
import cn.com.solvovex.mhsc.models_changxing.query_medic_org_drugstore.activity.QueryMedicOrgActivity;
import cn.com.solvovex.mhsc.models_changxing.si_card.activity.ChangXingSiCardActivity;
import cn.com.solvovex.mhsc.models_changxing.si_card_binding.activity.SiCardBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Changxing's services, each started from its entry screen. */
@RunWith(AppTestRunner.class)
public class ChangxingServicesTest {

    /**
     * Starts the given screen in a new simulated device; every test begins from a screen opened
     * here.
     */
    private static Device open(Class<?> screen) throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void hospitalInsuranceAccount() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(HospitalInsuranceActivity.class);
        device.tap("账户信息");
        // The tap must navigate, so the account screen is checked by its simple class name before
        // its figures are read.
        assertEquals("AccountInfoActivity", device.activity());
        // 2024: the year's own medical payments (90.00) on a balance of 0.00 from the years before
        assertTrue(device.screenText(), device.shows("2024") && device.shows("90.00") && device.shows("0.00"));
    }

    @Test
    public void jobIsFoundAndShown() throws Exception {
        Device device = open(JobListActivity.class);
        assertTrue(device.screenText(), device.shows("数控车床操作工"));
        // Tapping the job's title text opens its detail page, which must name the hiring company.
        device.tap("数控车床操作工");
        assertEquals("JobDetailActivity", device.activity());
        assertTrue(device.screenText(), device.shows("长兴某某精密机械有限公司"));
    }

    @Test
    public void jobIntentionIsAddedToTheResume() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(PersonalResumeActivity.class);
        assertTrue(device.screenText(), device.shows("张三"));
        device.tap("求职意向");
        assertEquals("WorkIntentionActivity", device.activity());
        assertTrue(device.screenText(), device.shows("数控操作工"));
        // The first tap on the floating button opens the empty intention editor; the second tap,
        // below, tries to save it unfilled.
        device.tap("fab");
        // an empty intention is refused
        device.tap("fab");
        assertTrue(device.screenText(), device.shows("请选择职位类别"));
        // Dismisses the refusal dialog so the editor's fields can be filled.
        device.tap("确定");
        // Work type and category are picked from lists, while place, salary, years of experience
        // and statement are typed.
        device.tap("layout_work_type");
        device.tap("兼职");
        device.tap("layout_work_category");
        device.tap("销售服务");
        device.tap("销售代表");
        device.type("et_work_place", "湖州市");
        device.type("et_salary", "5000");
        device.type("et_exp_time", "3");
        device.type("et_declare", "客户开发");
        device.tap("fab");
        // A successful save returns to the intention list, which must now show the new position
        // and place.
        assertEquals("WorkIntentionActivity", device.activity());
        assertTrue(device.screenText(), device.shows("销售代表") && device.shows("湖州市"));
    }

    @Test
    public void basicInfoIsEditedInTheResume() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(PersonalResumeActivity.class);
        device.tap("基本信息");
        // The basic-information row joins sex, ethnicity and marital status with vertical bars.
        assertTrue(device.screenText(), device.shows("男|汉族|已婚"));
        device.tap("fab");
        assertEquals("EditBasicInfoActivity", device.activity());
        device.tap("layout_marriage");
        device.tap("未婚");
        // The save button is tapped only after this scroll.
        device.scroll(true);
        device.tap("fab");
        // Back returns to the resume screen, so the next tap reloads basic information.
        device.back();
        // read back from the back end: names where names go, the phone kept
        device.tap("基本信息");
        assertTrue(device.screenText(), device.shows("男|汉族|未婚") && device.shows("13800000001"));
    }

    @Test
    public void medicalInstitutionsAreListed() throws Exception {
        Device device = open(QueryMedicOrgActivity.class);
        device.type("et_keyword", "医学院");
        device.tap("iv_search");
        assertTrue(device.screenText(), device.shows("滨州医学院附属医院"));
    }

    /** A new search while the last one is unanswered: only the new keyword's institutions are listed. */
    @Test
    public void aNewSearchReplacesTheUnansweredOne() throws Exception {
        Device device = open(QueryMedicOrgActivity.class);
        EditText keyword = device.current().findViewById(R.id.et_keyword);
        // a slow server: it answers nothing until both searches are sent
        synchronized (Backend.start()) {
            keyword.setText("人民");
            device.current().findViewById(R.id.iv_search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            keyword.setText("医学院");
            device.current().findViewById(R.id.iv_search).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the lock is released, both replies can arrive; settling gives them time to be
        // applied.
        device.settle(3000);
        assertTrue(device.screenText(), device.shows("滨州医学院附属医院"));
        // The earlier 人民 search's reply arrives too, but it must not overwrite or extend the list
        // for 医学院.
        assertFalse(device.screenText(), device.shows("博兴县人民医院"));
    }

    @Test
    public void siCardIsQueried() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(ChangXingSiCardActivity.class);
        device.tap("社保卡信息查询");
        assertEquals("SiCardInfoActivity", device.activity());
        // The card screen must show the seeded card number H37160001.
        assertTrue(device.screenText(), device.shows("H37160001"));
    }

    @Test
    public void familyMemberBindingStarts() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(SiCardBindingActivity.class);
        device.tap("添加绑定账户");
        assertEquals("BindNewCardActivity", device.activity());
        // The binding form starts with the logged-in person's seeded phone number.
        assertTrue(device.screenText(), device.shows("13800000001"));
    }
}
