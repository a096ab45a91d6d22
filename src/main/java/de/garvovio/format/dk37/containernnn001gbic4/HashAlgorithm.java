/*
 * Text element for a hash algorithm name that accepts only the exact string SHA256 once the value
 * has been read.
 */
package de.garvovio.format.dk37.containernnn001gbic4;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class HashAlgorithm extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);

    static {
	ALLOWED_VALUES.add("SHA256");
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
	super.endElement(parser);
	// The set lookup is case-sensitive, so "sha256" is rejected. The error message quotes the
	// rejected value.
	if (!ALLOWED_VALUES.contains(this.value))
	    throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
    }

    public HashAlgorithm(final String value) {
	super(value);
    }

    public HashAlgorithm() {
	super();
    }

}
