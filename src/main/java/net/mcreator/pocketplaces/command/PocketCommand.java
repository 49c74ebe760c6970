/*
 * Registers /pocket create, which hands the source's position and entity to
 * PocketCreateExecProcedure.execute, with a size limited to 10–128 by the argument type or 20 when
 * omitted.
 */
package net.mcreator.pocketplaces.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.mcreator.pocketplaces.procedures.PocketCreateExecProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class PocketCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The second executes attaches to the create literal rather than the argument, so a bare
		// /pocket create uses the default size.
		event.getDispatcher().register(Commands.literal("pocket").then(Commands.literal("create").then(Commands.argument("size", IntegerArgumentType.integer(10, 128)).executes(arguments -> {
			CommandSourceStack source = arguments.getSource();
			ServerLevel level = source.getLevel();
			// The core search uses the source position, which can differ from the entity's own
			// position.
			double x = source.getPosition().x;
			double y = source.getPosition().y;
			double z = source.getPosition().z;
			Entity entity = source.getEntity();
			int size = IntegerArgumentType.getInteger(arguments, "size");
			// getPlayerOrException throws a command error for sources that are not players, so
			// execute is never passed null from here.
			if (entity == null)
				entity = source.getPlayerOrException();
			PocketCreateExecProcedure.execute(level, x, y, z, entity, size);
			return 0;
		})).executes(arguments -> {
			CommandSourceStack source = arguments.getSource();
			ServerLevel level = source.getLevel();
			double x = source.getPosition().x;
			double y = source.getPosition().y;
			double z = source.getPosition().z;
			Entity entity = source.getEntity();
			if (entity == null)
				entity = source.getPlayerOrException();
			PocketCreateExecProcedure.execute(level, x, y, z, entity, 20);
			return 0;
		})));
	}
}
