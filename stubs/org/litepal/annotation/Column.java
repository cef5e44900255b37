// Stand-in for LitePal's @Column, written for this app (LitePal is not served by any registry):
// a field marked unique gets a UNIQUE column, so saving a second row with its value fails.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;
}
