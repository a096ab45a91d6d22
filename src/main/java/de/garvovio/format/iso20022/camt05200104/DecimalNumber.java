/*
 * A decimal element whose parsing adds digit limits on top of the checks of its base class.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * DecimalNumber is a decimal number with a maximum of 18 digits (including decimals).
 */
public class DecimalNumber extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public DecimalNumber(final BigDecimal value) {
        super(value);
    }

    public DecimalNumber() {
        super();
    }

    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        // The base check runs first. The parser is then cast to Parser, so any other ElementParser
        // type fails with ClassCastException. The limits passed are 17 fraction and 18 total
        // digits; for example, 1234.5 has 5 digits in all and 1 fraction digit.
        super.endElement(parser);
        ((Parser) parser).checkFractionDigits(17);
        ((Parser) parser).checkTotalDigits(18);
    }
}
