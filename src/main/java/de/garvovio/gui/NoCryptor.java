package de.garvovio.gui;

import java.lang.reflect.Field;

/**
 * Default marker meaning "no encryption"; calling it is an error.
 *
 */
public class NoCryptor implements Cryptor
{
	@Override
	public String encrypt(Class<?> clazz, Field field, String plainValue)
	{
		// This class only marks the absence of encryption, so any real call to encrypt or decrypt
		// is a usage error.
		throw new IllegalStateException();
	}

	@Override
	public String decrypt(Class<?> clazz, Field field, String encryptedValue)
	{
		throw new IllegalStateException();
	}
}
