/*
 * Wraps the Cd code child: createChild builds it while parsing, endElement checks the element on
 * close using Cd's position 0, and printValue writes it out.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurposeSEPA extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private ExternalCategoryPurpose1Code cd;
	
	/**
	Cd
	**/
	public ExternalCategoryPurpose1Code getCd()
	{
		return cd;
	}
	
	public CategoryPurposeSEPA(ExternalCategoryPurpose1Code cd)
	{
		this.cd = cd;
	}

	public CategoryPurposeSEPA()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			// "Cd" in the parent's namespace at position 0 creates the code object and stores it
			// in cd before returning it, so getCd sees the parsed child. Other names give null.
			if ( "Cd".equals(localName) && parser.allowChild(0) )
				return this.cd = new ExternalCategoryPurpose1Code();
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
		ps.printElement(null, "Cd", cd);
	}
}
