package de.garvovio.banking.api;

import de.garvovio.banking.bank.DatabaseToken;
import de.garvovio.banking.bank.Keybag;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.ApOverwrite;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.DsBank;
import de.garvovio.banking.database.vo.FetchFilter;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Log;
import de.garvovio.banking.database.vo.NotificationFilter;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentTransferType;
import de.garvovio.banking.database.vo.PdfStatementsFilter;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Scheduler;
import de.garvovio.banking.database.vo.SendFilter;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.database.vo.UserEffectivePermission;
import de.garvovio.banking.database.vo.UserPermission;
import de.garvovio.banking.database.vo.ZipFilter;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.client.CertificateAsKey;
import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.signature.X509Data;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.security.SignatureHandler;
import de.garvovio.security.jce.Provider;
import de.garvovio.util.BLLogger;
import de.garvovio.util.HexTool;
import de.garvovio.util.StringUtils;
import de.garvovio.util.SystemUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Static helpers for bank accesses and bank users: state checks, protocol-dependent fetch types,
 * key and certificate info, userId renaming in the keybag and cleanup before a bank is deleted.
 */
public class BankUtils {
	private static final long ONE_DAY_IN_MS = 1000 * 60 * 60 * 24;
	
	
	/**
	 * The state checks below return false for null and for deactivated users, whatever state is
	 * stored.
	 */
	public static boolean isDeactivated(BankUser bankUser) {
		return (bankUser != null && bankUser.isDeactivated());
	}
	
	public static boolean isCreated(BankUser bankUser) {
		return (bankUser != null && !bankUser.isDeactivated() && BankUser.UserState.CREATED.equals(bankUser.getState()));
	}
	
	public static boolean isReady(BankUser bankUser) {
		return (bankUser != null && !bankUser.isDeactivated() && BankUser.UserState.READY.equals(bankUser.getState()));
	}

	
	public static boolean isLocked(BankUser bankUser) {
		return (bankUser != null && !bankUser.isDeactivated() && BankUser.UserState.LOCKED.equals(bankUser.getState()));
	}
	
	public static boolean isNotUsed(BankUser bankUser) {
		// Unlike the other checks, a null user counts as not used, while a deactivated user never
		// does.
		return (bankUser == null || (!bankUser.isDeactivated() && BankUser.UserState.NOT_USED.equals(bankUser.getState())));
	}
	
	public static boolean isUsedNoINI(BankUser bankUser) {
		return (bankUser != null && !bankUser.isDeactivated() && BankUser.UserState.USED_NO_INI.equals(bankUser.getState()));
	}
	
	public static boolean isKeyChangeRequired(BankUser bankUser) {
		return (bankUser != null && !bankUser.isDeactivated() && BankUser.UserState.KEY_CHANGE_REQUIRED.equals(bankUser.getState()));
	}

	/**
	 * Provides human-readable representation of state of the given bank user or an empty string if not known.
	 */
	public static String getState(Locale locale, BankUser user) {
		if (user != null) {
			// Deactivation outranks the stored state in the displayed text.
			if (user.isDeactivated()) {
				return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.deactivated");
			}
			return getState(locale, user.getState());
		}
		return "";
	}
	
	/**
	 * Provides human-readable representation of the given state or an empty string if not known.
	 */
	public static String getState(Locale locale, BankUser.UserState state) {
		if (state != null) {
			switch (state) {
				case CREATED:
					return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.CREATED");
				case READY:
					return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.READY");
				case LOCKED:
					return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.LOCKED");
				case NOT_USED:
					return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.NOT_USED");
				case USED_NO_INI:
					return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.USED_NO_INI");
				case KEY_CHANGE_REQUIRED:
					return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.KEY_CHANGE_REQUIRED");
			}
		}
		return "";
	}
	
	/**
	 * Gets the protocol version of the given bank access
	 */
	public static ProtocolVersion getProtocolVersion(BankSettings bankSettings) {
		if (bankSettings != null) {
			return ProtocolVersion.getInstance(bankSettings.getProtocolVersion());
		}
		return null;
	}
	
	/**
	 * Returns true if the given bank access has neither an E001 nor an E002 key saved.
	 */
	public static boolean hasExpectedHashValues(BankSettings bankSettings) {
		// Throws a NullPointerException on a null bankSettings, unlike getProtocolVersion.
		return (bankSettings.getE001Key() == null && bankSettings.getE002Key() == null);
	}

	public static boolean isProtocolH005OrNewer(ProtocolVersion protocolVersion) {
		return (protocolVersion.compareTo(ProtocolVersion.H005) >= 0);
	}

	/**
	 * This compares plain strings lexicographically against the H005 value, which matches version
	 * order only while the values share the same form.
	 */
	public static boolean isProtocolH005OrNewer(String protocolVersion) {
		return (protocolVersion.compareTo(ProtocolVersion.H005.getValue()) >= 0);
	}

	/**
	 * Gets the key version of the elecronic signature
	 */
	public static SignatureVersion getSignatureVersion(BankUser bankUser) {
		if (bankUser != null) {
			return SignatureVersion.getInstance(bankUser.getSignatureVersion());
		} else {
			return null;
		}
	}
	
	/**
	 * Gets the fetch type Strings for the given parameters.<br/>
	 * If not a valid String, the method will check whether they may be used as a switch from<br/> 
	 * the delivered string to another to provide compatibility between EBICS 2 and EBICS 3.<br/>
	 */
	public static String getProperFetchType(boolean pProtocolH005OrNewer, String btfOrDescriptor, String countryCode) {
		FetchParameterUtil.StatementType typeFromOrderType = 
			FetchParameterUtil.getTypeForFetchParameter(btfOrDescriptor, countryCode);
		// First attempt: a default parameter for the statement type recognized from the input and
		// country.
		if (typeFromOrderType != null) {
			String ret = FetchParameterUtil.getDefaultFetchParameter(typeFromOrderType, pProtocolH005OrNewer, countryCode);
			if (ret != null) {
				return ret;
			}
		}
		// If we haven't found the fetch parameters so far, check if we need a different parameter
		if (pProtocolH005OrNewer) {
			// Something is wrong, it's not the right protocol switch, so let's try to fetch a BTF orderType in case we use EBICS 3+
			if (Util.isOrderType(btfOrDescriptor)) {
				String btf = BTFTranslator.getBTFFromFetchOrderType(btfOrDescriptor);
				if (btf != null) {
					return btf;
				}
			}
		} else {
			if (BTFTranslator.isBTFString(btfOrDescriptor)) {
				String orderType = BTFTranslator.getFetchOrderTypeFromBTF(btfOrDescriptor);
				if (orderType != null) {
					return orderType;
				}
			}
		}
		// We have tried everything, set back what was delivered
		return btfOrDescriptor;
	}

	/**
	 * Is used in cases where we only know the orderType and need a default fetch type for it. 
	 */
	public static String getDefaultFetchTypeFromOrderType(boolean pProtocolH005OrNewer, String orderType) {
		// For older protocols the order type is always returned unchanged.
		if (pProtocolH005OrNewer) {
			String btf = BTFTranslator.getBTFFromFetchOrderType(orderType);
			if (btf != null) {
				// Will be a string if there is a mapping order_type <-> ebics-type. If there is none,
				// we just do not have a special string for this order type and can take the order type
				return btf;
			}
		}
		// We have tried everything, set back what was delivered
		return orderType;
	}
	
	/**
	 * Gets a string representing the validy of the given certificate
	 */
	public static String getValidityInfo(Locale locale, X509Certificate certificate) {
		Date fromDate = certificate.getNotBefore();
		Date toDate = certificate.getNotAfter();
		if (fromDate != null) {
			StringBuilder sb = new StringBuilder();
			String from = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(fromDate);
			// A notAfter within one day of ENDLESS_CERT_EXPIRATION is treated as no end date, and
			// only the start date is shown.
			if (toDate != null && toDate.getTime() < (SignatureHandler.ENDLESS_CERT_EXPIRATION - ONE_DAY_IN_MS)) {
				String to = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(toDate);
				sb.append(BankingApiMessages.getString(locale, "GeneralMessages.validFromTo", from, to));
			} else {
				sb.append(BankingApiMessages.getString(locale, "GeneralMessages.validFrom", from));
			}
			return sb.toString();
		}
		return null;
	}
	
	/**
	 * Gets the length (in bit) of the modulo property of the given key.
	 */
	public static int geKeyLength(RSAPublicKey key) {
		return key.getModulus().bitLength();
	}
	
	
	/**
	 * Gets the length (in bit) of the modulo property of the given key.
	 */
	public static int getKeyLength(de.garvovio.banking.database.vo.RSAPublicKey key) {
		// Throws a NullPointerException when the stored key has neither a certificate nor both raw
		// values, since getPublicKey then returns null.
		return BankUtils.geKeyLength(BankUtils.getPublicKey(key));
	}
	
	
	/**
	 * Gets the cryptographic key from the given keybag key
	 */
	public static RSAPublicKey getPublicKey(de.garvovio.banking.database.vo.RSAPublicKey key) {
		return getPublicKey(key.getExponent(), key.getModulo(), key.getCertificate());
	}
	
	
	/**
	 * Gets the cryptographic key from the given raw byte values
	 */
	private static RSAPublicKey getPublicKey(byte[] exp, byte[] mod, byte[] cert) {
		RSAPublicKey rsaPubKey = null;
		// A stored certificate wins over exponent and modulus. Null is returned when there is no
		// certificate and either raw value is missing.
		rsaPubKey = cert != null ? new CertificateAsKey(cert) : null;
		if (rsaPubKey != null) {
			return rsaPubKey; 
		} else if (mod != null && exp != null) {
			try {
				rsaPubKey = Provider.buildKey(mod, exp);
			} catch (GeneralSecurityException ge) {
				// A failure to build the key from raw values is rethrown unchecked, so callers
				// such as getKeyLength see a RuntimeException rather than null.
				throw new RuntimeException("Wrong security setup", ge);
			}
		}
		return rsaPubKey;
	}
	
	/**
	 * Gets a hash String from the given certificates.<br/>
	 * The hash String is always SHA-256.
	 * @return null in error cases 
	 */
	public static String getHashFromCert(List<X509Certificate> certs) {
		if (certs != null) {
			try {
				// Exceptions from building the X509Data are swallowed as well, so null covers both
				// a null list and a conversion error.
				return getHashFromCert(new X509Data(certs));
			} catch (Exception e) {}
		}
		return null;
	}
	
	/**
	 * Gets a hash String from the certificates provided by the X509Data element.<br/>
	 * The hash String is always SHA-256, each element that is not a certificate is ignored.
	 * @return null in error cases 
	 */
	public static String getHashFromCert(X509Data data) {
		if (data != null) {
			try {
				List<X509Data.Choice> list = data.getChoices();
				ByteArrayOutputStream bout = new ByteArrayOutputStream();
				if (list != null) {
					for (X509Data.Choice choice : list) {
						Base64Element b = choice.getX509Certificate();
						if (b != null) {
							// Certificate bytes are concatenated in list order before hashing, so
							// the same certificates in another order give a different hash.
							bout.write(b.getValue());
						}
					}
				}
				// Any failure, including a missing SHA-256 provider, is swallowed and ends in the
				// null return below.
				MessageDigest digest = MessageDigest.getInstance("SHA-256");
				byte[] hash = digest.digest(bout.toByteArray());
				return HexTool.toHex(hash);
			} catch (Exception e) {}
		}
		
		return null;
	}
	
	
	/**
	 * Gets the key information (version, length, validity) for the given bank user<br/>
	 * returned values is a String array
	 * [0] signature key (A00x)<br/>
	 * [1] encryption key (E00x)<br/>
	 * [2] authentication key (X00x)
	 */
	public static String[] getKeyInfo(BankUser bankUser, Locale locale, BLLogger logger) {
		StringBuilder sbSig = new StringBuilder();
		StringBuilder sbEnc = new StringBuilder();
		StringBuilder sbAuth = new StringBuilder();
		SignatureVersion sigVersion = SignatureVersion.getInstance(bankUser.getSignatureVersion());
		// Without a known signature version all three entries are empty strings, not null.
		if (sigVersion != null) {
			sbSig.append(keyVersionAndLength(sigVersion.getValue(), bankUser.getSigKeyLength(), locale));
			
			ProtocolVersion protocolVersion = ProtocolVersion.getInstance(bankUser.getBank().getProtocolVersion());
			// Only H002 and H003 get the 001 encryption and authentication versions. Every other
			// value, including an unknown one giving null, gets 002.
			boolean isOldProtocol = ProtocolVersion.H002.equals(protocolVersion) || ProtocolVersion.H003.equals(protocolVersion);
			
			String encVersion = isOldProtocol ? "E001" : "E002";
			sbEnc.append(keyVersionAndLength(encVersion, bankUser.getEncrKeyLength(), locale));
			String authVersion = isOldProtocol ? "X001" : "X002";
			sbAuth.append(keyVersionAndLength(authVersion, bankUser.getAuthKeyLength(), locale));

			try {
				// A token failure is only logged. The version and length parts already appended
				// are still returned, without the validity info.
				DatabaseToken token = DatabaseToken.getInstance(bankUser, null);
				sbSig.append(keyCertInfo(token.getSigCerts(), locale));
				sbEnc.append(keyCertInfo(token.getEncrCerts(), locale));
				sbAuth.append(keyCertInfo(token.getAuthCerts(), locale));
			} catch (GeneralSecurityException | IOException e) {
				logger.logError(e.getMessage(), e);
			}
		}
		return new String[] {sbSig.toString(), sbEnc.toString(), sbAuth.toString()};
	}
	
	private static String keyVersionAndLength(String version, int length, Locale locale) {
		return BankingApiMessages.getString(locale, "GeneralMessages.bank.keyversion", version) 
			+ ", " 
			+ BankingApiMessages.getString(locale, "GeneralMessages.bank.keylength", length);
	}
	
	
	private static String keyCertInfo(List<X509Certificate> certs, Locale locale) {
		StringBuilder result = new StringBuilder();
		if (certs != null && !certs.isEmpty()) {
			final X509Certificate certificate = certs.getFirst();
			Date fromDate = certificate.getNotBefore();
			Date toDate = certificate.getNotAfter();
			if (fromDate != null) {
				// The separator is added only when a start date exists, so an empty or undated
				// list adds nothing to the key info.
				result.append(", ");
				String from = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(fromDate);
				// Same end-date rule as getValidityInfo, applied to the first certificate of the
				// list only.
				if (toDate != null && toDate.getTime() < (SignatureHandler.ENDLESS_CERT_EXPIRATION - ONE_DAY_IN_MS)) {
					String to = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(toDate);
					result.append(BankingApiMessages.getString(locale, "GeneralMessages.validFromTo", from, to));
				} else {
					result.append(BankingApiMessages.getString(locale, "GeneralMessages.validFrom", from));
				}
			}
		}
		return result.toString();
	}
	
	/**
	 * <p>Changes the UserId for a BankUser.</p>
	 * <p>If newUserId is not <code>null</code>, not empty and different to the current userId, the userId is set.
	 * Otherwise, nothing is done.</p>
	 * <p>If the userId has changed and there was a previous userId, the userId will also be changed within the keybag.</p>
	 */
	public static void updateBankUser(BankUser bankUser, String newUserId, BLLogger logger) {
		if (bankUser != null) {
			String oldUserId = StringUtils.checkNullAndTrim(bankUser.getDefaultUser());
			// oldUserId comes from checkNullAndTrim and is compared with the untrimmed newUserId,
			// so a value differing only in surrounding spaces counts as a change.
			if (newUserId != null && newUserId.length() > 0 && !newUserId.equals(oldUserId)) {
				bankUser.setDefaultUser(newUserId);
				bankUser.save();
				// The save of the bank user above has already happened. A keybag failure is only
				// logged, so the new userId stays even when the keybag still holds the old names.
				if (oldUserId.length() > 0) {
					try {
						Keybag keybag = DatabaseToken.loadKeybag(bankUser);
						if (keybag != null) {
							Properties properties = keybag.getProperties();
							Map<String, Object> newEntries = new HashMap<>();
							Set<String> oldKeys = new HashSet<>();
							for (Map.Entry<Object, Object> entry : properties.entrySet()) {
								String key = String.valueOf(entry.getKey());
								if (key.startsWith(oldUserId)) {
									oldKeys.add(key);
									// Only the leading oldUserId prefix is swapped and the suffix
									// is kept, so "OLD.sig" with newUserId "NEW" becomes
									// "NEW.sig". Any property whose name merely starts with the
									// same characters is renamed too.
									String newKey = newUserId + key.substring(oldUserId.length());
									newEntries.put(newKey, entry.getValue());
								}
							}
							// New entries are collected first and written after the loop, because
							// changing the Properties while iterating its entrySet would break the
							// iteration. Old keys are removed before putAll, so a renamed key that
							// equals an old key (for example when newUserId starts with oldUserId)
							// keeps the entry just written under that name.
							for (String oldKey : oldKeys) {
								properties.remove(oldKey);
							}
							properties.putAll(newEntries);
							keybag.save();
							logger.logInfo("Changed userId in keybag from " + oldUserId + " to " + newUserId 
								+ " for bank access with customerId " + bankUser.getBank().getCustomerId());
						}
					} catch (Exception e) {
						logger.logError("Could not update userId in keybag from " + oldUserId + " to " + newUserId 
							+ " for bank access with customerId " + bankUser.getBank().getCustomerId(), e);
					}
				}
			}
		}
	}
	
	
	/**
	 * Do everything that's necessary to clean the database after deleting a bank. Also, removes the KeyBag file 
	 * and removes all PDF-Statements files for this bank.
	 * @param bank null parameters are accepted and ignored
	 */
	public static void prepareDeleteBank(BankSettings bank) {
		// Dependent rows are removed before BankUser, Account and the filters. Changing this order
		// may leave rows that still refer to removed data, depending on the database constraints.
		if (bank == null) return;
		UserPermission.deleteAll(bank);
		BankUserHtdInfo.deleteAll(bank);
		AccountPermission.deleteAll(bank);
		UserEffectivePermission.deleteAll(bank);
		ApOverwrite.deleteAll(bank);
		Scheduler.deleteAll(bank);
		PaymentTransferType.deleteAll(bank);
		BankUser.deleteAll(bank);
		OrderType.deleteAll(bank);
		PtkEntry.deleteAll(bank);
		HacEntry.deleteAll(bank);
		// The boolean passed here is kept as given. Its meaning is defined in Log.
		Log.deleteByBank(bank, true);
		Account.deleteAll(bank);
		DsBank.deleteAll(bank);
		FetchFilter.deleteByBank(bank);
		NotificationFilter.deleteByBank(bank);
		SendFilter.deleteByBank(bank);
		ZipFilter.deleteByBank(bank);
		PdfStatementsFilter.deleteByBank(bank);
		
		// Delete .keybag and PDF-Statement files in every user's key directory
		String uniqueKey = bank.getUniqueKey();
		// Every user's key directory is checked, because the keybag and PDF file names depend only
		// on the bank's unique key, not on the user.
		List<User> allUsers = User.getAll();
		String[] fileNames = new String[] {uniqueKey + ".keybag", uniqueKey + ".pdf"};
		for (User user : allUsers) {
			String keyDirPath = user.getKeyDirectory();
			// Users without a key directory are skipped.
			File keyDir = keyDirPath == null ? null : new File(keyDirPath);
			if (keyDir != null) {
				for (String fileName : fileNames) {
					File fileToDelete = new File(keyDir, fileName);
					SystemUtils.deleteFile(fileToDelete);
				}
			}
		}
	}
}
