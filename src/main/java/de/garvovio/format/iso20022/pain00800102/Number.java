/*
 * A decimal element whose parsed value is held to a fraction-digit limit of 0 and a total-digit
 * limit of 18.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "Number"
 */
public class Number extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public Number(final BigDecimal value) {
        super(value);
    }

    public Number() {
    }

    /**
     * Both checks use the parser cast to DecimalElement.Parser, so a parser of another type causes
     * a ClassCastException. Under these limits 42 fits, while 4.2 has one fraction digit.
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((DecimalElement.Parser) parser).checkFractionDigits(0);
        ((DecimalElement.Parser) parser).checkTotalDigits(18);
    }
}
