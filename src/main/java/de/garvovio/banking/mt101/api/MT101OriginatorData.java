package de.garvovio.banking.mt101.api;

import de.garvovio.banking.api.OriginatorData;
import de.garvovio.banking.database.vo.PaymentType;

import java.io.IOException;
import java.util.Properties;

/**
 * Class for additional data to the originator of the payment file in swift format.
 */
public class MT101OriginatorData extends OriginatorData {

	/**
	 * Keys in originatorinfo file.
	 */
	private enum PropertiesKeys {
		/**
		 * These strings are the keys in the stored originator info properties; renaming one stops
		 * values saved under the old key from loading.
		 */
		NAME2("name2"), STREET("street"), TOWN("town"), SENDER_BIC("senderBic"), RECEIVER_BIC("receiverBic");

		private final String key;

		PropertiesKeys(final String key) {
			this.key = key;
		}

		public String getKey() {
			return key;
		}
	}

	/** second part of the name of the originator */
	private String name2;

	/** street of the originator */
	private String street;

	/** town of the originator */
	private String town;

	/** sender bic */
	private String senderBic;

	/** receiver bic in mt101 file */
	private String receiverBic;

	@Override
	public void loadFromMultiwebProperties(Properties props) {
	}

	@Override
	public PaymentType getPaymentType() {
		return PaymentType.MT101;
	}

	@Override
	protected void loadOriginatorInfo() throws IOException {
		Properties originatorInfo = loadOriginatorInfoProperties();

		// Keys absent from the file leave the field null.
		name2 = originatorInfo.getProperty(PropertiesKeys.NAME2.getKey());
		street = originatorInfo.getProperty(PropertiesKeys.STREET.getKey());
		town = originatorInfo.getProperty(PropertiesKeys.TOWN.getKey());
		senderBic = originatorInfo.getProperty(PropertiesKeys.SENDER_BIC.getKey());
		receiverBic = originatorInfo.getProperty(PropertiesKeys.RECEIVER_BIC.getKey());
	}

	@Override
	protected void buildOriginatorInfo() throws IOException {
		Properties properties = new Properties();

		// The fields are written in the same key set that loadOriginatorInfo reads.
		setProperty(properties, PropertiesKeys.NAME2, name2);
		setProperty(properties, PropertiesKeys.STREET, street);
		setProperty(properties, PropertiesKeys.TOWN, town);
		setProperty(properties, PropertiesKeys.SENDER_BIC, senderBic);
		setProperty(properties, PropertiesKeys.RECEIVER_BIC, receiverBic);

		setOriginatorInfoProperties(properties);
	}

	/**
	 * @return the name2
	 */
	public String getName2() {
		return name2;
	}

	/**
	 * @param name2
	 *            the name2 to set
	 */
	public void setName2(String name2) {
		this.name2 = name2;
	}

	/**
	 * @return the street
	 */
	public String getStreet() {
		return street;
	}

	/**
	 * @param street
	 *            the street to set
	 */
	public void setStreet(String street) {
		this.street = street;
	}

	/**
	 * @return the town
	 */
	public String getTown() {
		return town;
	}

	/**
	 * @param town
	 *            the town to set
	 */
	public void setTown(String town) {
		this.town = town;
	}

	/**
	 * @return the senderBic
	 */
	public String getSenderBic() {
		return senderBic;
	}

	/**
	 * @param senderBic
	 *            the senderBic to set
	 */
	public void setSenderBic(String senderBic) {
		this.senderBic = senderBic;
	}

	/**
	 * @return the receiverBic
	 */
	public String getReceiverBic() {
		return receiverBic;
	}

	/**
	 * @param receiverBic
	 *            the receiverBic to set
	 */
	public void setReceiverBic(String receiverBic) {
		this.receiverBic = receiverBic;
	}

	private void setProperty(Properties p, PropertiesKeys key, String value) {
		// Properties does not accept null values, so a null field removes the key instead.
		if (value == null)
			p.remove(key.getKey());
		else
			p.setProperty(key.getKey(), value);
	}
}
