package com.zenmeria.client.state;

import net.minecraft.world.entity.Avatar;

/**
 * Carries the Ladybug flag and the avatar it was set for.
 */
public interface LadybugRenderState {
	
	// Ladybug render state getters and setters
	boolean miraculous$isLadybug();
	void miraculous$setLadybug(boolean isLadybug);

	// Ladybug player entity getters and setters
	void miraculous$setEntity(Avatar entity);
	Avatar miraculous$getEntity();
}
