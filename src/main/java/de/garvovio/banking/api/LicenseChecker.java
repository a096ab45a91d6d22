package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.User;

/**
 * Interface for license checker that checks the license key for a given user
 */
public interface LicenseChecker {
	/**
	 * Checks the given license key for a user.
	 * 
	 * @param user       some user
	 * @param licenceKey the license key to check
	 * @return <code>true</code>, if the licenseKey is valid for the specified user
	 */
	public boolean checkLicence(final User user, final String licenceKey);
}
