// Stand-in for Minecraft's Leashable.
package net.minecraft.world.entity;

import standin.Out;

public interface Leashable {
    LeashData getLeashData();

    void setLeashData(LeashData data);

    /**
     * The broadcast flag is ignored here; Minecraft then sends a link packet.
     */
    default void setLeashedTo(Entity holder, boolean broadcast) {
        setLeashData(new LeashData(holder));
        Out.print("leashed " + this + " to " + holder);
    }

    default void leashTooFarBehaviour() { dropLeash(); }

    default void dropLeash() { setLeashData(null); }

    final class LeashData {
        public final Entity leashHolder;

        public LeashData(Entity leashHolder) {
            this.leashHolder = leashHolder;
        }
    }
}
