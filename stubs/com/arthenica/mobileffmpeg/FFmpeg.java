package com.arthenica.mobileffmpeg;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg, whose native ffmpeg no registry serves. It hands the
 * command to an "ffmpeg" program on the PATH (Debian's ffmpeg package) and returns its exit code;
 * where there is none (an Android device) every command fails.
 */
public class FFmpeg {
    static final int RETURN_CODE_NO_PROGRAM = 1;

    /**
     * The command is split at spaces; a part in single or double quotes stays one argument, without
     * its quotes (the other kind of quote inside it is kept).
     */
    public static int execute(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inArgument = false;
        char quote = 0;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArgument = true;
            } else if (c == ' ') {
                if (inArgument) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    inArgument = false;
                }
            } else {
                current.append(c);
                inArgument = true;
            }
        }
        if (inArgument) {
            arguments.add(current.toString());
        }
        return execute(arguments.toArray(new String[0]));
    }

    public static int execute(String[] arguments) {
        return run("ffmpeg", arguments, null);
    }

    /**
     * Runs program with arguments; its output (ffprobe is run quiet, so stdout alone) goes to
     * output when given.
     */
    static int run(String program, String[] arguments, StringBuilder output) {
        List<String> command = new ArrayList<>();
        command.add(program);
        for (String argument : arguments) {
            command.add(argument);
        }
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            InputStream in = process.getInputStream();
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            if (output != null) {
                output.append(bytes.toString("UTF-8"));
            }
            return process.waitFor();
        } catch (Exception e) {
            return RETURN_CODE_NO_PROGRAM;
        }
    }
}
