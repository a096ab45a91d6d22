package de.garvovio.crypto;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.DefaultBufferedBlockCipher;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.SICBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import java.security.InvalidKeyException;
import java.security.Key;

/**
 * A BouncyCastle block cipher for {@link CipherInputStream} and {@link CipherOutputStream}. The JDK
 * has no AES/CTR with padding, so both AES/CTR variants come from BouncyCastle.
 */
public class BCBlockCipher {
    /**
     * The streams drive this same object through getCipher, so init must come before the first
     * read or write.
     */
    private final BufferedBlockCipher cipher;

    private BCBlockCipher(BufferedBlockCipher cipher) {
        this.cipher = cipher;
    }

    /**
     * AES in counter mode; the last block may be short.
     */
    public static BCBlockCipher createAESCTRNoPadding() {
        // SIC is BouncyCastle's counter mode; without padding the ciphertext is as long as the
        // plaintext, e.g. 20 bytes stay 20.
        return new BCBlockCipher(new DefaultBufferedBlockCipher(SICBlockCipher.newInstance(AESEngine.newInstance())));
    }

    /**
     * AES in counter mode with PKCS#7 padding to whole blocks.
     */
    public static BCBlockCipher createAESCTRPKCS7Padding() {
        // Padding rounds up to 16-byte blocks: 20 bytes become 32, and exactly 16 bytes also
        // become 32 because a full padding block is added.
        return new BCBlockCipher(
            new PaddedBufferedBlockCipher(SICBlockCipher.newInstance(AESEngine.newInstance()), new PKCS7Padding()));
    }

    /**
     * @param opmode {@link Cipher#ENCRYPT_MODE} or {@link Cipher#DECRYPT_MODE}
     * @param key    an AES key (16, 24 or 32 bytes)
     * @param iv     the initial counter block
     */
    public void init(int opmode, Key key, IvParameterSpec iv) throws InvalidKeyException {
        // Wrap and unwrap modes are rejected.
        if (opmode != Cipher.ENCRYPT_MODE && opmode != Cipher.DECRYPT_MODE)
            throw new IllegalArgumentException("Unsupported mode " + opmode);
        try {
            cipher.init(opmode == Cipher.ENCRYPT_MODE, new ParametersWithIV(new KeyParameter(key.getEncoded()), iv.getIV()));
        } catch (IllegalArgumentException e) {
            // BouncyCastle reports a bad key or IV as IllegalArgumentException; callers get the
            // checked JCE exception instead.
            throw new InvalidKeyException(e.getMessage(), e);
        }
    }

    /**
     * Package-private, so only the stream classes of this package reach the engine.
     */
    BufferedBlockCipher getCipher() {
        return cipher;
    }
}
