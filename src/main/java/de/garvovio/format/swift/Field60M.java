package de.garvovio.format.swift;

import de.garvovio.util.Currency;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.util.Date;

/** Stores the information belonging to SWIFT field 60M.
*/
public class Field60M extends Field60F
{
    private static final long serialVersionUID = 1L;

    /** Creates a new intermediate field with the specified booking date,
     * balance and currency
     * @param bookingDate JJMMTT or <code>000000</code> if the date is unknown
     */
    public Field60M(String bookingDate, BigDecimal balance, Currency currency)
    {
        super(bookingDate, balance, currency);
    }
    
    /** Creates a new intermediate field with the specified booking date,
     * balance and currency
     * @param bookingDate date of booking or <code>null</code> if the date
     * is unknown
     */
    public Field60M(Date bookingDate, BigDecimal balance, Currency currency)
    {
        super(bookingDate, balance, currency);
    }

    /* (non-Javadoc)
     * @see de.garvovio.format.swift.SwiftElement#writeTo(java.io.Writer)
     */
    @Override
    public void writeTo(Writer w) throws IOException
    {
        w.write(":60M:");
        writeAttributes(w);
    }
}
