package cn.com.solvovex.mhsc.view.viewmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.viewmodules.balance_hsu.BalanceViewDataHsu;
import cn.com.solvovex.mhsc.view.viewmodules.balance_hsu.BalanceViewModuleHsu;
import cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner.DynamicBannerData;
import cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner.DynamicBannerModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Other cities' home modules, each made from its data the way a module register's descriptor makes
 * it (created, bound and attached).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeViewModulesTest {
    @Test
    public void signedOutBalancesAskForLogin() throws Exception {
        UserLoginStore.getInstance().setIsLogin(false);
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        BaseActivity activity = (BaseActivity) device.current();
        LinearLayout modules = new LinearLayout(activity);
        activity.setContentView(modules);
        BalanceViewModuleHsu balances = new BalanceViewModuleHsu(modules);
        balances.setData(JsonBean.newGsonExcludeTransient().fromJson("{}", BalanceViewDataHsu.class));
        balances.attach();
        device.settle(500);

        assertTrue(device.screenText(), device.shows("未登录"));
        device.tap("未登录");
        assertEquals("LoginActivity", device.activity());
    }

    @Test
    public void bannerTurnsToTheBannersOfItsClass() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        BaseActivity activity = (BaseActivity) device.current();
        LinearLayout modules = new LinearLayout(activity);
        activity.setContentView(modules);
        DynamicBannerModule banner = new DynamicBannerModule(modules);
        banner.setData(new DynamicBannerData(new int[]{R.mipmap.bg_banner_one}, "99001"));
        banner.attach();
        device.settle(2000);

        // the one local image gives way to the back end's three banners of class 99001
        ViewPager pages = (ViewPager) ((android.view.ViewGroup) modules.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
    }
}
