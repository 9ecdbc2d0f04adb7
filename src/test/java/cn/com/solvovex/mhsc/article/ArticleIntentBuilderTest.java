/*
 * Opens the article columns from a MessageUrlNullActivity host with ArticleIntentBuilder for
 * column 1000. It taps from a sub-column to one of its articles and checks that
 * ArticleDetailActivity opens with a url ending in the article's path.
 */
package cn.com.solvovex.mhsc.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.message.activity.MessageUrlNullActivity;
import cn.com.solvovex.mhsc.view.activity.ArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ArticleIntentBuilderTest {

    /** Articles by column: a column lists its sub-columns, a sub-column its articles, an article opens. */
    @Test
    public void readsAnArticleOfASubColumn() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), MessageUrlNullActivity.class));
        new ArticleIntentBuilder(device.current(), "1000").startWithTitle("新闻中心");
        // settle waits for the column listing to come back before the sub-column is tapped.
        device.settle(3000);
        device.tap("部门动态");
        assertTrue(device.shows("电子社保卡申领指南"));
        device.tap("电子社保卡申领指南");
        assertEquals(ArticleDetailActivity.class, device.current().getClass());
        assertTrue(device.current().getIntent().getStringExtra("url").endsWith("/mhss/article/203"));
    }
}
