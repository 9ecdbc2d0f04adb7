package cn.com.solvovex.mhsc.base.function;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.View;

import cn.com.solvovex.mhsc.callback.IndexedItem;

/**
 * a clickable, indexed function item
 */
public interface FunctionItem extends View.OnClickListener, IndexedItem {
    /**
     * @return drawable resource id
     */
    @DrawableRes
    int getSiIcon();

    /**
     * Must not be null. AbsFunction returns funId here and funName from getName.
     */
    @NonNull
    String getId();

    @NonNull
    String getName();
}
