/*
 * Runs the system Java compiler in annotation-processing-only mode over one-line sources written
 * into a temporary folder, with LaunchAnnotationProcessor named as the processor. It checks the
 * generated sources: a launch registry that lists a class annotated with SceneSdkDoLaunch, and a
 * file named after the adSource of a class annotated with AutoComponentAdLoader.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class AdProcessorsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private int compile(String name, String source) throws Exception {
        File file = new File(dir.getRoot(), name + ".java");
        Files.write(file.toPath(), source.getBytes(StandardCharsets.UTF_8));
        File out = dir.newFolder("out-" + name);
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // -proc:only runs the processor without compiling classes, and the test classpath is
        // passed so the annotations and processor resolve. The returned value is javac's exit
        // status, 0 on success.
        return javac.run(null, null, null, "-proc:only", "-processor", LaunchAnnotationProcessor.class.getName(),
                "-cp", System.getProperty("java.class.path"), "-s", out.getPath(), "-d", out.getPath(), file.getPath());
    }

    @Test
    public void javacRunsTheProcessorsOverTheAnnotatedClasses() throws Exception {
        assertEquals(0, compile("Launched", "@com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch class Launched {}"));
        String registry = new String(Files.readAllBytes(new File(dir.getRoot(),
                "out-Launched/com/obraren/sceneadsdk/processor/SceneSdkLaunchRegistry.java").toPath()), StandardCharsets.UTF_8);
        // The registry source must name the annotated class as a string literal; its text is
        // printed if the check fails.
        assertTrue(registry, registry.contains("\"Launched\""));

        // The adapter's source template is hidden (blank), so the generated file holds only its package name.
        compile("CsjLoader", "@com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader(adSource = \"CSJ\", adType = 1) class CsjLoader {}");
        // The expected file name csjCSJ.java ends with the adSource value CSJ, and the assertion
        // message lists whatever the output folder holds.
        assertTrue(Arrays.toString(new File(dir.getRoot(), "out-CsjLoader").list()),
                new File(dir.getRoot(), "out-CsjLoader/csjCSJ.java").exists());
    }
}
