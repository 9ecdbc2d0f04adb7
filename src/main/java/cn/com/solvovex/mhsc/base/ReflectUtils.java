/*
 * Builds objects by reflection, preferring an app-specific variant: the class name is rewritten
 * into the running app's package, and that class is used if it exists and can be built from the
 * arguments; otherwise the given class is built. Constructors are picked by the runtime types of
 * the arguments.
 */
package cn.com.solvovex.mhsc.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.com.solvovex.mhsc.BaseApplication;
import cn.com.solvovex.mhsc.utils.log.Logger2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

public class ReflectUtils {
    private final static String TAG = "Debug_" + ReflectUtils.class.getSimpleName();

    public static <E, F extends E> Class<E> resolveAppClass(Class<F> clazz) throws ClassNotFoundException {
        String name = clazz.getName();
        String pkg = BaseApplication.getInstance().getPackageName();
        String[] s1 = pkg.split("\\.");
        String[] s2 = name.split("\\.");

        // Each leading segment is replaced by the app package segment at the same index, so
        // package a.b.x and class a.b.y.Foo give a.b.x.Foo. The class name needs at least as many
        // dot-separated parts as the package name, or s2 is indexed past its end.
        for (int i = 0; i < s1.length; i++) {
            if (!s1[i].equals(s2[i])) {
                s2[i] = s1[i];
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s2.length; i++) {
            sb.append(s2[i]);
            if (i != s2.length - 1) {
                sb.append(".");
            }
        }
        return (Class<E>) Class.forName(sb.toString());
    }

    @NonNull
    public static <E, F extends E> E createInstanceOrDefault(@NonNull E defaultValue, Class<F> defaultType, @NonNull Object... params) {
        Object o = createInstance(defaultType, params);
        // Falls back to defaultValue when neither the app variant nor defaultType could be built.
        return o == null ? defaultValue : (E) o;
    }

    @NonNull
    public static <E, F extends E> E createInstanceByName(String clazzName, @NonNull Object... params) {
        try {
            Class<F> defaultType = (Class<F>) Class.forName(clazzName);
            // With a null default, this returns null when the name doesn't resolve or nothing
            // could be built.
            return createInstanceOrDefault(null, defaultType, params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    public static <E, F extends E> E createInstance(Class<F> defaultType, @NonNull Object... params) {
        Object arg = null;
        try {
            arg = newInstanceWithArgs((Class<E>) resolveAppClass(defaultType), params);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.verbose(TAG, "Exception while instance new Customize Object");
        }
        // Null here means the app variant was missing, failed, or had no fitting constructor, so
        // defaultType is tried with the same arguments.
        if (arg == null) {
            arg = newInstanceWithArgs(defaultType, params);
        }
        return (E) arg;
    }

    @Nullable
    public static <E, F extends E> E newInstanceWithArgs(Class<F> defaultType, Object... args) {
        // getConstructors lists public constructors only; the first one whose parameter count and
        // types fit is invoked, and the loop stops there even if that call fails.
        Constructor<?>[] constructors = defaultType.getConstructors();
        Object arg = null;
        Constructor<?> c = null;
        for (Constructor constructor : constructors) {
            final boolean isPublic = Modifier.isPublic(constructor.getModifiers());
            if (constructor.getParameterTypes().length == 0 && isPublic) {
                c = constructor;
            } else {
                boolean isMatch = false;
                if (args.length == constructor.getParameterTypes().length) {
                    isMatch = true;
                    Class<?>[] parameterTypes = constructor.getParameterTypes();
                    for (int i = 0; i < parameterTypes.length; i++) {
                        final String name = parameterTypes[i].getName();
                        // Each argument must be non-null because its class is read; boxed values
                        // don't fit primitive parameters, since int.class is neither named
                        // java.lang.Integer nor assignable from it.
                        final String clsName = args[i].getClass().getName();
                        if (!clsName.equals(name) && !parameterTypes[i].isAssignableFrom(args[i].getClass()))
                            isMatch = false;
                        if (!isMatch) break;
                        if (!isPublic) {
                            isMatch = false;
                        }
                    }
                }

                if (isMatch) {
                    try {
                        arg = constructor.newInstance(args);
                    } catch (Exception e) {
                        Logger2.debug(TAG, "error while instance new Object");
                    }
                    break;
                }
            }
        }
        // The remembered no-argument constructor is the fallback, and with an empty argument list
        // it is the only way an object gets built.
        if (arg == null && c != null) {
            try {
                arg = defaultType.newInstance();
            } catch (Exception e) {
                Logger2.debug(TAG, "error while instance new Object");
            }
        }
        return (E) arg;
    }
}
