/*
 * Decides whether a payment has to be reported as a cross-border payment and stores it as a DIKA
 * entry, with subclasses mapping their own payment type to originator account, amount, currency,
 * recipient country and the other fields. checkPayment requires a German originator when an
 * account is known, a non-German recipient country and an amount above the minimum report amount
 * in euros. storePayment derives the report month from the execution date, then fills and saves an
 * AwzelEntry with its linked DIKA entry.
 */
package de.garvovio.banking.awzel.api;

import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AwzelDikaEntry;
import de.garvovio.banking.database.vo.AwzelEntry;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.banking.database.vo.Tenant;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public abstract class PaymentReportCollector<PaymentType> {

    // Fields ***************************************************************************************

    protected int numberOfImportedPayments;

    // Implemented - Methods ************************************************************************

    public final boolean checkPayment(final PaymentType payment) {
        // Without an originator account the home-country check is skipped, and only the recipient
        // and amount rules apply. When both are present, the German bank code and account number
        // pair is preferred over the IBAN.
        Account tempAccount = getOriginatorAccount(payment);
        if(tempAccount != null) {
            String ownCountry;
            if(tempAccount.getGermanBankCode() != null && tempAccount.getGermanAccountNumber() != null) {
                ownCountry = AwzelApi.getCountryCodeFromAccountString(tempAccount.getGermanBankCode(), tempAccount.getGermanAccountNumber());
            } else if(tempAccount.getIban() != null) {
                ownCountry = AwzelApi.getCountryCodeFromAccountString(null, tempAccount.getIban());
            } else {
                ownCountry = "XY"; // Use a fake country code
            }

            if(!AwzelApi.COUNTRY_CODE_GERMANY.equals(ownCountry)) {
                return false;
            }
        }

        String foreignCountry = getRecipientISOCountry(payment);
        // A missing recipient country is treated like a domestic payment and is not reported.
        if(foreignCountry == null || AwzelApi.COUNTRY_CODE_GERMANY.equals(foreignCountry)) {
            return false;
        }

        if(getAmount(payment) == null) {
            return false;
        } else {
            BigDecimal amountInEur = AwzelApi.getAmountInEuro(getAmount(payment), getCurrency(payment));
            // The amount must be strictly above the minimum, so an amount equal to it returns
            // false. If conversion to euros yields null, the payment is still reported.
            if(amountInEur != null && amountInEur.compareTo(AwzelApi.MIN_REPORT_AMOUNT) <= 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Inserts payment to db
     */
    public final AwzelEntry storePayment(final PaymentType payment) {
        if(payment == null) {
            throw new IllegalArgumentException("Unable to store null payment!");
        }
        Date executionDate = getExecutionDate(payment);
        return storePayment(payment, AwzelApi.DATA_FILE_MONTH_FORMAT.format(getAWVDate(executionDate)));
    }

    private Date getAWVDate(Date executionDate) {
    	// The report month is never earlier than the current one: a missing or past execution date
    	// falls back to today, so only a future date selects a later month.
    	Date today = Calendar.getInstance().getTime();
    	
    	if(executionDate == null) {
    		return today;
    	}
    	
    	if(executionDate.before(today)) {
    		return today;
    	}
    	
    	return executionDate;
	}

	/**
     * Inserts payment to db with month information
     */
    public AwzelEntry storePayment(final PaymentType payment, final String monthString) {
        // This overload is not final, unlike the one-argument variant, and monthString is stored
        // as given without any check.
        if(payment == null) {
            throw new IllegalArgumentException("Unable to store null payment!");
        }
        
        AwzelEntry result = new AwzelEntry();
        result.setReportMonth(monthString);
        result.setType(AwzelEntry.EntryType.DIKA);
        result.setEndToEndId(getReference(payment));
        result.setTenant(getTenant(payment));
        
        AwzelDikaEntry dikaEntry = new AwzelDikaEntry();
        result.setDikaEntry(dikaEntry);
        // Keeps the original amount as text with two decimals. For example, a currency printing as
        // USD with amount 1234.5 gives "USD 1234.50", and the decimal separator follows the
        // default locale of String.format.
        String referenceAmount = String.format("%1$s %2$.2f", getCurrency(payment).toString(), getAmount(payment).doubleValue());
        // Euro amounts are stored without conversion. For any other currency, a failed conversion
        // leaves the euro amount unset on the DIKA entry.
        if(AwzelApi.EUR.equals(getCurrency(payment))) {
            dikaEntry.setAmountInEur(getAmount(payment).doubleValue());
        } else {
            BigDecimal amountInEurDecimal = AwzelApi.getAmountInEuro(getAmount(payment), getCurrency(payment));
            if(amountInEurDecimal != null) {
                dikaEntry.setAmountInEur(amountInEurDecimal.doubleValue());
            }
        }
        dikaEntry.setCountryCode(getRecipientISOCountry(payment));
        dikaEntry.setReferenceAmount(referenceAmount);
        dikaEntry.setPurpose(getPurpose(payment));
        
        result.setSignedPayment(getSignedPayment(payment));
        result.setOrigin(AwzelEntry.Origin.PAYMENT);
        // Saved only after all fields and the DIKA link are set.
        result.save();
        
        return result;
    }

    // Abstract - Methods ***************************************************************************

    protected abstract Account getOriginatorAccount(final PaymentType Bank);

    protected abstract Date getExecutionDate(PaymentType type);

    protected abstract String getReference(PaymentType Type);

    protected abstract BigDecimal getAmount(PaymentType Type);

    protected abstract Currency getCurrency(PaymentType Type);

    protected abstract String getRecipientISOCountry(PaymentType Type);

    protected abstract String getPurpose(PaymentType Type);

    /**
     * 	Returns the tenant for this AWZEL entry.
     */
    protected abstract Tenant getTenant(PaymentType type);

    /**
     * 	Returns the signed payment, if any.
     */
    protected abstract SignedPayment getSignedPayment(PaymentType type);


}
