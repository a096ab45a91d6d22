package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

@SuppressWarnings("deprecation")
public class Field61 extends SwiftElement {
     
    private static final Logger LOGGER = Logger.getLogger(Field61.class.getName());
    
    private static final long serialVersionUID = 1L;
    private final String valuta;
    private final String booking;
    private final String bookingKey;
    private final String customerReference;
    private final String bankReference;
    private final String additionalInfo;
    private Date bookingDate;
    private Date valutaDate;
    /**
     * When true, the stored amount already carries the flipped sign from the handler, so the D/C
     * flag is recomputed with XOR on output.
     */
    private final boolean reversal;
    private boolean expected;
    private final char currencyChar;
    private final BigDecimal amount;

    /**
     * booking is the four-digit mmdd suffix or null; currencyChar ' ' means the account currency
     * is used.
     */
    public Field61(String valuta, String booking, boolean reversal, boolean expected, char currencyChar, BigDecimal amount, String bookingKey, String customerReference, String bankReference, String additionalInfo) {
        this.valuta = valuta;
        this.booking = booking;
        this.reversal = reversal;
        this.expected = expected;
        this.currencyChar = currencyChar;
        this.amount = amount;
        this.bookingKey = bookingKey;
        this.customerReference = customerReference;
        this.bankReference = bankReference;
        this.additionalInfo = additionalInfo;
    }
    
    /**
     * Gets the raw value date as used in the SWIFT format
     */
    public String getValutaDate() {
        return valuta;
    }
    
    /**
     * Gets the parsed valuta date (yymmdd -> Date)
     */
    public Date getValuta() {
        // Parsed lazily once and cached; the raw string stays the source of truth.
        if(valutaDate == null)
            valutaDate = parseJJMMTT(valuta);
        return valutaDate;
    }

    /**
     * Gets the raw booking date as used in the SWIFT format (mmdd suffixed to valuta)
     */
    public String getBookingDate() {
        return booking;
    }
    
    /**
     * Gets the parsed booking date. You should provide the parsed closing balance for correct date
     * starting 31.DEC, otherwise the valuta date is used as reference. If no booking date was specified,
     * the closing balance date (or the valuta date without closing balance) is returned.
     */
    public Date getBooking(Field62F field62F) {
        // With a closing balance, its booking date is the year reference; otherwise the value date
        // is.
        if(field62F != null)
            return getBookingDate(field62F.getBooking());
        else 
            return getBookingDate(getValuta());
    }
    
    /**
     * Gets the parsed booking date. You should provide the parsed closing balance date for correct date
     * starting 31.DEC, otherwise the date will be determined by heuristics. It returns the given
     * closingDate if no booking date was specified.
     */
    public Date getBookingDate(Date closingDate) {
        // The result is cached on the first call, so later calls ignore a different closingDate.
        if(bookingDate == null) {
            if(booking != null) {
                if(closingDate != null) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yy");
                    int year = Integer.parseInt(dateFormat.format(closingDate));
                    // Try booking date like closing balance year
                    Date possibleBookingDate = parseJJMMTT(String.format("%02d", year) + booking);
                    
                    // Example: closing 240105 and booking 1230 gives 241230, which is after the
                    // closing date, so 231230 is used instead.
                    int yearBefore = year -1;
                    // Booking date has been in the year before closing balance year
                    if( yearBefore >= 0 && possibleBookingDate.after(closingDate))
                        bookingDate = parseJJMMTT(String.format("%02d", yearBefore) + booking);
                    
                    // Booking date is in closing balance year
                    else
                        bookingDate = possibleBookingDate;
                }
                
                // bad if closingDate==null due to a calculation with +-1 is needed
                else {
                    // Without a reference date the year comes from the value date, and the
                    // candidate in that year, the year before or the year after nearest to it
                    // wins.
                    int year = Integer.parseInt(valuta.substring(0, 2));
                    int yearBefore = year -1;
                    int yearAfter = year +1;
                    Date d1 = parseJJMMTT(String.format("%02d", year) + booking);
                    Date d2 = parseJJMMTT(String.format("%02d", yearBefore) + booking);
                    Date d3 = parseJJMMTT(String.format("%02d", yearAfter) + booking);
                    
                    // Calculate the booking date which has the minimal difference to the valuta date
                    Date valueDate = getValuta();
                    long diff1 = Math.abs(d1.getTime() - valueDate.getTime()); //year
                    long diff2 = Math.abs(d2.getTime() - valueDate.getTime()); //yearBefore
                    long diff3 = Math.abs(d3.getTime() - valueDate.getTime()); //yearAfter
                    
                    // Ties prefer the same year, then the year before.
                    long diff = Math.min(Math.min(diff1, diff2), diff3);
                    if(diff == diff1)
                        bookingDate = d1;
                    else if(diff == diff2) {
                        LOGGER.severe("MT94x Field61 bookingDate from year before. Valuta: " + valuta);
                        LOGGER.severe("diff values: " + diff1 + ", " + diff2 + ", " + diff3 + ", " + diff);
                        bookingDate = d2;
                    } else {
                        LOGGER.severe("MT94x Field61 bookingDate from next year");
                        LOGGER.severe("diff values: " + diff1 + ", " + diff2 + ", " + diff3 + ", " + diff);
                        bookingDate = d3;
                    }
                }
            }
            else bookingDate = closingDate;
        }
        return bookingDate;
    }
    
    /**
     * Gets the currency of this transaction (e.g. USD), derived from the account currency
     */
    @Deprecated
    public Currency getCurrency(Currency accountCurrency) {
        // A currency letter replaces only the third letter of the account currency code, e.g. EUR
        // with 'X' gives EUX.
        if(currencyChar == ' ')
            return accountCurrency;
        else
            return Currency.getInstance(accountCurrency.getCurrencyCode().substring(0, 2)+currencyChar);
    }
        
    public boolean isReversal() {
        return reversal;
    }
    
    public boolean isExpected() {
        return expected;
    }
    
    public void setExpected(boolean expected) {
        this.expected = expected;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getBookingKey() {
        return bookingKey;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public String getBankReference() {
        return bankReference;
    }

    public String getAdditionalInformation() {
        return additionalInfo;
    }

    /**
     * The sign was flipped for reversals, so XOR with reversal restores the written flag: a
     * reversed credit has a negative amount and yields RC.
     */
    public String getCreditDebitFlag() {
        if (reversal) {
          return ((amount.signum() < 0) ^ reversal) ? "RD" : "RC";
        } else {
          return ((amount.signum() < 0) ^ reversal) ? "D" : "C";
        }
    }
    
    @Override
    public void writeTo(Writer w) throws IOException {
        w.write(":61:");
        w.write(valuta);
        if (booking != null) {
            w.write(booking);
        }
        // R and E exclude each other on output; R takes priority.
        if (reversal) {
            w.write('R');
        } else if (expected) {
            w.write('E');
        }
        // Must match the handler's negate rule (negative ^ storno) so that parsing and writing
        // round-trip.
        w.write(((amount.signum() < 0) ^ reversal) ? 'D' : 'C');
        if (currencyChar != ' ') {
            w.write(currencyChar);
        }
        writeDecimal(w, amount);
        w.write('N');
        // bookingKey and customerReference must be non-null here, unlike bankReference and
        // additionalInfo.
        w.write(bookingKey);
        w.write(customerReference);
        if (bankReference != null) {
            w.write("//");
            w.write(bankReference);
        }
        w.write("\r\n");
        if (additionalInfo != null) {
            w.write(additionalInfo);
            w.write("\r\n");
        }
    }
}
