/*
 * Holds a signature made beforehand together with its version and the partner and user it belongs
 * to; every field is set once in the constructor and only read afterwards.
 */
package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.types.PartnerID;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.schema.types.UserID;

/**
 * A signature made beforehand, sent with an upload in place of a signing user.
 */
public class UserSignature {

  private final SignatureVersion version;
  private final PartnerID partner;
  private final UserID user;
  private final byte[] signature;

  /**
   * The signature array is kept and later returned as given, without a copy.
   */
  public UserSignature(SignatureVersion version, PartnerID partner, UserID user, byte[] signature){
    this.version=version;
    this.partner=partner;
    this.user=user;
    this.signature=signature;
  }

  public SignatureVersion getVersion(){
    return version;
  }

  public PartnerID getPartner(){
    return partner;
  }

  public UserID getUser(){
    return user;
  }

  public byte[] getSignature(){
    return signature;
  }
}
