// Stand-in for the maker's ad SDK (not rebuilt): marks an ad loader component for one ad source and ad type, for the generated per-source adapter.
package com.obraren.sceneadsdk.processor.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface AutoComponentAdLoader {
    String adSource();

    int adType();
}
