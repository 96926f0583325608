// Stand-in for Minecraft's Player with PlayerEntityMixin merged in.
package net.minecraft.world.entity.player;

import gdn.hypercube.ctoggle.mixin.PlayerEntityMixin;

import net.minecraft.world.entity.LivingEntity;

import java.util.UUID;

public class Player extends PlayerEntityMixin implements LivingEntity {
    /**
     * Random per instance; Minecraft takes it from the profile.
     */
    private final UUID uuid = UUID.randomUUID();

    public UUID getUUID() {
        return uuid;
    }
}
