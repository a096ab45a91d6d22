/*
 * Looks up localized text for SEPA status codes in the resource bundle
 * de.garvovio.format.sepa.StatusCode, in three forms: long, short and simple. Each lookup builds a
 * key from the code plus a suffix. In the SCT_INST context it first tries the key with an _INST
 * part and falls back to the plain key when that one is missing. When the plain key is missing
 * too, or any other exception occurs, the status code itself is returned. The level argument does
 * not affect any lookup.
 */
package de.garvovio.format.sepa;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class StatusCode {
	public enum StatusCodeContext {
		SEPA, SCT_INST
	}

	public enum StatusCodeLevel {
		Group, LogicalFile, Transaction
	}

	public static String getLongDescription (final String statusCode, final StatusCodeContext context, final StatusCodeLevel level,
			final Locale locale) {
		try {
			// Example: code AC01 in SCT_INST tries AC01_INST_longform, then AC01_longform, and
			// then returns AC01 unchanged.
			if (StatusCodeContext.SCT_INST.equals( context )) {
				try {
					return ResourceBundle.getBundle( "de.garvovio.format.sepa.StatusCode", locale )
							.getString( statusCode + "_INST_longform" );
				} catch (final MissingResourceException e) {
				}
			}
			return ResourceBundle.getBundle( "de.garvovio.format.sepa.StatusCode", locale )
					.getString( statusCode + "_longform" );
		} catch (final Exception e) {
			return statusCode;
		}
	}

	public static String getShortDescription (final String statusCode, final StatusCodeContext context, final StatusCodeLevel level,
			final Locale locale) {
		try {
			if (StatusCodeContext.SCT_INST.equals( context )) {
				try {
					return ResourceBundle.getBundle( "de.garvovio.format.sepa.StatusCode", locale )
							.getString( statusCode + "_INST_shortform" );
				} catch (final MissingResourceException e) {
				}
			}
			return ResourceBundle.getBundle( "de.garvovio.format.sepa.StatusCode", locale )
					.getString( statusCode + "_shortform" );
		} catch (final Exception e) {
			return statusCode;
		}
	}

	public static String getSimpleDescription (final String statusCode, final StatusCodeContext context, final StatusCodeLevel level,
			final Locale locale) {
		try {
			if (StatusCodeContext.SCT_INST.equals( context )) {
				try {
					return ResourceBundle.getBundle( "de.garvovio.format.sepa.StatusCode", locale )
							.getString( statusCode + "_INST_simple" );
				} catch (final MissingResourceException e) {
				}
			}
			return ResourceBundle.getBundle( "de.garvovio.format.sepa.StatusCode", locale )
					.getString( statusCode + "_simple" );
		} catch (final Exception e) {
			return statusCode;
		}
	}

	public enum VopResultCodes {
		RCVC, // Name and Account owner match
		RVMC, // Name and Account owner partly match
		RVNM, // Name and Account owner does not match
		RVNA, // Account owner is not known by recipient bank
		PDNG
		// Verification of payee is still ongoing
	}

}
