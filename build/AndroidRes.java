/*
 * Android resource step of the Maven-only build. Run by exec-maven-plugin in generate-sources with
 * the JDK's single-file launcher:  java build/AndroidRes.java --basedir=... [--key=value ...]
 *
 * Inputs: the .aar files that maven-dependency-plugin copied to target/aars/{main,test},
 * src/main/AndroidManifest.xml, src/main/res, src/main/assets, hand-written R.java files under
 * src/main/java. Needs Debian's `aapt` (aapt1) and framework-res.apk (API 29):
 *   apt-get install -y aapt android-framework-res
 *
 *  0. Explodes each .aar (target/aars/X/exploded/<name>/) and merges the library manifests'
 *     <application> entries and permissions into target/android/manifest/AndroidManifest.xml.
 *  1. Extracts classes.jar + libs/*.jar of main AARs into target/classes and of test-only AARs
 *     (Robolectric's androidx.test:monitor ...) into target/test-classes: Maven puts no .aar on any
 *     class path, but target/classes is on all of them (kotlinc, javac, Surefire).
 *  2. Copies app and library res/ folders to target/android/res, rewriting the aapt2-only
 *     constructs aapt1 rejects, and turns res/navigation into xml + <item type="navigation">.
 *  3. Pins ids with a generated values/zz_fixed_r_public.xml so that the hand-written R.java files
 *     stay valid: every id they declare gets exactly that value, every other resource type gets a
 *     fixed type id (aapt1 aborts with "First type is not attr!" if a non-attr type lands on 0x01).
 *  4. Links with aapt1: target/android/resources.ap_ (resources.arsc, compiled XML, binary manifest)
 *     and R.txt; writes target/generated-sources/android-r/<pkg>/R.java for every AAR package from
 *     that AAR's R.txt with the linked ids (the hand-written packages are left alone).
 *  5. Verifies every hand-written R constant that res/ defines against the linked R.txt; a
 *     mismatch fails the build.
 *  6. Writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Static build program: main parses options into opt, then runs the numbered stages in order, and
 * each stage reads what the previous one wrote under the out directory. The only state shared
 * between methods is opt and verbose; everything else is passed as arguments.
 */
public class AndroidRes {
    /**
     * Filled once by main before any option is looked up; a bare "--flag" maps to "true", and a
     * repeated key keeps its last value.
     */
    static Map<String, String> opt = new HashMap<>();
    static boolean verbose;

    /**
     * The default applies only when the key was never given; "--key=" yields an empty string, not
     * the default.
     */
    static String option(String k, String def) { return opt.getOrDefault(k, def); }
    /**
     * Resolves against the process working directory, not basedir, then makes the path absolute
     * and normalized, so "--basedir=." becomes the current directory.
     */
    static Path optionPath(String k, String def) { return Paths.get(option(k, def)).toAbsolutePath().normalize(); }
    static void log(String s) { System.out.println("[android-res] " + s); }
    /**
     * Prints and exits the JVM with status 1, so it never really returns. The RuntimeException
     * return type lets callers write "throw fail(...)", which makes the compiler treat that branch
     * as ending (this is how pr in aapt and r.pkg in FixedR.parse count as assigned).
     */
    static RuntimeException fail(String s) { System.err.println("[android-res] ERROR: " + s); System.exit(1); return null; }

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            if (!a.startsWith("--")) continue;
            int i = a.indexOf('=');
            // The key/value split is at the first '=': "--aapt=/opt/aapt" stores aapt ->
            // /opt/aapt, "--x=a=b" stores x -> "a=b" and "--verbose" stores verbose -> "true".
            // Arguments without a leading "--" were already skipped.
            if (i < 0) opt.put(a.substring(2), "true"); else opt.put(a.substring(2, i), a.substring(i + 1));
        }
        verbose = Boolean.parseBoolean(option("verbose", "false"));
        Path base = optionPath("basedir", ".");
        Path aarsMain = base.resolve(option("aars", "target/aars/main"));
        Path aarsTest = base.resolve(option("test-aars", "target/aars/test"));
        Path appRes = base.resolve(option("res", "src/main/res"));
        Path appAssets = base.resolve(option("assets", "src/main/assets"));
        Path manifest = base.resolve(option("manifest", "src/main/AndroidManifest.xml"));
        Path out = base.resolve(option("out", "target/android"));
        Path gen = base.resolve(option("gen", "target/generated-sources/android-r"));
        Path classes = base.resolve(option("classes", "target/classes"));
        Path testClasses = base.resolve(option("test-classes", "target/test-classes"));
        // Unlike the other paths, this one is not resolved against basedir, so a relative value
        // resolves against the working directory.
        Path framework = Paths.get(option("framework", "/usr/share/android-framework-res/framework-res.apk"));
        String aapt = option("aapt", "aapt");
        // Comma-separated list, each entry resolved against basedir: "src/main/java,src/gen/java"
        // gives two directories to search for R.java.
        List<Path> javaDirs = Arrays.stream(option("java", "src/main/java").split(",")).map(base::resolve).collect(Collectors.toList());
        long t0 = System.currentTimeMillis();

        if (!Files.isRegularFile(framework))
            fail(framework + " not found: run `apt-get install -y aapt android-framework-res`");
        if (!Files.isRegularFile(manifest)) fail("no manifest at " + manifest);
        // Read by a regex over the raw manifest text, not by parsing it.
        String appPkg = manifestPackage(manifest);

        // findAars also explodes the archives as a side effect and returns entries sorted by
        // manifest path.
        List<Aar> mainAars = findAars(aarsMain), testAars = findAars(aarsTest);
        // copy-dependencies with excludeScope=runtime still copies the main AARs: keep test-only ones
        Set<String> mainNames = mainAars.stream().map(a -> a.dir.getFileName().toString()).collect(Collectors.toSet());
        // Matching is by exploded directory name, which is the archive file name without ".aar",
        // so a test archive whose file name equals a main one is dropped.
        testAars.removeIf(a -> mainNames.contains(a.dir.getFileName().toString()));
        log(mainAars.size() + " main AARs, " + testAars.size() + " test AARs, app package " + appPkg);

        // 0. manifest: the app's, plus the <application> components, meta-data and permissions of the
        //    library manifests (a minimal stand-in for the manifest merger)
        Path merged = out.resolve("manifest/AndroidManifest.xml");
        // Only main AAR manifests are merged; test-only AARs contribute classes and nothing else.
        mergeManifests(manifest, mainAars, appPkg, merged);
        // From here on, manifest means the merged file, which both aapt passes and the Robolectric
        // properties use.
        manifest = merged;

        // 1. classes
        extractClasses(mainAars, classes);
        // Test-only classes go to test-classes so they reach the test class path and not the main
        // one.
        extractClasses(testAars, testClasses);

        // 2. resources: app first (highest priority), then every library with a non-empty res/
        deleteTree(out.resolve("res"));
        Path stagedApp = out.resolve("res/app");
        // The staging folder exists even without app resources, because it is always the first -S
        // directory and the pin file is written into it.
        if (Files.isDirectory(appRes)) copyTree(appRes, stagedApp); else Files.createDirectories(stagedApp);
        sanitize(stagedApp, appPkg);
        navigationToXml(stagedApp, appPkg);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(stagedApp);
        int n = 0;
        for (Aar a : mainAars) {
            if (!a.hasRes()) continue;
            // The zero-padded counter keeps the folder names unique and ordered: the third AAR
            // that has resources, named foo, becomes res/lib002-foo. n counts only AARs that have
            // resources.
            Path dst = out.resolve(String.format("res/lib%03d-%s", n++, a.dir.getFileName()));
            copyTree(a.dir.resolve("res"), dst);
            sanitize(dst, a.pkg);
            navigationToXml(dst, a.pkg);
            // resDirs holds the app folder first, then the libraries in findAars order; aapt
            // receives them as -S arguments in this order.
            resDirs.add(dst);
        }
        // assets: app + AAR assets
        Path assets = out.resolve("assets");
        deleteTree(assets);
        // Library assets are copied before the app's and copyTree replaces existing files, so an
        // app asset overwrites a library asset at the same path, and a later AAR overwrites an
        // earlier one.
        for (Aar a : mainAars) if (Files.isDirectory(a.dir.resolve("assets"))) copyTree(a.dir.resolve("assets"), assets);
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets);

        // 3. hand-written R classes -> pins
        Map<String, FixedR> fixed = new LinkedHashMap<>();
        // An R.java whose package was already seen replaces the earlier entry, so for each package
        // the last file in sorted path order of the last java directory wins.
        for (Path d : javaDirs) if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) {
            for (Path f : s.filter(x -> x.getFileName().toString().equals("R.java")).sorted().collect(Collectors.toList())) {
                FixedR r = FixedR.parse(f);
                fixed.put(r.pkg, r);
            }
        }
        // library packages that get a generated R (not the app's, not those with a hand-written R)
        Set<String> libPkgs = new TreeSet<>();
        for (Aar a : mainAars) if (a.pkg != null) libPkgs.add(a.pkg);
        libPkgs.remove(appPkg);
        // TreeSet keeps each package once, even when several AARs declare it.
        libPkgs.removeAll(fixed.keySet());

        // Pinning runs only when at least one hand-written R exists; otherwise aapt assigns every
        // id freely and the single link in stage 4 is enough.
        if (!fixed.isEmpty()) {
            // pass 1: learn which resource types and names exist
            Path p1 = out.resolve("pass1");
            deleteTree(p1); Files.createDirectories(p1.resolve("gen"));
            // The first link writes no package and no assets. Only its R.txt in p1 is used, and
            // only for which type/name keys exist, not for their ids.
            aapt(aapt, manifest, framework, resDirs, null, p1.resolve("gen"), null, p1);
            Symbols s1 = Symbols.read(p1.resolve("R.txt"));
            Map<String, Map<String, String>> realNames = realNames(resDirs);
            // Ids the app declares in its own values files; publicXml must not declare them a
            // second time.
            Set<String> appValueIds = realNames(List.of(stagedApp)).getOrDefault("id", Map.of()).keySet();
            String pub = publicXml(fixed, s1, realNames, appValueIds);
            Files.createDirectories(stagedApp.resolve("values"));
            // Written after pass 1, so only pass 2 sees the pins. The file lives under res/app, so
            // the clearing at the start of stage 2 removes it on the next run.
            Files.writeString(stagedApp.resolve("values/zz_fixed_r_public.xml"), pub);
        }

        // 4. pass 2: the real link
        Path genAll = out.resolve("gen");
        deleteTree(genAll); Files.createDirectories(genAll);
        Path apk = out.resolve("resources.ap_");
        Files.deleteIfExists(apk);
        // Assets are passed only when the folder holds at least one regular file. R.txt of this
        // link lands directly in out.
        aapt(aapt, manifest, framework, resDirs, hasFiles(assets) ? assets : null, genAll, apk, out);
        // Linked symbols: the single source of ids for the library R classes and the verification
        // below.
        Symbols s2 = Symbols.read(out.resolve("R.txt"));
        // library R classes: for each AAR package, the symbols of its own R.txt (what its classes
        // were compiled against) with the ids of the linked table. aapt's --extra-packages would
        // write every symbol with Javadoc into every package (2.5 MB of source per package).
        deleteTree(gen); Files.createDirectories(gen);
        // Sorted by package; AARs sharing a package contribute several R.txt files to one class.
        Map<String, List<Path>> rTxtByPkg = new TreeMap<>();
        // An AAR with a missing or empty R.txt gets no generated class.
        for (Aar a : mainAars) if (a.pkg != null && libPkgs.contains(a.pkg) && Files.exists(a.dir.resolve("R.txt")) && Files.size(a.dir.resolve("R.txt")) > 0)
            rTxtByPkg.computeIfAbsent(a.pkg, k -> new ArrayList<>()).add(a.dir.resolve("R.txt"));
        int rCount = 0; List<String> unknown = new ArrayList<>();
        // Symbols missing from the linked table are collected in unknown and left out of the class
        // instead of failing the build.
        for (var e : rTxtByPkg.entrySet()) { writeLibraryR(gen, e.getKey(), e.getValue(), s2, unknown); rCount++; }
        if (!unknown.isEmpty()) log("warning: " + unknown.size() + " library symbols are not in the linked table (first: " + unknown.get(0) + ")");
        // aapt's -J output for the app package is copied only when no hand-written R exists for
        // it; otherwise the hand-written one is compiled from the source tree.
        if (!fixed.containsKey(appPkg)) {
            // no hand-written R for the app: use aapt's
            Path appR = genAll.resolve(appPkg.replace('.', '/')).resolve("R.java");
            Path dst = gen.resolve(appPkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(dst.getParent());
            Files.copy(appR, dst, StandardCopyOption.REPLACE_EXISTING);
        }

        // 5. verify hand-written R against the linked table
        List<String> bad = new ArrayList<>();
        int checked = 0;
        for (FixedR r : fixed.values()) {
            for (var te : r.ints.entrySet()) for (var ne : te.getValue().entrySet()) {
                // Key format "type/name" as built by Symbols.read; styleable index constants sit
                // under "styleable/..." there too, so they are checked like ids.
                Long v = s2.ints.get(te.getKey() + "/" + ne.getKey());
                // A constant with no linked counterpart never fails the build and is not counted
                // as checked.
                if (v == null) continue;
                checked++;
                if (v == null || v.longValue() != ne.getValue())
                    bad.add(r.pkg + ".R." + te.getKey() + "." + ne.getKey() + " = 0x" + Long.toHexString(ne.getValue()) + " but linked " + (v == null ? "nothing" : "0x" + Long.toHexString(v)));
            }
            for (var ne : r.arrays.entrySet()) {
                List<Long> v = s2.arrays.get(ne.getKey());
                if (v == null) continue;
                checked++;
                // List equality compares length and order, so {0x7f010000,0x7f010001} against
                // {0x7f010001,0x7f010000} is a mismatch.
                if (v == null || !v.equals(ne.getValue()))
                    bad.add(r.pkg + ".R.styleable." + ne.getKey() + " = " + hex(ne.getValue()) + " but linked " + (v == null ? "nothing" : hex(v)));
            }
        }
        // All mismatches are printed before the single failure, so one run reports every bad
        // constant.
        if (!bad.isEmpty()) {
            bad.forEach(b -> System.err.println("[android-res]   " + b));
            fail(bad.size() + " hand-written R value(s) do not match the linked resources");
        }

        // 6. Robolectric build-system API properties
        Path props = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // These paths are absolute because basedir was made absolute; the manifest entry is the
        // merged file.
        Files.writeString(props,
            "android_merged_manifest=" + manifest + "\n" +
            "android_resource_apk=" + apk + "\n" +
            "android_merged_assets=" + assets + "\n" +
            "android_custom_package=" + appPkg + "\n");
        // Summary line; apk is shown relative to out.
        log(String.format("linked %s (%d bytes), %d library R classes, %d hand-written R constants verified, %.1fs",
            out.relativize(apk), Files.size(apk), rCount, checked, (System.currentTimeMillis() - t0) / 1000.0));
    }

    /**
     * Formats ids as hex in braces: [0x7f010000, 1] becomes "{0x7f010000,0x1}".
     */
    static String hex(List<Long> l) { return l.stream().map(x -> "0x" + Long.toHexString(x)).collect(Collectors.joining(",", "{", "}")); }

    // ---------------------------------------------------------------- AARs
    static class Aar {
        /**
         * dir is the folder holding the library's AndroidManifest.xml; pkg is its package
         * attribute, null when absent.
         */
        Path dir; String pkg;
        /**
         * True only when some regular file exists anywhere beneath res, so a tree of empty folders
         * counts as no resources.
         */
        boolean hasRes() throws IOException {
            Path r = dir.resolve("res");
            if (!Files.isDirectory(r)) return false;
            try (Stream<Path> s = Files.walk(r)) { return s.anyMatch(Files::isRegularFile); }
        }
    }

    static List<Aar> findAars(Path root) throws IOException {
        List<Aar> l = new ArrayList<>();
        // A missing root, e.g. when there are no test AARs, yields an empty list.
        if (!Files.isDirectory(root)) return l;
        // .aar files copied by maven-dependency-plugin are exploded into root/exploded/<name>/
        List<Path> archives;
        // Sorted so exploding and logging follow a stable order.
        try (Stream<Path> s = Files.list(root)) { archives = s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        Set<String> live = new HashSet<>();
        for (Path a : archives) {
            String name = a.getFileName().toString().replaceAll("\\.aar$", "");
            live.add(name);
            Path d = root.resolve("exploded").resolve(name);
            Path stamp = d.resolve(".exploded");
            // Signature of size and modification time. When the stamp matches, the archive is not
            // exploded again; the stamp is written last, so an interrupted extraction has none and
            // is redone.
            String sig = Files.size(a) + " " + Files.getLastModifiedTime(a).toMillis();
            if (Files.exists(stamp) && Files.readString(stamp).equals(sig)) continue;
            deleteTree(d);
            unzip(a, d);
            Files.writeString(stamp, sig);
        }
        // Removes exploded folders whose archive was not found in this run.
        if (Files.isDirectory(root.resolve("exploded"))) try (Stream<Path> s = Files.list(root.resolve("exploded"))) {
            for (Path d : s.collect(Collectors.toList())) if (!live.contains(d.getFileName().toString())) deleteTree(d);
        }
        // Walks the whole root, exploded folders included, and sorts by manifest path, which fixes
        // the order of merging and of the staged res folders.
        try (Stream<Path> s = Files.walk(root)) {
            for (Path m : s.filter(x -> x.getFileName().toString().equals("AndroidManifest.xml")).sorted().collect(Collectors.toList())) {
                Path d = m.getParent();
                // A manifest counts as a library only when its folder also has classes.jar or a
                // res folder.
                if (!Files.exists(d.resolve("classes.jar")) && !Files.isDirectory(d.resolve("res"))) continue;
                Aar a = new Aar(); a.dir = d; a.pkg = manifestPackage(m); l.add(a);
            }
        }
        return l;
    }

    static void unzip(Path zip, Path dest) throws IOException {
        Files.createDirectories(dest);
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves dest, such as "../x", is skipped.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // A duplicate entry name overwrites the earlier file.
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path m) throws IOException {
        // Takes the first package="..." anywhere in the text; returns null when there is none.
        Matcher x = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(m));
        return x.find() ? x.group(1) : null;
    }

    /** Extracts classes.jar and libs/*.jar of each AAR; META-INF/services files are concatenated. */
    static void extractClasses(List<Aar> aars, Path dest) throws IOException {
        // An empty list does nothing, not even write a stamp.
        if (aars.isEmpty()) return;
        Files.createDirectories(dest);
        StringBuilder sig = new StringBuilder();
        List<Path> jars = new ArrayList<>();
        for (Aar a : aars) {
            Path cj = a.dir.resolve("classes.jar");
            if (Files.exists(cj)) jars.add(cj);
            Path libs = a.dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) {
                s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        // One line per jar with path, size and modification time, in list order, so any changed,
        // added or removed jar reruns the extraction.
        for (Path j : jars) sig.append(j).append(' ').append(Files.size(j)).append(' ').append(Files.getLastModifiedTime(j).toMillis()).append('\n');
        Path stamp = dest.resolve("META-INF/aar-classes.stamp");
        if (Files.exists(stamp) && Files.readString(stamp).equals(sig.toString())) { log("AAR classes in " + dest.getFileName() + " up to date"); return; }
        Map<String, StringBuilder> services = new TreeMap<>();
        int count = 0;
        for (Path j : jars) {
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(j)))) {
                ZipEntry e;
                while ((e = z.getNextEntry()) != null) {
                    String name = e.getName();
                    // Skips directory entries, module descriptors, multi-release folders, jar
                    // manifests and signature files, which belong to a single jar and would clash
                    // once jars are merged into one folder.
                    if (e.isDirectory() || name.equals("module-info.class") || name.startsWith("META-INF/versions/")
                        || name.equals("META-INF/MANIFEST.MF") || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                    byte[] data = z.readAllBytes();
                    if (name.startsWith("META-INF/services/")) {
                        // Service files of several jars are joined with a newline in jar order, so
                        // every provider is kept instead of the last jar winning.
                        services.computeIfAbsent(name, k -> new StringBuilder()).append(new String(data, StandardCharsets.UTF_8)).append('\n');
                        continue;
                    }
                    Path out = dest.resolve(name).normalize();
                    // Same guard as in unzip against paths leaving dest.
                    if (!out.startsWith(dest)) continue;
                    Files.createDirectories(out.getParent());
                    // A class present in several jars ends up as the copy from the last jar in the
                    // list.
                    Files.write(out, data);
                    count++;
                }
            }
        }
        // Written after all jars have been read, so each file holds every jar's contribution.
        for (var s : services.entrySet()) {
            Path out = dest.resolve(s.getKey());
            Files.createDirectories(out.getParent());
            Files.writeString(out, s.getValue().toString());
        }
        Files.createDirectories(stamp.getParent());
        // Stamp written last so that a failed extraction is retried next run.
        Files.writeString(stamp, sig.toString());
        log("extracted " + count + " files from " + jars.size() + " AAR jars into " + dest);
    }

    // ---------------------------------------------------------------- manifest
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * Minimal manifest merge: the app manifest wins; from each library manifest the top-level
     * uses-permission elements and the children of <application> (activity, service, receiver,
     * provider, meta-data, ...) are added unless the app already declares that name, in which case
     * their children (meta-data, intent-filter) are merged into the app's element. ${applicationId}
     * becomes the app package, relative class names are resolved against the library package,
     * tools: attributes are dropped and tools:node="remove" elements skipped.
     */
    static void mergeManifests(Path appManifest, List<Aar> aars, String appPkg, Path out) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Needed so that getAttributeNS with ANDROID_NS and TOOLS_NS finds namespaced attributes.
        f.setNamespaceAware(true);
        Document app = f.newDocumentBuilder().parse(appManifest.toFile());
        Element root = app.getDocumentElement();
        Element application = firstChild(root, "application");
        // Gives library components a parent when the app manifest has no application element.
        if (application == null) { application = app.createElement("application"); root.appendChild(application); }
        int added = 0;
        for (Aar a : aars) {
            Path m = a.dir.resolve("AndroidManifest.xml");
            // Each library manifest is parsed on its own; findAars only lists folders that contain
            // one.
            Document lib = f.newDocumentBuilder().parse(m.toFile());
            Element lroot = lib.getDocumentElement();
            for (Element e : children(lroot)) {
                if (!e.getTagName().equals("uses-permission")) continue;
                // Permissions are deduplicated by android:name against the root's direct children,
                // which include permissions added from earlier libraries.
                if (isRemoved(e) || findByName(root, "uses-permission", e.getAttributeNS(ANDROID_NS, "name")) != null) continue;
                // Inserted before application, so merged permissions precede it in the output.
                root.insertBefore(app.importNode(e, true), application); added++;
            }
            Element lapp = firstChild(lroot, "application");
            if (lapp == null) continue;
            for (Element e : children(lapp)) {
                if (isRemoved(e)) continue;
                // Qualified before lookup so ".Foo" in library a.b matches the app's "a.b.Foo".
                String name = qualify(e.getAttributeNS(ANDROID_NS, "name"), a.pkg);
                // Missing attributes read as "", so an unnamed library element matches the first
                // unnamed app element with the same tag.
                Element existing = findByName(application, e.getTagName(), name);
                if (existing == null) {
                    Element imported = (Element) app.importNode(e, true);
                    // Stores the qualified name; a relative name would otherwise be read against
                    // the app manifest's package. Skipped for unnamed elements.
                    if (!name.isEmpty()) imported.setAttributeNS(ANDROID_NS, "android:name", name);
                    application.appendChild(imported); added++;
                } else {
                    // The app's element wins: its attributes stay; library children are added
                    // unless a child with the same tag and name exists, and unnamed children such
                    // as intent-filter are always added.
                    for (Element c : children(e)) {
                        String cn = c.getAttributeNS(ANDROID_NS, "name");
                        if (isRemoved(c) || (!cn.isEmpty() && findByName(existing, c.getTagName(), cn) != null)) continue;
                        existing.appendChild(app.importNode(c, true)); added++;
                    }
                }
            }
        }
        // Runs after merging so imported library elements also lose their tools: attributes and
        // get placeholders replaced.
        cleanup(root, appPkg);
        // Blank text is removed so the indenting transformer lays out the whole document
        // uniformly.
        stripBlankText(root);
        Files.createDirectories(out.getParent());
        // An identity transform serializes the DOM to the output file.
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
        t.transform(new javax.xml.transform.dom.DOMSource(app), new javax.xml.transform.stream.StreamResult(out.toFile()));
        log("manifest: " + added + " library entries merged into " + out);
    }

    /**
     * Removes whitespace-only text nodes at every depth.
     */
    static void stripBlankText(Node n) {
        for (Node c = n.getFirstChild(); c != null; ) {
            // Captured before removal, since removeChild detaches c from its siblings.
            Node next = c.getNextSibling();
            if (c.getNodeType() == Node.TEXT_NODE && c.getNodeValue().isBlank()) n.removeChild(c);
            else stripBlankText(c);
            c = next;
        }
    }

    /**
     * startsWith covers both "remove" and "removeAll"; an element without tools:node reads "" and
     * is kept.
     */
    static boolean isRemoved(Element e) { return e.getAttributeNS(TOOLS_NS, "node").startsWith("remove"); }
    /**
     * ".Foo" becomes pkg + ".Foo", "Foo" becomes pkg + ".Foo", "a.Foo" and "" stay as they are,
     * and a bare name stays bare when pkg is null.
     */
    static String qualify(String name, String pkg) {
        if (name.startsWith(".")) return pkg + name;
        if (!name.isEmpty() && !name.contains(".") && pkg != null) return pkg + "." + name;
        return name;
    }
    static void cleanup(Element e, String appPkg) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing from the live attribute map shifts later indices.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            // Drops every tools: attribute and the xmlns declaration that binds the tools
            // namespace.
            if (TOOLS_NS.equals(a.getNamespaceURI()) || (TOOLS_NS.equals(a.getValue()) && "xmlns".equals(a.getPrefix()))) { e.removeAttributeNode(a); continue; }
            // "${applicationId}.provider" becomes "com.example.provider" for app package
            // com.example.
            if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
        }
        for (Element c : children(e)) cleanup(c, appPkg);
    }
    /**
     * Returns direct element children only, as a snapshot list.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }
    static Element firstChild(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        return null;
    }
    /**
     * First direct child with that tag whose android:name equals name exactly.
     */
    static Element findByName(Element parent, String tag, String name) {
        for (Element c : children(parent)) if (c.getTagName().equals(tag) && c.getAttributeNS(ANDROID_NS, "name").equals(name)) return c;
        return null;
    }

    // ---------------------------------------------------------------- aapt2-isms -> aapt1
    static final Pattern VERSION = Pattern.compile("-v(\\d+)$");
    /**
     * Matches <id name="x"/> and <id name="x"></id> with only whitespace inside.
     */
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]*)\"\\s*(/>|>\\s*</id>)");
    /**
     * <dimen name="w">50%p</dimen> becomes <item name="w" type="dimen">50%p</item>; values without
     * % do not match.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]*)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ANDROID_ATTR_FORMAT1 = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]*)\"");
    /**
     * Both attribute orders are covered; the format attribute is removed from redeclared android:
     * attributes.
     */
    static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("<attr\\s+name=\"(android:[^\"]*)\"\\s+format=\"[^\"]*\"");
    static final Pattern SYSTEM_COLOR = Pattern.compile("@android:color/system_[a-z0-9_]+");

    /** Rewrites a copied library res/ folder in place. Each rule logs what it changed. */
    static void sanitize(Path res, String lib) throws IOException {
        Map<String, Integer> hits = new TreeMap<>();
        List<Path> files;
        // Only XML files are rewritten; other resources are left untouched.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String t = Files.readString(f), o = t;
            Matcher v = VERSION.matcher(dir);
            // "drawable-v31" qualifies, "values-v29" does not.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) {
                // -v30+ configurations may use API 30+ framework colours that framework-res 29 lacks
                t = count(hits, "system colour -> literal (" + dir + ")", SYSTEM_COLOR, t, "#FF808080");
            }
            if (dir.startsWith("values")) {
                // These rewrites apply only to files inside values folders.
                t = count(hits, "<id name> -> <item type=id>", ID_TAG, t, "<item type=\"id\" name=\"$1\"/>");
                t = count(hits, "<dimen>N%</dimen> -> <item type=dimen>", DIMEN_FRACTION, t, "<item name=\"$1\" type=\"dimen\">$2</item>");
                t = count(hits, "format= dropped on android: attr", ANDROID_ATTR_FORMAT1, t, "<attr name=\"$1\"");
                t = count(hits, "format= dropped on android: attr", ANDROID_ATTR_FORMAT2, t, "<attr name=\"$1\"");
            } else {
                // aapt2 accepts @id/x before the @+id/x that creates it; aapt1 does not
                int c = countOf(t, "\"@id/");
                if (c > 0) { t = t.replace("\"@id/", "\"@+id/"); hits.merge("@id/ -> @+id/", c, Integer::sum); }
            }
            // Files are written back only when a rule changed them.
            if (!t.equals(o)) Files.writeString(f, t);
        }
        // hits maps rule to count, e.g. {@id/ -> @+id/=12}.
        if (!hits.isEmpty()) log("sanitized " + lib + ": " + hits);
    }

    /**
     * aapt1 has no navigation resource directory ("invalid resource directory name: navigation").
     * res/navigation[-qualifiers]/X.xml moves to res/xml[-qualifiers]/navigation__X.xml and
     * values[-qualifiers]/zz_navigation_aliases.xml declares
     * <item type="navigation" name="X">@xml/navigation__X</item>, so @navigation/X and
     * R.navigation.X keep their type, and Resources.getXml(R.navigation.X) follows the reference.
     */
    static void navigationToXml(Path res, String lib) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            // Matches "navigation" and "navigation-<qualifiers>".
            dirs = s.filter(d -> Files.isDirectory(d) && d.getFileName().toString().matches("navigation(-.*)?")).collect(Collectors.toList());
        }
        for (Path d : dirs) {
            // "navigation-land" gives "-land", so graphs go to xml-land and aliases to
            // values-land.
            String quals = d.getFileName().toString().substring("navigation".length());
            Path xml = res.resolve("xml" + quals), values = res.resolve("values" + quals);
            Files.createDirectories(xml); Files.createDirectories(values);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            List<Path> files;
            try (Stream<Path> s = Files.list(d)) { files = s.filter(f -> f.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                String name = f.getFileName().toString().replaceAll("\\.xml$", "");
                // Files.move without replace throws if the target name already exists.
                Files.move(f, xml.resolve("navigation__" + name + ".xml"));
                // navigation/main.xml becomes xml/navigation__main.xml with alias <item
                // type="navigation" name="main">@xml/navigation__main</item>.
                sb.append("    <item type=\"navigation\" name=\"").append(name).append("\">@xml/navigation__").append(name).append("</item>\n");
            }
            // One alias file per qualifier folder; an existing file of that name is overwritten.
            Files.writeString(values.resolve("zz_navigation_aliases.xml"), sb.append("</resources>\n").toString());
            // The emptied folder is deleted, together with any non-XML files still in it.
            deleteTree(d);
            log("navigation graphs of " + lib + " (" + d.getFileName() + ") aliased: " + files.size());
        }
    }

    /**
     * Matches are counted first so hits records only rules that fired; the replacement uses a new
     * matcher, and repl may use $1 and $2.
     */
    static String count(Map<String, Integer> hits, String rule, Pattern p, String t, String repl) {
        Matcher m = p.matcher(t);
        int c = 0; while (m.find()) c++;
        if (c == 0) return t;
        hits.merge(rule, c, Integer::sum);
        return p.matcher(t).replaceAll(repl);
    }
    /**
     * Counts non-overlapping occurrences: countOf("aaa", "aa") is 1.
     */
    static int countOf(String t, String s) { int c = 0, i = 0; while ((i = t.indexOf(s, i)) >= 0) { c++; i += s.length(); } return c; }

    // ---------------------------------------------------------------- aapt
    static void aapt(String aapt, Path manifest, Path framework, List<Path> resDirs, Path assets, Path gen, Path apk,
                     Path symbolsDir) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay",
            "-M", manifest.toString(), "-I", framework.toString()));
        // One -S per folder, app first, in resDirs order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (assets != null) { cmd.add("-A"); cmd.add(assets.toString()); }
        // -m creates package folders under the -J folder, so R.java lands at gen/<package
        // path>/R.java.
        cmd.add("-m"); cmd.add("-J"); cmd.add(gen.toString());
        if (apk != null) { cmd.add("-F"); cmd.add(apk.toString()); }
        // --output-text-symbols writes R.txt into symbolsDir.
        cmd.add("--output-text-symbols"); cmd.add(symbolsDir.toString());
        if (verbose) log(String.join(" ", cmd));
        // The full command is saved so that a failing link can be rerun by hand; the error message
        // points to this file.
        Files.writeString(symbolsDir.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        Process pr;
        try {
            pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            throw fail("cannot run '" + aapt + "' (" + e.getMessage() + "): run `apt-get install -y aapt android-framework-res`");
        }
        // Reading all output before waitFor keeps the process from blocking on a full pipe; stderr
        // was merged into it.
        String output = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        List<String> shown = output.lines().filter(l -> !l.isBlank()).collect(Collectors.toList());
        if (rc != 0) {
            shown.forEach(l -> System.err.println("[aapt] " + l));
            throw fail("aapt exited with " + rc + " (command in " + symbolsDir.resolve("aapt-command.txt") + ")");
        }
        // Successful output is shown only in verbose mode.
        if (verbose) shown.forEach(l -> System.out.println("[aapt] " + l));
    }

    /** Writes package/R.java with the symbols listed in the AARs' R.txt and the linked ids. */
    static void writeLibraryR(Path gen, String pkg, List<Path> rTxts, Symbols linked, List<String> unknown) throws IOException {
        Map<String, TreeSet<String>> byType = new TreeMap<>();
        for (Path r : rTxts) for (String l : Files.readAllLines(r)) {
            // "int string app_name 0x7f0b0001" gives type string, name app_name; the limit of 4
            // keeps an int[] brace list in one piece.
            String[] w = l.trim().split("\\s+", 4);
            if (w.length < 3) continue;
            // The "[]" prefix marks arrays, because styleable holds both the array Foo and index
            // constants such as Foo_bar; TreeSet sorts and deduplicates names across AARs.
            byType.computeIfAbsent(w[1], k -> new TreeSet<>()).add((w[0].equals("int[]") ? "[]" : "") + w[2]);
        }
        StringBuilder sb = new StringBuilder("/* generated by build/AndroidRes.java: ids of the linked resources.ap_ */\npackage ")
            .append(pkg).append(";\n\npublic final class R {\n  private R() {}\n");
        for (var t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
            for (String n : t.getValue()) {
                if (n.startsWith("[]")) {
                    // Array contents come from the linked table, not from the library's own R.txt.
                    List<Long> ids = linked.arrays.get(n.substring(2));
                    if (ids == null) { unknown.add(pkg + ".R.styleable." + n.substring(2)); continue; }
                    sb.append("    public static final int[] ").append(n.substring(2)).append(" = { ")
                      .append(ids.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", "))).append(" };\n");
                } else {
                    Long v = linked.ints.get(t.getKey() + "/" + n);
                    if (v == null) { unknown.add(pkg + ".R." + t.getKey() + "." + n); continue; }
                    sb.append("    public static final int ").append(n).append(" = ")
                      .append(t.getKey().equals("styleable") ? Long.toString(v) : String.format("0x%08x", v)).append(";\n");
                }
            }
            sb.append("  }\n");
        }
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n").toString());
    }

    // ---------------------------------------------------------------- R.txt
    static class Symbols {
        Map<String, Long> ints = new LinkedHashMap<>();            // "type/name" -> id
        Map<String, List<Long>> arrays = new LinkedHashMap<>();    // styleable name -> ids
        /**
         * Every non-styleable type with its names sorted; publicXml uses it to list the types and
         * each type's first name.
         */
        Map<String, TreeSet<String>> byType = new TreeMap<>();
        static Symbols read(Path f) throws IOException {
            Symbols s = new Symbols();
            for (String l : Files.readAllLines(f)) {
                String[] w = l.trim().split("\\s+", 4);
                // Lines with fewer than four words carry no value and are skipped.
                if (w.length < 4) continue;
                if (w[0].equals("int")) {
                    // Long.decode accepts the 0x hex form used in R.txt.
                    s.ints.put(w[1] + "/" + w[2], Long.decode(w[3]));
                    if (!w[1].equals("styleable")) s.byType.computeIfAbsent(w[1], k -> new TreeSet<>()).add(w[2]);
                } else if (w[0].equals("int[]")) {
                    // "{ 0x7f010000, 0x7f010001 }" gives two ids; "{ }" gives an empty list.
                    String body = w[3].replace("{", "").replace("}", "").trim();
                    List<Long> ids = new ArrayList<>();
                    if (!body.isEmpty()) for (String x : body.split(",")) ids.add(Long.decode(x.trim()));
                    s.arrays.put(w[2], ids);
                }
            }
            return s;
        }
    }

    // ---------------------------------------------------------------- hand-written R.java
    static class FixedR {
        String pkg; Path file;
        /**
         * Values are masked to unsigned 32 bits, so a negative int literal compares equal to its
         * hex form in R.txt.
         */
        Map<String, Map<String, Long>> ints = new TreeMap<>();   // type -> name -> value (styleable indices too)
        Map<String, List<Long>> arrays = new TreeMap<>();        // styleable arrays
        static final Pattern PKG = Pattern.compile("^\\s*package\\s+([\\w.]+)\\s*;", Pattern.MULTILINE);
        static final Pattern CLS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
        static final Pattern INT = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0[xX][0-9a-fA-F]+|-?\\d+)\\s*;");
        /**
         * Styleable array declarations, with whitespace allowed around the brackets.
         */
        static final Pattern ARR = Pattern.compile("int\\s*\\[\\s*\\]\\s*(\\w+)\\s*=\\s*\\{([^}]*)\\}\\s*;");
        static FixedR parse(Path f) throws IOException {
            // Comments are removed first so commented-out declarations are not read.
            String t = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\\n]*", "");
            FixedR r = new FixedR(); r.file = f;
            // A file without a package declaration stops the build.
            Matcher m = PKG.matcher(t); if (!m.find()) throw fail("no package in " + f); r.pkg = m.group(1);
            // split by nested class declarations
            Matcher c = CLS.matcher(t);
            List<int[]> spans = new ArrayList<>(); List<String> names = new ArrayList<>();
            // Each class match records where its body starts; class i's text runs to the start of
            // the next class's body.
            while (c.find()) { spans.add(new int[]{c.end()}); names.add(c.group(1)); }
            // The first class match is taken to be the outer class and holds no constants of its
            // own.
            for (int i = 1; i < names.size(); i++) {      // index 0 is "R" itself
                int start = spans.get(i)[0], end = i + 1 < spans.size() ? spans.get(i + 1)[0] : t.length();
                String body = t.substring(start, end), type = names.get(i);
                Matcher a = ARR.matcher(body);
                while (a.find()) {
                    List<Long> ids = new ArrayList<>();
                    // Array elements are masked like ints, so -2147483648 is stored as 0x80000000.
                    for (String x : a.group(2).split(",")) if (!x.isBlank()) ids.add(Long.decode(x.trim()) & 0xffffffffL);
                    r.arrays.put(a.group(1), ids);
                }
                // Array declarations are removed before scanning, so they are never read as int
                // constants.
                Matcher x = INT.matcher(body.replaceAll("int\\s*\\[\\s*\\][^;]*;", ""));
                while (x.find()) r.ints.computeIfAbsent(type, k -> new TreeMap<>()).put(x.group(1), Long.decode(x.group(2)) & 0xffffffffL);
            }
            return r;
        }
    }

    /** type -> java name -> real resource name (only where they differ, e.g. style Theme.Foo). */
    static Map<String, Map<String, String>> realNames(List<Path> resDirs) throws Exception {
        // For each type, maps the Java field name, dots and dashes turned into underscores, to the
        // resource name: style Theme.Foo gives Theme_Foo -> Theme.Foo.
        Map<String, Map<String, String>> m = new HashMap<>();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        for (Path r : resDirs) {
            List<Path> vals;
            try (Stream<Path> s = Files.walk(r)) {
                // Only files directly inside values folders are read.
                vals = s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            for (Path v : vals) {
                Document d;
                // Files that fail to parse are skipped.
                try { d = f.newDocumentBuilder().parse(v.toFile()); } catch (Exception e) { continue; }
                NodeList nl = d.getDocumentElement().getChildNodes();
                for (int i = 0; i < nl.getLength(); i++) {
                    if (!(nl.item(i) instanceof Element)) continue;
                    Element e = (Element) nl.item(i);
                    String name = e.getAttribute("name");
                    // Unnamed elements and android: redeclarations are ignored.
                    if (name.isEmpty() || name.contains(":")) continue;
                    // <item type="id"> gives id, array tags give array, any other tag gives
                    // itself, e.g. <style> gives style. Only direct children of the root are read.
                    String type = switch (e.getTagName()) {
                        case "item" -> e.getAttribute("type");
                        case "string-array", "integer-array", "array" -> "array";
                        case "declare-styleable" -> "styleable";
                        default -> e.getTagName();
                    };
                    // putIfAbsent keeps the first name seen, and the app folder is read first.
                    m.computeIfAbsent(type, k -> new HashMap<>()).putIfAbsent(name.replace('.', '_').replace('-', '_'), name);
                }
            }
        }
        return m;
    }

    /**
     * Builds values XML that pins each hand-written R id whose resource exists, gives every
     * remaining type a fixed type id, and fails when the ids cannot all be honoured.
     */
    static String publicXml(Map<String, FixedR> fixed, Symbols s1, Map<String, Map<String, String>> realNames, Set<String> appValueIds) {
        Map<String, Integer> typeIds = new TreeMap<>();
        // Sorted by key, which fixes the order of the public elements.
        Map<String, String> pins = new TreeMap<>(); // "type/realName" -> id
        List<String> errors = new ArrayList<>();
        Map<String, Integer> maxEntry = new HashMap<>();
        int unused = 0;
        for (FixedR r : fixed.values()) {
            for (var te : r.ints.entrySet()) {
                String type = te.getKey();
                // Styleable constants are indices, not resource ids, so they are not pinned.
                if (type.equals("styleable")) continue;
                for (var ne : te.getValue().entrySet()) {
                    long id = ne.getValue();
                    // Ids are 0xPPTTEEEE: 0x7f0b0003 gives package 0x7f, type 0x0b, entry 3.
                    int pkgId = (int) (id >>> 24), typeId = (int) ((id >> 16) & 0xff);
                    // Only app-package ids (0x7f) can be pinned.
                    if (pkgId != 0x7f) { errors.add(r.pkg + ".R." + type + "." + ne.getKey() + ": package id 0x" + Integer.toHexString(pkgId)); continue; }
                    // All constants of one type must share a type id.
                    Integer prev = typeIds.putIfAbsent(type, typeId);
                    if (prev != null && prev != typeId) errors.add("type " + type + " has ids 0x" + Integer.toHexString(prev) + " and 0x" + Integer.toHexString(typeId));
                    // Tracked even for entries with no resource; the filler pin below is placed
                    // after the highest entry.
                    maxEntry.merge(type, (int) (id & 0xffff), Math::max);
                    // an R entry that no resource defines is left alone: only what res/ holds is pinned
                    if (!s1.ints.containsKey(type + "/" + ne.getKey())) { unused++; continue; }
                    // Turns the field name into the real name, so the public element names
                    // style/Theme.Foo rather than style/Theme_Foo.
                    String real = realNames.getOrDefault(type, Map.of()).getOrDefault(ne.getKey(), ne.getKey());
                    String key = type + "/" + real, hexId = String.format("0x%08x", id);
                    String old = pins.put(key, hexId);
                    // The same resource pinned to two different ids by different R files is an
                    // error; the same id twice is fine.
                    if (old != null && !old.equals(hexId)) errors.add(key + " pinned to both " + old + " and " + hexId);
                }
            }
        }
        // Two types claiming one type id is an error.
        Map<Integer, String> used = new HashMap<>();
        for (var e : typeIds.entrySet()) {
            String o = used.put(e.getValue(), e.getKey());
            if (o != null) errors.add("types " + o + " and " + e.getKey() + " both use type id 0x" + Integer.toHexString(e.getValue()));
        }
        // aapt1 requires type 0x01 to be attr or empty
        if (!typeIds.containsKey("attr") && s1.byType.containsKey("attr")) {
            if (used.containsKey(1)) errors.add("aapt1 needs attr at type 0x01 when attr ids are not pinned, but 0x01 is " + used.get(1));
            else { typeIds.put("attr", 1); used.put(1, "attr"); }
        }
        if (used.containsKey(1) && !"attr".equals(used.get(1)))
            errors.add("aapt1 cannot put type " + used.get(1) + " at 0x01: only attr may be the first type");
        // Every error is printed, then the build stops.
        if (!errors.isEmpty()) { errors.forEach(e -> System.err.println("[android-res]   " + e)); throw fail("hand-written R.java cannot be honoured"); }
        // every other type gets a fixed id so that nothing but attr can land on 0x01
        int next = 2;
        for (String type : s1.byType.keySet()) {
            if (typeIds.containsKey(type)) {
                // a type of R.java whose own entries are all absent keeps its type id through a
                // library resource placed after R's entries
                if (pins.keySet().stream().noneMatch(k -> k.startsWith(type + "/"))) {
                    String java = s1.byType.get(type).first();
                    String real = realNames.getOrDefault(type, Map.of()).getOrDefault(java, java);
                    pins.put(type + "/" + real, String.format("0x7f%02x%04x", typeIds.get(type), maxEntry.get(type) + 1));
                }
                continue;
            }
            while (used.containsKey(next)) next++;
            typeIds.put(type, next); used.put(next, type);
            if (pins.keySet().stream().noneMatch(k -> k.startsWith(type + "/"))) {
                String java = s1.byType.get(type).first();
                String real = realNames.getOrDefault(type, Map.of()).getOrDefault(java, java);
                // Pinning the first name at entry 0 fixes the type id; the type's other entries
                // are left to aapt.
                pins.put(type + "/" + real, String.format("0x7f%02x0000", next));
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by build/AndroidRes.java from the hand-written R.java files -->\n<resources>\n");
        // aapt1 creates @+id/ ids only while compiling XML files, after public ids were assigned:
        // a pinned id must already exist as a values resource, so declare it here.
        for (String k : pins.keySet()) {
            // Only id pins need a declaration.
            if (!k.startsWith("id/")) continue;
            String name = k.substring(3);
            // Ids already declared by the app's values are skipped to avoid declaring them twice.
            if (!appValueIds.contains(name)) sb.append(String.format("  <item type=\"id\" name=\"%s\"/>\n", name));
        }
        for (var e : pins.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            // One public element per pin, in sorted key order.
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", tn[0], tn[1], e.getValue()));
        }
        sb.append("</resources>\n");
        // Log lists type ids ordered by id value.
        log("pinned " + pins.size() + " ids (" + unused + " R entries have no resource); type ids " + typeIds.entrySet().stream()
            .sorted(Map.Entry.comparingByValue()).map(e -> e.getKey() + "=0x" + Integer.toHexString(e.getValue())).collect(Collectors.joining(" ")));
        return sb.toString();
    }

    // ---------------------------------------------------------------- files
    static boolean hasFiles(Path d) throws IOException {
        // True only for a folder with at least one regular file somewhere beneath it.
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }
    static void copyTree(Path src, Path dst) throws IOException {
        // Merges into dst: same-named files are replaced, other files already in dst stay.
        Files.walkFileTree(src, new SimpleFileVisitor<>() {
            public FileVisitResult preVisitDirectory(Path d, BasicFileAttributes a) throws IOException {
                // Going through the relative path as a string lets src and dst lie on different
                // file systems.
                Files.createDirectories(dst.resolve(src.relativize(d).toString())); return FileVisitResult.CONTINUE;
            }
            public FileVisitResult visitFile(Path f, BasicFileAttributes a) throws IOException {
                Files.copy(f, dst.resolve(src.relativize(f).toString()), StandardCopyOption.REPLACE_EXISTING); return FileVisitResult.CONTINUE;
            }
        });
    }
    /**
     * A missing path is ignored.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse path order visits children before parents, so each folder is empty when
            // deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
