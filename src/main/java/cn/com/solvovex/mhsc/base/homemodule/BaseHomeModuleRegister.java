/*
 * Per-flavor registry of home modules, split into modules shown when logged in and modules shown
 * when logged out. Subclasses fill both lists from their register hooks while the base constructor
 * runs.
 */
package cn.com.solvovex.mhsc.base.homemodule;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.ReflectUtils;
import cn.com.solvovex.mhsc.global.Flavor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseHomeModuleRegister extends JsonBean {
    private List<HomeModuleDescriptor> loginModules = new ArrayList<>();
    private List<HomeModuleDescriptor> notLoginModules = new ArrayList<>();

    /**
     * Instantiates the flavor's own HomeModuleRegister by reflection, using the flavor package
     * name plus a fixed suffix. The created object must extend this class, or the cast fails.
     */
    public static BaseHomeModuleRegister getFunctionRegister() {
        String className = Flavor.getPackageName() + ".base.homemodule.HomeModuleRegister";
        return (BaseHomeModuleRegister) ReflectUtils.createInstanceByName(className);
    }

    public BaseHomeModuleRegister() {
        // The hooks run from the base constructor, before any subclass field initializers, so they
        // must not rely on subclass fields.
        registerLoginModules();
        registerNotLoginModules();
    }

    public List<HomeModuleDescriptor> getLoginModules() {
        return loginModules;
    }

    public List<HomeModuleDescriptor> getNotLoginModules() {
        return notLoginModules;
    }

    /**
     * Skips a descriptor already present by equals. Registration order therefore becomes render
     * order, and duplicates are dropped.
     */
    protected void registerLogin(HomeModuleDescriptor descriptor) {
        if (!loginModules.contains(descriptor)) {
            loginModules.add(descriptor);
        }
    }

    protected void registerNotLogin(HomeModuleDescriptor descriptor) {
        if (!notLoginModules.contains(descriptor)) {
            notLoginModules.add(descriptor);
        }
    }

    protected abstract void registerLoginModules();
    protected abstract void registerNotLoginModules();
}
