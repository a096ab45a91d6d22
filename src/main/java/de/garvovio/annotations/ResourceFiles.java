package de.garvovio.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Use this annotation to register several properties resource files as {@link ResourceFile}.
 *
 * @see ResourceFile
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface ResourceFiles {
	
	/**
	 * Return all registered resource files
	 */
	ResourceFile[] value();
}
