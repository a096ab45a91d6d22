/*
 * Text element for a two-letter language code, checked against a lowercase pattern once the base
 * class has handled the element end.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

public class ISO2ALanguageCode extends SimpleStringElement
{
    private static final long serialVersionUID = 1L;
    
    public ISO2ALanguageCode(String value)
    {
        super(value);
    }
    
    public ISO2ALanguageCode()
    {}
    
    /**
     * Compiled once and shared by all instances. It accepts two characters from a to z, so de fits
     * the expression while DE does not.
     */
    private static final Pattern PATTERN = Pattern.compile("[a-z]{2,2}");
    
    @Override
    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
    {
        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }
}
