/*
 * Marks a type as a controller that page scripts can call, keyed by the component name given in
 * value.
 */
package cn.com.solvovex.bacchus.modules.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记js可调用的控制器，value为js请求中的component名，AnnotationProcessor扫描时登记
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ComponentController {
    String value();
}
