// Stand-in for MutableText (Minecraft), which no registry here serves.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;
import net.fabricmc.loader.api.FabricLoader;

public class class_5250 implements class_2561 {
    private static Map<String, String> language;
    private final String literal;
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_27692(class_124 formatting) {
        this.style = style.withObfuscated();
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) {
        this.style = styler.apply(style);
        return this;
    }

    public class_5250 method_54663(int rgb) {
        this.style = style.method_36139(rgb);
        return this;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(literal, key, args).method_10862(style);
    }

    @Override
    public String getString() {
        if (literal != null) return literal;
        // Keys resolve only from en_us files here, whereas the game's Language follows the
        // selected language.
        String pattern = language().getOrDefault(key, key);
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c != '%' || i + 1 >= pattern.length()) {
                out.append(c);
                continue;
            }
            int end = i + 1;
            while (end < pattern.length() && Character.isDigit(pattern.charAt(end))) end++;
            int index = next;
            if (end > i + 1 && end < pattern.length() && pattern.charAt(end) == '$') {
                index = Integer.parseInt(pattern.substring(i + 1, end)) - 1;
                end++;
            } else {
                next++;
            }
            if (end < pattern.length() && pattern.charAt(end) == '%') {
                out.append('%');
            } else {
                Object arg = index < args.length ? args[index] : "";
                out.append(arg instanceof class_5348 t ? t.getString() : String.valueOf(arg));
            }
            i = end;
        }
        return out.toString();
    }

    @Override
    public String hostDescribe() {
        return "\"" + getString() + "\"" + style.describe();
    }

    @Override
    public String toString() {
        return getString();
    }

    /** The en_us lang file of Minecraft and of every mod on the class path. */
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        language = new HashMap<>();
        for (String ns : FabricLoader.hostNamespaces()) {
            try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + ns + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
        return language;
    }
}
