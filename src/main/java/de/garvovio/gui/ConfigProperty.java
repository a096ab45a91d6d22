package de.garvovio.gui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for declaring configuration properties.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigProperty
{
	/**
	 * This element may be used to order the properties.
	 * @return display order
	 */
	int displayOrder() default 0;
	/**
	 * This element may be used to indicate that the property should be disabled.
	 * @return disabled trigger class
	 */
	Class<? extends OffSwitch> disabled() default NoOffSwitch.class;

	/**
	 * This element may be used to indicate that the property is encrypted.
	 * @return encryption class
	 */
	Class<? extends Cryptor> cryptor() default NoCryptor.class;
}
