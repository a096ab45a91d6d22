package de.garvovio.format.dta;

import java.io.IOException;
import java.util.Date;

/**
 * V message: a fixed 256-byte block whose first five bytes are the header.
 */
public class DTAZVTransitMessage extends DTAZVMessage {
	protected static byte V_HEADER[] = "0256V".getBytes();
	private static byte V_RESERVE[] =
			"                                                                                       "
			.getBytes();
	
	private byte buyCategory;
	private byte soldCategory;
	private boolean store;
	private boolean soldNonResident;
	private boolean soldResident;
	/**
	 * Defaults to the current date, so writeTo writes blanks only when null is set explicitly.
	 */
	private Date soldDate = new Date();
	private long buyPrice;
	private long soldPrice;
	private String buyCountry;
	private String buyDesciption;
	private String soldCountry;
	private String soldDecription;
	private String soldTo;
	
	public DTAZVTransitMessage() {
		// do nothing
	}
	
	/**
	 * @param buyCategory the buyCategory to set
	 */
	public void setBuyCategory(byte buyCategory) {
		this.buyCategory = buyCategory;
	}

	/**
	 * @return the buyCategory
	 */
	public byte getBuyCategory() {
		return buyCategory;
	}
	
	/**
	 * @param buyCountry the buyCountry to set
	 */
	public void setBuyCountry(String buyCountry) {
		this.buyCountry = buyCountry;
	}

	/**
	 * @return the buyCountry
	 */
	public String getBuyCountry() {
		return buyCountry;
	}
	
	/**
	 * @param buyDesciption the buyDesciption to set
	 */
	public void setBuyDesciption(String buyDesciption) {
		this.buyDesciption = buyDesciption;
	}

	/**
	 * @return the buyDesciption
	 */
	public String getBuyDesciption() {
		return buyDesciption;
	}
	
	/**
	 * @param buyPrice the buyPrice to set
	 */
	public void setBuyPrice(long buyPrice) {
		this.buyPrice = buyPrice;
	}

	/**
	 * @return the buyPrice
	 */
	public long getBuyPrice() {
		return buyPrice;
	}

	/**
	 * @param soldCategory the soldCategory to set
	 */
	public void setSoldCategory(byte soldCategory) {
		this.soldCategory = soldCategory;
	}

	/**
	 * @return the soldCategory
	 */
	public byte getSoldCategory() {
		return soldCategory;
	}
	
	/**
	 * @param soldCountry the soldCountry to set
	 */
	public void setSoldCountry(String soldCountry) {
		this.soldCountry = soldCountry;
	}

	/**
	 * @return the soldCountry
	 */
	public String getSoldCountry() {
		return soldCountry;
	}
	public void setSoldDate(Date soldDate) {
		this.soldDate = soldDate;
	}

	public Date getSoldDate() {
		return soldDate;
	}
	
	/**
	 * @param soldDecription the soldDecription to set
	 */
	public void setSoldDecription(String soldDecription) {
		this.soldDecription = soldDecription;
	}

	/**
	 * @return the soldDecription
	 */
	public String getSoldDecription() {
		return soldDecription;
	}
	
	/**
	 * @param soldNonResident the soldNonResident to set
	 */
	public void setSoldNonResident(boolean soldNonResident) {
		this.soldNonResident = soldNonResident;
	}

	/**
	 * @return the soldNonResident
	 */
	public boolean isSoldNonResident() {
		return soldNonResident;
	}
	
	/**
	 * @param soldPrice the soldPrice to set
	 */
	public void setSoldPrice(long soldPrice) {
		this.soldPrice = soldPrice;
	}

	/**
	 * @return the soldPrice
	 */
	public long getSoldPrice() {
		return soldPrice;
	}
	
	/**
	 * @param soldResident the soldResident to set
	 */
	public void setSoldResident(boolean soldResident) {
		this.soldResident = soldResident;
	}

	/**
	 * @return the soldResident
	 */
	public boolean isSoldResident() {
		return soldResident;
	}
	
	/**
	 * @param soldTo the soldTo to set
	 */
	public void setSoldTo(String soldTo) {
		this.soldTo = soldTo;
	}

	/**
	 * @return the soldTo
	 */
	public String getSoldTo() {
		return soldTo;
	}
	
	/**
	 * @param store the store to set
	 */
	public void setStore(boolean store) {
		this.store = store;
	}
	
	/**
	 * @return the store
	 */
	public boolean isStore() {
		return store;
	}
	
	/**
	 * Expects the reader to be positioned after the five header bytes. Skipped spans of 14 bytes
	 * stand where writeTo writes a 7-digit zero plus a 7-character country value, so those values
	 * are not read back.
	 */
	public static DTAZVTransitMessage readFrom(DTAReader r) throws IOException {
		DTAZVTransitMessage m = new DTAZVTransitMessage();
		m.buyDesciption = r.readString(27);
		m.buyCategory = r.readByte(2);
		r.skip(14);
		m.buyCountry = r.readString(3);
		m.buyPrice = r.readLong(12);
		m.soldNonResident = r.readBoolean();
		m.soldResident = r.readBoolean();
		// Skips the one-character gap that writeTo fills with a blank.
		r.skip(1);
		m.store = r.readBoolean();
		m.soldDecription = r.readString(27);
		m.soldCategory = r.readByte(2);
		// Skips the 7-digit zero that writeTo writes before the date.
		r.skip(7);
		// Reads four characters (year and month), matching writeYYMM or the four blanks written in
		// its place.
		m.soldDate = r.readYYMMDate();
		r.skip(7);
		m.soldCountry = r.readString(3);
		m.soldPrice = r.readLong(12);
		m.soldTo = r.readString(40);
		r.skip(V_RESERVE.length);
		return m;
	}
	
	/**
	 * Writes the same layout readFrom reads, field for field.
	 */
	public void writeTo(DTAWriter w) throws IOException {
		w.write(V_HEADER);
		w.write(buyDesciption, 27);
		w.write(buyCategory, 2);
		w.write(0, 7);
		w.write(getCountry(buyCountry), 7);
		w.write(buyCountry, 3);
		w.write(buyPrice, 12);
		w.write(soldNonResident);
		w.write(soldResident);
		w.write(' ');
		w.write(store);
		w.write(soldDecription, 27);
		w.write(soldCategory, 2);
		w.write(0, 7);
		if (soldDate != null) {
			w.writeYYMM(soldDate);
		}
		else {
			// Keeps the four-character width when no date is set.
			w.writeBlanks(4);
		}
		w.write(getCountry(soldCountry), 7);
		w.write(soldCountry, 3);
		w.write(soldPrice, 12);
		w.write(soldTo, 40);
		w.write(V_RESERVE);
	}
}
