// Stand-in for UpdateAppUtils (com.teprinciple:updateapputils), which no registry serves; the app
// calls it by the obfuscated name i(Application), its init: keeps the context that update checks
// run in.
package update;

import android.app.Application;

public class UpdateAppUtils {
    private static Application context;

    public static void i(Application application) {
        context = application;
    }
}
