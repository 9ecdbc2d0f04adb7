/*
 * Walks through the individual and trustee contribution flows, whose steps are fragments swapped
 * into a single container, from the first page to the bank page and on to the result check. Each
 * test starts its activity with extras that choose the flow and the person, moves forward by
 * tapping, and identifies the current step by its fragment class through step(). Orders are read
 * back from PaymentSession as maps, and Backend.pay marks an order paid between taps so the flow's
 * next query sees it as paid.
 */
package cn.com.solvovex.mhsc.models.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.activity.TrusteeBankActivity;
import cn.com.solvovex.mhsc.models.bank.fragment.BlankFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.CheckSuccessBillFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.OrderFailedTryFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.custodian.TrusteeConfirmAndPayFragment;
import cn.com.solvovex.mhsc.models.web.WebFragment;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.activity.PersonalPayActivity;
import cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.activity.DyTGPayActivity;
import cn.com.solvovex.mhsc.models_dongying.bank.tg_pay.fragment.DyTGChoseCategoryFragment;
import cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment.BinZhouTGShouldPayFragment;

/**
 * Self-employed (individual) and archive-trustee (binZhou's and Dongying's) contributions: the steps from basic information
 * to the bank, where the order stays unpaid until the test pays it, then the result.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalPayTest {

    @Before
    public void login() throws Exception {
        PaymentSession.login();
    }

    /**
     * Every flow here puts its current step into R.id.llayout_container, so the fragment found
     * there is the step on screen; the cast requires the current activity to be a
     * FragmentActivity.
     */
    private static Fragment step(Device device) {
        return ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.llayout_container);
    }

    @Test
    public void individualContributionsAreOrderedFromTheChosenCategoriesAndPaidAtTheBank() throws Exception {
        // type 6 and pdid bztgryjfaged choose the individual flow for the seeded person, and the
        // first page shows the employer from their basic information.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), PersonalPayActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("type", 6).putExtra("pdid", "bztgryjfaged"));
        assertTrue(device.texts().contains("滨州市某某机械有限公司"));
        device.tap("btn_next_step");
        device.tap("企业职工基本养老保险");
        // A base of 100 is rejected with a toast and the flow stays on this step; 5000 is then
        // accepted and leads on to the amount due.
        device.type("txt_base_value", "100");
        device.tap("btn_pay");
        assertEquals("缴费基数不在范围内", ShadowToast.getTextOfLatestToast());
        device.type("txt_base_value", "5000");
        device.tap("btn_pay");
        assertTrue(step(device) instanceof BinZhouTGShouldPayFragment);
        // 12000.00 is the amount due for base 5000 and the chosen category, and the order created
        // below must carry the same figure in jfje.
        assertTrue(device.texts().contains("12000.00"));

        device.tap("btn_pay");
        // Paying opens the bank page and creates the order, so the session's first order is this
        // one.
        assertTrue(step(device) instanceof WebFragment);
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("12000.00", order.get("jfje"));
        // the bank answers unpaid: closing its page says so and keeps the payment open
        device.tap("关闭");
        assertTrue(device.texts().contains("银行尚未收到您的缴费，请完成支付后重新查询"));
        // Confirming the unpaid notice goes back to the bank page instead of leaving the flow, so
        // the user can still pay.
        device.tap("确定");
        assertTrue(step(device) instanceof WebFragment);

        // Once the back end has the order paid, closing the bank page again reaches the success
        // step. The same order map then reads 缴费成功 in ddzt, so the map reflects the server's later
        // state.
        Backend.pay((String) order.get("piid"));
        device.tap("关闭");
        assertTrue(step(device) instanceof CheckSuccessBillFragment);
        assertTrue(device.texts().contains("个体人员缴费成功"));
        assertEquals("缴费成功", order.get("ddzt"));
    }

    @Test
    public void dongyingTrusteeContributionsAreOrderedFromTheChosenBaseAndCategories() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), DyTGPayActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN));
        // The Dongying flow opens directly on the category step; the base 4500.00 and the category
        // are both chosen by their visible text.
        assertTrue(step(device) instanceof DyTGChoseCategoryFragment);
        device.tap("4500.00");
        device.tap("企业职工基本养老保险");

        device.tap("btn_pay");

        assertTrue(step(device) instanceof WebFragment);
        Map<String, Object> order = PaymentSession.orders().get(0);
        // The order has process dytgryjf, amount 10800.00 and zfzt 0, because the bank has not
        // been paid yet.
        assertEquals("dytgryjf", order.get("pdid"));
        assertEquals("10800.00", order.get("jfje"));
        assertEquals("0", order.get("zfzt"));
    }

    @Test
    public void anUnpaidOrderResumedFromItsCheckStepOffersRetry() throws Exception {
        // type 5 starts the trustee flow, which goes from its first step straight to
        // confirm-and-pay.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TrusteeBankActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("type", 5));
        device.tap("btn_next_step");
        assertTrue(step(device) instanceof TrusteeConfirmAndPayFragment);
        device.tap("btn_pay");
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("tgryjf", order.get("pdid"));

        // the payment is resumed (as from the bill history) at its result check, still unpaid
        Device resumed = new Device().start(new Intent(RuntimeEnvironment.getApplication(), TrusteeBankActivity.class)
                .putExtra("deal", -1).putExtra("piid", (String) order.get("piid")));
        // Just after it starts, the resumed screen may still be blank while it checks the order,
        // or it may already show the retry step, so either is accepted before settle waits for the
        // check.
        assertTrue(step(resumed) instanceof BlankFragment || step(resumed) instanceof OrderFailedTryFragment);
        resumed.settle(3000);
        assertTrue(step(resumed) instanceof OrderFailedTryFragment);
        // Retrying after the back-end payment checks the order again and now reaches the success
        // step.
        Backend.pay((String) order.get("piid"));
        resumed.tap("btn_retry");
        assertTrue(step(resumed) instanceof CheckSuccessBillFragment);
    }
}
