/*
 * Resets the Pocket Core block entity at the given position, server side only, to inactive,
 * non-return, size 0 and pocket id 0. Its center and return fields keep their values.
 */
package net.mcreator.pocketplaces.procedures;

import net.mcreator.pocketplaces.block.entity.PocketCoreBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class PocketInitProcedure
{
	
	public static void execute(double x, double y, double z, Entity entity) {
		if (entity == null) return;
		if (entity.level() instanceof ServerLevel level) {
			BlockPos pos = BlockPos.containing(x, y, z);
			if (level.getBlockEntity(pos) instanceof PocketCoreBlockEntity be) {
				be.is_active = false;
				be.is_return = false;
				be.size = 0;
				be.pocket_id = 0L;
			}
		}
	}
}
