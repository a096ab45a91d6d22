/*
 * Abstract SwiftElement holding a PartyIdentifier that may be null and can be replaced with
 * setPartyIdentifier.
 */
package de.garvovio.format.swift;

public abstract class ReceiversCorrespondent extends SwiftElement {

	PartyIdentifier partyIdentifier;

	// optional PartyIdentifier.
	public PartyIdentifier getPartyIdentifier() {
		return partyIdentifier;
	}

	public void setPartyIdentifier(PartyIdentifier partyIdentifier) {
		this.partyIdentifier = partyIdentifier;
	}
	
}
