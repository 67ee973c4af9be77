// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public boolean contains(String key) { return tags.containsKey(key); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    /**
     * A key of another type throws ClassCastException, unlike Minecraft, which converts numbers or
     * returns the default.
     */
    public float getFloat(String key) { return (float) tags.getOrDefault(key, 0f); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public long getLong(String key) { return (long) tags.getOrDefault(key, 0L); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public int getInt(String key) { return (int) tags.getOrDefault(key, 0); }
    public void putBoolean(String key, boolean value) { tags.put(key, value); }
    public boolean getBoolean(String key) { return (boolean) tags.getOrDefault(key, false); }
    public void putString(String key, String value) { tags.put(key, value); }
    public String getString(String key) { return (String) tags.getOrDefault(key, ""); }
}
