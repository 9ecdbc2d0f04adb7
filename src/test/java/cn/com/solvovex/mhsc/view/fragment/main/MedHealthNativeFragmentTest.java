package cn.com.solvovex.mhsc.view.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The medical tab (other flavors): keeps the signed-in person's trustees for the hospital screens it
 * opens, and hands the person's events to the hospital service's page once it has loaded and shows.
 */
@RunWith(AppTestRunner.class)
public class MedHealthNativeFragmentTest {

    private static Device host(MedHealthNativeFragment tab) throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        ((BaseActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        device.settle(3000);
        return device;
    }

    private static ScrollNestedWebView page(View view) {
        if (view instanceof ScrollNestedWebView) {
            return (ScrollNestedWebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ScrollNestedWebView found = page(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tabStoresTheTrusteesAndTheCurrentPatient() throws Exception {
        host(MedHealthNativeFragment.newInstance());

        assertEquals("张三", AppPreferences.getCurrentName());
        assertEquals("371602198001010013", AppPreferences.getCurrentId());
        assertEquals(2, AppPreferences.getTrusteeList().size());
    }

    @Test
    public void shownTabHandsThePersonsEventsToItsPage() throws Exception {
        MedHealthNativeFragment tab = MedHealthNativeFragment.newInstance();
        Device device = host(tab);
        tab.setUserVisibleHint(true);
        // the hospital service's page has loaded
        WebView page = (WebView) page(tab.getView()).getView();
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        device.settle(3000);

        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("javascript:updateContent(") && script.contains("E1001") && script.contains("排队提醒"));
    }
}
