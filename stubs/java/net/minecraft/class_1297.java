/* Stand-in for Minecraft 1.21.1: class_1297, Entity: the state the mod reads, 0.6 wide. */
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 implements class_5568 {
    public float field_6017;
    public int field_6012;
    private final UUID uuid = UUID.randomUUID();
    double x;
    double y;
    double z;
    class_243 velocity = new class_243(0.0, 0.0, 0.0);
    boolean onGround = true;
    boolean removed;
    float height = 1.8F;
    float yaw;

    public class_243 method_18798() {
        return velocity;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public float method_17682() {
        return height;
    }

    public float method_36454() {
        return yaw;
    }

    public boolean method_24828() {
        return onGround;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public double method_5858(class_1297 entity) {
        double dx = x - entity.x;
        double dy = y - entity.y;
        double dz = z - entity.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_31481() {
        return removed;
    }

    @Override
    public UUID method_5667() {
        return uuid;
    }

    @Override
    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    @Override
    public class_238 method_5829() {
        // This stub always builds a box 0.6 wide and as tall as the height field around the
        // position, where the game sizes each entity's box by its type.
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + height, z + 0.3);
    }
}
