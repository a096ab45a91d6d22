package de.garvovio.account;

/**
 * 
 * POJO to hold Bank informations.
 * 
 * 
 */
public class BankInfo {

	private final String bankCode;
	private final boolean leading;
	private final String longName;
	private final String plz;
	private final String city;
	private final String name;
	private int pan;
	private final String bicCode;
	private final String checkDigit;
	private final int bankId;
	private final Mod change;
	private final boolean toBeDeleted;
	private final String nextBankCode;
	private String ibanRule;

	/**
	 * Action taken
	 */
	public enum Mod {
		Addition('A'), Modified('M'), Unchanged('U'), Deletion('D');

		private final char c;

		private Mod(char c) {
			this.c = c;
		}

		/**
		 * Convert letter to {@link Mod}.
		 * 
		 * @param c
		 * @return corresponding {@link Mod} or <code>null</code>
		 */
		public static Mod valueOf(char c) {
			Mod[] all = values();
			for (Mod mod : all) {
				if (mod.c == c) {
					return mod;
				}
			}
			return null;
		}

		@Override
		public String toString() {
			return String.valueOf(c);
		}
	}

	/**
	 * Parses one fixed-width record. The line must be at least 168 characters or substring throws
	 * StringIndexOutOfBoundsException. The IBAN rule at columns 168-174 is optional.
	 */
	public BankInfo(String line) {
		bankCode = line.substring(0, 8);
		// Column 8 set to "1" marks the main entry for a bank code; BankInfoCache indexes only
		// these entries by code and BIC.
		leading = line.subSequence(8, 9).equals("1");
		longName = line.substring(9, 67).trim();
		plz = line.substring(67, 72);
		city = line.substring(72, 107).trim();
		name = line.substring(107, 134).trim();
		String panS = line.substring(134, 139).trim();
		// A blank PAN field leaves pan at 0 instead of failing in parseInt.
		if (panS.length() > 0) {
			this.pan = Integer.parseInt(panS);
		}
		// The BIC and code fields are not trimmed, so a blank BIC is stored as spaces, not as an
		// empty string.
		bicCode = line.substring(139, 150);
		checkDigit = line.substring(150, 152);
		bankId = Integer.parseInt(line.substring(152, 158));
		// An unknown change letter yields null here rather than an exception.
		change = Mod.valueOf(line.charAt(158));
		toBeDeleted = line.charAt(159) == '1';
		nextBankCode = line.substring(160, 168);
		if (line.length() >= 174) {
			ibanRule = line.substring(168, 174);
		}
	}

	/**
	 * The name of the bank
	 */
	public String getName() {
		return name;
	}

	/**
	 * Bank Code of this bank ("Blz")
	 */
	public String getBankCode() {
		return bankCode;
	}

	public String getBicCode() {
		return bicCode;
	}

	/**
	 * Either PLZ or Postfach
	 */
	public String getPlz() {
		return plz;
	}

	public String getCheckDigit() {
		return checkDigit;
	}

	public int getBankId() {
		return bankId;
	}

	public String getLongName() {
		return longName;
	}

	public String getCity() {
		return city;
	}

	public boolean isLeading() {
		return leading;
	}

	/**
	 * The Primary (electronic clearing) Identification Number
	 */
	public int getPan() {
		return pan;
	}

	/**
	 * What this bank has done
	 */
	public Mod getChange() {
		return change;
	}

	/**
	 * {@code true}, if this bank will be deleted
	 */
	public boolean isToBeDeleted() {
		return toBeDeleted;
	}

	/**
	 * Bank Code that follows this one
	 */
	public String getNextBankCode() {
		return nextBankCode;
	}

	public String getIBANRule() {
		return ibanRule;
	}

	public boolean hasNextBankCode() {
		// Checks whether the code is a suffix of "00000000". Only the all-zero value counts as "no
		// successor", and an empty string would also count.
		return !("00000000".endsWith(nextBankCode));
	}

	@Override
	public String toString() {
		return "BankCode: " + bankCode + ", BicCode: " + bicCode + ", Name: " + name
				+ ", longName: " + longName + ", Plz: " + plz + ", City: " + city
				+ ", CheckDigit: " + checkDigit + ", Bank ID: " + bankId + ", nextBankCode: "
				+ nextBankCode + ", pan: " + pan + ", IBAN-Rule" + ibanRule;
	}
}
