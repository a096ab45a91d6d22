/*
 * Wraps the IBAN child of an account identification: createChild builds it during parsing,
 * endElement checks the element when it closes, and printValue writes it out.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPA extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private IBAN2007Identifier iBAN;
	
	/**
	IBAN
	**/
	public IBAN2007Identifier getIBAN()
	{
		return iBAN;
	}
	
	public AccountIdentificationSEPA(IBAN2007Identifier iBAN)
	{
		this.iBAN = iBAN;
	}

	public AccountIdentificationSEPA()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			// Only an "IBAN" element in the parent's namespace, at child position 0, is taken. The
			// new object is stored in iBAN and returned so the parser can fill it, and any other
			// name returns null.
			if ( "IBAN".equals(localName) && parser.allowChild(0) )
				return this.iBAN = new IBAN2007Identifier();
		}
    	
    	return null;
    }

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "IBAN", iBAN);
	}
}
