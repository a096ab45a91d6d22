/*
 * Wraps the FinInstnId child, which holds the SEPA1 variant of an institution identification:
 * createChild builds it while parsing, endElement checks it when the element closes, and
 * printValue writes it out.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BranchAndFinancialInstitutionIdentificationSEPA1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

	private FinancialInstitutionIdentificationSEPA1 finInstnId;
	
	/**
	FinInstnId
	**/
	public FinancialInstitutionIdentificationSEPA1 getFinInstnId()
	{
		return finInstnId;
	}
	
	public BranchAndFinancialInstitutionIdentificationSEPA1(FinancialInstitutionIdentificationSEPA1 finInstnId)
	{
		this.finInstnId = finInstnId;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1()
	{
	}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
		if ( parser.isParentUri(uri) )
		{
			// The child is accepted only under the name "FinInstnId" in the parent's namespace at
			// position 0, and anything else yields null. The object created here is the one that
			// getFinInstnId returns afterwards.
			if ( "FinInstnId".equals(localName) && parser.allowChild(0) )
				return this.finInstnId = new FinancialInstitutionIdentificationSEPA1();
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
		ps.printElement(null, "FinInstnId", finInstnId);
	}
}
