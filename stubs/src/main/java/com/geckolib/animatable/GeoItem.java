// Stand-in for GeckoLib's GeoItem: stack ids, triggered animations (printed) and the item's renderer.
package com.geckolib.animatable;

import com.geckolib.animatable.client.GeoRenderProvider;
import java.util.function.Consumer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import standin.Out;

public interface GeoItem extends GeoAnimatable {
    static void registerSyncedAnimatable(GeoAnimatable animatable) { }

    /**
     * Identity hash here, so copies differ; GeckoLib reads an id stored on the stack.
     */
    static long getId(ItemStack stack) { return System.identityHashCode(stack); }

    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) { }

    default void triggerAnim(Entity relatedEntity, long instanceId, String controllerName, String animName) {
        Out.print("animation " + animName + " triggered on " + controllerName + " of " + this + " #" + instanceId + " for " + relatedEntity);
    }
}
