// Stand-in for NeoForge: posted on the mod bus once for each registry.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
	private final ResourceKey<?> registryKey;
	private final Registry<Object> registry;

	public RegisterEvent(ResourceKey<?> registryKey, Registry<?> registry) {
		this.registryKey = registryKey;
		this.registry = (Registry<Object>) registry;
	}

	public void register(ResourceKey<?> registryKey, ResourceLocation id, Supplier<?> value) {
		if (registryKey.equals(this.registryKey))
			registry.put(id, value.get());
	}
}
