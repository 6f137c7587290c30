/*
 * Turns the AARs named in target/aars-main.txt and target/aars-all.txt into plain build inputs.
 * main reads both lists and calls explode for each AAR, which uses unjar for nested jars and
 * forOldAapt for values XML. For AARs in the main list it also collects the res directories and
 * manifest packages. It then runs a single aapt package command and writes the properties file
 * that points at aapt's output. The order is required: aapt needs every res directory unpacked
 * before it runs, and the properties file names the apk aapt has just written.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by exec-maven-plugin): Maven puts no AAR on a class path, so this takes each AAR
 * that target/aars-*.txt lists, puts its classes.jar (and libs/*.jar) into target/classes (or
 * target/test-classes for test-only AARs), hands its res/ to aapt beside src/main/res, and lets aapt
 * write R for the app and for each library package, and the resources apk that Robolectric reads
 * through com/android/tools/test_config.properties.
 *
 * Arguments: project directory, aapt command, framework-res.apk.
 */
public class AarSetup {
    /**
     * args must hold at least three entries or this throws ArrayIndexOutOfBoundsException. A
     * missing list file gives an empty set, so with no AARs aapt still runs over the app's own
     * res.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        String aapt = args[1];
        String framework = args[2];
        Path target = base.resolve("target");
        // Test-only AARs are those in all but not in main; membership in main decides both where
        // classes go and whether res reaches aapt.
        Set<String> main = readList(target.resolve("aars-main.txt"));
        Set<String> all = readList(target.resolve("aars-all.txt"));
        Path exploded = target.resolve("aar");
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        for (String aar : all) {
            // Each AAR unpacks under target/aar under its file name minus .aar, e.g.
            // /repo/foo-1.0.aar becomes target/aar/foo-1.0; two AARs with the same file name share
            // one directory.
            Path dir = exploded.resolve(new File(aar).getName().replaceAll("\\.aar$", ""));
            Path classes = target.resolve(main.contains(aar) ? "classes" : "test-classes");
            explode(Path.of(aar), dir, classes);
            Path manifest = dir.resolve("AndroidManifest.xml");
            Path res = dir.resolve("res");
            // Resources of test-only AARs never reach aapt, and an AAR lacking res or a manifest
            // contributes only classes.
            if (Files.isDirectory(res) && Files.exists(manifest) && main.contains(aar)) {
                resDirs.add(res.toString());
                // Only the first package attribute in the manifest text is taken, matched by regex
                // rather than an XML parser: package="com.example.lib" adds com.example.lib, and a
                // manifest without one adds nothing.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        // the Mapbox stand-in (stubs/) reads its ids through com.mapbox.maps.R
        packages.add("com.mapbox.maps");
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -f overwrites an existing apk, -m creates the package directories under -J, and
        // --auto-add-overlay lets the later -S directories add resources that the app's res lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // aapt takes the first match from left to right across -S directories, so the app's own
        // res wins over a library resource of the same name.
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        cmd.addAll(Arrays.asList("-I", framework, "-J", gen.toString(), "-F", apk.toString()));
        // aapt writes a further R class with the same ids for each colon-separated package; the
        // set keeps first-seen order and drops duplicates.
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the build log, and waitFor blocks until aapt exits.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // The file is overwritten on every run; it points at the manifest in src/main and at the
        // apk aapt has just written.
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.application.hunting\n");
    }

    /**
     * Reads a list separated by the platform path separator (: or ;), trimming the whole text and
     * each entry and dropping blanks; a missing file gives an empty set, and a duplicate keeps its
     * first position.
     */
    static Set<String> readList(Path file) throws IOException {
        Set<String> out = new LinkedHashSet<>();
        if (Files.exists(file)) {
            for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!s.isBlank()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    /** Unpacks the AAR into dir, and its jars' classes into classes. */
    static void explode(Path aar, Path dir, Path classes) throws IOException {
        Files.createDirectories(dir);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // A jar anywhere else in the AAR, for example under assets, is neither unpacked
                // nor copied.
                if (name.endsWith(".jar") && (name.equals("classes.jar") || name.startsWith("libs/"))) {
                    unjar(zip, classes);
                } else if (name.startsWith("res/") || name.equals("AndroidManifest.xml")) {
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    // Values files, including qualified ones such as values-v21, go through
                    // forOldAapt; other XML such as layouts has @id/ turned into @+id/; binary
                    // files are copied byte for byte.
                    if (name.matches("res/values[^/]*/.*\\.xml")) {
                        Files.writeString(out, forOldAapt(new String(zip.readAllBytes(), StandardCharsets.UTF_8)));
                    } else if (name.endsWith(".xml")) {
                        // aapt (1) takes no forward reference to an id that the file declares later
                        String xml = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                        Files.writeString(out, xml.replace("=\"@id/", "=\"@+id/"));
                    } else {
                        // Files.copy reads only to the end of the current zip entry, so the stream
                        // stays positioned for the next entry.
                        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Rewrites what Debian's aapt (1) can't read: id tags, and formats given to android: attributes. */
    static String forOldAapt(String xml) {
        // Plain regex rewrites: <id name="x"/> becomes <item type="id" name="x"/>, and the two
        // attr patterns drop format from android: attr declarations in either attribute order,
        // e.g. <attr name="android:text" format="string"/> becomes <attr name="android:text"/>.
        xml = xml.replaceAll("<id name=", "<item type=\"id\" name=");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
        xml = xml.replaceAll("<attr name=\"(android:[^\"]*)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
        return xml;
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        // The nested ZipInputStream is left open because closing it would also close the AAR
        // stream it reads from. Each entry overwrites any earlier file, so a class in a later jar
        // replaces a same-named one.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            // The jar manifest and the signature files (.SF, .RSA, .DSA, .EC) are skipped, so
            // several jars merged into one directory leave no signature data matching none of
            // them.
            if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) {
                continue;
            }
            Path out = classes.resolve(name);
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
