/*
 * Compile-time annotation processor that claims three annotation types and, in every round, hands
 * the round to three code generators in a fixed order. The compiler calls init once to supply the
 * processing environment, whose tools are cached in fields and passed to each generator's
 * constructor.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class LaunchAnnotationProcessor extends AbstractProcessor {

    private Filer filer;
    private Types typeUtils;
    private Messager messager;
    private Elements elementUtils;

    public Set<String> getSupportedAnnotationTypes() {
        // Canonical names are what the compiler matches against the annotations it finds.
        Set<String> annotations = new HashSet<>();
        annotations.add(SceneSdkDoLaunch.class.getCanonicalName());
        annotations.add(AutoAdLoader.class.getCanonicalName());
        annotations.add(AutoComponentAdLoader.class.getCanonicalName());
        return annotations;
    }

    public SourceVersion getSupportedSourceVersion() {
        // Reporting the latest supported source version keeps the compiler from warning when it
        // runs at a newer language level.
        return SourceVersion.latestSupported();
    }

    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnvironment) {
        // Generators are rebuilt every round, so no state carries over between rounds through
        // them.
        AdLoaderCodeGenerator adLoaderCodeGenerator = new AdLoaderCodeGenerator(typeUtils, filer, elementUtils, messager);
        adLoaderCodeGenerator.generate(annotations, roundEnvironment);

        AutoAdLoaderProcessor autoAdLoaderProcessor = new AutoAdLoaderProcessor(typeUtils, filer, elementUtils, messager);
        autoAdLoaderProcessor.process(annotations, roundEnvironment);

        AdLoaderProcessor adLoaderProcessor = new AdLoaderProcessor(typeUtils, filer, elementUtils, messager);
        adLoaderProcessor.process(annotations, roundEnvironment);

        // Returning true claims these annotations, so later processors are not asked to handle
        // them.
        return true;
    }
}
