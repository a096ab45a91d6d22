package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>
 * ExternalServiceLevel1Code
 * Specifies an externally defined service level code that is decided on by agreement between debtor and creditor; for example, SEPA will be an ISO defined code.
 * <pre>
 * &lt;simpleType name="ExternalServiceLevel1Code" final="union" >&lt;!-- 01 = ISO2022 02 = MT 03 = MX  -->
 * 	&lt;restriction base="Max4AlphaNumericText">
 * 		&lt;minLength value="1"/>
 * 	&lt;/restriction>
 * </simpleType></pre>
 */
public class ExternalServiceLevel1Code extends SimpleStringElement {

	private static final long serialVersionUID = 1L;
	
	public ExternalServiceLevel1Code(String v){
		super(v);
	}
	public ExternalServiceLevel1Code(){	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		super.endElement(parser);
		// The checks run after super.endElement so they see the text collected for this element; a
		// value of length 1 to 4 passes, so "SEPA" is accepted and "SEPAX" fails with the parser's
		// location.
		if (value.length() < 1)
			throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
		// Four is the upper bound taken from Max4AlphaNumericText, the base type of this
		// restriction.
		if (value.length() > 4)
			throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
	}
}
