// Stand-in for PacketByteBuf (Minecraft), which no registry here serves.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

/** Bytes written, then read back in the same order. */
public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        // The reader copies the bytes at the first read, so later writes are never read, unlike
        // Minecraft's buffer with separate read and write indices.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    private interface Io<T> {
        T run() throws IOException;
    }

    private static <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public class_2540 method_10797(UUID uuid) {
        return io(() -> {
            out.writeLong(uuid.getMostSignificantBits());
            out.writeLong(uuid.getLeastSignificantBits());
            return this;
        });
    }

    public UUID method_10790() {
        return io(() -> new UUID(in().readLong(), in().readLong()));
    }

    public class_2540 method_10804(int value) {
        return io(() -> {
            int v = value;
            while ((v & ~0x7F) != 0) {
                out.writeByte((v & 0x7F) | 0x80);
                v >>>= 7;
            }
            out.writeByte(v);
            return this;
        });
    }

    public int method_10816() {
        return io(() -> {
            int value = 0;
            for (int shift = 0; ; shift += 7) {
                // No length limit: Minecraft's readVarInt throws past five bytes, while this loop
                // keeps reading.
                byte b = in().readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return value;
            }
        });
    }

    public class_2540 method_10814(String s) {
        return io(() -> {
            out.writeUTF(s);
            return this;
        });
    }

    public String method_19772() {
        return io(() -> in().readUTF());
    }

    public class_2540 method_52964(boolean value) {
        return io(() -> {
            out.writeBoolean(value);
            return this;
        });
    }

    public boolean readBoolean() {
        return io(() -> in().readBoolean());
    }
}
