// Game stand-in: what a block is made of: liquid or not, replaceable when placing or not.
package net.minecraft.world.level.material;

public class Material {
	public static final Material AIR = new Material(false, true);
	public static final Material WATER = new Material(true, true);
	public static final Material f_76278_ = new Material(false, false);
	public static final Material f_76279_ = new Material(false, false);
	public static final Material f_76281_ = new Material(false, false);

	private final boolean liquid;
	public final boolean replaceable;

	public Material(boolean liquid, boolean replaceable) {
		this.liquid = liquid;
		this.replaceable = replaceable;
	}

	public boolean m_76332_() {
		return liquid;
	}
}
