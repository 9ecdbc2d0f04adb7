package cn.lansatec.jni;

/**
 * Stand-in for the native face-licence library that reads the licence for this app from the
 * licence file: a licence check, so it always refuses (no licence, null).
 */
public class AuthLibrary {

    public String cwGetLicenseFromFile(String packageName, String licensePath) {
        return null;
    }
}
