// Part of the stand-in for the outside hosts (stubs/server): the TLS key and certificate that the server
// shows on port 443, made by the JDK's keytool with every name of the hosts file (stubs/server/hosts) in its
// subjectAltName. The PKCS12 file is also the trust store of the JVMs that call the hosts
// (-Djavax.net.ssl.trustStore=<file> -Djavax.net.ssl.trustStorePassword=changeit). Kept free of the other
// server classes: the build runs it alone (java stubs/server/Tls.java <hosts file> <keystore>).
package server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Tls {
    public static final String PASSWORD = "changeit";

    private Tls() {
    }

    public static void main(String[] args) throws Exception {
        ensure(Path.of(args[0]), Path.of(args[1]));
    }

    /** makes the keystore unless it is newer than the hosts file */
    public static synchronized Path ensure(Path hostsFile, Path keystore) throws IOException, InterruptedException {
        if (Files.exists(keystore) && Files.getLastModifiedTime(keystore).compareTo(Files.getLastModifiedTime(hostsFile)) >= 0) {
            return keystore;
        }
        Set<String> names = new LinkedHashSet<>();
        for (String line : Files.readAllLines(hostsFile)) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < f.length; i++) names.add(f[i]);
        }
        StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
        for (String n : names) san.append(",dns:").append(n);
        Files.createDirectories(keystore.toAbsolutePath().getParent());
        Path tmp = keystore.resolveSibling(keystore.getFileName() + "." + ProcessHandle.current().pid());
        Files.deleteIfExists(tmp);
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", tmp.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-keypass", PASSWORD, "-alias", "stand-in-server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=stand-in server", "-ext", san.toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        Files.move(tmp, keystore, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        System.out.println("[server] TLS certificate for " + names.size() + " hosts written to " + keystore);
        return keystore;
    }

    /** the server side of TLS with the keystore's key */
    static SSLContext context(Path keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }
}
