package de.garvovio.banking.payments.api;

import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.Preference;

/**
 * Running numbers of order files per bank user (SEPA message ids, DTAZV sequence numbers, MT101
 * sender references), kept as preferences of the user.
 */
public class FileNumberHandler {

	public enum FileNumber {
		SEPA_MESSAGE_ID, DTAZV_SEQUENCE_NUMBER, MT101_SENDER_REFERENCE
	}

	/**
	 * The next number for the bank user: one more than the last one, starting again at min after
	 * max (or when the last one is outside min to max).
	 */
	public static synchronized int getNumber(BankUser bankUser, FileNumber fileNumber, int min, int max) {
		// Synchronized so that two threads of this JVM never read the same last value and hand out
		// one number twice. The key holds one counter per kind and bank, e.g. SEPA_MESSAGE_ID_7
		// for bank id 7.
		String key = fileNumber.name() + "_" + bankUser.getBank().getBankId();
		Preference p = Preference.getPreference(bankUser.getUser(), Preference.ApplicationId.PAYMENTS, key);
		int next = min;
		if (p == null) {
			p = new Preference();
			p.setUser(bankUser.getUser());
			p.setApplicationId(Preference.ApplicationId.PAYMENTS);
			p.setKey(key);
		} else {
			try {
				int last = Integer.parseInt(p.getValue());
				// With min 1 and max 999, a last value of 999 gives 1, a last value of 5 gives 6,
				// and a last value of 0 gives 1.
				if (last >= min && last < max) {
					next = last + 1;
				}
			} catch (NumberFormatException e) {
				// start again at min
			}
		}
		// A new preference, or one whose value is not a number, is stored with min.
		p.setValue(String.valueOf(next));
		p.save();
		return next;
	}
}
