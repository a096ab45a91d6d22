/*
 * Wraps one T block as its own copy of the bytes and reads each field on demand at a fixed offset.
 * Nothing is parsed until a getter runs. Numeric getters throw NumberFormatException on
 * non-digits, and text getters either trim through DTAUtil.getString or return the raw bytes.
 */
package de.garvovio.format.dta;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DTAZVItem implements Serializable {
	private static final long serialVersionUID = 1L;

	byte[] tblock;

	DTAZVItem(byte[] tblock) {
		// Cloned so that later changes to the caller's array do not reach this item.
		this.tblock = tblock.clone();
	}

	public DTAZV_TBlock getTicketBlock(DTAZVLogicalFile logicalFile) {
		// A new DTAZV_TBlock is built on each call; the extractor uses it as the key that groups
		// amounts in the logical file.
		return new DTAZV_TBlock(logicalFile, this);
	}

	public int getOrigBlz() {
		// Eight digits are at most 99999999, which fits an int; new String decodes with the
		// platform default charset.
		return Integer.parseInt(new String(tblock, 5, 8));
	}

	public String getAccountCurrency() {
		return new String(tblock, 13, 3);
	}

	public long getOrigAccount() {
		return Long.parseLong(new String(tblock, 16, 10));
	}

	public String getExecutionDate() {
		return new String(tblock, 26, 6);
	}

	public int getChargesBlz() {
		return Integer.parseInt(new String(tblock, 32, 8));
	}

	public String getChargesCurrency() {
		return new String(tblock, 40, 3);
	}

	public long getChargesAccount() {
		return Long.parseLong(new String(tblock, 43, 10));
	}

	public String getBeneficiaryBIC() {
		return DTAUtil.getString(tblock, 53, 11);
	}

	public String getBeneficaryCountryCode() {
		return DTAUtil.getString(tblock, 207, 2);
	}

	public String getBeneficiaryAccount() {
		return DTAUtil.getString(tblock, 420, 35);
	}

	public String getCurrency() {
		return new String(tblock, 455, 3);
	}

	public long getAmount() {
		// Seventeen digits; the extractor divides this by 1000 before summing.
		return Long.parseLong(new String(tblock, 458, 17));
	}

	public String[] getPurpose() {
		String s;
		List l = new ArrayList();
		// Four 35-byte lines at 475, 510, 545 and 580, ending before the instruction codes at 615.
		// Empty lines are dropped, so the array holds zero to four entries.
		for (int p = 475; p < 615; p += 35) {
			s = DTAUtil.getString(tblock, p, 35);
			if (s.length() > 0)
				l.add(s);
		}
		String[] toReturn = new String[l.size()];
		l.toArray(toReturn);
		return toReturn;
	}

	public String[] getBeneficiary() {
		String[] toReturn = new String[4];
		int p = 210;
		for (int i = 0; i < 4; i++, p += 35)
			toReturn[i] = new String(tblock, p, 35).trim();
		return toReturn;
	}

	public String getInstructionCode1() {
		return new String(tblock, 615, 2);
	}

	public String getInstructionCode2() {
		return new String(tblock, 617, 2);
	}

	public String getInstructionCode3() {
		return new String(tblock, 619, 2);
	}

	public String getInstructionCode4() {
		return new String(tblock, 621, 2);
	}

	public String getFeeArrangement() {
		return new String(tblock, 648, 2);
	}

	public String getPaymentType() {
		return new String(tblock, 650, 2);
	}

	public String getOriginatorReference() {
		return DTAUtil.getString(tblock, 652, 27);
	}

	public void copyT3(byte[] dest, int offset) {
		System.arraycopy(tblock, 5, dest, offset, 8);
	}

	public void copyT4b(byte[] dest, int offset) {
		System.arraycopy(tblock, 16, dest, offset, 10);
	}

	/**
	 * Returns the original unsanitized byte sequence that describes this item.
	 * Use {@link #getOrigAccount()}, {@link #getBeneficiary()} etc. to read individual fields.
	 */
	public byte[] getTblock() {
		// This is the internal array, so writing to it changes what every getter returns.
		return tblock;
	}

}
