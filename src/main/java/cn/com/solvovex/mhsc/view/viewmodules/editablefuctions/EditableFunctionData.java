/*
 * Holds the home screen's editable shortcut list in two forms. functions is the Gson-persisted
 * list of Function entries; readyFunctions holds the resolved AbsFunction tiles to display. get()
 * reads the user's edited list when logged in, or the default list otherwise. It then resolves the
 * entries through FunctionHub and appends an edit tile. getEdited() parses the edited list without
 * resolving, so only getOriginalFunctions is filled there.
 */
package cn.com.solvovex.mhsc.view.viewmodules.editablefuctions;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.solvovex.mhsc.R;
import cn.com.solvovex.mhsc.base.JsonBean;
import cn.com.solvovex.mhsc.base.function.AbsFunction;
import cn.com.solvovex.mhsc.base.function.Function;
import cn.com.solvovex.mhsc.base.function.hub.function.FunctionHub;
import cn.com.solvovex.mhsc.global.Flavor;
import cn.com.solvovex.mhsc.global.FunctionRegistry;
import cn.com.solvovex.mhsc.global.UserLoginStore;
import cn.com.solvovex.mhsc.models_gansu.home_module.GSEditHomeFunctionsActivity;
import cn.com.solvovex.mhsc.utils.ToastUtils2;
import cn.com.solvovex.mhsc.utils.prefs.AppPreferences;
import cn.com.solvovex.mhsc.view.activity.LoginActivity;
import cn.com.solvovex.mhsc.view.viewmodules.base.ViewData;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class EditableFunctionData extends ViewData {
    @Expose
    private List<Function> functions = new ArrayList<>();

    public List<AbsFunction> getFunctions() {
        return readyFunctions;
    }

    /**
     * transient, so Gson neither writes nor reads it; it is rebuilt by translate().
     */
    private transient List<AbsFunction> readyFunctions = new ArrayList<>();

    public List<Function> getOriginalFunctions() {
        return functions;
    }

    /**
     * Does not fill readyFunctions; getFunctions stays empty until translate runs.
     */
    public EditableFunctionData(List<Function> functions) {
        this.functions = functions;
    }

    public EditableFunctionData() {

    }

    public static EditableFunctionData get() {
        EditableFunctionData data;
        if (UserLoginStore.getInstance().isLogin())
            data = JsonBean.fromJson(AppPreferences.getEditedFunctionList(), EditableFunctionData.class);
        else
            data = JsonBean.fromJson(AppPreferences.getDefaultEditedFunctionList(), EditableFunctionData.class);
        // When parsing yields null, the returned data has no tiles at all, not even the edit tile.
        if (data == null) {
            data = new EditableFunctionData();
        } else {
            data.translate();
        }
        return data;
    }

    /**
     * Skips translate, so getFunctions returns an empty list here.
     */
    public static EditableFunctionData getEdited() {
        EditableFunctionData data = JsonBean.fromJson(AppPreferences.getEditedFunctionList(), EditableFunctionData
                .class);
        if (data == null)
            data = new EditableFunctionData();
        return data;
    }

    private void putEdit() {
        // The aLaEr flavor gets an unnamed edit tile with its own icon.
        if (Flavor.aLaEr.match())
            readyFunctions.add(new EditFunction(""));
        else
            readyFunctions.add(new EditFunction());
    }

    private void translate() {
        // Order matters: the hub binds every registered item and resets, then binds the stored
        // entries without sorting. Its filtered result becomes readyFunctions.
        FunctionHub hub = new FunctionHub();
        hub.bindFunctions(FunctionRegistry.getInstance().getFunctionItems());
        hub.reset();
        hub.bindFunctionsNoSort(functions);
        readyFunctions = hub.getFilteredFunctions();
        // The edit tile is always appended after the resolved functions.
        putEdit();
    }

    @Override
    public boolean isDataValid() {
        return true;
    }

    private static class EditFunction extends AbsFunction {
        private EditFunction(@NonNull String name, @NonNull String code, boolean isVisibleForAll, @DrawableRes int
                iconRes, @DrawableRes int selectedIconRes) {
            super(name, code, isVisibleForAll, iconRes, selectedIconRes);
        }

        EditFunction() {
            // Both constructors share the code "add_1234", are not visible for all, and use the
            // same icon when selected and unselected.
            this("新增/删除", "add_1234", false, R.mipmap.icon_function_add, R.mipmap.icon_function_add);
        }

        EditFunction(String name) {
            this(name, "add_1234", false, R.mipmap.ic_alaer_add, R.mipmap.ic_alaer_add);
        }

        @Override
        public void onClick(View view, Context context) {
            // Logged-in users open the editor; others see a toast and are sent to LoginActivity.
            boolean isLogin = UserLoginStore.getInstance().isLogin();
            Intent intent = new Intent(context, isLogin ? GSEditHomeFunctionsActivity.class : LoginActivity.class);
            if (!isLogin) {
                ToastUtils2.showShortToastInContext(context, "请登录后再进行此操作");
            }
            context.startActivity(intent);
        }
    }
}
