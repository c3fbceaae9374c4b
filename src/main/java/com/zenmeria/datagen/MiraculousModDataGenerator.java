/*
 * Serves as the Fabric data generation entrypoint: it opens one pack and registers the English
 * language, item model and item tag providers. Fabric runs the registered providers when data
 * generation runs, and each writes its files into this pack.
 */
package com.zenmeria.datagen;

import com.zenmeria.datagen.providers.MiraculousModEnglishLangProvider;
import com.zenmeria.datagen.providers.MiraculousModModelProvider;
import com.zenmeria.datagen.providers.tags.MiraculousModItemTagProvider;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class MiraculousModDataGenerator implements DataGeneratorEntrypoint {

	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();

		// The constructor references let Fabric build each provider with the pack's output and,
		// where needed, the registry lookup.
		pack.addProvider(MiraculousModEnglishLangProvider::new);
		pack.addProvider(MiraculousModModelProvider::new);
		pack.addProvider(MiraculousModItemTagProvider::new);
	}
}
