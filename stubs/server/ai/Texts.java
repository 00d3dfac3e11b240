// Part of the stand-in server's AI stand-in for the backend's text writing: the reply is composed from the prompt's
// own words (Latin words, Chinese in pairs of characters), picked in an order seeded by the prompt and put into
// sentences until the text is about the asked length. The same prompt always gives the same text.
package server.ai;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Text composed from a prompt's words. */
public final class Texts {
    private static final Pattern WORD = Pattern.compile("\\p{IsHan}{1,2}|[\\p{L}\\p{N}&&[^\\p{IsHan}]]+");

    private Texts() {
    }

    /** words: the length asked for, counting a Latin word or a Chinese character as one; at least one sentence. */
    public static String compose(String prompt, int words) {
        List<String> tokens = new ArrayList<>();
        Matcher m = WORD.matcher(prompt == null ? "" : prompt);
        while (m.find()) {
            tokens.add(m.group());
        }
        if (tokens.isEmpty()) {
            return "";
        }
        boolean chinese = prompt.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
        Random random = new Random(prompt.hashCode());
        StringBuilder text = new StringBuilder();
        int count = 0;
        do {
            StringBuilder sentence = new StringBuilder();
            for (int i = 4 + random.nextInt(6); i > 0 && (count < words || sentence.length() == 0); i--) {
                String t = tokens.get(random.nextInt(tokens.size()));
                boolean han = isHan(t);
                if (sentence.length() > 0 && !(han && isHan(sentence.substring(sentence.length() - 1)))) {
                    sentence.append(' ');
                }
                sentence.append(t);
                count += han ? t.length() : 1;
            }
            if (!chinese) {
                sentence.setCharAt(0, Character.toUpperCase(sentence.charAt(0)));
                text.append(text.length() > 0 ? " " : "");
            }
            text.append(sentence).append(chinese ? "。" : ".");
        } while (count < words);
        return text.toString();
    }

    private static boolean isHan(String s) {
        return Character.UnicodeScript.of(s.codePointAt(0)) == Character.UnicodeScript.HAN;
    }
}
