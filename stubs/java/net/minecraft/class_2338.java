/* Stand-in for Minecraft 1.21.1: class_2338, BlockPos. */
package net.minecraft;

public class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        // Gives "x,y,z", where the game's form names each axis.
        return x + "," + y + "," + z;
    }
}
