/*
 * Looks up localized texts in a resource bundle whose base name matches this class, and keeps one
 * loaded bundle per language in a static map that is created on first use. Plain lookups return
 * the raw text when no arguments are given, and run it through MessageFormat when arguments are
 * given. Other lookups rewrite the text into simple HTML with bold parts and lists.
 * getErrorMessage turns an exception into a message key, taken either from the EBICS return code
 * or from the exception type, and then renders that key as plain or web text. A missing key or
 * bundle yields the key wrapped in exclamation marks instead of an exception.
 */
package de.garvovio.banking.api;

import de.garvovio.ebics.schema.response.AccountAuthorizationFailedException;
import de.garvovio.ebics.schema.response.AmountCheckFailedException;
import de.garvovio.ebics.schema.response.AuthenticationFailedException;
import de.garvovio.ebics.schema.response.AuthorisationFailedException;
import de.garvovio.ebics.schema.response.BankPubKeyUpdateRequiredException;
import de.garvovio.ebics.schema.response.DuplicateSignatureException;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.response.EbicsProcessingException;
import de.garvovio.ebics.schema.response.EbicsUnknownUserException;
import de.garvovio.ebics.schema.response.InternalErrorException;
import de.garvovio.ebics.schema.response.InvalidOrderTypeException;
import de.garvovio.ebics.schema.response.InvalidRequestContentException;
import de.garvovio.ebics.schema.response.InvalidRequestException;
import de.garvovio.ebics.schema.response.InvalidUserOrStateException;
import de.garvovio.ebics.schema.response.InvalidUserStateException;
import de.garvovio.ebics.schema.response.KeymgmtKeylengthErrorAuthenticationException;
import de.garvovio.ebics.schema.response.KeymgmtKeylengthErrorEncryptionException;
import de.garvovio.ebics.schema.response.KeymgmtKeylengthErrorSignatureException;
import de.garvovio.ebics.schema.response.KeymgmtUnsupportedVersionAuthenticationException;
import de.garvovio.ebics.schema.response.KeymgmtUnsupportedVersionEncryptionException;
import de.garvovio.ebics.schema.response.OrderIdUnknownException;
import de.garvovio.ebics.schema.response.SignatureVerificationFailedException;
import de.garvovio.ebics.schema.response.UnknownHostIdException;
import de.garvovio.ebics.schema.response.UnsupportedOrderTypeException;
import de.garvovio.ebics.schema.types.AuthenticatedReturnCode;
import de.garvovio.ebics.schema.types.ReturnCode;

import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class BankingApiMessages {

	/**
	 * Cache keyed by locale.getLanguage() only, so "de_DE" and "de_AT" share whichever bundle was
	 * loaded first for "de". It stays null until the first successful load.
	 */
	private static Map<String, ResourceBundle> bundles;

	/**
	 * Uses the JVM default locale at call time, so the language can vary between calls if the
	 * default changes.
	 */
	public static String getString(String key, Object... args) {
		return getString(Locale.getDefault(), key, args);
	}

	/**
	 * A null or empty args array skips MessageFormat and returns the stored text as is. With
	 * arguments, MessageFormat quoting applies: a pattern "Order {0} failed" with args ["A1"]
	 * gives "Order A1 failed", and a doubled apostrophe becomes a single one.
	 */
	public static String getString(Locale locale, String key, Object... args) {
		ResourceBundle bundle = getBundle(locale);
		if (bundle != null) {
			try {
				if (args == null || args.length == 0) {
					return bundle.getString(key);
				}
				return new java.text.MessageFormat(bundle.getString(key), locale).format(args);
			} catch (java.util.MissingResourceException mre) {
				// Ignore
			}
			
		}
		// The marker form "!key!" makes a missing translation visible in the output instead of
		// throwing; a missing bundle gives the same result.
		return "!" + key + "!";

	}

	/**
	 * Same as getString, except every literal "{0}" wrapped in double quotes is replaced by an
	 * HTML bold tag around {0} before formatting. For example, User "{0}" unknown with args ["X1"]
	 * gives User <b>X1</b> unknown.
	 */
	public static String getStringWithBoldPos1(Locale locale, String key, Object... args) {
		ResourceBundle bundle = getBundle(locale);
		if (bundle != null) {
			try {
				// Without arguments the quotes are left in place and no bold markup is added.
				if (args == null || args.length == 0) {
					return bundle.getString(key);
				}
				String ftPosOne = bundle.getString(key).replace("\"{0}\"", "<b>{0}</b>");
				return new java.text.MessageFormat(ftPosOne, locale).format(args);
			} catch (java.util.MissingResourceException mre) {
				// Ignore
			}
			
		}
		return "!" + key + "!";

	}

	/**
	 * Converts a stored text into HTML: the first two double quotes become the start and end of a
	 * bold part, numbered steps become an ordered list, and lines starting with "-" become an
	 * unordered list. For example, 'Key "X" bad:\n1. Check A\n2. Check B\n-a\n-b' becomes 'Key
	 * <b>X</b> bad:\n<ol><li> Check A\n<li> Check B<ul><li>a</li><li>b</li></ul></ol>'. No
	 * arguments are formatted in.
	 */
	public static String getEbicsErrorStringForWeb(Locale locale, String key) {
		ResourceBundle bundle = getBundle(locale);
		if (bundle != null) {
			try {
				// replaceFirst takes a regular expression; a double quote has no special meaning
				// there, so only the first quote is replaced by the opening tag, and the next line
				// replaces the following quote with the closing tag.
				String fatPosOne = bundle.getString(key).replaceFirst("\"", "<b>");
				fatPosOne = fatPosOne.replaceFirst("\"", "</b>");
				int enumPos = 1;
				int enumStart = fatPosOne.indexOf("1.");
				// When there is no "1." the text has no numbered steps, so only the dash lines
				// after the bold part are turned into a bullet list.
				if (enumStart == -1) {
					int boldEnd = fatPosOne.indexOf("</b>");
					// No closing bold tag means the text had fewer than two quotes, so it is
					// returned with at most the opening tag inserted.
					if (boldEnd == -1) {
						return fatPosOne;
					}
					String beforePart = fatPosOne.substring(0, boldEnd);
					String instructionText = fatPosOne.substring(boldEnd);
					// The first "\n-" opens the list and each later one closes the previous item
					// and opens the next. The list is closed by appending, even when no dash line
					// was found.
					instructionText = instructionText.replaceFirst("\n-", "<ul><li>");
					instructionText = instructionText.replace("\n-", "</li><li>");
					instructionText = instructionText + "</li></ul>";
					return beforePart + instructionText;
				}
				// The text before the first "1." stays unchanged; only the part from there on is
				// rewritten step by step.
				String beforeEnumPart = fatPosOne.substring(0, enumStart);
				String enumPart = fatPosOne.substring(enumStart);
				String next;
				int enumEnd;
				String firstPart;
				String thisEnum;
				String lastPart;
				// Steps must be numbered 1, 2, 3 and so on without gaps: the loop stops at the
				// first number n whose "n." is not found. The search runs over the whole partly
				// rewritten string, including earlier items.
				while (enumPart.contains(enumPos + ".")) {
					next = enumPos + 1 + ".";
					enumStart = enumPart.indexOf(enumPos + ".");
					enumEnd = enumPart.indexOf(next);
					firstPart = enumPart.substring(0, enumStart);
					thisEnum = "";
					lastPart = "";
					// The last step has no following number, so it runs to the end of the text.
					if (enumEnd == -1) {
						thisEnum = enumPart.substring(enumStart);
					} else {
						thisEnum = enumPart.substring(enumStart, enumEnd);
						lastPart = enumPart.substring(enumEnd);
					}
					// enumPos + "." is used as a regular expression in which the dot matches any
					// character. Because thisEnum starts with the literal step number, the match
					// is at its start. Only the first step opens the ordered list.
					if (enumPos == 1) {
						thisEnum = thisEnum.replaceFirst(enumPos + ".", "<ol><li>");
					} else {
						thisEnum = thisEnum.replaceFirst(enumPos + ".", "<li>");
					}
					
					// The test looks for any hyphen in the step, while the replacements act only
					// on hyphens at the start of a line. The closing tags are appended whenever
					// the test matches.
					if (thisEnum.contains("-")) {
						thisEnum = thisEnum.replaceFirst("\n-" , "<ul><li>");
						thisEnum = thisEnum.replace("\n-" , "</li><li>");
						thisEnum = thisEnum + "</li></ul>";
					}
					// Rebuilds enumPart so that the next pass searches for the next step number in
					// the already converted text.
					enumPart = firstPart + thisEnum + lastPart;
					enumPos = enumPos + 1;
				}
				
				// Closes the ordered list that the first step opened; earlier items are left
				// without closing tags.
				if (enumPart.contains("<ol>")) {
					enumPart = enumPart + "</ol>";
				}
				
				return beforeEnumPart + enumPart;
			} catch (java.util.MissingResourceException mre) {
				// Ignore
			}
			
		}
		return "!" + key + "!";

	}
	
	/**
	 * Returns the cached bundle for the locale's language if one exists. Otherwise it loads the
	 * bundle through ResourceBundle.getBundle, which falls back through parent and default
	 * locales. Whatever it finds is cached under the requested language, so a fallback bundle then
	 * serves that language for good. A MissingResourceException returns null and caches nothing,
	 * so later calls try the load again.
	 */
	private static ResourceBundle getBundle(Locale locale) {
		java.util.ResourceBundle bundle = null;
		if (bundles != null) {
			bundle = bundles.get(locale.getLanguage());
			if (bundle != null) {
				return bundle;
			}
		}
		if (bundle == null) {
			try {
				bundle = java.util.ResourceBundle.getBundle("de.garvovio.banking.api.BankingApiMessages", locale);
			} catch (MissingResourceException mre) {
				return null;
			}
		}
		if (bundle != null) {
			if (bundles == null) {
				bundles = new java.util.HashMap<String, java.util.ResourceBundle>();
			}
			bundles.put(locale.getLanguage(), bundle);
		}
		return bundle;
	}
	
	/**
	 * Plain text in the default locale. It uses no escaper and the non-pattern keys, so the EBICS
	 * texts are returned without formatting.
	 */
	public static String getErrorMessage(Exception e) {
		return getErrorMessage(e, Locale.getDefault(), null, false, false, new Object[0]);
	}

	/**
	 * With withPattern true, the return codes that have a ".pattern." key variant use it, so that
	 * args can fill its placeholders. The other codes keep their normal key, but args are still
	 * passed to MessageFormat.
	 */
	public static String getErrorMessage(Exception e, boolean withPattern, Object... args) {
		return getErrorMessage(e, Locale.getDefault(), null, false, withPattern, args);
	}

	/**
	 * For web output, EBICS keys go through getEbicsErrorStringForWeb, which formats no arguments.
	 * Any other exception returns its own message passed through the escaper.
	 */
	public static String getErrorMessageWeb(Exception e, Locale locale, HtmlEscaper escaper) {
		return getErrorMessage(e, locale, escaper, true, false, new Object[0]);
	}

	/**
	 * An EbicsException is matched by its return code first. Other exceptions are matched by type
	 * in the order listed, so the first branch that fits decides the key. Both
	 * distributed-signature return codes map to the same key.
	 */
	private static String getErrorMessage(Exception e, Locale locale, HtmlEscaper escaper, boolean webText, boolean withPattern, Object...args) {
		String ebicsErrorKey = "";
		if (e instanceof EbicsException) {
			ReturnCode ebicsExReturnCode = ((EbicsException) e).getReturnCode();
			if (ReturnCode.EBICS_AUTHENTICATION_FAILED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_AUTHENTICATION_FAILED";
			} else if (ReturnCode.EBICS_BANK_PUBKEY_UPDATE_REQUIRED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_BANK_PUBKEY_UPDATE_REQUIRED";
			} else if (ReturnCode.EBICS_INVALID_HOSTID.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_HOSTID";
			} else if (ReturnCode.EBICS_INVALID_ORDER_TYPE.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_INVALID_ORDER_TYPE" : "GeneralMessages.error.ebics.EBICS_INVALID_ORDER_TYPE";
			} else if (ReturnCode.EBICS_INVALID_ORDER_IDENTIFIER.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_INVALID_ORDER_IDENTIFIER" : "GeneralMessages.error.ebics.EBICS_INVALID_ORDER_IDENTIFIER";
			} else if (ReturnCode.EBICS_INVALID_REQUEST.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_REQUEST";
			} else if (ReturnCode.EBICS_INVALID_REQUEST_CONTENT.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_REQUEST_CONTENT";
			} else if (ReturnCode.EBICS_INVALID_USER_OR_USER_STATE.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_USER_OR_USER_STATE";
			} else if (ReturnCode.EBICS_INVALID_XML.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_XML";
			} else if (ReturnCode.EBICS_INTERNAL_ERROR.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INTERNAL_ERROR";
			} else if (ReturnCode.EBICS_UNSUPPORTED_ORDER_IDENTIFIER.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_UNSUPPORTED_ORDER_IDENTIFIER" : "GeneralMessages.error.ebics.EBICS_UNSUPPORTED_ORDER_IDENTIFIER";
			} else if (ReturnCode.EBICS_UNSUPPORTED_ORDER_TYPE.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_UNSUPPORTED_ORDER_TYPE" : "GeneralMessages.error.ebics.EBICS_UNSUPPORTED_ORDER_TYPE";
			} else if (AuthenticatedReturnCode.EBICS_ACCOUNT_AUTHORISATION_FAILED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_ACCOUNT_AUTHORISATION_FAILED";
			} else if (AuthenticatedReturnCode.EBICS_AMOUNT_CHECK_FAILED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_AMOUNT_CHECK_FAILED";
			} else if (AuthenticatedReturnCode.EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED" : "GeneralMessages.error.ebics.EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED";
			} else if (AuthenticatedReturnCode.EBICS_AUTHORISATION_ORDER_TYPE_FAILED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_AUTHORISATION_ORDER_TYPE_FAILED" : "GeneralMessages.error.ebics.EBICS_AUTHORISATION_ORDER_TYPE_FAILED";
			} else if (AuthenticatedReturnCode.EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED";
			} else if (AuthenticatedReturnCode.EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED_AUTHENTICATED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_DISTRIBUTED_SIGNATURE_AUTHORISATION_FAILED";
			} else if (AuthenticatedReturnCode.EBICS_DUPLICATE_SIGNATURE.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_DUPLICATE_SIGNATURE";
			} else if (AuthenticatedReturnCode.EBICS_INVALID_ORDER_DATA_FORMAT.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_ORDER_DATA_FORMAT";
			} else if (AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION";
			} else if (AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION";
			} else if (AuthenticatedReturnCode.EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE";
			} else if (AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION";
			} else if (AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION";
			} else if (AuthenticatedReturnCode.EBICS_KEYMGMT_UNSUPPORTED_VERSION_SIGNATURE.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_UNSUPPORTED_VERSION_SIGNATURE";
			} else if (AuthenticatedReturnCode.EBICS_ORDERID_ALREADY_EXISTS.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_ORDERID_ALREADY_EXISTS" : "GeneralMessages.error.ebics.EBICS_ORDERID_ALREADY_EXISTS";
			} else if (AuthenticatedReturnCode.EBICS_ORDERID_ALREADY_FINAL.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_ORDERID_ALREADY_FINAL";
			} else if (AuthenticatedReturnCode.EBICS_ORDERID_UNKNOWN.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_ORDERID_UNKNOWN";
			} else if (AuthenticatedReturnCode.EBICS_PROCESSING_ERROR.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_PROCESSING_ERROR";
			} else if (AuthenticatedReturnCode.EBICS_SIGNATURE_VERIFICATION_FAILED.equals(ebicsExReturnCode)) {
				ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_SIGNATURE_VERIFICATION_FAILED";
			} else if (AuthenticatedReturnCode.EBICS_USER_UNKNOWN.equals(ebicsExReturnCode)) {
				ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_USER_UNKNOWN" : "GeneralMessages.error.ebics.EBICS_USER_UNKNOWN";
			}
		} else if (e instanceof AccountAuthorizationFailedException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_ACCOUNT_AUTHORISATION_FAILED";
		} else if (e instanceof AmountCheckFailedException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_AMOUNT_CHECK_FAILED";
		} else if (e instanceof AuthenticationFailedException && !(e instanceof InvalidUserStateException) && !(e instanceof EbicsUnknownUserException)) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_AUTHENTICATION_FAILED";
		} else if (e instanceof AuthorisationFailedException) {
			ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED" : "GeneralMessages.error.ebics.EBICS_AUTHORISATION_ORDER_IDENTIFIER_FAILED";
		} else if (e instanceof BankPubKeyUpdateRequiredException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_BANK_PUBKEY_UPDATE_REQUIRED";
		} else if (e instanceof DuplicateSignatureException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_DUPLICATE_SIGNATURE";
		} else if (e instanceof InternalErrorException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INTERNAL_ERROR";
		} else if (e instanceof UnknownHostIdException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_HOSTID";
		} else if (e instanceof InvalidOrderTypeException) {
			ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_INVALID_ORDER_TYPE" : "GeneralMessages.error.ebics.EBICS_INVALID_ORDER_TYPE";
		} else if (e instanceof InvalidRequestException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_REQUEST";
		} else if (e instanceof InvalidRequestContentException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_REQUEST_CONTENT";
		} else if (e instanceof InvalidUserOrStateException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_USER_OR_USER_STATE";
		} else if (e instanceof InvalidUserStateException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_INVALID_USER_STATE";
		} else if (e instanceof KeymgmtKeylengthErrorAuthenticationException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_KEYLENGTH_ERROR_AUTHENTICATION";
		} else if (e instanceof KeymgmtKeylengthErrorEncryptionException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_KEYLENGTH_ERROR_ENCRYPTION";
		} else if (e instanceof KeymgmtKeylengthErrorSignatureException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE";
		} else if (e instanceof KeymgmtUnsupportedVersionAuthenticationException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_UNSUPPORTED_VERSION_AUTHENTICATION";
		} else if (e instanceof KeymgmtUnsupportedVersionEncryptionException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_UNSUPPORTED_VERSION_ENCRYPTION";
		} else if (e instanceof KeymgmtKeylengthErrorSignatureException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_KEYMGMT_KEYLENGTH_ERROR_SIGNATURE";
		} else if (e instanceof OrderIdUnknownException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_ORDERID_UNKNOWN";
		} else if (e instanceof EbicsProcessingException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_PROCESSING_ERROR";
		} else if (e instanceof SignatureVerificationFailedException) {
			ebicsErrorKey = "GeneralMessages.error.ebics.EBICS_SIGNATURE_VERIFICATION_FAILED";
		} else if (e instanceof UnsupportedOrderTypeException) {
			ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_UNSUPPORTED_ORDER_TYPE" : "GeneralMessages.error.ebics.EBICS_UNSUPPORTED_ORDER_TYPE";
		} else if (e instanceof EbicsUnknownUserException) {
			ebicsErrorKey = withPattern ? "GeneralMessages.error.ebics.pattern.EBICS_USER_UNKNOWN" : "GeneralMessages.error.ebics.EBICS_USER_UNKNOWN";
		} else {
			// Non-EBICS exceptions keep their own message, which is escaped only when an escaper
			// was given; web callers pass one, plain callers do not.
			String result = e.getMessage(); 
			return escaper != null ? escaper.escape(result) : result ;
		}
		// An empty key here means an EbicsException whose return code matched none of the listed
		// codes, so its own message is used instead.
		if (ebicsErrorKey.isEmpty()) {
			String result = e.getMessage(); 
			return escaper != null ? escaper.escape(result) : result ;
		}
		// The web path renders the key as HTML and ignores args; getErrorMessageWeb always passes
		// withPattern as false, so only non-pattern keys reach it.
		if (webText) {
			return getEbicsErrorStringForWeb(locale, ebicsErrorKey);
		}
		// A missing bundle or key still yields the "!key!" marker from getString.
		return getString(locale, ebicsErrorKey, args);
	}
	
	/**
	 * Private constructor: the class offers only static methods, so no instances can be created.
	 */
	private BankingApiMessages(){}
	
}
