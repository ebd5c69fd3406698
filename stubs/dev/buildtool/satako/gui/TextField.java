// Replacement for the maker's library Satako: a text field whose value starts as its text.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class TextField extends EditBox {
	public TextField(int x, int y, Component text, int width) {
		super(x, y, width, text);
		setValue(text.getString());
	}
}
