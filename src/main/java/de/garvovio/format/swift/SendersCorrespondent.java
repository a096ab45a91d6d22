package de.garvovio.format.swift;

/**
 * Represents Field 54, 55 or 56 of a SWIFT MT202, MT202COV, MT205 or MT205COV message.
 */
public abstract class SendersCorrespondent extends SwiftElement {
  
  /**
   * PartyIdentifier is optional, therefore this field might be null.
   */
  PartyIdentifier partyIdentifier;

  /**
   * Returns PartyIdentifier, may be null.
   * 
   * @return The PartyIdentifier of the Senders Correspondent or null.
   */
  public PartyIdentifier getPartyIdentifier() {
    return partyIdentifier;
  }

  /**
   * Set the PartyIdentifier of the Senders Correspondent. Set to null to remove.
   * 
   * @param partyIdentifier The PartyIdentifier of the SendersCorrespondent or null.
   */
  public void setPartyIdentifier(PartyIdentifier partyIdentifier) {
    this.partyIdentifier = partyIdentifier;
  }
  
}
