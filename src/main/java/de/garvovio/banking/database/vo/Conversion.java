/*
 * Stores a tenant's CSV export layout. Field maps stable numeric ids to the columns a layout can
 * write, and getFieldsAsList turns the stored comma-separated id string back into that ordered
 * list. The static exists checks and findAll work per tenant, so names are compared only within
 * one tenant.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A stored CSV layout for exporting statements or bookings: the fields (comma-separated field
 * ids, in column order), separators and formats.
 */
@Entity
public class Conversion {

	public enum Type {
		StatementType, BookingType, StatementTypeCFONB120, BookingTypeCFONB120
	}

	/**
	 * The fields a conversion can write, by id: statement fields from 1, booking fields from 101;
	 * EMPTY (0) writes an empty column.
	 */
	public enum Field {
		EMPTY(0),
		STATEMENT_FORMAT(1),
		STATEMENT_BANK_NAME(2),
		STATEMENT_ACCOUNT_NAME(3),
		STATEMENT_ACCOUNT_IDENTIFIER(4),
		STATEMENT_BANK_CODE(5),
		STATEMENT_ACCOUNT_NUMBER(6),
		STATEMENT_CURRENCY(7),
		STATEMENT_DATE(8),
		STATEMENT_BALANCE(9),
		STATEMENT_OPENING_DATE(10),
		STATEMENT_OPENING_BALANCE(11),
		STATEMENT_ACCOUNT_HOLDER(12),
		STATEMENT_LEGAL_NUMBER(13),
		STATEMENT_SUB_NUMBER(14),
		STATEMENT_NUMBER(15),
		STATEMENT_SUM_CREDITS(16),
		STATEMENT_SUM_DEBITS(17),
		STATEMENT_COUNT_CREDITS(18),
		STATEMENT_COUNT_DEBITS(19),
		STATEMENT_COUNT_BOOKINGS(20),
		STATEMENT_HIGHEST_CREDIT(21),
		STATEMENT_SMALLEST_CREDIT(22),
		STATEMENT_HIGHEST_DEBIT(23),
		STATEMENT_SMALLEST_DEBIT(24),
		STATEMENT_REFERENCE_1(25),
		STATEMENT_REFERENCE_2(26),
		STATEMENT_IBAN(27),
		STATEMENT_BIC(28),
		STATEMENT_NUMBER_WITH_SUB_NUMBER(29),
		STATEMENT_RIB(30),
		STATEMENT_BRANCH_CODE(31),
		BOOKING_AMOUNT(101),
		BOOKING_ABSOLUTE_AMOUNT(102),
		BOOKING_BOOKING_DATE(103),
		BOOKING_PURPOSE(104),
		BOOKING_VALUE_DATE(105),
		BOOKING_COUNTERPARTY(106),
		BOOKING_TRANSACTION_CODE(107),
		BOOKING_AMOUNT_SIGN_FLAG(108),
		BOOKING_CONVERTED_AMOUNT(109),
		BOOKING_CONVERTED_CURRENCY(110),
		BOOKING_TOTAL_PURPOSE(111),
		BOOKING_COUNTERPARTY_BANK_CODE(112),
		BOOKING_COUNTERPARTY_ACCOUNT_NUMBER(113),
		BOOKING_LOCALPARTY(114),
		BOOKING_LOCALPARTY_BANK_CODE(115),
		BOOKING_LOCALPARTY_ACCOUNT_NUMBER(116),
		BOOKING_ORIGINAL_AMOUNT(117),
		BOOKING_ORIGINAL_CURRENCY(118),
		BOOKING_CHARGES_AMOUNT(119),
		BOOKING_CHARGES_CURRENCY(120),
		BOOKING_UNIQUE_ID(121),
		BOOKING_POS(122),
		BOOKING_FEE_TYPE(123),
		BOOKING_TRX_ID(124),
		BOOKING_PURPOSE_CODE(125),
		BOOKING_CURRENT_BALANCE(126),
		BOOKING_REVERSAL(127),
		BOOKING_COUNTERPARTY_BRANCH_CODE(128),
		BOOKING_COUNTERPARTY_RIB(129),
		BOOKING_LOCALPARTY_BRANCH_CODE(130),
		BOOKING_LOCALPARTY_RIB(131),
		MT94X_BOOKING_BOOKING_KEY(151),
		MT94X_BOOKING_BOOKING_TEXT(152),
		MT94X_BOOKING_ADDITIONAL_INFO(153),
		MT94X_BOOKING_FIELD_END_TO_END_ID(154),
		MT94X_BOOKING_FIELD_MANDATE_REFERENCE(155),
		MT94X_BOOKING_FIELD_CREDITOR_ID(156),
		MT94X_BOOKING_TEXT_KEY_APPENDIX(157),
		MT94X_BOOKING_GVC(161),
		MT94X_BOOKING_PRIMANOTA(162),
		MT94X_BOOKING_CUSTOMER_REFERENCE(163),
		MT94X_BOOKING_BANK_REFERENCE(164),
		BOOKING_ORIG_RECIP_1(165),
		BOOKING_ORIG_RECIP_2(166),
		BOOKING_PURPOSE_2(171),
		BOOKING_PURPOSE_3(172),
		BOOKING_PURPOSE_4(173),
		BOOKING_PURPOSE_5(174),
		BOOKING_PURPOSE_6(175),
		BOOKING_PURPOSE_7(176),
		BOOKING_PURPOSE_8(177),
		BOOKING_PURPOSE_9(178),
		BOOKING_PURPOSE_10(179),
		BOOKING_PURPOSE_11(180),
		BOOKING_PURPOSE_12(181),
		BOOKING_PURPOSE_13(182),
		BOOKING_PURPOSE_14(183),
		CFONB_BOOKING_INTERBANK_TRANSACTION_CODE(191),
		CFONB_BOOKING_REJECTION_CAUSE_CODE(192),
		CFONB_BOOKING_ENTRY_NUMBER(193),
		CFONB_BOOKING_EXEMPTION(194),
		CFONB_BOOKING_UNAVAILABILITY_RATING(195);

		/**
		 * This is the id persisted in the fields string. Ids skip ranges (none between 31 and
		 * 101), so ordinals differ from ids and must not be used in their place. Changing an id
		 * breaks stored layouts.
		 */
		private final int id;

		Field(int id) {
			this.id = id;
		}

		public Integer getId() {
			return id;
		}

		/**
		 * The field with this id, or null.
		 */
		public static Field getById(int id) {
			// A linear scan over all constants, run once per id in a layout.
			for (Field field : values()) {
				if (field.id == id) {
					return field;
				}
			}
			return null;
		}
	}

	@Id
	private Integer id;

	@ManyToOne
	private Tenant tenant;

	/**
	 * Required; exists looks layouts up by this exact name within a tenant.
	 */
	@Column(length = 100, nullable = false)
	private String name;

	private Type type;

	/**
	 * Comma-separated Field ids in column order, such as "1,8,9" for format, date and balance.
	 */
	@Column(length = 2000)
	private String fields;

	@Column(length = 10)
	private String fieldSeparator;

	@Column(length = 5)
	private String textSeparator;

	@Column(length = 50)
	private String dateFormat;

	@Column(length = 50)
	private String numberFormat;

	private boolean includeHeader;

	public static Boolean exists(String name, Tenant tenant) {
		return DB.find(Conversion.class).where().eq("name", name).eq("tenant", tenant).findCount() > 0;
	}

	/**
	 * True if one of the names is taken in the tenant.
	 */
	public static Boolean exists(Collection<String> names, Tenant tenant) {
		// An empty collection returns false before any query runs, which also keeps the IN list
		// from being empty.
		return !names.isEmpty() && DB.find(Conversion.class).where().in("name", names).eq("tenant", tenant).findCount() > 0;
	}

	public static List<Conversion> findAll(Tenant tenant) {
		return DB.find(Conversion.class).where().eq("tenant", tenant).orderBy("name").findList();
	}

	public void save() {
		DB.save(this);
	}

	/**
	 * The fields in column order; unknown ids are left out.
	 */
	public List<Field> getFieldsAsList() {
		final List<Field> list = new ArrayList<>();
		// A null fields string gives an empty list, not null.
		if (fields != null) {
			// Parts are trimmed: " 1, 8,,999" gives STATEMENT_FORMAT and STATEMENT_DATE, the blank
			// part is skipped, and getById drops 999. An id of 0 stays as EMPTY, and repeated ids
			// stay repeated.
			for (String part : fields.split(",")) {
				if (!part.trim().isEmpty()) {
					// A non-numeric part makes Integer.parseInt throw NumberFormatException out of
					// this method.
					final Field field = Field.getById(Integer.parseInt(part.trim()));
					if (field != null) {
						list.add(field);
					}
				}
			}
		}
		return list;
	}

	public Integer getId() {
		return id;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public String getFields() {
		return fields;
	}

	public void setFields(String fields) {
		this.fields = fields;
	}

	public String getFieldSeparator() {
		return fieldSeparator;
	}

	public void setFieldSeparator(String fieldSeparator) {
		this.fieldSeparator = fieldSeparator;
	}

	public String getTextSeparator() {
		return textSeparator;
	}

	public void setTextSeparator(String textSeparator) {
		this.textSeparator = textSeparator;
	}

	public String getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	public String getNumberFormat() {
		return numberFormat;
	}

	public void setNumberFormat(String numberFormat) {
		this.numberFormat = numberFormat;
	}

	public boolean isIncludeHeader() {
		return includeHeader;
	}

	public void setIncludeHeader(boolean includeHeader) {
		this.includeHeader = includeHeader;
	}
}
