// Stand-in for AnyPref (net.nashlegend.anypref), written from the app's callers: stores the fields of an object in
// SharedPreferences and reads them back.
package net.nashlegend.anypref;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Keeps objects in SharedPreferences: put(obj, key) writes each field of obj (String, numbers,
 * booleans; a field holding another plain object goes to its own file "key.field") into the file
 * named key, one preference per field name; get(cls, key) makes a new cls and fills its fields
 * from there (fields never stored keep their defaults); clear(cls, key) empties the file.
 * getPrefs(name) gives the file itself; getPrefs(cls) the file of cls under its simple name.
 */
public class AnyPref {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @SuppressLint("PrivateApi")
    private static SharedPreferences preferences(String name) {
        if (sContext == null) {
            // not initialised: use the running application
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    sContext = (Context) app;
                }
            } catch (Exception ignored) {
            }
            if (sContext == null) {
                throw new IllegalStateException("AnyPref.init(context) must be called first");
            }
        }
        return sContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getPrefs(String name) {
        return new SharedPrefs(preferences(name));
    }

    public static SharedPrefs getPrefs(Class<?> clazz) {
        return getPrefs(clazz.getSimpleName());
    }

    public static void put(Object obj, String key) {
        if (obj == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences(key).edit();
        for (Field field : fields(obj.getClass())) {
            try {
                Object value = field.get(obj);
                String name = field.getName();
                Class<?> type = field.getType();
                if (value == null) {
                    editor.remove(name);
                } else if (type == String.class) {
                    editor.putString(name, (String) value);
                } else if (type == int.class || type == Integer.class
                        || type == short.class || type == Short.class
                        || type == byte.class || type == Byte.class) {
                    editor.putInt(name, ((Number) value).intValue());
                } else if (type == long.class || type == Long.class) {
                    editor.putLong(name, (Long) value);
                } else if (type == float.class || type == Float.class) {
                    editor.putFloat(name, (Float) value);
                } else if (type == double.class || type == Double.class) {
                    editor.putString(name, String.valueOf(value));
                } else if (type == boolean.class || type == Boolean.class) {
                    editor.putBoolean(name, (Boolean) value);
                } else if (type == char.class || type == Character.class) {
                    editor.putString(name, String.valueOf(value));
                } else if (isPlainObject(type)) {
                    put(value, key + "." + name);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        editor.apply();
    }

    public static <T> T get(Class<T> clazz, String key) {
        SharedPreferences prefs = preferences(key);
        T obj = newInstance(clazz);
        if (obj == null) {
            return null;
        }
        Map<String, ?> all = prefs.getAll();
        for (Field field : fields(clazz)) {
            String name = field.getName();
            Class<?> type = field.getType();
            try {
                if (isPlainObject(type)) {
                    if (!preferences(key + "." + name).getAll().isEmpty()) {
                        field.set(obj, get(type, key + "." + name));
                    }
                    continue;
                }
                Object stored = all.get(name);
                if (stored == null) {
                    continue;
                }
                Object value = convert(stored, type);
                if (value != null) {
                    field.set(obj, value);
                }
            } catch (IllegalAccessException | IllegalArgumentException ignored) {
            }
        }
        return obj;
    }

    public static void clear(Class<?> clazz, String key) {
        for (Field field : fields(clazz)) {
            if (isPlainObject(field.getType())
                    && !preferences(key + "." + field.getName()).getAll().isEmpty()) {
                clear(field.getType(), key + "." + field.getName());
            }
        }
        preferences(key).edit().clear().apply();
    }

    private static Object convert(Object stored, Class<?> type) {
        String text = String.valueOf(stored);
        try {
            if (type == String.class) {
                return text;
            } else if (type == int.class || type == Integer.class) {
                return stored instanceof Number ? ((Number) stored).intValue() : Integer.valueOf(text);
            } else if (type == short.class || type == Short.class) {
                return stored instanceof Number ? ((Number) stored).shortValue() : Short.valueOf(text);
            } else if (type == byte.class || type == Byte.class) {
                return stored instanceof Number ? ((Number) stored).byteValue() : Byte.valueOf(text);
            } else if (type == long.class || type == Long.class) {
                return stored instanceof Number ? ((Number) stored).longValue() : Long.valueOf(text);
            } else if (type == float.class || type == Float.class) {
                return stored instanceof Number ? ((Number) stored).floatValue() : Float.valueOf(text);
            } else if (type == double.class || type == Double.class) {
                return stored instanceof Number ? ((Number) stored).doubleValue() : Double.valueOf(text);
            } else if (type == boolean.class || type == Boolean.class) {
                return stored instanceof Boolean ? stored : Boolean.valueOf(text);
            } else if ((type == char.class || type == Character.class) && text.length() > 0) {
                return text.charAt(0);
            }
        } catch (NumberFormatException ignored) {
        }
        return null;
    }

    /** An object kept field by field: not a value type, array, collection, map or enum. */
    private static boolean isPlainObject(Class<?> type) {
        return !type.isPrimitive() && !type.isArray() && !type.isEnum() && !type.isInterface()
                && !Number.class.isAssignableFrom(type) && type != String.class && type != Boolean.class
                && type != Character.class && type != Object.class
                && !Collection.class.isAssignableFrom(type) && !Map.class.isAssignableFrom(type)
                && !type.getName().startsWith("java.") && !type.getName().startsWith("android.");
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                result.add(field);
            }
        }
        return result;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
