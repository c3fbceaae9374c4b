// Stand-in for GeckoLib's PlayState.
package com.geckolib.animation.object;

public enum PlayState { CONTINUE, STOP }
