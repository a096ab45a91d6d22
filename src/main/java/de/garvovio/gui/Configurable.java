package de.garvovio.gui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for configurable classes.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Configurable
{
	/**
	 * The resource bundle name
	 * @return The resource bundle name
	 */
	String bundle();

	/**
	 * The property key prefix
	 * @return The property key prefix
	 */
	String prefix() default "";

	/**
	 * Help page URL
	 * @return Help page URL
	 */
	String help() default "";

	/**
	 * Cryptor
	 * @return Cryptor
	 */
	Class<? extends Cryptor> cryptor() default NoCryptor.class;
}
