package de.garvovio.ebics.client;

import de.garvovio.security.jce.Provider;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/**
 * The RSA public key of an X.509 certificate that keeps the certificate, so that certificate
 * digests (H005) can be taken from it.
 */
public class CertificateAsKey implements RSAPublicKey {

  private static final long serialVersionUID = 1L;

  private final byte[] certificate;
  private final RSAPublicKey key;

  /**
   * @param   der
   *          the DER encoded certificate
   * @throws  IllegalArgumentException
   *          the data is no certificate of an RSA key
   */
  public CertificateAsKey(byte[] der){
    // Only the first certificate found in the data is used.
    X509Certificate x509=(X509Certificate)Provider.convertX509Data(der).get(0);
    if (!(x509.getPublicKey() instanceof RSAPublicKey))
      throw new IllegalArgumentException("Not an RSA certificate");
    // Copied here and in getCertificate, so neither the caller's array nor a returned one can
    // change the stored certificate.
    this.certificate=der.clone();
    this.key=(RSAPublicKey)x509.getPublicKey();
  }

  /**
   * @return the DER encoded certificate
   */
  public byte[] getCertificate(){
    return certificate.clone();
  }

  @Override
  public BigInteger getModulus(){
    return key.getModulus();
  }

  @Override
  public BigInteger getPublicExponent(){
    return key.getPublicExponent();
  }

  @Override
  public String getAlgorithm(){
    return key.getAlgorithm();
  }

  @Override
  public String getFormat(){
    return key.getFormat();
  }

  @Override
  public byte[] getEncoded(){
    // This is the encoding of the public key, not the certificate; getCertificate returns the
    // certificate bytes.
    return key.getEncoded();
  }

  @Override
  public boolean equals(Object o){
    // Equality is by certificate bytes: two certificates for the same key differ, and a plain
    // RSAPublicKey is never equal to this.
    return o instanceof CertificateAsKey && Arrays.equals(certificate, ((CertificateAsKey)o).certificate);
  }

  @Override
  public int hashCode(){
    return Arrays.hashCode(certificate);
  }
}
