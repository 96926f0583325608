/*
 * Keeps one public static, mutable set of player UUIDs for shared lookup.
 */
package gdn.hypercube.ctoggle;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class CombatToggle {
    public static final Set<UUID> TOGGLED_PLAYERS = new HashSet<>();
}
