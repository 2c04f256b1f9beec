/*
 * Collects the classes annotated with AutoAdLoader in a processing round and writes one generated
 * Java source file that describes them. process first walks the annotated elements, rejecting
 * anything that is not a class, recording each class's qualified name and filing its simple name
 * under its adSource and adType. It then assembles the file text in a StringBuilder from fragments
 * returned by StringCipher.decryptText, some formatted with the collected names and numbers.
 * Finally it writes that text through the filer and reports progress and failures through the
 * messager.
 */
package unnamed;

import com.quavafen.template.StringCipher;
import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;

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

public class AutoAdLoaderProcessor extends AbstractAdProcessor {

    /**
     * filer and messager, which process relies on, are not declared in this class, so they come
     * from AbstractAdProcessor.
     */
    public AutoAdLoaderProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        super(types, filer, elements, messager);
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {

        Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(AutoAdLoader.class);
        // Returning early also keeps a round without annotated classes from asking the filer for
        // the same file name a second time.
        if (elements.isEmpty()) {
            return false;
        }

        //广告数据容器
        Map<String, Map<Integer, String>> adSourceNameMap = new HashMap<>();
        //adLoader的Class
        Set<String> adLoaderClasses = new HashSet<>();

        // Each accepted element adds its qualified name to adLoaderClasses and one adSource to
        // adType to simple-name entry to the nested map; because adLoaderClasses is a set, a
        // repeated qualified name is listed once.
        for (Element element : elements) {
            // Only ElementKind.CLASS passes, so an interface, enum or any other kind of annotated
            // element gets an ERROR diagnostic, which fails the compilation. The continue still
            // lets the remaining elements be checked in this pass.
            if (element.getKind() != ElementKind.CLASS) {
                messager.printMessage(Diagnostic.Kind.ERROR,
                        String.format(StringCipher.decryptText(""), AutoAdLoader.class.getSimpleName()));
                continue;
            }

            TypeElement typeElement = (TypeElement) element;
            adLoaderClasses.add(typeElement.getQualifiedName().toString());

            // adSource and adType together identify a loader, so the same adType may appear under
            // different adSource values.
            AutoAdLoader autoAnnotation = element.getAnnotation(AutoAdLoader.class);
            String adSource = autoAnnotation.adSource();
            int adType = autoAnnotation.adType();

            //添加到map容器中
            Map<Integer, String> adTypeNameMap = adSourceNameMap.get(adSource);
            // The first class seen for an adSource creates that source's inner map.
            if (adTypeNameMap == null) {
                adTypeNameMap = new HashMap<>();
                adSourceNameMap.put(adSource, adTypeNameMap);
            }
            // A second class with the same adSource and adType is refused. For example, if two
            // classes both declare adSource "X" and adType 1, the second iteration throws
            // IllegalArgumentException and process ends before any file is written.
            if (adTypeNameMap.containsKey(adType)) {
                throw new IllegalArgumentException(String.format(StringCipher.decryptText(""),
                        AutoAdLoader.class.getSimpleName(), adSource, adType));
            }
            adTypeNameMap.put(adType, typeElement.getSimpleName().toString());
        }

        // 类名
        String className = StringCipher.decryptText("");


        // The builder's content becomes the generated file text verbatim, so fragments must be
        // appended in exactly this order; these opening fragments take no data.
        StringBuilder builder = new StringBuilder();
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));

        // Appends one formatted fragment per collected qualified name; HashSet iteration order is
        // unspecified, so these fragments need not follow the order of the classes in the source.
        for (String adLoaderClass : adLoaderClasses) {
            builder.append(String.format(StringCipher.decryptText(""), adLoaderClass));
        }
        // className is the same value that later completes the generated file's name.
        builder.append(String.format(StringCipher.decryptText(""), className));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));

        // Each adSource produces a NOTE and a block that opens with a fragment formatted with the
        // source value; HashMap order decides the order of the blocks.
        for (Map.Entry<String, Map<Integer, String>> entry : adSourceNameMap.entrySet()) {

            String adSourceValue = entry.getKey();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decryptText("") + adSourceValue);

            Map<Integer, String> adTypeNameMap = entry.getValue();

            builder.append(String.format(StringCipher.decryptText(""), adSourceValue));
            builder.append(StringCipher.decryptText(""));

            // Within a source block, each adType entry contributes four fragments: one carrying
            // the type number, one carrying the simple class name and two fixed ones.
            for (Map.Entry<Integer, String> subEntry : adTypeNameMap.entrySet()) {

                int adTypeValue = subEntry.getKey();
                String adClassName = subEntry.getValue();

                builder.append(String.format(StringCipher.decryptText(""), adTypeValue));
                builder.append(String.format(StringCipher.decryptText(""), adClassName));
                builder.append(StringCipher.decryptText(""));
                builder.append(StringCipher.decryptText(""));

            }
            builder.append(StringCipher.decryptText(""));
            builder.append(StringCipher.decryptText(""));
            builder.append(StringCipher.decryptText(""));


        }
        // These fixed fragments close the text after all source blocks.
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));
        builder.append(StringCipher.decryptText(""));

        try {
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decryptText(""));
            // The file name is a deciphered prefix plus className. The filer refuses to create the
            // same name twice in one compilation, and that failure, like any I/O error here, goes
            // to the catch below.
            JavaFileObject sourceFile = filer.createSourceFile(StringCipher.decryptText("") + className);
            Writer writer = sourceFile.openWriter();
            writer.write(builder.toString());//写入并保存文件
            writer.flush();
            writer.close();
            messager.printMessage(Diagnostic.Kind.NOTE, StringCipher.decryptText(""));
            return true;
        } catch (Exception e) {
            // The failure is reported as an ERROR diagnostic carrying the exception message, which
            // fails the compilation, and process returns false instead of rethrowing.
            messager.printMessage(Diagnostic.Kind.ERROR, e.getMessage());
            return false;
        }
    }


}
