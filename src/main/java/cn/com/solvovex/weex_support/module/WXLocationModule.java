/*
 * Requests fine-location permission through RxPermissions and, only when it is granted, asks the
 * host's ILocationHandler for the current position, which answers JS through the same callback.
 */
package cn.com.solvovex.weex_support.module;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import cn.com.solvovex.weex_support.WeexSupport;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class WXLocationModule extends WXModule {

    @JSMethod(uiThread = true)
    public void myLocation(final JSCallback jsCallback) {
        // The Weex context must be a FragmentActivity for this cast to succeed.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) mWXSDKInstance.getContext());
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // On denial nothing is sent back, so the JS callback never fires.
                        if (aBoolean) {
                            WeexSupport.iLocationHandler.getCurrentLocation(jsCallback);
                        }
                    }
                });


    }
}
