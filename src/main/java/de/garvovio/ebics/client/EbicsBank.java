package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.orders.HPDResponseOrderData;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.types.AuthenticationPubKeyInfo;
import de.garvovio.ebics.schema.types.EncryptionPubKeyInfo;
import de.garvovio.ebics.schema.types.ProtocolVersion;

import java.io.IOException;
import java.net.URL;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;

/**
 * The bank as the client sees it: where it is, which protocol it speaks and the keys and
 * parameters known of it.
 */
public interface EbicsBank {

  /**
   * EbicsHttpEngineImpl accepts only http and https URLs.
   */
  URL getURL();

  String getHostId();

  /**
   * Keys are stored per protocol version, and the digests given to setBankKeys cover keys before
   * H005 and certificates from H005 on.
   */
  ProtocolVersion getProtocolVersion();

  /**
   * @return the stored encryption key for the protocol version or null
   */
  RSAPublicKey getEncrKey(ProtocolVersion protocolVersion);

  /**
   * @return the stored authentication key for the protocol version or null
   */
  RSAPublicKey getAuthKey(ProtocolVersion protocolVersion);

  /**
   * Called with the keys of a HPB download; the digests are those of the keys (before H005) or of
   * the certificates (H005 and later).
   *
   * @throws  DifferingKeyDigestException
   *          the digests differ from the expected ones
   */
  void setBankKeys(ProtocolVersion protocolVersion,
                   EncryptionPubKeyInfo encInfo,
                   byte[] encrDigest,
                   AuthenticationPubKeyInfo authInfo,
                   byte[] authDigest)
  throws IOException, EbicsException;

  /**
   * @return the cached bank parameters (HPD) or null
   */
  HPDResponseOrderData getBankParameters();

  /**
   * @param   timestamp
   *          the time the bank reports for its parameters
   * @param   bankParameters
   *          the parameters or null when they are outdated
   */
  void setBankParameters(Date timestamp, HPDResponseOrderData bankParameters);

  /**
   * @return the timestamp of the cached bank parameters or null
   */
  Date getTimestampBankParameters();
}
