// Stand-in for GeckoLib's AnimationController: asks its handler which animation plays now.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final AnimationStateHandler<T> handler;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.handler = handler;
    }

    /** The animation the handler sets now, or null when it stops. */
    public RawAnimation currentAnimation() {
        AnimationState<T> state = new AnimationState<>();
        return handler.handle(state) == PlayState.CONTINUE ? state.animation : null;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public static class AnimationState<A extends GeoAnimatable> {
        private RawAnimation animation;

        public PlayState setAndContinue(RawAnimation animation) {
            this.animation = animation;
            return PlayState.CONTINUE;
        }
    }
}
