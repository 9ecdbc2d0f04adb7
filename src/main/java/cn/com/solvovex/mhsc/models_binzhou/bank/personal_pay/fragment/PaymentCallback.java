/*
 * Receives a string-keyed parameter map once ready, or an error object.
 */
package cn.com.solvovex.mhsc.models_binzhou.bank.personal_pay.fragment;

import java.util.HashMap;

public interface PaymentCallback {

    public void onParamsReady(HashMap<String,String> params);

    public void onError(Object error);
}
