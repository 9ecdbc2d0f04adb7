/*
 * Opens an article column from its menu extra, taps an article by its title, and checks that the
 * web screen opens with that article's URL and title.
 */
package cn.com.solvovex.mhsc.models_binzhou.new_articles.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class NewArticleListActivityTest {

    /** 资讯 tab → a column: its articles, newest first; a tapped one opens its page. */
    @Test
    public void readsTheArticlesOfAColumnAndOpensOne() throws Exception {
        // The menu extra selects which column the back end lists. The title extra only sets the
        // heading.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewArticleListActivity.class)
                .putExtra("menu", "1048").putExtra("title", "新闻热点");
        Device device = new Device().start(intent);
        assertTrue(device.texts().toString(), device.texts().contains("2024年度城乡居民医保集中缴费开始"));

        device.tap("2024年度城乡居民医保集中缴费开始");

        assertEquals(WebActivity.class, device.current().getClass());
        // Only the URL's ending is compared, because the server part comes from the test setup.
        assertTrue(device.current().getIntent().getStringExtra("url").endsWith("/mhss/article/202"));
        // The article's title is carried over to the web screen.
        assertTrue(device.texts().toString(), device.texts().contains("2024年度城乡居民医保集中缴费开始"));
    }
}
