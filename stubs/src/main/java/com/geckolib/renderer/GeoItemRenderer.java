// Stand-in for GeckoLib's GeoItemRenderer: prints the model, texture and current animations it draws,
// and reports a resource that is not on the classpath.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import standin.Out;

public class GeoItemRenderer<T extends Item & GeoAnimatable> {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @SuppressWarnings("unchecked")
    public void render(ItemStack stack) { draw(model, (T) stack.getItem()); }

    /**
     * Checks that the model, texture and animation files exist and that each current animation
     * name appears in the animation file, then prints them; nothing is drawn, unlike GeckoLib.
     */
    static <A extends GeoAnimatable> void draw(GeoModel<A> model, A animatable) {
        GeoRenderState state = new GeoRenderState() { };
        Identifier geo = model.getModelResource(state), texture = model.getTextureResource(state), animations = model.getAnimationResource(animatable);
        Out.check("assets/" + geo.namespace() + "/geckolib/models/" + geo.path() + ".geo.json");
        Out.check("assets/" + texture.namespace() + "/" + texture.path());
        String file = "assets/" + animations.namespace() + "/geckolib/animations/" + animations.path() + ".animation.json";
        String json = Out.check(file) ? Out.read(file) : "";
        List<String> playing = new ArrayList<>();
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().controllers()) {
            RawAnimation animation = controller.currentAnimation();
            if (animation == null) continue;
            for (String name : animation.stages()) {
                playing.add(name);
                if (!json.contains("\"" + name + "\"")) Out.print("missing animation " + name + " in " + file);
            }
        }
        Out.print("  model " + geo + ", texture " + texture + ", animation " + playing);
    }
}
