// Stand-in for Minecraft's ChatType.
package net.minecraft.network.chat;

public class ChatType {
    public record Bound(Component name) {
    }
}
