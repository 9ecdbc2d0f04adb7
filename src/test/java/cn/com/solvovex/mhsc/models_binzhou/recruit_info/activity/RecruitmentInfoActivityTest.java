/*
 * Walks through the job search. The post-type row opens a condition list, and picking an item
 * returns to the form showing it. Search opens the ad list filtered by that type. A tapped company
 * opens its page with the company's address.
 */
package cn.com.solvovex.mhsc.models_binzhou.recruit_info.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.models.advertises_search.activity.AdvertisesListActivity;
import cn.com.solvovex.mhsc.models.advertises_search.activity.CompanyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class RecruitmentInfoActivityTest {

    /** 求职招聘 (3716F01406): pick a post type, search, open an ad's company. */
    @Test
    public void findsJobsOfAPostTypeAndShowsTheCompany() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), RecruitmentInfoActivity.class)
                .putExtra("title", "求职招聘"));
        device.tap("tv_type");
        // The post type is chosen on its own screen, not in a popup.
        assertEquals(RecruitConditionListActivity.class, device.current().getClass());
        device.tap("销售");
        // After the pick, the form shows the chosen type.
        assertTrue(device.texts().contains("销售"));

        device.tap("btn_search");
        assertEquals(AdvertisesListActivity.class, device.current().getClass());
        // One company matches 销售 and the other must not, so the filter is checked both ways.
        assertTrue(device.texts().contains("博兴县某某商贸有限公司"));
        assertFalse(device.texts().contains("滨州市某某机械有限公司"));

        device.tap("博兴县某某商贸有限公司");
        assertEquals(CompanyActivity.class, device.current().getClass());
        // The company page shows the address held for that company.
        assertTrue(device.texts().toString(), device.texts().contains("博兴县博城五路8号"));
    }
}
