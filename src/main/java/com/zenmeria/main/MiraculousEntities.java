/*
 * Registers the yoyo hook entity type, a MISC-category entity built from YoyoHookEntity's
 * constructor with a hitbox 0.3 wide and 0.15 tall.
 */
package com.zenmeria.main;

import com.zenmeria.main.entities.YoyoHookEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class MiraculousEntities {
    public static void init()  {}

    /**
     * The identifier given to Registry.register and the ResourceKey given to build both name
     * miraculous:yoyo_hook_entity. Registration happens when init() loads the class.
     */
    public static final EntityType<YoyoHookEntity> YOYO_HOOK_ENTITY = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("miraculous", "yoyo_hook_entity"),
            EntityType.Builder.of(YoyoHookEntity::new, MobCategory.MISC)
                    .sized(0.3f, 0.15f)
                    .build(ResourceKey.create(Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath("miraculous", "yoyo_hook_entity")))
    );
}
