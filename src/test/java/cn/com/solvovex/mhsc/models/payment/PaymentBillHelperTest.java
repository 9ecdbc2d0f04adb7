/*
 * Tests the pre-payment check that PaymentBillHelper runs from the pay query screen. Before each
 * test, PaymentSession.login resets the back end and logs a person in, and the query screen is
 * started. checkBills then runs the helper on the current screen with a type and function id. With
 * type 11 the flow goes through the person chooser to the pay screen for the chosen person. With
 * type 12 the server refuses that person and the chooser stays with a message naming the id. With
 * a pay screen started first, the check finds an open bill and its dialog leads to the bill
 * history.
 */
package cn.com.solvovex.mhsc.models.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.bank.activity.ChosePersonActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonHisActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc_binzhou.main.activity.QueryPersonPayActivity;

/**
 * Before a payment: the open-bill check, the help page, the choice of whom to pay for, the
 * server's check of that person, and the pay screen it opens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentBillHelperTest {
    private Device device;

    @Before
    public void start() throws Exception {
        // The login must come before the screen starts so the check runs with that session's
        // tokens.
        PaymentSession.login();
        device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), QueryPersonPayActivity.class));
    }

    private void checkBills(int type, String fnid) throws Exception {
        // The cast holds only while the current screen extends BaseActivity, which the helper
        // requires.
        PaymentBillHelper.checkBillsFor((BaseActivity) device.current(), type, fnid);
        // Settling lets the check's reply and any dialog arrive before the next tap reads the
        // screen.
        device.settle(3000);
    }

    @Test
    public void theCheckOpensThePayScreenForThePersonChosen() throws Exception {
        checkBills(11, "F01013");
        device.tap("btn_ljjf");
        assertTrue(device.current() instanceof ChosePersonActivity);
        device.tap("张小雨");
        device.tap("btn_next");

        assertTrue(device.current() instanceof ResidentPersonActivity);
        assertEquals(PaymentSession.ZHANG_XIAOYU, device.current().getIntent().getStringExtra("idNumber"));
        // The ResidentPerson extra carries the type passed to checkBills, so 11 in gives 11 out;
        // the default of -1 makes a missing extra fail.
        assertEquals(11, device.current().getIntent().getIntExtra("ResidentPerson", -1));
    }

    @Test
    public void aPersonTheServerRefusesKeepsTheChooserWithItsReason() throws Exception {
        checkBills(12, "F01012");
        device.tap("btn_ljjf");
        device.tap("张小雨");
        device.tap("btn_next");

        assertTrue(device.current() instanceof ChosePersonActivity);
        // The refusal text is built around the chosen person's id number, so the expected message
        // concatenates it.
        assertTrue(device.texts().toString(), device.texts().contains("未查询到" + PaymentSession.ZHANG_XIAOYU + "的缴费信息，暂不能缴费"));
    }

    @Test
    public void anOpenBillOffersTheBillHistory() throws Exception {
        // The pay screen is started on a separate Device, while the check and the assertions below
        // still use the field's device.
        new Device().start(new Intent(RuntimeEnvironment.getApplication(), ResidentPersonActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("ResidentPerson", 11));
        checkBills(11, "F01013");
        assertTrue(device.texts().contains("您有未完成的缴费账单"));
        device.tap("确定");

        // Confirming the open-bill dialog must move on to the bill history screen.
        assertTrue(device.current() instanceof ResidentPersonHisActivity);
    }
}
