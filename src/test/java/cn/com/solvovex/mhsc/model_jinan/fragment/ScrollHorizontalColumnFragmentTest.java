/*
 * Adds a small column tree to the Backend's start data, then opens ArticleActivity on class 2000
 * and checks that two levels of tabs render. Classes 2000 and 2010 carry zslb tab. 2000 has
 * children 2010 and 2020, and 2010 has children 2011 and 2012. Seeing 医疗政策 (2020) and 缴费标准 (2012)
 * on the same screen covers both levels.
 */
package cn.com.solvovex.mhsc.model_jinan.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;
import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.view.activity.ArticleActivity;

/** A column shown as tabs, one of whose classes is itself shown as tabs. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScrollHorizontalColumnFragmentTest {

    @After
    public void tearDown() {
        // The start data is changed in place by the test, so it is reset afterwards to keep the
        // added columns out of later tests.
        Backend.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aClassShownAsTabsKeepsItsOwnTabsAboveItsArticles() throws Exception {
        // Reset first so the columns are added to fresh start data, not to whatever an earlier
        // test left.
        Backend.reset();
        // The column list is taken from Backend.start() and appended to directly; the cast is
        // unchecked, hence the suppression.
        List<Map<String, Object>> columns = (List<Map<String, Object>>) Backend.start().get("articleColumns");
        columns.add(Backend.obj("classid", "2000", "classname", "政策法规", "parent", "9000", "xh", "1", "zslb", "tab"));
        columns.add(Backend.obj("classid", "2010", "classname", "养老政策", "parent", "2000", "xh", "1", "zslb", "tab"));
        columns.add(Backend.obj("classid", "2020", "classname", "医疗政策", "parent", "2000", "xh", "2"));
        columns.add(Backend.obj("classid", "2011", "classname", "退休待遇", "parent", "2010", "xh", "1"));
        columns.add(Backend.obj("classid", "2012", "classname", "缴费标准", "parent", "2010", "xh", "2"));

        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
                .putExtra("classId", "2000").putExtra("title", "政策法规"));

        assertTrue(device.screenText(), device.shows("医疗政策"));
        assertTrue(device.screenText(), device.shows("缴费标准"));
    }
}
