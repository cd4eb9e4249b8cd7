/*
 * Finds a class by the name an enum constant carries, looks up a public method on it and invokes
 * that method; each step accepts the null the step before may have produced, so a chain of the
 * three gives null at the first failure rather than throwing.
 */
package com.dalsalio.TrustDefender.RL;

import java.lang.reflect.Method;

/** Reflection helpers; every failure gives null instead of an exception. */
public class wmmwwm {

    public enum wmmwwm$mwmwwm {
        SYSTEM_PROPERTIES("android.os.SystemProperties");

        final String className;

        wmmwwm$mwmwwm(String className) {
            this.className = className;
        }
    }

    public static Class<?> beee0065e0065e(wmmwwm$mwmwwm which) {
        try {
            return Class.forName(which.className);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * getMethod sees public methods only, inherited ones included; a null parameterTypes array is
     * treated as no parameters.
     */
    public static Method b0065ee0065e0065e(Class<?> cls, String name, Class<?>... parameterTypes) {
        if (cls == null || name == null) {
            return null;
        }
        try {
            return cls.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }

    public static Object b00650065ee00650065e(Object target, Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (ReflectiveOperationException | IllegalArgumentException | SecurityException e) {
            return null;
        }
    }
}
