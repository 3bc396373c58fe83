// Stand-in for KeyBindingHelper (Fabric API), which no registry here serves.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // Fabric API refuses duplicate bindings and bindings registered after the options exist;
        // this one appends to the existing options.
        class_310.method_1551().field_1690.hostKeys.add(keyBinding);
        return keyBinding;
    }
}
