/*
 * Writes the English translation file for data generation: display names for the creative tab, the
 * miraculous, both yoyo forms, every sound event, the lucky charm items and the key bindings. Item
 * and sound entries take the registered objects, so their translation keys come from the registry.
 * The creative tab and key binding entries are plain strings that must match the keys used where
 * those are created.
 */
package com.zenmeria.datagen.providers;

import com.zenmeria.main.MiraculousItems;
import com.zenmeria.main.MiraculousSounds;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.core.HolderLookup;

public class MiraculousModEnglishLangProvider extends FabricLanguageProvider {

	public MiraculousModEnglishLangProvider(
		FabricPackOutput dataOutput,
		CompletableFuture<HolderLookup.Provider> registryLookup
	) {
		// "en_us" is the locale code, so the output file is named en_us.json.
		super(dataOutput, "en_us", registryLookup);
	}

	@Override
	public void generateTranslations(HolderLookup.Provider holderLookup, TranslationBuilder translationBuilder) {

		// Add items
		translationBuilder.add("creativeTab.miraculous-mod", "Miraculous Mod");
		// The same builder takes both objects and raw strings; the creative tab line above uses a
		// raw key.
		translationBuilder.add(MiraculousItems.LADYBUG_MIRACULOUS, "Ladybug Miraculous");
		translationBuilder.add(MiraculousItems.LADYBUG_YOYO, "Magic Yo-Yo");
		// The yoyo and its shield form share the display name "Magic Yo-Yo", so players see the
		// same name for both forms.
		translationBuilder.add(MiraculousItems.LADYBUG_YOYO_SHIELD, "Magic Yo-Yo");

		// Add sound effects
		translationBuilder.add(MiraculousSounds.DETRANSFORMATION_SFX, "Detransformation SFX");
		// Sound entries become the subtitle text for each sound event.
		translationBuilder.add(MiraculousSounds.LADYBUG_AQUA_THEME, "Ladybug Aqua Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_DEFAULT_THEME, "Ladybug Default Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_DEPRESSED_THEME, "Ladybug Depressed Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_GUITAR_THEME, "Ladybug Guitar Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_ORIGIN_THEME, "Ladybug Origin Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_PIDGEON_THEME, "Ladybug Pigeon Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_SHANGHAI_THEME, "Ladybug Shanghai Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_SPECIAL_THEME, "Ladybug Special Theme");
		translationBuilder.add(MiraculousSounds.LADYBUG_ZOMBIZOU_THEME, "Ladybug Zombizou Theme");
		// The sound, each of the sixteen lucky charm items below and the key binding all read
		// "Lucky Charm", each under its own key. A new charm item gets its name by being added to
		// the list below; one left out gets no English entry.
		translationBuilder.add(MiraculousSounds.LUCKY_CHARM, "Lucky Charm");

		// Add lucky charms
		List.of(MiraculousItems.LUCKY_CHARM_SWORD,
			MiraculousItems.LUCKY_CHARM_AXE,
			MiraculousItems.LUCKY_CHARM_TOTEM_OF_UNDYING,
			MiraculousItems.LUCKY_CHARM_EGG,
			MiraculousItems.LUCKY_CHARM_FLINT_AND_STEEL,
			MiraculousItems.LUCKY_CHARM_BONEMEAL,
			MiraculousItems.LUCKY_CHARM_SHEARS,
			MiraculousItems.LUCKY_CHARM_HELMET,
			MiraculousItems.LUCKY_CHARM_CHESTPLATE,
			MiraculousItems.LUCKY_CHARM_LEGGINGS,
			MiraculousItems.LUCKY_CHARM_BOOTS,
			MiraculousItems.LUCKY_CHARM_FISHING_ROD,
			MiraculousItems.LUCKY_CHARM_LEAD,
			MiraculousItems.LUCKY_CHARM_FIREWORK_ROCKET,
			MiraculousItems.LUCKY_CHARM_SNOWBALL,
			MiraculousItems.LUCKY_CHARM_TURTLE_HELMET)
			.forEach(item -> translationBuilder.add(item, "Lucky Charm"));

		// Add key bindings
		translationBuilder.add("key.category.miraculous.keybinds", "Miraculous");
		// These keys cannot be checked against the key mappings here, so a typo only shows later
		// as a raw key in the controls screen.
		translationBuilder.add("key.miraculous.ladybug_toggle", "Transform/Detransform");
		translationBuilder.add("key.miraculous.lucky_charm", "Lucky Charm");
		translationBuilder.add("key.miraculous.miraculous_ladybug", "Miraculous Ladybug");
	}
}
