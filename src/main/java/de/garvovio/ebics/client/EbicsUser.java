package de.garvovio.ebics.client;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * A participant who talks to the bank: besides signing he authenticates the requests and decrypts
 * what the bank sends him.
 */
public interface EbicsUser extends EbicsBusinessUser {

  /**
   * The bank is reached through the partner via EbicsPartner.getBank.
   */
  EbicsPartner getPartner();

  /**
   * @return the public encryption key, a {@link CertificateAsKey} when a certificate exists
   */
  RSAPublicKey getEncrPubKey();

  /**
   * @param   digestInfo
   *          the DER encoded DigestInfo of the SignedInfo digest
   * @return  the RSA PKCS#1 v1.5 signature with the authentication key
   */
  byte[] authenticate(byte[] digestInfo);

  /**
   * @param   encryptedKey
   *          a transaction key, RSA PKCS#1 v1.5 encrypted with the public encryption key
   * @return  the plain transaction key
   */
  byte[] decrypt(byte[] encryptedKey) throws IllegalBlockSizeException, BadPaddingException;
}
