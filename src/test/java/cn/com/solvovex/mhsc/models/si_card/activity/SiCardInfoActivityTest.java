/*
 * Tests reporting a lost social security card and revoking the report. open starts the card screen
 * with a business type: 300 to report, 200 to revoke, 100 to inquire. The state kept in the card
 * record's kzt field goes from "1" to "2" on a report and back on a revoke. The tests also check
 * that each action is refused when the card is in the other state, and that an inquiry offers no
 * action.
 */
package cn.com.solvovex.mhsc.models.si_card.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SiCardInfoActivityTest {

    /**
     * Id number of the logged-in worker, used to read and change the card record in the shared
     * back end.
     */
    private static final String ID = "371602198001010013";

    private Device open(int businessType) throws Exception {
        // as the card menu opens it (ChangXingSiCardActivity): the business type picks the action
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiCardInfoActivity.class).putExtra("BUSINESS_TYPE", businessType);
        return new Device().start(intent);
    }

    @Test
    public void reportTemporaryLossThenRevokeIt() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // Type 300 opens the screen for reporting a loss.
        Device device = open(300);
        assertTrue(device.texts().contains("张三"));
        assertTrue(device.texts().contains("H37160001"));
        device.tap("挂失");
        device.tap("是");
        // After the confirmation, the success is shown on the revoke screen.
        assertTrue(device.current() instanceof RevokeLossActivity);
        assertTrue(device.texts().contains("挂失成功"));
        assertEquals("2", SeededLogin.card(ID).get("kzt"));

        // Type 200 opens the revoke screen, which shows the card as temporarily lost.
        device = open(200);
        assertTrue(device.texts().contains("临时挂失"));
        device.tap("解除挂失");
        device.tap("是");
        assertTrue(device.texts().contains("解除挂失成功"));
        assertEquals("1", SeededLogin.card(ID).get("kzt"));
    }

    @Test
    public void lossActionsFollowTheCardState() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        // a card in use cannot be revoked; a lost card cannot be reported again
        assertTrue(open(200).texts().contains("您的卡不是挂失状态，无法解挂！"));
        // Sets the lost state directly, without a report, so the report screen has to refuse.
        SeededLogin.card(ID).put("kzt", "2");
        assertTrue(open(300).texts().contains("您的卡不是正常状态，无法挂失！"));
        // an inquiry shows no action at all
        Device inquiry = open(100);
        assertTrue(inquiry.texts().contains("社保卡信息查询"));
        // contains matches whole texts, so the title that includes these characters does not
        // count; only a separate action text would.
        assertTrue(!inquiry.texts().contains("挂失"));
    }
}
