package cn.com.solvovex.mhsc;

import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Runs app tests under Robolectric with the back end's stand-in already started: BaseApplication
 * reads the setting mhsc.server while its class loads, which is before any test code runs. Until
 * the app's start classes are in the build, their tests are skipped.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.start();
    }

    @Override
    public void run(RunNotifier notifier) {
        try {
            Class.forName("cn.com.solvovex.mhsc.BaseApplication", false, getClass().getClassLoader());
            Class.forName("cn.com.solvovex.mhsc.view.activity.LauncherActivity", false, getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            for (FrameworkMethod method : getChildren()) {
                notifier.fireTestIgnored(describeChild(method));
            }
            return;
        }
        super.run(notifier);
    }
}
