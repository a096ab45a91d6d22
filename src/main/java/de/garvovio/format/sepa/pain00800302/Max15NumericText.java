/*
 * Text element whose value is checked against a pattern for one to fifteen decimal digits, once
 * the base string handling has finished.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement{

	private static final long serialVersionUID = 1L;

	public Max15NumericText(String value) {
		super(value);
	}
	
	public Max15NumericText() {
		super();
	}



    private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

    @Override
    protected void endElement(ElementParser parser) throws SAXException{
        super.endElement(parser);
        ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
    }

}
