package de.garvovio.zkasecurity;

import java.security.GeneralSecurityException;

/**
 * Thrown when encrypted data or a key store cannot be opened with the given password.
 */
public class InvalidPasswordException extends GeneralSecurityException {
    private static final long serialVersionUID = 1L;

    /**
     * Callers of KeyStore.decryptStore catch this before GeneralSecurityException to tell a wrong
     * password apart.
     */
    public InvalidPasswordException(String msg) {
        super(msg);
    }

    public InvalidPasswordException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
