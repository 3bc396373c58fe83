// Stand-in for HeldItemFeatureRenderer (Minecraft), which no registry here serves.
package net.minecraft;

public class class_989 {
    public void method_17162(class_4587 matrices, class_4597 vertexConsumers, int light, class_1309 entity,
                             float limbAngle, float limbDistance, float tickDelta, float animationProgress, float headYaw, float headPitch) {
        // Only the main hand is drawn here, whereas the real feature also draws the offhand item.
        class_1799 main = entity.method_6047();
        if (!main.method_7960()) vertexConsumers.hostRecord("  holds " + main.method_7909());
    }
}
