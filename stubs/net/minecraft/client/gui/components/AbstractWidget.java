// Game stand-in: a widget on a screen, with its position, width and text.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	public int f_93620_, f_93621_;
	private final int width;
	private final Component message;

	public AbstractWidget(int x, int y, int width, Component message) {
		this.f_93620_ = x;
		this.f_93621_ = y;
		this.width = width;
		this.message = message;
	}

	public int m_5711_() {
		return width;
	}

	public Component getMessage() {
		return message;
	}
}
