/*
 * Walks the article screens of two policy sections, each opened at its entry activity with a title
 * extra. In 政策法规, a topic opens LawsRegulationsListActivity, whose rows show each article's lead
 * and open WebActivity with the article's url. In KnowledgeActivity, an insurance lists its
 * question-and-answer articles. Every step taps shown text, so the tests depend on the exact
 * titles the screens display.
 */
package cn.com.solvovex.mhsc.models.employment_policy.child_models.laws_regulations.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.social_security.child_models.activitys.KnowledgeActivity;
import cn.com.solvovex.mhsc.models.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class LawsRegulationsActivityTest {

    /** Employment policies: a topic's articles, and one article's page. */
    @Test
    public void readsTheEmploymentGuidesOfATopic() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LawsRegulationsActivity.class)
                .putExtra("title", "政策法规"));
        device.tap("创业指导");
        // The exact class is compared, not instanceof, so a subclass of the list screen would fail
        // here.
        assertEquals(LawsRegulationsListActivity.class, device.current().getClass());
        device.tap("滨州市创业担保贷款办理指南");

        assertEquals(WebActivity.class, device.current().getClass());
        // Only the end of the url is checked, so any host in front of /mhss/article/207 passes,
        // but the article id must match.
        assertTrue(device.current().getIntent().getStringExtra("url").endsWith("/mhss/article/207"));
    }

    /** SI policy consulting: the articles of an insurance. */
    @Test
    public void readsTheSiKnowledgeOfAnInsurance() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity.class)
                .putExtra("title", "社保知识"));
        device.tap("职工养老保险");
        assertTrue(device.texts().contains("企业职工基本养老保险缴费年限问答"));
    }

    /** A topic's list gives each article's lead under its title, not its date. */
    @Test
    public void listsEachArticleWithItsLead() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), LawsRegulationsActivity.class)
                .putExtra("title", "政策法规"));
        device.tap("创业指导");
        // This phrase comes from the article's lead; the test expects it to be shown under the
        // title in the row.
        assertTrue(device.screenText(), device.shows("符合条件的创业人员可申请最高20万元创业担保贷款"));
    }
}
