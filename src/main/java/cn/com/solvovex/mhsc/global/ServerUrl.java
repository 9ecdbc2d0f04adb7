/*
 * Picks the backend base address from the active Flavor's cityId and lets the system property
 * mhsc.server replace its scheme, host and port.
 */
package cn.com.solvovex.mhsc.global;

public class ServerUrl {
    public static String getBaseUrl() {
        Flavor currentF = Flavor.current();
        String cityCode = currentF.getCityId();
        String url;
        // The switch keys on cityId, not on the flavor, so flavors that share an id share a
        // server; for example, all three 3701 flavors get the same base. Ids with an m suffix,
        // such as 3703m, match no case and take the default.
        switch (cityCode) {
            case "3701":
                url = "http://203.0.113.1:8090";
                break;
            case "6105":
                url = "http://203.0.113.2:9080";
                break;
            case "3795":
                url = "http://203.0.113.3:9002";
                break;
            case "3705":
                url = "https://server1.example:8000";
                break;
            case "3710":
                url = "https://server2.example";
                break;
            case "3404":
                url = "https://203.0.113.4:9101";
                break;
            case "3716":
                url = "https://server3.example:9020";
                break;
            case "3714":
                url = "http://203.0.113.5:19090";
                break;
            case "3709":
                url = "http://203.0.113.6:8081";
                break;
            default:
                url = "https://app-server.example:10000";
                break;
        }
        return local(url);
    }

    /** With the setting mhsc.server (e.g. http://127.0.0.1:8080) set, the url's scheme, host and port become its value. */
    public static String local(String url) {
        String server = System.getProperty("mhsc.server");
        // The pattern covers everything up to the first slash after the scheme, so a base without
        // a path is replaced entirely. The property value is used as a regex replacement, so
        // replaceFirst reads a $ or a backslash in it specially.
        return server == null ? url : url.replaceFirst("^https?://[^/]*", server);
    }
}
