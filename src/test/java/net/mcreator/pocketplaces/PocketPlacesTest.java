/*
 * Drives the mod through the stub server's typed lines as its one operator player, and checks chat
 * text, blocks, block entity fields and saved allocation data. JUnit makes a new instance per
 * test, so each test starts a fresh server with empty worlds.
 */
package net.mcreator.pocketplaces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.mcreator.pocketplaces.block.entity.PocketCoreBlockEntity;
import net.mcreator.pocketplaces.init.PocketPlacesModItems;
import net.mcreator.pocketplaces.procedures.PocketCreateExecProcedure.PocketAllocData;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class PocketPlacesTest {
	MinecraftServer server = new MinecraftServer();
	ServerLevel pocket = server.getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("pocket_places:pocket_dimension")));

	PocketPlacesTest() throws Exception {
	}

	String run(String... lines) {
		String out = "";
		for (String line : lines)
			out += server.run(line);
		return out;
	}

	String create(int x) {
		// The core goes at y 64 and the player at y 65 over its centre, so the core is right below
		// them, as /pocket create needs.
		return run("place pocket_places:pocket_core " + x + " 64 0", "tp " + x + ".5 65 0.5", "/pocket create");
	}

	PocketCoreBlockEntity core(ServerLevel level, int y) {
		return (PocketCoreBlockEntity) level.getBlockEntity(new BlockPos(0, y, 0));
	}

	@Test
	void createBuildsRoomWithReturnCore() {
		String created = create(0);
		PocketCoreBlockEntity back = core(pocket, 80);
		// The first line reports create's tp. With no size given the room is 20, and its core is
		// at 0 80 0 in the pocket.
		assertEquals("at minecraft:overworld 0.5 65.0 0.5\nPocket created at 0 80 0 size 20 id " + back.pocket_id + "\n", created);
		assertEquals("true minecraft:overworld 0 64 0 20", back.is_return + " " + back.return_dim + " " + back.return_x + " " + back.return_y + " " + back.return_z + " " + back.size);
		// Shell checks: bricks one below that core, a barrier at x -10, and a barrier at y 100,
		// which is 80 plus the size.
		assertEquals(Blocks.DEEPSLATE_BRICKS, pocket.getBlockState(new BlockPos(10, 79, -10)).getBlock());
		assertEquals(Blocks.BARRIER, pocket.getBlockState(new BlockPos(-10, 85, 3)).getBlock());
		assertEquals(Blocks.BARRIER, pocket.getBlockState(new BlockPos(2, 100, -4)).getBlock());
		assertEquals("Already active!\n", run("/pocket create"));
	}

	@Test
	void createRefusesWithoutCoreAndOutOfRange() {
		// 20 is in range, so this refusal comes from the command itself: the player is still at
		// start height 100 with no core below.
		assertEquals("No Pocket Core found below you!\n", run("/pocket create 20"));
		run("place pocket_places:pocket_core 0 64 0", "tp 0.5 65 0.5");
		// 9 fails the range check before the command runs, while 128, the top of the range,
		// passes.
		assertEquals("Expected an integer from 10 to 128, found 9\n", run("/pocket create 9"));
		assertTrue(run("/pocket create 128").startsWith("Pocket created at 0 80 0 size 128 "));
	}

	@Test
	void allocationSkipsUsedAndOccupiedSpotsAndSurvivesSave() {
		// Spot 0, 0 is pre-marked as used by id 7 and a barrier blocks 5004 90 -3, so create must
		// skip both.
		PocketAllocData.get(server.overworld()).markUsed(7, PocketAllocData.pack(0, 0), 0);
		pocket.setBlock(new BlockPos(5004, 90, -3), Blocks.BARRIER.defaultBlockState(), 3);
		assertTrue(create(0).contains("Pocket created at 5000 80 5000 "));
		// save rebuilds block entities and saved data from NBT, so the checks read only what
		// persisted.
		run("save");
		PocketAllocData alloc = PocketAllocData.get(server.overworld());
		assertTrue(alloc.nextGridIndex == 3 && alloc.usedIds.containsAll(List.of(7L, core(server.overworld(), 64).pocket_id)));
	}

	@Test
	void coreResetsOnPlacingAndSendsPlayerIntoPocketAndBack() {
		run("place pocket_places:pocket_core 0 64 0");
		PocketCoreBlockEntity core = core(server.overworld(), 64);
		// Sets both flags, then reruns setPlacedBy on the same block, which must clear them.
		core.is_active = core.is_return = true;
		BlockPos pos = new BlockPos(0, 64, 0);
		server.overworld().getBlockState(pos).getBlock().setPlacedBy(server.overworld(), pos, null, server.player, ItemStack.EMPTY);
		assertEquals("CLICKED! active=false return=false\nDo /pocket create 20 while standing on it first!\n", run("use 0 64 0"));
		create(0);
		run("save");
		assertEquals("CLICKED! active=true return=false\nat pocket_places:pocket_dimension 0.5 81.0 0.5\n", run("use 0 64 0"));
		// use acts in the player's current level, so this line clicks the pocket's core, which
		// sends them back.
		assertEquals("CLICKED! active=true return=true\nat minecraft:overworld 0.5 65.0 0.5\n", run("use 0 80 0"));
	}

	@Test
	void coreKeepsHopperItemsAndSendsItsState() {
		create(0);
		PocketCoreBlockEntity core = core(server.overworld(), 64);
		for (int slot : core.getSlotsForFace(Direction.NORTH))
			if (core.canPlaceItemThroughFace(slot, ItemStack.EMPTY, Direction.NORTH))
				core.setItem(slot, new ItemStack(PocketPlacesModItems.POCKET_CORE.get(), slot + 1));
		assertTrue(core.getUpdateTag(null).getBoolean("pocket_active"));
		run("save");
		assertEquals(new ItemStack(PocketPlacesModItems.POCKET_CORE.get(), 9), core(server.overworld(), 64).getItem(8));
	}

	@Test
	void opBlocksTabListsCoreOnlyWithPermission() {
		assertEquals("pocket_places:pocket_core\n", run("tab"));
		server.player.operator = false;
		assertEquals("", run("tab"));
	}
}
