// Build step (run by exec-maven-plugin in generate-sources): javac cannot read .aar files, so this
// unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes),
// runs Debian's aapt over the app's res and assets and every AAR's res to make R for the app and each AAR package,
// and writes the config file Robolectric reads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Aars {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path work = target.resolve("aars/unpacked");
        Set<String> mainNames = names(target.resolve("aars/main"));
        List<String> packages = new ArrayList<>();
        List<String> resDirs = new ArrayList<>();
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(target.resolve("aars/test"), "*.aar")) {
            for (Path p : ds) aars.add(p);
        }
        Collections.sort(aars);
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            boolean main = mainNames.contains(name);
            Path out = target.resolve(main ? "classes" : "test-classes");
            Path dir = work.resolve(name.replace(".aar", ""));
            unzip(Files.newInputStream(aar), dir, null);
            Path classes = dir.resolve("classes.jar");
            if (Files.exists(classes)) unzip(Files.newInputStream(classes), out, ".class");
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                    for (Path jar : ds) unzip(Files.newInputStream(jar), out, ".class");
                }
            }
            if (!main) continue;
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                try (Stream<Path> list = Files.list(res)) {
                    if (list.findAny().isPresent()) resDirs.add(res.toString());
                }
            }
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(Arrays.asList("-A", base.resolve("src/main/assets").toString()));
        cmd.addAll(Arrays.asList("-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("aipb.ap_").toString()));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml"),
                "android_resource_apk=" + target.resolve("aipb.ap_"),
                "android_custom_package=com.telvotra.aipb"));
    }

    static Set<String> names(Path dir) throws IOException {
        Set<String> set = new HashSet<>();
        if (Files.isDirectory(dir)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(dir, "*.aar")) {
                for (Path p : ds) set.add(p.getFileName().toString());
            }
        }
        return set;
    }

    static void unzip(InputStream in, Path out, String suffix) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (suffix != null && !e.getName().endsWith(suffix))) continue;
                Path f = out.resolve(e.getName()).normalize();
                Files.createDirectories(f.getParent());
                Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
