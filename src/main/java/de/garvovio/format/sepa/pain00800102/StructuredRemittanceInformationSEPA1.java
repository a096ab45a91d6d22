/*
 * Holds an optional structured remittance block with a single CdtrRefInf child of type
 * CreditorReferenceInformationSEPA1. It is filled during parsing or through setCdtrRefInf, and
 * printValue writes it back.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA1 extends EbicsElement
{
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		// The class defines no endElement, so unlike its siblings it makes no checkLastMandatory
		// call for this child.
		if (parser.isParentUri(uri) && "CdtrRefInf".equals(localName) && parser.allowChild(0))
		{
			cdtrRefInf = new CreditorReferenceInformationSEPA1();
			return cdtrRefInf;
		}
		return null;
	}
	
	/**
	 * cdtrRefInf is passed as it stands, even when parsing or the caller never set it.
	 */
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}
	
	private static final long serialVersionUID = 1L;
	private CreditorReferenceInformationSEPA1 cdtrRefInf;
	
	public CreditorReferenceInformationSEPA1 getCdtrRefInf()
	{
		return cdtrRefInf;
	}
	
	public void setCdtrRefInf(CreditorReferenceInformationSEPA1 cdtrRefInf)
	{
		this.cdtrRefInf = cdtrRefInf;
	}
}
