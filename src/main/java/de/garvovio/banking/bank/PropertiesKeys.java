/*
 * Nested enums hold the key constants for keybag, bank and user settings, plus the EbicsVersion
 * and SignatureVersion choices. Only Bank and EbicsVersion add behaviour beyond their constants.
 */
package de.garvovio.banking.bank;

public final class PropertiesKeys {
	private PropertiesKeys() {}

	public static enum KeyBag {
		SIGNATURE_VERSION,
		SIGNATURE_KEY_LENGTH,
		ENCRYPTION_KEY_LENGTH,
		AUTHENTICATION_KEY_LENGTH,
		;
	}

	public static enum Bank {
		DISPLAY_NAME,
		ICON,
		COUNTRY_CODE,
		HOST_ID,
		CUSTOMER_ID,
		E001,
		X001,
		E002,
		X002,
		E002_CERT,
		X002_CERT,
		_DIGEST,
		_EXP,
		_MOD,
		
		BANK_PARAMETER_TIME,
		BANK_PARAMETER,
		URL,
		EBICS_VERSION,
		PROTOCOL_VERSION;
		
		@Override
		public String toString() {
			// Only PROTOCOL_VERSION renders differently, as "protocolVersion"; every other
			// constant renders as its own name, e.g. _MOD gives "_MOD".
			if (PROTOCOL_VERSION.equals(this)) {
				return "protocolVersion";
			}
			return super.toString();
		}
		
	}
	
	public static enum User {
		STATE,
		WITH_CERTS,
		DEFAULT_USER,
		ORDER_NUMBER,
	}
	
	public static enum EbicsVersion {
		EBICS_2_3("2.3"),
		EBICS_2_4("2.4"),
		EBICS_2_5("2.5"),
		EBICS_3_0("3.0"),
		;
		
		private final String versionString;
		
		/**
		 * Each constant stores its dotted form, e.g. EBICS_2_5 returns "2.5" from getVersionString
		 * while its name stays EBICS_2_5.
		 */
		private EbicsVersion(final String versionString) {
			this.versionString = versionString;
		}
		
		public String getVersionString() {
			return this.versionString;
		}
	}
	
	public static enum SignatureVersion { 
		A004, 
		A005, 
		A006,
	}
	
}
