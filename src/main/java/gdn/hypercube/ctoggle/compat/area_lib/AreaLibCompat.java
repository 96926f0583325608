/*
 * Its one check returns false for every entity, including null.
 */
package gdn.hypercube.ctoggle.compat.area_lib;

import net.minecraft.world.entity.Entity;

public class AreaLibCompat {
    public static boolean isForceDisabled(Entity entity) {
        return false;
    }
}
