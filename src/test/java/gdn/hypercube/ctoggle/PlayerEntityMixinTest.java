/*
 * Checks that the player hooks consult CombatToggle.TOGGLED_PLAYERS: each test calls a hook on one
 * player with another as attacker or target, then reads the callback's return value or
 * cancellation. Only the toggled player joins the set, once per test instance; the static set is
 * never cleared, so earlier UUIDs stay.
 */
package gdn.hypercube.ctoggle;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PlayerEntityMixinTest {
    private final Player toggled = new Player();
    private final Player other = new Player();

    {
        CombatToggle.TOGGLED_PLAYERS.add(toggled.getUUID());
    }

    private static boolean hurt(Player target, Player attacker) {
        // The callback starts cancellable with true as its result, so false can only come from the
        // hook overriding it.
        var cir = new CallbackInfoReturnable<Boolean>("hurtServer", true, true);
        target.toggle(null, new DamageSource(attacker), 1, cir);
        return cir.getReturnValue();
    }

    private static boolean canHarm(Player current, Player player) {
        var cir = new CallbackInfoReturnable<Boolean>("canHarmPlayer", true, true);
        current.toggle(player, cir);
        return cir.getReturnValue();
    }

    @Test
    public void hurtServer() {
        assertFalse(hurt(toggled, other));
        // Self-inflicted damage on a toggled player still goes through.
        assertTrue(hurt(toggled, toggled));
        assertTrue(hurt(other, toggled));
    }

    @Test
    public void canHarmPlayer() {
        assertFalse(canHarm(toggled, other));
        // Harm is refused whichever side is toggled.
        assertFalse(canHarm(other, toggled));
    }

    @Test
    public void attack() {
        var ci = new CallbackInfo("attack", true);
        toggled.disallow((Entity) other, ci);
        assertTrue(ci.isCancelled());
        ci = new CallbackInfo("attack", true);
        other.disallow((Entity) toggled, ci);
        // Only the toggled attacker's attack is cancelled.
        assertFalse(ci.isCancelled());
    }

    @Test
    public void doAutoAttackOnTouch() {
        var ci = new CallbackInfo("doAutoAttackOnTouch", true);
        toggled.disallow(other, ci);
        assertTrue(ci.isCancelled());
        ci = new CallbackInfo("doAutoAttackOnTouch", true);
        other.disallow(toggled, ci);
        assertFalse(ci.isCancelled());
    }
}
