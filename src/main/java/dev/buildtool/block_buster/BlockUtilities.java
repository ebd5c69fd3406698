/*
 * Registers the mod's blocks, items, block entity types and menus under the "block_utils"
 * namespace through four DeferredRegisters. The static block only creates RegistryObjects with
 * suppliers, so no block, item or type is built until its registry event fires. Items, entity
 * types and menus call .get() on block objects inside their suppliers, which relies on blocks
 * being registered before them. The constructor attaches all four registers to the mod event bus
 * during mod loading, and none of these entries exist without that step.
 */
package dev.buildtool.block_buster;

import java.util.Collections;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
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
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

public class BlockUtilities {

    /**
     * Namespace for every entry here, and the prefix of the translation keys used, such as
     * block_utils.breaker and block_utils.liquid-proof.
     */
    public static final String ID = "block_utils";
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ID);
    static final RegistryObject<Block> BREAKER;
    static final RegistryObject<Block> SWITCH;
    static final RegistryObject<Block> YELLOW_TORCH;
    static final RegistryObject<Block> YELLOW_WALL_TORCH;
    static final RegistryObject<Block> YELLOW_DUST;
    static final RegistryObject<Block> YELLOW_REPEATER;
    static final RegistryObject<Block> YELLOW_COMPARATOR;
    static final RegistryObject<Block> FAST_HOPPER;
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ID);
    private static final DeferredRegister<BlockEntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, ID);
    /**
     * The type that BlockBreaker.m_142194_ instantiates and that BlockBreakerEntity passes to its
     * super constructor.
     */
    static final RegistryObject<BlockEntityType<BlockBreakerEntity>> BLOCK_BREAKER;
    static final RegistryObject<BlockEntityType<FastHopperEntity>> FAST_HOPPER_ENTITY;
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.CONTAINERS, ID);
    /**
     * Opened by BlockBreaker through NetworkHooks. The menu type builds BlockBreakerContainer from
     * the buffer that holds the block position.
     */
    static final RegistryObject<MenuType<BlockBreakerContainer>> BREAKER_CONTAINER;
    static final RegistryObject<MenuType<FastHopperContainer>> HOPPER_CONTAINER;

    static {
            // The registry name "block_buster" differs from the field and class names. The same
            // name is reused for its item, block entity type and menu.
            BREAKER = BLOCKS.register("block_buster", () -> new BlockBreaker(BlockBehaviour.Properties.m_60939_(Material.f_76281_).m_60913_(1.5F, 21.366667F)));
            SWITCH = BLOCKS.register("switch", () -> new SwitchBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(1.0F, 21.366667F)));
            // Light level is 7 when the state's f_55674_ value is true, and 0 otherwise.
            YELLOW_TORCH = BLOCKS.register("yellow_torch", () -> new YellowTorch(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60966_().m_60953_(value -> value.m_61143_(RedstoneTorchBlock.f_55674_) ? 7 : 0).m_60913_(0.0F, 21.366667F)));
            // Its loot comes from YELLOW_TORCH. No item is registered for the wall variant,
            // because the StandingAndWallBlockItem below covers both blocks.
            YELLOW_WALL_TORCH = BLOCKS.register("yellow_wall_torch", () -> new YellowWallTorch(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60966_().m_60953_(value -> value.m_61143_(RedstoneWallTorchBlock.f_55741_) ? 7 : 0).lootFrom(YELLOW_TORCH).m_60913_(0.0F, 21.366667F)));
            // This and the next two entries are anonymous subclasses of vanilla wire, repeater and
            // comparator blocks. Each one only appends a block_utils.liquid-proof component to the
            // list after the superclass entries.
            YELLOW_DUST = BLOCKS.register("yellow_dust", () -> new RedStoneWireBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60910_().m_60966_().m_60913_(0.0F, 21.366667F)) {

                    @Override
                    public void m_5871_(ItemStack stack, @Nullable BlockGetter getter, List<Component> list, TooltipFlag flag) {
                        super.m_5871_(stack, getter, list, flag);
                        list.add(new TranslatableComponent("block_utils.liquid-proof"));
                    }

            });
            YELLOW_REPEATER = BLOCKS.register("yellow_repeater", () -> new RepeaterBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.0F, 21.366667F)) {

                    @Override
                    public void m_5871_(ItemStack stack, @Nullable BlockGetter getter, List<Component> list, TooltipFlag flag) {
                        super.m_5871_(stack, getter, list, flag);
                        list.add(new TranslatableComponent("block_utils.liquid-proof"));
                    }

            });
            YELLOW_COMPARATOR = BLOCKS.register("yellow_comparator", () -> new ComparatorBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60913_(0.0F, 21.366667F)) {

                    @Override
                    public void m_5871_(ItemStack stack, @Nullable BlockGetter getter, List<Component> list, TooltipFlag flag) {
                        super.m_5871_(stack, getter, list, flag);
                        list.add(new TranslatableComponent("block_utils.liquid-proof"));
                    }

            });
            FAST_HOPPER = BLOCKS.register("fast_hopper", () -> new FastHopper(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(1.0F).m_60955_()));

            // Each block item reads its block through .get() inside the supplier. That is only
            // valid once block registration has run.
            ITEMS.register("block_buster", () -> new BlockItem(BREAKER.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
            ITEMS.register("switch", () -> new BlockItem(SWITCH.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
            // One item places either the standing torch or the wall torch.
            ITEMS.register("yellow_torch", () -> new StandingAndWallBlockItem(YELLOW_TORCH.get(), YELLOW_WALL_TORCH.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
            ITEMS.register("yellow_dust", () -> new BlockItem(YELLOW_DUST.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
            ITEMS.register("fast_hopper", () -> new BlockItem(FAST_HOPPER.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
            ITEMS.register("yellow_repeater", () -> new BlockItem(YELLOW_REPEATER.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));
            ITEMS.register("yellow_comparator", () -> new BlockItem(YELLOW_COMPARATOR.get(), new Item.Properties().m_41491_(CreativeModeTab.f_40751_)));

            // Each type accepts only its single block. The null third argument is the data-fixer
            // type.
            BLOCK_BREAKER = ENTITY_TYPES.register("block_buster", () -> new BlockEntityType<>(BlockBreakerEntity::new, Collections.singleton(BREAKER.get()), null));
            FAST_HOPPER_ENTITY = ENTITY_TYPES.register("fast_hopper", () -> new BlockEntityType<>(FastHopperEntity::new, Collections.singleton(FAST_HOPPER.get()), null));

            // IForgeMenuType.create routes the extra buffer data to the three-argument
            // constructor, matching what NetworkHooks.openGui writes.
            BREAKER_CONTAINER = MENUS.register("block_buster", () -> IForgeMenuType.create(BlockBreakerContainer::new));
            HOPPER_CONTAINER = MENUS.register("fast_hopper", () -> IForgeMenuType.create(FastHopperContainer::new));
    }

    public BlockUtilities() {
            // FMLJavaModLoadingContext.get() returns the bus of the mod currently loading, so this
            // must run during mod construction.
            IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();
            BLOCKS.register(eventBus);
            ITEMS.register(eventBus);
            ENTITY_TYPES.register(eventBus);
            MENUS.register(eventBus);
    }

}
