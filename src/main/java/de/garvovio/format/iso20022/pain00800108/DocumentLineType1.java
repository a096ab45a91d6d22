/*
 * Holds a document line type as a required code-or-proprietary choice and an optional issuer. The
 * one-argument constructor sets the choice, setIssr sets the issuer, and parsing fills both
 * through createChild. endElement checks the mandatory choice, and printValue writes CdOrPrtry
 * before Issr.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for DocumentLineType1 complex type.</p>
 * 
 * <div>
 * 
 * <pre>
 * &lt;complexType name="DocumentLineType1"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="CdOrPrtry" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}DocumentLineType1Choice"/&gt;
 *     &lt;element name="Issr" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}Max35Text" minOccurs="0"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * </div>
 * 
 */
public class DocumentLineType1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	/**
	 * No setter exists, so this field is set only by the constructor or by parsing.
	 */
	private DocumentLineType1Choice cdOrPrtry;
	private Max35Text issr;
	
	public DocumentLineType1Choice getCdOrPrtry()
    {
		return cdOrPrtry;
	}
	public Max35Text getIssr()
    {
		return issr;
	}
	public void setIssr(Max35Text issr)
    {
		this.issr = issr;
	}
	/**
	 * Does not allow optional children
	 */
	public DocumentLineType1(DocumentLineType1Choice cdOrPrtry)
    {
		this.cdOrPrtry = cdOrPrtry;
	}
	public DocumentLineType1()
    {
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Positions 0 and 1 follow the print order; any other tag, or a tag from another
			// namespace, returns null.
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
				return cdOrPrtry = new DocumentLineType1Choice();
			if ("Issr".equals(localName) && parser.allowChild(1))
				return issr = new Max35Text();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Passes 0, the CdOrPrtry position, to the parser's mandatory check.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
