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
 *  3. deletes the generated R.java of the packages listed in --own-r (a package that keeps its
 *     hand-written R.java); --module-r names module packages without an R.java, which get
 *     aapt's full R like the manifest package.
 * Pins: the module R.java files under --pin-r keep their values. Every R field whose resource
 * the app's res or an AAR's res defines is pinned at its value: a generated values folder
 * (--pins) holds public.xml and, for the pinned ids, ids.xml (aapt1 counts an id that only a
 * layout's @+id names as undefined); it goes to aapt as the first -S.
 * Classes of AARs built against the support library get its AndroidX names (jetify).
 * aapt1 quirks handled here:
 *  - AARs are compiled by aapt2, whose res may use forms aapt1 does not know: rewritten in the
 *    unpacked copies (fixAapt2).
 *  - Debian's framework-res.apk is Android 10 (API 29); newer framework resources named by AAR
 *    res (e.g. android:lStar, API 31, in androidx.core's ColorStateListItem) are unknown to it.
 *    They are found in the res (plus --framework-extra=lStar,... by hand), and a tiny extra
 *    "android" package (aapt -x) holds them at their real ids, read from android.R in
 *    --android-jar; it goes to aapt with -I.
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
        fixAapt2(res);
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
    List<Path> allRes = new ArrayList<>(List.of(Paths.get(a.get("res"))));
    allRes.addAll(resDirs);
    Set<String> extra = newerFramework(allRes);
    for (String n : a.getOrDefault("framework-extra", "").split(","))
      if (!n.isBlank()) extra.add(n.contains("/") ? n.trim() : "attr/" + n.trim());
    if (!extra.isEmpty()) includes.add(0, frameworkExtra(work.resolve("framework-extra"), extra));
    Path gen = Paths.get(a.get("gen"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(Paths.get(a.get("apk")).getParent());
    if (a.containsKey("pins")) writePins(Paths.get(a.get("pins")), Paths.get(a.get("pin-r")), allRes);
    for (String m : a.getOrDefault("module-r", "").split(","))  // (a hand-written R.java wins)
      if (!m.isBlank() && !Files.exists(Paths.get(a.get("pin-r"), m.trim().replace('.', '/'), "R.java"))) pkgs.add(m.trim());
    List<String> cmd = new ArrayList<>(List.of(a.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", a.get("manifest")));
    for (String i : includes) { cmd.add("-I"); cmd.add(i); }
    if (a.containsKey("pins")) { cmd.add("-S"); cmd.add(a.get("pins")); }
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

  static final Set<String> FILE_TYPES = Set.of("anim", "animator", "color", "drawable", "font",
      "interpolator", "layout", "menu", "mipmap", "raw", "transition", "xml", "navigation");

  /** R field name ("type/Field_name") -> resource name, for everything the res dirs define. */
  static Map<String, String> defined(List<Path> resDirs) throws Exception {
    Map<String, String> out = new HashMap<>();
    Pattern plusId = Pattern.compile("@\\+id/([\\w.]+)");
    javax.xml.parsers.DocumentBuilder db = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder();
    for (Path res : resDirs) {
      List<Path> files;
      try (Stream<Path> s = Files.walk(res)) {
        files = s.filter(f -> Files.isRegularFile(f) && !f.getParent().equals(res)).collect(Collectors.toList());
      }
      for (Path f : files) {
        String dir = f.getParent().getFileName().toString().split("-")[0];
        String name = f.getFileName().toString();
        if (name.endsWith(".xml")) {
          String t = Files.readString(f);
          Matcher m = plusId.matcher(t);
          while (m.find()) out.put("id/" + m.group(1).replace('.', '_'), m.group(1));
          if (dir.equals("values")) {
            org.w3c.dom.NodeList l = db.parse(f.toFile()).getDocumentElement().getChildNodes();
            for (int i = 0; i < l.getLength(); i++) {
              if (!(l.item(i) instanceof org.w3c.dom.Element)) continue;
              org.w3c.dom.Element e = (org.w3c.dom.Element) l.item(i);
              String tag = e.getTagName(), n = e.getAttribute("name");
              // aapt makes an id of every enum/flag value name
              for (String ef : new String[] {"enum", "flag"}) {
                org.w3c.dom.NodeList c = e.getElementsByTagName(ef);
                for (int j = 0; j < c.getLength(); j++) {
                  String en = ((org.w3c.dom.Element) c.item(j)).getAttribute("name");
                  out.put("id/" + en, en);
                }
              }
              if (tag.equals("declare-styleable")) {
                org.w3c.dom.NodeList c = e.getElementsByTagName("attr");
                for (int j = 0; j < c.getLength(); j++) {
                  String an = ((org.w3c.dom.Element) c.item(j)).getAttribute("name");
                  if (!an.contains(":")) out.put("attr/" + an, an);
                }
                continue;
              }
              if (tag.equals("item")) tag = e.getAttribute("type");
              else if (tag.endsWith("-array")) tag = "array";
              if (!n.isEmpty() && !n.contains(":") && !tag.isEmpty()) out.put(tag + "/" + n.replace('.', '_'), n);
            }
          }
        }
        if (FILE_TYPES.contains(dir)) {
          String n = name.contains(".") ? name.substring(0, name.indexOf('.')) : name;
          out.put(dir + "/" + n, n);
        }
      }
    }
    return out;
  }

  /** The values of every R.java under srcRoot: "type/field" -> value (styleable arrays left out). */
  static Map<String, Integer> moduleR(Path srcRoot) throws IOException {
    Map<String, Integer> out = new TreeMap<>();
    Pattern cls = Pattern.compile("public static final class (\\w+)");
    Pattern val = Pattern.compile("\\b(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
    List<Path> rs;
    try (Stream<Path> s = Files.walk(srcRoot)) {
      rs = s.filter(f -> f.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList());
    }
    for (Path r : rs) {
      String type = null;
      for (String line : Files.readAllLines(r)) {
        Matcher c = cls.matcher(line);
        if (c.find()) { type = c.group(1); continue; }
        if (type == null || type.equals("styleable")) continue;
        Matcher v = val.matcher(line);
        while (v.find()) {
          int x = Integer.decode(v.group(2));
          Integer old = out.putIfAbsent(type + "/" + v.group(1), x);
          if (old != null && old != x)
            System.out.printf("AarPrep: %s/%s is 0x%08x in %s, 0x%08x elsewhere (first kept)%n", type, v.group(1), x, r, old);
        }
      }
    }
    return out;
  }

  /** pins/values/public.xml (+ ids.xml) for every module R field that resDirs define. */
  static void writePins(Path pins, Path srcRoot, List<Path> resDirs) throws Exception {
    Map<String, String> def = defined(resDirs);
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder ids = new StringBuilder(pub);
    int n = 0;
    for (Map.Entry<String, Integer> e : moduleR(srcRoot).entrySet()) {
      String name = def.get(e.getKey());
      if (name == null) continue;
      String type = e.getKey().substring(0, e.getKey().indexOf('/'));
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, e.getValue()));
      if (type.equals("id")) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
      n++;
    }
    deleteTree(pins);
    Files.createDirectories(pins.resolve("values"));
    Files.writeString(pins.resolve("values/public.xml"), pub + "</resources>\n");
    Files.writeString(pins.resolve("values/ids.xml"), ids + "</resources>\n");
    System.out.println("AarPrep: " + n + " resources pinned at their R.java values");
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

  /**
   * aapt2-only forms in an AAR's res (unpacked copy) -> what aapt1 reads:
   * <id name="x"/> -> <item type="id" name="x"/>; <attr format=".." name="android:x"/> in a
   * styleable -> <attr name="android:x"/> (aapt1 takes it for a second definition);
   * <dimen>30%</dimen> -> <item type="dimen">30%</item>; <macro name="m">v</macro> dropped and every @macro/m replaced by v; inline <aapt:attr>
   * resources moved to files of their own (see extractInline).
   */
  static void fixAapt2(Path res) throws Exception {
    Pattern id = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    Pattern fwAttr = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"\\s*/>");
    Pattern macro = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");
    Pattern macroRef = Pattern.compile("@macro/([\\w.]+)");
    Pattern fraction = Pattern.compile("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>");
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(x -> x.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    for (Path f : xml) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      String t = Files.readString(f);
      String u = id.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
      u = fwAttr.matcher(u).replaceAll("<attr name=\"$1\"/>");
      u = fraction.matcher(u).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
      Matcher m = macro.matcher(u);
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
      u = m.replaceAll("");
      if (!u.equals(t)) Files.writeString(f, u);
    }
    for (Path f : xml) {
      String t = Files.readString(f), u = t;
      if (!macros.isEmpty()) {
        for (Matcher m; (m = macroRef.matcher(u)).find(); ) {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("no macro " + m.group(1) + " in " + res);
          u = u.substring(0, m.start()) + v + u.substring(m.end());
        }
      }
      // aapt2 takes @id/x of an id that a later view declares; aapt1 wants @+id/x there
      if (!f.getParent().getFileName().toString().startsWith("values")) u = u.replace("=\"@id/", "=\"@+id/");
      if (!u.equals(t)) Files.writeString(f, u);
      if (u.contains("<aapt:attr")) extractInline(f);
    }
  }

  static final String AAPT_NS = "http://schemas.android.com/aapt";

  /**
   * aapt2's inline resources: <aapt:attr name="android:x"><child/></aapt:attr> inside an element
   * becomes android:x="@type/file_aapt_N" on that element, the child a file of its own next to
   * this one (same resource type, as aapt2 does). Nested ones are handled in the new file.
   */
  static void extractInline(Path f) throws Exception {
    javax.xml.parsers.DocumentBuilderFactory dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    org.w3c.dom.Document doc = dbf.newDocumentBuilder().parse(f.toFile());
    org.w3c.dom.Element root = doc.getDocumentElement();
    String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
    String type = f.getParent().getFileName().toString().split("-")[0];
    org.w3c.dom.NodeList l = doc.getElementsByTagNameNS(AAPT_NS, "attr");
    List<org.w3c.dom.Element> inl = new ArrayList<>();
    for (int i = 0; i < l.getLength(); i++) inl.add((org.w3c.dom.Element) l.item(i));
    int n = 0;
    for (org.w3c.dom.Element a : inl) {
      if (a.getParentNode() == null || !(a.getParentNode() instanceof org.w3c.dom.Element)) continue;
      org.w3c.dom.Element parent = (org.w3c.dom.Element) a.getParentNode();
      org.w3c.dom.Element child = null;
      for (org.w3c.dom.Node c = a.getFirstChild(); c != null; c = c.getNextSibling())
        if (c instanceof org.w3c.dom.Element) { child = (org.w3c.dom.Element) c; break; }
      parent.removeChild(a);
      if (child == null) continue;
      String name;
      do { name = base + "_aapt_" + n++; } while (Files.exists(f.resolveSibling(name + ".xml")));
      org.w3c.dom.Document d = dbf.newDocumentBuilder().newDocument();
      org.w3c.dom.Element r = (org.w3c.dom.Element) d.importNode(child, true);
      d.appendChild(r);
      org.w3c.dom.NamedNodeMap ra = root.getAttributes();
      for (int i = 0; i < ra.getLength(); i++) {
        org.w3c.dom.Node x = ra.item(i);
        if ("http://www.w3.org/2000/xmlns/".equals(x.getNamespaceURI()))
          r.setAttributeNS(x.getNamespaceURI(), x.getNodeName(), x.getNodeValue());
      }
      writeXml(d, f.resolveSibling(name + ".xml"));
      String attr = a.getAttribute("name");
      String prefix = attr.contains(":") ? attr.substring(0, attr.indexOf(':')) : null;
      parent.setAttributeNS(prefix == null ? null : root.lookupNamespaceURI(prefix), attr, "@" + type + "/" + name);
      extractInline(f.resolveSibling(name + ".xml"));
    }
    writeXml(doc, f);
  }

  static void writeXml(org.w3c.dom.Document d, Path f) throws Exception {
    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
    t.transform(new javax.xml.transform.dom.DOMSource(d), new javax.xml.transform.stream.StreamResult(f.toFile()));
  }

  /**
   * "type/name" of the framework resources that the res dirs name (@android:type/name,
   * ?android:attr/name, android:name="..", name="android:name") and that Debian's framework-res
   * (API 29) lacks, e.g. android:lStar (API 31) in androidx.core or @android:color/system_* in
   * Material's -v31 colors.
   */
  static Set<String> newerFramework(List<Path> resDirs) throws Exception {
    Set<String> have = new HashSet<>();
    Process p = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "dump", "resources", a.get("framework"))
        .redirectErrorStream(true).start();
    Matcher m = Pattern.compile("spec resource 0x\\w+ android:(\\w+/[\\w.]+):")
        .matcher(new String(p.getInputStream().readAllBytes()));
    while (m.find()) have.add(m.group(1));
    p.waitFor();
    Pattern ref = Pattern.compile("@android:(\\w+/[\\w.]+)|\\?android:(?:attr/)?([\\w.]+)"
        + "|\\bandroid:(\\w+)\\s*=|name=\"android:(\\w+)\"");
    Set<String> out = new TreeSet<>();
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
          Matcher r = ref.matcher(Files.readString(f));
          while (r.find()) {
            String n = r.group(1) != null ? r.group(1)
                : "attr/" + (r.group(2) != null ? r.group(2) : r.group(3) != null ? r.group(3) : r.group(4));
            if (!have.contains(n)) out.add(n);
          }
        }
      }
    }
    return out;
  }

  /**
   * Builds an apk of package "android" (id 0x01) holding the given "type/name" resources at their
   * real ids, read from android.R in --android-jar (names it does not hold are left to aapt's error).
   */
  static String frameworkExtra(Path dir, Set<String> names) throws Exception {
    StringBuilder decl = new StringBuilder("<resources>\n");
    StringBuilder pub = new StringBuilder("<resources>\n");
    try (java.net.URLClassLoader cl = new java.net.URLClassLoader(
        new java.net.URL[] {Paths.get(a.get("android-jar")).toUri().toURL()}, null)) {
      for (String tn : names) {
        String type = tn.substring(0, tn.indexOf('/')), n = tn.substring(tn.indexOf('/') + 1);
        int v;
        try {
          v = Class.forName("android.R$" + type, true, cl).getField(n.replace('.', '_')).getInt(null);
        } catch (ReflectiveOperationException e) {
          continue;
        }
        switch (type) {
          case "attr": decl.append("  <attr name=\"").append(n).append("\"/>\n"); break;
          case "style": decl.append("  <style name=\"").append(n).append("\"/>\n"); break;
          case "color": case "drawable": decl.append(String.format("  <%s name=\"%s\">#00000000</%s>%n", type, n, type)); break;
          case "dimen": decl.append("  <dimen name=\"").append(n).append("\">0dp</dimen>\n"); break;
          case "integer": decl.append("  <integer name=\"").append(n).append("\">0</integer>\n"); break;
          case "bool": decl.append("  <bool name=\"").append(n).append("\">false</bool>\n"); break;
          case "string": decl.append("  <string name=\"").append(n).append("\"></string>\n"); break;
          default: decl.append(String.format("  <item type=\"%s\" name=\"%s\"/>%n", type, n));
        }
        pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, n, v));
      }
    }
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/values.xml"), decl + "</resources>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
    String apk = dir.resolve("framework-extra.apk").toString();
    Process p = new ProcessBuilder(a.getOrDefault("aapt", "aapt"), "package", "-f", "-x",
        "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
        "-F", apk).inheritIO().start();
    if (p.waitFor() != 0) throw new IllegalStateException("aapt -x failed for " + dir);
    System.out.println("AarPrep: " + names.size() + " framework resources newer than framework-res");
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
      if (n.endsWith(".class") && !n.startsWith("android/support/")) {
        Files.write(out, jetify(jar.readAllBytes()));
      } else {
        Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Old support-library names -> AndroidX (what Jetifier does in a Gradle build); longest first. */
  static final String[][] JETIFY = {
      {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
      {"android/support/v4/view/", "androidx/core/view/"},
      {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
      {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
      {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
      {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
      {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
      {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
      {"android/support/annotation/", "androidx/annotation/"},
  };

  /**
   * Some AARs (SmartRefreshLayout) are published against the support library and rely on the
   * build's Jetifier: rewrites the names of JETIFY in the class file's constant pool (its UTF-8
   * entries; every other byte is copied as it is).
   */
  static byte[] jetify(byte[] c) throws IOException {
    if (!new String(c, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt());      // magic
    out.writeInt(in.readInt());      // minor, major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      int len;
      switch (tag) {
        case 1: {
          byte[] b = new byte[in.readUnsignedShort()];
          in.readFully(b);
          String t = new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
          for (String[] m : JETIFY) t = t.replace(m[0], m[1]);
          b = t.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
          out.writeShort(b.length);
          out.write(b);
          continue;
        }
        case 5: case 6: len = 8; i++; break;          // long, double: two slots
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: len = 4; break;
        case 15: len = 3; break;
        case 7: case 8: case 16: case 19: case 20: len = 2; break;
        default: throw new IOException("unknown constant pool tag " + tag);
      }
      byte[] b = new byte[len];
      in.readFully(b);
      out.write(b);
    }
    in.transferTo(out);
    return bos.toByteArray();
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
