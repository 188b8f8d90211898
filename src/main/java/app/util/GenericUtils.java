package app.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Builds an instance of a type argument of an object's generic superclass (the presenter and model
 * of an MVP screen), with its no-argument constructor; null when that is not possible.
 */
public class GenericUtils {

    public static Object getTypeInstance(Object object, int index) {
        try {
            Type superType = object.getClass().getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                return null;
            }
            Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
            if (index < 0 || index >= args.length) {
                return null;
            }
            Type arg = args[index];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (!(arg instanceof Class)) {
                return null;
            }
            Class<?> cls = (Class<?>) arg;
            if (cls.isInterface() || java.lang.reflect.Modifier.isAbstract(cls.getModifiers())) {
                return null;
            }
            return cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
