/*
 * Stand-in for Minecraft 1.21.1: class_332, DrawContext. It draws nothing: it records each call,
 * with its text or colours and its position after the matrix stack's translation and scale.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    final List<String> calls = new ArrayList<>();
    private final int width;
    private final int height;
    private final class_4587 matrices = new class_4587();

    class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25296(int startX, int startY, int endX, int endY, int colorStart, int colorEnd) {
        calls.add(String.format("gradient %d,%d to %d,%d from 0x%08X to 0x%08X", startX, startY, endX, endY, colorStart, colorEnd));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        float[] matrix = matrices.top();
        calls.add(String.format("text \"%s\" at %.1f,%.1f scale %.2f color 0x%08X",
                text.getString(), matrix[0] + x * matrix[2], matrix[1] + y * matrix[3], matrix[2], color));
        // Returns x plus the text's width; the game adds 1 more for the shadow.
        return x + textRenderer.method_27525(text);
    }
}
