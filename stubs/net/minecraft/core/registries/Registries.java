// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
	/**
	 * Keys are wildcards here, unlike the game's typed registry keys.
	 */
	public static final ResourceKey<?> BLOCK = key("block");
	public static final ResourceKey<?> ITEM = key("item");
	public static final ResourceKey<?> BLOCK_ENTITY_TYPE = key("block_entity_type");
	public static final ResourceKey<?> CREATIVE_MODE_TAB = key("creative_mode_tab");
	public static final ResourceKey<?> DIMENSION = key("dimension");

	private static ResourceKey<?> key(String name) {
		return new ResourceKey<>(ResourceLocation.parse("root"), ResourceLocation.parse(name));
	}
}
