/*
 * Get/set a byte-array hash; UPPERCASE_HASH reads a system property once, true only for "true".
 */
package de.garvovio.format.ticket;

public interface HashHolder {
  public final static boolean UPPERCASE_HASH = Boolean.getBoolean("de.garvovio.format.dk.container.uppercaseHash");

  public byte[] getGivenHash();

  public void setGivenHash(byte[] givenHash);
}
