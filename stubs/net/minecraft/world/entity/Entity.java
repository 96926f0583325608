// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;

/**
 * An interface here; Minecraft's Entity is a class.
 */
public interface Entity {
    UUID getUUID();
}
