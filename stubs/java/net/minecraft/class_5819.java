/* Stand-in for Minecraft 1.21.1: class_5819, Random, over java.util.Random. */
package net.minecraft;

/**
 * Random source; each method_43047 call wraps a new java.util.Random and passes every method
 * straight to it.
 */
public interface class_5819 {
    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return random.nextInt(bound);
            }

            @Override
            public float method_43057() {
                return random.nextFloat();
            }

            @Override
            public double method_43058() {
                return random.nextDouble();
            }

            @Override
            public double method_43059() {
                return random.nextGaussian();
            }
        };
    }

    int method_43048(int bound);

    float method_43057();

    double method_43058();

    double method_43059();
}
