/*
 * Holds a decimal rate and, when it is parsed, limits it to at most 10 fraction digits and 11
 * digits in total.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Simple type "PercentageRate" including parser
 */
public class PercentageRate extends DecimalElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    // -------------------------------------------------------------------------
    public PercentageRate(final BigDecimal value) {
        super(value);
    }

    /**
     * Empty
     */
    public PercentageRate() {
        super();
    }

    // -------------------------------------------------------------------------
    /*
     * (non-Javadoc)
     * @see de.garvovio.ebics.schema.DecimalElement#endElement(de.garvovio.ebics.schema.ElementParser)
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // The inherited parsing runs first. The two checks then need the parser to be a
        // DecimalElement.Parser, otherwise the cast throws a ClassCastException. With all 10
        // fraction digits used, the 11-digit total leaves one digit before the point, as in
        // 1.2345678901.
        super.endElement(parser);
        ((DecimalElement.Parser)parser).checkFractionDigits(10);
        ((DecimalElement.Parser)parser).checkTotalDigits(11);
    }

}
