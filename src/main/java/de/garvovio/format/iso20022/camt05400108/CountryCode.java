package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Specifies the country's two character ISO code.
 */
public class CountryCode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /**
     * @param value
     *            Specifies the country's two character ISO code.
     */
    public CountryCode(String value) {
        super(value);
    }

    /**
     * Creates an empty {@link CountryCode}.
     */
    public CountryCode() {
    }

    /**
     * Exactly two uppercase ASCII letters, e.g. "DE" passes, "de" or "DEU" do not.
     */
    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}"); //$NON-NLS-1$

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The value must be read by the base class before the pattern can be checked against it.
        super.endElement(parser);
        ((Parser) parser).checkPattern(PATTERN);
    }

}
