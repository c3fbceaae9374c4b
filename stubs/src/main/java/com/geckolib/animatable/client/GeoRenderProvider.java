// Stand-in for GeckoLib's GeoRenderProvider.
package com.geckolib.animatable.client;

import com.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
    default GeoItemRenderer<?> getGeoItemRenderer() { return null; }
}
