/* Stand-in for Minecraft 1.21.1: class_2400, SimpleParticleType: a type that is its own effect. */
package net.minecraft;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
    @Override
    public String toString() {
        return String.valueOf(class_7923.field_41180.id(this));
    }
}
