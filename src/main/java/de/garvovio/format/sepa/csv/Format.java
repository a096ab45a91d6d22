/*
 * Maps the columns of a spreadsheet row or split CSV line onto SEPA payment fields and builds a
 * SEPAPaymentData object per row. Each Format holds a map from a Fields constant to a Column,
 * which is either a zero-based column index or a fixed value used for every row. Formats come from
 * the two defaults, a definition string or a sectioned definition file. The SEPA version must be
 * set before validateRow, minimumColumns-dependent checks or the execution-date fallback run,
 * because BIC rules and the earliest date depend on it.
 */
package de.garvovio.format.sepa.csv;

import de.garvovio.format.AddressData;
import de.garvovio.format.csv.BaseFormat;
import de.garvovio.format.csv.CSVConverterException;
import de.garvovio.format.csv.Column;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.format.sepa.SEPALocalInstrument;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.SEPAUtil;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.util.CellReference;

/**
 * Konvertiert CSV-Zeilen in <code>SEPAPaymentData</code>-Objekte.
 *
 */
public class Format extends BaseFormat {

    
    public final static String SEPARATOR = "|";
    
	/**
	 * The declaration order of the constants is significant: the definition-string constructor
	 * assigns the i-th entry to the i-th constant, so reordering or inserting constants changes
	 * how stored definitions are read.
	 */
	public enum Fields {
		ORIGINATOR_NAME(70),

		ORIGINATOR_IBAN(RegularExpressions.IBAN),

		AMOUNT(-1),

		RECIPIENT_NAME(140),

		RECIPIENT_IBAN(RegularExpressions.IBAN),

		ORIGINATOR_BIC(RegularExpressions.BIC),

		ULTIMATE_ORIGINATOR(70),
		
		RECIPIENT_BIC(RegularExpressions.BIC),

		ULTIMATE_RECIPIENT(70),
		
		DATE(-1),

		CATEGORY_PURPOSE(4),

		END_TO_END(35),

		PURPOSE(140),

		SINGLE_BOOKING(-1),

		CREDIT_TYPE(4),

		MANDATE_ID(RegularExpressions.SEPA_RESTRICTED_IDENTIFICATION_1),

		MANDATE_SIGNATURE(-1),

		CREDITOR_ID(RegularExpressions.SEPA_CREDITOR_ID),

		SEQUENCE_TYPE(4),
		
		DEBIT_TYPE(4),

		PURPOSE_CODE(4),

		RECIPIENT_STREET(70),

		RECIPIENT_TOWN(70),

		RECIPIENT_COUNTRY(2),

		PURPOSE_REFERENCE(35);

		/**
		 * Stays -1 for constants built with a pattern, and some length-based constants pass -1
		 * explicitly as well.
		 */
		private int maxLength = -1;

		/**
		 * Null for constants built with a length; each constant carries either a length or a
		 * pattern, never both.
		 */
		private RegularExpressions pattern;

		Fields(int maxLength) {
			this.maxLength = maxLength;
		}

		Fields(RegularExpressions pattern) {
			this.pattern = pattern;
		}

	}

	/**
	 * Returns null when the field has no mapping in this format.
	 */
	public Column getColumn(Fields field) {
		return mapping.get(field);
	}

	private final Map<Fields, Column> mapping = new HashMap<Fields, Column>();

	/**
	 * Cache for minimumColumns; -1 means not yet computed.
	 */
	private int minimum = -1;

	private GeneralSEPAWriter.Version sepaVersion;

	public GeneralSEPAWriter.Version getSepaVersion() {
		return sepaVersion;
	}

	public void setSepaVersion(GeneralSEPAWriter.Version sepaVersion) {
		this.sepaVersion = sepaVersion;
	}

	/**
	 * Ob die erzeugten Zahlungen als
	 * Sofortzahlungen (INST) markiert werden
	 */
	private boolean createInstantPayments = false;

	public void setCreateInstantPayments(boolean createInstantPayments) {
		this.createInstantPayments = createInstantPayments;
	}

        /**
         * Adding a CREDIT_TYPE mapping is what makes isCreditFormat return true, so calling this
         * turns the format into a credit format with the given fixed service level.
         */
        public void setCreditType(String creditType){
            Column column = new Column(creditType, Fields.CREDIT_TYPE.name(), Fields.CREDIT_TYPE.maxLength,
                    Fields.CREDIT_TYPE.pattern);
            add(Fields.CREDIT_TYPE, column);
        }
        
        public void setDebitType(String debitType){
            Column column = new Column(debitType, Fields.DEBIT_TYPE.name(), Fields.DEBIT_TYPE.maxLength,
                    Fields.DEBIT_TYPE.pattern);
            add(Fields.DEBIT_TYPE, column);
        }

        /**
         * Returns this so the static defaults can chain a fixed-value column onto the constructor
         * call.
         */
        private Format add(Fields field, Column column){
            mapping.put(field,column);
            return this;
        }
        
        /**
         * Shared mutable instance: column indices follow the argument order (ORIGINATOR_NAME 0,
         * CATEGORY_PURPOSE 1, DATE 2, ORIGINATOR_IBAN 3 and so on up to PURPOSE_REFERENCE 15), and
         * the fixed CREDIT_TYPE "SEPA" marks it as a credit format. Setters called on it affect
         * every user of the default.
         */
        public static Format DEFAULT_CREDIT = new Format(
		Fields.ORIGINATOR_NAME, Fields.CATEGORY_PURPOSE, Fields.DATE, Fields.ORIGINATOR_IBAN, Fields.ORIGINATOR_BIC,
		Fields.END_TO_END, Fields.AMOUNT, Fields.ULTIMATE_ORIGINATOR, Fields.RECIPIENT_BIC, Fields.RECIPIENT_NAME,
		Fields.RECIPIENT_IBAN, Fields.ULTIMATE_RECIPIENT, Fields.PURPOSE, Fields.SINGLE_BOOKING, Fields.PURPOSE_CODE,
		Fields.PURPOSE_REFERENCE).add(Fields.CREDIT_TYPE, new Column("SEPA", Fields.CREDIT_TYPE.name(),
		Fields.CREDIT_TYPE.maxLength, Fields.CREDIT_TYPE.pattern));

        /**
         * Debit layout with fixed DEBIT_TYPE "CORE"; because it has no CREDIT_TYPE mapping,
         * isCreditFormat is false and getPaymentData reads the mandate, creditor and sequence
         * fields.
         */
        public static Format DEFAULT_DEBIT = new Format(Fields.ORIGINATOR_NAME, Fields.CATEGORY_PURPOSE
                , Fields.SEQUENCE_TYPE, Fields.DATE, Fields.ORIGINATOR_IBAN, Fields.ORIGINATOR_BIC
                , Fields.END_TO_END, Fields.AMOUNT, Fields.MANDATE_ID, Fields.MANDATE_SIGNATURE, Fields.CREDITOR_ID
                , Fields.ULTIMATE_ORIGINATOR, Fields.RECIPIENT_BIC, Fields.RECIPIENT_NAME, Fields.RECIPIENT_IBAN
                , Fields.ULTIMATE_RECIPIENT, Fields.PURPOSE, Fields.SINGLE_BOOKING, Fields.PURPOSE_CODE , Fields.RECIPIENT_STREET
                , Fields.RECIPIENT_TOWN , Fields.RECIPIENT_COUNTRY , Fields.PURPOSE_REFERENCE 
                )
                .add(Fields.DEBIT_TYPE, new Column("CORE", Fields.DEBIT_TYPE.name(),
				Fields.DEBIT_TYPE.maxLength, Fields.DEBIT_TYPE.pattern));

	/**
	 * Position in the argument list becomes the column index; with no arguments the mapping starts
	 * empty, which parseFile relies on.
	 */
	private Format(Fields... fields) {
		for (int i = 0; i < fields.length; i++) {
			Fields field = fields[i];
			mapping.put(field, new Column(i, field.name(), field.maxLength, field.pattern));
		}
	}

	/**
	 * The language only replaces the number format inherited from BaseFormat when it is non-null.
	 */
	public Format(String definition, String language) {
		super();
		if (language != null) {
			this.numberFormat = NumberFormat.getInstance(new Locale(language));
		}
		String[] columns = definition.split("\\|");
		// A single piece means no "|" was present, so the older comma-separated definition syntax
		// is tried instead.
		if (columns == null || columns.length <= 1) {
			// Backward compatible konvertieren
			columns = definition.split(",");
		}
		int countFieldsOldConverter = Fields.values().length;
		for (int i = 0; i < columns.length; i++) {
			// Empty entries leave the field unmapped, and entries beyond the number of Fields
			// constants are ignored. For "0|3|G", ORIGINATOR_NAME gets column 0, ORIGINATOR_IBAN
			// column 3 and AMOUNT column 6.
			if (columns[i].length() > 0 && i < countFieldsOldConverter) {
				Fields f = Fields.values()[i];
				// A leading "=" makes the rest a fixed value rather than a column reference.
				if (columns[i].startsWith("=")) {
					mapping.put(f, new Column(columns[i].substring(1), f.name(), f.maxLength, f.pattern));
				} else {
					try {
						mapping.put(f, new Column(Integer.parseInt(columns[i]), f.name(), f.maxLength, f.pattern));
					} catch (NumberFormatException nf) {
						// Non-numeric entries are read as spreadsheet column letters through POI,
						// zero-based, so "A" is 0 and "G" is 6.
						mapping.put(f, new Column(CellReference.convertColStringToIndex(columns[i]), f.name(),
								f.maxLength, f.pattern));
					}
				}
			}
		}
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		// Iterates in enum order so positions line up with the definition-string syntax; fixed
		// values are written back with their "=" prefix and index columns as plain numbers.
		for (Fields f : Fields.values()) {
			Column c = mapping.get(f);
			if (c != null) {
				if (b.length() > 0) {
					b.append("|");
				}
				if (c.getValue() != null) {
					b.append("=");
					b.append(c.getValue());
				} else {
					b.append(c.getColumnIndex());
				}
			} else {
				b.append("|");
			}
		}
		return b.toString();
	}

	@Override
	protected int minimumColumns() {
		// Computed once and cached, so mapping changes made after the first call, such as
		// setCreditType, are not reflected.
		if (minimum < 0) {
			// Takes the largest column index among the mandatory fields and the optional type,
			// mandate and creditor columns that are present.
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_NAME).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.ORIGINATOR_IBAN).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.AMOUNT).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_NAME).getColumnIndex());
			minimum = Math.max(minimum, mapping.get(Fields.RECIPIENT_IBAN).getColumnIndex());

			Column c = mapping.get(Fields.CREDIT_TYPE);
			if (c != null) {
				minimum = Math.max(minimum, c.getColumnIndex());
			}
			c = mapping.get(Fields.MANDATE_ID);
			if (c != null) {
				minimum = Math.max(minimum, c.getColumnIndex());
			}
			c = mapping.get(Fields.MANDATE_SIGNATURE);
			if (c != null) {
				minimum = Math.max(minimum, c.getColumnIndex());
			}
			c = mapping.get(Fields.CREDITOR_ID);
			if (c != null) {
				minimum = Math.max(minimum, c.getColumnIndex());
			}
		}
		return minimum;
	}

	@Override
	protected String validateRow(Row row, String[] values) {
		// Checks run in a fixed order and the first error message found is returned; null means
		// the row passed.
		String error = checkAmount(row, values, mapping.get(Fields.AMOUNT));
		if (error != null) {
			return error;
		}
		error = checkString(row, values, mapping.get(Fields.ORIGINATOR_IBAN), RegularExpressions.IBAN);
		if (error != null) {
			return error;
		}
		error = checkString(row, values, mapping.get(Fields.RECIPIENT_IBAN), RegularExpressions.IBAN);
		if (error != null) {
			return error;
		}
		// BIC formats are only enforced for SEPA versions V24, V25 and V24Iso.
		if (isBicMandatory()) {
			error = checkString(row, values, mapping.get(Fields.ORIGINATOR_BIC), RegularExpressions.BIC);
			if (error != null) {
				return error;
			}
			error = checkString(row, values, mapping.get(Fields.RECIPIENT_BIC), RegularExpressions.BIC);
			if (error != null) {
				return error;
			}
		}
		error = checkString(row, values, mapping.get(Fields.CREDITOR_ID), RegularExpressions.SEPA_CREDITOR_ID);
		if (error != null) {
			return error;
		}

		error = checkDate(row, values, mapping.get(Fields.DATE));
		if (error != null) {
			return error;
		}
		error = checkDate(row, values, mapping.get(Fields.MANDATE_SIGNATURE));
		if (error != null) {
			return error;
		}
		return null;
	}

	@Override
	protected String getValidString(String value, int maxFieldLength) {
		// Cleans the value with the writer's default SEPA version, not the version set on this
		// format.
		return SEPAUtil.getSEPAString(value, maxFieldLength, GeneralSEPAWriter.DEFAULT_VERSION);
	}

	@Override
	public boolean isCreditFormat() {
		Column column = mapping.get(Fields.CREDIT_TYPE);
		return column != null;
	}

	/**
	 * Depends on sepaVersion having been set beforehand.
	 */
	private boolean isBicMandatory() {
		switch (sepaVersion) {
		case V24:
		case V25:
		case V24Iso:
			return true;
		default:
			return false;
		}
	}

	/**
	 * The row number from the sheet is used as the line reference for error reporting.
	 */
	public SEPAPaymentData getPaymentData(Row row) throws CSVConverterException {
		return getPaymentData(row, null, row.getRowNum());
	}

	public SEPAPaymentData getPaymentData(String[] row, int line) throws CSVConverterException {
		return getPaymentData(null, row, line);
	}

	/**
	 * Exactly one of row and values is expected to carry the data; the public overloads pass null
	 * for the other.
	 */
	private SEPAPaymentData getPaymentData(Row row, String[] values, int line) throws CSVConverterException {
		SEPAPaymentData data = new SEPAPaymentData();
		data.setOriginator(getString(row, values, line, mapping.get(Fields.ORIGINATOR_NAME), true));
		data.setUltimateOriginator(getString(row, values, line, mapping.get(Fields.ULTIMATE_ORIGINATOR), false));
		data.setOriginatorIban(getString(row, values, line, mapping.get(Fields.ORIGINATOR_IBAN), true));
		data.setOriginatorBic(getString(row, values, line, mapping.get(Fields.ORIGINATOR_BIC), false));
		// Credit formats only take the service level; debit formats additionally read debit type,
		// creditor ID, mandate data and sequence type.
		if (isCreditFormat()) {
			data.setServiceLevel(getString(row, values, line, mapping.get(Fields.CREDIT_TYPE), false));
		} else {
			data.setDebitType(getString(row, values, line, mapping.get(Fields.DEBIT_TYPE), true));
			data.setCreditorId(getString(row, values, line, mapping.get(Fields.CREDITOR_ID), true));
			data.setMandateId(getString(row, values, line, mapping.get(Fields.MANDATE_ID), true));
			data.setMandateSignDate(getDate(row, values, line, mapping.get(Fields.MANDATE_SIGNATURE), true));
			data.setSequenceType(getString(row, values, line, mapping.get(Fields.SEQUENCE_TYPE), true));
		}
		data.setRecipient(getString(row, values, line, mapping.get(Fields.RECIPIENT_NAME), true));
		data.setUltimateRecipient(getString(row, values, line, mapping.get(Fields.ULTIMATE_RECIPIENT), false));
		data.setRecipientIban(getString(row, values, line, mapping.get(Fields.RECIPIENT_IBAN), true));
		data.setRecipientBic(getString(row, values, line, mapping.get(Fields.RECIPIENT_BIC), false));
		data.setAmount(getAmount(row, values, line, mapping.get(Fields.AMOUNT)));

		String strPurp = getString(row, values, line, mapping.get(Fields.PURPOSE_REFERENCE), false);
		// A non-empty structured reference wins over the free-text purpose: it is stored with type
		// code "SCOR" and PURPOSE is then not read at all.
		if (strPurp != null && !strPurp.isEmpty()) {
			data.setHasStructuredPurpose(true);
			data.setPurposeReferenceTypeCode("SCOR");
			data.setPurposeReference(strPurp);
		} else {
			data.setPurpose(getString(row, values, line, mapping.get(Fields.PURPOSE), false));
		}

		data.setPurposeCode(getString(row, values, line, mapping.get(Fields.PURPOSE_CODE), false));
		data.setPaymentCategory(getString(row, values, line, mapping.get(Fields.CATEGORY_PURPOSE), false));

		data.setExecutionDate(getDate(row, values, line, mapping.get(Fields.DATE), false));
		// Without a date in the row, the earliest execution date is derived from the SEPA version,
		// credit or debit mode, debit type and sequence type; for credits the latter two are still
		// null here.
		if (data.getExecutionDate() == null) {
			data.setExecutionDate(SEPAUtil.getEarliestExecutionDate(sepaVersion, isCreditFormat(), data.getDebitType(),
					data.getSequenceType(), 1));
		}
		data.setEndToEndId(getString(row, values, line, mapping.get(Fields.END_TO_END), false));
		data.setDisplayAsSingleBooking(getBoolean(row, values, mapping.get(Fields.SINGLE_BOOKING), false));
		// The address object is only created when at least one of street, town or country is
		// non-empty, so rows without address data leave it null.
		AddressData recipientAddress = null;
		String street = getString(row, values, line, mapping.get(Fields.RECIPIENT_STREET), false);
		if (!StringUtils.isEmpty(street)) {
			if (recipientAddress == null) {
				recipientAddress = new AddressData();
			}
			// Street is added before town, so address lines always keep that order.
			recipientAddress.getAddressLines().add(street);
		}
		String town = getString(row, values, line, mapping.get(Fields.RECIPIENT_TOWN), false);
		if (!StringUtils.isEmpty(town)) {
			if (recipientAddress == null) {
				recipientAddress = new AddressData();
			}
			recipientAddress.getAddressLines().add(town);
		}
		String countryCode = getString(row, values, line, mapping.get(Fields.RECIPIENT_COUNTRY), false);
		if (!StringUtils.isEmpty(countryCode)) {
			if (recipientAddress == null) {
				recipientAddress = new AddressData();
			}
			recipientAddress.setCountry(countryCode);
		}
		data.setRecipientAddressData(recipientAddress);

		// The instant flag applies to every payment this format produces.
		if (createInstantPayments) {
			data.setLocalInstrument(SEPALocalInstrument.INST.name());
		}
		return data;
	}

	/**
	 * Reads a sectioned definition file and returns one Format per section, in file order.
	 */
	public static List<Format> parseFile(File file) throws IOException {
		ArrayList<Format> toReturn = new ArrayList<Format>();
		Format current = null;

		Scanner scanner = new Scanner(file);
		try {
			while (scanner.hasNextLine()) {
				String line = scanner.nextLine();
				// Blank lines are skipped.
				if (line != null && !line.trim().isEmpty()) {
					// Eine Zeile mit "[" beginnt eine neue Formatdefinition
					if (line.startsWith("[")) {
						current = new Format();
						toReturn.add(current);
					} else {
						int div = line.indexOf('=');
						// The key is the enum constant name before the first "=" and must match
						// exactly after trimming, otherwise valueOf throws
						// IllegalArgumentException.
						String key = div > 0 ? line.substring(0, div).trim() : line;
						String value = div > 0 ? line.substring(div + 1) : null;
						Fields f = Fields.valueOf(key);
						// Everything after the first "=" is the value, so "PURPOSE==Rent" gives a
						// fixed value "Rent", while "AMOUNT=6" and "AMOUNT=G" both map column 6.
						if (value.startsWith("=")) {
							current.mapping.put(f, new Column(value.substring(1), f.name(), f.maxLength, f.pattern));
						} else {
							try {
								int c = Integer.parseInt(value);
								current.mapping.put(f, new Column(c, f.name(), f.maxLength, f.pattern));
							} catch (NumberFormatException nf) {
								current.mapping.put(
										f,
										new Column(CellReference.convertColStringToIndex(value), f.name(), f.maxLength, f.pattern));
							}
						}
					}
				}
			}
		} finally {
			// Closing in finally releases the file even when a line fails to parse.
			scanner.close();
		}
		return toReturn;
	}
}
