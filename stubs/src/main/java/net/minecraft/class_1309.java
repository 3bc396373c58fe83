// Stand-in for LivingEntity (Minecraft), which no registry here serves.
package net.minecraft;

import dev.doctor4t.wathe.cca.PlayerMoodComponent;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

public abstract class class_1309 extends class_1297 {
    private float health = 20f;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /** Eating: the food is used up; for a player, the mood tasks hear of it, as Wathe hooks in here. */
    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        // Hunger is not fed and no eating sound plays here, unlike Minecraft.
        if (food != null) {
            if (this instanceof class_1657 player) PlayerMoodComponent.KEY.get(player).eatFood();
            stack.method_57008(1, this);
        }
        return stack;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public abstract class_1799 method_6047();

    public abstract class_1799 method_6079();

    public abstract void method_6122(class_1268 hand, class_1799 stack);

    public void method_6033(float health) {
        this.health = Math.max(0, Math.min(health, method_6063()));
    }

    /**
     * Fixed at 20 here; Minecraft reads the max health attribute.
     */
    public float method_6063() {
        return 20f;
    }

    public float hostHealth() {
        return health;
    }

    public boolean hostIsAlive() {
        return health > 0 && !removed;
    }

    public boolean method_6092(class_1293 effect) {
        // A new instance replaces any old one of the same type here; Minecraft merges them,
        // keeping the stronger or longer.
        effects.put(effect.type, effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        return effects.remove(type) != null;
    }

    public Collection<class_1293> hostEffects() {
        return effects.values();
    }

    /**
     * Empty here; Minecraft's runs movement, jumping and AI steps.
     */
    public void method_6007() {
    }

    @Override
    public void hostTick() {
        super.hostTick();
        method_6007();
        effects.values().forEach(e -> e.duration--);
        effects.values().removeIf(e -> e.duration <= 0);
    }

    /** Damage from another entity; at zero health the vanilla death runs and the killer's world hears of it. */
    public void hostDamage(class_1297 attacker, float amount) {
        if (!hostIsAlive()) return;
        method_6033(health - amount);
        if (health > 0) return;
        System.out.println("[death] " + method_5477().getString() + " was slain" + (attacker == null ? "" : " by " + attacker.method_5477().getString()));
        if (attacker != null && world instanceof class_3218 serverWorld) {
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(serverWorld, attacker, this);
        }
    }
}
