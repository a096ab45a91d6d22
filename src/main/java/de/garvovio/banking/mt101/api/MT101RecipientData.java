/*
 * Holds the MT101-specific fields of a payment recipient. Name2, street, town, intermediary bank
 * code and fee type are stored as properties in the recipient info. The four purpose lines are
 * stored as one newline-joined purpose string on the payment recipient. loadRecipientInfo reads
 * the properties, and buildRecipientInfo writes them back and then the purpose lines. Purpose
 * lines are read lazily from the payment recipient on first use of any purpose getter or setter,
 * so a payment recipient must be set before that.
 */
package de.garvovio.banking.mt101.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.RecipientData;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Properties;

/**
 * Holds additional recipient data.
 * 
 *
 */
public final class MT101RecipientData extends RecipientData {
	
	/**
	 * Each of these five fields maps to one PropertiesKeys entry. A null value means the key is
	 * left out when the info is built.
	 */
	private String name2;
	private String street;
	private String town;
	private String intermediaryBankCode;
	private String feeType;
	/**
	 * Stays null until a purpose accessor is first used, then holds exactly four entries, where
	 * index 0 is purpose 1.
	 */
	private String[] purposeArray;

	@Override
	public void loadFromMultiwebProperties(Properties properties) {
		//do nothing
		
	}

	@Override
	public PaymentType getPaymentType() {
		return PaymentType.MT101;
	}

	@Override
	protected void loadRecipientInfo() throws IOException {
		Properties properties = loadRecipientInfoProperties();
		// Keys that are missing from the stored info leave the matching field null.
		name2 = properties.getProperty(PropertiesKeys.NAME2.getKey());
		street = properties.getProperty(PropertiesKeys.STREET.getKey());
		town = properties.getProperty(PropertiesKeys.TOWN.getKey());
		intermediaryBankCode = properties.getProperty(PropertiesKeys.INTERMEDIARY_BANK_CODE.getKey());
		feeType = properties.getProperty(PropertiesKeys.FEE_TYPE.getKey());
	}

	@Override
	protected void buildRecipientInfo() throws IOException {
		// A new Properties is built on each call, so only the keys set below with non-null values
		// end up in the stored info.
		Properties properties = new Properties();
		setProperty(properties, PropertiesKeys.NAME2, name2);
		setProperty(properties, PropertiesKeys.STREET, street);
		setProperty(properties, PropertiesKeys.TOWN, town);
		setProperty(properties, PropertiesKeys.INTERMEDIARY_BANK_CODE, intermediaryBankCode);
		setProperty(properties, PropertiesKeys.FEE_TYPE, feeType);
		// store the recipient info
		setRecipientInfoProperties(properties);
		// If no purpose accessor was used, purposeArray is still null and the stored purpose is
		// left unchanged.
		storePurposeArray();
	}

	/**
	 * Reports whether a change needs a second approval: general fields first, then each MT101
	 * field compared against the stored record. Any failure while reading the stored record is
	 * treated as a change.
	 */
	@Override
	protected boolean hasFourEyesChange(PaymentRecipient originalVo) {
		if (hasGeneralChanges(originalVo))
			return true;		
		//Read additional vo
		try {		
			// A second instance bound to originalVo supplies the stored values that this
			// instance's fields are compared against.
			MT101RecipientData additionalData = new MT101RecipientData();
			additionalData.setPaymentRecipient(originalVo);
			//Compare values
			if (StringUtils.valuesDiffer(name2, additionalData.getName2()))
				return true;
			if (StringUtils.valuesDiffer(street, additionalData.getStreet()))
				return true;
			if (StringUtils.valuesDiffer(town, additionalData.getTown()))
				return true;
			if (StringUtils.valuesDiffer(intermediaryBankCode, additionalData.getIntermediaryBankCode()))
				return true;
			// Both sides go through getFeeType, so an unset fee type and "SHA" compare as equal.
			if (StringUtils.valuesDiffer(getFeeType(), additionalData.getFeeType()))
				return true;
			return false;
		}
		catch (Exception e) {
			return true;
		}
	}

	@Override
	public void csvExport(Writer out, User user, Locale locale, char separator, boolean writeHeader, String br) throws IOException {
		// The header columns must stay in the same order as the data fields below. The last field
		// of each line passes true, which ends that line.
		if (writeHeader) {
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.format"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.displayName"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.name"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.address1"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.address2"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.address3"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.accountNumberIban"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.blzBic"), false, separator, br);
			writeCsvFieldToWriter(out, GeneralMessages.getInstance(locale).INTERMEDIARY_INSTITUTION, false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.feeType"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.purpose"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.purpose2"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.purpose3"), false, separator, br);
			writeCsvFieldToWriter(out, BankingApiMessages.getString(locale, "GeneralMessages.purpose4"), true, separator, br);
		}
		// write data
		writeCsvFieldToWriter(out, PaymentType.MT101.name(), false, separator, br);
		writeCsvFieldToWriter(out, getDisplayName(), false, separator, br);
		writeCsvFieldToWriter(out, getName(), false, separator, br);
		writeCsvFieldToWriter(out, getName2(), false, separator, br);
		writeCsvFieldToWriter(out, getStreet(), false, separator, br);
		writeCsvFieldToWriter(out, getTown(), false, separator, br);
		writeCsvFieldToWriter(out, getAccountNumber(), false, separator, br);
		writeCsvFieldToWriter(out, getBankCode(), false, separator, br);
		writeCsvFieldToWriter(out, getIntermediaryBankCode(), false, separator, br);
		writeCsvFieldToWriter(out, getFeeType(), false, separator, br);
		writeCsvFieldToWriter(out, getPurpose1(), false, separator, br);
		writeCsvFieldToWriter(out, getPurpose2(), false, separator, br);
		writeCsvFieldToWriter(out, getPurpose3(), false, separator, br);
		writeCsvFieldToWriter(out, getPurpose4(), true, separator, br);	
	}

	public String getName2() {
		return name2;
	}

	public void setName2(String name2) {
		this.name2 = name2;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getTown() {
		return town;
	}

	public void setTown(String town) {
		this.town = town;
	}

	public String getIntermediaryBankCode() {
		return intermediaryBankCode;
	}

	public void setIntermediaryBankCode(String intermediaryBankCode) {
		this.intermediaryBankCode = intermediaryBankCode;
	}

	/**
	 * Exports and comparisons see "SHA" for an unset fee type. buildRecipientInfo reads the field
	 * directly, so the property stays absent in that case.
	 */
	public String getFeeType() {
        // default to SHA
        if (feeType == null)
            return "SHA";
        return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}
	

	public String getPurpose1() {
		if (purposeArray == null)
			loadPurposeArray();
		return purposeArray[0];
	}

	public void setPurpose1(String purpose1) {
		if (purposeArray == null)
			loadPurposeArray();
		purposeArray[0] = purpose1;
	}

	public String getPurpose2() {
		if (purposeArray == null)
			loadPurposeArray();
		return purposeArray[1];
	}

	public void setPurpose2(String purpose2) {
		if (purposeArray == null)
			loadPurposeArray();
		purposeArray[1] = purpose2;
	}

	public String getPurpose3() {
		if (purposeArray == null)
			loadPurposeArray();
		return purposeArray[2];
	}

	public void setPurpose3(String purpose3) {
		if (purposeArray == null)
			loadPurposeArray();
		purposeArray[2] = purpose3;
	}

	public String getPurpose4() {
		if (purposeArray == null)
			loadPurposeArray();
		return purposeArray[3];
	}

	public void setPurpose4(String purpose4) {
		if (purposeArray == null)
			loadPurposeArray();
		purposeArray[3] = purpose4;
	}

	/**
	 * Joins all four entries with '\n', writing null entries as empty text. Example: ["A", null,
	 * "C", null] becomes "A\n\nC\n".
	 */
	private void storePurposeArray() {
		if (purposeArray == null)
			return;			
		StringBuilder purposeBuilder = new StringBuilder();
		for (int i = 0; i < purposeArray.length; i++) {
			if (i > 0)
				purposeBuilder.append('\n');
			if (purposeArray[i] != null)
				purposeBuilder.append(purposeArray[i]);
		}
		getPaymentRecipient().setPurpose(purposeBuilder.toString());
	}

	/**
	 * Splits on CRLF, CR or LF and keeps at most four lines; missing lines stay null. String.split
	 * drops trailing empty strings, so "A\n\nC\n" loads as "A", "", "C", null.
	 */
	private void loadPurposeArray() {
	   purposeArray = new String[4];
	        if (getPaymentRecipient().getPurpose() != null) {
	            String[] splittedPurpose = getPaymentRecipient().getPurpose().split("\\r\\n|\\r|\\n");
	            for (int i = 0; i < Math.min(splittedPurpose.length, purposeArray.length); i++) {
	                purposeArray[i] = splittedPurpose[i];
	            }
	        }
	}
	
	/**
	 * A null value removes the key instead of storing it.
	 */
	private void setProperty(Properties properties, PropertiesKeys key, String value) {
		if (value == null)
			properties.remove(key.getKey());
		else
			properties.setProperty(key.getKey(), value);
	}
	
	/**
	 * These key strings are the property names in stored recipient info; renaming one stops
	 * existing records from loading that field.
	 */
	private enum PropertiesKeys {
		NAME2("name2"),
		STREET("street"),
		TOWN("town"),
		INTERMEDIARY_BANK_CODE("intermediaryBankCode"),
		FEE_TYPE("feeType");

		private final String key;

		PropertiesKeys(final String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}

}
