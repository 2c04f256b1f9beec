/*
 * Helpers that call methods and read fields by reflection, opening members with setAccessible
 * before use. invokeMethod works out parameter types from the runtime classes of its arguments.
 * invokeMethodQuietly and invokeForInt build on it using the target's own class, getStaticInt
 * builds on getStaticField, and invokeStaticMethodByName builds on invokeStaticMethod. An
 * exception thrown inside a method called by invokeMethod is passed to ErrorReporter instead of
 * being rethrown.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectUtils {
    /**
     * getDeclaredMethod finds only methods declared on klass itself, and the caller gives the
     * exact paramTypes, so no boxed-to-primitive mapping happens here; the receiver is null
     * because the method is static.
     */
    private static Object invokeStaticMethod(Class<?> klass, String methodName, Object[] params, Class<?>[] paramTypes) throws Exception {
        Method method = klass.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(null, params);
    }

    public static Object invokeMethod(Object object, Class<?> cls, String methodName, Object... params)
            throws Exception {
        Class<?>[] paramTypes = new Class[params.length];
        // Boxed arguments are looked up as their primitive parameter types
        for (int i = 0, len = params.length; i < len; i++) {
            // A null argument throws NullPointerException here, since its class cannot be read.
            paramTypes[i] = params[i].getClass();
            // Only Integer, Boolean and Double are mapped; a Long argument, for example, is looked
            // up as Long and matches only a method declared with a Long parameter.
            if (paramTypes[i] == Integer.class) {
                paramTypes[i] = int.class;
            }
            if (paramTypes[i] == Boolean.class) {
                paramTypes[i] = boolean.class;
            }
            if (paramTypes[i] == Double.class) {
                paramTypes[i] = double.class;
            }
        }
        Method method = cls.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        Object ret = null;
        try {
            // Any failure of invoke is swallowed and null is returned; only an
            // InvocationTargetException, meaning the target method itself threw, is reported, with
            // the exception it wraps.
            ret = method.invoke(object, params);
        } catch (Throwable t) {
            try {
                if (t instanceof InvocationTargetException) {
                    InvocationTargetException it = (InvocationTargetException) t;
                    ErrorReporter.report(it.getTargetException(),
                            "Reflect", "invokeMethod " + methodName);
                }
            } catch (Throwable ignored) {
            }
        }
        return ret;
    }

    public static Object invokeMethodQuietly(Object object, String methodName, Object... params) {
        try {
            // The lookup uses the object's runtime class, so a method declared only in a
            // superclass is not found, and every exception, lookup failures included, ends as a
            // null return.
            return invokeMethod(object, object.getClass(), methodName, params);
        } catch (Throwable e) {
        }
        return null;
    }

    public static Object getStaticField(String className, String fieldName) throws Exception {
        Class<?> klass = Class.forName(className);
        // getField finds public fields only, inherited ones included; for a static field the
        // argument passed to get is ignored.
        Field field = klass.getField(fieldName);
        field.setAccessible(true);
        return field.get(klass);
    }

    public static Object invokeStaticMethodByName(String className, String methodName,
                                                  Object[] params, Class<?>[] paramTypes) throws Exception {
        Class<?> klass = Class.forName(className);
        return invokeStaticMethod(klass, methodName, params, paramTypes);
    }

    public static int invokeForInt(Object object, String methodName, Object... params) throws Exception {
        Object ret = invokeMethodQuietly(object, methodName, params);
        // A failed or void call returns null, and unboxing null throws NullPointerException, so
        // failures show up here as that exception rather than as a default value.
        return (Integer) ret;
    }

    public static int getStaticInt(String className, String fieldName) throws Exception {
        Object ret = getStaticField(className, fieldName);
        return (Integer) ret;
    }

}
