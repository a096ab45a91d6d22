/*
 * Maps the columns of CSV lines or spreadsheet rows onto the fields of a foreign payment and turns
 * each row into a DTAZVPayment holding one DTAZVTransaction. A Format is a table from Fields
 * constants to Column objects, where a column is either a zero-based index or a constant value
 * written with a leading "=". The table is built positionally from a definition string, from a
 * varargs field list, or per section from a mapping file read by parseFile. Hooks of BaseFormat
 * are overridden for the minimum column count, row validation and string cleaning. getPaymentData
 * reads originator, recipient bank and recipient data in that order, normalizes bank code and
 * account number, and requires the recipient bank to be identifiable.
 */
package de.garvovio.format.dta.csv;

import de.garvovio.format.csv.BaseFormat;
import de.garvovio.format.csv.CSVConverterException;
import de.garvovio.format.csv.Column;
import de.garvovio.format.dta.DTAZVPayment;
import de.garvovio.format.dta.DTAZVTransaction;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.DateUtils;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellReference;

/**
 * Zur Identifizierung der Spalten kann deren Index oder deren Excel/Libreoffice Name verwendet werden.
 */
public class Format extends BaseFormat {

	public static final String SEPARATOR = "|";
	/**
	 * Marks a recipient bank code as a German bank code rather than a BIC; set in getPaymentData
	 * and recognized again in checkRecipientBank.
	 */
	private static final String BLZ_PREFIX = "///";
	/**
	 * Places the fields in enum order in columns 0 to 32; REFERENCE is the only constant left out,
	 * so it has no column here.
	 */
	public static Format DEFAULT_FORMAT = new Format(Fields.ORIGINATOR_NAME, Fields.ORIGINATOR_NAME2,
			Fields.ORIGINATOR_STREET, Fields.ORIGINATOR_TOWN, Fields.ORIGINATOR_ACCOUNT_NUMBER, Fields.ORIGINATOR_BLZ,
			Fields.ORIGINATOR_ACCOUNT_CURRENCY, Fields.RECIPIENT_NAME, Fields.RECIPIENT_NAME2, Fields.RECIPIENT_STREET,
			Fields.RECIPIENT_TOWN, Fields.RECIPIENT_COUNTRY, Fields.RECIPIENT_ACCOUNT_NUMBER,
			Fields.RECIPIENT_BANK_CODE, Fields.RECIPIENT_BANK_NAME, Fields.RECIPIENT_BANK_NAME2,
			Fields.RECIPIENT_BANK_STREET, Fields.RECIPIENT_BANK_TOWN, Fields.RECIPIENT_BANK_COUNTRY, Fields.AMOUNT,
			Fields.CURRENCY, Fields.DATE, Fields.PURPOSE1, Fields.PURPOSE2, Fields.PURPOSE3, Fields.PURPOSE4,
			Fields.FEE_TYPE, Fields.INSTRUCTION_CODE1, Fields.INSTRUCTION_CODE2, Fields.INSTRUCTION_CODE3,
			Fields.INSTRUCTION_CODE4, Fields.INSTRUCTIONS, Fields.PAYMENT_TYPE);

	/**
	 * Concerned fields
	 */
	public static enum Fields {
		/**
		 * Declaration order matters: the definition-string constructor assigns the i-th entry to
		 * the i-th constant. Numbers are maximum lengths handed to Column. AMOUNT and DATE pass
		 * -1, and the two pattern constants keep the field default of -1 and carry a regular
		 * expression instead.
		 */
		ORIGINATOR_NAME(35), ORIGINATOR_NAME2(35), ORIGINATOR_STREET(35), ORIGINATOR_TOWN(35), ORIGINATOR_ACCOUNT_NUMBER(RegularExpressions.GERMAN_ACCOUNT_NUMBER), ORIGINATOR_BLZ(RegularExpressions.GERMAN_BANK_CODE), ORIGINATOR_ACCOUNT_CURRENCY(3), RECIPIENT_NAME(35), RECIPIENT_NAME2(35), RECIPIENT_STREET(35), RECIPIENT_TOWN(35), RECIPIENT_COUNTRY(2), RECIPIENT_ACCOUNT_NUMBER(35), RECIPIENT_BANK_CODE(11), RECIPIENT_BANK_NAME(35), RECIPIENT_BANK_NAME2(35), RECIPIENT_BANK_STREET(35), RECIPIENT_BANK_TOWN(35), RECIPIENT_BANK_COUNTRY(2), AMOUNT(-1), CURRENCY(3), DATE(-1), PURPOSE1(35), PURPOSE2(35), PURPOSE3(35), PURPOSE4(35), FEE_TYPE(2), INSTRUCTION_CODE1(2), INSTRUCTION_CODE2(2), INSTRUCTION_CODE3(2), INSTRUCTION_CODE4(
				2), INSTRUCTIONS(25), PAYMENT_TYPE(2), REFERENCE(27);

		private int maxLength = -1;
		private RegularExpressions pattern;

		private Fields(int maxLength) {
			this.maxLength = maxLength;
		}

		private Fields(RegularExpressions pattern) {
			this.pattern = pattern;
		}
	}

	/**
	 * Returns null when the field has no column in this format, e.g. REFERENCE in DEFAULT_FORMAT.
	 */
	public Column getColumn(Fields field) {
		return this.mapping.get(field);
	}

	private final Map<Fields, Column> mapping = new HashMap<Fields, Column>();
	/**
	 * Lazy cache for minimumColumns, with -1 meaning not yet computed. It is filled on the first
	 * call and never reset, so columns mapped afterwards do not change it.
	 */
	private int minimum = -1;

	/**
	 * Erzeugt ein neues CSV-Format mit Index und einer Sprache
	 * 
	 * @param definition
	 *            Spalten der Felder, getrennt durch | oder ,
	 * @param language
	 *            Sprache für das Zahlenformat, kann <code>null</code> sein
	 */
	public Format(String definition, String language) {
		// Without a language, the numberFormat inherited from BaseFormat is left as it is.
		if (language != null)
			this.numberFormat = NumberFormat.getInstance(new Locale(language));
		// The pipe split is tried first and commas only when it yields a single entry. So "0,1,2"
		// becomes three entries, while "0|1,2" keeps "1,2" as one entry.
		String[] columns = definition.split("\\|");
		if (columns == null || columns.length <= 1)
			columns = definition.split(",");

		for (int i = 0; i < columns.length; i++) {
			// Empty entries leave that field unmapped. For example, "0||5" maps ORIGINATOR_NAME to
			// 0, skips ORIGINATOR_NAME2 and maps ORIGINATOR_STREET to 5.
			if (columns[i].length() > 0) {
				// Position selects the field, so a definition may have at most as many entries as
				// Fields has constants (34); a further entry makes values()[i] throw
				// ArrayIndexOutOfBoundsException.
				Fields f = Fields.values()[i];
				// An entry such as "=EUR" is a constant value used for every row instead of a
				// cell.
				if (columns[i].startsWith("=")) {
					mapping.put(f, new Column(columns[i].substring(1), f.name(), f.maxLength, f.pattern));
				} else {
					try {
						// Plain numbers are taken as zero-based column indices.
						mapping.put(f, new Column(Integer.parseInt(columns[i]), f.name(), f.maxLength, f.pattern));
					} catch (NumberFormatException nf) {
						// Anything else is read as a spreadsheet column name, which POI converts
						// to a zero-based index, e.g. "A" to 0 and "T" to 19.
						mapping.put(f, new Column(CellReference.convertColStringToIndex(columns[i]), f.name(), f.maxLength, f.pattern));
					}
				}
			}
		}
	}

	/**
	 * Erzeugt ein neues CSV-Format, in dem die Felder in der angegebenen
	 * Reihenfolge den Spalten zugeordnet werden
	 * 
	 * @param fields
	 *            Felder in Spalten-Reihenfolge
	 */
	private Format(Fields... fields) {
		// Field i is read from column i. Called with no arguments, as parseFile does, this gives a
		// Format with an empty mapping.
		for (int i = 0; i < fields.length; i++) {
			Fields field = fields[i];
			mapping.put(field, new Column(i, field.name(), field.maxLength, field.pattern));
		}
	}

	@Override
	public String toString() {
		// Writes "=value" for constant columns and otherwise the numeric index, never a letter
		// name. A mapped field gets a leading "|" only when something is already written, and each
		// unmapped field adds one "|". With only ORIGINATOR_NAME at 0 and ORIGINATOR_STREET at 5
		// mapped, the result is "0||5" followed by one "|" for each of the remaining unmapped
		// fields.
		StringBuilder b = new StringBuilder();
		for (Fields f : Fields.values()) {
			Column c = mapping.get(f);
			if (c != null) {
				if (b.length() > 0)
					b.append("|");
				if (c.getValue() != null) {
					b.append("=");
					b.append(c.getValue());
				} else
					b.append(c.getColumnIndex());
			}
			else
				b.append("|");
		}
		return b.toString();
	}

	@Override
	protected int minimumColumns() {
		// Computed once as the highest column index among the ten fields listed below, so all ten
		// must be mapped in this format. For DEFAULT_FORMAT the result is 20, from CURRENCY; the
		// next highest is AMOUNT at 19.
		if (minimum < 0) {
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_NAME).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_ACCOUNT_NUMBER).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_BLZ).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_ACCOUNT_CURRENCY).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_NAME).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_COUNTRY).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_ACCOUNT_NUMBER).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_BANK_CODE).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.AMOUNT).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.CURRENCY).getColumnIndex());
		}
		return minimum;
	}

	@Override
	protected String validateRow(Row row, String[] cells) {
		// The checks run in this order and the first non-null message is returned; null means the
		// row passed. Other fields are only read, with their required flag, in getPaymentData.
		String error = checkString(row, cells, mapping.get(Fields.ORIGINATOR_ACCOUNT_NUMBER), RegularExpressions.GERMAN_ACCOUNT_NUMBER);
		if (error != null)
			return error;
		error = checkString(row, cells, mapping.get(Fields.ORIGINATOR_BLZ), RegularExpressions.GERMAN_BANK_CODE);
		if (error != null)
			return error;
		error = checkAmount(row, cells, mapping.get(Fields.AMOUNT));
		if (error != null)
			return error;
		return null;
	}

	@Override
	protected String getValidString(String s, int maxFieldLength) {
		// Cleans the text through SEPAUtil with the given length limit and then upper-cases the
		// result.
		return SEPAUtil.getSEPAString(s, maxFieldLength, null).toUpperCase();
	}

	/**
	 * Builds a fixed sample payment with one EUR transaction of 123.45 and placeholder texts. Here
	 * BIC and IBAN are set without the "///" and "/" prefixes that getPaymentData adds.
	 */
	private DTAZVPayment getDemoPayment() {
		DTAZVPayment paymentFile = new DTAZVPayment();

		paymentFile.setBlz(12345678);
		paymentFile.setCustomerNumber(987654321L);

		paymentFile.setOriginator("Auftraggeber Name 1");
		paymentFile.setOriginator2("Auftraggeber Name 2");
		paymentFile.setOriginator3("Auftraggeber Strasse");
		paymentFile.setOriginator4("Auftraggeber Ort");

		DTAZVTransaction t = new DTAZVTransaction();
		t.setAccount(1234567890L);
		t.setBlz(12345678);
		t.setAccountCurrency("EUR");

		t.setRecipient("Empfaenger Name 1");
		t.setRecipient2("Empfaenger Name 2");
		t.setRecipient3("Empfaenger Strasse");
		t.setRecipient4("Empfaenger Ort");
		t.setRecipientCountry("Frankreich");

		t.setIban("FR12345678901234567890");
		t.setBic("BICODE00");

		t.setCurrency("EUR");
		t.setAmount(new BigDecimal("123.45"));
		t.setPurpose("Verwendungszweck Zeile 1");
		t.setPurpose2("Verwendungszweck Zeile 2");
		t.setPurpose3("Verwendungszweck Zeile 3");
		t.setPurpose4("Verwendungszweck Zeile 4");
		t.setReference("Dies ist meine Referenz");

		paymentFile.getTransactions().add(t);

		return paymentFile;
	}

	/**
	 * Spreadsheet entry point: passes no string cells and uses the POI row number as the line for
	 * error messages.
	 */
	public DTAZVPayment getPaymentData(Row row) throws IOException {
		return getPaymentData(row, null, row.getRowNum());
	}

	/**
	 * CSV entry point: the cells are already split, and line is the caller's number for error
	 * messages.
	 */
	public DTAZVPayment getPaymentData(String[] row, int line) throws IOException {
		return getPaymentData(null, row, line);
	}

	@SuppressWarnings("deprecation")
	private DTAZVPayment getPaymentData(Row row, String[] cells, int line) throws IOException {
		// Either row or cells is null, depending on the public entry point. Both are passed to
		// every inherited getter together with the mapped column.
		long accountNumber = getLong(row, cells, line, mapping.get(Fields.ORIGINATOR_ACCOUNT_NUMBER), true);
		int blz = getInt(row, cells, line, mapping.get(Fields.ORIGINATOR_BLZ), true);
		String accountCurrency = getString(row, cells, line, mapping.get(Fields.ORIGINATOR_ACCOUNT_CURRENCY), true);
		Date executionDate = getDate(row, cells, line, mapping.get(Fields.DATE), false);

		// When no date is given, the next working day computed by DateUtils from the current time
		// is used. The same date then goes on both the payment and the transaction.
		if (executionDate == null) {
			executionDate = DateUtils.getNextWorkingDay(Calendar.getInstance()).getTime();
		}
		DTAZVPayment p = new DTAZVPayment();

		// The originator account number serves as the payment's customer number and as the
		// transaction's account.
		p.setBlz(blz);
		p.setCustomerNumber(accountNumber);

		p.setOriginator(getString(row, cells, line, mapping.get(Fields.ORIGINATOR_NAME), true));
		p.setOriginator2(getString(row, cells, line, mapping.get(Fields.ORIGINATOR_NAME2), false));
		p.setOriginator3(getString(row, cells, line, mapping.get(Fields.ORIGINATOR_STREET), false));
		p.setOriginator4(getString(row, cells, line, mapping.get(Fields.ORIGINATOR_TOWN), false));

		p.setExecutionDate(executionDate);

		DTAZVTransaction t = new DTAZVTransaction();

		t.setBlz(blz);
		t.setAccountCurrency(accountCurrency);
		t.setAccount(accountNumber);
		t.setExecutionDate(executionDate);

		// Fields.RECIPIENT_BANK_CODE is a BIC or a German bank code
		String bankCode = getString(row, cells, line, mapping.get(Fields.RECIPIENT_BANK_CODE), false);
		// set German bank code
		if (bankCode != null && RegularExpressions.GERMAN_BANK_CODE.matches(bankCode)) {
			// German bank codes get the "///" prefix, e.g. "12345678" becomes "///12345678", while
			// a BIC is stored unchanged.
			bankCode = BLZ_PREFIX + bankCode;
		}
		t.setBic(bankCode);

		// The bank address must be set before checkRecipientBank runs, because that method reads
		// these values back from the transaction.
		t.setBankCountry(getString(row, cells, line, mapping.get(Fields.RECIPIENT_BANK_COUNTRY), false));
		t.setBank(getString(row, cells, line, mapping.get(Fields.RECIPIENT_BANK_NAME), false));
		t.setBank2(getString(row, cells, line, mapping.get(Fields.RECIPIENT_BANK_NAME2), false));
		t.setBank3(getString(row, cells, line, mapping.get(Fields.RECIPIENT_BANK_STREET), false));
		t.setBank4(getString(row, cells, line, mapping.get(Fields.RECIPIENT_BANK_TOWN), false));

		// check again RECIPIENT_BANK (required BIC or Bank in CSV file)
		checkRecipientBank(t, line);

		t.setRecipientCountry(getString(row, cells, line, mapping.get(Fields.RECIPIENT_COUNTRY), true));

		t.setRecipient(getString(row, cells, line, mapping.get(Fields.RECIPIENT_NAME), true));
		t.setRecipient2(getString(row, cells, line, mapping.get(Fields.RECIPIENT_NAME2), false));
		t.setRecipient3(getString(row, cells, line, mapping.get(Fields.RECIPIENT_STREET), false));
		t.setRecipient4(getString(row, cells, line, mapping.get(Fields.RECIPIENT_TOWN), false));

		// Whitespace is stripped only if the result is a valid IBAN. So "DE89 3704 0044 0532 0130
		// 00" becomes "/DE89370400440532013000", while a non-IBAN account number keeps its
		// original spacing. Either form gets a leading "/".
		String recipientAccountNumber = getString(row, cells, line, mapping.get(Fields.RECIPIENT_ACCOUNT_NUMBER), true);
		String recipientIban = StringUtils.removeAllWhitespace(recipientAccountNumber);
		if (IbanUtil.checkIban(recipientIban)) {
			recipientAccountNumber = recipientIban;
		}
		t.setIban("/" + recipientAccountNumber);

		t.setCurrency(getString(row, cells, line, mapping.get(Fields.CURRENCY), true));
		t.setAmount(getAmount(row, cells, line, mapping.get(Fields.AMOUNT)));

		t.setPurpose(getString(row, cells, line, mapping.get(Fields.PURPOSE1), false));
		t.setPurpose2(getString(row, cells, line, mapping.get(Fields.PURPOSE2), false));
		t.setPurpose3(getString(row, cells, line, mapping.get(Fields.PURPOSE3), false));
		t.setPurpose4(getString(row, cells, line, mapping.get(Fields.PURPOSE4), false));

		// Fee type, instruction codes and payment type are optional and read as bytes.
		t.setFeeType(getByte(row, cells, line, mapping.get(Fields.FEE_TYPE), false));

		t.setInstructionCode(getByte(row, cells, line, mapping.get(Fields.INSTRUCTION_CODE1), false));

		t.setInstructionCode2(getByte(row, cells, line, mapping.get(Fields.INSTRUCTION_CODE2), false));
		t.setInstructionCode3(getByte(row, cells, line, mapping.get(Fields.INSTRUCTION_CODE3), false));
		t.setInstructionCode4(getByte(row, cells, line, mapping.get(Fields.INSTRUCTION_CODE4), false));
		t.setInstructions(getString(row, cells, line, mapping.get(Fields.INSTRUCTIONS), false));

		t.setPaymentType(getByte(row, cells, line, mapping.get(Fields.PAYMENT_TYPE), false));

		String reference = getString(row, cells, line, mapping.get(Fields.REFERENCE), false);
		// The transaction's reference is only overwritten when a value was read; DEFAULT_FORMAT
		// has no REFERENCE column.
		if (reference != null) {
			t.setReference(reference);
		}

		// Each call yields a new payment holding exactly this one transaction.
		p.getTransactions().add(t);
		return p;
	}

	/**
	 * Checks if the recipient bank informations are valid
	 * 
	 * @param t
	 *            the transaction
	 * @throws IOException
	 *             if neither a valid BIC / bank code nor a complete bank address is given
	 */
	private void checkRecipientBank(DTAZVTransaction t, int line) throws IOException {
		String bankCode = t.getBic();

		// A valid BIC or a "///"-prefixed German bank code is enough on its own.
		if (bankCode != null && (RegularExpressions.BIC.matches(bankCode) || (bankCode.startsWith(BLZ_PREFIX) && RegularExpressions.GERMAN_BANK_CODE.matches(bankCode.substring(BLZ_PREFIX.length()))))) {
			return;
		}

		// Otherwise the bank name, street, town and country must all be non-blank. They are
		// checked in that order with the same message; the second name line is never required.
		if (t.getBank() == null || t.getBank().trim().length() == 0) {
			throw new CSVConverterException(getMissingBicOrBankAddressMessage(line), line);
		}
		else if (t.getBank3() == null || t.getBank3().trim().length() == 0) {
			throw new CSVConverterException(getMissingBicOrBankAddressMessage(line), line);
		}
		else if (t.getBank4() == null || t.getBank4().trim().length() == 0) {
			throw new CSVConverterException(getMissingBicOrBankAddressMessage(line), line);
		}
		else if (t.getBankCountry() == null || t.getBankCountry().trim().length() == 0) {
			throw new CSVConverterException(getMissingBicOrBankAddressMessage(line), line);
		}
	}

	/**
	 * Reads formats from a file of FIELD=column lines; a line starting with [
	 * begins a new format, lines starting with # are skipped.
	 * 
	 * @return the formats found in the file
	 * @throws IOException 
	 */
	public static List<Format> parseFile(File in) throws IOException {
		List<Format> toReturn = new ArrayList<Format>();
		Format current = null;
		// The Scanner is closed in the finally block even when a line fails to parse.
		Scanner s = new Scanner(in);
		try {
			while (s.hasNextLine()) {
				String line = s.nextLine();
				// Blank lines and lines beginning with "#" are skipped.
				if (line == null || line.trim().isEmpty() || line.startsWith("#"))
					continue;
				// A line starting with "[" opens a new, empty Format and the rest of that line is
				// ignored. A header with no assignments after it still adds a Format with no
				// mapping.
				if (line.startsWith("[")) {
					current = new Format();
					toReturn.add(current);
					continue;
				}

				// Assignments before the first header go into an implicitly created first Format.
				if (current == null) {
					current = new Format();
					toReturn.add(current);
				}

				// Splits at the first "=" only, so "CURRENCY==EUR" gives key "CURRENCY" and value
				// "=EUR". The key is trimmed but the value is not, and each assignment line needs
				// an "=" after a non-empty key.
				int div = line.indexOf('=');
				String key = div > 0 ? line.substring(0, div).trim() : line;
				String value = div > 0 ? line.substring(div + 1) : null;

				// The key must match a Fields constant name exactly, otherwise valueOf throws
				// IllegalArgumentException. A repeated key replaces the earlier column.
				Fields f = Fields.valueOf(key);
				// Values take the same three forms as in the definition constructor: "=EUR" is a
				// constant, "19" is an index, and "T" is a column name that also gives index 19.
				if (value.startsWith("=")) {
					current.mapping.put(f, new Column(value.substring(1), f.name(), f.maxLength, f.pattern));
				} else {
					try {
						int c = Integer.parseInt(value);
						current.mapping.put(f, new Column(c, f.name(), f.maxLength, f.pattern));
					} catch (NumberFormatException nf) {
						current.mapping.put(f, new Column(CellReference.convertColStringToIndex(value), f.name(), f.maxLength, f.pattern));
					}
				}
			}
		} finally {
			s.close();
		}
		return toReturn;
	}
}
