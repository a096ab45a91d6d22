/*
 * Declares what a key holder supplies: RSA public keys and certificate lists for signing,
 * encryption and authentication, operations that authenticate, decrypt and sign byte data, and
 * flags telling which keys and certificates are present.
 */
package de.garvovio.banking.bank;

import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface SecurityToken {

	RSAPublicKey getSigPubKey();

	RSAPublicKey getEncrPubKey();

	RSAPublicKey getAuthPubKey();

	List<X509Certificate> getSigCerts();
	
	List<X509Certificate> getEncrCerts();
	
	List<X509Certificate> getAuthCerts();
	
	byte[] authenticate(byte[] authsig);
	
	/**
	 * Passes on the javax.crypto block-size and padding exceptions, so callers must handle a key
	 * that cannot be decrypted.
	 */
	byte[] decrypt(byte[] encryptedKey) throws IllegalBlockSizeException, BadPaddingException;

	String getSecurityMedium();

	byte[] getSignature(String version, byte[] data, String password, Date generationDate, String msgID);

	boolean hasTransportKeys();
	
	boolean hasTransportCertificates();
	
	boolean hasSignatureCertificates();

}
