/*
 * Stops player-versus-player combat for players whose UUID is in CombatToggle.TOGGLED_PLAYERS by
 * injecting at the head of four Player methods. Each hook either forces a false result or cancels
 * the call. AreaLibCompat.isForceDisabled acts as an override that lets combat through again. The
 * toggle set and that area check are the only state the hooks share.
 */
package gdn.hypercube.ctoggle.mixin;

import gdn.hypercube.ctoggle.CombatToggle;
import gdn.hypercube.ctoggle.compat.area_lib.AreaLibCompat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public class PlayerEntityMixin {
    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    public void toggle(ServerLevel world, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        // Only damage credited to a player is filtered, so mob and environmental damage still
        // apply to toggled players.
        if (source.getEntity() instanceof Player) {
            var current = (Player) (Object) this;
            // Only the victim's toggle is checked here, and self-inflicted damage (source entity
            // equal to this player) is never blocked.
            if (CombatToggle.TOGGLED_PLAYERS.contains(current.getUUID()) && current != source.getEntity() && !AreaLibCompat.isForceDisabled(current)) {
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "canHarmPlayer", at = @At("HEAD"), cancellable = true)
    public void toggle(Player player, CallbackInfoReturnable<Boolean> cir) {
        var current = (Player) (Object) this;
        // An override on either player is enough to allow harm.
        boolean areaOverridden = AreaLibCompat.isForceDisabled(current) || AreaLibCompat.isForceDisabled(player);
        // Harm is refused if either side is toggled.
        if ((CombatToggle.TOGGLED_PLAYERS.contains(current.getUUID()) || CombatToggle.TOGGLED_PLAYERS.contains(player.getUUID())) && !areaOverridden) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "doAutoAttackOnTouch", at = @At("HEAD"), cancellable = true)
    public void disallow(LivingEntity target, CallbackInfo ci) {
        if (target instanceof Player) {
            var current = (Player) (Object) this;
            // Only the attacker's toggle and the target's area override are checked.
            if (CombatToggle.TOGGLED_PLAYERS.contains(current.getUUID()) && !AreaLibCompat.isForceDisabled(target)) {
                ci.cancel();
            }
        }
    }



    @Inject(method = "attack", at = @At("HEAD"), cancellable = true)
    public void disallow(Entity target, CallbackInfo ci) {
        if (target instanceof Player) {
            var current = (Player) (Object) this;
            // Cancelling at the head skips the entire attack method against a player target.
            if (CombatToggle.TOGGLED_PLAYERS.contains(current.getUUID()) && !AreaLibCompat.isForceDisabled(target)) {
                ci.cancel();
            }
        }
    }

}
