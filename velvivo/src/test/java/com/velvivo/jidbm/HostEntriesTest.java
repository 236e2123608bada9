/*
 * Tests the host entry points: the line DBMVersion prints, the DBMClassLoader entries that load
 * plug.Probe or Transfo from the test classes and call one method, and the licence agent started
 * in a child JVM. Probe records each call in its static calls string, which reset clears before
 * every test, and out captures what an entry prints to standard output. Failures are checked
 * through that printed text rather than through thrown exceptions.
 */
package com.velvivo.jidbm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import plug.Probe;

/** The host's entries: version, plug-in runs through DBMClassLoader, the licence agent. */
class HostEntriesTest {

  /**
   * Resolved against the working directory, so the tests must run from the module folder.
   */
  static final String CLASSES = new File("target/test-classes").getAbsolutePath();

  @TempDir
  Path dir;

  @BeforeEach
  void reset() {
    // Probe.calls is static and shared by every test, so without this the expected strings would
    // carry earlier calls.
    Probe.calls = "";
  }

  String out(Runnable r) {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      r.run();
    } finally {
      // Restored in finally so a throwing run does not leave the buffer installed for later tests.
      System.setOut(old);
    }
    return buf.toString();
  }

  File jar(String name, String key, String value) throws Exception {
    Manifest m = new Manifest();
    m.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    m.getMainAttributes().putValue(key, value);
    File f = dir.resolve(name).toFile();
    // The jar holds only its manifest; the stream is closed at once to write it.
    new JarOutputStream(new FileOutputStream(f), m).close();
    return f;
  }

  @Test
  void versionPrintsTheLibraryVersionAndPlatform() {
    assertEquals(DBMLibrary.getVersion() + " " + DBMLibrary.getPlatform(), out(() -> DBMVersion.main(new String[0])).trim());
  }

  @Test
  void executeClassRunsThePlugInFromADirectoryAJarOrItsPackageFolder() throws Exception {
    DBMClassLoader.executeClass(CLASSES, "plug.Probe");
    String jar = jar("plugin.jar", "Main-Class", "plug.Probe").getPath();
    // The class path joins the classes folder and the jar, and the jar's own path is given as the
    // class to run, so Probe is reached through the Main-Class attribute.
    DBMClassLoader.executeClass(CLASSES + File.pathSeparator + jar, jar);
    DBMClassLoader.executeClass(CLASSES + File.separator + "plug", "Probe");
    assertEquals("runDBM;runDBM;runDBM;", Probe.calls);
  }

  @Test
  void eachExecuteEntryRunsTheNamedFunctionWithItsArguments() {
    DBMClassLoader.executeExternMDL(CLASSES, "plug.Probe", "mdl", new Object[] { new String[0], "x", "int", "42" });
    DBMClassLoader.executePatternFunction(CLASSES, "plug.Probe", "pattern", 2, "a", "b", null, null, null);
    assertEquals("mdl x42;pattern ab;", Probe.calls);
    assertEquals(12, DBMClassLoader.executeAnalysisFunction(CLASSES, "plug.Probe", "analyse", 9, "abc"));
    assertEquals(34, DBMClassLoader.executeTransformationFunction(CLASSES, "plug.Probe", "transform", new int[] { 1, 2, 3 }, 4));
    assertEquals(3, DBMClassLoader.executeVerifFKFunction(CLASSES, "plug.Probe", "verify", 5, 2, ' '));
    assertEquals(7 + 'A', DBMClassLoader.executeVerifFKFunction(CLASSES, "plug.Probe", "verify", 5, 2, 'A'));
    // These name no class: the Transfo class in the test classes answers them. apply(7) is true
    // because oid == 7, and the array form is true for two elements.
    assertTrue(DBMClassLoader.executeTransfoClass(CLASSES, "apply", 7, null));
    assertTrue(DBMClassLoader.executeTransfoClass(CLASSES, "apply", 0, new int[] { 1, 2 }));
    // integrate sums 1 + 1 (one element) + 2 + 2 (two elements) + 1 (one element) + 3 = 10 with
    // sup "T", so it returns true.
    assertTrue(DBMClassLoader.executeTransfoIntegrationClass(CLASSES, "integrate", 1, new int[] { 1 }, 2, new int[] { 1, 2 }, "T", new int[] { 1 }, (short) 3));
  }

  @Test
  void aClassInItsPackageFolderIsRetriedWithTheNamedFunction() {
    String plug = CLASSES + File.separator + "plug";
    assertEquals(12, DBMClassLoader.executeAnalysisFunction(plug, "Probe", "analyse", 9, "abc"));
    assertEquals(34, DBMClassLoader.executeTransformationFunction(plug, "Probe", "transform", new int[] { 1, 2, 3 }, 4));
    assertEquals(3, DBMClassLoader.executeVerifFKFunction(plug, "Probe", "verify", 5, 2, ' '));
    DBMClassLoader.executePatternFunction(plug, "Probe", "pattern", 2, "a", "b", null, null, null);
    assertEquals("pattern ab;", Probe.calls);
  }

  @Test
  void missingClassOrFunctionIsReported() throws Exception {
    // Errors are printed, not thrown, so each case checks the captured text; the empty Probe.calls
    // at the end shows nothing ran.
    assertTrue(out(() -> DBMClassLoader.executeClass(CLASSES, "plug.None")).contains("ClassNotFoundException: plug.None"));
    assertTrue(out(() -> DBMClassLoader.executeAnalysisFunction(CLASSES, "plug.Probe", "none", 1, "")).contains("NoSuchMethodException"));
    String noMain = jar("nomain.jar", "Created-By", "test").getPath();
    assertTrue(out(() -> DBMClassLoader.executeClass(noMain, noMain)).contains("No Main-class attribute"));
    assertEquals("", Probe.calls);
  }

  @Test
  void licenceAgentLoadsPlainClassesAndRefusesProtectedOnes() throws Exception {
    File agent = jar("agent.jar", "Premain-Class", "com.velvivo.jidbm.DBMLoader");
    // A separate JVM is needed because -javaagent only takes effect at startup; stderr is merged
    // so a failure's trace shows in the assertion message.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
        "-javaagent:" + agent, "-cp", System.getProperty("java.class.path"), "plug.Probe").redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // The exit code is checked first, with the full output as the message.
    assertEquals(0, p.waitFor(), out);
    assertTrue(out.contains("agent true\nplain plug.Probe\nprotected refused"), out);
  }
}
