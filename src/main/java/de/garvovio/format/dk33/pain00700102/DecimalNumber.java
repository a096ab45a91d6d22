/*
 * Decimal element with digit limits. After the inherited parsing runs, the parser is cast to
 * DecimalElement.Parser and runs the fraction-digit check with 17, then the total-digit check with
 * 18.
 */
package de.garvovio.format.dk33.pain00700102;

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
        super();
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((DecimalElement.Parser)parser).checkFractionDigits(17);
        ((DecimalElement.Parser)parser).checkTotalDigits(18);
    }
}
