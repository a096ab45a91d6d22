/*
 * Wraps a PaymentRecipient entity behind null-tolerant accessors and lets subclasses for each
 * payment type keep extra details in the entity's recipient-info text as java.util.Properties.
 * setPaymentRecipient triggers the subclass's loadRecipientInfo, and save first calls
 * buildRecipientInfo to write subclass state back. save then fetches the stored original in a new
 * transaction and writes only when something changed, recording whether the change needs four-eyes
 * approval. Static helpers build unique display names, pipe-joined address strings and CSV fields
 * for the subclasses' csvExport.
 */
package de.garvovio.banking.payments.api;

import de.garvovio.banking.api.AbstractCsvExport;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.banking.database.vo.User;
import de.garvovio.format.AddressData;
import de.garvovio.util.StringUtils;

import io.ebean.TxScope;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.Locale;
import java.util.Objects;
import java.util.Properties;

public abstract class RecipientData {
	
	/**
	 * When true, save ignores the caller's useFourEyes argument and always saves with it set to
	 * false.
	 */
	private boolean bypassFourEyes = false;
	
	public final void setBypassFourEyes(boolean bypassFourEyes) {
		this.bypassFourEyes = bypassFourEyes;
	}
	
	/**
	 * When false, save still runs buildRecipientInfo, so the entity's recipient info is updated,
	 * but nothing is looked up or saved.
	 */
	private boolean savePermanently = true;
		
	/**
	 * Target of every delegating accessor: while it is null, setters do nothing, getters return
	 * null and save returns at once.
	 */
	private PaymentRecipient paymentRecipient;
		
	public final void setSavePermanently(boolean savePermanently) {
		this.savePermanently = savePermanently;
	}
	
	/**
	 * Tries the name itself, then name.1, name.2 and so on, each time with one lookup among
	 * non-historic recipients of the same payment type and tenant, and returns the first free
	 * candidate. Suffixes are always appended to the original name, so if "Rent" and "Rent.1"
	 * exist the result is "Rent.2", not "Rent.1.1".
	 */
	public static String getUniqueDisplayName(String name, PaymentType paymentType, Tenant tenant) {
		String displayName = name;
		PaymentRecipient paymentRecipient;
		int nextId = 1;
		do {
			paymentRecipient = PaymentRecipient.findNonHistoricRecipientByDisplayName(paymentType, displayName, tenant);
			if (paymentRecipient == null) {
				return displayName;
			} else {
				displayName = name + "." + (nextId++);
			}
		} while (paymentRecipient != null);
		return null;
	}

	/**
	 * A null address gives an empty string; null or blank lines are skipped and the rest are
	 * trimmed. Example: lines "Main St 1", "  ", " Berlin" give "Main St 1|Berlin".
	 */
	protected static String getAddressAsString(AddressData adressData) {
		if (adressData == null) {
			return "";
		}
		StringBuilder adressString = new StringBuilder();
		boolean first = true;
		for (String addressLine : adressData.getAddressLines()) {
			if (addressLine == null || addressLine.trim().length() <= 0) {
				continue;
			}
			// The first flag puts the separator only between kept lines, so skipped lines never
			// leave a leading or doubled "|".
			if (first) {
				first = false;
			} else {
				adressString.append(ADDRESS_LINE_SEPARATOR);
			}
			adressString.append(addressLine.trim());
		}
		return adressString.toString();
	}
	
	private static final String ADDRESS_LINE_SEPARATOR = "|";
	
	/**
	 * Shorthand for a field that is not a number.
	 */
	protected static void writeCsvFieldToWriter(Writer writer, String field, boolean isLastField, char delimiter, String lineSeparator) throws IOException {
		writeCsvFieldToWriter(writer, field, false, isLastField, delimiter, lineSeparator);
	}

	/**
	 * A null field writes no text but still writes its delimiter, so the following columns keep
	 * their positions; the last field of a row ends with lineSeparator instead of the delimiter.
	 */
	protected static void writeCsvFieldToWriter(Writer writer, String field, boolean isNumber, boolean isLastField, char delimiter, String lineSeparator) throws IOException {
		if (field != null) {
			writer.write(AbstractCsvExport.correctInputForCSV(field, isNumber));
		}
		if (isLastField) {
			writer.write(lineSeparator);
		} else {
			writer.write(delimiter);
		}
	}
	
	protected static enum MultiwebPropertiesKeys {
		NAME, ACCOUNTNO, BANKCODE, PURPOSE, IBAN, BIC, STREET, CITY, COUNTRY_CODE, BANK_NAME, BANK_STREET, BANK_CITY, BANK_COUNTRY_CODE, FEE_TYPE
	}
	
	/**
	 * The subclass parses the new entity's recipient info immediately, so the field setters should
	 * be called only after this. If that parsing throws, the new recipient is already stored in
	 * the field.
	 */
	public final void setPaymentRecipient(PaymentRecipient paymentRecipient) throws IOException {
		this.paymentRecipient = paymentRecipient;
		loadRecipientInfo();
	}

	public final PaymentRecipient getPaymentRecipient() {
		return paymentRecipient;
	}

	public final void setDisplayName(String displayName) {
		if (paymentRecipient != null) {
			paymentRecipient.setDisplayName(displayName);
		}
	}
	
	public final String getDisplayName() {
		if (paymentRecipient != null) {
			return paymentRecipient.getDisplayName();
		} else {
			return null;
		}
	}
	
	public final void setName(String name) {
		if (paymentRecipient != null) {
			paymentRecipient.setName(name);
		}
	}
	
	public final String getName() {
		if (paymentRecipient != null) {
			return paymentRecipient.getName();
		} else {
			return null;
		}
	}
	
	public final void setTenant(Tenant tenant) {
		if (paymentRecipient != null) {
			paymentRecipient.setTenant(tenant);
		}
	}
	
	public final Tenant getTenant() {
		if (paymentRecipient != null) {
			return paymentRecipient.getTenant();
		} else {
			return null;
		}
	}
	
	public final void setAccountNumber(String accountNumber) {
		if (paymentRecipient != null) {
			paymentRecipient.setAccountNumber(accountNumber);
		}
	}
	
	public final String getAccountNumber() {
		if (paymentRecipient != null) {
			return paymentRecipient.getAccountNumber();
		} else {
			return null;
		}
	}
	
	public final void setBankCode(String bankCode) {
		if (paymentRecipient != null) {
			paymentRecipient.setBankCode(bankCode);
		}
	}
	
	public final String getBankCode() {
		if (paymentRecipient != null) {
			return paymentRecipient.getBankCode();
		} else {
			return null;
		}
	}
	
	public final void setBankName(String bankName) {
		if (paymentRecipient != null) {
			paymentRecipient.setBankName(bankName);
		}
	}
	
	public final String getBankName() {
		if (paymentRecipient != null) {
			return paymentRecipient.getBankName();
		} else {
			return null;
		}
	}
	
	public final void setPurpose(String purpose) {
		if (paymentRecipient != null) {
			paymentRecipient.setPurpose(purpose);
		}
	}
	
	public final String getPurpose() {
		if (paymentRecipient != null) {
			return paymentRecipient.getPurpose();
		} else {
			return null;
		}
	}
	
	public final void setReference(String reference) {
		if (paymentRecipient != null) {
			paymentRecipient.setReference(reference);
		}
	}
	
	public final String getReference() {
		if (paymentRecipient != null) {
			return paymentRecipient.getReference();
		} else {
			return null;
		}
	}
	
	public final void setVopAdditionalInfo(String vopAdditionalInfo) {
		if (paymentRecipient != null) {
			paymentRecipient.setVopAdditionalInfo(vopAdditionalInfo);
		}
	}
	
	public final String getVopAdditionalInfo() {
		if (paymentRecipient != null) {
			return paymentRecipient.getVopAdditionalInfo();
		} else {
			return null;
		}
	}
	
	public final void setVopName(String vopName) {
		if (paymentRecipient != null) {
			paymentRecipient.setVopName(vopName);
		}
	}
	
	public final String getVopName() {
		if (paymentRecipient != null) {
			return paymentRecipient.getVopName();
		} else {
			return null;
		}
	}
	
	public final void setVopReason(String vopReason) {
		if (paymentRecipient != null) {
			paymentRecipient.setVopReason(vopReason);
		}
	}
	
	public final String getVopReason() {
		if (paymentRecipient != null) {
			return paymentRecipient.getVopReason();
		} else {
			return null;
		}
	}
	
	public final void setVopResult(String vopResult) {
		if (paymentRecipient != null) {
			paymentRecipient.setVopResult(vopResult);
		}
	}
	
	public final String getVopResult() {
		if (paymentRecipient != null) {
			return paymentRecipient.getVopResult();
		} else {
			return null;
		}
	}
	
	public final void setVopDate(Timestamp vopDate) {
		if (paymentRecipient != null) {
			paymentRecipient.setVopDate(vopDate);
		}
	}
	
	public final java.sql.Timestamp getVopDate() {
		if (paymentRecipient != null) {
			return paymentRecipient.getVopDate();
		} else {
			return null;
		}
	}
	
	public final void setLastUsage(java.sql.Timestamp lastUsage) {
		if (paymentRecipient != null) {
			paymentRecipient.setLastUsage(lastUsage);
		}
	}
	
	public final java.sql.Timestamp getLastUsage() {
		if (paymentRecipient != null) {
			return paymentRecipient.getLastUsage();
		} else {
			return null;
		}
	}
	
	public abstract PaymentType getPaymentType();
	
	/**
	 * Called by setPaymentRecipient to read type-specific data from the entity;
	 * loadRecipientInfoProperties gives the parsed recipient info.
	 */
	protected abstract void loadRecipientInfo() throws IOException;
	
	/**
	 * Called at the start of save so that the entity holds the current subclass state before it is
	 * compared with the stored original.
	 */
	protected abstract void buildRecipientInfo() throws IOException;
	
	public final void save(final User user, boolean useFourEyes) throws IOException {
		if (paymentRecipient == null) {
			return;
		}
		// This must run before the comparison below; otherwise changes held only in subclass state
		// would not count as differences.
		buildRecipientInfo();
		if (bypassFourEyes) {
			useFourEyes = false;
		}
		if (savePermanently) {
			// A one-element array lets the anonymous Runnable hand its result back, because a
			// captured local variable must be effectively final.
			final PaymentRecipient[] result = new PaymentRecipient[1];
			// TxScope.requiresNew runs the lookup in its own new transaction, separate from any
			// transaction the caller has open.
			DB.execute(TxScope.requiresNew(), new Runnable() {
				@Override
				public void run() {
					result[0] = paymentRecipient.findOriginalRecipient();
				}
			});
			PaymentRecipient originalVo = result[0];
			// An existing recipient is saved only when a four-eyes-relevant or other tracked field
			// differs, and the flag records which kind of change it was. A recipient without an
			// original is always saved.
			if (originalVo != null) {
				boolean fourEyesChange = hasFourEyesChange(originalVo);
				if (fourEyesChange || hasChangeWithoutForEyes(originalVo)) {
					paymentRecipient.setHasFourEyesChange(fourEyesChange);
					paymentRecipient.save(user, useFourEyes);
				}
			} else {
				paymentRecipient.save(user, useFourEyes);
			}
		}
	}
	
	/**
	 * The subclass decides which differences need four-eyes approval; hasGeneralChanges covers the
	 * fields common to all types.
	 */
	protected abstract boolean hasFourEyesChange(PaymentRecipient originalVo);

	/**
	 * Purpose, reference and last usage changes are enough to trigger a save on their own.
	 * Objects.equals treats two null last-usage values as equal.
	 */
	protected boolean hasChangeWithoutForEyes(PaymentRecipient originalVo) {
		return (StringUtils.valuesDiffer(paymentRecipient.getPurpose(), originalVo.getPurpose())
				|| StringUtils.valuesDiffer(paymentRecipient.getReference(), originalVo.getReference())
				|| !Objects.equals(paymentRecipient.getLastUsage(), originalVo.getLastUsage()));
	}
	
	/**
	 * Compares tenants by id, so both recipients must have a tenant with a non-null id.
	 */
	protected boolean hasGeneralChanges(PaymentRecipient originalVo) {
		return (StringUtils.valuesDiffer(paymentRecipient.getDisplayName(), originalVo.getDisplayName())
				|| StringUtils.valuesDiffer(paymentRecipient.getName(), originalVo.getName())
				|| !paymentRecipient.getTenant().getId().equals(originalVo.getTenant().getId())
				|| StringUtils.valuesDiffer(paymentRecipient.getAccountNumber(), originalVo.getAccountNumber())
				|| StringUtils.valuesDiffer(paymentRecipient.getBankCode(), originalVo.getBankCode()));
	}

	public abstract void loadFromMultiwebProperties(Properties props);
	
	/**
	 * Returns empty properties when there is no recipient or no recipient info, so subclasses can
	 * read keys without checking for null.
	 */
	protected final Properties loadRecipientInfoProperties() throws IOException {
		Properties recipientProperties = new Properties();
		if (paymentRecipient != null) {
			if (paymentRecipient.getRecipientInfo() != null) {
				recipientProperties.load(new StringReader(paymentRecipient.getRecipientInfo()));
			}
		}
		return recipientProperties;
	}
	
	/**
	 * Requires a recipient to be set. Properties.store also writes a date comment line, so the
	 * stored text can differ between calls even when the properties are the same.
	 */
	protected final void setRecipientInfoProperties(Properties data) throws IOException {
		StringWriter propsWriter = new StringWriter();
		data.store(propsWriter, null);
		paymentRecipient.setRecipientInfo(propsWriter.toString());
	}
	
	public abstract void csvExport(Writer writer, User currentUser, Locale locale, char delimiter, boolean displayTitle, String lineSeparator) throws IOException;
}
