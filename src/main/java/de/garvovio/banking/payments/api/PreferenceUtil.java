package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.database.vo.Preference.ApplicationId;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.core.PreferenceConstants.RecipientRecoding;

import static de.garvovio.banking.payments.core.PreferenceConstants.ALLOW_RECIPIENT_RECORDING;

/**
 * Helper class that provides easy access to certain preference values.
 */
public class PreferenceUtil {
	
	/**
	 * Check if unrestricted recipient recording is allowed.
	 * 
	 * @param user The currently logged in user.
	 * @return <code>true</code> if unrestricted recipient recording should be allowed,
	 * 	<code>false</code> otherwise.
	 */
	public static boolean allowUnrestrictedRecipientRecording(User user) {
		// Each of these checks reads the preference again through a new store. A missing or
		// unrecognised value makes all three return false.
		return RecipientRecoding.ALLOWED.name().equals(
				new DatabasePreferenceStore(ApplicationId.PAYMENTS, user).getString(ALLOW_RECIPIENT_RECORDING));
	}
	
	/**
	 * Check if recipient recording is completely disabled.
	 * 
	 * @param user The currently logged in user.
	 * @return <code>true</code> if recipient recording should be disabled,
	 * 	<code>false</code> otherwise.
	 */
	public static boolean disableRecipientRecording(User user) {
		return RecipientRecoding.DENIED.name().equals(
				new DatabasePreferenceStore(ApplicationId.PAYMENTS, user).getString(ALLOW_RECIPIENT_RECORDING));
	}
	
	/**
	 * Check if recipient recording with four-eyes principle.
	 * 
	 * @param user The currently logged in user.
	 * @return <code>true</code> if recipient recording with four-eyes principle should be enabled,
	 * 	<code>false</code> otherwise.
	 */
	public static boolean useFourEyesForRecipientRecording(User user) {
		// Only an exact match of the stored value with the enum constant name counts; the
		// comparison is case-sensitive.
		return RecipientRecoding.FOUR_EYES.name().equals(
				new DatabasePreferenceStore(ApplicationId.PAYMENTS, user).getString(ALLOW_RECIPIENT_RECORDING));
	}

}
