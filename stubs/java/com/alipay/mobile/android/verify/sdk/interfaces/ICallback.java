// Stand-in for Alipay identity verification (com.alipay.mobile.android.verify.sdk), which no
// registry serves: an outside identity service, so a plain stand-in.
// Hears the verification's answer; resultStatus "9000" means verified.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
