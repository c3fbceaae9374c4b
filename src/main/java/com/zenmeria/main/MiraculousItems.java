/*
 * Creates and registers the mod's items through one helper, register. The helper builds an id in
 * the miraculous namespace, stamps it onto the Item.Properties, and passes those properties to a
 * factory before adding the result to the item registry. Each item is a static final field, so the
 * registrations run in declaration order when the class is first loaded, which calling the empty
 * init() triggers. Most items reuse vanilla item classes with adjusted properties; three use the
 * mod's own item classes.
 */
package com.zenmeria.main;

import com.zenmeria.main.items.LadybugMiraculousItem;
import com.zenmeria.main.items.YoyoItem;
import com.zenmeria.main.items.YoyoShieldItem;
import com.zenmeria.main.items.armor.LuckyCharmArmorMaterial;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.EggItem;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.LeadItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.DeathProtection;
import net.minecraft.world.item.component.Fireworks;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;

public class MiraculousItems {
    public static void init() {}

    /**
     * The miraculous does not stack and can be equipped in the head slot. Its equipment asset key
     * is minecraft:empty rather than a mod-specific asset.
     */
    public static final Item LADYBUG_MIRACULOUS = register("ladybug_miraculous",
            LadybugMiraculousItem::new,
            new Item.Properties().stacksTo(1)
                    .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.HEAD)
                            .setAsset(ResourceKey.create(
                                    EquipmentAssets.ROOT_ID,
                                    Identifier.withDefaultNamespace("empty")
                            ))
                            .build()));

    public static final Item LADYBUG_YOYO = register("ladybug_yoyo",
            YoyoItem::new,
            new Item.Properties()
                    .stacksTo(1));

    /**
     * Blocking comes from the BLOCKS_ATTACKS component. It is supplied through delayedComponent
     * because it needs the registry context to resolve the bypasses-shield damage type tag, and
     * damage types in that tag are not blocked. Blocking starts after 0.25 seconds and uses a
     * disable-cooldown scale of 1.0. Within a 90 degree arc, the reduction is 0 + 1.0 × damage, so
     * a 6-damage hit is cut by 6, which blocks it fully. Item damage applies only when the blocked
     * damage reaches the 3.0 threshold, and is then 1 + 1.0 × damage, so that 6-damage hit gives
     * 7.
     */
    public static final Item LADYBUG_YOYO_SHIELD = register("ladybug_yoyo_shield",
            YoyoShieldItem::new,
            new Item.Properties().stacksTo(1)
                    .delayedComponent(DataComponents.BLOCKS_ATTACKS, context -> new BlocksAttacks(
                            0.25F,
                            1.0F,
                            List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)),
                            new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F),
                            Optional.of(context.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)),
                            Optional.of(SoundEvents.SHIELD_BLOCK),
                            Optional.of(SoundEvents.SHIELD_BREAK)
                    ))
                    .component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)
    );

    /**
     * The sword does not stack and takes its tool stats from the diamond material, with 3.0 attack
     * damage and -2.4 attack speed as the sword modifiers.
     */
    public static final Item LUCKY_CHARM_SWORD = register("lucky_charm_sword",
            Item::new,
            new Item.Properties()
                    .stacksTo(1)
                    .sword(ToolMaterial.DIAMOND, 3.0F, -2.4F));

    /**
     * A lambda adapts AxeItem's constructor, which also takes the diamond material, 5.0 attack
     * damage and -3.0 attack speed, to the one-argument factory that register expects.
     */
    public static final Item LUCKY_CHARM_AXE= register("lucky_charm_axe",
            properties -> new AxeItem(ToolMaterial.DIAMOND, 5.0F, -3.0F, properties),
            new Item.Properties());



    /**
     * Carries the vanilla totem's death protection component, so holding it can prevent death the
     * way a totem does. It does not stack and has uncommon rarity.
     */
    public static final Item LUCKY_CHARM_TOTEM_OF_UNDYING = register("lucky_charm_totem_of_undying",
            Item::new,
            new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)
                    .component(DataComponents.DEATH_PROTECTION, DeathProtection.TOTEM_OF_UNDYING));

    public static final Item LUCKY_CHARM_EGG = register("lucky_charm_egg",
            EggItem::new,
            new Item.Properties());

    public static final Item LUCKY_CHARM_FLINT_AND_STEEL = register("lucky_charm_flint_and_steel",
            FlintAndSteelItem::new,
            new Item.Properties().stacksTo(1)
    );

    public static final Item LUCKY_CHARM_BONEMEAL = register("lucky_charm_bonemeal",
            BoneMealItem::new,
            new Item.Properties());

    public static final Item LUCKY_CHARM_SHEARS = register("lucky_charm_shears",
            ShearsItem::new,
            new Item.Properties().stacksTo(1));

    /**
     * The fishing rod gets 64 durability and an enchantability of 1.
     */
    public static final Item LUCKY_CHARM_FISHING_ROD = register("lucky_charm_fishing_rod",
            FishingRodItem::new,
            new Item.Properties().durability(64).enchantable(1));

    public static final Item LUCKY_CHARM_LEAD = register("lucky_charm_lead",
            LeadItem::new,
            new Item.Properties().stacksTo(1));

    /**
     * The FIREWORKS component sets a flight duration of 1 and an empty explosion list, so the
     * rocket carries no firework star effects.
     */
    public static final Item LUCKY_CHARM_FIREWORK_ROCKET = register("lucky_charm_firework_rocket",
            FireworkRocketItem::new,
            new Item.Properties().component(DataComponents.FIREWORKS, new Fireworks(1, List.of()))
    );

    /**
     * Unlike the other lucky charm items, the snowball stacks to 16.
     */
    public static final Item LUCKY_CHARM_SNOWBALL = register("lucky_charm_snowball",
            SnowballItem::new,
            new Item.Properties().stacksTo(16));

    /**
     * The turtle helmet uses the vanilla turtle scute armor material rather than
     * LuckyCharmArmorMaterial, and sets no durability of its own here.
     */
    public static final Item LUCKY_CHARM_TURTLE_HELMET = register("lucky_charm_turtle_helmet",
            Item::new,
            new Item.Properties().humanoidArmor(ArmorMaterials.TURTLE_SCUTE, ArmorType.HELMET));

    /**
     * Durability is the helmet armor type's multiple of LuckyCharmArmorMaterial's base durability.
     * The four pieces share one base but each piece type scales it differently, so they end up
     * with different durability values.
     */
    public static final Item LUCKY_CHARM_HELMET = register("lucky_charm_helmet",
            Item::new,
            new Item.Properties().humanoidArmor(LuckyCharmArmorMaterial.INSTANCE, ArmorType.HELMET)
                    .durability(ArmorType.HELMET.getDurability(LuckyCharmArmorMaterial.INSTANCE.durability())));

    public static final Item LUCKY_CHARM_CHESTPLATE = register("lucky_charm_chestplate",
            Item::new,
            new Item.Properties().humanoidArmor(LuckyCharmArmorMaterial.INSTANCE, ArmorType.CHESTPLATE)
                    .durability(ArmorType.CHESTPLATE.getDurability(LuckyCharmArmorMaterial.INSTANCE.durability())));

    public static final Item LUCKY_CHARM_LEGGINGS = register("lucky_charm_leggings",
            Item::new,
            new Item.Properties().humanoidArmor(LuckyCharmArmorMaterial.INSTANCE, ArmorType.LEGGINGS)
                    .durability(ArmorType.LEGGINGS.getDurability(LuckyCharmArmorMaterial.INSTANCE.durability())));

    public static final Item LUCKY_CHARM_BOOTS = register("lucky_charm_boots",
            Item::new,
            new Item.Properties().humanoidArmor(LuckyCharmArmorMaterial.INSTANCE, ArmorType.BOOTS)
                    .durability(ArmorType.BOOTS.getDurability(LuckyCharmArmorMaterial.INSTANCE.durability())));

    /**
     * Builds the key from the given name, sets it on the properties before the factory runs so the
     * item is constructed with its id already present, and registers the item under that same key.
     * The result keeps the factory's own type T, so fields can hold specific subclasses.
     */
    public static <T extends Item> T register(String name,
                                              Function<Item.Properties, T> itemFactory,
                                              Item.Properties settings) {
        // Create the item key.
        ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("miraculous", name));

        // Create the item instance.
        T item = itemFactory.apply(settings.setId(itemKey));

        // Register the item.
        Registry.register(BuiltInRegistries.ITEM, itemKey, item);

        return item;
    }
}
