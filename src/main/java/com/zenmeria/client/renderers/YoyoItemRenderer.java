/*
 * Renders the yoyo item through GeckoLib with a new YoyoModel for each renderer.
 */
package com.zenmeria.client.renderers;

import com.geckolib.renderer.GeoItemRenderer;
import com.zenmeria.client.models.items.YoyoModel;
import com.zenmeria.main.items.YoyoItem;

public class YoyoItemRenderer extends GeoItemRenderer<YoyoItem> {
    public YoyoItemRenderer() {
        super(new YoyoModel());
    }
}
