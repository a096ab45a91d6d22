/*
 * Same shape as the SEPA1 wrapper, but its single FinInstnId child is the SEPA3 institution
 * identification. The child is built in createChild, checked on close in endElement and written by
 * printValue.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA3 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentificationSEPA3 finInstnId;
	
	/**
	FinInstnId
	**/
	public FinancialInstitutionIdentificationSEPA3 getFinInstnId()
	{
		return finInstnId;
	}
	
	public BranchAndFinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3 finInstnId)
	{
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA3()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			// A "FinInstnId" element in the parent's namespace at position 0 gets a new SEPA3
			// identification, which is stored before it is returned. Other names return null.
			if ( "FinInstnId".equals(localName) && parser.allowChild(0) )
				return this.finInstnId = new FinancialInstitutionIdentificationSEPA3();
		}
    	
    	return null;
    }

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Position 0 is passed because the only child, FinInstnId, is also the one the constructor
		// requires.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "FinInstnId", finInstnId);
	}
}
