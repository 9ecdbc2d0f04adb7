package cn.com.solvovex.mhsc.login_reg.login.activity;

import android.content.Intent;
import android.widget.ListView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.models.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static cn.com.solvovex.mhsc.AccountSteps.tap;
import static cn.com.solvovex.mhsc.AccountSteps.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The small screens around registration: picking the city, and the registration-success page that
 * opens the online hall.
 */
@RunWith(AppTestRunner.class)
public class AccountScreensTest {

    @Test
    public void pickedCityGoesBackToTheCaller() {
        ChosecityLoginActivity chose = Robolectric.buildActivity(ChosecityLoginActivity.class).setup().get();
        ListView list = (ListView) chose.findViewById(R.id.list);
        shadowOf(list).performItemClick(0);
        assertTrue(chose.isFinishing());
        assertEquals(1, shadowOf(chose).getResultCode());
        Intent result = shadowOf(chose).getResultIntent();
        assertEquals("3716", result.getStringExtra("cityCode"));
        assertEquals("滨州", result.getStringExtra("cityName"));
    }

    @Test
    public void registrationSuccessOpensTheOnlineHall() {
        RegSuccessActivity success = Robolectric.buildActivity(RegSuccessActivity.class).setup().get();
        tap(success.getWindow().getDecorView(), R.id.tv_learn_more);
        Intent hall = waitForStart(success);
        assertEquals(WebActivity.class.getName(), hall.getComponent().getClassName());
        assertTrue(hall.getStringExtra("url").endsWith("/mhss/h5/fwzq"));
    }
}
