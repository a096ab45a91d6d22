/*
 * Holds the cheque-specific part of a payment recipient: an address, a fee type and an LEI number.
 * All three are persisted as `Properties` in the recipient's info. `loadRecipientInfo` reads those
 * properties into the fields, and `buildRecipientInfo` writes the fields back, with address keys
 * handled by `AddressPropertyHandler`. `hasFourEyesChange` rebuilds the stored version and
 * compares it field by field. `csvExport` writes one row, optionally preceded by a header row.
 * `addAddress` merges an incoming address into the current one.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.api.AddressPropertyHandler;
import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.payments.api.RecipientData;
import de.garvovio.format.AddressData;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.Properties;

public final class ChequeRecipientData extends RecipientData {
	
	/**
	 * Joins non-blank address lines in `getAddressAsString`. For example, the lines " A ", "" and
	 * "B" become "A|B".
	 */
	private static final String ADDRESS_LINE_SEPARATOR = "|";
	private String leiNumber;
	private AddressData address;
	private String feeType;

	/**
	 * These keys cover only the non-address properties. Address keys come from
	 * `AddressPropertyHandler`.
	 */
	private enum PropertiesKeys {

		FEE_TYPE("feeType"),
		LEI_NUMBER("lei");

		private final String key;

		PropertiesKeys(final String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	};
	
	/**
	 * A null value removes the key instead of storing it. This is needed because `Properties` is a
	 * `Hashtable`, and `setProperty` with a null value throws `NullPointerException`.
	 */
	private void setProperty(Properties properties, PropertiesKeys key, String value) {
		if (value == null) {
			properties.remove(key.getKey());
		} else {
			properties.setProperty(key.getKey(), value);
		}
	}

	/**
	 * Intentionally empty: a cheque recipient takes nothing from these properties.
	 */
	@Override
	public void loadFromMultiwebProperties(Properties properties) {
	
	}
	
	@Override
	public PaymentType getPaymentType() {
		return PaymentType.CHEQUE;
	}

	@Override
	protected void loadRecipientInfo() throws IOException {
		final Properties properties = loadRecipientInfoProperties();
		this.address = AddressPropertyHandler.getAddressData(properties);
		// Fee type and LEI stay null when their keys are absent. `getFeeType` later turns that
		// null into "".
		this.feeType = properties.getProperty(PropertiesKeys.FEE_TYPE.getKey());
		this.leiNumber = properties.getProperty(PropertiesKeys.LEI_NUMBER.getKey());
	}

	@Override
	protected void buildRecipientInfo() throws IOException {
		// Starts from an empty set, so a field that is now null is simply not written rather than
		// carried over from the earlier state.
		final Properties properties = new Properties();

		AddressPropertyHandler.setAddressData(this.address, properties);
		setProperty(properties, PropertiesKeys.FEE_TYPE, this.feeType);
		setProperty(properties, PropertiesKeys.LEI_NUMBER, this.leiNumber);
		setRecipientInfoProperties(properties);
	}
	
	public AddressData getAddress() {
		return this.address;
	}
	
	public void setAddress(AddressData address) {
		this.address = address;
	}
	
	/**
	 * Never returns null, so the CSV export writes an empty field when no fee type is set.
	 */
	public String getFeeType() {
		if (this.feeType == null) {
			return "";
		}
		return this.feeType;
	}
	
	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getLeiNumber() {
		return this.leiNumber;
	}

	public void setLeiNumber(String leiNumber) {
		this.leiNumber = leiNumber;
	}
	
	/**
	 * A null argument is ignored. If there is no current address, the given object itself becomes
	 * the address, with no copy made. Otherwise the merge is either line-based or structured,
	 * never both.
	 */
	public void addAddress(AddressData newAddress) {
		if (newAddress != null) {
			if (this.address == null) {
				this.address = newAddress;
			} else {
				// The presence of any address line decides the mode. With lines, only the lines
				// are replaced and structured fields are kept. Without lines, every structured
				// field is overwritten, even with nulls, and the existing lines are kept. For
				// example, an incoming address with only a town set clears the current street.
				boolean unstructured = newAddress.getAddressLines().size() > 0; 
				
				if (unstructured) {
					this.address.getAddressLines().clear();
					this.address.getAddressLines().addAll(newAddress.getAddressLines());
				} else {
					this.address.setDepartment(newAddress.getDepartment());
					this.address.setSubDepartment(newAddress.getSubDepartment());
					this.address.setStreetName(newAddress.getStreetName());
					this.address.setBuildingNumber(newAddress.getBuildingNumber());
					this.address.setBuildingName(newAddress.getBuildingName());
					this.address.setFloor(newAddress.getFloor());
					this.address.setPostCode(newAddress.getPostCode());
					this.address.setTownName(newAddress.getTownName());
					this.address.setCountrySubDivision(newAddress.getCountrySubDivision());
					this.address.setCountry(newAddress.getCountry());
				}
			}
		}
	}
	
	/**
	 * Reports whether a change needs second-person approval: general fields, fee type, address or
	 * LEI. The original is rebuilt from the stored record so both sides go through the same
	 * property parsing. Any exception while doing so counts as a change.
	 */
	@Override
	protected boolean hasFourEyesChange(PaymentRecipient originalVo) {
		if (hasGeneralChanges(originalVo)) {
			return true;
		}
		try {
			final ChequeRecipientData original = new ChequeRecipientData();

			original.setPaymentRecipient(originalVo);

			// The checks run in order: fee type, then address, then LEI. The first difference
			// found returns true.
			if (StringUtils.valuesDiffer(this.feeType, original.getFeeType())) {
				return true;
			}
			if (!AddressData.areEqual(this.address, original.getAddress())) {
				return true;
			}
			if (StringUtils.valuesDiffer(this.leiNumber, original.getLeiNumber())) {
				return true;
			}
		} catch (Exception e) {
			return true;
		}
		return false;
	}

	@Override
	public void csvExport(final Writer writer, final User user,
			final Locale locale, final char columnSeparator,
			boolean withHeader, String lineSeparator) throws IOException {

		// The header has 15 columns in the same order as the data row below. Only the last column
		// (purpose) is written with the flag set to true, matching the last data field.
		if (withHeader) {
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.displayName"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.name"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.address"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.departement"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.subDepartement"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.street"), false, columnSeparator, lineSeparator);	
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.buildingNumber"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.buildingName"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.floor"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.town"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.postCode"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.subCountry"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.country"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.feeType"), false, columnSeparator, lineSeparator);
			writeCsvFieldToWriter(writer, BankingApiMessages.getString(
					locale, "GeneralMessages.purpose"), true, columnSeparator, lineSeparator);
		}
		
		writeCsvFieldToWriter(writer, getDisplayName(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, getName(), false, columnSeparator, lineSeparator);
		// This column holds the joined unstructured address lines. The structured fields follow in
		// separate columns.
		writeCsvFieldToWriter(writer, getAddressAsString(), false, columnSeparator, lineSeparator);
		// A recipient without an address exports empty structured address fields, just as
		// getAddressAsString and getCountry tolerate null.
		final AddressData exportedAddress = getAddress() != null ? getAddress() : new AddressData();
		writeCsvFieldToWriter(writer, exportedAddress.getDepartment(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getSubDepartment(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getStreetName(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getBuildingNumber(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getBuildingName(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getFloor(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getTownName(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getPostCode(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, exportedAddress.getCountrySubDivision(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, getCountry(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, getFeeType(), false, columnSeparator, lineSeparator);
		writeCsvFieldToWriter(writer, getPurpose(), true, columnSeparator, lineSeparator);
	}
	
	/**
	 * Trims each line and skips null or blank lines before joining with `ADDRESS_LINE_SEPARATOR`.
	 * A missing address, or one with no usable lines, yields "".
	 */
	public String getAddressAsString() {
		if (this.address != null) {
			final StringBuilder sb = new StringBuilder();

			boolean isFirstString = true;

			for (final String str : this.address.getAddressLines()) {
				if ((str != null) && (str.trim().length() > 0)) {
					if (isFirstString) {
						isFirstString = false;
					} else {
						sb.append(ADDRESS_LINE_SEPARATOR);
					}
					sb.append(str.trim());
				}
			}
			return sb.toString();
		}
		return "";
	}
	
	/**
	 * Returns null when there is no address. The country column then receives null rather than a
	 * value.
	 */
	private String getCountry() {
		if (this.address != null) {
			return this.address.getCountry();
		}
		return null;
	}
}
