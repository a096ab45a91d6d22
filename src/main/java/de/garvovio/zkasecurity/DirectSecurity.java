package de.garvovio.zkasecurity;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * Direct access to the JDK security primitives used for EBICS keys.
 */
public final class DirectSecurity {

    private DirectSecurity() {
    }

    /**
     * @return a fresh, uninitialised RSA key pair generator; its keys are CRT keys, so the public
     *         key can always be rebuilt from the private one
     */
    public static KeyPairGenerator getRSAKeyPairGenerator() throws NoSuchAlgorithmException {
        // Not initialised: the caller's initialize call sets key size and randomness, or else the
        // provider defaults apply.
        return KeyPairGenerator.getInstance("RSA");
    }
}
