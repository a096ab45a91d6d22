/*
 * Maps the columns of a delimited payment file to SEPA payment fields and holds the options a
 * writer needs to turn those rows into a payment file. Each instance keeps a map from a Fields
 * constant to a Column: either a zero-based column index read from the row, or a fixed value used
 * for every row. Mappings come from the private varargs constructor (position in the argument list
 * becomes the column index), from a definition string in which the position of each entry is the
 * Fields ordinal, or from parseFile, which reads a properties file or a bracket-sectioned text
 * file. Version-dependent rules such as BIC requirement, foreign currency and instant payments are
 * answered from the configured SEPA version.
 */
package de.garvovio.format.sepa.csv;

import de.garvovio.format.csv.Column;
import de.garvovio.format.csv.FormatI;
import de.garvovio.format.sepa.GeneralSEPAWriter;
import de.garvovio.validation.RegularExpressions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

public class Format2 implements FormatI {
	private static final String FORMATS = "formats";
	private static final String LANGUAGE = "language";
	
	public static final String SEPARATOR="|";
	
	protected NumberFormat numberFormat = null;
	
	/**
	 * BIC is optional whenever international payments are created or no version is set; otherwise
	 * only V24, V25 and V24Iso require it.
	 */
	@Override
	public boolean isBicMandatory() {
		if (createInternationalPayments) {
			return false;
		}
		if (sepaVersion == null) {
			return false;
		}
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
	 * Requires sepaVersion to be set, because a switch on a null enum throws NullPointerException.
	 */
	@Override
	public boolean isDifferingCurrencyAllowed() {
		switch (sepaVersion)
		{
		case V24Iso:
		case V25Iso:
		case V30Ch: 
		case Iso00100109:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * V25Iso falls through to the shared true branch, so it allows instant payments like the three
	 * versions below it; sepaVersion must not be null here either.
	 */
	@Override
	public boolean isSCTInstAllowed() {
		switch (sepaVersion)
		{
		case V25Iso:
			
		case Iso00100109:
		case Iso00100108:
		case V30:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Credit layout whose columns are numbered by argument position, so ORIGINATOR_NAME is column
	 * 0 and RECIPIENT_COUNTRY column 21; CREDIT_TYPE is a fixed "SEPA" value, which makes
	 * isCreditFormat true. These defaults are shared public static instances, so calling a setter
	 * on one changes it for every user.
	 */
	public static Format2 DEFAULT_CREDIT = new Format2(Format2.Fields.ORIGINATOR_NAME,
			Format2.Fields.CATEGORY_PURPOSE,
			Format2.Fields.DATE, 
			Format2.Fields.ORIGINATOR_IBAN, 
			Format2.Fields.ORIGINATOR_BIC, 
			Format2.Fields.END_TO_END,
			Format2.Fields.AMOUNT,
			Format2.Fields.ULTIMATE_ORIGINATOR,
			Format2.Fields.RECIPIENT_BIC,
			Format2.Fields.RECIPIENT_NAME,
			Format2.Fields.RECIPIENT_IBAN,
			Format2.Fields.ULTIMATE_RECIPIENT,
			Format2.Fields.PURPOSE,
			Format2.Fields.SINGLE_BOOKING,
			Format2.Fields.PURPOSE_CODE,
			Format2.Fields.ORIGINATOR_STREET,
			Format2.Fields.ORIGINATOR_TOWN,
			Format2.Fields.ORIGINATOR_COUNTRY,
			Format2.Fields.PURPOSE_REFERENCE,
			Format2.Fields.RECIPIENT_STREET,
			Format2.Fields.RECIPIENT_TOWN,
			Format2.Fields.RECIPIENT_COUNTRY).add(Fields.CREDIT_TYPE, new Column("SEPA",Fields.CREDIT_TYPE.name(),Fields.CREDIT_TYPE.maxLength,Fields.CREDIT_TYPE.pattern));
	
	/**
	 * International layout: 28 positional columns with CREDIT_TYPE read from column 27 instead of
	 * fixed, so it still counts as a credit format.
	 */
	public static Format2 DEFAULT_PAIN_001_INTERNATIONAL = new Format2(Format2.Fields.ORIGINATOR_NAME,
			Format2.Fields.ORIGINATOR_STREET,
			Format2.Fields.ORIGINATOR_TOWN, 
			Format2.Fields.ORIGINATOR_COUNTRY, 
			Format2.Fields.ORIGINATOR_IBAN, 
			Format2.Fields.ORIGINATOR_BIC, 
			Format2.Fields.ACCOUNT_CURRENCY, 
			Format2.Fields.RECIPIENT_NAME,
			Format2.Fields.RECIPIENT_STREET,
			Format2.Fields.RECIPIENT_TOWN, 
			Format2.Fields.RECIPIENT_COUNTRY, 
			Format2.Fields.RECIPIENT_IBAN,
			Format2.Fields.RECIPIENT_BIC,
			Format2.Fields.CLEARING_SYSTEM_ID,
			Format2.Fields.BANK_NAME,
			Format2.Fields.BANK_STREET,
			Format2.Fields.BANK_TOWN,
			Format2.Fields.BANK_COUNTRY,
			Format2.Fields.AMOUNT,
			Format2.Fields.CURRENCY,
			Format2.Fields.DATE, 
			Format2.Fields.PURPOSE,
			Format2.Fields.END_TO_END,
			Format2.Fields.CATEGORY_PURPOSE, 
			Format2.Fields.PURPOSE_CODE,
			Format2.Fields.CHARGE_BEARER,
			Format2.Fields.INSTRUCTION_PRIORITY,
			Format2.Fields.CREDIT_TYPE);
	
	/**
	 * Same layout as the international one plus SENDER_BIC in column 28, which minimumColumns only
	 * counts when relay payments are enabled.
	 */
	public static Format2 DEFAULT_PAIN_001_RELAY = new Format2(Format2.Fields.ORIGINATOR_NAME,
			Format2.Fields.ORIGINATOR_STREET,
			Format2.Fields.ORIGINATOR_TOWN, 
			Format2.Fields.ORIGINATOR_COUNTRY, 
			Format2.Fields.ORIGINATOR_IBAN, 
			Format2.Fields.ORIGINATOR_BIC, 
			Format2.Fields.ACCOUNT_CURRENCY, 
			Format2.Fields.RECIPIENT_NAME,
			Format2.Fields.RECIPIENT_STREET,
			Format2.Fields.RECIPIENT_TOWN, 
			Format2.Fields.RECIPIENT_COUNTRY, 
			Format2.Fields.RECIPIENT_IBAN,
			Format2.Fields.RECIPIENT_BIC,
			Format2.Fields.CLEARING_SYSTEM_ID,
			Format2.Fields.BANK_NAME,
			Format2.Fields.BANK_STREET,
			Format2.Fields.BANK_TOWN,
			Format2.Fields.BANK_COUNTRY,
			Format2.Fields.AMOUNT,
			Format2.Fields.CURRENCY,
			Format2.Fields.DATE, 
			Format2.Fields.PURPOSE,
			Format2.Fields.END_TO_END,
			Format2.Fields.CATEGORY_PURPOSE, 
			Format2.Fields.PURPOSE_CODE,
			Format2.Fields.CHARGE_BEARER,
			Format2.Fields.INSTRUCTION_PRIORITY,
			Format2.Fields.CREDIT_TYPE,
			Format2.Fields.SENDER_BIC);
	
	/**
	 * Debit layout with DEBIT_TYPE fixed to "CORE" and no CREDIT_TYPE entry, so isCreditFormat
	 * returns false for it.
	 */
	public static Format2 DEFAULT_DEBIT = new Format2(Format2.Fields.ORIGINATOR_NAME,
			Format2.Fields.CATEGORY_PURPOSE,
			Format2.Fields.SEQUENCE_TYPE, 
			Format2.Fields.DATE, 
			Format2.Fields.ORIGINATOR_IBAN, 
			Format2.Fields.ORIGINATOR_BIC, 
			Format2.Fields.END_TO_END,
			Format2.Fields.AMOUNT,
			Format2.Fields.MANDATE_ID,
			Format2.Fields.MANDATE_SIGNATURE,
			Format2.Fields.CREDITOR_ID,
			Format2.Fields.ULTIMATE_ORIGINATOR,
			Format2.Fields.RECIPIENT_BIC,
			Format2.Fields.RECIPIENT_NAME,
			Format2.Fields.RECIPIENT_IBAN,
			Format2.Fields.ULTIMATE_RECIPIENT,
			Format2.Fields.PURPOSE,
			Format2.Fields.SINGLE_BOOKING,
			Format2.Fields.PURPOSE_CODE,
			Format2.Fields.RECIPIENT_STREET,
			Format2.Fields.RECIPIENT_TOWN,
			Format2.Fields.RECIPIENT_COUNTRY,
			Format2.Fields.PURPOSE_REFERENCE).add(Fields.DEBIT_TYPE, new Column("CORE",Fields.DEBIT_TYPE.name(),Fields.DEBIT_TYPE.maxLength,Fields.DEBIT_TYPE.pattern));
	
	private boolean invertBatchBooking = false;
	
	private GeneralSEPAWriter.Version sepaVersion;
	
	public GeneralSEPAWriter.Version getSepaVersion() {
		return sepaVersion;
	}
	
	public void setSepaVersion(GeneralSEPAWriter.Version sepaVersion) {
		this.sepaVersion = sepaVersion;
	}
	
	/**
	 * Declaration order matters: the definition-string constructor picks the field for entry i via
	 * values()[i], so inserting or reordering constants shifts every existing definition.
	 */
	public enum Fields implements Serializable,FieldI {
		
		ORIGINATOR_NAME(70),
		ORIGINATOR_IBAN(RegularExpressions.IBAN),
		/**
		 * A length of -1 means no length limit is passed to the Column.
		 */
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
		MANDATE_ID(35),
		MANDATE_SIGNATURE(-1),
		CREDITOR_ID(RegularExpressions.SEPA_CREDITOR_ID),
		SEQUENCE_TYPE(4),
		DEBIT_TYPE(4),
		PURPOSE_CODE(4),
		RECIPIENT_STREET(70),
		RECIPIENT_TOWN(70),
		RECIPIENT_COUNTRY(2),
		INSTRUCTION_ID(35),
		CURRENCY(3),
		ACCOUNT_CURRENCY(3),
		ORIGINATOR_STREET(70),
		ORIGINATOR_TOWN(70),
		ORIGINATOR_COUNTRY(2),
		INSTRUCTION_PRIORITY(4),
		CHARGE_BEARER(4),
		BANK_NAME(70),
		BANK_STREET(70),
		BANK_TOWN(70),
		BANK_COUNTRY(2),
		CLEARING_SYSTEM_ID(35),
		PURPOSE_REFERENCE(35),
		SENDER_BIC(RegularExpressions.BIC);
		
		/**
		 * Each constant sets exactly one of maxLength and pattern; pattern-based constants keep
		 * maxLength at -1, and length-based ones keep pattern null.
		 */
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
	 * Returns null for any field that has no mapping in this format.
	 */
	@Override
	public Column getColumn(FieldI field) {
		return mapping.get(field);
	}
	
	private final Map<Fields, Column> mapping = new HashMap<Fields, Column>();
	/**
	 * Cache for minimumColumns; -1 means not yet computed.
	 */
	private int minimum = -1;
	private boolean createInternationalPayments = false;
	
	public boolean createInternationalPayments() {
		return createInternationalPayments;
	}
	
	public void setCreateInternationalPayments(boolean createInternationalPayments) {
		this.createInternationalPayments = createInternationalPayments;
	}
	
	private boolean createRelayPayments = false;
	
	public boolean createRelayPayments() {
		return createRelayPayments;
	}
	
	public void setCreateRelayPayments(boolean createRelayPayments) {
		this.createRelayPayments = createRelayPayments;
	}
	
	private int leadTimeforDirectDebits = 1;

	public int getLeadTimeforDirectDebits() {
		return leadTimeforDirectDebits;
	}
	
	public void setLeadTimeforDirectDebits(int leadTimeforDirectDebits) {
		this.leadTimeforDirectDebits = leadTimeforDirectDebits;
	}
	
	private boolean createSwissDomesticPayments = false;
	
	public boolean createSwissDomesticPayments() {
		return createSwissDomesticPayments;
	}
	
	public void setCreateSwissDomesticPayments(boolean createSwissDomesticPayments) {
		this.createSwissDomesticPayments = createSwissDomesticPayments;
	}
	
	private boolean createInstantPayments = false;

	public void setCreateInstantPayments(boolean createInstantPayments) {
		this.createInstantPayments = createInstantPayments;
	}
	
	public boolean isCreateInstantPayments() {
		return createInstantPayments;
	}
	
	/**
	 * Replaces any positional CREDIT_TYPE mapping with a fixed value, which also makes
	 * isCreditFormat return true.
	 */
	public void setCreditType(String creditType) {
		Column column = new Column(creditType, Fields.CREDIT_TYPE.name(), Fields.CREDIT_TYPE.maxLength, Fields.CREDIT_TYPE.pattern);
		add(Fields.CREDIT_TYPE, column);
	}
	
	/**
	 * Replaces the DEBIT_TYPE mapping with a fixed value applied to every row.
	 */
	public void setDebitType(String debitType) {
		Column column = new Column(debitType, Fields.DEBIT_TYPE.name(), Fields.DEBIT_TYPE.maxLength, Fields.DEBIT_TYPE.pattern);
		add(Fields.DEBIT_TYPE, column);
	}
	
	/**
	 * Returns this so the static defaults can chain a fixed-value column onto the varargs
	 * constructor.
	 */
	private Format2 add(Fields field, Column column) {
		mapping.put(field, column);
		return this;
	}
	
	/**
	 * The array index becomes the column index; called with no arguments it yields an empty
	 * format, which parseFile relies on.
	 */
	private Format2(Format2.Fields... fields) {
		for (int i = 0;i<fields.length;i++) {
			Format2.Fields field = fields[i];
			mapping.put(field, new Column(i, field.name(), field.maxLength, field.pattern));
		}
	}
	
	/**
	 * With a locale format, "1.234,56" under language "de" parses to 1234.56 and "12,00" to 12,
	 * and unparseable text gives "". Without one, commas become dots, so "12,50" becomes "12.50".
	 * Null input gives "".
	 */
	public String getAmountString(String s) {
		if (s == null) {
			return "";
		}
		
		if (numberFormat != null) {
			try {
				Number n = numberFormat.parse(s);
				return n.toString();
			} catch (ParseException pe) {
				return "";	
			}
		}
		
		if (s.contains(",")) {
			s = s.replace(',', '.');
		}
		
		return s;
	}
	
	/**
	 * Walks fields in declaration order, writing an index or "=value" per mapped field and a bare
	 * separator per unmapped one; with only fields 0 and 2 mapped, to columns 0 and 7, the output
	 * starts "0||7".
	 */
	public String toString() {
		StringBuilder b = new StringBuilder();
		
		for (Fields f : Fields.values()) {
			Column c = mapping.get(f);
			if (c != null) {
				if (b.length() > 0) {
					b.append(SEPARATOR);
				}
				if (c.getValue() != null) {
					b.append("=");
					b.append(c.getValue());
				} else {
					b.append(c.getColumnIndex());
				}
			} else {
				b.append(SEPARATOR);
			}
		}
		
		return b.toString();
	}
	
	/**
	 * Returns the highest mapped column index plus one, the row width needed to read every
	 * required field; with indices 0, 3, 7, 1 and 2 for the five core fields it returns 8. The
	 * five core fields must be mapped, otherwise getColumnIndex is called on null.
	 */
	public int minimumColumns() {
		// Computed once; later changes to the mapping or to createRelayPayments are not reflected
		// in the cached value.
		if (minimum < 0) {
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
			if (createRelayPayments) {
				c = mapping.get(Fields.SENDER_BIC);
				if (c != null) {
					minimum = Math.max(minimum, c.getColumnIndex());
				}
			}
		}
		return minimum + 1;
	}

	@Override
	public boolean isCreditFormat() {
		Column column = mapping.get(Fields.CREDIT_TYPE);
		return column !=null;
	}
	
	/**
	 * Builds a mapping from a definition such as "0|3|7", where entry i configures
	 * Fields.values()[i]. An entry starting with "=" becomes a fixed value, a number becomes a
	 * column index, and other text is converted by the handler. The definition may not have more
	 * entries than Fields has constants.
	 */
	public Format2(String definition, String language, ColumnHandler h) {

		if (language != null) {
			// Numbers are parsed with this locale in getAmountString; without a language, only
			// commas are swapped for dots.
			numberFormat = NumberFormat.getInstance(new Locale(language));
		}
		
		String[] columns = definition.split("\\"+SEPARATOR);

		// Falls back to commas when splitting on the pipe yields a single entry, so "0,3,7" works
		// too.
		if (columns == null || columns.length <= 1) {
			columns = definition.split(",");
		}
		
		for (int i=0;i<columns.length;i++) {
			// Empty entries leave the field unmapped, so "0||7" maps ORIGINATOR_NAME and AMOUNT
			// but not ORIGINATOR_IBAN.
			if (columns[i].length() > 0) {
				Fields f = Format2.Fields.values()[i];
				if (columns[i].startsWith("=")) {
					mapping.put(f, new Column(columns[i].substring(1), f.name(), f.maxLength, f.pattern));
				} else {
					try {
						mapping.put(f, new Column(Integer.parseInt(columns[i]), f.name(), f.maxLength, f.pattern));
					}
					catch (NumberFormatException nf) {
						// Without a handler, a non-numeric entry leaves the field unmapped.
						if (h!=null) {
							mapping.put(f, new Column(h.convertColStringToIndex(columns[i]), f.name(), f.maxLength, f.pattern));
						}
					}
				}
			}
		}
	}
	
	public boolean isInvertBatchBooking() {
		return invertBatchBooking;
	}
	
	public void setInvertBatchBooking(boolean invertBatchBooking) {
		this.invertBatchBooking = invertBatchBooking;
	}
	
	/**
	 * First tries the file as properties: a "formats" key holds comma-separated definitions, and
	 * the optional "language" key applies to each of them. If loading fails or the key is absent,
	 * the same file is read again as sections opened by lines starting with "[" and holding
	 * FIELD=index or FIELD==value lines.
	 */
	public static List<Format2> parseFile(File in, ColumnHandler h) throws IOException {
		ArrayList<Format2> toReturn = new ArrayList<Format2>();
		// Versuch zunächst als Properties-File zu interpretieren
		FileInputStream fi = null;
		try {
			Properties p = new Properties();
			fi = new FileInputStream(in);
			p.load(fi);
			String formats = p.getProperty(FORMATS);
			String language = p.getProperty(LANGUAGE);
			if (formats != null) {
				String[] fo = formats.split(",");
				if (fo != null && fo.length > 0) {
					for (String f : fo) {
						toReturn.add(new Format2(f.trim(), language,null));
					}
				}
				return toReturn;
			}
		} catch (Exception e) {} finally {
			// Closes the stream before the file is reopened by the Scanner below.
			if (fi!=null) fi.close();
		}
		
		Format2 current = null;
		Scanner s = new Scanner(in);
		try {
			while (s.hasNextLine()) {
				String line = s.nextLine();
				
				if (line != null && !line.trim().isEmpty()) {
					// Each header line starts a new empty format that the following key lines fill
					// in; a key line before any header has no current format, and that failure
					// comes out as an IOException.
					if (line.startsWith("[")) {
						current = new Format2();
						toReturn.add(current);
						continue;
					}
					if(line.startsWith("#")) {
						continue;
					}
					int div = line.indexOf('=');
					// Only an '=' after at least one character splits key from value; a line
					// without one keeps a null value, which Integer.parseInt rejects.
					String key = div > 0 ? line.substring(0, div).trim() : line;
					String value = div > 0 ? line.substring(div+1) : null;
					// Unknown field names make valueOf throw, which is reported as an invalid
					// format file.
					Fields f = Fields.valueOf(key);
					
					// A value starting with "=" is a fixed value, so "CREDIT_TYPE==SEPA" stores
					// "SEPA".
					if (value != null && value.startsWith("=")) {
						current.mapping.put(f, new Column(value.substring(1), f.name(), f.maxLength, f.pattern));
					} else {
						int c = Integer.parseInt(value);
						current.mapping.put(f, new Column(c, f.name(), f.maxLength, f.pattern));
					}
				}
			}
		} catch (Exception e) {
			// Any parse or lookup failure stops the whole file; formats read before the bad line
			// are not returned.
			throw new IOException("Invalid format.txt " + e.toString());
		} finally {
			if (s != null) {
				s.close();
			}
		}
		
		return toReturn;
	}

	/**
	 * Null means no batch-booking default is set, as distinct from an explicit true or false.
	 */
	private Boolean defaultBatchBooking = null;
	
	public Boolean isDefaultBatchBooking() {
		return defaultBatchBooking;
	}

	public void setDefaultBatchBooking(Boolean batchBooking) {
		this.defaultBatchBooking = batchBooking;
	}
	
	
}
