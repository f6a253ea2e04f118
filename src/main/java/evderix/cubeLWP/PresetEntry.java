/*
 * Record tying a setting key to its value, kept as text, and to a reflection Type describing that
 * value.
 */
package evderix.cubeLWP;

import java.lang.reflect.Type;

final class PresetEntry {
    public String key;
    public Type type;
    public String value;

    PresetEntry(String storeValue, Type storeType, String storeKey) {
        this.value = storeValue;
        this.type = storeType;
        this.key = storeKey;
    }
}
