/*
 * Pairs an optional one-letter party flag with an optional account number, read from and written
 * as slash-separated text.
 */
package de.garvovio.format.swift;

import java.io.IOException;
import java.io.Writer;

public class PartyIdentifier extends SwiftElement {

	private static final long serialVersionUID = 1L;

	char partyFlag;
	
	String accountNumber;

	public PartyIdentifier(char partyFlag, String accountNumber) {
		this.partyFlag = partyFlag;
		this.accountNumber = accountNumber;
	}
	
	public char getPartyFlag() {
		return partyFlag;
	}
	
	public String getAccountNumber() {
		return accountNumber;
	}

	@Override
	public void writeTo(Writer w) throws IOException {
		if ( partyFlag != ' ' ) {
			w.write('/');
			w.write(partyFlag);
		}
		if ( accountNumber != null ) {
			w.write('/');
			w.write(accountNumber);
		}
	}

	/**
	 * The first character is not checked. '/D/12345' gives flag D and account 12345, '/D' gives
	 * flag D only, and '/12345' gives a blank flag and account 12345; writeTo rebuilds each of
	 * these strings.
	 */
	public static PartyIdentifier fromString(String s) {
		if ( s.length() < 3 ) {
			return new PartyIdentifier( s.charAt( 1 ), null );
		}
		if ( s.charAt( 2 ) == '/' ) {
			return new PartyIdentifier( s.charAt( 1 ), s.substring(3) );
		}
		return new PartyIdentifier( ' ', s.substring(1) );
	}
	
}
