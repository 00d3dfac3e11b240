import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin as a JDK single-file program, `java AarPrep.java ...`):
 *  1. unpacks every AAR in --aars into --work/NAME/ (res/, AndroidManifest.xml, R.txt),
 *     and the classes of its classes.jar and libs/*.jar into --classes;
 *     the AARs in --test-aars go to --test-classes (classes only);
 *  2. runs Debian's aapt (v1) over the app's res + every AAR's res (overlays, app first),
 *     writing the binary resources apk (--apk) and an R.java (--gen) for the package of every
 *     AAR that has a non-empty R.txt, trimmed to the symbols that R.txt lists (aapt1 would put
 *     every resource of the app into every R);
 *  3. deletes the generated R.java of the packages listed in --own-r (the app keeps its
 *     hand-written R.java, whose ids res/values/public.xml pins).
 * aapt1 quirks handled here:
 *  - AARs are compiled by aapt2, whose values may use <id name="x"/>; aapt1 only knows
 *    <item type="id" name="x"/>: rewritten in the unpacked copies.
 *  - Debian's framework-res.apk is Android 10 (API 29); newer framework attrs named by AAR res
 *    (e.g. android:lStar, API 31, in androidx.core's ColorStateListItem) are unknown to it.
 *    --framework-extra=lStar,... builds a tiny extra "android" package (aapt -x) holding those
 *    attrs at their real ids, read from android.R$attr in --android-jar, and adds it with -I.
 */
public class AarPrep {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(2, i), s.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    if (!Files.isRegularFile(Paths.get(a.get("framework")))) {
      System.err.println("AarPrep: " + a.get("framework") + " is missing. Install Debian's aapt and "
          + "framework-res: apt-get update && apt-get install -y aapt android-framework-res");
      System.exit(1);
    }
    Path work = Paths.get(a.get("work"));
    List<Path> resDirs = new ArrayList<>();
    List<String> pkgs = new ArrayList<>();
    Map<String, Set<String>> symbols = new HashMap<>();  // package -> "type/name" from the AAR's R.txt
    for (Path aar : list(a.get("aars"))) {
      Path dir = work.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      unpack(aar, dir, Paths.get(a.get("classes")));
      Path res = dir.resolve("res");
      boolean hasRes;
      try (Stream<Path> l = Files.isDirectory(res) ? Files.list(res) : Stream.empty()) {
        hasRes = l.findAny().isPresent();
      }
      if (hasRes) {
        resDirs.add(res);
        fixIdTags(res);
      }
      Path mf = dir.resolve("AndroidManifest.xml");
      Path rtxt = dir.resolve("R.txt");
      // an AAR whose R.txt is empty has no R class: no R.java for its package
      if (Files.exists(mf) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("\\spackage\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
        if (m.find()) {
          if (!pkgs.contains(m.group(1))) pkgs.add(m.group(1));
          Set<String> set = symbols.computeIfAbsent(m.group(1), k -> new HashSet<>());
          for (String line : Files.readAllLines(rtxt)) {
            String[] f = line.trim().split("\\s+");
            if (f.length >= 3) set.add(f[1] + "/" + f[2]);
          }
        }
      }
    }
    if (a.containsKey("test-aars"))
      for (Path aar : list(a.get("test-aars")))
        unpack(aar, work.resolve("test-" + aar.getFileName().toString().replaceFirst("\\.aar$", "")),
            Paths.get(a.get("test-classes")));

    // --- aapt ---
    List<String> includes = new ArrayList<>(List.of(a.get("framework")));
    if (!a.getOrDefault("framework-extra", "").isBlank())
      includes.add(0, frameworkExtra(work.resolve("framework-extra"), a.get("framework-extra").split(",")));
    Path gen = Paths.get(a.get("gen"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(Paths.get(a.get("apk")).getParent());
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", a.get("manifest")));
    for (String i : includes) { cmd.add("-I"); cmd.add(i); }
    cmd.add("-S"); cmd.add(a.get("res"));
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (a.containsKey("assets")) { cmd.add("-A"); cmd.add(a.get("assets")); }
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", a.get("apk")));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String line; (line = r.readLine()) != null; ) {
        // noise from the framework-extra package (its attr table is longer than framework-res's)
        if (line.contains("entry count inconsistent") || line.contains("is beyond type entryCount")) continue;
        System.out.println(line);
      }
    }
    if (p.waitFor() != 0) {
      System.err.println("aapt failed: " + String.join(" ", cmd));
      System.exit(1);
    }
    // aapt writes every resource into every R; keep only what each AAR's R.txt lists
    for (String pkg : pkgs) trimR(gen.resolve(pkg.replace('.', '/')).resolve("R.java"), symbols.get(pkg));
    for (String own : a.getOrDefault("own-r", "").split(",")) {
      if (!own.isBlank()) Files.deleteIfExists(gen.resolve(own.trim().replace('.', '/')).resolve("R.java"));
    }
    System.out.printf("AarPrep: %d AARs, %d res dirs, R for %d packages, %d ms%n",
        list(a.get("aars")).size(), resDirs.size(), pkgs.size(), System.currentTimeMillis() - t0);
  }

  /** Drops javadoc and every field of R.java whose "type/name" is not in keep. */
  static void trimR(Path rJava, Set<String> keep) throws IOException {
    if (keep == null || !Files.exists(rJava)) return;
    Pattern cls = Pattern.compile("^\\s*public static final class (\\w+) \\{");
    Pattern field = Pattern.compile("^\\s*public static (final )?int(\\[\\])? (\\w+)\\s*=.*");
    StringBuilder out = new StringBuilder();
    String type = null;
    boolean inComment = false, inArray = false, keepArray = false;
    for (String line : Files.readAllLines(rJava)) {
      String t = line.trim();
      if (inComment) { if (t.endsWith("*/")) inComment = false; continue; }
      if (t.startsWith("/*")) { if (!t.endsWith("*/")) inComment = true; continue; }
      if (inArray) { if (keepArray) out.append(line).append('\n'); if (t.endsWith("};")) inArray = false; continue; }
      Matcher m = cls.matcher(line);
      if (m.find()) type = m.group(1);
      Matcher f = field.matcher(line);
      if (f.matches()) {
        boolean k = keep.contains(type + "/" + f.group(3));
        if (f.group(2) != null && !t.endsWith(";")) { inArray = true; keepArray = k; }
        if (k) out.append(line).append('\n');
        continue;
      }
      out.append(line).append('\n');
    }
    Files.writeString(rJava, out);
  }

  /** aapt2's <id name="x"/> -> aapt1's <item type="id" name="x"/> in res/values*\/*.xml */
  static void fixIdTags(Path res) throws IOException {
    Pattern id = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
          && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        String t = Files.readString(f);
        String u = id.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
        if (!u.equals(t)) Files.writeString(f, u);
      }
    }
  }

  /** Builds an apk of package "android" (id 0x01) holding the given attrs at their real ids. */
  static String frameworkExtra(Path dir, String[] attrs) throws Exception {
    Class<?> rAttr;
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(
        new java.net.URL[] {Paths.get(a.get("android-jar")).toUri().toURL()}, null)) {
      rAttr = Class.forName("android.R$attr", true, cl);
      StringBuilder decl = new StringBuilder("<resources>\n");
      StringBuilder pub = new StringBuilder("<resources>\n");
      for (String n : attrs) {
        n = n.trim();
        int v = rAttr.getField(n).getInt(null);
        decl.append("  <attr name=\"").append(n).append("\"/>\n");
        pub.append(String.format("  <public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>%n", n, v));
      }
      deleteTree(dir);
      Files.createDirectories(dir.resolve("res/values"));
      Files.writeString(dir.resolve("res/values/attrs.xml"), decl + "</resources>\n");
      Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
      Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    }
    String apk = dir.resolve("framework-extra.apk").toString();
    Process p = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "package", "-f", "-x",
        "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
        "-F", apk).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt -x failed for " + dir);
    return apk;
  }

  static List<Path> list(String dir) throws IOException {
    Path d = Paths.get(dir);
    if (!Files.isDirectory(d)) return List.of();
    try (Stream<Path> s = Files.list(d)) {
      return s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  /** AAR -> dir (everything but jars), classes.jar + libs/*.jar -> classesDir. */
  static void unpack(Path aar, Path dir, Path classesDir) throws IOException {
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          extractJar(new ZipInputStream(z) { @Override public void close() {} }, classesDir);
        } else {
          Path out = dir.resolve(n).normalize();
          if (!out.startsWith(dir)) continue;
          Files.createDirectories(out.getParent());
          Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void extractJar(ZipInputStream jar, Path classesDir) throws IOException {
    for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
      if (e.isDirectory()) continue;
      String n = e.getName();
      if (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")) continue;
      Path out = classesDir.resolve(n).normalize();
      if (!out.startsWith(classesDir)) continue;
      Files.createDirectories(out.getParent());
      Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
