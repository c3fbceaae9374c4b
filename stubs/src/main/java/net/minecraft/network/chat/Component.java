// Stand-in for Minecraft's Component: text with an optional formatting.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private ChatFormatting style;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) { return new Component(text); }

    /** No language is loaded, so the key is the text. */
    public static Component translatable(String key) { return new Component(key); }

    public Component withStyle(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String toString() { return style == null ? text : text + " [" + style.name().toLowerCase() + "]"; }
}
