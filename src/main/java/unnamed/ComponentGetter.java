/*
 * Returns obj cast to the requested type when it is a GeneratedComponent; a
 * GeneratedComponentHolder is unwrapped through generatedComponent and checked again, and anything
 * else throws IllegalStateException.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ComponentGetter {
    private ComponentGetter() {
    }

    public static <T> T get(Object obj, Class<T> cls) {
        if (obj instanceof GeneratedComponent) {
            return cls.cast(obj);
        }
        if (obj instanceof GeneratedComponentHolder) {
            // Recursive, so a holder wrapping another holder is unwrapped until a
            // GeneratedComponent appears.
            return (T) get(((GeneratedComponentHolder) obj).generatedComponent(), cls);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", obj.getClass(), GeneratedComponent.class, GeneratedComponentHolder.class));
    }

    private static boolean hasAnnotationReflection(Class<?> cls, String str) {
        for (Annotation annotation : cls.getAnnotations()) {
            if (annotation.annotationType().getCanonicalName().contentEquals(str)) {
                return true;
            }
        }
        return false;
    }
}
