/*
 * Registers the mod's blocks, block items, block entity types and menus through four deferred
 * registers keyed by ID. It also sets up a network channel that carries a detector's target name
 * from the client to the server. The static fields only build lazy suppliers. The constructor
 * attaches each register to the mod event bus, and only after that does the game run the
 * suppliers. So the .get() calls inside item and block entity suppliers rely on blocks being
 * registered first. The SendBlockName handler checks the sender's distance to the target block,
 * then writes the name into a BlockDetectorEntity found there.
 */
package dev.buildtool.block_utilities;

import dev.buildtool.block_utilities.breaker.BlockBreaker;
import dev.buildtool.block_utilities.breaker.BlockBreakerContainer;
import dev.buildtool.block_utilities.breaker.BlockBreakerEntity;
import dev.buildtool.block_utilities.detector.BlockDetector;
import dev.buildtool.block_utilities.detector.BlockDetectorEntity;
import dev.buildtool.block_utilities.detector.SendBlockName;
import dev.buildtool.block_utilities.fasthopper.FastHopper;
import dev.buildtool.block_utilities.fasthopper.FastHopperContainer;
import dev.buildtool.block_utilities.fasthopper.FastHopperEntity;
import dev.buildtool.block_utilities.placer.BlockPlacer;
import dev.buildtool.block_utilities.placer.BlockPlacerContainer;
import dev.buildtool.block_utilities.placer.BlockPlacerEntity;

import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.StandingAndWallBlockItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ComparatorBlock;
import net.minecraft.world.level.block.RedStoneWireBlock;
import net.minecraft.world.level.block.RedstoneTorchBlock;
import net.minecraft.world.level.block.RedstoneWallTorchBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

@Mod(BlockUtilities.ID)
public class BlockUtilities {
	/**
	 * Used as the namespace of all four registers, as the creative tab's label and in the channel
	 * name, so every id here is block_utils:<name>.
	 */
	public static final String ID = "block_utils";
	/**
	 * Both version predicates on the channel compare against this string with equals, so a peer
	 * reporting any other version string is rejected.
	 */
	public static final String NETWORK = "1.0";
	/**
	 * Block suppliers run only after the constructor hooks this register to the mod bus; until
	 * then, each RegistryObject below holds no block.
	 */
	private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);

	public static final RegistryObject<Block> BREAKER =
		BLOCKS.register("block_buster",
			() -> new BlockBreaker(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60913_(0.5F, 21.366667F))
		);

	static final RegistryObject<Block> SWITCH =
		BLOCKS.register("switch",
			() -> new SwitchBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.5F, 21.366667F))
		);

	/**
	 * The light level comes from block state: 7 when the torch's RedstoneTorchBlock.f_55674_
	 * property is true, 0 otherwise.
	 */
	static final RegistryObject<Block> YELLOW_TORCH =
		BLOCKS.register("yellow_torch",
			() -> new YellowTorch(
				BlockBehaviour.Properties.m_60939_(Material.f_76278_)
					.m_60910_()
					.m_60966_()
					.m_60953_(value -> value.m_61143_(RedstoneTorchBlock.f_55674_) ? 7 : 0)
					.m_60913_(0.0F, 21.366667F))
		);

	/**
	 * The wall variant has no item of its own; it is placed through the yellow_torch
	 * StandingAndWallBlockItem. Through lootFrom it drops what YELLOW_TORCH drops. lootFrom
	 * receives the RegistryObject itself, so the torch is resolved later, not while this supplier
	 * runs.
	 */
	static final RegistryObject<Block> YELLOW_WALL_TORCH =
		BLOCKS.register("yellow_wall_torch",
			() -> new YellowWallTorch(
				BlockBehaviour.Properties.m_60939_(Material.f_76278_)
					.m_60910_()
					.m_60966_()
					.m_60953_(value -> value.m_61143_(RedstoneWallTorchBlock.f_55741_) ? 7 : 0)
					.lootFrom(YELLOW_TORCH)
					.m_60913_(0.0F, 21.366667F))
		);

	/**
	 * Vanilla wire behaviour is unchanged; the anonymous subclass only appends the
	 * block_utils.liquid-proof line after the superclass's tooltip lines. Its color comes from the
	 * tint handler in ClientSetup.
	 */
	static final RegistryObject<Block> YELLOW_DUST =
		BLOCKS.register("yellow_dust",
			() -> new RedStoneWireBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
				.m_60910_()
				.m_60966_()
				.m_60913_(0.0F, 21.366667F)) {
				@Override
				public void m_5871_(ItemStack stack, @Nullable BlockGetter blockGetter, List<Component> list, TooltipFlag flag) {
					super.m_5871_(stack, blockGetter, list, flag);
					list.add(new TranslatableComponent("block_utils.liquid-proof"));
				}
			}
		);

	/**
	 * The repeater and the comparator below follow the same pattern as the dust: vanilla
	 * behaviour, plus one extra tooltip line appended after super's.
	 */
	static final RegistryObject<Block> YELLOW_REPEATER =
		BLOCKS.register("yellow_repeater",
			() -> new RepeaterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
				.m_60913_(0.0F, 21.366667F)) {
				@Override
				public void m_5871_(ItemStack stack, @Nullable BlockGetter blockGetter, List<Component> list, TooltipFlag flag) {
					super.m_5871_(stack, blockGetter, list, flag);
					list.add(new TranslatableComponent("block_utils.liquid-proof"));
				}
			}
		);

	static final RegistryObject<Block> YELLOW_COMPARATOR =
		BLOCKS.register("yellow_comparator",
			() -> new ComparatorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
				.m_60913_(0.0F, 21.366667F)) {
				@Override
				public void m_5871_(ItemStack stack, @Nullable BlockGetter blockGetter, List<Component> list, TooltipFlag flag) {
					super.m_5871_(stack, blockGetter, list, flag);
					list.add(new TranslatableComponent("block_utils.liquid-proof"));
				}
			}
		);

	static final RegistryObject<Block> BLOCK_PLACER =
		BLOCKS.register("block_placer",
			() -> new BlockPlacer(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60913_(0.5F, 21.366667F))
		);

	public static final RegistryObject<Block> FAST_HOPPER =
		BLOCKS.register("fast_hopper",
			() -> new FastHopper(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.0F).m_60955_())
		);

	static final RegistryObject<Block> RED_CABLE =
		BLOCKS.register("red_cable",
			() -> new RedCableBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60955_().m_60913_(0.2F, 21.366667F))
		);

	static final RegistryObject<Block> BLOCK_DETECTOR =
		BLOCKS.register("block_detector",
			() -> new BlockDetector(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60913_(0.5F, 21.366667F))
		);

	/**
	 * Every item below shares this creative tab. Its icon is built only when requested, by which
	 * time BLOCK_PLACER is registered; the ItemStack resolves the block to the item registered
	 * under block_placer.
	 */
	static final CreativeModeTab TAB = new CreativeModeTab(ID){
		@Override
		public ItemStack m_6976_() {
			return new ItemStack(BLOCK_PLACER.get());
		}
	};

	private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);

	static {
		// Each item reuses its block's name, so block and item ids match. Calling .get() on the
		// block RegistryObjects works because blocks are registered before items.
		// yellow_wall_torch deliberately gets no entry.
		ITEMS.register("block_buster",
			() -> new BlockItem(BREAKER.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("switch",
			() -> new BlockItem(SWITCH.get(), new Item.Properties().m_41491_(TAB))
		);

		// A single item places either the standing or the wall torch, depending on the face that
		// was clicked.
		ITEMS.register("yellow_torch",
			() -> new StandingAndWallBlockItem(YELLOW_TORCH.get(), YELLOW_WALL_TORCH.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("yellow_dust",
			() -> new BlockItem(YELLOW_DUST.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("fast_hopper",
			() -> new BlockItem(FAST_HOPPER.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("yellow_repeater",
			() -> new BlockItem(YELLOW_REPEATER.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("yellow_comparator",
			() -> new BlockItem(YELLOW_COMPARATOR.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("block_placer",
			() -> new BlockItem(BLOCK_PLACER.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("red_cable",
			() -> new BlockItem(RED_CABLE.get(), new Item.Properties().m_41491_(TAB))
		);

		ITEMS.register("block_detector",
			() -> new BlockItem(BLOCK_DETECTOR.get(), new Item.Properties().m_41491_(TAB))
		);
	}

	private static final DeferredRegister<BlockEntityType<?>> ENTITY_TYPES =
		DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, ID);

	/**
	 * Each block entity type is bound to exactly one block through a singleton set, so the entity
	 * is valid only at that block. null is passed for the data-fixer type.
	 */
	public static final RegistryObject<BlockEntityType<BlockBreakerEntity>> BLOCK_BREAKER =
		ENTITY_TYPES.register("block_buster",
			() -> new BlockEntityType<>(
				BlockBreakerEntity::new,
				Collections.singleton(BREAKER.get()),
				null)
		);

	public static final RegistryObject<BlockEntityType<FastHopperEntity>> FAST_HOPPER_ENTITY =
		ENTITY_TYPES.register("fast_hopper",
			() -> new BlockEntityType<>(
				FastHopperEntity::new,
				Collections.singleton(FAST_HOPPER.get()),
				null)
		);

	public static final RegistryObject<BlockEntityType<BlockPlacerEntity>> BLOCK_PLACER_ENTITY =
		ENTITY_TYPES.register("block_placer",
			() -> new BlockEntityType<>(
				BlockPlacerEntity::new,
				Collections.singleton(BLOCK_PLACER.get()),
				null)
		);

	public static final RegistryObject<BlockEntityType<BlockDetectorEntity>> DETECTOR_ENTITY =
		ENTITY_TYPES.register("block_detector",
			() -> new BlockEntityType<>(
				BlockDetectorEntity::new,
				Collections.singleton(BLOCK_DETECTOR.get()),
				null)
		);

	private static final DeferredRegister<MenuType<?>> MENUS =
		DeferredRegister.create(ForgeRegistries.CONTAINERS, ID);

	/**
	 * IForgeMenuType.create takes a factory that also receives the extra buffer sent when the menu
	 * is opened. ClientSetup binds one screen to each of these three types.
	 */
	public static final RegistryObject<MenuType<BlockBreakerContainer>> BREAKER_CONTAINER =
		MENUS.register("block_buster",
			() -> IForgeMenuType.create(BlockBreakerContainer::new)
		);

	public static final RegistryObject<MenuType<FastHopperContainer>> HOPPER_CONTAINER =
		MENUS.register("fast_hopper",
			() -> IForgeMenuType.create(FastHopperContainer::new)
		);

	public static final RegistryObject<MenuType<BlockPlacerContainer>> PLACER_CONTAINER =
		MENUS.register("block_placer",
			() -> IForgeMenuType.create(BlockPlacerContainer::new)
		);

	/**
	 * The first lambda supplies this side's version; the next two accept the other side's version
	 * only on an exact match.
	 */
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
		new ResourceLocation(ID, "network"),
		() -> NETWORK,
		version -> NETWORK.equals(version),
		version -> NETWORK.equals(version)
	);

	/**
	 * Attaching the registers here is what makes their suppliers run. Blocks are still registered
	 * before items and block entity types, whatever the order of these calls.
	 */
	public BlockUtilities() {
		IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

		BLOCKS.register(eventBus);
		ITEMS.register(eventBus);
		ENTITY_TYPES.register(eventBus);
		MENUS.register(eventBus);

		// Message id 0, sent only from client to server. The decoder must read the name and then
		// the position, the same order in which the encoder writes them.
		CHANNEL.messageBuilder(SendBlockName.class, 0, NetworkDirection.PLAY_TO_SERVER)
			.encoder((sendBlockName, friendlyByteBuf) -> {
				friendlyByteBuf.m_130070_(sendBlockName.name);
				friendlyByteBuf.m_130064_(sendBlockName.blockPos);
			})
			.decoder(friendlyByteBuf -> new SendBlockName(friendlyByteBuf.m_130277_(), friendlyByteBuf.m_130135_()))
			.consumer((sendBlockName, contextSupplier) -> {
				// Handled on the server thread, and only for a detector within the sender's reach.
				contextSupplier.get().enqueueWork(() -> {
					// getSender() is fetched again inside the queued task. The position is looked
					// up in the sender's own level, not in some other dimension.
					ServerLevel serverLevel = contextSupplier.get().getSender().m_183503_();
					// A request whose m_20238_ value, measured from the sender to the centre of
					// the target block, is above 64 is dropped before the level is read.
					if (contextSupplier.get().getSender().m_20238_(Vec3.m_82512_(sendBlockName.blockPos)) > 64)
						return;
					BlockEntity blockEntity = serverLevel.m_7702_(sendBlockName.blockPos);
					// Any other block entity at that position, or none at all, is ignored, so only
					// an actual detector's targetBlock changes.
					if (blockEntity instanceof BlockDetectorEntity detectorEntity) {
						detectorEntity.targetBlock = sendBlockName.name;
						detectorEntity.m_6596_();
					}
				});
				// Marked handled at once, outside the queued task, so this holds even when that
				// task returns early.
				contextSupplier.get().setPacketHandled(true);
			})
			.add();
	}
}
