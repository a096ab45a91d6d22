/*
 * A decimal element whose parsed value is checked in endElement against fixed inclusive bounds and
 * digit limits, once the superclass has finished its own end handling.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA extends DecimalElement {

    private static final long serialVersionUID = 1;








    /**
     * @param value {@link #getValue}
     */
    public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA(BigDecimal value) {
        super(value);
    }





    /**
     * Leerer Constructor für den Parser
     */
    public ActiveOrHistoricCurrencyAndAmount_SimpleTypeSEPA() {
        super();
    }


    /**
     * Both bounds are inclusive: 0.01 and 999999999.99 lie inside the range, while 0.00 and
     * 1000000000.00 lie outside it. The maximum has 9 integer and 2 fraction digits, which is
     * exactly the 11 total and 2 fraction digits checked below. A value such as 12.345 lies inside
     * the range but has three fraction digits.
     */
    private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
    private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        this.checkMinInclusive(MIN_INCLUSIVE);
        this.checkMaxInclusive(MAX_INCLUSIVE);
        ((DecimalElement.Parser)parser).checkFractionDigits(2);
        ((DecimalElement.Parser)parser).checkTotalDigits(11);
    }


}
