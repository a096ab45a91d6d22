package de.garvovio.format.swift;

/**
 * Represents Field 53B or Field 53D of a SWIFT MT202 or MT205 message.
 */
public abstract class ReimbursementInstitution extends SwiftElement {

  /**
   * PartyIdentifier is mandatory.
   */
  PartyIdentifier partyIdentifier;
  
  /**
   * Returns the PartyIdentifier.
   * 
   * @return PartyIdentifier supplied by the debit party.
   */
  public PartyIdentifier getPartyIdentifier() {
    return partyIdentifier;
  }

  /**
   * Sets PartyIdentifier.
   * 
   * @param partyIdentifier PartyIdentifier supplied by the debit party.
   */
  public void setPartyIdentifier(PartyIdentifier partyIdentifier) {
    this.partyIdentifier = partyIdentifier;
  }
  
}
