package cn.com.solvovex.mhsc.view.viewmodules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.com.solvovex.mhsc.AppTestRunner;
import cn.com.solvovex.mhsc.Device;
import cn.com.solvovex.mhsc.P06Login;
import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.view.activity.BaseActivity;
import cn.com.solvovex.mhsc.view.viewmodules.articlecategory.ArticleCategoryData;
import cn.com.solvovex.mhsc.view.viewmodules.articlecategory.ArticleCategoryModule;
import cn.com.solvovex.mhsc.view.viewmodules.balance.BalanceViewData;
import cn.com.solvovex.mhsc.view.viewmodules.balance.BalanceViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.balance_hsu.BalanceViewDataHsu;
import cn.com.solvovex.mhsc.view.viewmodules.balance_hsu.BalanceViewModuleHsu;
import cn.com.solvovex.mhsc.view.viewmodules.convenience.ConvenienceServiceData;
import cn.com.solvovex.mhsc.view.viewmodules.convenience.ConvenienceServiceModule;
import cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner.DynamicBannerData;
import cn.com.solvovex.mhsc.view.viewmodules.dynamicbanner.DynamicBannerModule;
import cn.com.solvovex.mhsc.view.viewmodules.fixedhospital.FixedHospitalData;
import cn.com.solvovex.mhsc.view.viewmodules.fixedhospital.FixedHospitalModule;
import cn.com.solvovex.mhsc.view.viewmodules.medical_remaining.MedicalRemainingData;
import cn.com.solvovex.mhsc.view.viewmodules.medical_remaining.MedicalRemainingModule;
import cn.com.solvovex.mhsc.view.viewmodules.remind.RemindData;
import cn.com.solvovex.mhsc.view.viewmodules.remind.RemindModule;
import cn.com.solvovex.mhsc.view.viewmodules.service.ServiceData;
import cn.com.solvovex.mhsc.view.viewmodules.service.ServiceModule;
import cn.com.solvovex.mhsc.view.viewmodules.solidbanner.SolidBannerData;
import cn.com.solvovex.mhsc.view.viewmodules.solidbanner.SolidBannerModule;
import cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment.UndergraduateEmploymentData;
import cn.com.solvovex.mhsc.view.viewmodules.undergraduate_employment.UndergraduateEmploymentModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Other cities' home modules, each made from the home data the way a module register's descriptor
 * makes it (parsed from the one home JSON, then created, bound and attached in order).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeViewModulesTest {
    private static final String HOME = "{\"ylcxe\":\"12,000.00\",\"ybye\":\"2,345.60\","
            + "\"dsacc\":[{\"item\":\"medi_acc\",\"name\":\"医保账户\",\"value\":\"1,234.50元\",\"sxh\":2},"
            + "{\"item\":\"gjj\",\"name\":\"公积金余额\",\"value\":\"8,000.00元\",\"sxh\":4},"
            + "{\"item\":\"empaged_acc\",\"name\":\"养老个人账户\",\"value\":\"56,000.00元\",\"sxh\":1},"
            + "{\"item\":\"jmmedi_dc\",\"name\":\"居民医疗待遇\",\"value\":\"300.00元\",\"sxh\":3}],"
            + "\"reminds\":[{\"title\":\"养老保险待遇认证\",\"content\":\"请于年底前完成本年度认证\",\"fnid\":\"3716F01021\"}],"
            + "\"yyds\":[{\"xh\":\"1\",\"yymc\":\"市人民医院\",\"yybh\":\"yy123\"}],"
            + "\"fwds\":[{\"segid\":\"3716NF07002\",\"segname\":\"12333智询通\",\"sm\":\"人社政策咨询\"}],"
            + "\"segments\":[{\"segid\":\"3716NF04009\",\"segname\":\"人社地图\",\"sm\":\"身边的经办机构\"}],"
            + "\"dxsjyfw_ds\":[{\"functionname\":\"就业见习\",\"url\":\"https://example.invalid/jyjx\"}]}";

    private static Device home() throws Exception {
        Device device = new Device().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class));
        BaseActivity activity = (BaseActivity) device.current();
        ScrollView scroll = new ScrollView(activity);
        LinearLayout modules = new LinearLayout(activity);
        modules.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(modules);
        activity.setContentView(scroll);
        SolidBannerModule banner = new SolidBannerModule(modules);
        banner.setData(new SolidBannerData(null));
        banner.attach();
        BalanceViewModule accounts = new BalanceViewModule(modules);
        accounts.setData(parse(BalanceViewData.class));
        accounts.attach();
        BalanceViewModuleHsu balances = new BalanceViewModuleHsu(modules);
        balances.setData(parse(BalanceViewDataHsu.class));
        balances.attach();
        MedicalRemainingModule medical = new MedicalRemainingModule(modules);
        medical.setData(parse(MedicalRemainingData.class));
        medical.attach();
        RemindModule reminds = new RemindModule(modules);
        reminds.setData(parse(RemindData.class));
        reminds.attach();
        FixedHospitalModule hospitals = new FixedHospitalModule(modules);
        hospitals.setData(parse(FixedHospitalData.class));
        hospitals.attach();
        ServiceModule services = new ServiceModule(modules);
        services.setData(parse(ServiceData.class));
        services.attach();
        ConvenienceServiceModule convenience = new ConvenienceServiceModule(modules);
        convenience.setData(parse(ConvenienceServiceData.class));
        convenience.attach();
        ArticleCategoryModule articles = new ArticleCategoryModule(modules);
        articles.setData(parse(ArticleCategoryData.class));
        articles.attach();
        UndergraduateEmploymentModule employment = new UndergraduateEmploymentModule(modules);
        employment.setData(parse(UndergraduateEmploymentData.class));
        employment.attach();
        device.settle(1000);
        return device;
    }

    private static <T extends JsonBean> T parse(Class<T> type) {
        return JsonBean.newGsonExcludeTransient().fromJson(HOME, type);
    }

    @Test
    public void homeModulesShowTheAccountsAndOpenTheInsuranceSummary() throws Exception {
        P06Login.as("zhangsan", "Zs123456");
        Device device = home();
        // the three accounts first by sxh; the fourth (housing fund) has no place
        assertTrue(device.screenText(), device.shows("养老个人账户") && device.shows("56,000.00元") && device.shows("居民医疗待遇"));
        assertFalse(device.shows("公积金余额"));
        assertTrue(device.shows("12,000.00") && device.shows("2,345.60"));
        assertTrue(device.shows("1,234.50") && device.shows("养老保险待遇认证") && device.shows("市人民医院") && device.shows("就业见习")
                && device.shows("身边的经办机构"));

        device.tap("养老个人账户");
        assertEquals("InsuranceSummaryActivity", device.activity());
        device.back();
        device.tap("1,234.50");
        assertEquals("InsuranceSummaryActivity", device.activity());
        device.back();
        // a service segment opens its own screen (the city's segment register: the 12333 hot line)
        device.tap("人社政策咨询");
        assertEquals("HotLineActivity", device.activity());
    }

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
