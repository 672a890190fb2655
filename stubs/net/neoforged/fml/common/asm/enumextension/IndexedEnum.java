// Stand-in for the host's net.neoforged.fml.common.asm.enumextension.IndexedEnum.
package net.neoforged.fml.common.asm.enumextension;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IndexedEnum {
    int value() default 0;
}
