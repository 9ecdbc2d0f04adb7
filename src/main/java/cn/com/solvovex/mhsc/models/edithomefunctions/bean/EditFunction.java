/*
 * Function entry for the home-edit screen. It adds two things to AbsFunction: a module index and
 * an added flag, both set by the caller after construction. Its click handler does nothing. It can
 * be built from raw fields or from another AbsFunction.
 */
package cn.com.solvovex.mhsc.models.edithomefunctions.bean;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.solvovex.mhsc.base.function.AbsFunction;

/**
 * <p>
 * Title:  功能模块的Function项
 * <p/>
 *
 */
public class EditFunction extends AbsFunction {

    /**
     * Stays 0 until setModuleIndx is called; EditModule.translate sets it to the owning module's
     * index.
     */
    private int moduleIndx;

    private boolean isAdded;

    public EditFunction(@NonNull String funId, @NonNull String funName, boolean isEditable, @DrawableRes int homeIcon, @DrawableRes int funIcon) {
        super(funId, funName, isEditable, homeIcon, funIcon);
    }

    public int getModuleIndx() {
        return moduleIndx;
    }

    @Override
    public boolean isAdded() {
        return isAdded;
    }

    @Override
    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setModuleIndx(int moduleIndx) {
        this.moduleIndx = moduleIndx;
    }

    public EditFunction(AbsFunction function) {
        super(function);
    }

    @Override
    public void onClick(View v, Context context) {

    }

}
