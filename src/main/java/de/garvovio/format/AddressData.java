package de.garvovio.format;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import de.garvovio.util.PaymentUtils;
import de.garvovio.util.StringUtils;

/**
 * A postal address as the ISO 20022 formats carry it: structured elements, free address lines,
 * the country and a country of residence.
 */
public class AddressData {

	/**
	 * Bundle keys of the structured elements, in the order of getStructuredElements() (the order of
	 * the ISO 20022 PostalAddress24 type).
	 */
	private static final String[] STRUCTURED_ELEMENT_NAMES = { "AddressData.department", "AddressData.subDepartment",
			"AddressData.streetName", "AddressData.buildingNumber", "AddressData.buildingName", "AddressData.floor",
			"AddressData.postBox", "AddressData.room", "AddressData.postCode", "AddressData.townName",
			"AddressData.townLocationName", "AddressData.districtName", "AddressData.countrySubDivision" };

	/** A DK address line holds at most 70 characters. */
	private static final int MAX_LENGTH_ADDRESS_LINE = 70;

	/** "Hauptstr. 12a" or "Am Markt 3-5": street name, blank, a number with an optional suffix. */
	private static final Pattern STREET_AND_NUMBER = Pattern.compile("(.*\\S)\\s+(\\d+\\s?[A-Za-z]?(\\s?[-/]\\s?\\d+\\s?[A-Za-z]?)?)");

	/** "12345 Berlin", "D-12345 Berlin", "1010 Wien": a post code containing a digit, blank, the town. */
	private static final Pattern POST_CODE_AND_TOWN = Pattern.compile("([A-Z]{0,2}-?\\d[0-9A-Z-]*)\\s+(\\S.*)");

	private String country;
	private String countryOfResidence;
	private String department;
	private String subDepartment;
	private String streetName;
	private String buildingNumber;
	private String buildingName;
	private String floor;
	private String postBox;
	private String room;
	private String postCode;
	private String townName;
	private String townLocationName;
	private String districtName;
	private String countrySubDivision;
	/**
	 * Final and handed out live by getAddressLines. The static copy methods fill the new
	 * instance's own list.
	 */
	private final List<String> addressLines = new ArrayList<String>();

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountryOfResidence() {
		return countryOfResidence;
	}

	public void setCountryOfResidence(String countryOfResidence) {
		this.countryOfResidence = countryOfResidence;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getSubDepartment() {
		return subDepartment;
	}

	public void setSubDepartment(String subDepartment) {
		this.subDepartment = subDepartment;
	}

	public String getStreetName() {
		return streetName;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public String getBuildingNumber() {
		return buildingNumber;
	}

	public void setBuildingNumber(String buildingNumber) {
		this.buildingNumber = buildingNumber;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public void setBuildingName(String buildingName) {
		this.buildingName = buildingName;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getPostBox() {
		return postBox;
	}

	public void setPostBox(String postBox) {
		this.postBox = postBox;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getTownName() {
		return townName;
	}

	public void setTownName(String townName) {
		this.townName = townName;
	}

	public String getTownLocationName() {
		return townLocationName;
	}

	public void setTownLocationName(String townLocationName) {
		this.townLocationName = townLocationName;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public String getCountrySubDivision() {
		return countrySubDivision;
	}

	public void setCountrySubDivision(String countrySubDivision) {
		this.countrySubDivision = countrySubDivision;
	}

	/**
	 * The live list of free address lines; callers add to it.
	 */
	public List<String> getAddressLines() {
		return addressLines;
	}

	/**
	 * The structured elements in the order of getStructuredElementNames(); absent ones are null.
	 */
	public String[] getStructuredElements() {
		// The order must match STRUCTURED_ELEMENT_NAMES index by index. Each call builds a new
		// array, so changing it leaves the address untouched.
		return new String[] { department, subDepartment, streetName, buildingNumber, buildingName, floor, postBox, room,
				postCode, townName, townLocationName, districtName, countrySubDivision };
	}

	public static String[] getStructuredElementNames() {
		// Cloned so that no caller can change the shared array.
		return STRUCTURED_ELEMENT_NAMES.clone();
	}

	/**
	 * True when there is neither a structured element, nor an address line, nor a country.
	 */
	public boolean isEmpty() {
		for (String s : getStructuredElements()) {
			if (!StringUtils.isEmpty(s)) {
				return false;
			}
		}
		for (String line : addressLines) {
			if (!StringUtils.isEmpty(line)) {
				return false;
			}
		}
		// A country of residence alone makes the address non-empty, although toString does not
		// print it.
		return StringUtils.isEmpty(country) && StringUtils.isEmpty(countryOfResidence);
	}

	/**
	 * The address as text: "street number", "post code town", the other structured elements, the
	 * address lines and the country, one per line; empty parts are left out.
	 */
	@Override
	public String toString() {
		// getPostalLines returns a new list, so adding to it leaves the address unchanged.
		List<String> lines = getPostalLines(this);
		for (String line : addressLines) {
			if (!StringUtils.isEmpty(line)) {
				lines.add(line);
			}
		}
		if (!StringUtils.isEmpty(country)) {
			lines.add(country);
		}
		return StringUtils.getStringFromStringList(lines, "\n");
	}

	/**
	 * The address to follow a name (AddressUtil.getAddressInfo): the postal lines and the address
	 * lines, each after a line break; the country is left to the caller.
	 */
	public String getInformation(Locale locale) {
		StringBuilder sb = new StringBuilder();
		List<String> lines = getPostalLines(this);
		// Address lines are taken untrimmed; blank ones are dropped by the check below.
		lines.addAll(addressLines);
		for (String line : lines) {
			if (!StringUtils.isEmpty(line)) {
				sb.append('\n').append(line);
			}
		}
		return sb.toString();
	}

	/**
	 * The label of an element name from getStructuredElementNames() (or
	 * "AddressData.countryOfResidence"); an unknown name is returned as it is.
	 */
	public static String getDescription(String elementName, Locale locale) {
		try {
			// A null locale means the default locale. A missing bundle and a missing key both fall
			// back to the element name.
			return ResourceBundle.getBundle(AddressData.class.getName(), locale == null ? Locale.getDefault() : locale)
					.getString(elementName);
		} catch (MissingResourceException e) {
			return elementName;
		}
	}

	/**
	 * Builds a structured address from a street line ("Hauptstr. 12") and a town line ("12345
	 * Berlin"): a trailing house number becomes the building number, a leading post code the post
	 * code. A part that does not split is taken as street or town name as a whole. Returns null when
	 * street and town are both blank.
	 */
	public static AddressData getStructuredAddress(String street, String town, String country) {
		street = StringUtils.checkNullAndTrim(street);
		town = StringUtils.checkNullAndTrim(town);
		if (street.length() == 0 && town.length() == 0) {
			return null;
		}
		AddressData address = new AddressData();
		if (street.length() > 0) {
			// "Hauptstr. 12a" gives street "Hauptstr." and number "12a", and "Am Markt 3-5" gives
			// "Am Markt" and "3-5". The number must come last, so "12 Main Street" stays whole.
			Matcher m = STREET_AND_NUMBER.matcher(street);
			if (m.matches()) {
				address.setStreetName(m.group(1));
				address.setBuildingNumber(m.group(2));
			} else {
				address.setStreetName(street);
			}
		}
		if (town.length() > 0) {
			Matcher m = POST_CODE_AND_TOWN.matcher(town);
			// "12345 Berlin" gives "12345" and "Berlin", and "D-12345 Berlin" gives "D-12345". A
			// town without a digit in front, such as "Berlin", stays whole.
			if (m.matches()) {
				address.setPostCode(m.group(1));
				address.setTownName(m.group(2).trim());
			} else {
				address.setTownName(town);
			}
		}
		String c = StringUtils.checkNullAndTrim(country);
		if (c.length() > 0) {
			address.setCountry(c);
		}
		return address;
	}

	/**
	 * Returns a copy whose texts are reduced to the SEPA foreign character set; null stays null.
	 */
	public static AddressData replaceSEPAForeignChars(AddressData address) {
		if (address == null) {
			return null;
		}
		AddressData a = new AddressData();
		// Country codes are copied as they are; only the texts are converted.
		a.country = address.country;
		a.countryOfResidence = address.countryOfResidence;
		a.department = foreign(address.department);
		a.subDepartment = foreign(address.subDepartment);
		a.streetName = foreign(address.streetName);
		a.buildingNumber = foreign(address.buildingNumber);
		a.buildingName = foreign(address.buildingName);
		a.floor = foreign(address.floor);
		a.postBox = foreign(address.postBox);
		a.room = foreign(address.room);
		a.postCode = foreign(address.postCode);
		a.townName = foreign(address.townName);
		a.townLocationName = foreign(address.townLocationName);
		a.districtName = foreign(address.districtName);
		a.countrySubDivision = foreign(address.countrySubDivision);
		for (String line : address.addressLines) {
			// Address lines get 70 as the length argument, while foreign passes each element's own
			// length.
			a.addressLines.add(PaymentUtils.getSEPAForeignStringForGUI(line, MAX_LENGTH_ADDRESS_LINE));
		}
		return a;
	}

	private static String foreign(String s) {
		// Null passes through; the length is read only for a non-null text.
		return s == null ? null : PaymentUtils.getSEPAForeignStringForGUI(s, s.length());
	}

	/**
	 * Converts to the form the DK versions (pain.001.001.03, SEPA 3.0) allow: country and at most
	 * two address lines. Structured elements become "street number [building]" and "post code
	 * town", followed by the existing lines; each line is cut to 70 characters. The argument is not
	 * changed; null stays null.
	 */
	public static AddressData convertToDKSepaAddress(AddressData address) {
		if (address == null) {
			return null;
		}
		AddressData a = new AddressData();
		a.setCountry(address.getCountry());
		a.setCountryOfResidence(address.getCountryOfResidence());
		// Structured lines come first and take the two places. A department line pushes the town
		// line out, and existing address lines survive only when fewer than two structured lines
		// exist.
		List<String> lines = getPostalLines(address);
		for (String line : address.getAddressLines()) {
			if (!StringUtils.isEmpty(line)) {
				// Trimmed here, whereas toString and getInformation keep lines as they are.
				lines.add(line.trim());
			}
		}
		// Lines beyond the second are dropped, not merged into the others.
		for (int i = 0; i < lines.size() && i < 2; i++) {
			a.getAddressLines().add(StringUtils.shorten(lines.get(i), MAX_LENGTH_ADDRESS_LINE));
		}
		return a;
	}

	/**
	 * The structured elements as text lines: department line, street line, post box, town line,
	 * district/sub-division line; empty ones are left out.
	 */
	private static List<String> getPostalLines(AddressData a) {
		List<String> lines = new ArrayList<String>();
		addLine(lines, a.department, a.subDepartment);
		// Floor and room join the street line after the building name, all separated by single
		// blanks.
		addLine(lines, a.streetName, a.buildingNumber, a.buildingName, a.floor, a.room);
		addLine(lines, a.postBox);
		addLine(lines, a.postCode, a.townName, a.townLocationName);
		addLine(lines, a.districtName, a.countrySubDivision);
		return lines;
	}

	private static void addLine(List<String> lines, String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts) {
			if (!StringUtils.isEmpty(part)) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(part.trim());
			}
		}
		// A line whose parts are all empty is not added at all.
		if (sb.length() > 0) {
			lines.add(sb.toString());
		}
	}

	/**
	 * True when both are null, or all elements, the country, the country of residence and the
	 * address lines are equal.
	 */
	public static boolean areEqual(AddressData a, AddressData b) {
		if (a == null || b == null) {
			// Equal only when both are null.
			return a == b;
		}
		// Values are compared as stored, so null and "" differ, and so do the same address lines
		// in another order.
		return Objects.equals(a.country, b.country) && Objects.equals(a.countryOfResidence, b.countryOfResidence)
				&& Arrays.equals(a.getStructuredElements(), b.getStructuredElements())
				&& a.addressLines.equals(b.addressLines);
	}
}
