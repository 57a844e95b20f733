/*
 * An annotation usable only on other annotation types, pairing an attribute name with a method and
 * a type.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
public @interface BindingAttribute {

    String attribute();

    String method();

    Class type();

}
