/*
 * Rate type code, accepted only when its text is one of three fixed values; the check runs after
 * the base class has handled the element.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExchangeRateType1Code extends SimpleStringElement{

	private static final long serialVersionUID=1L;

	public ExchangeRateType1Code(String value){
		super(value);
	}

	public ExchangeRateType1Code(){	}

	private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(3);
	static{
		ALLOWED_VALUES.add("AGRD");
		ALLOWED_VALUES.add("SALE");
		ALLOWED_VALUES.add("SPOT");
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException{
		super.endElement(parser);
		// The membership test is exact: "SPOT" passes, while "spot" stops parsing with a
		// SAXParseException at the current locator position.
		if(!ALLOWED_VALUES.contains(value))
			throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
	}
}
