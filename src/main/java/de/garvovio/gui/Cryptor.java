package de.garvovio.gui;

import java.lang.reflect.Field;

/**
 * Strategy interface for encryption and decryption algorithms.
 *
 */
public interface Cryptor
{
	/**
	 * Encrypt a value
	 * @param clazz The configurable class
	 * @param field The configuration property field
	 * @param plainValue The decrypted configuration property
	 * @return The encrypted String
	 */
	public String encrypt(Class<?> clazz, Field field, String plainValue);

	/**
	 * Decrypt a value
	 * @param clazz The configurable class
	 * @param field The configuration property field
	 * @param encryptedValue The encrypted configuration property
	 * @return The decrypted String
	 */
	public String decrypt(Class<?> clazz, Field field, String encryptedValue);
}
