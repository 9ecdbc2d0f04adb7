/*
 * Contract the category-choice fragment implements to receive loaded data, load failures, fee
 * bounds, messages and the request to advance.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import com.solvovex.framework.util.DataObject;

public interface ChoseCategoryView {

    public void showToast(Object error);

    public void goNext(Object error);

    public void onDataLoaded(DataObject response);

    public void onLoadFailed(Object error);

    public void showFeeRange(String[] minAndMax);

    public void showError(Object error);
}
