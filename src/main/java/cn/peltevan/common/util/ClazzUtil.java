/*
 * Reads the actual type arguments a class gives its generic superclass, such as String for a class
 * extending Base<String>, and returns Object.class whenever that argument can't be read as a plain
 * Class.
 */
package cn.peltevan.common.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ClazzUtil {
    /**
     * 通过反射,获得定义Class时声明的父类的泛型参数的类型
     *
     * @param clazz 主要参数
     * @return
     */
    public static Class getGenricClass(final Class clazz) {
        return getGenricClass(clazz, 0);
    }

    /**
     * 通过反射,获得定义Class时声明的父类的泛型参数的类型
     *
     * @param clazz code
     * @param index pos
     * @return
     * @throws IndexOutOfBoundsException
     */
    public static Class getGenricClass(final Class clazz, final int index)
            throws IndexOutOfBoundsException {
        Type genType = clazz.getGenericSuperclass();

        if (!(genType instanceof ParameterizedType)) {
            return Object.class;
        }

        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();

        if (index >= params.length || index < 0) {
            return Object.class;
        }
        // A type variable or a parameterized argument such as List<String> is not a Class, so it
        // also yields Object.class.
        if (!(params[index] instanceof Class)) {
            return Object.class;
        }
        return (Class) params[index];
    }
}
