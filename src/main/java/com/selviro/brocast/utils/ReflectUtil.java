/*
 * Reads a static int field by name from a class through reflection. It returns -1 when the field
 * is missing, is not an int, or cannot be read, which cannot be told apart from a field that
 * really holds -1.
 */
package com.selviro.brocast.utils;

import java.lang.reflect.Field;

/**
 * 反射获取资源
 */
public class ReflectUtil {
    /**
     * 根据字段名称获取对应XXX.class文件中的int类型的字段属性
     *
     * @param name  需要获取的字段属性名
     * @param clazz class
     * @return
     */

    public static int getStaticIntField(String name, Class<?> clazz) {
        int result = -1;
        try {
            Field field = clazz.getDeclaredField(name);
            // For a static field the object argument is ignored, so passing the Field itself reads
            // the class's value.
            result = field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
