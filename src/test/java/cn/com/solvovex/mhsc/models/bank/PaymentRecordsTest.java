/*
 * Drives the bank screens through a Device wrapper with a logged-in payment session, checking the
 * list of people a user pays for and where a paid order shows up in the bill history. Each test
 * starts an activity straight from an Intent, acts on views by id or by visible text, and asserts
 * on the texts the screen shows. The order test reads the new order's piid from PaymentSession,
 * has the back end pay it, and then uses that piid again to find the bill in the history.
 */
package cn.com.solvovex.mhsc.models.bank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.bank.activity.BillDetailTruteeActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ManagePersonActivity;
import cn.com.solvovex.mhsc.models.bank.activity.RePayActivity;
import cn.com.solvovex.mhsc.models.bank.activity.ResidentPersonHisActivity;
import cn.com.solvovex.mhsc.models.payment.PaymentSession;

/**
 * The people a user pays for, and the payment orders with their details.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentRecordsTest {

    /**
     * Runs before each test because the activities are started directly and rely on an existing
     * session; PaymentSession.orders() is read from this session later.
     */
    @Before
    public void login() throws Exception {
        PaymentSession.login();
    }

    @Test
    public void peoplePaidForAreAddedAndDeleted() throws Exception {
        // The list opens with the seeded person 张小雨 already in it, so the delete step below has a
        // known row to remove.
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ManagePersonActivity.class));
        assertTrue(device.texts().contains("张小雨"));
        device.tap("layout_add");
        device.type("et_name", "李四");
        device.type("et_id_number", "371602199002020011");
        device.tap("btn_save");
        assertTrue(device.texts().contains("李四"));

        // Deleting and confirming removes 张小雨, and 李四, added just above, must still be listed, so
        // a delete that wiped the whole list would fail the last assert.
        device.tap("layout_delete");
        device.tap("确定");

        assertFalse(device.texts().contains("张小雨"));
        assertTrue(device.texts().contains("李四"));
    }

    @Test
    public void aPaidOrderIsListedAsFinishedWithItsDetail() throws Exception {
        Device pay = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RePayActivity.class)
                .putExtra("idNumber", PaymentSession.ZHANG_SAN).putExtra("ResidentMedical", 15));
        pay.tap("btn_repay_pay");
        // orders().get(0) is the order that btn_repay_pay has just created, because the session
        // starts with none here; its piid is needed to pay it and to open it from the history.
        String piid = (String) PaymentSession.orders().get(0).get("piid");
        // The order is paid on the back end before the bank page is closed, so closing and
        // confirming find it already paid.
        Backend.pay(piid);
        pay.tap("关闭");
        pay.tap("btn_confirm");

        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ResidentPersonHisActivity.class));
        // the screen is rebuilt, as when the phone turns, and its tab pages come back with it
        device.current().recreate();
        // After the rebuild, settle gives the pages time to reload before the swipe moves to the
        // page that should list the finished bill.
        device.settle(1000);
        device.swipe();
        // the bill's own text opens it
        device.tap(piid);

        assertTrue(device.current() instanceof BillDetailTruteeActivity);
        // 730.00 is the arrears amount this order was made for; passing the screen's texts as the
        // message prints them if the amount is missing.
        assertTrue(device.texts().toString(), device.texts().contains("730.00"));
    }
}
