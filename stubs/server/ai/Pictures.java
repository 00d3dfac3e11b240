// Part of the stand-in server's AI stand-in for the backend's picture generation: Java imaging (headless) fills a
// picture of the asked size (each side cut to even, as video encoders need) with a colour taken from the prompt's hash
// and writes the prompt on it, wrapped; and, for the effect filters, redraws a photo in a look (clay: smoothed flat
// colours; sketch: pencil lines; sepia).
package server.ai;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/** A picture for a prompt: png or jpg by the out path's suffix. */
public final class Pictures {
    private Pictures() {
    }

    public static Path draw(String prompt, int width, int height, Path out) throws Exception {
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        String text = prompt == null ? "" : prompt.strip();
        int h = text.hashCode();
        Color back = Color.getHSBColor((h & 0xffff) / 65536f, 0.35f + ((h >>> 16) & 0xff) / 255f * 0.4f, 0.8f);
        BufferedImage img = new BufferedImage(Math.max(2, width & ~1), Math.max(2, height & ~1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(back);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font(text, Math.max(8, Math.min(img.getWidth(), img.getHeight()) / 12)));
        g.setColor(Color.WHITE);
        FontMetrics fm = g.getFontMetrics();
        int margin = img.getWidth() / 16;
        List<String> lines = wrap(text, fm, img.getWidth() - 2 * margin);
        int y = (img.getHeight() - lines.size() * fm.getHeight()) / 2 + fm.getAscent();
        for (String line : lines) {
            g.drawString(line, (img.getWidth() - fm.stringWidth(line)) / 2, y);
            y += fm.getHeight();
        }
        g.dispose();
        String name = out.getFileName().toString().toLowerCase();
        String kind = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpg" : "png";
        Files.createDirectories(out.toAbsolutePath().getParent());
        if (!ImageIO.write(img, kind, out.toFile())) {
            throw new IOException("no image writer for " + kind);
        }
        return out;
    }

    /**
     * The pictures side by side, each covering its share of the width, with the prompt's picture (draw) over the
     * lower third; the prompt's picture alone when there are none.
     */
    public static Path over(String prompt, List<Path> pictures, int width, int height, Path out) throws Exception {
        if (pictures.isEmpty()) return draw(prompt, width, height, out);
        BufferedImage band = ImageIO.read(draw(prompt, width, Math.max(1, height / 3), out).toFile());
        BufferedImage img = new BufferedImage(Math.max(2, width & ~1), Math.max(2, height & ~1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        for (int i = 0; i < pictures.size(); i++) {
            BufferedImage p = ImageIO.read(pictures.get(i).toFile());
            if (p == null) throw new IOException("not a picture: " + pictures.get(i));
            int x0 = img.getWidth() * i / pictures.size(), cell = img.getWidth() * (i + 1) / pictures.size() - x0;
            double scale = Math.max((double) cell / p.getWidth(), (double) img.getHeight() / p.getHeight());
            int w = (int) Math.ceil(p.getWidth() * scale), h = (int) Math.ceil(p.getHeight() * scale);
            g.setClip(x0, 0, cell, img.getHeight());
            g.drawImage(p, x0 + (cell - w) / 2, (img.getHeight() - h) / 2, w, h, null);
        }
        g.setClip(null);
        g.drawImage(band, 0, img.getHeight() - band.getHeight(), null);
        g.dispose();
        String name = out.getFileName().toString().toLowerCase();
        if (!ImageIO.write(img, name.endsWith(".jpg") || name.endsWith(".jpeg") ? "jpg" : "png", out.toFile())) {
            throw new IOException("no image writer for " + name);
        }
        return out;
    }

    /** The photo at in redrawn in the look named by effect (clay, sketch, sepia), written to out as png. */
    public static Path filter(Path in, String effect, Path out) throws Exception {
        BufferedImage src = ImageIO.read(in.toFile());
        if (src == null) throw new IOException("图片无法识别");
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] blur = blur(src);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src.getRGB(x, y), b = blur[y * w + x];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, bl = p & 0xff;
                int gray = (r * 299 + g * 587 + bl * 114) / 1000, rgb;
                switch (effect) {
                    case "clay" -> rgb = level(((b >> 16) & 0xff) + 12) << 16 | level(((b >> 8) & 0xff) + 4) << 8
                            | level((b & 0xff) - 8);
                    case "sketch" -> {
                        int bg = (((b >> 16) & 0xff) * 299 + ((b >> 8) & 0xff) * 587 + (b & 0xff) * 114) / 1000;
                        int v = Math.max(0, 255 - 4 * Math.abs(gray - bg));
                        rgb = v << 16 | v << 8 | v;
                    }
                    case "sepia" -> rgb = clamp(gray + 40) << 16 | clamp(gray + 20) << 8 | clamp(gray - 20);
                    default -> throw new IllegalArgumentException("没有这种效果: " + effect);
                }
                img.setRGB(x, y, rgb);
            }
        }
        Files.createDirectories(out.toAbsolutePath().getParent());
        ImageIO.write(img, "png", out.toFile());
        return out;
    }

    /** A sentence about a photo: its shape, its main hue and how bright it is. */
    public static String describe(BufferedImage img) {
        long r = 0, g = 0, b = 0;
        int n = 0;
        for (int y = 0; y < img.getHeight(); y += 4) {
            for (int x = 0; x < img.getWidth(); x += 4, n++) {
                int p = img.getRGB(x, y);
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
        }
        float[] hsb = Color.RGBtoHSB((int) (r / n), (int) (g / n), (int) (b / n), null);
        String[] hues = {"红", "橙", "黄", "绿", "青", "蓝", "紫", "红"};
        int[] upTo = {15, 45, 70, 160, 200, 260, 330, 360};
        int hue = 0;
        while (hsb[0] * 360 > upTo[hue]) hue++;
        String shape = img.getWidth() > img.getHeight() ? "横幅" : img.getWidth() < img.getHeight() ? "竖幅" : "方形";
        return "一张" + shape + "的图片，画面以" + (hsb[1] < 0.15f ? "灰白" : hues[hue]) + "色为主，"
                + (hsb[2] > 0.6f ? "明亮" : hsb[2] > 0.3f ? "柔和" : "昏暗") + "的光线";
    }

    /** each pixel as the mean of its 5x5 neighbourhood */
    private static int[] blur(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int xx = x + dx, yy = y + dy;
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                        int p = src.getRGB(xx, yy);
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        n++;
                    }
                }
                out[y * w + x] = (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    /** a channel cut down to five flat levels */
    private static int level(int v) {
        return clamp(Math.round(clamp(v) / 64f) * 64);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /** The default font, or one of the machine's fonts that can show every character of the text (e.g. Chinese). */
    private static Font font(String text, int size) {
        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, size);
        if (font.canDisplayUpTo(text) != -1) {
            for (Font f : GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts()) {
                if (f.canDisplayUpTo(text) == -1) {
                    return f.deriveFont(Font.PLAIN, (float) size);
                }
            }
        }
        return font;
    }

    /** Wraps by width, between words where the line has a space, else between characters (Chinese). */
    private static List<String> wrap(String text, FontMetrics fm, int width) {
        List<String> lines = new ArrayList<>();
        for (String para : text.split("\\R")) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < para.length(); i++) {
                line.append(para.charAt(i));
                if (fm.stringWidth(line.toString()) > width && line.length() > 1) {
                    int space = line.lastIndexOf(" ");
                    int cut = space > 0 ? space : line.length() - 1;
                    lines.add(line.substring(0, cut).strip());
                    line.delete(0, cut);
                    while (line.length() > 0 && line.charAt(0) == ' ') {
                        line.deleteCharAt(0);
                    }
                }
            }
            lines.add(line.toString().strip());
        }
        return lines;
    }
}
