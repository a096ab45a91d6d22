/*
 * Decimal rate element limited, after its superclass handling, to ten fraction digits and eleven
 * total digits, with no lower bound.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate extends DecimalElement {

    private static final long serialVersionUID = 1L;


    /**
     * Constructor taking the value.
     *
     * @param value the primitive value
     */
    public BaseOneRate(BigDecimal value) {
        super(value);
    }


    /**
     * Default constructor.
     */
    public BaseOneRate() { }



    /**
     * Ten of eleven digits may follow the point, leaving one before it, so 1.2345678901 fits but
     * 12.5 exceeds the total.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser)parser).checkFractionDigits(10);
        ((Parser)parser).checkTotalDigits(11);
    }

}
