package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Decimal element limited to 11 total digits, at most 10 of them after the decimal point, e.g.
 * 1.0123456789 is accepted.
 */
public class PercentageRate extends DecimalElement {
    private static final long serialVersionUID = 1L;

    /**
     * Creates a PercentageRate with a value.
     *
     * @param value The value of this PercentageRate.
     */
    public PercentageRate(BigDecimal value) {
        super(value);
    }

    /**
     * Instantiates a new PercentageRate.
     */
    public PercentageRate() {
    }

    /**
     * Digit limits are checked only after the superclass has parsed the value. The cast assumes
     * that the parser given here is a DecimalElement.Parser.
     */
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((DecimalElement.Parser)parser).checkFractionDigits(10);
        ((DecimalElement.Parser)parser).checkTotalDigits(11);
    }
}
