/*
 * A decimal element whose digit limits are checked once its element ends during parsing.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {

    private static final long serialVersionUID = 1L;

    public DecimalNumber(BigDecimal value) {
        super(value);
    }

    public DecimalNumber() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The base class handling runs first. The parser is then cast to Parser, so a parser of
        // any other type fails here with a ClassCastException. The cast parser then receives 17 as
        // the fraction-digit limit and 18 as the total-digit limit.
        super.endElement(parser);
        ((Parser) parser).checkFractionDigits(17);
        ((Parser) parser).checkTotalDigits(18);
    }
}
