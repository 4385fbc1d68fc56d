// Build helper run by exec-maven-plugin (Maven puts no AAR on a class path and Debian's aapt v1 does
// the resource linking): unpacks each AAR's classes into the module's classes folder, rewrites the
// AARs' res folders into a form aapt v1 links against framework-res.apk, and links them with the
// app's res into the resource APK that Robolectric loads and the libraries' R classes.
// Arguments: aarDir classesOut manifest appRes frameworkApk genDir resourceApk
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Takes its seven paths from args in the order listed in the header comment and works as one
 * straight pass.
 */
public class AarTool {
    /**
     * The aar-res folder beside the output APK and the gen folder are deleted first, so resources
     * and R files from AARs no longer present do not linger. The classes folder is only created,
     * so classes already in it stay and are overwritten entry by entry.
     */
    public static void main(String[] args) throws Exception {
        Path aarDir = Paths.get(args[0]), classesOut = Paths.get(args[1]), manifest = Paths.get(args[2]);
        Path appRes = Paths.get(args[3]), framework = Paths.get(args[4]), gen = Paths.get(args[5]);
        Path apk = Paths.get(args[6]);
        Path resRoot = apk.getParent().resolve("aar-res");
        deleteTree(resRoot);
        deleteTree(gen);
        Files.createDirectories(classesOut);
        Files.createDirectories(gen);
        // Read once from the framework APK and used to filter every XML resource file of every
        // AAR.
        Set<String> frameworkAttrs = frameworkAttrs(framework);
        // The app's res is the first -S folder, and each AAR's folder is appended after it.
        // --auto-add-overlay lets those later folders add resources that the app's res lacks.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
                "--no-version-vectors", "--non-constant-id", "-m", "-M", manifest.toString(),
                "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString(), "-S", appRes.toString()));
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (var files = Files.list(aarDir)) {
            // Sorted, so the order of -S folders and of class files overwriting one another is the
            // same on every run.
            aars = files.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resRoot.resolve(name).resolve("res");
            boolean hasRes = false;
            String rTxt = "", aarManifest = "";
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unjar(zip.getInputStream(entry), classesOut);
                    } else if (path.equals("R.txt")) {
                        rTxt = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (path.equals("AndroidManifest.xml")) {
                        aarManifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (path.startsWith("res/") && keepFolder(path.split("/")[1])) {
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        if (path.endsWith(".xml")) data = rewrite(new String(data, StandardCharsets.UTF_8), frameworkAttrs).getBytes(StandardCharsets.UTF_8);
                        Path out = res.resolve(path.substring(4));
                        Files.createDirectories(out.getParent());
                        Files.write(out, data);
                        hasRes = true;
                    }
                }
            }
            // AARs that contributed no resources add no -S folder.
            if (hasRes) command.addAll(List.of("-S", res.toString()));
            Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(aarManifest);
            // A package is listed only if the AAR has a non-blank R.txt and its manifest declares
            // a package, so aapt writes an R class only for those libraries.
            if (!rTxt.isBlank() && pkg.find()) packages.add(pkg.group(1));
        }
        if (!packages.isEmpty()) command.addAll(List.of("--extra-packages", String.join(":", packages)));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // inheritIO shows aapt's output in the build log. A non-zero exit stops the run before the
        // app's R.java is removed.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The app's own R.java is checked in with its fixed ids; aapt's copy of it is not compiled.
        Files.deleteIfExists(gen.resolve("com/zenroto/constructionapp/R.java"));
    }

    /** Folders qualified -v30 or higher use values the API 29 framework apk does not know. */
    static boolean keepFolder(String folder) {
        // For example "values-v31" is dropped while "values-v21" and "drawable" are kept; only the
        // first -vN in the name is read.
        Matcher version = Pattern.compile("-v(\\d+)").matcher(folder);
        return !version.find() || Integer.parseInt(version.group(1)) < 30;
    }

    static String rewrite(String xml, Set<String> frameworkAttrs) {
        // Turns both the self-closing and the empty-body form of an id declaration into an id
        // item.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*></id>", "<item name=\"$1\" type=\"id\"/>");
        StringBuilder out = new StringBuilder();
        // Drops item and attr declarations whose android: name is not in the framework set and
        // keeps known ones verbatim; quoteReplacement stops $ or \ in them from being read as
        // group references. Only elements whose body holds no tag are matched.
        Matcher item = Pattern.compile("<(?:item|attr) name=\"android:(\\w+)\"[^>]*?(/>|>[^<]*</(item|attr)>)").matcher(xml);
        while (item.find()) item.appendReplacement(out, frameworkAttrs.contains(item.group(1)) ? Matcher.quoteReplacement(item.group()) : "");
        item.appendTail(out);
        xml = out.toString();
        out = new StringBuilder();
        // Removes each android:name="…" XML attribute that is not in the framework set, together
        // with its leading whitespace.
        Matcher attribute = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(xml);
        while (attribute.find()) attribute.appendReplacement(out, frameworkAttrs.contains(attribute.group(1)) ? Matcher.quoteReplacement(attribute.group()) : "");
        attribute.appendTail(out);
        return out.toString();
    }

    static Set<String> frameworkAttrs(Path framework) throws Exception {
        // Merging stderr into stdout means one stream is drained to its end before waitFor, so a
        // full second pipe cannot stall aapt.
        Process dump = new ProcessBuilder("aapt", "dump", "resources", framework.toString()).redirectErrorStream(true).start();
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+)").matcher(new String(dump.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        while (m.find()) attrs.add(m.group(1));
        dump.waitFor();
        return attrs;
    }

    static void unjar(InputStream jar, Path out) throws IOException {
        // Skips module-info.class, the jar manifest and signature files. Every other entry
        // overwrites any earlier file at the same path.
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
            String name = entry.getName();
            if (entry.isDirectory() || name.equals("module-info.class") || name.equals("META-INF/MANIFEST.MF")
                    || name.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path target = out.resolve(name);
            Files.createDirectories(target.getParent());
            Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void deleteTree(Path root) throws IOException {
        if (!Files.exists(root)) return;
        try (var walk = Files.walk(root)) {
            // Reverse order puts children before their parents, so every folder is already empty
            // when it is deleted.
            for (Path p : walk.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
