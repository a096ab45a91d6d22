/*
 * Decimal rate type checked after parsing against digit limits only, with no lower bound.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate extends DecimalElement {
    private static final long serialVersionUID = 1L;

    public BaseOneRate(BigDecimal value) {
        super(value);
    }

    public BaseOneRate() { super(); }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        // Base parsing runs first. The two lines after this pass 10 and 11 as the fraction-digit
        // and total-digit limits.
        super.endElement(p);
        ((Parser) p).checkFractionDigits(10);
        ((Parser) p).checkTotalDigits(11);
    }
}
