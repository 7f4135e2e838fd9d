/* Stand-in for Minecraft 1.21.1: class_4587, MatrixStack, in two dimensions: a translation and a scale. */
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    /** Each entry: x, y, scale x, scale y. */
    private final Deque<float[]> stack = new ArrayDeque<>();

    class_4587() {
        stack.push(new float[] {0.0F, 0.0F, 1.0F, 1.0F});
    }

    float[] top() {
        return stack.peek();
    }

    public void method_22903() {
        stack.push(top().clone());
    }

    public void method_22909() {
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        float[] matrix = top();
        matrix[0] += x * matrix[2];
        matrix[1] += y * matrix[3];
    }

    public void method_22905(float x, float y, float z) {
        float[] matrix = top();
        matrix[2] *= x;
        matrix[3] *= y;
    }
}
