/*
 * Runtime-visible type annotation carrying one boolean flag, blz, which defaults to true.
 */
package de.garvovio.account.iban;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
public @interface Reverse {

	boolean blz() default true;
}
