/*
 * Reads and writes the per-user SEPA preference for showing a payment as a single booking, which
 * is kept as a string in the database preference store.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.sepa.PreferenceConstants;

public class PreferenceUtil {

    public static boolean getDisplayPaymentAsSingleBooking(User user) {

	DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.SEPA, user);
	String value = store.getString(PreferenceConstants.DISPLAY_PAYMENT_AS_SINGLE_BOOKING);

	// Only "alwaysTrue" and "true" give true and any other string gives false; a null value would
	// throw NullPointerException from the switch.
	switch (value) {
	case "alwaysTrue":
	case "true":
	    return true;
	case "alwaysFalse":
	case "false":
	default:
	    return false;
	}
    }

    public static void saveDisplayPaymentAsSingleBooking(User user, boolean singleBooking) {

	DatabasePreferenceStore store = new DatabasePreferenceStore(Preference.ApplicationId.SEPA, user);
	String value = store.getString(PreferenceConstants.DISPLAY_PAYMENT_AS_SINGLE_BOOKING);

	// only overwrite plain boolean values
	boolean saveValue = false;
	// Example: a stored "alwaysFalse" is left as it is when saving true, so reads keep returning
	// false.
	switch (value) {
	case "true":
	case "false":
	    saveValue = true;
	    break;
	default:
	    break;
	}

	if (saveValue) {
	    store.setValue(PreferenceConstants.DISPLAY_PAYMENT_AS_SINGLE_BOOKING, singleBooking);
	}

    }
}
