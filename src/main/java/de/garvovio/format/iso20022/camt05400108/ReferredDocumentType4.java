package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type of referred document.
 */
public class ReferredDocumentType4 extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	private ReferredDocumentType3Choice cdOrPrtry;
	
	/**
	 * Coded or proprietary identification of the type of the referred document.
	 */
	
	public ReferredDocumentType3Choice getCdOrPrtry() {
		return cdOrPrtry;
	}
	
	private Max35Text issr;
	
	/**
	 * Name of the original issuer of the referred document.
	 */
	
	public Max35Text getIssr() {
		return issr;
	}
	
	/**
	 * Name of the original issuer of the referred document.
	 * @param issr see public method
	 */
	
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
	
	/**
	 * CdOrPrtry is required, while Issr is optional and has a setter.
	 */
	public ReferredDocumentType4(ReferredDocumentType3Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public ReferredDocumentType4() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// CdOrPrtry (index 0) must precede Issr (index 1).
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
			{
				return cdOrPrtry = new ReferredDocumentType3Choice();
			}
			if ("Issr".equals(localName) && parser.allowChild(1))
			{
				return issr = new Max35Text();
			}
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Only CdOrPrtry is checked, so Issr may be absent.
		parser.checkLastMandatory(0);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// Printed in the order the parser expects.
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
