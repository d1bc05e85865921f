// Stand-in for Minecraft's Entity: its tick count, position, mount, sprinting and swimming
package net.minecraft.world.entity;

public class Entity {
    public int tickCount;
    private double x;
    private double z;
    private Entity vehicle;
    private boolean sprinting;
    private boolean swimming;

    public double getX() {
        return x;
    }

    public double getZ() {
        return z;
    }

    // Height is not tracked here
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.z = z;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    /**
     * Always mounts here, unlike the game's startRiding, which can refuse and returns whether it
     * did.
     */
    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isSwimming() {
        return swimming;
    }

    public void setSwimming(boolean swimming) {
        this.swimming = swimming;
    }
}
