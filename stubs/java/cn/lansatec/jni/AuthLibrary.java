// Stand-in for the native face-licence library (cn.lansatec.jni), which no registry serves: it
// reads the licence for this app from the licence file, a licence check, so it always refuses.
// No licence is read here: every app's licence is null.
package cn.lansatec.jni;

public class AuthLibrary {

    public String cwGetLicenseFromFile(String packageName, String licensePath) {
        return null;
    }
}
