/*
 * Reads and writes boolean flags, checking an in-memory map first and falling back to
 * SharedPreferences; each write goes to exactly one of the two.
 */
package app.payment;

import android.content.SharedPreferences;

import java.util.HashMap;

public class BooleanPreferenceStore {

    private SharedPreferences prefs;

    public BooleanPreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Entries are never removed, so a cached key hides the stored value for the life of this
     * object.
     */
    private final HashMap cache = new HashMap();

    public boolean getBoolean(String str) {
        if (cache.containsKey(str)) {
            return (boolean) cache.get(str);
        }
        // Keys absent from both places read as false.
        return prefs.getBoolean(str, false);
    }

    public boolean getBoolean(String str, boolean defValue) {
        if (cache.containsKey(str)) {
            return (boolean) cache.get(str);
        }
        return prefs.getBoolean(str, defValue);
    }

    public void putBoolean(String str, boolean flag) {
        putBoolean(str, flag, false);
    }

    // In-memory values take precedence over the stored preferences
    public void putBoolean(String str, boolean flag, boolean inMemory) {
        if (inMemory) {
            cache.put(str, flag);
        } else {
            // commit() writes synchronously; a cached value for the same key still wins on reads.
            prefs.edit().putBoolean(str, flag).commit();
        }
    }
}
