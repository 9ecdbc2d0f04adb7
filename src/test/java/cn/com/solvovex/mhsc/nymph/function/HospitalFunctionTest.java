package cn.com.solvovex.mhsc.nymph.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.nymph.department.view.activity.DepartmentInfoActivity;
import cn.com.solvovex.mhsc.nymph.hospital.HospitalListTest;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.customview.ScrollNestedWebView;
import cn.com.solvovex.mhsc.view.fragment.main.MedHealthNativeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HospitalFunctionTest {

    @Test
    public void aHospitalFunctionOpensItsScreenAndTheDepartmentsShow() throws Exception {
        Device device = HospitalListTest.openHospital("枣庄市立医院");
        device.tap("科室信息");
        assertEquals("DepartmentActivity", device.activity());
        assertTrue(device.shows("外科"));
        device.tap("外科");
        assertTrue(device.shows("骨科"));
    }

    /** A department's page (no screen of the tree opens it) shows and its title bar's back closes it. */
    @Test
    public void aDepartmentsPageGoesBack() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), DepartmentInfoActivity.class)
                .putExtra("hospitalId", "370401").putExtra("departId", "0201"));
        assertEquals("DepartmentInfoActivity", device.activity());
        android.app.Activity page = device.current();
        device.tap("iv_back");
        assertTrue(page.isFinishing());
    }

    /** The medical tab's hospital page (other cities' main screens) opens the hospital jobs through its "android" bridge. */
    @Test
    public void theMedicalTabsPageOpensAHospitalAndItsBills() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        MedHealthNativeFragment tab = MedHealthNativeFragment.newInstance();
        ((BaseActivity) device.current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow();
        device.settle(3000);
        cn.com.solvovex.mhsc.jsbridge2.JsBridge page = (cn.com.solvovex.mhsc.jsbridge2.JsBridge) org.robolectric.Shadows
                .shadowOf((android.webkit.WebView) page(tab.getView()).getView()).getJavascriptInterface("android");

        page.showHospital("370401", "1");
        device.settle(3000);
        assertEquals("HospitalDetailActivity", device.activity());
        assertTrue(device.shows("三级甲等"));
        device.back();

        page.payAction("{\"actid\":\"act_do_payment\",\"para\":[{\"prid\":\"371602198001010013\",\"bee_hosp_id\":\"370401\","
                + "\"objectid\":\"CF2002\",\"bee_hosp_name\":\"枣庄市立医院\"}]}");
        device.settle(3000);
        assertEquals("PaymentListActivity", device.activity());
    }

    private static ScrollNestedWebView page(android.view.View view) {
        if (view instanceof ScrollNestedWebView) {
            return (ScrollNestedWebView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            ScrollNestedWebView found = page(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
