/* Stand-in for Minecraft 1.21.1: class_7919, Tooltip. */
package net.minecraft;

/**
 * Tooltip holding one message text.
 */
public class class_7919 {
    final class_2561 message;

    private class_7919(class_2561 message) {
        this.message = message;
    }

    public static class_7919 method_47407(class_2561 message) {
        return new class_7919(message);
    }
}
