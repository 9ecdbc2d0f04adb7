package cn.com.solvovex.mhsc.models.stack;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackTest {

    @Test
    public void finishAllFinishesEveryAddedActivityButNotRemovedOnes() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        Activity kept = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.addActivity(first);
        ActivityStack.addActivity(second);
        ActivityStack.addActivity(kept);
        ActivityStack.removeActivity(kept);

        ActivityStack.finishAll();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(kept.isFinishing());
        // the stack starts again after finishAll
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.addActivity(next);
        ActivityStack.finishAll();
        assertTrue(next.isFinishing());
    }
}
