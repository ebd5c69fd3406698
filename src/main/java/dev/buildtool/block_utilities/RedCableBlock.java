/*
 * Cable block whose connected cables all share one POWERED value. Placing or removing a cable, or
 * a change in a non-cable neighbour, runs updateState. It walks the whole group through
 * Functions.getConnectedBlocks and writes POWERED true if any member borders a qualifying outside
 * block, false otherwise. Each write re-enters m_6810_, where the POWERED-only guard keeps it from
 * starting another walk. Side connections come from the neighbour's boolean state check, in both
 * makeConnections and doConnectTo.
 */
package dev.buildtool.block_utilities;

import dev.buildtool.satako.Functions;
import dev.buildtool.satako.blocks.BlockConnectable;

import java.util.HashSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RedCableBlock extends BlockConnectable
{
	/**
	 * This is the same BlockStateProperties field that SwitchBlock uses for ON, so both blocks
	 * carry an identical property.
	 */
	private static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
	public RedCableBlock(BlockBehaviour.Properties properties)
	{
		super(0.25f, properties);
		// The default state starts unpowered, and makeConnections builds on it, so rebuilt
		// connection states also start with POWERED false until updateState writes the group.
		m_49959_(m_49966_().m_61124_(POWERED, false));
	}

	/**
	 * Reads the state on each of the six sides and sets the matching inherited side property from
	 * that neighbour's boolean check, starting from the default state.
	 */
	protected BlockState makeConnections(LevelAccessor blockReader, BlockPos pos)
	{
		BlockState up = blockReader.m_8055_(pos.m_7494_());
		BlockState down = blockReader.m_8055_(pos.m_7495_());
		BlockState east = blockReader.m_8055_(pos.m_142126_());
		BlockState west = blockReader.m_8055_(pos.m_142125_());
		BlockState south = blockReader.m_8055_(pos.m_142128_());
		BlockState north = blockReader.m_8055_(pos.m_142127_());
		return m_49966_().m_61124_(f_55152_, up.m_60803_()).m_61124_(f_55153_,
				down.m_60803_()).m_61124_(f_55151_, west.m_60803_()).m_61124_(f_55149_,
				east.m_60803_()).m_61124_(f_55150_, south.m_60803_()).m_61124_(
				f_55148_, north.m_60803_());
	}

	@Override
	public boolean m_7899_(BlockState state)
	{
		return true;
	}

	@Override
	public void m_6807_(BlockState blockState, Level level, BlockPos blockPos, BlockState oldState, boolean isMoving)
	{
		// Only runs when the previous state here was a different block, so rewrites of an existing
		// cable's state don't start a group walk from this hook.
		if(!oldState.m_60713_(this))
			updateState(level, blockPos);
	}

	@Override
	public void m_6861_(BlockState blockState, Level level, BlockPos blockPos, Block neighbor, BlockPos fromPos, boolean isMoving) {
		super.m_6861_(blockState, level, blockPos, neighbor, fromPos, isMoving);
		// Changes caused by another cable are ignored, since every cable write notifies its
		// neighbours and would otherwise restart the walk from each member.
		if(neighbor != this)
			updateState(level, blockPos);
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos blockPos, BlockState newState, boolean isMoving) {
		super.m_6810_(state, level, blockPos, newState, isMoving);
		// Skipped for the POWERED rewrites done by updateState, which keep the block, so they do not
		// start another network walk. A removal or a changed connection still updates the network.
		if(!newState.m_60713_(this) || newState.m_61143_(POWERED) == state.m_61143_(POWERED))
			updateState(level, blockPos);
	}

	/**
	 * Walks the group twice: once inside hasAdjacentSignal and once here, each with a fresh
	 * visited set and no depth limit. Both branches overwrite every member. For example, five
	 * connected cables touching one qualifying source all become POWERED true, and once that
	 * source stops qualifying, the next update sets all five false.
	 */
	private void updateState(Level level, BlockPos blockPos) {
		if(this.hasAdjacentSignal(level, blockPos))
			Functions.getConnectedBlocks(this, Direction.values(), blockPos, level, new HashSet<>(), Integer.MAX_VALUE)
					.forEach(cablePos -> level.m_7731_(cablePos, level.m_8055_(cablePos).m_61124_(POWERED, true), 3));
		else
			Functions.getConnectedBlocks(this, Direction.values(), blockPos, level, new HashSet<>(), Integer.MAX_VALUE)
					.forEach(cablePos -> level.m_7731_(cablePos, level.m_8055_(cablePos).m_61124_(POWERED, false), 3));
	}

	/**
	 * Checks whether any cable of the connected network touches an outside signal source that emits power.
	 */
	private boolean hasAdjacentSignal(Level level, BlockPos start)
	{
		// Collects the group with no depth limit, then checks all six sides of each member,
		// returning at the first qualifying neighbour.
		HashSet<BlockPos> connected = Functions.getConnectedBlocks(this, Direction.values(), start, level, new HashSet<>(), Integer.MAX_VALUE);
		for(BlockPos blockPos : connected)
			for(Direction direction : Direction.values())
			{
				BlockPos side = blockPos.m_142300_(direction);
				BlockState stateAt = level.m_8055_(side);
				// Cables are excluded here, so a powered cable cannot keep its own group powered
				// once every outside source is gone.
				if(
						!stateAt.m_60713_(this) &&
								stateAt.m_60803_() &&
								level.m_46681_(side, direction) > 0
				)
					return true;
			}
		return false;
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> blockStateBuilder) {
		super.m_7926_(blockStateBuilder);
		blockStateBuilder.m_61104_(POWERED);
	}

	@Override
	public int m_6378_(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction) {
		// Either 15 or 0 on every side, so the value does not weaken along the cable.
		return state.m_61143_(POWERED) ? 15 : 0;
	}

	@Override
	protected boolean doConnectTo(LevelAccessor world, BlockState blockState, BlockState to, BlockPos pos, BlockPos toPos, Direction direction) {
		// Widens the inherited rule with the same neighbour check that makeConnections uses, so
		// both paths agree on which sides connect.
		return super.doConnectTo(world, blockState, to, pos, toPos, direction) || to.m_60803_();
	}

	@Override
	public VoxelShape m_7947_(BlockState state, BlockGetter blockGetter, BlockPos pos) {
		return Shapes.m_83144_();
	}
}
