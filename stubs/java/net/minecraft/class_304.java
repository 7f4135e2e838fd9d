/* Stand-in for Minecraft 1.21.1: class_304, KeyBinding: counts presses, each taken once. */
package net.minecraft;

public class class_304 {
    final String translationKey;
    final int code;
    int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
