// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> implements Tag {
	public byte getId() {
		return 10;
	}

	public boolean contains(String key) {
		return containsKey(key);
	}

	/**
	 * Type 99, which Minecraft matches to any number, matches nothing here.
	 */
	public boolean contains(String key, int type) {
		Object value = get(key);
		return value != null && type == (value instanceof Tag tag ? tag.getId() : value instanceof Integer ? TAG_INT : value instanceof Long ? TAG_LONG : value instanceof String ? 8 : 1);
	}

	public void putBoolean(String key, boolean value) {
		put(key, value);
	}

	public void putInt(String key, int value) {
		put(key, value);
	}

	public void putLong(String key, long value) {
		put(key, value);
	}

	public void putString(String key, String value) {
		put(key, value);
	}

	/**
	 * Only a stored Boolean reads true; Minecraft's reads any nonzero byte.
	 */
	public boolean getBoolean(String key) {
		return get(key) instanceof Boolean value && value;
	}

	public int getInt(String key) {
		return get(key) instanceof Number value ? value.intValue() : 0;
	}

	public long getLong(String key) {
		return get(key) instanceof Number value ? value.longValue() : 0;
	}

	public String getString(String key) {
		return get(key) instanceof String value ? value : "";
	}

	public ListTag getList(String key, int type) {
		return get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
	}
}
