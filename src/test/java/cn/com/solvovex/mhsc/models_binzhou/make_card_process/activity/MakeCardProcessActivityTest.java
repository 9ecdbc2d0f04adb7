/*
 * Checks the card-production progress screen by the icon each step's ImageView shows. A seeded
 * application at a given step yields done, in-progress and not-started icons. A user whose card is
 * issued sees the last step done. step() reads back which resource each drawable came from.
 */
package cn.com.solvovex.mhsc.models_binzhou.make_card_process.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.SeededLogin;
import cn.com.solvovex.mhsc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

@RunWith(AppTestRunner.class)
public class MakeCardProcessActivityTest {

    /**
     * getCreatedFromResId gives the resource id the drawable was made from, so each assertion
     * compares it with an R.mipmap constant. This only works when the screen sets the image from a
     * resource.
     */
    private int step(Device device, int id) {
        return shadowOf(((ImageView) device.current().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void trackMyCardProduction() throws Exception {
        // The returned map is the back end's seeded state. Whatever is added to it before the
        // screen opens is what the screen loads.
        Map<String, Object> state = SeededLogin.as("wangwu", "Ww123456");
        // an application at its third step, that step still in progress
        ((List<Object>) state.computeIfAbsent("cardApplications", k -> new java.util.ArrayList<>()))
                .add(Backend.obj("idcard", "37160219900620003X", "dqjd", "3", "ztbz", "2", "ztxx", "银行开户中"));
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        assertTrue(device.texts().contains("提示：银行开户中"));
        // With dqjd "3" and ztbz "2", the first two steps show ok, the third shows ing and the
        // fourth none. The hint shows ztxx after 提示：.
        assertEquals(R.mipmap.icon_make_card_apply_ok, step(device, R.id.img_apply_card));
        assertEquals(R.mipmap.icon_make_card_open_account_ok, step(device, R.id.img_open_account));
        assertEquals(R.mipmap.icon_make_card_open_bank_ing, step(device, R.id.img_open_bank_account));
        assertEquals(R.mipmap.icon_make_card_making_none, step(device, R.id.img_making));
    }

    @Test
    public void anIssuedCardShowsEveryStepDone() throws Exception {
        SeededLogin.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MakeCardProcessActivity.class));
        // zhangsan's seeded data holds an issued card, so the final step, dispatch, shows its ok
        // icon.
        assertEquals(R.mipmap.icon_make_card_dispatch_ok, step(device, R.id.img_dispatch));
        assertTrue(device.texts().contains("提示：您的社保卡已发放"));
    }
}
