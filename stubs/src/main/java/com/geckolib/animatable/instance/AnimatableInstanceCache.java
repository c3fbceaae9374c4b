// Stand-in for GeckoLib's AnimatableInstanceCache: the animatable's controllers, registered on first use.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import java.util.List;

public class AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager.ControllerRegistrar registrar;

    public AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    public List<AnimationController<?>> controllers() {
        if (registrar == null) {
            registrar = new AnimatableManager.ControllerRegistrar();
            animatable.registerControllers(registrar);
        }
        return registrar.controllers();
    }
}
