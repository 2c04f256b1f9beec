/*
 * Base class for the compile-time annotation handlers. It keeps the four javac utilities handed in
 * at construction, so subclasses can inspect types, look up elements, write generated sources and
 * report diagnostics. Each subclass does its work in process, which runs once per processing
 * round.
 */
package unnamed;

import java.util.Set;

import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

/**
 * 编译期广告注解处理的基类：持有 javac 的工具，由 LaunchAnnotationProcessor 每一轮调用 process
 */
public abstract class AbstractAdProcessor {

    protected final Types types;
    protected final Filer filer;
    protected final Elements elements;
    protected final Messager messager;

    public AbstractAdProcessor(Types types, Filer filer, Elements elements, Messager messager) {
        this.types = types;
        this.filer = filer;
        this.elements = elements;
        this.messager = messager;
    }

    public abstract boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv);
}
