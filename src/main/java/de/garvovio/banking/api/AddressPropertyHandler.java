/*
 * Copies AddressData to and from a java.util.Properties object under flat string keys. It has one
 * key set for a general address and a separate bank-prefixed set, so both addresses can share one
 * Properties object without overwriting each other. The readers build a new AddressData from
 * whatever keys are present. The writers store every field of their set or remove its key. Both
 * sides keep the address lines in a single '|'-separated property. Every write goes through
 * setProperty and every key name through PropertiesKeys, so stored properties only read back while
 * those key strings stay unchanged.
 */
package de.garvovio.banking.api;

import de.garvovio.format.AddressData;
import de.garvovio.util.StringUtils;

import java.util.Properties;
import java.util.StringTokenizer;

public class AddressPropertyHandler {
	
	/**
	 * Separator for the address lines on both write and read; because the reader splits on it, a
	 * stored value 'c/o A|B' is read back as the two lines 'c/o A' and 'B'.
	 */
	private static final String ADDRESS_LINE_SEPARATOR = "|";

	/**
	 * Read the address data from the given properties.
	 * 
	 * @param properties
	 *            The properties.
	 * @return The address data.
	 */
	public static AddressData getAddressData(final Properties properties) {
		// An absent key makes getProperty return null, so the matching field is set to null rather
		// than left alone; keys of the bank set are never read here.
		AddressData address = new AddressData();
		setAddressLines(address, properties.getProperty(PropertiesKeys.ADDRESS_LINES.getKey()));
		address.setCountry(properties.getProperty(PropertiesKeys.COUNTRY.getKey()));
		address.setCountryOfResidence(properties.getProperty(PropertiesKeys.COUNTRY_OF_RESIDENCE.getKey()));
		address.setDepartment(properties.getProperty(PropertiesKeys.DEPARTMENT.getKey()));
		address.setSubDepartment(properties.getProperty(PropertiesKeys.SUB_DEPARTMENT.getKey()));
		address.setStreetName(properties.getProperty(PropertiesKeys.STREET_NAME.getKey()));
		address.setBuildingNumber(properties.getProperty(PropertiesKeys.BUILDING_NUMBER.getKey()));
		address.setBuildingName(properties.getProperty(PropertiesKeys.BUILDING_NAME.getKey()));
		address.setFloor(properties.getProperty(PropertiesKeys.FLOOR.getKey()));
		address.setPostBox(properties.getProperty(PropertiesKeys.POST_BOX.getKey()));
		address.setRoom(properties.getProperty(PropertiesKeys.ROOM.getKey()));
		address.setPostCode(properties.getProperty(PropertiesKeys.POST_CODE.getKey()));
		address.setTownName(properties.getProperty(PropertiesKeys.TOWN_NAME.getKey()));
		address.setTownLocationName(properties.getProperty(PropertiesKeys.TOWN_LOCATION_NAME.getKey()));
		address.setDistrictName(properties.getProperty(PropertiesKeys.DISTRICT_NAME.getKey()));
		address.setCountrySubDivision(properties.getProperty(PropertiesKeys.COUNTRY_SUB_DIVISION.getKey()));
		return address;
	}

	/**
	 * Read the bank address data from the given properties.
	 * 
	 * @param properties
	 *            The properties.
	 * @return The address data.
	 */
	public static AddressData getBankAddressData(final Properties properties) {
		// Mirrors getAddressData with the bank-prefixed keys; there is no bank key for country of
		// residence, so that field stays as the new AddressData leaves it.
		AddressData address = new AddressData();
		setAddressLines(address, properties.getProperty(PropertiesKeys.BANK_ADDRESS_LINES.getKey()));
		address.setCountry(properties.getProperty(PropertiesKeys.BANK_COUNTRY.getKey()));
		address.setDepartment(properties.getProperty(PropertiesKeys.BANK_DEPARTMENT.getKey()));
		address.setSubDepartment(properties.getProperty(PropertiesKeys.BANK_SUB_DEPARTMENT.getKey()));
		address.setStreetName(properties.getProperty(PropertiesKeys.BANK_STREET_NAME.getKey()));
		address.setBuildingNumber(properties.getProperty(PropertiesKeys.BANK_BUILDING_NUMBER.getKey()));
		address.setBuildingName(properties.getProperty(PropertiesKeys.BANK_BUILDING_NAME.getKey()));
		address.setFloor(properties.getProperty(PropertiesKeys.BANK_FLOOR.getKey()));
		address.setPostBox(properties.getProperty(PropertiesKeys.BANK_POST_BOX.getKey()));
		address.setRoom(properties.getProperty(PropertiesKeys.BANK_ROOM.getKey()));
		address.setPostCode(properties.getProperty(PropertiesKeys.BANK_POST_CODE.getKey()));
		address.setTownName(properties.getProperty(PropertiesKeys.BANK_TOWN_NAME.getKey()));
		address.setTownLocationName(properties.getProperty(PropertiesKeys.BANK_TOWN_LOCATION_NAME.getKey()));
		address.setDistrictName(properties.getProperty(PropertiesKeys.BANK_DISTRICT_NAME.getKey()));
		address.setCountrySubDivision(properties.getProperty(PropertiesKeys.BANK_COUNTRY_SUB_DIVISION.getKey()));
		return address;
	}
	
	/**
	 * Appends each token to the list returned by getAddressLines, so that list must be non-null
	 * and accept add; a null property value adds nothing.
	 */
	private static void setAddressLines(final AddressData address, final String propertyValue) {
		if (propertyValue != null) {
			final StringTokenizer st = new StringTokenizer(propertyValue, ADDRESS_LINE_SEPARATOR);
			while (st.hasMoreTokens()) {
				address.getAddressLines().add(st.nextToken());
			}
		}
	}

	/**
	 * Write the given address data into the properties
	 * 
	 * @param address
	 *            The address data
	 * @param properties
	 *            The properties.
	 */
	public static void setAddressData(final AddressData address, final Properties properties) {
		// Both branches write all 16 general keys, so no field of a previously stored address
		// survives; null or blank fields are removed instead of stored and therefore read back as
		// null.
		if (address != null) {
			// The joined lines go into one property that setAddressLines later splits on the same
			// separator.
			final String addressLines = StringUtils.getStringFromStringList(address.getAddressLines(), ADDRESS_LINE_SEPARATOR);
			setProperty(properties, PropertiesKeys.ADDRESS_LINES, addressLines);
			setProperty(properties, PropertiesKeys.COUNTRY, address.getCountry());
			setProperty(properties, PropertiesKeys.COUNTRY_OF_RESIDENCE, address.getCountryOfResidence());
			setProperty(properties, PropertiesKeys.DEPARTMENT, address.getDepartment());
			setProperty(properties, PropertiesKeys.SUB_DEPARTMENT, address.getSubDepartment());
			setProperty(properties, PropertiesKeys.STREET_NAME, address.getStreetName());
			setProperty(properties, PropertiesKeys.BUILDING_NUMBER, address.getBuildingNumber());
			setProperty(properties, PropertiesKeys.BUILDING_NAME, address.getBuildingName());
			setProperty(properties, PropertiesKeys.FLOOR, address.getFloor());
			setProperty(properties, PropertiesKeys.POST_BOX, address.getPostBox());
			setProperty(properties, PropertiesKeys.ROOM, address.getRoom());
			setProperty(properties, PropertiesKeys.POST_CODE, address.getPostCode());
			setProperty(properties, PropertiesKeys.TOWN_NAME, address.getTownName());
			setProperty(properties, PropertiesKeys.TOWN_LOCATION_NAME, address.getTownLocationName());
			setProperty(properties, PropertiesKeys.DISTRICT_NAME, address.getDistrictName());
			setProperty(properties, PropertiesKeys.COUNTRY_SUB_DIVISION, address.getCountrySubDivision());
		} else {
			// A null address clears the whole general key set, since setProperty removes a key for
			// a null value; the bank keys stay untouched.
			setProperty(properties, PropertiesKeys.ADDRESS_LINES, null);
			setProperty(properties, PropertiesKeys.COUNTRY, null);
			setProperty(properties, PropertiesKeys.COUNTRY_OF_RESIDENCE, null);
			setProperty(properties, PropertiesKeys.DEPARTMENT, null);
			setProperty(properties, PropertiesKeys.SUB_DEPARTMENT, null);
			setProperty(properties, PropertiesKeys.STREET_NAME, null);
			setProperty(properties, PropertiesKeys.BUILDING_NUMBER, null);
			setProperty(properties, PropertiesKeys.BUILDING_NAME, null);
			setProperty(properties, PropertiesKeys.FLOOR, null);
			setProperty(properties, PropertiesKeys.POST_BOX, null);
			setProperty(properties, PropertiesKeys.ROOM, null);
			setProperty(properties, PropertiesKeys.POST_CODE, null);
			setProperty(properties, PropertiesKeys.TOWN_NAME, null);
			setProperty(properties, PropertiesKeys.TOWN_LOCATION_NAME, null);
			setProperty(properties, PropertiesKeys.DISTRICT_NAME, null);
			setProperty(properties, PropertiesKeys.COUNTRY_SUB_DIVISION, null);
		}
	}

	/**
	 * Write the given address data into the properties
	 * 
	 * @param address
	 *            The address data
	 * @param properties
	 *            The properties.
	 */
	public static void setBankAddressData(final AddressData address, final Properties properties) {
		// Same as setAddressData but on the 15 bank keys; the address's country of residence is
		// not written, so it is lost when read back through getBankAddressData.
		if (address != null) {
			final String addressLines = StringUtils.getStringFromStringList(address.getAddressLines(), ADDRESS_LINE_SEPARATOR);
			setProperty(properties, PropertiesKeys.BANK_ADDRESS_LINES, addressLines);
			setProperty(properties, PropertiesKeys.BANK_COUNTRY, address.getCountry());
			setProperty(properties, PropertiesKeys.BANK_DEPARTMENT, address.getDepartment());
			setProperty(properties, PropertiesKeys.BANK_SUB_DEPARTMENT, address.getSubDepartment());
			setProperty(properties, PropertiesKeys.BANK_STREET_NAME, address.getStreetName());
			setProperty(properties, PropertiesKeys.BANK_BUILDING_NUMBER, address.getBuildingNumber());
			setProperty(properties, PropertiesKeys.BANK_BUILDING_NAME, address.getBuildingName());
			setProperty(properties, PropertiesKeys.BANK_FLOOR, address.getFloor());
			setProperty(properties, PropertiesKeys.BANK_POST_BOX, address.getPostBox());
			setProperty(properties, PropertiesKeys.BANK_ROOM, address.getRoom());
			setProperty(properties, PropertiesKeys.BANK_POST_CODE, address.getPostCode());
			setProperty(properties, PropertiesKeys.BANK_TOWN_NAME, address.getTownName());
			setProperty(properties, PropertiesKeys.BANK_TOWN_LOCATION_NAME, address.getTownLocationName());
			setProperty(properties, PropertiesKeys.BANK_DISTRICT_NAME, address.getDistrictName());
			setProperty(properties, PropertiesKeys.BANK_COUNTRY_SUB_DIVISION, address.getCountrySubDivision());
		} else {
			// Clears every bank key and leaves the general address keys in place.
			setProperty(properties, PropertiesKeys.BANK_ADDRESS_LINES, null);
			setProperty(properties, PropertiesKeys.BANK_COUNTRY, null);
			setProperty(properties, PropertiesKeys.BANK_DEPARTMENT, null);
			setProperty(properties, PropertiesKeys.BANK_SUB_DEPARTMENT, null);
			setProperty(properties, PropertiesKeys.BANK_STREET_NAME, null);
			setProperty(properties, PropertiesKeys.BANK_BUILDING_NUMBER, null);
			setProperty(properties, PropertiesKeys.BANK_BUILDING_NAME, null);
			setProperty(properties, PropertiesKeys.BANK_FLOOR, null);
			setProperty(properties, PropertiesKeys.BANK_POST_BOX, null);
			setProperty(properties, PropertiesKeys.BANK_ROOM, null);
			setProperty(properties, PropertiesKeys.BANK_POST_CODE, null);
			setProperty(properties, PropertiesKeys.BANK_TOWN_NAME, null);
			setProperty(properties, PropertiesKeys.BANK_TOWN_LOCATION_NAME, null);
			setProperty(properties, PropertiesKeys.BANK_DISTRICT_NAME, null);
			setProperty(properties, PropertiesKeys.BANK_COUNTRY_SUB_DIVISION, null);
		}
	}
	
	/**
	 * Blank values are removed rather than stored: null, '' and '   ' all delete the key, while '
	 * Berlin ' is stored untrimmed with its spaces.
	 */
	private static void setProperty(final Properties properties, final PropertiesKeys key, final String value) {
		if (value == null || value.trim().length() == 0) {
			properties.remove(key.getKey());
		} else {
			properties.setProperty(key.getKey(), value);
		}
	}
	
	/**
	 * Maps each address field to the property name it is stored under; the general and bank sets
	 * use distinct names so both fit in one Properties object, and renaming one leaves previously
	 * stored values under the old name unread.
	 */
	private enum PropertiesKeys {
		ADDRESS_LINES("addrLines"),
		COUNTRY("country"),
		COUNTRY_OF_RESIDENCE("countryOfResidence"),
		DEPARTMENT("department"),
		SUB_DEPARTMENT("subDepartment"),
		STREET_NAME("streetName"),
		BUILDING_NUMBER("buildingNumber"),
		BUILDING_NAME("buildingName"),
		FLOOR("floor"),
		POST_BOX("postBox"),
		ROOM("room"),
		POST_CODE("postCode"),
		TOWN_NAME("townName"),
		TOWN_LOCATION_NAME("townLocationName"),
		DISTRICT_NAME("districtName"),
		COUNTRY_SUB_DIVISION("countrySubDivision"),
		BANK_ADDRESS_LINES("bankAddrLines"),
		BANK_COUNTRY("bankCountry"),
		BANK_DEPARTMENT("bankDepartment"),
		BANK_SUB_DEPARTMENT("bankSubDepartment"),
		BANK_STREET_NAME("bankStreetName"),
		BANK_BUILDING_NUMBER("bankBuildingNumber"),
		BANK_BUILDING_NAME("bankBuildingName"),
		BANK_FLOOR("bankFloor"),
		BANK_POST_BOX("bankPostBox"),
		BANK_ROOM("bankRoom"),
		BANK_POST_CODE("bankPostCode"),
		BANK_TOWN_NAME("bankTownName"),
		BANK_TOWN_LOCATION_NAME("bankTownLocationName"),
		BANK_DISTRICT_NAME("bankDistrictName"),
		BANK_COUNTRY_SUB_DIVISION("bankCountrySubDivision");
		
		private final String key;
		
		private PropertiesKeys(final String key) {
			this.key = key;
		}
		
		/**
		 * Returns the literal property name passed to getProperty, setProperty and remove.
		 */
		public String getKey() {
			return key;
		}
	}

}
