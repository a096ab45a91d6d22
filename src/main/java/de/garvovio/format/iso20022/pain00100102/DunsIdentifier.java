/*
 * Identifier element whose parsed text goes to the package's Parser with a nine-digit pattern when
 * the element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class DunsIdentifier extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public DunsIdentifier(String value) {
    
        super(value);
    }

    public DunsIdentifier() {
        
        super();
    }

    /**
     * Compiled once and shared by all instances. It describes exactly nine ASCII digits, so
     * "123456789" fits and "12345678" does not.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }
}
