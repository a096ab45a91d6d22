package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Both children are optional; there is no endElement check, so an empty element is accepted.
 */
public class ReferredDocumentInformation1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	// Information supplied to enable the matching/reconciliation of
	// an entry with the items that the payment is intended to settle,
	// such as commercial documents, invoices, credit notes, and other.
	private ReferredDocumentType1 rfrdDocTp;

	public ReferredDocumentType1 getRfrdDocTp()
	{
		return rfrdDocTp;
	}

	public void setRfrdDocTp(ReferredDocumentType1 rfrdDocTp)
	{
		this.rfrdDocTp = rfrdDocTp;
	}
	
	// Reference number of the document to be paid or information
	// to the referred document.
	private Max35Text rfrdDocNb;

	public Max35Text getRfrdDocNb()
	{
		return rfrdDocNb;
	}

	public void setRfrdDocNb(Max35Text rfrdDocNb)
	{
		this.rfrdDocNb = rfrdDocNb;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String parentUri,
			String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(parentUri))
		{
			if ("RfrdDocTp".equals(localName) && parser.allowChild(0))
				return rfrdDocTp = new ReferredDocumentType1();
			
			// The -1 lets RfrdDocNb appear with or without a preceding RfrdDocTp.
			if ("RfrdDocNb".equals(localName) && parser.allowChild(-1, 1))
				return rfrdDocNb = new Max35Text();
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "RfrdDocTp", rfrdDocTp);
		ps.printElement(null, "RfrdDocNb", rfrdDocNb);
	}
}
