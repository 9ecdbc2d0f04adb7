/*
 * Drives the personal-rights screen through a Device that starts activities and finds views by
 * their shown text, after SeededLogin has logged a person in. open builds the launch intent, whose
 * three integer flags decide which insurance rows the screen offers. The tests follow the resident
 * pension and medical pages, the worker account summary and contribution lists, and the refusal or
 * notice when a kind is not insured. Two tests change shared back-end state (extra payments, the
 * down switch) and undo it in finally blocks so later tests see the seeded data again.
 */
package cn.com.solvovex.mhsc.models.personal_interests.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import java.util.List;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PersonalInterestsActivityTest {

    /** The rights screen as its caller opens it: the person's insured kinds as flags. */
    private Device open(int aged, int medical, int worker) throws Exception {
        // Besides the title, the extras carry the three flags as 1 for insured and 0 for not, as
        // the tests pass them: 1,1,0 for the resident and 0,0,1 for the worker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalInterestsActivity.class)
                .putExtra("title", "个人权益").putExtra("isjmaged", aged).putExtra("isjmmedi", medical).putExtra("iszg", worker);
        // Each call starts a fresh Device, so a test can go back to the screen's start by opening
        // it again.
        return new Device().start(intent);
    }

    @Test
    public void residentSeesPensionAccountAndPayments() throws Exception {
        SeededLogin.as("lisi", "Ls123456");
        Device device = open(1, 1, 0);
        // With the worker flag at 0, the worker row is not offered at all.
        assertFalse(device.screenText(), device.shows("职工社会保险"));
        device.tap("居民养老保险");
        assertTrue(device.current() instanceof MyResident1Activity);
        assertTrue(device.screenText(), device.shows("李四"));
        assertTrue(device.screenText(), device.shows("参保缴费人员"));
        // the account page: own payments 500, paid in 1 year, the last in 2024
        assertTrue(device.screenText(), device.shows("500.00"));
        assertTrue(device.screenText(), device.shows("2024"));
        device.tap("缴费记录");
        // The record list shows the span of years paid, here a single year as both ends.
        assertTrue(device.screenText(), device.shows("2024-2024"));
        // a payment opens its items
        device.tap("500.00");
        assertTrue(device.current() instanceof FeeDetailActivity);
        assertTrue(device.screenText(), device.shows("￥500.00") && device.shows("个人缴费") && device.shows("政府补贴"));
        // the resident medical insurance: its own screen with the settlement records
        device = open(1, 1, 0);
        device.tap("居民医疗保险");
        assertTrue(device.current() instanceof MyResident1Activity);
        assertTrue(device.screenText(), device.shows("居民医疗查询") && device.shows("李四") && device.shows("结算记录"));
    }

    @Test
    public void workerQueriesContributionsByTypeAndPeriod() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(0, 0, 1);
        device.tap("职工社会保险");
        assertTrue(device.current() instanceof WorkerInterestsActivity);
        assertTrue(device.screenText(), device.shows("张三"));
        assertTrue(device.screenText(), device.shows("经办机构:  滨州市社保中心"));
        assertTrue(device.screenText(), device.shows("个人账户总额:  720.00"));
        // the medical account is the card's balance
        assertTrue(device.screenText(), device.shows("医疗账户余额:  356.20"));
        assertTrue(device.screenText(), device.shows("最近缴费年月:  202404"));
        device.tap("职工养老保险");
        assertTrue(device.current() instanceof MypastureActivity);
        // the summary of the period: unit 1440.00, own 720.00, 2 months
        assertTrue(device.screenText(), device.shows("202403-202404"));
        // 1440.00 is the unit's share: 720.00 a month for the two months 202403 and 202404.
        assertTrue(device.screenText(), device.shows("1440.00"));
        device.tap("缴费明细");
        assertTrue(device.screenText(), device.shows("4500.00"));
        // count matches whole texts only, so exactly 2 means one 360.00 row per month of the
        // period, with no duplicate.
        assertEquals(2, count(device, "360.00"));
    }

    @Test
    public void kindsNotInsuredShowNothingOrTheRefusal() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // no flags: only the notice
        Device device = open(0, 0, 0);
        // With all flags at 0, only this notice is shown in place of the rows.
        assertTrue(device.screenText(), device.shows("未查询到您的城乡居民或职工参保信息"));
        assertFalse(device.screenText(), device.shows("居民养老保险"));
        // a worker asking for the resident pension gets the back end's refusal and stays
        device = open(1, 0, 0);
        device.tap("居民养老保险");
        assertTrue(device.current() instanceof PersonalInterestsActivity);
        assertEquals("未查询到您的城乡居民养老保险参保信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    @SuppressWarnings("unchecked")
    public void workerContributionDetailsLoadTheNextPageAtTheListEnd() throws Exception {
        // The loop below adds to the person's payment list in the shared back end, so the finally
        // block must reset it for the other tests.
        try {
            SeededLogin.as("zhangsan", "Zs123456");
            // two more years paid: 26 months, more than a page of 20
            for (int month = 0; month < 24; month++) {
                ((List<Object>) SeededLogin.person("371602198001010013").get("payments")).add(Backend.obj("xzlx", "110",
                        "ny", String.valueOf(202201 + month / 12 * 100 + month % 12), "jfjs", "4000.00", "grjf", "320.00", "dwjf", "640.00", "jfzt", "已到账"));
            }
            // The loop made each ny from month: 0 gives 202201, 11 gives 202212, 12 gives 202301
            // (202201 + 100 + 0), and 23 gives 202312. With the two 2024 months already there,
            // that makes 26 rows.
            Device device = open(0, 0, 1);
            device.tap("职工社会保险");
            device.tap("职工养老保险");
            device.tap("缴费明细");
            // The first page begins with the oldest month, shown as yyyy.MM.
            assertTrue(device.screenText(), device.shows("2022.01"));
            // Scrolls at most 8 times, stopping as soon as the last month appears, so a page that
            // never loads fails at the assertion below instead of looping.
            for (int i = 0; i < 8 && count(device, "2024.04") == 0; i++) {
                device.scroll(true);
            }
            // Exactly one 2024.04 row shows that the second page was appended once and not loaded
            // twice.
            assertEquals(device.screenText(), 1, count(device, "2024.04"));
        } finally {
            Backend.reset();
        }
    }

    @Test
    public void workerContributionsWhileTheServerIsDownShowNoDataInsteadOfLoading() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = open(0, 0, 1);
        device.tap("职工社会保险");
        device.tap("职工养老保险");
        // The back end goes down only after the earlier screens have loaded, so only the request
        // for the details fails.
        Backend.down(true);
        try {
            device.tap("缴费明细");
            assertTrue(device.screenText(), device.shows("暂无数据"));
            // The failed request must clear the loading text, not leave it on screen.
            assertFalse(device.screenText(), device.shows("加载中"));
        } finally {
            // Turned back on even when an assertion fails, since the switch is shared with later
            // tests.
            Backend.down(false);
        }
    }

    /**
     * Counts the shown texts equal to text in full; a text that only contains it does not count,
     * and none found gives 0.
     */
    private static int count(Device device, String text) {
        int n = 0;
        for (String shown : device.texts()) {
            n += shown.equals(text) ? 1 : 0;
        }
        return n;
    }
}
