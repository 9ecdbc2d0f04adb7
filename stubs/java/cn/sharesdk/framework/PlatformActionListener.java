// Stand-in for ShareSDK (MobSDK cn.sharesdk), which no registry serves: a sharing and sign-in
// service, so a plain stand-in that lets the app's code run.
// Hears how a platform action ended.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
