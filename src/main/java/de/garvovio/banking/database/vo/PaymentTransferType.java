/*
 * Maps, per bank and payment type, the EBICS order type and BTF to send payment files with,
 * including separate values for payee verification, plus the SEPA scheme version. The PmtType enum
 * carries each type's fixed traits: handler key, file format, service level, and the callback and
 * verification flags. The unique constraint allows one row per bank and type, which
 * findByBankAndPmtType and findMapByBank rely on. deleteAll removes a bank's rows in one
 * statement.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.EnumMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The order type and BTF a bank uses for a payment type (with their variants for verification
 * of payee) and the SEPA scheme of the files; without a row the country defaults apply.
 */
@Entity
@Table(uniqueConstraints = @UniqueConstraint(name = "uq_payment_transfer_type", columnNames = {"bank_id", "pmt_type"}))
public class PaymentTransferType {

	/**
	 * The file formats of the payment types.
	 */
	public enum FormatType {
		/**
		 * In the PmtType table, pain001 serves the credit transfer types and pain008 the direct
		 * debits. dtazv, mt101 and the cfonb formats each belong to their own types.
		 */
		pain001, pain008, dtazv, mt101, cfonb160, cfonb320
	}

	/**
	 * The SEPA message versions a payment file may be written in.
	 */
	public enum Scheme {
		/**
		 * Stored by ordinal on the entity, so a new value must go after the last one. NONE comes
		 * first and is therefore ordinal 0.
		 */
		NONE, pain00100102, pain00100103, pain00100103ch, pain00100103dk, pain00100108, pain00100109, pain00100202dk, pain00100203dk,
		pain00100303dk, pain00800101, pain00800102, pain00800102ch, pain00800102dk, pain00800108, pain00800201dk, pain00800202dk,
		pain00800302dk
	}

	/**
	 * The payment types, stored as ordinal: new types go at the end. Each names the EBICS order
	 * type its files are sent with by default (handler key), its file format, the SEPA service
	 * level it requires, whether it is a callback (recall) and whether the payee can be verified.
	 */
	public enum PmtType {
		/**
		 * The handler key does not identify a type: SEPA_TRANSFER and SEPA_CONFIDENTAL_TRANSFER,
		 * for example, both use CCT with service level SEPA. Only the six constants from here to
		 * SEPA_INSTANT_CONFIDENTAL_TRANSFER have payee verification enabled.
		 */
		SEPA_TRANSFER("CCT", FormatType.pain001, "SEPA", false, true),
		SEPA_URGENT_TRANSFER("CCU", FormatType.pain001, "URGP", false, true),
		SEPA_INSTANT_TRANSFER("CIP", FormatType.pain001, "SEPA", false, true),
		SEPA_CONFIDENTAL_TRANSFER("CCT", FormatType.pain001, "SEPA", false, true),
		SEPA_URGENT_CONFIDENTAL_TRANSFER("CCU", FormatType.pain001, "URGP", false, true),
		SEPA_INSTANT_CONFIDENTAL_TRANSFER("CIP", FormatType.pain001, "SEPA", false, true),
		/**
		 * From this constant on, every type has payee verification switched off.
		 */
		SEPA_FOREIGN_TRANSFER("AXZ", FormatType.pain001, null, false, false),
		SEPA_URGENT_FOREIGN_TRANSFER("CCU", FormatType.pain001, "URGP", false, false),
		SEPA_FOREIGN_CURRENCY_TRANSFER("XCT", FormatType.pain001, null, false, false),
		SEPA_FOREIGN_CHEQUE("AXZ", FormatType.pain001, "NURG", false, false),
		SEPA_VIRTUAL_ACCOUNT_TRANSFER("XXC", FormatType.pain001, "SEPA", false, false),
		SEPA_NON_SEPA_COUNTRY_TRANSFER("CCT", FormatType.pain001, null, false, false),
		SEPA_CORE_DIRECT_DEBIT("CDD", FormatType.pain008, "SEPA", false, false),
		SEPA_B2B_DIRECT_DEBIT("CDB", FormatType.pain008, "SEPA", false, false),
		SEPA_COR1_DIRECT_DEBIT("CD1", FormatType.pain008, "SEPA", false, false),
		RELAY_TRANSFER("CCT", FormatType.pain001, null, false, false),
		RELAY_CHEQUE("CCT", FormatType.pain001, "NURG", false, false),
		/**
		 * The two callbacks have no file format and are flagged as callbacks, so supportsImport is
		 * false for them on both counts.
		 */
		C55_CALLBACK("C55", null, null, true, false),
		C55_SDD_CALLBACK("C55", null, null, true, false),
		DTAZV_TRANSFER("AZV", FormatType.dtazv, null, false, false),
		MT101_TRANSFER("RFT", FormatType.mt101, null, false, false),
		/**
		 * The CFONB types carry a dotted key rather than a three-letter code as their handler key.
		 */
		CFONB320_TRANSFER("pain.xxx.cfonb320.xct", FormatType.cfonb320, null, false, false),
		CFONB160_TRANSFER("pain.xxx.cfonb160.dct", FormatType.cfonb160, null, false, false),
		CFONB160_URGENT_TRANSFER("pain.xxx.cfonb160.ict", FormatType.cfonb160, null, false, false),
		CFONB160_DIRECT_DEBIT("pain.xxx.cfonb160.ddd", FormatType.cfonb160, null, false, false),
		CFONB160_URGENT_DIRECT_DEBIT("pain.xxx.cfonb160.dda", FormatType.cfonb160, null, false, false),
		CFONB160_BILL_OF_EXCHANGE("pain.xxx.cfonb160.dco", FormatType.cfonb160, null, false, false),
		AUSTRIAN_FOREIGN("ATX", FormatType.pain001, null, false, false),
		AUSTRIAN_FOREIGN_SEPA_CHEQUE("ATX", FormatType.pain001, "NURG", false, false),
		AUSTRIAN_TAX_PAYMENT("CCT", FormatType.pain001, "SEPA", false, false),
		AUSTRIAN_URGENT_TAX_PAYMENT("CCU", FormatType.pain001, "URGP", false, false),
		AUSTRIAN_POSTBAR_PAYMENT("CCT", FormatType.pain001, "SEPA", false, false),
		AT_THM_PAYMENTS("CCT", FormatType.pain001, "SEPA", false, false),
		AT_THM_NSEP_PAYMENTS("CCT", FormatType.pain001, null, false, false),
		AT_THM_INST_PAYMENTS("CIP", FormatType.pain001, "SEPA", false, false),
		SWISS_DOMESTIC_TRANSFER_3("XE2", FormatType.pain001, null, false, false),
		SWISS_DOMESTIC_TRANSFER_4("XE2", FormatType.pain001, null, false, false),
		SWISS_ES1_TRANSFER("XE2", FormatType.pain001, null, false, false),
		SWISS_ES2_TRANSFER("XE2", FormatType.pain001, null, false, false),
		SWISS_ESR_TRANSFER("XE2", FormatType.pain001, null, false, false),
		SWISS_QR_TRANSFER("XE2", FormatType.pain001, null, false, false),
		SWISS_SEPA_TRANSFER("XE2", FormatType.pain001, "SEPA", false, false),
		SWISS_FOREIGN_TRANSFER("XE2", FormatType.pain001, null, false, false),
		SWISS_SEPA_CORE_DIRECT_DEBIT("XE3", FormatType.pain008, "SEPA", false, false),
		SWISS_SEPA_B2B_DIRECT_DEBIT("XE4", FormatType.pain008, "SEPA", false, false),
		/**
		 * The BBK types have no file format, so supportsImport returns false for all of them.
		 */
		BBK_HBV_FOREIGN_TRANSFER_EUR("XDT", null, null, false, false),
		BBK_HBV_FOREIGN_TRANSFER_NON_EUR("XWT", null, null, false, false),
		BBK_HBV_TARGET2_TRANSFER("XTG", null, null, false, false),
		BBK_HBV_DOMESTIC_SWIFT_TRANSFER("XG2", null, null, false, false),
		BBK_HBV_DOMESTIC_DTA_TRANSFER("XG1", null, null, false, false),
		BBK_EMZ_DTA_TRANSFER("XGK", null, null, false, false),
		BBK_EMZ_DTA_DIRECT_DEBIT("XLK", null, null, false, false),
		BBK_EMZ_STEP2_TRANSFER("XGS", null, null, false, false),
		BBK_EMZ_PACKED_DTA_TRANSFER("XCG", null, null, false, false),
		BBK_EMZ_PACKED_DTA_DIRECT_DEBIT("XCL", null, null, false, false),
		BBK_EMZ_PACKED_STEP2_TRANSFER("XCS", null, null, false, false);

		private final String handlerKey;
		private final FormatType formatType;
		private final String serviceLevel;
		private final boolean callbackType;
		private final boolean vop;

		PmtType(String handlerKey, FormatType formatType, String serviceLevel, boolean callbackType, boolean vop) {
			this.handlerKey = handlerKey;
			this.formatType = formatType;
			this.serviceLevel = serviceLevel;
			this.callbackType = callbackType;
			this.vop = vop;
		}

		public String getHandlerKey() {
			return handlerKey;
		}

		public FormatType getFormatType() {
			return formatType;
		}

		public String getServiceLevel() {
			return serviceLevel;
		}

		/**
		 * Boxes the primitive flag, so the result is never null.
		 */
		public Boolean isCallbackType() {
			return callbackType;
		}

		/**
		 * Files of this type can be imported: it has a file format and is no callback.
		 */
		public Boolean supportsImport() {
			// SEPA_INSTANT_TRANSFER gives true because it has pain001 and is no callback.
			// C55_CALLBACK and every BBK type give false because their format is null.
			return formatType != null && !callbackType;
		}

		public Boolean supportsVop() {
			return vop;
		}
	}

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	private BankSettings bank;

	// At most one row per bank holds a given type, enforced by the uq_payment_transfer_type
	// constraint on bank_id and pmt_type.
	private PmtType pmtType;

	@Column(length = 100)
	private String orderType;

	@Column(length = 100)
	private String btf;

	// These two columns hold the order type and BTF used instead of orderType and btf for payee
	// verification.
	@Column(length = 100)
	private String orderTypeVop;

	@Column(length = 100)
	private String btfVop;

	// Every constructor leaves the scheme null until setScheme is called.
	private Scheme scheme;

	// JPA entities need a no-argument constructor.
	public PaymentTransferType() {
	}

	public PaymentTransferType(BankSettings bank) {
		this.bank = bank;
	}

	// Sets every field except the scheme and id. A second row with the same bank and type would
	// break the unique constraint on save.
	public PaymentTransferType(BankSettings bank, PmtType pmtType, String orderType, String btf, String orderTypeVop, String btfVop) {
		this.bank = bank;
		this.pmtType = pmtType;
		this.orderType = orderType;
		this.btf = btf;
		this.orderTypeVop = orderTypeVop;
		this.btfVop = btfVop;
	}

	public static PaymentTransferType findByBankAndPmtType(BankSettings bank, PmtType pmtType) {
		// Because of the unique constraint, setMaxRows(1) drops no rows here.
		return DB.find(PaymentTransferType.class).where().eq("bank", bank).eq("pmtType", pmtType).setMaxRows(1).findOne();
	}

	public static Map<PmtType, PaymentTransferType> findMapByBank(BankSettings bank) {
		// EnumMap keeps its keys in PmtType declaration order. Types without a row are absent, so
		// a lookup for them returns null.
		final Map<PmtType, PaymentTransferType> map = new EnumMap<>(PmtType.class);
		for (PaymentTransferType type : DB.find(PaymentTransferType.class).where().eq("bank", bank).findList()) {
			map.put(type.getPmtType(), type);
		}
		return map;
	}

	public static int deleteAll(BankSettings bank) {
		// Deletes in bulk by bank id and returns the row count.
		return DB.createUpdate(PaymentTransferType.class, "DELETE FROM PaymentTransferType WHERE bank=:bank").setParameter("bank", bank.getBankId()).execute();
	}

	public void save() {
		DB.save(this);
	}

	public void update() {
		DB.update(this);
	}

	public void delete() {
		DB.delete(this);
	}

	public PmtType getPmtType() {
		return pmtType;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getBtf() {
		return btf;
	}

	public void setBtf(String btf) {
		this.btf = btf;
	}

	public String getOrderTypeVop() {
		return orderTypeVop;
	}

	public void setOrderTypeVop(String orderTypeVop) {
		this.orderTypeVop = orderTypeVop;
	}

	public String getBtfVop() {
		return btfVop;
	}

	public void setBtfVop(String btfVop) {
		this.btfVop = btfVop;
	}

	public Scheme getScheme() {
		return scheme;
	}

	public void setScheme(Scheme scheme) {
		this.scheme = scheme;
	}
}
