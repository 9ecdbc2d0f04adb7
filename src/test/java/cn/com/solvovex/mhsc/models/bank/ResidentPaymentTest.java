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

import java.util.Map;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.bank.activity.RePayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentMedicalActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonActivity;
import cn.com.solvovex.mhsc.models.bank.fragment.medical.ConfirmBillFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.persion.TaxConfirmBillAndPayFragment;
import cn.com.solvovex.mhsc.models.bank.fragment.persion.TaxSelectLevelFragment;
import cn.com.solvovex.mhsc.models.web.WebFragment;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;

/**
 * Resident pension (binZhou's and Weihai's tax-collected one), resident medical insurance and medical arrears, each started as the payment
 * check starts it: the server-driven steps, and the order the confirm step leaves at the bank.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResidentPaymentTest {

    @Before
    public void login() throws Exception {
        PaymentSession.login();
    }

    private static Fragment step(Device device) {
        return ((FragmentActivity) device.current()).getSupportFragmentManager().findFragmentById(R.id.llayout_container);
    }

    @Test
    public void weihaiTaxCollectedPensionIsOrderedAtTheChosenLevelAndLeftUnpaidAtTheBank() throws Exception {
        // Weihai's payment check starts the "swjf" process (its flavor check keeps it out of this
        // build); the pension screen takes it up by its piid, as the bill list resumes a payment
        String piid = PaymentSession.startProcess("swjf");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ResidentPersonActivity.class)
                .putExtra("deal", -1).putExtra("piid", piid));
        assertTrue(step(device) instanceof TaxSelectLevelFragment);
        device.tap("1000.00");
        device.tap("btn_pay");
        assertTrue(step(device) instanceof TaxConfirmBillAndPayFragment);
        assertTrue(device.texts().contains("1000.00"));

        device.tap("btn_confirm_and_pay");

        assertTrue(step(device) instanceof WebFragment);
        Map<String, Object> order = PaymentSession.orders().get(0);
        assertEquals("swjf", order.get("pdid"));
        assertEquals("1000.00", order.get("jfje"));
        device.tap("关闭");
        assertTrue(device.texts().contains("银行尚未收到您的缴费，请完成支付后重新查询"));
    }

    @Test
    public void residentMedicalConfirmsTheChosenCategoryOrEndsOnCancel() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ResidentMedicalActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("ResidentMedical", 12));
        device.tap("学生儿童 380.00");
        device.tap("btn_next_step");

        assertTrue(step(device) instanceof ConfirmBillFragment);
        assertTrue(device.texts().contains("学生儿童"));

        // cancelling ends the payment, which closes its screen and leaves no order
        device.tap("取消");
        assertEquals(null, device.current());
        assertTrue(PaymentSession.orders().isEmpty());
    }

    @Test
    public void medicalArrearsShowEachPeriodAndTheirTotal() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RePayActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("ResidentMedical", 15));

        assertTrue(device.texts().toString(), device.texts().contains("730.00"));
        device.tap("btn_repay_pay");
        assertEquals("730.00", PaymentSession.orders().get(0).get("jfje"));
    }
}
