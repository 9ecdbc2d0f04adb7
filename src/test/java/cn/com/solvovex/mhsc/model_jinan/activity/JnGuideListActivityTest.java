/*
 * Starts the Jinan guide list directly with a title and the webid jn, then walks three levels of
 * tapped rows down to one news page. Each hop is checked by exact activity class rather than by
 * name.
 */
package cn.com.solvovex.mhsc.model_jinan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class JnGuideListActivityTest {

    /** Jinan guides: a column, its sub-column, the sub-column's news, one news item. */
    @Test
    public void readsAGuideThroughItsColumns() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), JnGuideListActivity.class)
                .putExtra("title", "办事指南").putExtra("webid", "jn"));
        device.tap("社保业务办事指南");
        assertEquals(JnArticleTitleListActivity.class, device.current().getClass());
        device.tap("养老保险参保登记");
        assertEquals(JnNewsListActivity.class, device.current().getClass());
        device.tap("企业职工养老保险参保登记指南");
        assertEquals(JnNewsActivity.class, device.current().getClass());
        // The text check shows that content reached the last screen, not merely that the screen
        // opened.
        assertTrue(device.shows("济南市社保中心"));
    }
}
