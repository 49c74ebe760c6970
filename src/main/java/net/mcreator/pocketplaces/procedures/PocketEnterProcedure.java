/*
 * Looks up the Pocket Core block entity at the given coordinates and branches on its is_return
 * flag. A return core sends the player to the level named by return_dim at the stored return
 * block. Any other core that is active sends the player to its stored center in the
 * pocket_places:pocket_dimension level. Client-side levels, non-player entities and positions
 * without a core are ignored.
 */
package net.mcreator.pocketplaces.procedures;

import net.mcreator.pocketplaces.block.entity.PocketCoreBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Sends a server player between the pocket dimension and a stored return point, driven by the pocket
 * state fields of the Pocket Core's block entity.
 */
public class PocketEnterProcedure {
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null) return;
		if (entity.level() instanceof ServerLevel level && entity instanceof ServerPlayer serverPlayer) {
			// BlockPos.containing floors each coordinate, so 10.7 becomes block 10 and -0.2
			// becomes block -1.
			if (!(level.getBlockEntity(BlockPos.containing(x, y, z)) instanceof PocketCoreBlockEntity be)) return;
			serverPlayer.displayClientMessage(Component.literal("CLICKED! active="
					+ be.is_active
					+ " return="
					+ be.is_return), false);
			if (be.is_return) {
				String dimStr = be.return_dim;
				// An empty return_dim means no return point is stored, so the click does nothing.
				if (dimStr.isEmpty()) return;
				net.minecraft.resources.ResourceKey<Level> retKey = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,
						net.minecraft.resources.ResourceLocation.parse(dimStr));
				ServerLevel retLevel = level.getServer().getLevel(retKey);
				// getLevel gives null for a dimension the server has not loaded, and the player
				// then stays put.
				if (retLevel != null) {
					int rx = be.return_x;
					int ry = be.return_y;
					int rz = be.return_z;
					// The +0.5 offsets center the player on the block and +1 puts their feet on
					// top, so return block (4, 64, -3) lands at (4.5, 65, -2.5).
					serverPlayer.teleportTo(retLevel, rx + 0.5, ry + 1, rz + 0.5, serverPlayer.getYRot(), serverPlayer.getXRot());
				}
			} else {
				// A core that no /pocket create has set up is inactive.
				if (!be.is_active) {
					serverPlayer.displayClientMessage(Component.literal("Do /pocket create 20 while standing on it first!"), false);
					return;
				}
				int cx = be.center_x;
				int cy = be.center_y;
				int cz = be.center_z;
				net.minecraft.resources.ResourceKey<Level> dimKey = net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.DIMENSION,
						net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("pocket_places", "pocket_dimension"));
				ServerLevel pocketDim = level.getServer().getLevel(dimKey);
				if (pocketDim != null)
					serverPlayer.teleportTo(pocketDim, cx + 0.5, cy + 1, cz + 0.5, serverPlayer.getYRot(), serverPlayer.getXRot());
			}
		}
	}
}
