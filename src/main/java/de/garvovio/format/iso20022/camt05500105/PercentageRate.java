package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * A rate expressed as a number of units of a currency or other monetary term per hundred of another currency or monetary term.
 * 
 * The value is expressed as a percentage with the fraction digits separated with a dot (.) and can be negative.
 * Example: 10.25 (10 percent and a quarter)
 * 
 */
public class PercentageRate
    extends DecimalElement
{

    private static final long serialVersionUID = 1L;

    public PercentageRate(BigDecimal value) {
        super(value);
    }

    public PercentageRate() {
    }

    /**
     * After the base class reads the number, it is checked for at most 10 fraction digits and 11
     * digits in total; for example, 10.25 has 2 fraction digits and 4 total digits.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        ((Parser) parser).checkFractionDigits(10);
        ((Parser) parser).checkTotalDigits(11);
    }

}
