package de.garvovio.crypto;

import java.io.InputStream;

/**
 * Decrypts (or encrypts) what is read from the underlying stream with an initialised
 * {@link BCBlockCipher}; padding is checked at the end of the stream.
 */
public class CipherInputStream extends org.bouncycastle.crypto.io.CipherInputStream {

    public CipherInputStream(BCBlockCipher cipher, InputStream in) {
        // The cipher must already be initialised; the stream uses its engine directly.
        super(in, cipher.getCipher());
    }
}
