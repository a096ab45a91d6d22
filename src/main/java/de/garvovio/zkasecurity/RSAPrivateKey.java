package de.garvovio.zkasecurity;

/**
 * An RSA key pair that can be exported as a password protected PKCS#8 store.
 */
public interface RSAPrivateKey {
    /**
     * Fully qualified, as this interface's own name RSAPrivateKey would otherwise hide the JDK
     * type.
     */
    java.security.interfaces.RSAPrivateKey getPrivateKey();

    java.security.interfaces.RSAPublicKey getPublicKey();

    /**
     * @param passwordCallback supplies the password; null means the empty password
     * @return the private key as DER encoded PKCS#8 EncryptedPrivateKeyInfo
     */
    byte[] toPKCS(PasswordCallback passwordCallback);
}
