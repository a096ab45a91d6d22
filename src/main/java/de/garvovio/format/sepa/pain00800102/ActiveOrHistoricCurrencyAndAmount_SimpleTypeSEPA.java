/*
 * Decimal amount element checked in endElement after the base handling. It checks the bounds 0.01
 * to 999999999.99 and asks the parser for at most 2 fraction digits and 11 total digits.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA(BigDecimal value) {
        super(value);
    }

    public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA() {
    }

    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
    private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The upper bound 999999999.99 has 9 integer digits plus 2 fraction digits, which is the
        // full 11 total digits checked below. Zero lies under the 0.01 minimum.
        checkMinInclusive(MIN_INCLUSIVE);
        checkMaxInclusive(MAX_INCLUSIVE);
        ((Parser)parser).checkFractionDigits(2);
        ((Parser)parser).checkTotalDigits(11);
    }

}
