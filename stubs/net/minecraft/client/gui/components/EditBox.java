// Game stand-in: a text field.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";

	public EditBox(int x, int y, int width, Component message) {
		super(x, y, width, message);
	}

	public String m_94155_() {
		return value;
	}

	public void setValue(String value) {
		// Unlike the game, no length limit applies.
		this.value = value;
	}
}
