/*
 * Provides key length limits per EBICS key type and checks whether a bank user's stored keys are
 * too short. An instance fixes, from the protocol version passed to the constructor, whether the
 * H005-or-newer limits apply. getProposedKeyLength and getAllowedKeyLength combine the minimum,
 * maximum and default lengths to pick a value. The static newKeysRequired methods work without an
 * instance and compare the user's signature, authentication and encryption key lengths with
 * MIN_LENGTH_EBICS30.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;

import java.util.Arrays;
import java.util.List;

public class KeyUtil {
	
	public static final int MIN_LENGTH_EBICS30 = 2048;
	
	private static final int MIN_LENGTH_A005_A006_EBICS25 = 2048;
	
	private static final int MIN_LENGTH_E002_X002_EBICS25 = 2048;
	
	public static final int MAX_LENGTH_A005_A006 = 4096;

	public static final int MAX_LENGTH_E002_X002 = 16384;
	
	public static final int LENGTH_A004 = 1024;
	
	public enum KeyType { A004, A005, A006, E002, X002 }
	
	private final boolean isH005OrNewer;
	
	public KeyUtil(ProtocolVersion protocolVersion) {
		this.isH005OrNewer = BankUtils.isProtocolH005OrNewer(protocolVersion);
	}

	/**
	 * A005/A006 and E002/X002 choose between the H005 constant and the EBICS 2.5 constant, both
	 * 2048. A004 falls to the default branch and yields 1024.
	 */
	public int getMinKeyLength(KeyType keyType) {
		switch (keyType) {
		case A005:
		case A006:
			if (isH005OrNewer) return MIN_LENGTH_EBICS30;
			else return MIN_LENGTH_A005_A006_EBICS25;
		case E002:
		case X002:
			if (isH005OrNewer) return MIN_LENGTH_EBICS30;
			else return MIN_LENGTH_E002_X002_EBICS25;
		default: return LENGTH_A004;
		}
	}
	
	public int getMaxKeyLength(KeyType keyType) {
		switch (keyType) {
		case A005:
		case A006:
			return MAX_LENGTH_A005_A006;
		case E002:
		case X002:
			return MAX_LENGTH_E002_X002;
		default: return LENGTH_A004;
		}
	}
	
	public int getDefaultKeyLength(KeyType keyType) {
		switch (keyType) {
		case A004: return LENGTH_A004;
		default: return MIN_LENGTH_EBICS30;
		}
	}
	
	/**
	 * Proposes the existing key length if it lies between the default and the
	 * maximum key length, otherwise the default key length
	 * 
	 * @param keyType        the key type
	 * @param existingLength the current key length
	 * @return the existing length or the default length
	 */
	public int getProposedKeyLength(KeyType keyType, int existingLength) {
		// Example for A005: 3072 lies within 2048..4096 and is kept, while 1024 or 8192 fall
		// outside and give 2048. For A004 only 1024 is kept.
		if (existingLength >= getDefaultKeyLength(keyType) && existingLength <= getMaxKeyLength(keyType)) return existingLength;
		else return getDefaultKeyLength(keyType);
	}

	public int getAllowedKeyLength(KeyType keyType, int chosenLength) {
		// Unlike getProposedKeyLength, the lower bound here is the minimum length. A length out of
		// range falls back to the default; for example, X002 with 20000 gives 2048.
		if (chosenLength >= getMinKeyLength(keyType) && chosenLength <= getMaxKeyLength(keyType)) return chosenLength;
		else return getDefaultKeyLength(keyType);
	}
	
	public List<SignatureVersion> getAvailableSignatureVersions() {
		return Arrays.asList(new SignatureVersion[] { SignatureVersion.A005, SignatureVersion.A006 });
	}
	
	public static boolean newKeysRequired(BankUser bankUser, ProtocolVersion protocolVersion) {
		return newKeysRequired(bankUser, protocolVersion.toString());
	}
	
	public static boolean newKeysRequired(BankUser bankUser, String protocolVersion) {
		// For a null user, or a protocol before H005, no new keys are required. Otherwise any of
		// the three key lengths below 2048 requires new keys.
		if (bankUser != null && BankUtils.isProtocolH005OrNewer(protocolVersion)) {
			if (bankUser.getSigKeyLength() < MIN_LENGTH_EBICS30) return true;
			if (bankUser.getAuthKeyLength() < MIN_LENGTH_EBICS30) return true;
			if (bankUser.getEncrKeyLength() < MIN_LENGTH_EBICS30) return true;
		}
		return	false;
	}
	
}
