package com.zenmeria.main.containers;

import com.zenmeria.main.data.SharedInventoryData;

import net.minecraft.core.NonNullList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

/**
 * A 27-slot container whose writes are mirrored into SharedInventoryData so the contents survive
 * saves.
 */
public class SharedInventoryContainer extends SimpleContainer {

    private final SharedInventoryData data;
    /**
     * One instance is shared by every caller of get, so all players see and edit the same slots.
     * It is built anew when the server's saved data is another, as after opening another world.
     */
    private static SharedInventoryContainer cachedContainer;

    public SharedInventoryContainer(MinecraftServer server) {
        super(27); // 27 slots like a chest

        this.data = SharedInventoryData.get(server);
        NonNullList<ItemStack> items = data.getInventory();

        // load saved items into the container
        for (int i = 0; i < 27; i++) {
            // This fills the slot list directly, because setItem calls setChanged, which would
            // copy the slots not loaded yet back over the saved data.
            getItems().set(i, items.get(i));
        }
    }

    /**
     * Save changes back into SavedData
     */
    @Override
    public void setItem(int slot, ItemStack stack) {
        super.setItem(slot, stack);
        data.setItem(slot, stack);
    }

    @Override
    public void setChanged() {
        // persist all current contents to SavedData
        for (int i = 0; i < 27; i++) {
            // This copies every slot, so changes made directly on the container are also
            // persisted.
            data.setItem(i, getItem(i));
        }
    }

    /**
     * Get the singleton container (used by the Yo-Yo item)
     */
    public static SharedInventoryContainer get(MinecraftServer server) {
        if (cachedContainer == null || cachedContainer.data != SharedInventoryData.get(server)) {
            cachedContainer = new SharedInventoryContainer(server);
        }
        return cachedContainer;
    }
}
