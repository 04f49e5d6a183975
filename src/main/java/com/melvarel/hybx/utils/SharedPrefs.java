/*
 * Reads and writes single values in the private "share_data" preferences file, picking the typed
 * SharedPreferences call from the value's runtime class. Writes go through EditorCompat, which
 * uses apply() when it can be found and invoked and commit() otherwise; reads take their type from
 * the default value.
 */
package com.melvarel.hybx.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefs {
    public static void putSharedPref(Context context, String key, Object val) {
        SharedPreferences sharedPref = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Types other than the five handled are stored with toString(), so they come back only as
        // Strings; a null val throws NullPointerException there.
        if (val instanceof String) {
            editor.putString(key, (String) val);
        } else if (val instanceof Integer) {
            editor.putInt(key, (Integer) val);
        } else if (val instanceof Boolean) {
            editor.putBoolean(key, (Boolean) val);
        } else if (val instanceof Float) {
            editor.putFloat(key, (Float) val);
        } else if (val instanceof Long) {
            editor.putLong(key, (Long) val);
        } else {
            editor.putString(key, val.toString());
        }
        EditorCompat.applyOrCommit(editor);
    }

    /**
     * The unchecked cast leaves T to the caller; a default of any other type, null included,
     * returns null, and a key stored with a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public static <T> T getSharedPref(Context context, String key, Object defVal) {
        SharedPreferences sharedPref;
        sharedPref = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        Object val = null;

        if (defVal instanceof String) {
            val = sharedPref.getString(key, (String) defVal);
        } else if (defVal instanceof Integer) {
            val = sharedPref.getInt(key, (Integer) defVal);
        } else if (defVal instanceof Boolean) {
            val = sharedPref.getBoolean(key, (Boolean) defVal);
        } else if (defVal instanceof Float) {
            val = sharedPref.getFloat(key, (Float) defVal);
        } else if (defVal instanceof Long) {
            val = sharedPref.getLong(key, (Long) defVal);
        }
        return (T) val;
    }

    // Uses apply() when available, falling back to commit()
    private static class EditorCompat {
        /**
         * Looked up once, when EditorCompat is first used, then reused for every write.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            // If invoking apply fails, the exception is swallowed and control falls through to
            // commit, so the write is still attempted.
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor, new Object[0]);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
            }
            editor.commit();
        }
    }

}
