/*
 * Decimal element limited to whole numbers of at most 18 digits, checked when the element closes.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement {

    private static final long serialVersionUID = 1L;

    public Number(BigDecimal value) {
        super(value);
    }

    public Number() {
        super();
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // The digit limits run after the base class has read the value. A fraction-digit limit of
        // 0 means 42 passes but 4.2 fails.
        super.endElement(parser);
        ((DecimalElement.Parser)parser).checkFractionDigits(0);
        ((DecimalElement.Parser)parser).checkTotalDigits(18);
    }

}
