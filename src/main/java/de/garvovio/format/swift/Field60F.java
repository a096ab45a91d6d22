package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Locale;

/** Stores the information belonging to SWIFT field 60F and 60M.
* 
* When written, a negative balance is marked with "D", any other
* balance with "C".
*/
public class Field60F extends SwiftElement
{
    private static final long serialVersionUID = 1L;

    /** Stores the booking date as <code>JJMMTT</code> */
    private final String bookingDate;
    
    /** Contains the balance */
    private final BigDecimal balance;
    
    /** Currency of the balance */
    private final Currency currency;

    /** Creates a new field with the specified booking date, balance and
     * currency
     * @param bookingDate JJMMTT or <code>000000</code> if the date is unknown
     */
    public Field60F(String bookingDate, BigDecimal balance, Currency currency)
    {
        this.bookingDate = bookingDate;
        this.balance = balance;
        this.currency = currency;
    }
    
    /** Creates a new field with the specified booking date, balance and
     * currency
     * @param bookingDate date of booking or <code>null</code> if the date
     * is unknown
     */
    public Field60F(Date bookingDate, BigDecimal balance, Currency currency)
    {
        this(bookingDate == null ? "000000" : formatJJMMTT(bookingDate),
            balance, currency);
    }
    
    /** Returns the booking date as <code>JJMMTT</code> string*/
    public String getBookingDate()
    {
        return bookingDate;
    }
    
    /** Returns the booking date or <code>null</code> if unknown */
    public Date getBooking()
    {
        // "000000" stands for an unknown date and maps back to null instead of being parsed.
        if("000000".equals(bookingDate)) {
            return null;
        }
        return parseJJMMTT(bookingDate);
    }

    public BigDecimal getBalance()
    {
        return balance;
    }
    
    /** Returns the currency of the balance or <code>null</code> if the
     * balance has no currency (see #balance)
     */
    public Currency getCurrency()
    {
        return currency;
    }
    
    /** Returns the balance as a string for the specified locale
     */
    public String getBalanceString(Locale l)
    {
        return formatAmount(balance, l);
    }
    
    /** Returns the amount passed as the first argument to a
     * string using the currency of the field (or as a plain number
     * if there is no currency)
     */
    public String formatAmount(BigDecimal amount, Locale l)
    {
        // With a currency, the locale's currency format is used with the field's currency code and
        // its default number of decimals; without one, a plain number is produced.
        if(currency != null)
        {
            NumberFormat nf = NumberFormat.getCurrencyInstance(l);
            // Only a DecimalFormat exposes the symbols that carry the currency code; other formats
            // keep the locale's own currency.
            if(nf instanceof DecimalFormat)
            {
                DecimalFormat df = (DecimalFormat) nf;
                DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
                dfs.setInternationalCurrencySymbol(currency.getCurrencyCode());
                df.setDecimalFormatSymbols(dfs);
            }
            nf.setMinimumFractionDigits(currency.getDefaultFractionDigits());
            // The amount is converted to a double before formatting, so very long amounts can lose
            // precision.
            return nf.format(amount.doubleValue());
        } else {
            NumberFormat nf = NumberFormat.getNumberInstance(l);
            return nf.format(amount.doubleValue());
        }
    }

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        w.write(":60F:");
        writeAttributes(w);
    }

    /** Writes the attributes of the field (the value after the colon) */
    protected void writeAttributes(Writer w) throws IOException 
    {
        // Only a negative balance is marked D; zero and positive balances are marked C. The amount
        // itself is written after the currency.
        w.write(balance.signum() < 0 ? 'D' : 'C');
        w.write(bookingDate);
        // The currency must not be null here, even though the getter allows null.
        w.write(currency.getCurrencyCode());
        writeDecimal(w, balance);
        w.write("\r\n");
    }
}
