package cn.com.solvovex.mhsc;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * Runs app tests under Robolectric with the back end's stand-in already started: BaseApplication
 * reads the setting mhsc.server while its class loads, which is before any test code runs.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        Backend.start();
    }
}
