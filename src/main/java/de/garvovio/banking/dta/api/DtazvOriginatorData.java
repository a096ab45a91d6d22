/*
 * Keeps the DTAZV-only originator fields (second name line, street, town, contact) next to the
 * base originator data and moves them to and from a Properties set. loadOriginatorInfo reads all
 * four from the properties the base class loads, and buildOriginatorInfo writes them back into a
 * fresh set handed to setOriginatorInfoProperties. loadFromMultiwebProperties fills only name,
 * name2, street and town, from differently keyed input.
 */
package de.garvovio.banking.dta.api;

import de.garvovio.banking.api.OriginatorData;
import de.garvovio.banking.database.vo.PaymentType;

import java.io.IOException;
import java.util.Properties;

public final class DtazvOriginatorData extends OriginatorData {
	
	/**
	 * Special properties exclusive for DTAZV
	 */
	private enum PropertiesKeys {
		NAME2("name2"), STREET("street"), TOWN("town"), CONTACT("contact");
		
		/**
		 * Property name under which the value is stored, which differs from the constant's own
		 * name, for example "name2" for NAME2.
		 */
		private final String key;
		
		PropertiesKeys(final String key) {
			this.key = key;
		}
		
		public String getKey() {
			return key;
		}
	}

	private String name2;
	private String street;
	private String town;
	private String contact;
	
	@Override
	public void loadFromMultiwebProperties(final Properties multiwebProps) {
		// Read by the enum constant's name, not by a lower-case key as in loadOriginatorInfo.
		final String name = multiwebProps.getProperty(MultiwebPropertiesKeys.NAME.name());
		// Name is split using the first 35 chars
		if (name != null && name.length() > 35) {
			setName(name.substring(0, 35).trim());
			setName2(name.substring(35));
		} else {
			setName(name);
		}
		setStreet(multiwebProps.getProperty(MultiwebPropertiesKeys.STREET.name()));
		setTown(multiwebProps.getProperty(MultiwebPropertiesKeys.CITY.name()));
	}
	
	@Override
	public PaymentType getPaymentType() {
		return PaymentType.DTAZV;
	}
	
	@Override
	protected void loadOriginatorInfo() throws IOException {
		final Properties properties = loadOriginatorInfoProperties();
		name2 = properties.getProperty(PropertiesKeys.NAME2.getKey());
		street = properties.getProperty(PropertiesKeys.STREET.getKey());
		town = properties.getProperty(PropertiesKeys.TOWN.getKey());
		contact = properties.getProperty(PropertiesKeys.CONTACT.getKey());
	}

	@Override
	protected void buildOriginatorInfo() throws IOException {
		final Properties properties = new Properties();
		// put all properties
		setProperty(properties, PropertiesKeys.NAME2, name2);
		setProperty(properties, PropertiesKeys.STREET, street);
		setProperty(properties, PropertiesKeys.TOWN, town);
		setProperty(properties, PropertiesKeys.CONTACT, contact);
		setOriginatorInfoProperties(properties);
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

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	private void setProperty(final Properties properties, final PropertiesKeys key, final String value) {
		// Properties rejects null values with a NullPointerException, so a null field removes the
		// key instead of being stored.
		if (value == null) {
			properties.remove(key.getKey());
		} else {
			properties.setProperty(key.getKey(), value);
		}
	}
}
