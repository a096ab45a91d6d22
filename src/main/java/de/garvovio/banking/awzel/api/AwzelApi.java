package de.garvovio.banking.awzel.api;

import de.garvovio.banking.database.vo.AwzelDikaEntry;
import de.garvovio.banking.database.vo.AwzelDirInvEntry;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.AwzelTransitEntry;
import de.garvovio.banking.database.vo.PaymentExchangeRate;
import de.garvovio.util.Currency;
import de.garvovio.validation.RegularExpressions;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * General helper methods for AWZEL entries.
 *
 */
public final class AwzelApi {
	public static final Pattern ISIN_PATTERN = Pattern.compile("[A-Z]{2}[0-9A-Z]{10}"); //$NON-NLS-1$
	/**
	 * Matches digits and spaces with an optional leading plus, optional parenthesized area part
	 * and optional part ending in a slash, e.g. "+49 (0) 30/123-45".
	 */
	public static final Pattern PHONE_PATTERN = Pattern.compile("(\\+?[\\d ]+)?(\\([\\d ]+\\))?([\\d ]+/)?[\\d \\-]+"); //$NON-NLS-1$
	public static final Pattern EXTRANET_ID_PATTERN = Pattern.compile("(E|e)(X|x)(N|n)[A-Za-z0-9]{5}"); //$NON-NLS-1$
	/**
	 * Requires a non-empty local part not starting with a dot, a domain and a final segment of 2
	 * to 4 characters.
	 */
	public static final Pattern SIMPLE_MAIL_PATTERN = Pattern
			.compile("([\\S && [^@\\.]]{1})([\\S && [^@]]*)@([\\S && [^@]]*)\\.([\\S* && [^@\\.]]{2,4})"); //$NON-NLS-1$
	public static final String COUNTRY_CODE_GERMANY = Locale.GERMANY.getCountry();
	public static final String COUNTRY_CODE_UNKNOWN = "XY"; //$NON-NLS-1$
	public static final BigDecimal MIN_REPORT_AMOUNT = BigDecimal.valueOf(50000L);
	/**
	 * SimpleDateFormat is not thread-safe, so sharing this static instance across threads needs
	 * outside synchronization.
	 */
	public static final DateFormat DATA_FILE_MONTH_FORMAT = new SimpleDateFormat("yyyyMM"); //$NON-NLS-1$
	public static final Currency EUR = Currency.getInstance("EUR"); //$NON-NLS-1$

	/**
	 * Checks whether a {@link AwzelEntry} container holds all the necessary data to be saved or not.
	 * 
	 * @param entry
	 *            The entry container to check
	 * @return <code>true</code> if the given {@code AwzelEntry} is valid, else <code>false</code>
	 */
	public static boolean isEntryValid(AwzelEntry entry) {
		if (entry == null) {
			return false;
		}

		// Check Entry Reporter
		if (entry.getEntryReporter() == null || entry.getEntryReporter().getCompany() == null
				|| entry.getEntryReporter().getCompany().getInstituteId() == null
				|| entry.getEntryReporter().getCompany().getName() == null
				|| entry.getEntryReporter().getSurname() == null || entry.getEntryReporter().getPhone() == null
				|| entry.getEntryReporter().getEmail() == null) {
			return false;
		}

		// Check Service Code
		if (entry.getServiceCode() == null || entry.getServiceCode().length() != 3) {
			return false;
		}

		// Check for entry details with respect to entry type
		AwzelEntry.EntryType entryType = entry.getType();
		// Category ranges differ per type: DIKA allows 1 to 4, TRANSIT 5 to 6 and DIRINV 3 to 4,
		// so a category valid for one type can fail after a type change.
		if (entryType == AwzelEntry.EntryType.DIKA) {
			// DIKA Entry: Entry must have exactly 1 Detail Entry

			// 1. existance of only a single DikaEntry
			if (entry.getDikaEntries() == null || entry.getDikaEntries().size() != 1) {
				return false;
			}
			// Safe to read only after the size check above guarantees exactly one DIKA detail.
			AwzelDikaEntry dikaEntry = entry.getDikaEntry();

			// Category in Range?
			if (entry.getCategory() == null || entry.getCategory() < 1 || entry.getCategory() > 4) {
				return false;
			}

			// Purpose set?
			if (dikaEntry.getPurpose() == null || dikaEntry.getPurpose().length() == 0) {
				return false;
			}

			// Amount set & Country Code set?
			if (dikaEntry.getAmountInEur() == null || dikaEntry.getCountryCode() == null) {
				return false;
			}

		} else if (entryType == AwzelEntry.EntryType.TRANSIT) {
			// Transit Entry: All Detail Entries need to be valid

			// 1. There must be at least 1 detail entry
			if (entry.getTransitEntries() == null || entry.getTransitEntries().size() == 0) {
				return false;
			}

			// Category in Range?
			if (entry.getCategory() == null || entry.getCategory() < 5 || entry.getCategory() > 6) {
				return false;
			}

			// 2. Validate Detail Entries
			for (AwzelTransitEntry transitEntry : entry.getTransitEntries()) {
				if (!isTransitEntryValid(transitEntry)) {
					return false;
				}
			}

		} else if (entryType == AwzelEntry.EntryType.DIRINV) {
			// Direct Investment Entry: All Detail Entries need to be valid

			// 1. There must be at least 1 detail entry
			if (entry.getDirInvEntries() == null || entry.getDirInvEntries().size() == 0) {
				return false;
			}

			// Category in Range?
			if (entry.getCategory() == null || entry.getCategory() < 3 || entry.getCategory() > 4) {
				return false;
			}

			// 2. Validate Detail Entries
			for (AwzelDirInvEntry dirInvEntry : entry.getDirInvEntries()) {
				if (!isDirInvEntryValid(dirInvEntry)) {
					return false;
				}
			}
		} else {
			// Invalid Entry Type found
			return false;
		}

		return true;
	}

	/**
	 * Checks a {@link AwzelTransitEntry} container for validity.
	 * 
	 * @param transitEntry
	 *            The container to check
	 * @return <code>true</code> if the form is valid, else <code>false</code>
	 */
	public static boolean isTransitEntryValid(AwzelTransitEntry transitEntry) {
		if (transitEntry == null) {
			return false;
		}
		if (transitEntry.getWareCode() == null) {
			return false;
		}
		if (transitEntry.getAmountInEur() == null || transitEntry.getCountryCode() == null) {
			return false;
		}

		return true;
	}

	/**
	 * Checks a {@link AwzelDirInvEntry} container for validity.
	 * 
	 * @param dirInvEntry
	 *            The container to check
	 * @return <code>true</code> if the form is valid, else <code>false</code>
	 */
	public static boolean isDirInvEntryValid(AwzelDirInvEntry dirInvEntry) {
		if (dirInvEntry == null) {
			return false;
		}
		if (dirInvEntry.getIsin() == null || dirInvEntry.getLabel() == null) {
			return false;
		}
		// A stock number of zero is treated the same as a missing one.
		if (dirInvEntry.getStockNumber() == null || dirInvEntry.getStockNumber() == 0) {
			return false;
		}
		if (dirInvEntry.getAmountInEur() == null || dirInvEntry.getCountryCode() == null) {
			return false;
		}

		return true;
	}

	/**
	 * Checks whether the given entry is cancelable, which is the case when it is already exported (sent) but not yet canceled.
	 * 
	 * @param entry
	 *            The {@link AwzelEntry} in question
	 * @return <code>true</code> if the entry is cancelable, <code>false</code> otherwise.
	 */
	public static boolean isEntryCancelable(AwzelEntry entry) {
		return entry != null && entry.isExported() && !entry.isCancellation();
	}

	/**
	 * Creates a cancellation from a given {@link AwzelEntry} container. Creates and persists a second cancel entry and returns the new
	 * entry.
	 * 
	 * @param entry
	 *            The {@link AwzelEntry} container to create a cancellation from
	 * @return The new {@link AwzelEntry} container
	 */
	public static AwzelEntry createCancellationFromAwzelEntry(AwzelEntry entry) {
		// The cancellation reuses the same reporter and tenant objects but gets fresh detail
		// objects, each pointing back to the new entry. It starts as not exported so it can be
		// sent itself.
		AwzelEntry newEntry = new AwzelEntry();
		newEntry.setType(entry.getType());
		newEntry.setReportMonth(entry.getReportMonth());
		newEntry.setEntryReporter(entry.getEntryReporter());
		newEntry.setCategory(entry.getCategory());
		newEntry.setServiceCode(entry.getServiceCode());
		newEntry.setReportReference(entry.getReportReference());
		newEntry.setComment(entry.getComment());
		newEntry.setTenant(entry.getTenant());
		newEntry.setCancellation(true);
		newEntry.setExported(false);

		if (entry.getType() == AwzelEntry.EntryType.DIKA) {
			AwzelDikaEntry oldDikaEntry = entry.getDikaEntry();
			if (oldDikaEntry != null) {
				AwzelDikaEntry newDikaEntry = new AwzelDikaEntry();
				newDikaEntry.setAbstractEntry(newEntry);
				newDikaEntry.setPurpose(oldDikaEntry.getPurpose());
				newDikaEntry.setAmountInEur(oldDikaEntry.getAmountInEur());
				newDikaEntry.setCountryCode(oldDikaEntry.getCountryCode());
				newDikaEntry.setReferenceAmount(oldDikaEntry.getReferenceAmount());
				newDikaEntry.setSettlementKey(oldDikaEntry.getSettlementKey());
				newEntry.setDikaEntry(newDikaEntry);
			}
		} else if (entry.getType() == AwzelEntry.EntryType.TRANSIT) {
			List<AwzelTransitEntry> transitEntries = new ArrayList<AwzelTransitEntry>();
			// Assumes the detail list is not null for TRANSIT and DIRINV entries; a null list
			// throws here.
			for (AwzelTransitEntry transitEntry : entry.getTransitEntries()) {
				AwzelTransitEntry currentTransitEntry = new AwzelTransitEntry();
				currentTransitEntry.setAbstractEntry(newEntry);
				currentTransitEntry.setWareCode(transitEntry.getWareCode());
				currentTransitEntry.setWareName(transitEntry.getWareName());
				currentTransitEntry.setAmountInEur(transitEntry.getAmountInEur());
				currentTransitEntry.setCountryCode(transitEntry.getCountryCode());
				currentTransitEntry.setReferenceAmount(transitEntry.getReferenceAmount());
				currentTransitEntry.setSettlementKey(transitEntry.getSettlementKey());
				transitEntries.add(currentTransitEntry);
			}
			newEntry.setTransitEntries(transitEntries);
		} else if (entry.getType() == AwzelEntry.EntryType.DIRINV) {
			List<AwzelDirInvEntry> dirInvEntries = new ArrayList<AwzelDirInvEntry>();
			for (AwzelDirInvEntry dirInvEntry : entry.getDirInvEntries()) {
				AwzelDirInvEntry currentDirInvEntry = new AwzelDirInvEntry();
				currentDirInvEntry.setAbstractEntry(newEntry);
				currentDirInvEntry.setIsin(dirInvEntry.getIsin());
				currentDirInvEntry.setLabel(dirInvEntry.getLabel());
				currentDirInvEntry.setStockNumber(dirInvEntry.getStockNumber());
				currentDirInvEntry.setAmountInEur(dirInvEntry.getAmountInEur());
				currentDirInvEntry.setCountryCode(dirInvEntry.getCountryCode());
				currentDirInvEntry.setReferenceAmount(dirInvEntry.getReferenceAmount());
				currentDirInvEntry.setSettlementKey(dirInvEntry.getSettlementKey());
				dirInvEntries.add(currentDirInvEntry);
			}
			newEntry.setDirInvEntries(dirInvEntries);
		}

		// Save new Entry
		newEntry.save();
		return newEntry;
	}

	/**
	 * Creates a new {@link AwzelEntry} having the same general data like the given one, but a new Entry Type set. The new entry is
	 * not persisted.
	 * 
	 * @param entry
	 *            The {@link AwzelEntry} container to create a new entry from
	 * @param newEntryType
	 *            The new {@link AwzelEntry.EntryType} the new container should have
	 * @return The new {@link AwzelEntry} container, or the given one if the type is unchanged or <code>null</code>
	 */
	public static AwzelEntry createNewEntryForConversion(AwzelEntry entry, AwzelEntry.EntryType newEntryType) {
		// Returns the same instance, not a copy, when the type is unchanged or null; callers
		// cannot tell from the result whether a conversion happened.
		if (newEntryType == null || newEntryType == entry.getType()) {
			return entry;
		}

		AwzelEntry newEntry = new AwzelEntry();
		newEntry.setType(newEntryType);
		newEntry.setReportMonth(entry.getReportMonth());
		newEntry.setEntryReporter(entry.getEntryReporter());
		newEntry.setCategory(entry.getCategory());
		newEntry.setServiceCode(entry.getServiceCode());
		newEntry.setReportReference(entry.getReportReference());
		newEntry.setComment(entry.getComment());
		newEntry.setTenant(entry.getTenant());

		if (newEntry.getType() == AwzelEntry.EntryType.DIKA) {
			loadDikaEntryData(entry, newEntry);
		} else if (newEntry.getType() == AwzelEntry.EntryType.DIRINV) {
			loadDirInvEntryData(entry, newEntry);
		} else if (newEntry.getType() == AwzelEntry.EntryType.TRANSIT) {
			loadTransitEntryData(entry, newEntry);
		} else {
			// An unknown target type yields null, while the copied header data is discarded.
			return null;
		}

		return newEntry;
	}

	/**
	 * Only amount, country and settlement key carry over; ware code and name stay empty, so the
	 * result fails isTransitEntryValid until they are filled in.
	 */
	private static void loadTransitEntryData(AwzelEntry oldEntry, AwzelEntry newAbstractEntry) {
		if (oldEntry.getType() == AwzelEntry.EntryType.DIKA) {
			AwzelTransitEntry transitEntry = new AwzelTransitEntry();
			AwzelDikaEntry dikaEntry = oldEntry.getDikaEntry();

			if (dikaEntry != null) {
				transitEntry.setAmountInEur(dikaEntry.getAmountInEur());
				transitEntry.setCountryCode(dikaEntry.getCountryCode());
				transitEntry.setReferenceAmount(dikaEntry.getReferenceAmount());
				transitEntry.setSettlementKey(dikaEntry.getSettlementKey());
			}

			newAbstractEntry.addTransitEntry(transitEntry);
		} else if (oldEntry.getType() == AwzelEntry.EntryType.DIRINV) {
			for (AwzelDirInvEntry dirInvEntry : oldEntry.getDirInvEntries()) {
				AwzelTransitEntry transitEntry = new AwzelTransitEntry();
				transitEntry.setAmountInEur(dirInvEntry.getAmountInEur());
				transitEntry.setCountryCode(dirInvEntry.getCountryCode());
				transitEntry.setReferenceAmount(dirInvEntry.getReferenceAmount());
				transitEntry.setSettlementKey(dirInvEntry.getSettlementKey());

				newAbstractEntry.addTransitEntry(transitEntry);
			}
		}
	}

	/**
	 * ISIN, label and stock number are not copied, so the converted entry fails isDirInvEntryValid
	 * until they are set.
	 */
	private static void loadDirInvEntryData(AwzelEntry oldEntry, AwzelEntry newAbstractEntry) {
		if (oldEntry.getType() == AwzelEntry.EntryType.DIKA) {
			AwzelDirInvEntry dirInvEntry = new AwzelDirInvEntry();
			AwzelDikaEntry dikaEntry = oldEntry.getDikaEntry();

			if (dikaEntry != null) {
				dirInvEntry.setAmountInEur(dikaEntry.getAmountInEur());
				dirInvEntry.setCountryCode(dikaEntry.getCountryCode());
				dirInvEntry.setReferenceAmount(dikaEntry.getReferenceAmount());
				dirInvEntry.setSettlementKey(dikaEntry.getSettlementKey());
			}

			newAbstractEntry.addDirInvEntry(dirInvEntry);
		} else if (oldEntry.getType() == AwzelEntry.EntryType.TRANSIT) {
			for (AwzelTransitEntry transitEntry : oldEntry.getTransitEntries()) {
				AwzelDirInvEntry dirInvEntry = new AwzelDirInvEntry();
				dirInvEntry.setAmountInEur(transitEntry.getAmountInEur());
				dirInvEntry.setCountryCode(transitEntry.getCountryCode());
				dirInvEntry.setReferenceAmount(transitEntry.getReferenceAmount());
				dirInvEntry.setSettlementKey(transitEntry.getSettlementKey());
				newAbstractEntry.addDirInvEntry(dirInvEntry);
			}
		}
	}

	/**
	 * Details are merged into one DIKA detail: amounts are summed, while country and settlement
	 * key are kept only if all non-null values agree. Example: amounts 100 and 250 with countries
	 * "FR" and "IT" give 350 and no country.
	 */
	private static void loadDikaEntryData(AwzelEntry oldEntry, AwzelEntry newAbstractEntry) {
		AwzelDikaEntry newDikaEntry = new AwzelDikaEntry();

		Long amountInEur = null;
		String countryCode = null;
		Character settlementKey = null;
		boolean multipleCountries = false; // Set to true if different countries appear to prevent copying possibly invalid data.
		boolean multipleSettlementKeys = false;

		if (oldEntry.getType() == AwzelEntry.EntryType.DIRINV) {
			for (AwzelDirInvEntry dirInvEntry : oldEntry.getDirInvEntries()) {
				// Null amounts are skipped; the sum stays null only if every amount is null. The
				// Long sum can overflow without notice.
				if (amountInEur == null) {
					amountInEur = dirInvEntry.getAmountInEur();
				} else if (dirInvEntry.getAmountInEur() != null) {
					amountInEur += dirInvEntry.getAmountInEur();
				}

				if (!multipleCountries && dirInvEntry.getCountryCode() != null) {
					if (countryCode == null) {
						countryCode = dirInvEntry.getCountryCode();
					} else if (!dirInvEntry.getCountryCode().equals(countryCode)) {
						// Once two countries differ, the flag stops further comparisons so a later
						// match cannot restore a value.
						countryCode = null;
						multipleCountries = true;
					}
				}

				if (!multipleSettlementKeys && dirInvEntry.getSettlementKey() != null) {
					if (settlementKey == null) {
						settlementKey = dirInvEntry.getSettlementKey();
					} else if (!dirInvEntry.getSettlementKey().equals(settlementKey)) {
						settlementKey = null;
						multipleSettlementKeys = true;
					}
				}
			}
		} else if (oldEntry.getType() == AwzelEntry.EntryType.TRANSIT) {
			for (AwzelTransitEntry transitEntry : oldEntry.getTransitEntries()) {
				if (amountInEur == null) {
					amountInEur = transitEntry.getAmountInEur();
				} else if (transitEntry.getAmountInEur() != null) {
					amountInEur += transitEntry.getAmountInEur();
				}

				if (!multipleCountries && transitEntry.getCountryCode() != null) {
					if (countryCode == null) {
						countryCode = transitEntry.getCountryCode();
					} else if (!transitEntry.getCountryCode().equals(countryCode)) {
						countryCode = null;
						multipleCountries = true;
					}
				}

				if (!multipleSettlementKeys && transitEntry.getSettlementKey() != null) {
					if (settlementKey == null) {
						settlementKey = transitEntry.getSettlementKey();
					} else if (!transitEntry.getSettlementKey().equals(settlementKey)) {
						settlementKey = null;
						multipleSettlementKeys = true;
					}
				}
			}
		}

		// Left unset when no source amount exists, so the detail keeps its own default.
		if (amountInEur != null) {
			newDikaEntry.setAmountInEur(amountInEur);
		}
		newDikaEntry.setCountryCode(countryCode);
		newDikaEntry.setSettlementKey(settlementKey);

		newAbstractEntry.setDikaEntry(newDikaEntry);
	}

	/**
	 * Extracts the country code from the given account string. If no country code can be found, {@link #COUNTRY_CODE_UNKNOWN} is returned.
	 * 
	 * @param bankCode
	 *            The bank's ID (currently BIC or German bank ID)
	 * @param accountNumber
	 *            The account number (currently IBAN or German account number)
	 * @return The country code as String.
	 */
	public static String getCountryCodeFromAccountString(String bankCode, String accountNumber) {
		if (accountNumber == null) {
			return COUNTRY_CODE_UNKNOWN;
		}

		if (RegularExpressions.IBAN.matches(accountNumber)) {
			// For an IBAN the first two characters are the country code.
			return accountNumber.substring(0, 2);
		} else if (bankCode != null && RegularExpressions.BIC.matches(bankCode)) {
			// In a BIC, characters 5 and 6 hold the country code.
			return bankCode.substring(4, 6);
		} else if (bankCode != null) {
			// With a bank code that is neither a BIC nor German, the result is unknown even if the
			// account number looks German.
			if (RegularExpressions.GERMAN_BANK_CODE.matches(bankCode) && RegularExpressions.GERMAN_ACCOUNT_NUMBER.matches(accountNumber)) {
				return COUNTRY_CODE_GERMANY;
			}
		} else if (RegularExpressions.GERMAN_ACCOUNT_NUMBER.matches(accountNumber)) {
			// Without a bank code, a German account number is assumed to belong to Germany
			return COUNTRY_CODE_GERMANY;
		}

		return COUNTRY_CODE_UNKNOWN;
	}

	public static BigDecimal getAmountInEuro(BigDecimal amount, Currency currency) {
		// A null currency is treated as euro, so the amount is returned unconverted.
		if (currency == null || EUR.equals(currency)) {
			return amount;
		}

		PaymentExchangeRate exchangeRate = PaymentExchangeRate.findExchangeRate(currency.getCurrencyCode());
		if (exchangeRate == null) {
			// Null means no exchange rate is stored for that currency; callers must not treat it
			// as zero.
			return null;
		}
		return exchangeRate.convertToEURO(amount);
	}

	/**
	 * Dummy private constructor to prevent instantiation of objects.
	 */
	private AwzelApi() {
	}
}
