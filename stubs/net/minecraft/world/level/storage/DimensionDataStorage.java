// Stand-in for Minecraft: saved data by name, kept as NBT between restarts.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> loaded = new HashMap<>();
	private final Map<String, CompoundTag> saved = new HashMap<>();

	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		// The deserializer gets null registries here, unlike Minecraft, which passes its registry
		// lookup.
		return (T) loaded.computeIfAbsent(name, key -> saved.containsKey(key) ? factory.deserializer().apply(saved.get(key), null) : factory.constructor().get());
	}

	public void saveAndUnload() {
		loaded.forEach((name, data) -> {
			if (data.isDirty())
				saved.put(name, data.save(new CompoundTag(), null));
		});
		loaded.clear();
	}
}
