// Stand-in for Minecraft.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record CommandSourceStack(Entity getEntity) {
	/**
	 * Reads the level through the entity, unlike the game, which keeps the level separately.
	 */
	public ServerLevel getLevel() {
		return (ServerLevel) getEntity.level();
	}

	public Vec3 getPosition() {
		return getEntity.position();
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (getEntity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("Only a player can run this");
	}
}
