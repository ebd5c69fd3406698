// Replacement for the maker's library Satako: a line of text on a screen (6 pixels a character).
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Label extends AbstractWidget {
	public Label(int x, int y, Component text) {
		super(x, y, text.getString().length() * 6, text);
	}
}
