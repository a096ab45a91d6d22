/*
 * Decimal amount checked when its XML element ends. After the superclass's end handling, the value
 * goes to checkMinInclusive with a lower bound of zero. The parser, cast to DecimalElement.Parser,
 * then gets limits of 5 fraction digits and 18 total digits.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAndAmount extends DecimalElement {

    private static final long serialVersionUID = 1L;

    public ImpliedCurrencyAndAmount(BigDecimal value) {
        super(value);
    }

    public ImpliedCurrencyAndAmount() {
    }

    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        checkMinInclusive(MIN_INCLUSIVE);
        ((DecimalElement.Parser) parser).checkFractionDigits(5);
        ((DecimalElement.Parser) parser).checkTotalDigits(18);
    }

}
