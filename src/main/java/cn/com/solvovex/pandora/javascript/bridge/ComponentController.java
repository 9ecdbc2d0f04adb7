/*
 * Runtime retention lets a reflective scan read name from a class at run time, and the annotation
 * is allowed on types only.
 */
package cn.com.solvovex.pandora.javascript.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记js可调用的控制器，name为js请求中的控制器名，AnnotationProcessor扫描时登记
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentController {
    String name();
}
