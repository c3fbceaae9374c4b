/*
 * Registers the mod's sound events at class load: a detransformation effect, nine ladybug theme
 * tracks and a lucky charm sound. Each sound's id uses the miraculous namespace, with the string
 * passed to registerSound as its path. Calling the empty init() is what loads the class and
 * triggers these registrations.
 */
package com.zenmeria.main;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class MiraculousSounds {
    public static void init() {
    }

    public static final SoundEvent DETRANSFORMATION_SFX = registerSound("detransformation_sfx");

    public static final SoundEvent LADYBUG_AQUA_THEME = registerSound("ladybug_aqua_theme");
    public static final SoundEvent LADYBUG_DEFAULT_THEME = registerSound("ladybug_default_theme");
    public static final SoundEvent LADYBUG_DEPRESSED_THEME = registerSound("ladybug_depressed_theme");
    public static final SoundEvent LADYBUG_GUITAR_THEME = registerSound("ladybug_guitar_theme");
    public static final SoundEvent LADYBUG_ORIGIN_THEME = registerSound("ladybug_origin_theme");
    public static final SoundEvent LADYBUG_PIDGEON_THEME = registerSound("ladybug_pidgeon_theme");
    public static final SoundEvent LADYBUG_SHANGHAI_THEME = registerSound("ladybug_shanghai_theme");
    public static final SoundEvent LADYBUG_SPECIAL_THEME = registerSound("ladybug_special_theme");
    public static final SoundEvent LADYBUG_ZOMBIZOU_THEME = registerSound("ladybug_zombizou_theme");

    public static final SoundEvent LUCKY_CHARM = registerSound("lucky_charm");

    /**
     * Builds the identifier once and uses it both as the registry key and as the sound event's
     * location. createVariableRangeEvent gives the sound no fixed range, so how far it carries
     * depends on the volume it is played at.
     */
    private static SoundEvent registerSound(String id) {
        Identifier identifier = Identifier.fromNamespaceAndPath("miraculous", id);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
    }
}
