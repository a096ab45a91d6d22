/*
 * Holds a country code string and, once the element ends, checks the string against a pattern of
 * two uppercase ASCII letters.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

public class CountryCode extends SimpleStringElement { 
    private static final long serialVersionUID=1L;

    public CountryCode(String value) {
        super(value);
    }

    public CountryCode(){
        super();
    }

    private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
    
    @Override
    protected void endElement(ElementParser parser)
        throws org.xml.sax.SAXException
    {
        // Base end handling runs first. The cast on the next line requires the parser to be a
        // Parser, or a ClassCastException is thrown. For example, 'DE' fits the pattern and 'de'
        // does not.
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }
}
