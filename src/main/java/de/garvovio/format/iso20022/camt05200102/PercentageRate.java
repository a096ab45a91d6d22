/*
 * Decimal element for a percentage rate that adds digit limits after the base handling at the end
 * tag.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement {
    private static final long serialVersionUID = 1L;
    public PercentageRate (BigDecimal value) { super(value); }

    public PercentageRate () {
    } 

    @Override
    protected void endElement (ElementParser parser) throws SAXException {
        // The base handling runs first. The casts need a DecimalElement.Parser, and the limits
        // passed are 10 fraction digits and 11 total digits.
        super.endElement(parser);
        ((DecimalElement.Parser)parser).checkFractionDigits(10);
        ((DecimalElement.Parser)parser).checkTotalDigits(11);
    }
}
