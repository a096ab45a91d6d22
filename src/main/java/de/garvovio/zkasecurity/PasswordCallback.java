package de.garvovio.zkasecurity;

/**
 * Supplies the password that protects a key store or encrypted data.
 */
public interface PasswordCallback {
    /**
     * A char array, unlike a String, can be overwritten once the password has been used.
     */
    char[] getPassword();
}
