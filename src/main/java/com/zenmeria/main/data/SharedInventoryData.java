/*
 * Keeps 27 item stacks as saved data in the overworld's data storage, so the shared inventory
 * survives restarts and is the same from every dimension. `get` loads it through `TYPE`, or builds
 * an empty one with `empty` when nothing is saved. `setItem` changes one slot and marks the data
 * dirty so it is written on the next save. `getInventory` hands out the live list itself, so
 * callers see later changes without asking again.
 */
package com.zenmeria.main.data;

import com.zenmeria.MiraculousMod;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class SharedInventoryData extends SavedData {

    // 27 slots (like a chest)
    private final NonNullList<ItemStack> inventory = NonNullList.withSize(27, ItemStack.EMPTY);

    /**
     * A shorter list fills only its first slots and leaves the rest empty; entries past 27 are
     * dropped, so a 30-item list keeps items 0 to 26.
     */
    public SharedInventoryData(List<ItemStack> items) {
        for (int i = 0; i < Math.min(items.size(), 27); i++) {
            inventory.set(i, items.get(i));
        }
    }

    public static SharedInventoryData empty() {
        return new SharedInventoryData(List.of());
    }

    public NonNullList<ItemStack> getInventory() {
        return inventory;
    }

    public void setItem(int slot, ItemStack stack) {
        // The slot must be 0 to 26.
        inventory.set(slot, stack);
        // Without `setDirty` the change stays in memory and is not saved.
        setDirty();
    }

    // Serialize to/from NBT using a Codec
    private static final Codec<SharedInventoryData> CODEC = ItemStack.OPTIONAL_CODEC
            .listOf()
            .comapFlatMap(
                    list -> {
                        // A saved list of any other size fails to decode, so no data is built from
                        // it.
                        if (list.size() != 27) return DataResult.error(() -> "Inventory must be size 27, got " + list.size());
                        return DataResult.success(new SharedInventoryData(list));
                    },
                    data -> List.copyOf(data.inventory)
            );

    // SavedDataType: id, createFresh, codec, no data fixer
    public static final SavedDataType<SharedInventoryData> TYPE =
            new SavedDataType<>(
                    MiraculousMod.id("shared_inventory"),
                    SharedInventoryData::empty,
                    CODEC,
                    null
            );

    public static SharedInventoryData get(MinecraftServer server) {
        ServerLevel level = server.overworld(); // persistent across dimensions
        // This returns the stored instance when one exists, else one made by `TYPE`'s factory.
        return level.getDataStorage().computeIfAbsent(TYPE);
    }
}
