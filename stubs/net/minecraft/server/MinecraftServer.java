// Stand-in for the Minecraft server and NeoForge: loads the mod; one operator player acts by typed lines.
package net.minecraft.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class MinecraftServer {
	private final IEventBus modBus = BusBuilder.builder().build();
	private final IEventBus gameBus = BusBuilder.builder().build();
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public final ServerPlayer player;

	public MinecraftServer() throws Exception {
		open("overworld");
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (var modsToml : loader.resources("META-INF/neoforge.mods.toml").toList()) {
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			try (var files = Files.walk(root)) {
				for (Path file : files.toList()) {
					String name = root.relativize(file).toString();
					if (name.matches("data/[^/]+/dimension/[^/]+\\.json"))
						open(name.split("/")[1] + ":" + name.split("/")[3].replace(".json", ""));
					else if (name.endsWith(".class"))
						load(Class.forName(name.replace(".class", "").replace('/', '.'), false, loader));
				}
			}
		}
		BuiltInRegistries.REGISTRY.forEach((key, registry) -> modBus.post(new RegisterEvent(key, registry)));
		player = new ServerPlayer(overworld());
		player.setPos(0.5, 100, 0.5);
		// Commands are registered once, after all mod classes load; Minecraft sends
		// RegisterCommandsEvent again on every reload.
		gameBus.post(new RegisterCommandsEvent(dispatcher));
	}

	private void open(String dimension) {
		ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(dimension));
		levels.put(key, new ServerLevel(this, key));
	}

	private void load(Class<?> type) throws ReflectiveOperationException {
		if (type.isAnnotationPresent(Mod.class))
			type.getConstructor(IEventBus.class).newInstance(modBus);
		EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
		if (subscriber != null)
			(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
	}

	public ServerLevel getLevel(ResourceKey<Level> key) {
		return levels.get(key);
	}

	public ServerLevel overworld() {
		// Returns the first level opened, the one the constructor names overworld; Minecraft looks
		// up the overworld key instead.
		return levels.values().iterator().next();
	}

	// Runs one typed line as the player and returns what the player is shown, a line each.
	public String run(String line) {
		String before = where();
		String[] words = line.trim().split(" +");
		List<String> shown = player.messages;
		ServerLevel level = (ServerLevel) player.level();
		try {
			switch (line.startsWith("/") ? "/" : words[0]) {
				case "/" -> dispatcher.execute(line.substring(1), new CommandSourceStack(player));
				case "tp" -> player.setPos(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
				case "tab" -> modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.OP_BLOCKS, player.operator)).entries.forEach(item -> shown.add(BuiltInRegistries.ITEM.getKey(item).toString()));
				// save reloads every level in place; Minecraft's save-all writes to disk without
				// reloading anything.
				case "save" -> levels.values().forEach(ServerLevel::saveAndReload);
				case "place" -> {
					Block block = ((BlockItem) BuiltInRegistries.ITEM.get(ResourceLocation.parse(words[1]))).getBlock();
					BlockPos pos = new BlockPos(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
					level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
					// Calls setPlacedBy after setting the block, as a player placing the item
					// would; a plain setblock in Minecraft skips it.
					block.setPlacedBy(level, pos, block.defaultBlockState(), player, ItemStack.EMPTY);
				}
				case "use" -> {
					BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
					// The hit result is null; Minecraft always passes one when a player uses a
					// block.
					level.getBlockState(pos).getBlock().useWithoutItem(level.getBlockState(pos), level, pos, player, null);
				}
				case "" -> {
				}
				default -> shown.add("Unknown line: " + line);
			}
		} catch (Exception e) {
			shown.add(e.getMessage());
		}
		if (!where().equals(before))
			shown.add(where());
		String out = shown.isEmpty() ? "" : String.join("\n", shown) + "\n";
		shown.clear();
		return out;
	}

	private String where() {
		return "at " + ((ServerLevel) player.level()).dimension().location() + " " + player.position().x + " " + player.position().y + " " + player.position().z;
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine())
			System.out.print(server.run(input.nextLine()));
	}
}
