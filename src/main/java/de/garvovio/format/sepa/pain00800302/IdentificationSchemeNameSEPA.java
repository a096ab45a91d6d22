/*
 * String element whose parsed text is accepted only if it equals the single allowed value "SEPA".
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class IdentificationSchemeNameSEPA extends SimpleStringElement{
	
	private static final long serialVersionUID = 1L;

	public IdentificationSchemeNameSEPA(String value) {
		super(value);
	}
	
	public IdentificationSchemeNameSEPA() {
		super();
	}
	
	/**
	 * A one-entry set, so adding strings here widens what endElement accepts.
	 */
	private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
	static{
		ALLOWED_VALUES.add("SEPA");
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException{
        super.endElement(parser);
        // Checked after super.endElement has run; any other text, such as "sepa" (HashSet compares
        // with equals, so case matters), raises a SAXParseException at the parser's location.
        if(!ALLOWED_VALUES.contains(value))
        	throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }

}
