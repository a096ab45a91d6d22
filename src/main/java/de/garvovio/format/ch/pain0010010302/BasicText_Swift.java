package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * The Basic Text Swift is the SWIFT character set: letters a-z and A-Z, digits, the characters
 * + ? / - : ( ) . , ' and spaces.
 */
public class BasicText_Swift extends SimpleStringElement {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * A value built here is not matched against PATTERN; only endElement checks it.
     */
    public BasicText_Swift(String value) { super(value); }
    
    public BasicText_Swift() { }
    
    /**
     * The whole value must consist of the listed characters; the trailing * lets an empty string
     * pass.
     */
    private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[+|\\?|/|\\-|:|\\(|\\)|\\.|,|'|\\p{Zs}])*");
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The text must be complete before the check; \p{Zs} admits any Unicode space separator,
        // not only the ASCII blank.
        super.endElement(parser);
        ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
    }
}
