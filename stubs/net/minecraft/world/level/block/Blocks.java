// Game stand-in: the game's own blocks that the stand-in registers.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;

public class Blocks {
	public static final Block AIR = new Block(Properties.m_60939_(Material.AIR));
	public static final Block STONE = new Block(Properties.m_60939_(Material.f_76281_).m_60913_(1.5F, 6.0F));
	public static final Block DIRT = new Block(Properties.m_60939_(Material.f_76278_).m_60978_(0.5F));
	public static final Block BEDROCK = new Block(Properties.m_60939_(Material.f_76281_).m_60913_(-1.0F, 3600000.0F));
	/**
	 * Plain block here; the game's water is a liquid block without collision.
	 */
	public static final Block WATER = new Block(Properties.m_60939_(Material.WATER).m_60978_(100.0F));
}
