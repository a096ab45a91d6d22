/*
 * Restricts a simple string element to exactly two uppercase letters A to Z and checks the text
 * when its XML element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public CountryCode(String value)  {
        super(value);
    }
    public CountryCode() {
    }

    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // After the inherited end handling, the parser, which must be a SimpleStringElement.Parser
        // or the cast throws, checks the text against PATTERN; for example "de" fails because it
        // has no uppercase letters.
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN );
    }

}
