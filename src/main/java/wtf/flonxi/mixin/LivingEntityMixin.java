/*
 * Declares a mixin on class_1309 with no members, so it adds nothing.
 */
package wtf.flonxi.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public class LivingEntityMixin {
}
