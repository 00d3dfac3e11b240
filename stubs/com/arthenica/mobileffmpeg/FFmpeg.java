package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for mobile-ffmpeg's FFmpeg, whose native ffmpeg no registry serves. It hands the
 * command to an "ffmpeg" program on the PATH (Debian's ffmpeg package) and returns its exit code;
 * where there is none (an Android device) every command fails. ffmpeg is run at info level with
 * its lines tagged by level; while it runs, each line goes to Config's log callback and each of
 * its progress lines ("frame=... time=... bitrate=...") to the statistics callback, and when it
 * ends its output is kept for Config.getLastCommandOutput. The font setting of
 * Config.setFontDirectory is handed to it.
 */
public class FFmpeg {
    static final int RETURN_CODE_NO_PROGRAM = 1;

    /** An optional "[name @ 0x...] " per part that logged the line, then the level tag. */
    private static final Pattern TAGGED = Pattern.compile(
            "^((?:\\[[^\\]]* @ 0x[0-9a-fA-F]+\\] )*)\\[(panic|fatal|error|warning|info|verbose|debug|trace)\\] ");
    private static final Pattern PROGRESS_TIME = Pattern.compile(
            "(?:^|\\s)time=(-?)(\\d+):(\\d+):(\\d+)(?:\\.(\\d+))?\\s+bitrate=");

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

    /**
     * The command is split at each delimiter, nothing else.
     */
    public static int execute(String command, String delimiter) {
        return execute(command.split(Pattern.quote(delimiter)));
    }

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-loglevel");
        command.add("level+info");
        for (String argument : arguments) {
            command.add(argument);
        }
        StringBuilder output = new StringBuilder();
        int code;
        try {
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
            if (Config.fontconfigFile != null) {
                builder.environment().put("FONTCONFIG_FILE", Config.fontconfigFile);
            }
            Process process = builder.start();
            process.getOutputStream().close();
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            // Progress lines end in a carriage return, so lines end at either.
            StringBuilder line = new StringBuilder();
            Level level = Level.AV_LOG_INFO;
            for (int c; (c = in.read()) != -1; ) {
                if (c == '\n' || c == '\r') {
                    level = handleLine(line.toString(), level, output);
                    line.setLength(0);
                } else {
                    line.append((char) c);
                }
            }
            handleLine(line.toString(), level, output);
            code = process.waitFor();
        } catch (Exception e) {
            code = RETURN_CODE_NO_PROGRAM;
        }
        Config.lastCommandOutput = output.toString();
        return code;
    }

    /**
     * A line without a level tag continues the previous one's message and keeps its level, which
     * is returned for the next line.
     */
    private static Level handleLine(String line, Level level, StringBuilder output) {
        if (line.isEmpty()) {
            return level;
        }
        String text = line;
        Matcher tagged = TAGGED.matcher(line);
        if (tagged.find()) {
            level = Level.valueOf("AV_LOG_" + tagged.group(2).toUpperCase(Locale.ROOT));
            text = tagged.group(1) + line.substring(tagged.end());
        }
        output.append(text).append('\n');
        LogCallback logCallback = Config.logCallback;
        if (logCallback != null) {
            logCallback.apply(new LogMessage(level, text));
        }
        Matcher progress = PROGRESS_TIME.matcher(text);
        StatisticsCallback statisticsCallback = Config.statisticsCallback;
        if (statisticsCallback != null && progress.find()) {
            String fraction = progress.group(5) == null ? "0" : progress.group(5);
            double seconds = Long.parseLong(progress.group(2)) * 3600 + Long.parseLong(progress.group(3)) * 60
                    + Long.parseLong(progress.group(4)) + Double.parseDouble("0." + fraction);
            int time = (int) Math.round(seconds * 1000);
            statisticsCallback.apply(new Statistics(progress.group(1).isEmpty() ? time : -time));
        }
        return level;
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
