// Stand-in for GeckoLib's RawAnimation: the named animations in play order.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenPlayAndHold(String animation) {
        stages.add(animation);
        return this;
    }

    /**
     * Drops the loop type, which GeckoLib keeps with each stage.
     */
    public RawAnimation thenLoop(String animation) {
        stages.add(animation);
        return this;
    }

    public List<String> stages() { return stages; }
}
