// Stand-in for Minecraft's text; a translatable one reads as its key.
package net.minecraft.network.chat;

public class Component {
	private final StringBuilder text;

	private Component(String text) {
		this.text = new StringBuilder(text);
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public static Component translatable(String key) {
		return new Component(key);
	}

	public static Component empty() {
		return new Component("");
	}

	public Component copy() {
		return new Component(getString());
	}

	public Component append(Component sibling) {
		// Copies the sibling's text now; the game keeps the sibling itself.
		text.append(sibling.getString());
		return this;
	}

	public String getString() {
		return text.toString();
	}
}
