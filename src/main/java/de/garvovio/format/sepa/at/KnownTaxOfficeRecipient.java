/*
 * Loads name and IBAN pairs with optional active-from and active-to dates into a shared static
 * list, and answers lookups against the entries active today. The data comes from a
 * semicolon-separated file or, failing that, from a bundled classpath resource. getKnownRecipients
 * loads the list on first use by calling init with no file, then keeps only entries whose date
 * range contains today. Both finder methods turn the matching entries into new PaymentRecipient
 * objects. Calling init first with a file replaces the list. Lines starting with '#' are skipped.
 */
package de.garvovio.format.sepa.at;

import de.garvovio.banking.database.vo.PaymentRecipient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class KnownTaxOfficeRecipient {

	/**
	 * Shared cache filled by init; while it is empty, getKnownRecipients reloads it on every call.
	 */
	private static final List<KnownTaxOfficeRecipient> LIST = new ArrayList<>();

	/**
	 * Open bounds used when a date column is blank or absent, so such an entry counts as active on
	 * any date inside this range.
	 */
	private static final LocalDate ACTIVE_FROM_ALWAYS = LocalDate.parse("1970-01-01");
	private static final LocalDate ACTIVE_TO_ALWAYS = LocalDate.parse("2999-12-31");

	/**
	 * A null or non-existent file falls back to the bundled resource, read as ISO-8859-1.
	 */
	static void init(File file) throws IOException {
		InputStream in;
		if (file != null && file.exists()) {
			in = new FileInputStream(file);
		} else {
			in = KnownTaxOfficeRecipient.class.getResourceAsStream("/de/garvovio/format/sepa/at/KnownTaxOfficeRecipients.txt");
		}
		// getResourceAsStream yields null when the resource is missing, so the failure is reported
		// here instead of as a later NullPointerException.
		if (in == null) {
			throw new RuntimeException("KnownTaxOfficeRecipients.txt not found");
		}
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1))) {
			// Cleared only after a stream is open, so repeated calls replace the entries rather
			// than append to them.
			LIST.clear();
			for (String s = reader.readLine(); s != null; s = reader.readLine()) {
				if (!s.startsWith("#")) {
					// split drops trailing empty strings, so "Office;IBAN;;" gives two elements,
					// and the length checks supply blank dates for the missing columns.
					String[] strings = s.split(";");
					String fromDate = strings.length > 2 ? strings[2] : "";
					String toDate = strings.length > 3 ? strings[3] : "";
					LIST.add(new KnownTaxOfficeRecipient(strings[0], strings[1], fromDate, toDate));
				}
			}
		}
	}

	private final String name;
	private final String iban;

	private final LocalDate activeFromDate;
	private final LocalDate activeToDate;
	
	private KnownTaxOfficeRecipient(String name, String iban, String activeFrom, String activeTo) {
		super();
		this.name = name;
		this.iban = iban;
		// Trimming makes a whitespace-only column count as blank; a non-blank column must be in
		// ISO yyyy-MM-dd form, or LocalDate.parse throws.
		if (activeFrom.trim().isEmpty()) {
			activeFromDate = ACTIVE_FROM_ALWAYS;
		} else {
			activeFromDate = LocalDate.parse(activeFrom);
		}
		if (activeTo.trim().isEmpty()) {
			activeToDate = ACTIVE_TO_ALWAYS;
		} else {
			activeToDate = LocalDate.parse(activeTo);
		}
	}
	
	/**
	 * Both bounds are inclusive: an entry is active on its from day and on its to day.
	 */
	public boolean isActive() {
		LocalDate now =  LocalDate.now();
		return !now.isBefore(activeFromDate) && !now.isAfter(activeToDate);
	}

	/**
	 * Any IOException from the lazy load is rethrown unchecked; the result from Stream.toList
	 * cannot be modified.
	 */
	public static List<KnownTaxOfficeRecipient> getKnownRecipients() {
		if (LIST.isEmpty()) {
			try {
				init(null);
			} catch (IOException io) {
				throw new RuntimeException(io);
			}
		}
		return LIST.stream().filter(KnownTaxOfficeRecipient::isActive).toList();
	}
	
	/**
	 * Case-sensitive substring match on name or IBAN, so an empty argument matches every active
	 * entry; each hit becomes a new recipient whose name and display name are both the entry's
	 * name.
	 */
	public static List<PaymentRecipient> findKnownRecipientsByNameOrAccountNumberLike(String nameOrAccountNumber) {
		List<PaymentRecipient> filteredRecipients = new ArrayList<>();
		for (KnownTaxOfficeRecipient knownRecipient : getKnownRecipients()) {
			if (knownRecipient.name.contains(nameOrAccountNumber) || knownRecipient.iban.contains(nameOrAccountNumber)) {
				PaymentRecipient recipient = new PaymentRecipient();
				recipient.setAccountNumber(knownRecipient.getIban());
				recipient.setName(knownRecipient.getName());
				recipient.setDisplayName(knownRecipient.getName());
				filteredRecipients.add(recipient);
			}
		}
		return filteredRecipients;
	}

	/**
	 * Exact name match; the first active entry in file order wins, and null is returned when none
	 * matches.
	 */
	public static PaymentRecipient findKnownRecipientByName(String name) {
		for (KnownTaxOfficeRecipient knownRecipient : getKnownRecipients()) {
			if (knownRecipient.name.equals(name)) {
				PaymentRecipient recipient = new PaymentRecipient();
				recipient.setAccountNumber(knownRecipient.getIban());
				recipient.setName(knownRecipient.getName());
				recipient.setDisplayName(knownRecipient.getName());
				return recipient;
			}
		}
		return null;
	}

	public String getName() {
		return name;
	}

	public String getIban() {
		return iban;
	}

}
