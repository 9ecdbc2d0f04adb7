/*
 * Checks the two routes ArticleNavigator takes from column info. If the column has sub-columns,
 * requestLmInfo lists them in ContentListActivity; if it has none, it goes straight to
 * ArticleListActivity. Both tests settle for the back end's answer before reading the screen.
 */
package cn.com.solvovex.mhsc.articles.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.message.activity.MessageUrlNullActivity;
import cn.com.solvovex.mhsc.models.web.WebActivity;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ArticleListActivity;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ContentListActivity;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class ArticleNavigatorTest {

    /**
     * Each test starts a new device on the same host screen, so no activity stack carries over
     * between tests.
     */
    private Device host() throws Exception {
        return new Device().start(new Intent(RuntimeEnvironment.getApplication(), MessageUrlNullActivity.class));
    }

    /** A column with sub-columns lists them; a sub-column lists its articles; an article opens its page. */
    @Test
    public void columnWithSubColumnsLeadsToArticles() throws Exception {
        Device device = host();
        new ArticleNavigator((BaseActivity) device.current(), "1000", null).requestLmInfo();
        device.settle(3000);
        assertEquals(ContentListActivity.class, device.current().getClass());
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("新闻中心", "部门动态", "县区快讯")));

        device.tap("部门动态");
        assertEquals(ArticleListActivity.class, device.current().getClass());
        device.tap("电子社保卡申领指南");

        // Here the article opens in WebActivity, whereas ArticleIntentBuilderTest expects
        // ArticleDetailActivity for the same article path.
        assertEquals(WebActivity.class, device.current().getClass());
        assertTrue(device.current().getIntent().getStringExtra("url").endsWith("/mhss/article/203"));
    }

    /** A column without sub-columns (最新文件, 3716F18001) opens its article list at once, titled by CLASS_IDS. */
    @Test
    public void columnWithoutSubColumnsListsItsArticles() throws Exception {
        Device device = host();
        // Column 1051 is expected to skip the sub-column list, so the first screen after settling
        // is already its article list.
        new ArticleNavigator((BaseActivity) device.current(), "1051", null).requestLmInfo();
        device.settle(3000);
        assertEquals(ArticleListActivity.class, device.current().getClass());
        assertTrue(device.texts().contains("最新文件"));
        assertTrue(device.texts().contains("关于调整退休人员基本养老金的通知"));
    }
}
