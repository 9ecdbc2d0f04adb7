/*
 * Keeps one shared instance that returns a license string: it makes sure a license file is in the
 * app's private files directory, copying it from the bundled assets the first time, then hands the
 * app's package name and that file path to AuthLibrary.
 */
package cn.lansatec;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.lansatec.jni.AuthLibrary;
import cn.lansatec.utils.IOUtils;

import java.io.File;

public class AuthSDK {
    private static final String FACE_LICENSE_FILE = "auth_client.cw";
    private static AuthSDK authSDK = new AuthSDK();
    private AuthLibrary mAuthLibrary;

    private AuthSDK() {
        mAuthLibrary = new AuthLibrary();
    }

    public static AuthSDK getInstance() {
        if (authSDK == null) {
            authSDK = new AuthSDK();
        }
        return authSDK;
    }

    private String getPackageName(Context context) {
        String packagename = null;
        try {
            PackageManager pm = context.getPackageManager();
            packagename = pm.getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packagename;
    }

    public String cwGetLicense(Context context) {
        String fileName = context.getFilesDir().getAbsolutePath();
        StringBuilder licensePath = new StringBuilder(fileName + File.separator + FACE_LICENSE_FILE);
        if (!IOUtils.isFileExist(licensePath.toString())) {
            IOUtils.copyAssetsToDest(context, FACE_LICENSE_FILE, licensePath.toString());
        }
        // This checks again because the asset copy may not have produced the file; in that case
        // the method returns null without calling the library.
        if(!IOUtils.isFileExist(licensePath.toString())){
            return null;
        }
        String package_name = getPackageName(context);
        return mAuthLibrary.cwGetLicenseFromFile(package_name, licensePath.toString());
    }
}
