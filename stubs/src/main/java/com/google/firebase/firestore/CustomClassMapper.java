// Stand-in for Firestore's CustomClassMapper: app objects to field maps and back, by getters, setters and public fields.
package com.google.firebase.firestore;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CustomClassMapper {
    /** A value as it is stored: maps, lists, Long, Double, Boolean, String, Date or null. */
    static Object toStored(Object value, Date now) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Date
                || value instanceof DocumentReference) return value;
        // Byte and Short values are widened to Long here, while Firestore's mapper rejects them.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte)
            return ((Number) value).longValue();
        if (value instanceof Number) return ((Number) value).doubleValue();
        // Character values become strings here; Firestore's mapper throws on them.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            // Non-string map keys are turned into strings here, while Firestore's mapper rejects
            // maps with such keys.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) out.put(String.valueOf(e.getKey()), toStored(e.getValue(), now));
            return out;
        }
        if (value instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) value) out.add(toStored(o, now));
            return out;
        }
        // Arrays are stored as lists here; Firestore's mapper throws on arrays.
        if (value.getClass().isArray()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) out.add(toStored(Array.get(value, i), now));
            return out;
        }
        return beanToMap(value, now);
    }

    private static Map<String, Object> beanToMap(Object bean, Date now) {
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> c = bean.getClass();
        try {
            for (Method m : c.getMethods()) {
                if (m.getDeclaringClass() == Object.class || m.getParameterCount() != 0 || Modifier.isStatic(m.getModifiers())) continue;
                String p = property(m.getName(), m.getReturnType());
                if (p == null) continue;
                Object v = m.invoke(bean);
                // A null @ServerTimestamp value takes the local date passed in, where Firestore
                // writes a sentinel that the server fills with its own time.
                if (v == null && stamped(c, p, m)) v = now;
                out.put(p, toStored(v, now));
            }
            for (Field f : c.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                Object v = f.get(bean);
                if (v == null && f.isAnnotationPresent(ServerTimestamp.class)) v = now;
                out.put(f.getName(), toStored(v, now));
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not serialize object of class " + c.getName(), e);
        }
        return out;
    }

    private static String property(String name, Class<?> type) {
        if (name.startsWith("get") && name.length() > 3 && type != void.class) return decap(name.substring(3));
        if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) return decap(name.substring(2));
        return null;
    }

    private static String decap(String s) {
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    private static boolean stamped(Class<?> c, String p, Method getter) {
        if (getter.isAnnotationPresent(ServerTimestamp.class)) return true;
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals(p) && f.isAnnotationPresent(ServerTimestamp.class)) return true;
            }
        }
        return false;
    }

    /** A stored map turned into an object of the class, through its setters and public fields. */
    @SuppressWarnings("unchecked")
    static <T> T toObject(Object stored, Type type) {
        if (stored == null) return null;
        Class<?> raw = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (raw == Object.class || raw.isInstance(stored) && !(stored instanceof Map || stored instanceof List)) return (T) stored;
        boolean wantsBool = raw == boolean.class || raw == Boolean.class;
        boolean wantsNumber = raw.isPrimitive() && !wantsBool || Number.class.isAssignableFrom(raw);
        if (raw == String.class && !(stored instanceof String) || wantsBool && !(stored instanceof Boolean) || wantsNumber && !(stored instanceof Number))
            throw new RuntimeException("Failed to convert value of type " + stored.getClass().getName() + " to " + raw.getSimpleName());
        if (raw == String.class) return (T) stored;
        if (raw == int.class || raw == Integer.class) return (T) Integer.valueOf(((Number) stored).intValue());
        if (raw == long.class || raw == Long.class) return (T) Long.valueOf(((Number) stored).longValue());
        if (raw == double.class || raw == Double.class) return (T) Double.valueOf(((Number) stored).doubleValue());
        if (raw == float.class || raw == Float.class) return (T) Float.valueOf(((Number) stored).floatValue());
        if (raw == boolean.class || raw == Boolean.class) return (T) stored;
        if (raw.isEnum()) return (T) Enum.valueOf((Class) raw, (String) stored);
        if (Map.class.isAssignableFrom(raw)) return (T) new LinkedHashMap<>((Map<String, Object>) stored);
        if (List.class.isAssignableFrom(raw)) {
            Type item = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) stored) out.add(toObject(o, item));
            return (T) out;
        }
        if (!(stored instanceof Map)) throw new RuntimeException("Could not deserialize a " + stored.getClass().getSimpleName() + " to " + raw.getName());
        try {
            java.lang.reflect.Constructor<?> ctor = raw.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object bean = ctor.newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) stored).entrySet()) set(bean, e.getKey(), e.getValue());
            return (T) bean;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Class " + raw.getName() + " does not define a no-argument constructor.");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A key with no matching setter or public field is dropped silently, while Firestore's mapper
     * logs a warning for it.
     */
    private static void set(Object bean, String key, Object value) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterCount() == 1) {
                m.invoke(bean, (Object) toObject(value, m.getGenericParameterTypes()[0]));
                return;
            }
        }
        for (Field f : bean.getClass().getFields()) {
            if (f.getName().equals(key) && !Modifier.isStatic(f.getModifiers())) {
                f.set(bean, toObject(value, f.getGenericType()));
                return;
            }
        }
    }
}
