package de.garvovio.crypto;

import java.io.OutputStream;

/**
 * Encrypts (or decrypts) what is written with an initialised {@link BCBlockCipher}; close() writes
 * the final block and closes the underlying stream.
 */
public class CipherOutputStream extends org.bouncycastle.crypto.io.CipherOutputStream {

    public CipherOutputStream(BCBlockCipher cipher, OutputStream out) {
        // The cipher must already be initialised; without close the final block is never written.
        super(out, cipher.getCipher());
    }
}
