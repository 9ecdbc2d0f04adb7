/*
 * Contract the confirmation fragment implements to receive loaded data or a load failure.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import com.solvovex.framework.util.DataObject;

public interface ShouldPayView {

    public void onDataLoaded(DataObject response);

    public void onLoadFailed(Object error);

}
