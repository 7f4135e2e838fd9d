/*
 * Registers two particle types, mace_star and mace_snowball, under the maceeffect namespace and
 * keeps the returned objects in public static fields.
 */
package wtf.flonxi.particle;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModParticles {
    /**
     * Both fields stay null until register() runs, so it must be called before any code reads
     * them.
     */
    public static class_2400 MACE_STAR;
    public static class_2400 MACE_SNOWBALL;

    public static void register() {
        MACE_STAR = class_2378.method_10230(
            class_7923.field_41180,
            class_2960.method_60655("maceeffect", "mace_star"),
            FabricParticleTypes.simple(true)
        );
        MACE_SNOWBALL = class_2378.method_10230(
            class_7923.field_41180,
            class_2960.method_60655("maceeffect", "mace_snowball"),
            FabricParticleTypes.simple(true)
        );
    }
}
