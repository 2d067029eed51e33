/*
 * Encodes and decodes the one-line message sent over the layout channel. write sends a
 * ControllerType's enum name plus a newline as UTF-8 and flushes so the hub's single message
 * leaves at once. read takes only the first line and matches it against every constant.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The "G-Pad layout" RFCOMM service: the TV box tells the G-Pad which controller the game it
 * starts wants. HidGamepadManager listens on it; the hub connects to it and writes one message.
 * The service UUID is fixed here, once, for both sides.
 * A message is the ControllerType's name as one line of UTF-8 text, e.g. "SEGA6\n".
 */
public final class LayoutService {
    public static final UUID SERVICE_UUID = UUID.fromString("bcf6f397-bc5f-4d9d-9987-a1cb9d5fcf9d");

    public static void write(OutputStream out, ControllerType type) throws IOException {
        out.write((type.name() + "\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
    }

    /** The type in the message, or null when the line names none. */
    public static ControllerType read(InputStream in) throws IOException {
        // The BufferedReader may read past the newline, so bytes after the first line are lost to
        // later readers of the stream. readLine gives null when the stream ends before any line.
        String line = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).readLine();
        if (line != null) {
            for (ControllerType type : ControllerType.values()) {
                // Trimming lets a trailing carriage return or spaces still match, but case must
                // match the constant exactly.
                if (type.name().equals(line.trim())) {
                    return type;
                }
            }
        }
        return null;
    }
}
