package cn.com.solvovex.mhsc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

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

    /** The picture (Device.PICTURE) the start command's phone was given; none in a run of the tests. */
    private static final String GIVEN_PICTURE = System.getProperty(Device.PICTURE);

    /** Each test starts with the phone's given picture (none in a test run) unless it names one itself. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        if (GIVEN_PICTURE == null) {
            System.clearProperty(Device.PICTURE);
        } else {
            System.setProperty(Device.PICTURE, GIVEN_PICTURE);
        }
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** The test's phones are switched off (Device.switchOff) before its app goes. */
    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        try {
            bootstrappedMethod.getDeclaringClass().getClassLoader().loadClass(Device.class.getName()).getMethod("switchOff").invoke(null);
        } catch (InvocationTargetException e) {
            // what the app threw while its screens closed fails the test
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (RuntimeException) e.getCause();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.afterTest(method, bootstrappedMethod);
        }
    }
}
