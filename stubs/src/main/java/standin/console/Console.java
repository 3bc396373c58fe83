// The stand-in game's console: one integrated server and one local client, driven a command a line.
package standin.console;

import dev.doctor4t.wathe.api.Role;
import dev.doctor4t.wathe.api.WatheRoles;
import dev.doctor4t.wathe.cca.GameWorldComponent;
import dev.doctor4t.wathe.cca.PlayerMoodComponent;
import dev.doctor4t.wathe.cca.PlayerShopComponent;
import dev.doctor4t.wathe.game.GameConstants;
import dev.doctor4t.wathe.game.GameFunctions;
import dev.doctor4t.wathe.util.GunShootPayload;
import dev.doctor4t.wathe.util.StoreBuyPayload;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_5819;
import net.minecraft.class_7471;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.agmas.harpymodloader.Harpymodloader;
import org.agmas.harpymodloader.component.WorldModifierComponent;
import org.agmas.harpymodloader.events.ModdedRoleAssigned;
import org.agmas.harpymodloader.events.ModifierAssigned;
import org.agmas.harpymodloader.modifiers.HMLModifiers;
import org.agmas.harpymodloader.modifiers.Modifier;

public final class Console {
    private static final Capture CAPTURE = new Capture(System.out);
    private static String startup = "";
    private final class_310 client = class_310.method_1551();
    private final MinecraftServer server;

    private Console() {
        server = new MinecraftServer();
        client.hostStart(server);
    }

    /** A new game; the first one in the process also starts the mods, as the game does once. */
    public static synchronized Console newGame() {
        if (System.out != CAPTURE.stream) {
            System.setOut(CAPTURE.stream);
            class_1802.hostBootstrap();
            startup = CAPTURE.during(FabricLoaderImpl.INSTANCE::launch);
        }
        return new Console();
    }

    /** What the mods printed as they started. */
    public static String startupOutput() {
        return startup;
    }

    public static void main(String[] args) throws IOException {
        Console console = newGame();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.strip().startsWith("#")) continue;
            System.out.println("> " + line.strip());
            console.execute(line.strip());
        }
    }

    /** Runs the commands (one a line) and returns everything printed meanwhile. */
    public String run(String commands) {
        return CAPTURE.during(() -> commands.lines().map(String::strip).filter(l -> !l.isEmpty()).forEach(this::execute));
    }

    private void execute(String line) {
        try {
            command(line.split("\\s+"), line);
            // The game keeps drawing between commands: two frames settle widgets that change as a frame ends.
            for (int frame = 0; frame < 2 && client.hostScreen() != null; frame++) client.hostRender();
        } catch (RuntimeException e) {
            System.out.println("error: " + e);
        }
    }

    private void command(String[] a, String line) {
        switch (a[0]) {
            case "join" -> server.hostJoin(a[1], a.length > 2 && a[2].equals("op"));
            case "pos" -> {
                class_3222 p = player(a[1]);
                p.hostSetPos(num(a[2]), num(a[3]), num(a[4]));
                if (a.length > 6) p.hostSetRotation((float) num(a[5]), (float) num(a[6]));
                client.hostRefresh();
            }
            case "face" -> {
                class_3222 p = player(a[1]);
                var to = player(a[2]).method_33571().method_1020(p.method_33571());
                double flat = Math.sqrt(to.field_1352 * to.field_1352 + to.field_1350 * to.field_1350);
                // Yaw is atan2(-dx, dz) in degrees, so a target straight along +z gives yaw 0.
                // Pitch is negated, so a target straight above gives -90.
                p.hostSetRotation((float) Math.toDegrees(Math.atan2(-to.field_1352, to.field_1350)), (float) -Math.toDegrees(Math.atan2(to.field_1351, flat)));
                client.hostRefresh();
            }
            case "start" -> GameFunctions.startGame(server.hostWorld());
            case "stop" -> GameFunctions.stopGame(server.hostWorld());
            case "role" -> role(player(a[1]), class_2960.hostParse(a[2]));
            case "modifier" -> modifier(player(a[1]), class_2960.hostParse(a[2]));
            case "money" -> {
                PlayerShopComponent shop = PlayerShopComponent.KEY.get(player(a[1]));
                shop.balance = Integer.parseInt(a[2]);
                shop.sync();
            }
            case "hold" -> {
                class_3222 p = player(a[1]);
                p.method_6122(class_1268.field_5808, new class_1799(item(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1));
                client.hostRefresh();
            }
            case "eat" -> {
                class_3222 p = player(a[1]);
                class_1792 food = item(a.length > 2 ? a[2] : "minecraft:bread");
                if (food.hostFood() == null) throw new IllegalArgumentException(a[2] + " is not food");
                p.method_18866(p.method_37908(), new class_1799(food), food.hostFood());
            }
            case "sprint" -> {
                class_3222 p = player(a[1]);
                p.method_5728(true);
                if (isLocal(p)) {
                    client.field_1690.hostSprintKey.hostSetPressed(true);
                    client.field_1724.method_6007();
                    client.field_1690.hostSprintKey.hostSetPressed(false);
                }
            }
            case "kill" -> GameFunctions.killPlayer(player(a[1]), true, a.length > 2 ? player(a[2]) : null, GameConstants.DeathReasons.GENERIC);
            case "damage" -> player(a[1]).hostDamage(player(a[2]), Float.parseFloat(a[3]));
            case "chat" -> player(a[1]).field_13987.method_44155(new class_7471(rest(line, 2)));
            case "cmd" -> server.hostRunCommand(player(a[1]), rest(line, 2));
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) client.hostGameTick();
            }
            case "status" -> status(a.length > 1 ? player(a[1]) : null);
            case "group" -> {
                class_1761 group = class_7923.field_44687.method_10223(class_2960.hostParse(a[1]));
                System.out.println("group " + group.hostDisplayName().getString() + ": "
                        + String.join(", ", group.hostEntries().stream().map(s -> s.method_7909() + " \"" + s.method_7964().getString() + "\"").toList()));
            }
            case "seed" -> class_5819.hostReseedAll(Long.parseLong(a[1]));
            case "repeat" -> {
                int n = Integer.parseInt(a[1]);
                String[] each = rest(line, 2).split(";");
                // Each round runs the semicolon-separated commands in order through command()
                // directly, without the two render frames execute adds. An exception in any of
                // them therefore ends the whole repeat at execute's catch.
                for (int i = 0; i < n; i++) for (String c : each) command(c.strip().split("\\s+"), c.strip());
            }
            case "client" -> {
                client.hostPlayAs(player(a[1]));
                System.out.println("playing as " + a[1]);
            }
            // These are the GLFW key codes for G, E, Enter and Escape.
            case "key" -> client.hostPressKey(switch (a[1]) {
                case "g" -> 71;
                case "e" -> 69;
                case "enter" -> 257;
                case "escape" -> 256;
                default -> throw new IllegalArgumentException("no key " + a[1]);
            });
            case "use" -> local().field_13987.hostOnUseItem(class_1268.field_5808);
            case "interact" -> {
                class_1297 target = client.field_1687.hostByUuid(player(a[1]).method_5667());
                class_1269 result = client.hostInteractionManager.method_2905(client.field_1724, target, class_1268.field_5808);
                if (result == class_1269.field_5811) client.hostInteractionManager.method_2905(client.field_1724, target, class_1268.field_5810);
            }
            case "shoot" -> {
                GunShootPayload shot = new GunShootPayload(player(a[1]).hostId());
                // With a second name, the payload goes straight to the server as if that player
                // had sent it. Otherwise the local client sends it.
                if (a.length > 2) ServerPlayNetworking.hostReceive(player(a[2]), PayloadTypeRegistry.hostToServer(shot));
                else ClientPlayNetworking.send(shot);
            }
            case "buy" -> ClientPlayNetworking.send(new StoreBuyPayload(Integer.parseInt(a[1])));
            case "hover" -> {
                int[] at = screen().hostCenterOf(Integer.parseInt(a[1]));
                client.hostMoveMouse(at[0], at[1]);
            }
            case "click" -> {
                int[] at = screen().hostCenterOf(Integer.parseInt(a[1]));
                client.hostMoveMouse(at[0], at[1]);
                screen().hostMouseClicked(at[0], at[1], 0);
            }
            case "type" -> rest(line, 1).chars().forEach(c -> screen().method_25400((char) c, 0));
            case "render" -> client.hostRender().forEach(System.out::println);
            default -> System.out.println("unknown command: " + a[0]);
        }
    }

    /** A role that no mod registered is taken as another mod's plain innocent role. */
    private void role(class_3222 player, class_2960 id) {
        Role role = WatheRoles.hostById(id);
        if (role == null) role = WatheRoles.registerRole(new Role(id, 0xFFFFFF, true, false, Role.MoodType.REAL, -1, false));
        GameWorldComponent.KEY.get(server.hostWorld()).addRole(player, role);
        ModdedRoleAssigned.EVENT.invoker().assignModdedRole(player, role);
    }

    /** Refused once as many players hold it as Harpymodloader allows. */
    private void modifier(class_3222 player, class_2960 id) {
        Modifier modifier = HMLModifiers.hostById(id);
        if (modifier == null) throw new IllegalArgumentException("no modifier " + id);
        WorldModifierComponent mods = WorldModifierComponent.KEY.get(server.hostWorld());
        // Only players online now count toward the cap. With no entry in MODIFIER_MAX the cap is
        // Integer.MAX_VALUE, so the check never refuses.
        long holders = server.method_3760().method_14571().stream().filter(p -> mods.getModifiers(p).contains(modifier)).count();
        if (holders >= Harpymodloader.MODIFIER_MAX.getOrDefault(id, Integer.MAX_VALUE)) {
            System.out.println("[harpymodloader] " + id + " is already held by " + holders + " player(s)");
            return;
        }
        mods.addModifier(player.method_5667(), modifier);
        ModifierAssigned.EVENT.invoker().assignModifier(player, modifier);
    }

    private void status(class_3222 p) {
        GameWorldComponent game = GameWorldComponent.KEY.get(server.hostWorld());
        if (p == null) {
            System.out.println("round " + game.getGameStatus().name().toLowerCase(Locale.ROOT) + ", players "
                    + server.method_3760().method_14571().stream().map(Object::toString).toList()
                    + (client.field_1724 == null ? "" : ", playing as " + client.field_1724));
            return;
        }
        Role role = game.getRole(p);
        PlayerMoodComponent mood = PlayerMoodComponent.KEY.get(p);
        System.out.printf(Locale.ROOT, "%s: role %s, modifiers %s, balance %d, health %.1f, %s, at %s%n", p, role == null ? "none" : role.identifier(),
                WorldModifierComponent.KEY.get(server.hostWorld()).getModifiers(p).stream().map(Modifier::identifier).toList(),
                PlayerShopComponent.KEY.get(p).balance, p.hostHealth(), p.hostGameMode(), p.hostPlace());
        System.out.println("  effects " + p.hostEffects() + ", item cooldowns " + p.method_7357());
        List<String> inventory = new ArrayList<>();
        for (int i = 0; i < p.method_31548().method_5439(); i++) {
            class_1799 stack = p.method_31548().method_5438(i);
            if (!stack.method_7960()) inventory.add(i + ": " + stack);
        }
        System.out.println("  inventory " + inventory);
        System.out.printf(Locale.ROOT, "  mood %.2f, tasks %s, sprinting %s%s%n", mood.getMood(),
                mood.hostTasks().stream().map(PlayerMoodComponent.TrainTask::getName).toList(), p.hostSprinting() ? "yes" : "no",
                isLocal(p) ? ", on its client " + (client.field_1724.hostSprinting() ? "yes" : "no") : "");
    }

    public class_3222 player(String name) {
        class_3222 p = server.method_3760().hostByName(name);
        if (p == null) throw new IllegalArgumentException("no player " + name);
        return p;
    }

    private class_3222 local() {
        if (client.field_1724 == null) throw new IllegalStateException("nobody plays on the client");
        return player(client.field_1724.toString());
    }

    private boolean isLocal(class_3222 p) {
        return client.field_1724 != null && client.field_1724.method_5667().equals(p.method_5667());
    }

    private class_437 screen() {
        if (client.hostScreen() == null) throw new IllegalStateException("no screen is open");
        return client.hostScreen();
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.method_10223(class_2960.hostParse(id));
        if (item == null) throw new IllegalArgumentException("no item " + id);
        return item;
    }

    private static double num(String s) {
        return Double.parseDouble(s);
    }

    private static String rest(String line, int words) {
        // The split limit keeps the last part whole, so rest("chat ann hello  there", 2) gives
        // "hello  there", inner spacing included.
        return line.strip().split("\\s+", words + 1)[words];
    }

    /** Standard output that can also be gathered while commands run. */
    private static final class Capture extends OutputStream {
        final PrintStream stream;
        private final PrintStream out;
        private ByteArrayOutputStream gathered;

        Capture(PrintStream out) {
            this.out = out;
            this.stream = new PrintStream(this, true, StandardCharsets.UTF_8);
        }

        @Override
        public synchronized void write(int b) {
            out.write(b);
            if (gathered != null) gathered.write(b);
        }

        @Override
        public synchronized void write(byte[] b, int off, int len) {
            out.write(b, off, len);
            if (gathered != null) gathered.write(b, off, len);
        }

        @Override
        public void flush() {
            out.flush();
        }

        /**
         * Captures can nest: on exit the inner text is also appended to the enclosing capture, so
         * an outer during() still returns everything printed inside it.
         */
        synchronized String during(Runnable action) {
            ByteArrayOutputStream outer = gathered;
            gathered = new ByteArrayOutputStream();
            try {
                action.run();
                stream.flush();
                return gathered.toString(StandardCharsets.UTF_8);
            } finally {
                if (outer != null) outer.writeBytes(gathered.toByteArray());
                gathered = outer;
            }
        }
    }
}
