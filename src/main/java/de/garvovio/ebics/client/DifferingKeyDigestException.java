package de.garvovio.ebics.client;

import de.garvovio.util.HexTool;

import java.io.IOException;
import java.util.Locale;

/**
 * The digest of a bank key differs from the digest the user expects (e.g. from the bank's letter).
 */
public class DifferingKeyDigestException extends IOException {

  private static final long serialVersionUID = 1L;

  private DifferingKeyDigestException(String message){
    super(message);
  }

  /**
   * Compares an expected digest with the digest of a received key. The expected digest is hex text
   * (blanks and case do not matter) and may be shortened: it matches when the received digest
   * starts with it. An empty expectation matches any digest.
   *
   * @param   expectedVersion
   *          the key version of the expected digest (e.g. E002)
   * @param   expected
   *          the expected digest as hex text
   * @param   version
   *          the key version of the received key
   * @param   digest
   *          the digest of the received key
   * @throws  DifferingKeyDigestException
   *          the versions or the digests differ
   */
  public static void compareDigestsString(String expectedVersion, String expected, String version, byte[] digest)
  throws DifferingKeyDigestException{
    // Blanks are dropped and letters upper-cased: "ab 12 cd" becomes "AB12CD".
    String want=expected==null?"":expected.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    // With no expectation, neither the version nor the digest is checked.
    if (want.length()==0)
      return;
    String got=HexTool.toHex(digest);
    // Versions are compared only when both are given.
    if (expectedVersion!=null && version!=null && !expectedVersion.equals(version))
      throw new DifferingKeyDigestException("Expected a key of version "+expectedVersion+", got "+version);
    // A prefix is enough: "AB12" matches any digest starting with AB12, even a one-character
    // prefix matches.
    if (!got.startsWith(want))
      throw new DifferingKeyDigestException("Digest of the bank key "+version+" is "+got+", expected "+want);
  }
}
