/*
 * Abstract SwiftElement holding one party string set through its package-private constructor.
 */
package de.garvovio.format.swift;

public abstract class InstructingParty extends SwiftElement {

	String party;

	InstructingParty(String party) {
		this.party = party;
	}

	String getInstructingParty() {
		return party;
	}
	
}
