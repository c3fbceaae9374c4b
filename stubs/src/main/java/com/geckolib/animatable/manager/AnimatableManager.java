// Stand-in for GeckoLib's AnimatableManager.
package com.geckolib.animatable.manager;

import com.geckolib.animation.AnimationController;
import java.util.ArrayList;
import java.util.List;

public class AnimatableManager {
    public static class ControllerRegistrar {
        private final List<AnimationController<?>> controllers = new ArrayList<>();

        public ControllerRegistrar add(AnimationController<?> controller) {
            controllers.add(controller);
            return this;
        }

        public List<AnimationController<?>> controllers() { return controllers; }
    }
}
