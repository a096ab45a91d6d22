/*
 * Identifier element whose text the package's Parser checks against a thirteen-digit pattern once
 * the element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class EANGLNIdentifier extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public EANGLNIdentifier(String value) {
    
        super(value);
    }

    public EANGLNIdentifier() {
        
        super();
    }

    /**
     * Compiled once and shared by all instances. It describes exactly thirteen ASCII digits, so
     * twelve digits, or a letter anywhere, do not fit the pattern.
     */
    private static final Pattern PATTERN = Pattern.compile("[0-9]{13,13}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        super.endElement(parser);
        ((Parser)parser).checkPattern(PATTERN);
    }
}
