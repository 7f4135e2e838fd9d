/* Stand-in for Minecraft 1.21.1: class_339, ClickableWidget. */
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_6379 {
    final int x;
    final int y;
    final int width;
    final int height;
    class_2561 message;
    class_7919 tooltip;

    class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Records only label and bounds, with no hover tooltip, unlike the game.
        context.calls.add("button \"" + message.getString() + "\" at " + x + "," + y + " size " + width + "x" + height);
    }
}
