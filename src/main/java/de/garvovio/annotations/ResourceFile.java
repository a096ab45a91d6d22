package de.garvovio.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation marks classes whose superclass handles internationalization
 * using a {@link java.util.ResourceBundle} on a properties file.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ResourceFile {

	/**
	 * Return the fully qualified path of the resource file.
	 */
	String path();
}
