/*
 * Filters bank statement bookings and turns the accepted ones into saved report entries.
 * checkBooking runs a chain of rejections: advice statements, no foreign country, missing or small
 * amount, exempted transaction code, or an entry already stored for the same end-to-end id.
 * storeStatementBooking builds a DIKA-type AwzelEntry with an attached AwzelDikaEntry and saves
 * it. Both methods rely on determineForeignCountryCode to find the partner country.
 */
package de.garvovio.banking.awzel.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AwzelDikaEntry;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmStatement;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * This provider collects prepopulated AwzelEntries from CmBookings of cross-border payments.
 * <p>
 * Bookings are skipped if they are advices, national transfers, not above the minimum report amount,
 * have an exempted transaction code, or are already stored for their end-to-end id.
 */
public abstract class StatementBookingReportCollector {

	/**
	 * checkBooking compares each booking's GVC against these codes, and a booking whose GVC
	 * matches is not reported.
	 */
	private static final List<String> IGNORED_TRANSACTION_CODES = new ArrayList<String>();

	static {
		IGNORED_TRANSACTION_CODES.add("079");
		IGNORED_TRANSACTION_CODES.add("091");
		IGNORED_TRANSACTION_CODES.add("092");
		IGNORED_TRANSACTION_CODES.add("188");
		IGNORED_TRANSACTION_CODES.add("189");
		IGNORED_TRANSACTION_CODES.add("190");
		IGNORED_TRANSACTION_CODES.add("191");
		IGNORED_TRANSACTION_CODES.add("192");
		IGNORED_TRANSACTION_CODES.add("194");
		IGNORED_TRANSACTION_CODES.add("195");
		IGNORED_TRANSACTION_CODES.add("196");
		IGNORED_TRANSACTION_CODES.add("197");
		IGNORED_TRANSACTION_CODES.add("198");
	}

	protected int numberOfImportedStatements;


	/**
	 * Returns true only if every check below passes, and returns at the first failing check. A
	 * null amount is rejected, but an amount that cannot be converted to euro skips the limit
	 * check and may still pass.
	 */
	protected final boolean checkBooking(CmBooking booking) {
		if(CmStatement.AdviceTypes.contains(booking.getStatement().getType())) {
			// booking is just an advice
			return false;
		}

		String foreignCountryCode = determineForeignCountryCode(booking);
		if(foreignCountryCode == null || AwzelApi.COUNTRY_CODE_GERMANY.equals(foreignCountryCode)) {
			// no foreign country involved
			return false;
		}

		if(booking.getAmount() == null) {
			return false;
		}
		BigDecimal amountInEur = AwzelApi.getAmountInEuro(booking.getAmount(), booking.getCurrency());
		// The absolute value treats debits and credits alike, and because the test is <= 0, an
		// amount exactly equal to the minimum is also skipped.
		if(amountInEur != null && amountInEur.abs().compareTo(AwzelApi.MIN_REPORT_AMOUNT) <= 0) {
			// amount is below limit
			return false;
		}

		if(booking.getGvc() != null && IGNORED_TRANSACTION_CODES.contains(booking.getGvc())) {
			// this kind of booking (according to the German GVC standard) is exempted from reporting
			return false;
		}

		// Falls back to the customer reference in the same order as storeStatementBooking, so the
		// duplicate check looks up the same id that would be stored.
		String endToEndId = null;
		if(booking.getEndToEndId() != null) {
			endToEndId = booking.getEndToEndId();
		} else if(booking.getCustomerReference() != null) {
			endToEndId = booking.getCustomerReference();
		}
		if(endToEndId != null && AwzelEntry.hasEntryForEndToEndId(endToEndId, booking.getAccount().getBank().getTenant())) {
			// endToEndId is already known
			return false;
		}
		return true;
	}

	/**
	 * @return the statement as stored in the data context (or null, if you gave me null)
	 */
	public final AwzelEntry storeStatementBooking(CmBooking booking) {
		if(booking == null) {
			return null;
		}

		// Date fallback order is booking date, then value date, then the statement's creation
		// timestamp, then the current time; only the formatted month is kept.
		Date date = booking.getBookingDate();
		if(date == null) {
			date = booking.getValueDate();
			if(date == null) {
				Timestamp timestamp = booking.getStatement().getCreationDate();
				if(timestamp != null) {
					date = new Date(timestamp.getTime());
				} else {
					// today it is, then...
					date = new Date(System.currentTimeMillis());
				}
			}
		}
		String monthString = AwzelApi.DATA_FILE_MONTH_FORMAT.format(date);

		AwzelEntry result = new AwzelEntry();
		result.setReportMonth(monthString);
		if(booking.getEndToEndId() != null) {
			result.setEndToEndId(booking.getEndToEndId());
		} else if(booking.getCustomerReference() != null) {
			result.setEndToEndId(booking.getCustomerReference());
		}
		result.setTenant(booking.getAccount().getBank().getTenant());
		result.setType(AwzelEntry.EntryType.DIKA);
		AwzelDikaEntry dikaEntry = new AwzelDikaEntry();
		result.setDikaEntry(dikaEntry);
		dikaEntry.setPurpose(booking.getPurpose());

		// reference amount: absolute booking amount in its original currency
		String referenceAmount;
		if(booking.getCurrency() != null && booking.getAmount() != null) {
			// Gives the currency's toString, a space, and the absolute amount with two decimals,
			// so an amount of -1234.5 becomes "... 1234.50". The decimal separator follows the
			// default locale.
			referenceAmount = String.format("%1$s %2$.2f", booking.getCurrency().toString(), booking.getAmount().abs().doubleValue());
		} else {
			referenceAmount = null;
		}
		BigDecimal amountInEur = AwzelApi.getAmountInEuro(booking.getAmount(), booking.getCurrency());
		if(amountInEur != null) {
			dikaEntry.setAmountInEur(amountInEur.abs().doubleValue());
		}
		dikaEntry.setCountryCode(determineForeignCountryCode(booking));
		dikaEntry.setReferenceAmount(referenceAmount);

		result.setCmBooking(booking);
		result.setOrigin(AwzelEntry.Origin.ACCOUNT_STATEMENT);

		result.save();
		return result;
	}

	/**
	 * Returns null when the own account is known to be non-German. Otherwise it returns the
	 * partner's country, or null if the partner is German or unknown.
	 */
	private String determineForeignCountryCode(CmBooking booking) {
		Account account = booking.getAccount();
		String ownAccountCountry;
		if(account.getIban() != null) {
			ownAccountCountry = AwzelApi.getCountryCodeFromAccountString(null, account.getIban());
		} else if(account.getGermanAccountNumber() != null) {
			ownAccountCountry = AwzelApi.getCountryCodeFromAccountString(account.getGermanBankCode(), account.getGermanAccountNumber());
		} else {
			// "XY" is not the German code, so an account with neither an IBAN nor a German account
			// number makes this method return null at the next check.
			ownAccountCountry = "XY";
		}
		if(ownAccountCountry != null && !AwzelApi.COUNTRY_CODE_GERMANY.equals(ownAccountCountry)) {
			// my account is not German
			return null;
		}
		String partnerAccountCountry = AwzelApi.getCountryCodeFromAccountString(booking.getCounterPartyBankCode(), booking.getCounterPartyAccountNumber());

		String foreignCountryCode;

		// At this point the own country is either Germany or null. When it is null and the partner
		// is German, the own value null is returned; when it is null and the partner is not
		// German, the partner country is returned.
		if(AwzelApi.COUNTRY_CODE_GERMANY.equals(ownAccountCountry)) {
			foreignCountryCode = partnerAccountCountry;
		} else if(AwzelApi.COUNTRY_CODE_GERMANY.equals(partnerAccountCountry)) {
			foreignCountryCode = ownAccountCountry;
		} else {
			if(ownAccountCountry != null) {
				foreignCountryCode = ownAccountCountry;
			} else {
				foreignCountryCode = partnerAccountCountry;
			}
		}
		return foreignCountryCode;
	}
}
