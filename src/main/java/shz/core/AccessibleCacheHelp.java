/*
 * Finds the class that a subclass supplies for one named type parameter of an ancestor, caching
 * each answer per (class, ancestor, name). resolve walks the hierarchy once per key, and anything
 * it cannot pin to a class becomes Object.class.
 */
package shz.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 反射缓存帮助类
 */
public final class AccessibleCacheHelp {
    private AccessibleCacheHelp() {}

    /**
     * Object.class fallbacks are cached as well, so a lookup that found nothing is not walked
     * again.
     */
    private static final Map<List<Object>, Class<?>> PARAMETERIZED_TYPE_CACHE = new ConcurrentHashMap<>();

    /**
     * 获取 cls 赋给父类 superClass 名为 name 的泛型参数的实际类型，无法确定时为 Object.class
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getParameterizedType(Class<?> cls, Class<?> superClass, String name) {
        // A null superClass makes resolve throw NullPointerException, which computeIfAbsent passes
        // on without caching anything.
        return (Class<T>) PARAMETERIZED_TYPE_CACHE.computeIfAbsent(Arrays.asList(cls, superClass, name), k -> resolve(cls, superClass, name));
    }

    private static Class<?> resolve(Class<?> cls, Class<?> superClass, String name) {
        // Walks from cls up to superClass. Each superclass's type variables are mapped to the
        // arguments its subclass gives, with a variable already mapped one level lower replaced.
        Map<TypeVariable<?>, Type> args = new HashMap<>();
        for (Class<?> c = cls; c != null && c != superClass; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType))
                continue;
            ParameterizedType p = (ParameterizedType) t;
            TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
            Type[] actual = p.getActualTypeArguments();
            for (int i = 0; i < vars.length; i++)
                args.put(vars[i], args.getOrDefault(actual[i], actual[i]));
        }
        for (TypeVariable<?> v : superClass.getTypeParameters()) {
            if (!v.getName().equals(name))
                continue;
            Type t = args.get(v);
            // A generic argument such as List<String> yields its raw List; wildcards, generic
            // arrays and unmapped variables fall through to Object.class.
            if (t instanceof ParameterizedType)
                t = ((ParameterizedType) t).getRawType();
            return t instanceof Class ? (Class<?>) t : Object.class;
        }
        return Object.class;
    }
}
