/*
 * A decimal element that adds two digit limits to the parent's checks once its value has been
 * read.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BaseOneRate
 */
public class BaseOneRate extends DecimalElement {

    private static final long serialVersionUID = 1L;

    /**
     * Creates BaseOneRate using a decimal.
     */
    public BaseOneRate(BigDecimal value) {
        super(value);
    }

    /**
     * Creates BaseOneRate element.
     */
    public BaseOneRate() {
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The parent check runs first.
        super.endElement(parser);

        ((Parser) parser).checkFractionDigits(10);
        ((Parser) parser).checkTotalDigits(11);
    }
}
