// Stand-in for ProjectileEntity (Minecraft), which no registry here serves.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1676(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw), r = Math.toRadians(pitch + roll);
        // Divergence and the shooter's motion are ignored here; Minecraft adds random spread and
        // the shooter's velocity.
        velocity = new class_243(-Math.sin(w) * Math.cos(p), -Math.sin(r), Math.cos(w) * Math.cos(p)).method_1029().method_1021(speed);
    }

    /**
     * Empty here; Minecraft passes the hit on to its entity or block hit handlers.
     */
    protected void method_7488(class_239 hitResult) {
    }

    /** Flies along its velocity with drag and gravity until the ground stops it. */
    @Override
    public void hostTick() {
        field_6012++;
        class_243 from = method_19538();
        class_243 to = from.hostAdd(velocity);
        class_3965 hit = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        if (hit.method_17783() != class_239.class_240.field_1333) {
            hostSetPos(hit.method_17784().field_1352, hit.method_17784().field_1351, hit.method_17784().field_1350);
            method_7488(hit);
            return;
        }
        hostSetPos(to.field_1352, to.field_1351, to.field_1350);
        velocity = velocity.method_1021(0.99).method_1020(new class_243(0, 0.03, 0));
    }
}
