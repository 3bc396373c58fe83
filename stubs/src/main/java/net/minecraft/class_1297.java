// Stand-in for Entity (Minecraft), which no registry here serves.
package net.minecraft;

import java.util.Locale;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static int nextId = 1;
    public int field_6012;
    public boolean field_6037;
    final class_1299<?> type;
    protected class_1937 world;
    protected UUID uuid = UUID.randomUUID();
    int id = nextId++;
    double x, y, z;
    float yaw, pitch;
    class_243 velocity = class_243.field_1353;
    boolean sprinting;
    boolean removed;
    private final class_5819 random = new class_5819();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public String method_5845() {
        return uuid.toString();
    }

    /**
     * No custom name is checked here; Minecraft returns the custom name when one is set.
     */
    public class_2561 method_5477() {
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    /**
     * Only copies the name; Minecraft also adds team decoration and a hover event.
     */
    public class_2561 method_5476() {
        return method_5477().method_27661();
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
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

    public double method_23320() {
        return y + hostEyeHeight();
    }

    public class_243 method_33571() {
        return new class_243(x, method_23320(), z);
    }

    /**
     * tickDelta is ignored here; Minecraft interpolates between the last and current rotation.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(yaw);
        return new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public double method_5649(double x, double y, double z) {
        return method_19538().method_1025(new class_243(x, y, z));
    }

    public double method_5858(class_1297 other) {
        return method_19538().method_1025(other.method_19538());
    }

    public float method_5739(class_1297 other) {
        return (float) Math.sqrt(method_5858(other));
    }

    public MinecraftServer method_5682() {
        return world.method_8503();
    }

    public boolean method_5687(int level) {
        return false;
    }

    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * Only position and rotation are taken here; Minecraft also moves the entity into the target's
     * world and applies its velocity.
     */
    public class_1297 method_5731(class_5454 target) {
        hostSetPos(target.pos().field_1352, target.pos().field_1351, target.pos().field_1350);
        hostSetRotation(target.yaw(), target.pitch());
        return this;
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = velocity.hostAdd(new class_243(dx, dy, dz));
    }

    public boolean method_5851() {
        return false;
    }

    public void method_31472() {
        removed = true;
    }

    public class_5819 method_59922() {
        return random;
    }

    public int hostId() {
        return id;
    }

    public class_1299<?> hostType() {
        return type;
    }

    public void hostSetPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void hostSetRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public boolean hostSprinting() {
        return sprinting;
    }

    public boolean hostRemoved() {
        return removed;
    }

    public double hostEyeHeight() {
        return type == null ? 1.62 : type.height * 0.85;
    }

    public class_238 hostBox() {
        double w = type == null ? 0.3 : type.width / 2;
        double h = type == null ? 1.8 : type.height;
        return new class_238(x - w, y, z - w, x + w, y + h, z + w);
    }

    /** Copies place, look and age from the entity this one shows on the client; the local player counts its own age. */
    public void hostCopyFrom(class_1297 other) {
        hostSetPos(other.x, other.y, other.z);
        hostSetRotation(other.yaw, other.pitch);
        if (!(this instanceof class_746)) field_6012 = other.field_6012;
    }

    /** One tick: age, then movement with ground friction and gravity, standing on the floor at y 1. */
    public void hostTick() {
        field_6012++;
        if (velocity.method_1027() == 0) return;
        hostSetPos(x + velocity.field_1352, Math.max(1.0, y + velocity.field_1351), z + velocity.field_1350);
        velocity = new class_243(velocity.field_1352 * 0.546, y > 1.0 ? velocity.field_1351 - 0.08 : 0, velocity.field_1350 * 0.546);
        if (velocity.method_1027() < 1.0E-6) velocity = class_243.field_1353;
    }

    public String hostPlace() {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
    }
}
