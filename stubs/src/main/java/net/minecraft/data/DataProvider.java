// Stand-in for Minecraft's DataProvider: writes its part of a data pack.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
    void run() throws IOException;

    String getName();
}
