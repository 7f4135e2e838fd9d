/* Stand-in for Minecraft 1.21.1: class_9779, RenderTickCounter, and class_9781, its Dynamic counter. */
package net.minecraft;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze);

    class class_9781 implements class_9779 {
        private final float tickDelta;

        class_9781(float tickDelta) {
            this.tickDelta = tickDelta;
        }

        @Override
        public float method_60637(boolean ignoreFreeze) {
            return tickDelta;
        }
    }
}
