package de.garvovio.format.sepa;

/**
 * Service levels of a credit transfer.
 */
public enum SEPAServiceLevel {

	/**
	 * SEPA credit transfer
	 */
	SEPA(false),

	/**
	 * urgent payment
	 */
	URGP(true),

	/**
	 * same day value
	 */
	SDVA(true),

	/**
	 * non-urgent payment
	 */
	NURG(true);

	/**
	 * False only for SEPA, which an international pain.001 payment does not carry.
	 */
	private final boolean isAllowedForInternationalPain001;

	private SEPAServiceLevel(boolean isAllowedForInternationalPain001) {
		this.isAllowedForInternationalPain001 = isAllowedForInternationalPain001;
	}

	/**
	 * True for URGP, SDVA, NURG and for no service level at all (foreign orders carry none); false
	 * for SEPA and for unknown codes.
	 */
	public static boolean isAllowedForInternationalPain001(String serviceLevel) {
		// A blank string counts as no service level, so it is allowed as well.
		if (serviceLevel == null || serviceLevel.trim().isEmpty()) {
			return true;
		}
		for (SEPAServiceLevel level : values()) {
			// The match is case-sensitive on the trimmed value: " URGP " gives true, while "urgp"
			// falls through to false.
			if (level.name().equals(serviceLevel.trim())) {
				return level.isAllowedForInternationalPain001;
			}
		}
		return false;
	}
}
