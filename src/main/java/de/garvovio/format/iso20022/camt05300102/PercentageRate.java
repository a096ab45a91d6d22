/*
 * Decimal element limited to at most 11 digits in total, of which at most 10 may follow the
 * decimal point.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement {

    private static final long serialVersionUID = 1L;

    public PercentageRate(BigDecimal value) {
        super(value);
    }

    public PercentageRate() {
    }

    /**
     * The base endElement runs first, then both digit limits are checked through the parser cast
     * to DecimalElement.Parser. For example, 99.5 has three total digits and one fraction digit
     * and passes, while a value with 11 fractional digits fails.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((DecimalElement.Parser) parser).checkFractionDigits(10);
        ((DecimalElement.Parser) parser).checkTotalDigits(11);
    }

}
