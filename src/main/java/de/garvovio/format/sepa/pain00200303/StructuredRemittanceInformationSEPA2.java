/*
 * Carries structured remittance data as one creditor reference child, parsed from and printed as
 * CdtrRefInf. The parser creates and stores that child in one step, so the field is set as soon as
 * the tag opens.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformationSEPA2 extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	private CreditorReferenceInformationSEPA cdtrRefInf;

	public CreditorReferenceInformationSEPA getCdtrRefInf()
	{
		return cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformationSEPA cdtrRefInf)
	{
		this.cdtrRefInf = cdtrRefInf;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		// Any tag other than CdtrRefInf in the parent's namespace yields null, as does a
		// CdtrRefInf that fails the allowChild check.
		if (parser.isParentUri(uri) && "CdtrRefInf".equals(localName) && parser.allowChild(0))
			return cdtrRefInf = new CreditorReferenceInformationSEPA();
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
	}

}
