// Stand-in for Minecraft: the game's registries, in the order the host fills them.
package net.minecraft.core.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>();
	public static final Map<ResourceKey<?>, Registry<?>> REGISTRY = new LinkedHashMap<>();
	static {
		REGISTRY.put(Registries.BLOCK, new Registry<>());
		REGISTRY.put(Registries.ITEM, ITEM);
		REGISTRY.put(Registries.BLOCK_ENTITY_TYPE, new Registry<>());
		REGISTRY.put(Registries.CREATIVE_MODE_TAB, new Registry<>());
	}
}
