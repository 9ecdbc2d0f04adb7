/*
 * create loads the flavor's register by reflection, and setLoggedIn chooses which module list and
 * cached JSON key to use. render and renderRange then clear the container and build modules in
 * registration order. A module is built only when the data parsed from the cache passes its
 * checks.
 */
package cn.com.solvovex.mhsc.base.homemodule;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import java.util.List;

/**
 * 根据登录状态，用缓存的首页模块数据渲染各Module对应的view
 */
public class HomeModuleViewLoader {
    /**
     * Defaults to false, so without setLoggedIn the logged-out modules and cache are used.
     */
    private boolean loggedIn = false;
    private BaseHomeModuleRegister register;

    private HomeModuleViewLoader() {
        register = BaseHomeModuleRegister.getFunctionRegister();
    }

    public static HomeModuleViewLoader create() {
        return new HomeModuleViewLoader();
    }

    public void render(@NonNull ViewGroup viewGroup) {
        List<HomeModuleDescriptor> moduleDescriptors;
        String json;

        if (loggedIn) {
            moduleDescriptors = register.getLoginModules();
            json = AppPreferences.getHomeModuleJsonLogin();
        } else {
            moduleDescriptors = register.getNotLoginModules();
            json = AppPreferences.getHomeModuleJsonNotLogin();
        }
        viewGroup.removeAllViews();
        for (int i = 0; i < moduleDescriptors.size(); i++) {
            HomeModuleDescriptor descriptor = moduleDescriptors.get(i);
            ViewData viewData = descriptor.parseData(json);
            // A module is built only when its parsed data is non-null and reports itself valid.
            // The view then receives a fresh parse of the same JSON.
            if (viewData != null && viewData.isDataValid()) {
                BaseViewModule viewModule = descriptor.createView(viewGroup);
                viewModule.setData(descriptor.parseData(json));
                viewModule.attach();
            }
        }
    }

    public void renderRange(@NonNull ViewGroup viewGroup, int start, int end) {
        List<HomeModuleDescriptor> moduleDescriptors;
        String json;

        if (loggedIn) {
            moduleDescriptors = register.getLoginModules();
            json = AppPreferences.getHomeModuleJsonLogin();
        } else {
            moduleDescriptors = register.getNotLoginModules();
            json = AppPreferences.getHomeModuleJsonNotLogin();
        }
        // start is inclusive and end is exclusive, so start 0 and end 3 render the first three
        // descriptors. Bounds outside the list throw IndexOutOfBoundsException before the
        // container is touched.
        List<HomeModuleDescriptor> mod = moduleDescriptors.subList(start, end);

        if (viewGroup != null) {
            viewGroup.removeAllViews();
            for (int i = 0; i < mod.size(); i++) {
                HomeModuleDescriptor descriptor = mod.get(i);
                ViewData viewData = descriptor.parseData(json);
                if (viewData != null && viewData.isDataValid()) {
                    BaseViewModule viewModule = descriptor.createView(viewGroup);
                    viewModule.setData(descriptor.parseData(json));
                    viewModule.attach();
                }
            }
        }
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public HomeModuleViewLoader setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        return this;
    }
}
