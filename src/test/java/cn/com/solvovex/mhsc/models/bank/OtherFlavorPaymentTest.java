/*
 * Starts each city's payment screen with the extras its payment check passes, mostly the idNumber
 * of PaymentSession.ZHANG_SAN, and drives the fragment steps held in R.id.llayout_container. Each
 * ordering test ends once a WebFragment fills the container, then reads the first order from
 * PaymentSession.orders() and checks its pdid and jfje. The login in @Before runs ahead of every
 * test. The step helper reads whichever fragment is in the container at that moment, so a check on
 * a step must come after the tap that changes it.
 */
package cn.com.solvovex.mhsc.models.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.activity.CompanyPayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.Pay29Activity;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiHaiOtherActivity;
import cn.com.solvovex.mhsc.models.bank.activity.WeiNanPersonMedActivity;
import cn.com.solvovex.mhsc.models.bank.fragment.company.ChoseCompanyFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.company.CompanyConfirmAndPayFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.company.CompanyShallPayFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.custodian.TrusteeSelectPayZiboFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.medical.ResidentMedicalSelectLevelFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.pay29.Pay29Fragment;
import cn.com.solvovex.mhsc.models.deposit.activity.DepositActivity;
import cn.com.solvovex.mhsc.models.deposit.fragment.SelectPayRadixFragment;
import cn.com.solvovex.mhsc.models.jn_jmjf.PaymentListActivity;
import cn.com.solvovex.mhsc.models.payment.PaymentBillHelper;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;
import cn.com.solvovex.mhsc_binzhou.main.activity.QueryPersonPayActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.models.web.WebFragment;
import cn.com.solvovex.mhsc.models_weihai.resident.ChoosePayChannelActivity;

/**
 * The other cities' payment screens, started as their payment checks start them: each runs its
 * process to the order left unpaid at the bank, or (Weinan, Jinan, Weihai's pay channel) opens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherFlavorPaymentTest {

    @Before
    public void login() throws Exception {
        // Every test begins from this login; no screen is started before it.
        PaymentSession.login();
    }

    /**
     * Returns the current activity's container fragment, so it reflects the latest step after each
     * tap. The cast requires the screen to be a FragmentActivity.
     */
    private static Fragment step(Device device) {
        return ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.llayout_container);
    }

    /**
     * Copies the extras into a new intent aimed at screen, starts it, and checks that it is open
     * and not finishing. Returns the container fragment's class, or null when the container is
     * empty.
     */
    private static Class<?> firstStep(Class<? extends Activity> screen, Intent extras) throws Exception {
        Device device = new Device().start(new Intent(extras).setClass(RuntimeEnvironment.getApplication(), screen));
        Activity activity = device.current();
        assertEquals(screen, activity.getClass());
        assertFalse(activity.isFinishing());
        Fragment step = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.llayout_container);
        return step == null ? null : step.getClass();
    }

    @Test
    public void the29thDocumentArrearsAreOrderedAtTheirTotalAndLeftUnpaid() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), Pay29Activity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN));
        assertEquals(Pay29Fragment.class, step(device).getClass());
        // 8640.00 is the arrears total shown before paying; the order's jfje must carry the same
        // figure.
        assertTrue(device.texts().toString(), device.texts().contains("8640.00"));

        device.tap("btn_pay");

        assertEquals(WebFragment.class, step(device).getClass());
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("zg29hwjf", order.get("pdid"));
        assertEquals("8640.00", order.get("jfje"));
        // The test name says the order is left unpaid, and zfzt 0 is the value checked for that.
        assertEquals("0", order.get("zfzt"));
    }

    @Test
    public void aUnitsContributionsAreOrderedAtTheTotalOfWhatItOwes() throws Exception {
        // the company payment check lists the units of the user's employer
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), QueryPersonPayActivity.class));
        // The bill check for 3 and F01014 runs on the current screen. settle then gives its result
        // time to show before btn_ljjf is tapped.
        PaymentBillHelper.checkBillsFor((BaseActivity) device.current(), 3, "F01014");
        device.settle(3000);
        device.tap("btn_ljjf");
        assertTrue(device.current() instanceof CompanyPayActivity);
        assertEquals(ChoseCompanyFragment.class, step(device).getClass());
        // The unit is picked by its name and then confirmed before the amounts step opens.
        device.tap("滨州市某某机械有限公司");
        device.tap("btn_confirm");
        assertEquals(CompanyShallPayFragment.class, step(device).getClass());
        assertTrue(device.texts().toString(), device.texts().contains("企业职工基本养老保险"));
        device.tap("btn_next_step");
        assertEquals(CompanyConfirmAndPayFragment.class, step(device).getClass());
        // 6804.00 = 5400.00 + 1404.00, the two subtotals checked next, and the order's jfje must
        // match it.
        assertTrue(device.texts().toString(), device.texts().contains("6804.00"));
        // each insurance's subtotal
        assertTrue(device.texts().toString(), device.texts().contains("合计：5400.00") && device.texts().contains("合计：1404.00"));

        device.tap("btn_pay");

        assertEquals(WebFragment.class, step(device).getClass());
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("dwjf", order.get("pdid"));
        assertEquals("6804.00", order.get("jfje"));
    }

    @Test
    public void ziboTrusteeContributionsAreOrderedAtTheChosenLevel() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TrusteeBankActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("type", 26));
        assertEquals(TrusteeSelectPayZiboFragment.class, step(device).getClass());
        device.tap("bt_next");
        // Next with no level chosen gives this toast and leaves the same fragment, so the level
        // tap below lands on that step.
        assertEquals("请至少选择一个缴费档次", ShadowToast.getTextOfLatestToast());
        device.tap("100%");

        device.tap("bt_next");

        assertEquals(WebFragment.class, step(device).getClass());
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("zbtgryjf", order.get("pdid"));
        // Choosing 100% leads to an order of 14400.00.
        assertEquals("14400.00", order.get("jfje"));
    }

    @Test
    public void flexibleEmploymentContributionsAreOrderedAtTheChosenBase() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN));
        assertEquals(SelectPayRadixFragment.class, step(device).getClass());
        // Checked before the first tap, so the refusal toast below comes from the empty choice and
        // not from bases still loading.
        assertFalse(device.shows("加载中"));
        device.tap("btn_next");
        assertEquals("请先选择缴费基数", ShadowToast.getTextOfLatestToast());
        device.tap("4500.00");

        device.tap("btn_next");

        assertEquals(WebFragment.class, step(device).getClass());
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("cxtgryjf", order.get("pdid"));
        // With base 4500.00 chosen, the order's jfje is 10800.00.
        assertEquals("10800.00", order.get("jfje"));
    }

    @Test
    public void weihaiOtherItemsAreOrderedByTheirPaymentNotice() throws Exception {
        // as the payment check passes on a payment notice's serial number
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), WeiHaiOtherActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("ResidentMedical", 16).putExtra("zdlsh", "WH2026000123"));

        // No step is tapped: with the notice serial zdlsh given, the screen is expected to show
        // the bank page at once.
        assertEquals(WebFragment.class, step(device).getClass());
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("nzg29hwjf", order.get("pdid"));
        assertEquals("1260.00", order.get("jfje"));
    }

    @Test
    public void eachCitysPaymentOpensItsFirstStep() throws Exception {
        // person holds only the idNumber, and each use wraps it in a new Intent so the extras
        // added there stay with that one start.
        Intent person = new Intent().putExtra("idNumber", PaymentSession.ZHANG_SAN);
        // Weinan is checked by its first container step, the level selection for jfnd 2025.
        assertEquals(ResidentMedicalSelectLevelFragment.class, firstStep(WeiNanPersonMedActivity.class,
                new Intent(person).putExtra("ResidentMedical", 22).putExtra("jfnd", "2025")));
        // Jinan's card-medical segment has no payments yet; Weihai's channel screen asks for the level
        Device list = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PaymentListActivity.class)
                .putExtra("title", "居民缴费").putExtra("segid", "3701S013"));
        // Jinan's list and Weihai's channel screen are checked by their texts instead of a
        // container step.
        assertTrue(list.texts().toString(), list.texts().contains("本功能正在建设中"));
        Device channel = new Device().start(new Intent(person).setClass(RuntimeEnvironment.getApplication(), ChoosePayChannelActivity.class));
        assertTrue(channel.texts().contains("选择缴费档次"));
    }
}
