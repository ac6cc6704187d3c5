package dev.thomas.autowalkplus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/**
 * A fresh game with the mod, started by the launcher in its own game directory and driven by the
 * launcher's commands; each call returns what the game printed.
 */
final class Game {
    private static final Pattern POSITION = Pattern.compile("player at \\(([-\\d.]+), ([-\\d.]+), ([-\\d.]+)\\)");

    final Minecraft client;
    final String startOutput;

    Game(Path gameDirectory) throws Exception {
        // An array, so the lambda can hand the started client out.
        Minecraft[] started = new Minecraft[1];
        this.startOutput = printed(() -> started[0] = Main.start(AutoWalkPlusMod.class.getName(), gameDirectory.toFile()));
        this.client = started[0];
    }

    String run(String... commands) throws Exception {
        return printed(() -> {
            for (String command : commands) {
                Main.command(client, command);
            }
        });
    }

    private static String printed(Action action) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Autoflush sends each print to the buffer; the finally puts the console back even when a
        // command throws.
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(console);
        }
        return printed.toString();
    }

    /**
     * Like Runnable, but allows the checked exceptions that starting the game and running commands
     * can throw.
     */
    private interface Action {
        void run() throws Exception;
    }

    /** The player's position along one axis (0 = x, 1 = y, 2 = z), as the state command prints it. */
    double position(int axis) throws Exception {
        // Runs state each time, so the position is always fresh; the pattern accepts signs and
        // decimals.
        Matcher matcher = POSITION.matcher(run("state"));
        if (!matcher.find()) {
            throw new AssertionError("no player in the state");
        }
        return Double.parseDouble(matcher.group(axis + 1));
    }
}
