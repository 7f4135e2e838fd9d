/*
 * Multiplies the float returned by method_60637 on class_9779.class_9781 by the factor from
 * MaceEffectManager.getTickTimer().
 */
package wtf.flonxi.mixin;

import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import wtf.flonxi.effect.MaceEffectManager;

@Mixin(class_9779.class_9781.class)
public class RenderTickCounterMixin {
    // Scales the returned tick delta by the slow-motion timer
    @Inject(method = "method_60637", at = @At("RETURN"), cancellable = true)
    private void adjustTickDelta(boolean useWorldTicks, CallbackInfoReturnable<Float> cir) {
        float timer = MaceEffectManager.getTickTimer();
        // The exact comparison skips the write at 1.0; otherwise a return of 0.8 with a factor of
        // 0.25 becomes 0.2. setReturnValue requires cancellable = true.
        if (timer != 1.0f) {
            cir.setReturnValue(cir.getReturnValue() * timer);
        }
    }
}
