// Stand-in for Minecraft's LivingEntity: health, effects, equipment and using an item.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import standin.Out;

public class LivingEntity extends Entity {
    private final Map<Identifier, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    private float health = 20;

    public LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected double getGravity() { return 0.08; }

    public float getHealth() { return health; }

    /**
     * Subtracts the full amount with no armor, invulnerability time or death and always returns
     * true, while Minecraft's can reject damage.
     */
    public boolean hurt(DamageSource source, float amount) {
        health -= amount;
        Out.print(this + " hurt " + amount + " (" + source + "), health " + health);
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any effect with the same id outright; Minecraft keeps the stronger or longer
        // one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public Map<Identifier, MobEffectInstance> getActiveEffects() { return effects; }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public InteractionHand getUsedItemHand() { return usedHand; }

    public void releaseUsingItem() {
        if (!isUsingItem()) return;
        ItemStack stack = useItem;
        // Passes the ticks already used, while Minecraft passes the ticks still remaining, so an
        // item's release code gets other numbers here.
        stack.getItem().releaseUsing(stack, level(), this, stack.getItem().getUseDuration(stack, this) - useItemRemaining);
        useItem = ItemStack.EMPTY;
    }

    /** Effects count down; a use goes on while the same stack stays in the hand. */
    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
        if (!isUsingItem()) return;
        if (getItemInHand(usedHand) == useItem) useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
        if (getItemInHand(usedHand) != useItem) useItem = ItemStack.EMPTY;
        else if (--useItemRemaining <= 0) {
            setItemInHand(usedHand, useItem.getItem().finishUsingItem(useItem, level(), this));
            useItem = ItemStack.EMPTY;
        }
    }
}
