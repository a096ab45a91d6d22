package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.types.SignatureVersion;

import java.util.Date;

/**
 * A participant who signs orders with his bank-technical signature key.
 */
public interface EbicsBusinessUser {

  String getUserID();

  String getPartnerID();

  /**
   * @return the security medium, four digits such as "0000"
   */
  String getSecurityMedium();

  /**
   * Decides the digest given to sign: RIPEMD-160 for A004, SHA-256 for A005 and A006.
   */
  SignatureVersion getSignatureVersion();

  /**
   * Signs the digest of order data.
   *
   * @param   digest
   *          RIPEMD-160 digest (A004) or SHA-256 digest (A005, A006) of the order data
   * @param   filename
   *          the name of the signed file, for display only
   * @param   fileDate
   *          the time of signing
   * @param   orderType
   *          the order type the signature is for
   * @return  the signature value
   */
  byte[] sign(byte[] digest, String filename, Date fileDate, String orderType);
}
