// Game stand-in: a named tag of saved values, plainly.
package net.minecraft.nbt;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class CompoundTag {
	private final Map<String, Object> tags = new TreeMap<>();

	public void m_128365_(String key, CompoundTag tag) {
		tags.put(key, tag);
	}

	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String value ? value : "";
	}

	public void putInt(String key, int value) {
		tags.put(key, value);
	}

	public int getInt(String key) {
		// Only an int counts here; the game reads any number tag.
		return tags.get(key) instanceof Integer value ? value : 0;
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean getBoolean(String key) {
		return tags.get(key) instanceof Boolean value && value;
	}

	@Override
	public String toString() {
		// Prints {a: 1, b: true}; the game prints {a:1,b:1b}.
		return tags.entrySet().stream()
			.map(entry -> entry.getKey() + ": " + (entry.getValue() instanceof String value ? '"' + value + '"' : entry.getValue()))
			.collect(Collectors.joining(", ", "{", "}"));
	}
}
