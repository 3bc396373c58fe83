// Stand-in for WatheRoles (Wathe), which no registry here serves.
package dev.doctor4t.wathe.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;

public class WatheRoles {
    public static final List<Role> ROLES = new ArrayList<>();
    public static final Role CIVILIAN = registerRole(new Role(class_2960.method_60655("wathe", "civilian"), 0x36E51B, true, false, Role.MoodType.REAL, 200, false));
    public static final Role KILLER = registerRole(new Role(class_2960.method_60655("wathe", "killer"), 0xC13838, false, true, Role.MoodType.FAKE, -1, true));

    public static Role registerRole(Role role) {
        ROLES.add(role);
        return role;
    }

    public static Role hostById(class_2960 id) {
        for (Role role : ROLES) if (role.identifier().equals(id)) return role;
        return null;
    }
}
