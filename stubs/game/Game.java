// Stand-in for the game and its loader: loads the mod as the loader does, then plays the player's part
// from commands, one a line (see the README for the list).
package game;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import dev.buildtool.block_utilities.BlockUtilities;
import dev.buildtool.block_utilities.ClientSetup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public class Game {
	private static final StringBuilder OUT = new StringBuilder();
	private static final BlockColors BLOCK_COLORS = new BlockColors();
	private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
	private static String registered;

	public final ServerLevel server = new ServerLevel();
	public final ClientLevel client = new ClientLevel(server);
	public final ServerPlayer player;
	public final Player local;
	private final Minecraft minecraft = Minecraft.m_91087_();

	/** A new world, with the mod loaded (once a run, as the loader does). */
	public Game() {
		load();
		// One list backs both the server player's and the local player's inventory, so a change on
		// either side shows on both at once. The real game keeps a copy on each side and syncs
		// them over the network.
		List<ItemStack> items = new ArrayList<>(Collections.nCopies(Inventory.MAIN_HAND + 1, ItemStack.f_41583_));
		player = new ServerPlayer(server, items);
		local = new Player(client, items);
		minecraft.f_91074_ = local;
		minecraft.serverPlayer = player;
		minecraft.screen = null;
	}

	public static void say(String line) {
		OUT.append(line).append('\n');
	}

	/** Registers the game's own entries, loads the mod and its client setup, and returns what was registered. */
	public static synchronized String load() {
		if (registered != null)
			return registered;
		// Only these five vanilla blocks are registered, with items for all but air and water,
		// plus the stick. The real game registers its whole block and item set before any mod
		// loads.
		String[] names = {"air", "stone", "dirt", "bedrock", "water"};
		Block[] blocks = {Blocks.AIR, Blocks.STONE, Blocks.DIRT, Blocks.BEDROCK, Blocks.WATER};
		for (int i = 0; i < names.length; i++) {
			ForgeRegistries.BLOCKS.register(new ResourceLocation(names[i]), blocks[i]);
			if (blocks[i] != Blocks.AIR && blocks[i] != Blocks.WATER)
				ForgeRegistries.ITEMS.register(new ResourceLocation(names[i]), new BlockItem(blocks[i], new Item.Properties()));
		}
		ForgeRegistries.ITEMS.register(new ResourceLocation("stick"), new Item(new Item.Properties()));

		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		String id = BlockUtilities.class.getAnnotation(Mod.class).value();
		new BlockUtilities();
		TranslatableComponent.load(id);
		bus.post(ForgeRegistries.BLOCKS);
		bus.post(ForgeRegistries.ITEMS);
		bus.post(ForgeRegistries.BLOCK_ENTITIES);
		bus.post(ForgeRegistries.CONTAINERS);
		bus.register(ClientSetup.class);
		bus.post(new FMLClientSetupEvent());
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		bus.post(renderers);
		renderers.blockEntityRenderers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new BlockEntityRendererProvider.Context())));
		bus.post(new ColorHandlerEvent.Block(BLOCK_COLORS));

		StringBuilder out = new StringBuilder("mod " + id + "\n");
		list(out, id, "block", ForgeRegistries.BLOCKS, block -> "");
		list(out, id, "item", ForgeRegistries.ITEMS, item -> item.tab == null ? "" : ", tab " + item.tab.getDisplayName().getString() + ", icon " + item.tab.m_6976_().m_41720_().getRegistryName());
		list(out, id, "block entity type", ForgeRegistries.BLOCK_ENTITIES, type -> RENDERERS.containsKey(type) ? ", renderer " + RENDERERS.get(type).getClass().getSimpleName() : "");
		list(out, id, "menu", ForgeRegistries.CONTAINERS, type -> MenuScreens.SCREENS.containsKey(type) ? ", with its screen" : ", no screen");
		ItemBlockRenderTypes.LAYERS.forEach((block, type) -> out.append("render layer ").append(block).append(' ').append(type).append('\n'));
		BLOCK_COLORS.colors.keySet().forEach(block -> out.append("block colour ").append(block).append('\n'));
		for (SimpleChannel channel : NetworkRegistry.CHANNELS)
			for (SimpleChannel.MessageBuilder<?> message : channel.messages.values())
				out.append("message ").append(channel.name).append(" #").append(message.index).append(' ').append(message.type.getSimpleName()).append(' ').append(message.direction).append('\n');
		return registered = out.toString();
	}

	private static <T> void list(StringBuilder out, String id, String kind, ForgeRegistry<T> registry, Function<T, String> details) {
		registry.entries.forEach((name, entry) -> {
			if (name.namespace().equals(id))
				out.append(kind).append(' ').append(name).append(details.apply(entry)).append('\n');
		});
	}

	/** Runs commands, one a line, and returns what they printed. */
	public String run(String lines) {
		OUT.setLength(0);
		lines.lines().forEach(this::command);
		return OUT.toString();
	}

	private void command(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "place" -> place(words);
				case "break" -> say(server.m_46961_(position(words, 1), false) ? "removed" : "nothing there");
				case "hold" -> {
					player.inventory.items.set(Inventory.MAIN_HAND, words.length > 1 ? stack(words[1], words.length > 2 ? words[2] : "1") : ItemStack.f_41583_);
					say("holding " + player.m_21205_());
				}
				case "give" -> say(player.inventory.add(stack(words[1], words[2])) ? "gave " + words[2] + " " + words[1] : "no room");
				case "use" -> use(position(words, 1), face(words, 4));
				case "click" -> {
					player.containerMenu.m_7648_(player, Integer.parseInt(words[1]));
					say(describe(player.containerMenu));
				}
				case "type" -> {
					for (AbstractWidget widget : minecraft.screen.widgets)
						if (widget instanceof EditBox field)
							field.setValue(line.trim().substring(4).trim());
					say(describe(minecraft.screen));
				}
				case "close" -> close();
				case "tick" -> tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
				case "show" -> show(position(words, 1));
				case "look" -> look(position(words, 1), Direction.byName(words[4]));
				case "tooltip" -> tooltip(ForgeRegistries.ITEMS.getValue(new ResourceLocation(words[1])));
				case "reload" -> reload();
				case "" -> {
				}
				default -> say("unknown command: " + words[0]);
			}
		} catch (RuntimeException e) {
			say("error: " + e);
		}
	}

	private static BlockPos position(String[] words, int first) {
		return new BlockPos(Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]), Integer.parseInt(words[first + 2]));
	}

	private static Direction face(String[] words, int index) {
		return words.length > index ? Direction.byName(words[index]) : Direction.UP;
	}

	private static ItemStack stack(String item, String count) {
		return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)), Integer.parseInt(count));
	}

	/** Places through the item as if clicking the face of the block behind, looking towards the face's opposite. */
	private void place(String[] words) {
		ResourceLocation id = new ResourceLocation(words[1]);
		BlockPos pos = position(words, 2);
		Direction face = face(words, 5);
		if (ForgeRegistries.ITEMS.getValue(id) instanceof BlockItem item) {
			// The looking direction is set straight to the opposite of the clicked face rather
			// than taken from the player's rotation as in the real game. A block that faces away
			// from the player therefore ends up facing the given face.
			player.looking = face.m_122424_();
			BlockPlaceContext context = new BlockPlaceContext(server, player, InteractionHand.MAIN_HAND, new ItemStack(item), new BlockHitResult(Vec3.m_82512_(pos), face, pos, false));
			say(item.m_40576_(context) + ": " + context.getClickedPos() + " is " + server.m_8055_(context.getClickedPos()));
		} else if (ForgeRegistries.BLOCKS.getValue(id) != null) {
			server.m_7731_(pos, ForgeRegistries.BLOCKS.getValue(id).m_49966_(), 3);
			say("set: " + pos + " is " + server.m_8055_(pos));
		} else
			say("no block " + id);
	}

	/** Uses the block on the client, then on the server, as the game does. */
	private void use(BlockPos pos, Direction face) {
		Screen screen = minecraft.screen;
		AbstractContainerMenu menu = player.containerMenu;
		BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
		BlockState state = client.m_8055_(pos);
		state.m_60734_().m_6227_(state, client, pos, local, InteractionHand.MAIN_HAND, hit);
		state = server.m_8055_(pos);
		say("used " + pos + ": " + state.m_60734_().m_6227_(state, server, pos, player, InteractionHand.MAIN_HAND, hit) + ", now " + server.m_8055_(pos));
		if (player.containerMenu != menu && player.containerMenu != null)
			say(describe(player.containerMenu));
		if (minecraft.screen != screen && minecraft.screen != null)
			say(describe(minecraft.screen));
	}

	private void close() {
		Screen screen = minecraft.screen;
		if (screen != null) {
			screen.m_7379_();
			say("closed screen " + screen.getTitle().getString());
		}
		if (player.containerMenu != null) {
			// The real game returns containerMenu to the player's own inventory menu on closing.
			// Here it becomes null, which use, tick and close read as no menu open.
			player.containerMenu = null;
			say("closed menu");
		}
	}

	private void tick(int count) {
		for (int i = 0; i < count; i++) {
			server.tick();
			if (player.containerMenu != null && !player.containerMenu.m_6875_(player)) {
				player.containerMenu = null;
				minecraft.m_91152_(null);
				say("closed menu: its block is gone");
			}
		}
		say("ticked " + count);
	}

	private void show(BlockPos pos) {
		BlockState state = server.m_8055_(pos);
		Block block = state.m_60734_();
		say(pos + ": " + state);
		StringBuilder signals = new StringBuilder("  signal in " + server.m_46755_(pos) + "; out (weak/strong)");
		for (Direction side : Direction.values())
			signals.append(' ').append(side).append(' ').append(block.m_6378_(state, server, pos, side.m_122424_())).append('/').append(block.m_6376_(state, server, pos, side.m_122424_()));
		say(signals.toString());
		if (block.m_7278_(state))
			say("  comparator " + block.m_6782_(state, server, pos));
		if (state.lightEmission() > 0)
			say("  light " + state.lightEmission());
		if (BLOCK_COLORS.colors.containsKey(block))
			say(String.format("  tint #%06x", BLOCK_COLORS.getColor(state, server, pos)));
		VoxelShape shape = block.m_5940_(state, server, pos, CollisionContext.empty());
		if (!shape.equals(Shapes.m_83144_()))
			say("  shape " + shape);
		BlockEntity blockEntity = server.m_7702_(pos);
		if (blockEntity != null) {
			blockEntity.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).ifPresent(handler -> say("  items " + contents(handler)));
			say("  saved " + blockEntity.saveWithoutMetadata());
		}
	}

	private static String contents(IItemHandler handler) {
		StringBuilder out = new StringBuilder();
		for (int slot = 0; slot < handler.getSlots(); slot++)
			if (!handler.getStackInSlot(slot).m_41619_())
				out.append(out.length() == 0 ? "" : ", ").append(slot).append(": ").append(handler.getStackInSlot(slot));
		return out.length() == 0 ? "none" : out.toString();
	}

	/** The local player looks at the face; every block entity renderer draws on the client. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private void look(BlockPos pos, Direction face) {
		local.lookingAt = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
		say("looking at " + face + " of " + pos);
		Quads quads = new Quads();
		for (BlockPos at : List.copyOf(server.blockEntities.keySet())) {
			BlockEntity blockEntity = client.m_7702_(at);
			BlockEntityRenderer renderer = RENDERERS.get(blockEntity.getType());
			if (renderer != null)
				renderer.m_6922_(blockEntity, 0, new PoseStack(), quads, 0, 0);
		}
		if (quads.drawn == 0)
			say("  nothing drawn");
	}

	/** Records the quads drawn, and prints the face each covers and its colour. */
	private static final class Quads implements MultiBufferSource, VertexConsumer {
		private final List<double[]> vertices = new ArrayList<>();
		private String color;
		private int drawn;

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			return this;
		}

		@Override
		public VertexConsumer vertex(double x, double y, double z) {
			vertices.add(new double[] {x, y, z});
			return this;
		}

		@Override
		public VertexConsumer color(int red, int green, int blue, int alpha) {
			color = "(" + red + ", " + green + ", " + blue + ", " + alpha + ")";
			return this;
		}

		@Override
		public void endVertex() {
			if (vertices.size() < 4)
				return;
			double[] normal = new double[3];
			for (int axis = 0; axis < 3; axis++) {
				int a = axis;
				if (vertices.stream().allMatch(vertex -> vertex[a] == vertices.get(0)[a]))
					normal[axis] = vertices.get(0)[axis] > 0.5 ? 1 : -1;
			}
			say("  quad " + Direction.nearest(normal[0], normal[1], normal[2]) + " " + color);
			vertices.clear();
			drawn++;
		}
	}

	private void tooltip(Item item) {
		List<Component> lines = new ArrayList<>();
		item.appendHoverText(new ItemStack(item), client, lines, TooltipFlag.NORMAL);
		say(item.getName().getString());
		lines.forEach(line -> say("  " + line.getString()));
	}

	/** Saves every block entity and loads it into a new one, as leaving and re-entering the world does. */
	private void reload() {
		for (Map.Entry<BlockPos, BlockEntity> entry : List.copyOf(server.blockEntities.entrySet())) {
			BlockEntity loaded = BlockEntity.loadStatic(entry.getKey(), server.m_8055_(entry.getKey()), entry.getValue().saveWithoutMetadata());
			server.blockEntities.put(entry.getKey(), loaded);
			loaded.m_142339_(server);
		}
		say("reloaded " + server.blockEntities.size() + " block entities");
	}

	private static String describe(AbstractContainerMenu menu) {
		StringBuilder out = new StringBuilder("menu " + menu.getType().getRegistryName() + ", " + menu.f_38839_.size() + " slots");
		for (int index = 0; index < menu.f_38839_.size(); index++)
			if (!menu.m_38853_(index).m_7993_().m_41619_())
				out.append("\n  slot ").append(index).append(": ").append(menu.m_38853_(index).m_7993_());
		return out.toString();
	}

	private static String describe(Screen screen) {
		StringBuilder out = new StringBuilder("screen " + screen.getTitle().getString() + " (" + screen.getClass().getSimpleName() + ")");
		for (AbstractWidget widget : screen.widgets)
			out.append(widget instanceof EditBox field ? "\n  field \"" + field.m_94155_() + "\"" : "\n  label \"" + widget.getMessage().getString() + "\"")
				.append(" at ").append(widget.f_93620_).append(' ').append(widget.f_93621_);
		return out.toString();
	}

	public static void main(String[] args) throws IOException {
		Game game = new Game();
		System.out.print(registered);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			System.out.println("> " + line);
			System.out.print(game.run(line));
		}
	}
}
