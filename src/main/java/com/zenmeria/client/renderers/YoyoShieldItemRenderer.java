/*
 * Renders the shield form of the yoyo item through GeckoLib, backed by a new YoyoShieldModel.
 */
package com.zenmeria.client.renderers;

import com.geckolib.renderer.GeoItemRenderer;
import com.zenmeria.client.models.items.YoyoShieldModel;
import com.zenmeria.main.items.YoyoShieldItem;

public class YoyoShieldItemRenderer extends GeoItemRenderer<YoyoShieldItem> {
    public YoyoShieldItemRenderer() {
        super(new YoyoShieldModel());
    }
}
