/*
 * Loads the saved home-function list as JSON from preferences: the edited list for a logged-in
 * user, the default list otherwise. It resolves that list against the registry's function items
 * through a FunctionHub and appends a trailing "more" entry. The result goes into one static list
 * shared by every instance. getFunctions and getMainFunctions both return that shared list, and
 * only get() with parsable JSON replaces it. The "more" entry opens the Gansu or Weihai
 * function-editing screen, depending on the flavor.
 */
package cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.module;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_gansu.home_module.GSHomeFunctionsActivity;
import cn.com.solvovex.mhsc.models_weihai.homemodules.functionmodule.activity.WHEditHomeFunctionsActivity;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionData extends ViewData {
    /**
     * Static and transient, so Gson leaves it out of the JSON. Its initial value is empty, and it
     * is replaced only by translate().
     */
    private static transient List<AbsFunction> readyFunctions = new ArrayList<AbsFunction>();
    /**
     * The saved preference JSON is parsed into this list of raw Function entries.
     */
    @Expose
    private List<Function> functions = new ArrayList<Function>();

    public MoreFunctionData() {
    }

    public MoreFunctionData(List<Function> functions) {
        this.functions = functions;
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    public static MoreFunctionData get() {
        boolean login = UserLoginStore.getInstance().isLogin();
        // Login state picks the source. A logged-in user gets their own edited list, and anyone
        // else gets the default list.
        MoreFunctionData data =JsonBean.fromJson(login? AppPreferences.getEditedFunctionList(): AppPreferences.getDefaultEditedFunctionList(), MoreFunctionData.class);
        // If parsing gives nothing, translate() is skipped, so the shared list keeps whatever an
        // earlier get() left there. At first that list is empty and has no "more" entry.
        if (data == null) {
            data = new MoreFunctionData();
        } else {
            data.translate();
        }
        return data;
    }


    /**
     * Always reads the edited list, whatever the login state, and never calls translate(). Only
     * getOriginalFunctions() reflects what this call parsed.
     */
    public static MoreFunctionData getEdited() {
        String editedFunctionList = AppPreferences.getEditedFunctionList();
        MoreFunctionData data = JsonBean.fromJson(editedFunctionList, MoreFunctionData.class);
        if (data == null) {
            data = new MoreFunctionData();
        }
        return data;
    }

    public static List<AbsFunction> getMainFunctions() {
        return readyFunctions;
    }

    private void translate() {
        FunctionHub hub = new FunctionHub();
        FunctionRegistry r = FunctionRegistry.getInstance();
        // Registry items are bound before reset(), and the saved list is bound after it without
        // sorting. The filtered result becomes the shared list.
        hub.bindFunctions(r.getFunctionItems());
        hub.reset();
        hub.bindFunctionsNoSort(functions);
        readyFunctions = hub.getFilteredFunctions();
        // Added after the filtered functions, so "more" sits at the end of the list.
        putMore();

    }

    private void putMore() {
        readyFunctions.add(new MoreFunction());
    }

    public List<Function> getOriginalFunctions() {
        return functions;
    }

    public List<AbsFunction> getFunctions() {
        return readyFunctions;
    }

    private static class MoreFunction extends AbsFunction {
        MoreFunction() {
            super("更多", "more", false, R.mipmap.icon_more_func, R.mipmap.icon_more_func);
        }

        @Override
        public void onClick(View v, Context context) {
            // The flavor decides which editing screen opens. Gansu builds get
            // GSHomeFunctionsActivity, and all others get WHEditHomeFunctionsActivity.
            if (Flavor.ganSu.match()) {
                Intent intent = new Intent(context, GSHomeFunctionsActivity.class);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, WHEditHomeFunctionsActivity.class);
                context.startActivity(intent);
            }
        }
    }
}
