/*
 * Annotation processing step that collects every class marked @SceneSdkDoLaunch and writes a
 * generated source file that lists their qualified names in a string array. The names go into a
 * sorted set, so the array is in alphabetical order and each class appears once. generate is only
 * a public alias for process.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.io.Writer;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;
import javax.tools.Diagnostic;
import javax.tools.JavaFileObject;

/**
 * 生成 SDK 启动时要运行的类的清单：所有带 @SceneSdkDoLaunch 的类
 */
public class AdLoaderCodeGenerator extends AbstractAdProcessor {

    /**
     * Fully qualified name of the generated class; it must match the package and class name
     * written into the source text below.
     */
    static final String REGISTRY = "com.obraren.sceneadsdk.processor.SceneSdkLaunchRegistry";

    public AdLoaderCodeGenerator(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    public boolean generate(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        return process(annotations, roundEnv);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<String> classes = new TreeSet<>();
        for (Element element : roundEnv.getElementsAnnotatedWith(SceneSdkDoLaunch.class)) {
            // Only classes are accepted. An annotated interface, enum or method gets a compile
            // error attached to that element and is left out, while the other classes still go
            // into the file.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, "@SceneSdkDoLaunch is only for classes", element);
                continue;
            }
            classes.add(((TypeElement) element).getQualifiedName().toString());
        }
        // A round with no annotated classes writes nothing and returns false.
        if (classes.isEmpty()) {
            return false;
        }
        StringBuilder source = new StringBuilder("package com.obraren.sceneadsdk.processor;\n\n")
                .append("public final class SceneSdkLaunchRegistry {\n    public static final String[] CLASSES = {\n");
        for (String name : classes) {
            source.append("        \"").append(name).append("\",\n");
        }
        source.append("    };\n}\n");
        // If the file cannot be created or written, the error is reported as a compile error and
        // the method returns false.
        try {
            JavaFileObject file = filer.createSourceFile(REGISTRY);
            try (Writer writer = file.openWriter()) {
                writer.write(source.toString());
            }
            return true;
        } catch (Exception e) {
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }
}
