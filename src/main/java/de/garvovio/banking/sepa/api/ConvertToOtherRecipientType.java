/*
 * Builds a new `PaymentRecipient` of type `SEPA` or `SEPA_FOREIGN` from an existing DTAZV
 * recipient record. Both conversions copy the tenant, display name, account number and bank code
 * onto a fresh record. The SEPA conversion copies name and purpose unchanged. The foreign
 * conversion reads the source through `DtazvRecipientData`, merges its two name lines (limit 70)
 * and four purpose lines (limit 140), and fills bank name, bank address and recipient address
 * through a `SepaForeignRecipientData` attached to the new record.
 */
package de.garvovio.banking.sepa.api;

import de.garvovio.banking.database.vo.PaymentRecipient;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.banking.dta.api.DtazvRecipientData;
import de.garvovio.format.AddressData;
import de.garvovio.util.StringUtils;

import java.io.IOException;

public final class ConvertToOtherRecipientType {

	/**
	 * Name and purpose are copied as stored, and no address data is carried over. The method
	 * returns the new record, not the `SepaRecipientData` wrapper.
	 */
	public static PaymentRecipient convertDtazvToSepaRecipient(PaymentRecipient paymentRecipient) throws IOException {
		final PaymentRecipient newPay = new PaymentRecipient();
			
        newPay.setPaymentType(PaymentType.SEPA);
        newPay.setTenant(paymentRecipient.getTenant());
        newPay.setDisplayName(paymentRecipient.getDisplayName());
        newPay.setName(paymentRecipient.getName());
        newPay.setAccountNumber(paymentRecipient.getAccountNumber());
        newPay.setBankCode(paymentRecipient.getBankCode());
        
    	newPay.setPurpose(paymentRecipient.getPurpose());
        final SepaRecipientData sepaRecipient = new SepaRecipientData();
        sepaRecipient.setPaymentRecipient(newPay);

		return newPay;
	}
	
	public static PaymentRecipient convertDtazvToSepaForeignRecipient(PaymentRecipient paymentRecipient) throws IOException {
		// Attaching the source record lets `r` expose the split DTAZV fields: name lines, purpose
		// lines, and recipient and bank address parts.
		final DtazvRecipientData r = new DtazvRecipientData();
		r.setPaymentRecipient(paymentRecipient);
		final PaymentRecipient newPay = new PaymentRecipient();
			
        newPay.setPaymentType(PaymentType.SEPA_FOREIGN);
        newPay.setTenant(paymentRecipient.getTenant());
        newPay.setDisplayName(paymentRecipient.getDisplayName());
        newPay.setName(getName(r.getName(), r.getName2()));
        newPay.setAccountNumber(paymentRecipient.getAccountNumber());
        newPay.setBankCode(paymentRecipient.getBankCode());
        
    	newPay.setPurpose(getPurpose(r.getPurpose1(), r.getPurpose2(), r.getPurpose3(), r.getPurpose4()));
        final SepaForeignRecipientData sepaRecipient = new SepaForeignRecipientData();
    	sepaRecipient.setPaymentRecipient(newPay);
    	
    	
    	final AddressData address = getAddressDataFromDTAZV(r);
    	final AddressData bankAddress = getBankAddressDataFromDTAZV(r);
    	
    	// Bank name lines are merged with the same 70-character rule as the recipient name.
    	sepaRecipient.setBankName(getName(r.getBankName(), r.getBankName2()));
    	sepaRecipient.setBankAddress(bankAddress);
    	sepaRecipient.setAddress(address);
    	// Called after bank name, bank address and address are set, so that all three are included
    	// in what it builds for `newPay`.
    	sepaRecipient.buildRecipientInfo();

		return newPay;
	}
	
	/**
	 * Each part is normalized with `checkNullAndTrim`. When the lengths add up to exactly 140, the
	 * parts are concatenated with no spaces; for example, 35+35+35+35 gives all 140 characters.
	 * Otherwise non-empty parts after the first are joined with one space and the result is cut to
	 * 140. For example, 40+40+40+30 plus 3 spaces gives 153, which is cut to 140. An empty first
	 * part followed by a non-empty one leaves a leading space.
	 */
	private static String getPurpose(String p1, String p2, String p3, String p4){
		final String puspose1 = StringUtils.checkNullAndTrim(p1);
		final String puspose2 = StringUtils.checkNullAndTrim(p2);
		final String puspose3 = StringUtils.checkNullAndTrim(p3);
		final String puspose4 = StringUtils.checkNullAndTrim(p4);
		
		final int length = puspose1.length() + puspose2.length() + puspose3.length() + puspose4.length();
		
		if (length == 140) {
			return puspose1+puspose2+puspose3+puspose4;
		}
		
		final StringBuilder sb = new StringBuilder(puspose1);
		
		if (puspose2.length() > 0) {
			sb.append(' ');
			sb.append(puspose2);
		}
		if (puspose3.length() > 0) {
			sb.append(' ');
			sb.append(puspose3);
		}
		if (puspose4.length() > 0) {
			sb.append(' ');
			sb.append(puspose4);
		}
		
		if (sb.length() > 140) {
			return sb.toString().substring(0, 140);
		}
		
		return sb.toString();
	}
	
	
	/**
	 * Follows the same rule as `getPurpose` with a limit of 70. For example, 35+35 is joined
	 * directly to 70 characters, while 30+30 becomes 61 characters with one space between the
	 * parts.
	 */
	private static String getName(String n1, String n2) {
		final String name1 = StringUtils.checkNullAndTrim(n1);
		final String name2 = StringUtils.checkNullAndTrim(n2);

		final int length = name1.length() + name2.length();

		if (length == 70) {
			return name1 + name2;
		}

		final StringBuilder sb = new StringBuilder(name1);

		if (name2.length() > 0) {
			sb.append(' ');
			sb.append(name2);
		}

		if (sb.length() > 70) {
			return sb.toString().substring(0, 70);
		}
		return sb.toString();
	}

	private static AddressData getAddressDataFromDTAZV(DtazvRecipientData r) {
		return getAddressData(r.getStreet(), r.getTown(), r.getCountry());
	}
	
	private static AddressData getBankAddressDataFromDTAZV(DtazvRecipientData r) {
		return getAddressData(r.getBankStreet(), r.getBankTown(), r.getBankCountry());
	}

	/**
	 * Creates an `AddressData` only when at least one of the street, town and country parts is
	 * non-blank after trimming. It returns null when all three are blank, so the caller sets a
	 * null address or bank address.
	 */
	private static AddressData getAddressData(String s, String t, String c) {
		final String street = StringUtils.checkNullAndTrim(s);
		final String town = StringUtils.checkNullAndTrim(t);
		final String country = StringUtils.checkNullAndTrim(c);
		
		AddressData address = null;

		if (street.length() > 0) {
			address = new AddressData();
			address.setStreetName(street);
		}
		if (town.length() > 0) {
			if (address == null) {
				address = new AddressData();
			}
			address.setTownName(town);
		}
		if (country.length() > 0) {
			if (address == null) {
				address = new AddressData();
			}
			address.setCountry(country);
		}
		
		return address;
	}

}
