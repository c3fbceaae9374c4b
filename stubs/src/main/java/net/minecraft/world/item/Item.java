// Stand-in for Minecraft's Item: default components from its properties and the use hooks.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    /** The default components; delayed ones are resolved on first read. */
    public Map<DataComponentType<?>, Object> components() {
        properties.delayed.forEach((type, factory) -> properties.components.put(type, factory.apply(HolderLookup.Provider.ACCESS)));
        properties.delayed.clear();
        return properties.components;
    }

    public String getDescriptionId() {
        return "item." + properties.id.location().namespace() + "." + properties.id.location().path();
    }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    /**
     * Always PASS here; Minecraft's Item.use also acts on consumable and equippable components.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) { }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeCharged) { return false; }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }

    @Override
    public String toString() { return String.valueOf(properties.id.location()); }

    public static class Properties {
        /**
         * Starts empty, where Minecraft starts from common defaults such as a stack size of 64.
         */
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private final Map<DataComponentType<?>, Function<HolderLookup.Provider, ?>> delayed = new LinkedHashMap<>();
        private ResourceKey<Item> id;

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderLookup.Provider, T> factory) {
            delayed.put(type, factory);
            return this;
        }

        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

        public Properties durability(int damage) { return component(DataComponents.MAX_DAMAGE, damage).stacksTo(1); }

        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }

        /**
         * Ignores the value; Minecraft stores it as a component.
         */
        public Properties enchantable(int value) { return this; }

        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
            // Sets only durability; Minecraft also adds tool, repairable, enchantable and
            // attribute components.
            return durability(material.durability());
        }

        public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
            // Sets only equippable and durability; Minecraft adds attribute, enchantable and
            // repairable components too.
            return component(DataComponents.EQUIPPABLE, Equippable.builder(type.getSlot()).setAsset(material.assetId()).build())
                    .durability(type.getDurability(material.durability()));
        }
    }
}
