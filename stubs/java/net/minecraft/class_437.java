/* Stand-in for Minecraft 1.21.1: class_437, Screen; it draws its background, then its children in the order added, as the game does. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_4068 {
    public int field_22789;
    public int field_22790;
    protected final class_2561 field_22785;
    protected class_327 field_22793;
    protected class_310 field_22787;
    /** Stand-in only: the drawable children. */
    final List<class_4068> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    protected void method_25426() {
    }

    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        children.forEach(child -> child.method_25394(context, mouseX, mouseY, delta));
    }

    /**
     * Only logs the call here; Minecraft's draws a background.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.calls.add("background");
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    /**
     * Only kept for drawing; Minecraft's also adds it to the input and selectable lists.
     */
    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        children.add(child);
        return child;
    }
}
