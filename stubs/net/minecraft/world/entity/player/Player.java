// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public final List<String> messages = new ArrayList<>();
	public boolean operator = true;

	protected Player(Level level) {
		super(level);
	}

	/**
	 * Overlay flag ignored; both kinds join messages.
	 */
	public void displayClientMessage(Component message, boolean overlay) {
		messages.add(message.getString());
	}
}
