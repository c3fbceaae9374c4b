// Stand-in for Minecraft's Player: a named avatar with an inventory (slot 0 is the main hand) and save data.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Player extends Avatar {
    private final String name;
    private final Inventory inventory = new Inventory();
    public ChestMenu containerMenu;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getScoreboardName() { return name; }

    public Inventory getInventory() { return inventory; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        // The main hand is always inventory slot 0 here; Minecraft uses the selected hotbar slot.
        return slot == EquipmentSlot.MAINHAND ? inventory.getItem(0) : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) inventory.setItem(0, stack);
        else super.setItemSlot(slot, stack);
    }

    public void addAdditionalSaveData(ValueOutput output) {
        output.store("Inventory", ItemStack.OPTIONAL_CODEC.listOf(), inventory.getItems());
        output.store("Head", ItemStack.OPTIONAL_CODEC, getItemBySlot(EquipmentSlot.HEAD));
        output.store("Offhand", ItemStack.OPTIONAL_CODEC, getItemBySlot(EquipmentSlot.OFFHAND));
    }

    public void readAdditionalSaveData(ValueInput input) {
        input.read("Inventory", ItemStack.OPTIONAL_CODEC.listOf()).ifPresent(items -> {
            for (int i = 0; i < items.size(); i++) inventory.setItem(i, items.get(i));
        });
        input.read("Head", ItemStack.OPTIONAL_CODEC).ifPresent(stack -> setItemSlot(EquipmentSlot.HEAD, stack));
        input.read("Offhand", ItemStack.OPTIONAL_CODEC).ifPresent(stack -> setItemSlot(EquipmentSlot.OFFHAND, stack));
    }

    @Override
    public String toString() { return name; }
}
