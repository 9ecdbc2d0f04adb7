// Stand-in for ShareSDK (MobSDK cn.sharesdk), which no registry serves: a sharing and sign-in
// service, so a plain stand-in that lets the app's code run.
// What the platform knows of the signed-in user: nobody signs in here, so the id is empty.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    String userId = "";

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlatformNname() {
        return platformName;
    }
}
