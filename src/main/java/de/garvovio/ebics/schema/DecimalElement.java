/*
 * Binds an element whose text is a decimal number and keeps the value as a BigDecimal with the
 * scale it was read or built with. The string parser collects the text, endElement converts it,
 * and the nested Parser adds totalDigits and fractionDigits facet checks on the converted value.
 * Printing uses plain notation, so no exponent ever appears in output.
 */
package de.garvovio.ebics.schema;

import java.math.BigDecimal;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Element with xs:decimal content; the value keeps the scale it was read or built with.
 */
public class DecimalElement extends EbicsElement {

    private static final long serialVersionUID = 1L;

    protected BigDecimal value;

    public DecimalElement() {
    }

    public DecimalElement(BigDecimal value) {
        this.value = value;
    }

    public BigDecimal getValue() {
        return value;
    }

    public static void printOut(BigDecimal value, String elementName, EbicsPrintStream ps) {
        // Plain notation means a value built as 1E+3 prints as 1000, not in exponent form.
        ps.printStringElement(elementName, value.toPlainString());
    }

    protected void checkMinInclusive(BigDecimal min) throws SAXException {
        // compareTo ignores scale, so 2.00 passes a minimum of 2. The value must already be set,
        // or the comparison fails on null.
        if (value.compareTo(min) < 0) {
            throw new SAXException("Value " + value.toPlainString() + " smaller than minimum " + min.toPlainString());
        }
    }

    protected void checkMaxInclusive(BigDecimal max) throws SAXException {
        if (value.compareTo(max) > 0) {
            throw new SAXException("Value " + value.toPlainString() + " larger than maximum " + max.toPlainString());
        }
    }

    @Override
    public ElementParser createParser() {
        return new Parser(this);
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        String s = ((SimpleStringElement.Parser) parser).getCondensed();
        try {
            // The BigDecimal constructor keeps the written scale, so 1.50 is stored with scale 2
            // and later prints as 1.50. Text that BigDecimal rejects becomes a parse error at the
            // parser's position.
            value = new BigDecimal(s);
        }
        catch (NumberFormatException nfe) {
            throw new SAXParseException("Invalid decimal '" + s + "'", parser.getLocator(), nfe);
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.print(value.toPlainString());
    }

    /**
     * Parser with the facet checks of xs:decimal; they judge the value, so trailing zeros of the
     * fraction do not count (1.500 has 1 fraction digit).
     */
    public static class Parser extends SimpleStringElement.StringParser {

        public Parser(DecimalElement toReturn) {
            super(toReturn);
        }

        private BigDecimal normalized() {
            // Reads the value field of the element being filled, so a facet check needs endElement
            // to have run first. The stripped value of 1200 is 1.2E+3, with scale -2.
            BigDecimal v = ((DecimalElement) toReturn).value.stripTrailingZeros();
            // A negative scale is set back to 0, so 1200 checks as precision 4 and scale 0 rather
            // than as 2 digits.
            return v.scale() < 0 ? v.setScale(0) : v;
        }

        public void checkFractionDigits(int fractionDigits) throws SAXException {
            // Example: 1.250 normalizes to 1.25 with scale 2, which fails a limit of 1 fraction
            // digit and passes a limit of 2.
            if (normalized().scale() > fractionDigits) {
                throw new SAXParseException("Too many fraction digits in '" + getCondensed() + "' (maximum "
                        + fractionDigits + ")", locator);
            }
        }

        public void checkTotalDigits(int totalDigits) throws SAXException {
            // Example: 12.50 normalizes to 12.5, with precision 3 and scale 1, so it counts 3
            // digits.
            BigDecimal v = normalized();
            // 0.005 counts 3 digits, as its fraction needs them
            if (Math.max(v.precision(), v.scale()) > totalDigits) {
                throw new SAXParseException("Too many digits in '" + getCondensed() + "' (maximum " + totalDigits
                        + ")", locator);
            }
        }
    }
}
