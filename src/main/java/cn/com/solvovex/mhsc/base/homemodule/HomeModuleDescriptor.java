/*
 * Describes one home module: how to parse its data out of the shared home JSON and how to build
 * its view.
 */
package cn.com.solvovex.mhsc.base.homemodule;

import android.view.ViewGroup;

import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.view.viewmodules.base.BaseViewModule;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import com.google.gson.Gson;

public abstract class HomeModuleDescriptor<E extends ViewData, M extends BaseViewModule> {
    public HomeModuleDescriptor() {}
    /**
     * The name argument is ignored.
     */
    public HomeModuleDescriptor(String name) {}
    public E parseData(String json) {
        Gson gson = JsonBean.newGsonExcludeTransient();
        // When shouldParseJson is false, the JSON is not read and getDefaultData is returned,
        // which is null unless overridden. A null JSON string makes Gson return null.
        return shouldParseJson() ? gson.fromJson(json, getDataClass()) : getDefaultData();
    }
    public abstract M createView(ViewGroup container);
    protected abstract Class<E> getDataClass();
    protected boolean shouldParseJson() { return true; }
    protected E getDefaultData() { return null; }
}
