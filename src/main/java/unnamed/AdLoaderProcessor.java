/*
 * Annotation processing for classes marked with AutoComponentAdLoader: process collects them,
 * groups each class's simple name by the annotation's adSource and then by its adType, and asks
 * generateAdapterSource to write one generated Java source per adSource through the Filer. Every
 * piece of generated text comes from StringCipher.decryptText and is joined with a StringBuilder
 * around the adSource, the class names and the type numbers. One set of qualified names is shared
 * by all generated files, so each file gets every annotated class, not only those of its own
 * adSource. A duplicate adSource and adType pair stops the round with an exception before any file
 * is written.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;

import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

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

public class AdLoaderProcessor extends AbstractAdProcessor {

    /**
     * The base class keeps the tools; the messager and filer fields used below come from it.
     */
    public AdLoaderProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    /**
     * @param adapterMap key = 广告类型, value = 实现类名
     */
    private boolean generateAdapterSource(String adSource, Map<Integer, String> adapterMap, Set<String> qualifiedNameSet) {
        // The class name keeps adSource as given, while the package name below uses its
        // lower-cased form, so adSource "Gdt" adds "Gdt" to the class name and "gdt" to the
        // package name.
        String generatedClassName = StringCipher.decryptText("") + adSource + StringCipher.decryptText("");
        StringBuilder sourceBuilder = new StringBuilder();
        String generatedPackageName = StringCipher.decryptText("") + adSource.toLowerCase() + StringCipher.decryptText("");
        sourceBuilder.append(StringCipher.decryptText("")).append(generatedPackageName).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText(""));

        // The set holds the qualified names of all annotated classes across every adSource, and as
        // a HashSet its iteration order is unspecified, so these lines can come out in any order.
        for (String qualifiedName : qualifiedNameSet) {
            sourceBuilder.append(String.format(StringCipher.decryptText(""), qualifiedName));
        }

        sourceBuilder.append(String.format(StringCipher.decryptText(""), generatedClassName));
        sourceBuilder.append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText(""));


        messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decryptText("") + adSource);
        sourceBuilder.append(String.format(StringCipher.decryptText(""), adSource))
                .append(StringCipher.decryptText(""));

        // One formatted block per adType, taking the type number and the simple class name; keys
        // are unique here because process rejects duplicates, but HashMap order decides the block
        // order.
        for (Map.Entry<Integer, String> adapterIntegerStringEntry : adapterMap.entrySet()) {
            Integer loaderType = adapterIntegerStringEntry.getKey();
            String implName = adapterIntegerStringEntry.getValue();
            sourceBuilder.append(
                    String.format(StringCipher.decryptText(""), loaderType))
                    .append(
                            String.format(StringCipher.decryptText(""), implName));
            sourceBuilder.append(StringCipher.decryptText("")).append(StringCipher.decryptText(""));
        }
        sourceBuilder.append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText("")).append(StringCipher.decryptText(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decryptText("") + generatedClassName + StringCipher.decryptText(""));
            //生成的文件路径
            JavaFileObject file = filer.createSourceFile(generatedPackageName + StringCipher.decryptText("") + generatedClassName);
            Writer writer = file.openWriter();
            writer.write(sourceBuilder.toString());
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decryptText("") + generatedClassName + StringCipher.decryptText(""));
            return true;
        } catch (Exception e) {
            // Any failure while creating or writing the file is reported as an ERROR diagnostic,
            // which fails the compilation, and this adSource counts as not generated.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        Set<? extends Element> adapterElements = roundEnv.getElementsAnnotatedWith(AutoComponentAdLoader.class);
        // Returning false in a round with no annotated elements claims nothing and generates
        // nothing.
        if (adapterElements.isEmpty()) {
            return false;
        }

        /*
            adapterMap = Map<String, Map<Integer, String>>
                key=广告来源，value=<Map<广告类型, 实现类名>>
         */
        Map<String, Map<Integer, String>> adapterMap = new HashMap<>();
        Set<String> qualifiedNameSet = new HashSet<>();
        for (Element element : adapterElements) {
            //当前元素不是类
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR, String.format(StringCipher.decryptText(""), AutoComponentAdLoader.class.getSimpleName()));
                continue;
            }

            TypeElement typeElement = (TypeElement) element;
            //获取当前类的全路径名
            String qualifiedName = typeElement.getQualifiedName().toString();
            // Added before the duplicate check, so a class that triggers the exception has already
            // been recorded.
            qualifiedNameSet.add(qualifiedName);
            //获取当前类上有的注解
            AutoComponentAdLoader autoComponentAdLoader = element.getAnnotation(AutoComponentAdLoader.class);
            String adSource = autoComponentAdLoader.adSource();
            int adType = autoComponentAdLoader.adType();

            // Creates the inner map on first sight of an adSource; later classes with the same
            // adSource share it.
            Map<Integer, String> componentMap = adapterMap.get(adSource);
            if (componentMap == null) {
                componentMap = new HashMap<>();
                adapterMap.put(adSource, componentMap);
            }

            if (componentMap.containsKey(adType)) {
                // Throwing here ends the whole round, so no source is generated for any adSource.
                throw new IllegalArgumentException(String.format(StringCipher.decryptText(""), AutoComponentAdLoader.class.getSimpleName(), adSource, adType));
            }
            //TypeElement包含很多信息，此处只获取类名
            componentMap.put(adType, typeElement.getSimpleName().toString());
        }

        // True if at least one adSource was written, even if others failed.
        boolean generate = false;
        for (Map.Entry<String, Map<Integer, String>> adapterEntry : adapterMap.entrySet()) {
            if (generateAdapterSource(adapterEntry.getKey(), adapterEntry.getValue(), qualifiedNameSet)) {
                generate = true;
            }
        }
        return generate;
    }
}
