/*
 * Describes a document line with one or more identifications, an optional description and an
 * optional amount. The Id list grows by one entry per Id tag during parsing, or callers add to it
 * through getIds, while desc and amt are set through setters or createChild. endElement runs the
 * parser's mandatory check, and printValue writes all Ids first, then Desc, then Amt.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for DocumentLineInformation1 complex type.</p>
 * 
 * <div>
 * 
 * <pre>
 * &lt;complexType name="DocumentLineInformation1"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="Id" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}DocumentLineIdentification1" maxOccurs="unbounded"/&gt;
 *     &lt;element name="Desc" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}Max2048Text" minOccurs="0"/&gt;
 *     &lt;element name="Amt" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}RemittanceAmount3" minOccurs="0"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * </div>
 * 
 */
public class DocumentLineInformation1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	/**
	 * Starts empty with room for one entry; the schema requires at least one Id, and no
	 * constructor fills the list, so code building this type by hand adds entries through getIds.
	 */
	private List<DocumentLineIdentification1> ids = new ArrayList<DocumentLineIdentification1>(1);
	private de.garvovio.format.iso20022.pain00800108.Max2048Text desc;
	private RemittanceAmount3 amt;
	
	/**
	 * @return mutable list
	 */
	public List<DocumentLineIdentification1> getIds()
    {
		return ids;
	}
	public Max2048Text getDesc()
    {
		return desc;
	}
	public void setDesc(Max2048Text desc)
    {
		this.desc = desc;
	}
	public RemittanceAmount3 getAmt()
    {
		return amt;
	}
	/**
	 * @see #getAmt()
	 */
	public void setAmt(RemittanceAmount3 amt)
    {
		this.amt = amt;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// allowOrIsChild at position 0 lets Id repeat, and each occurrence appends a new
			// object in document order.
			if ("Id".equals(localName) && parser.allowOrIsChild(0))
			{
				DocumentLineIdentification1 toReturn = new DocumentLineIdentification1();
				ids.add(toReturn);
				return toReturn;
			}
			if ("Desc".equals(localName) && parser.allowChild(1))
				return desc = new Max2048Text();
			if ("Amt".equals(localName) && parser.allowChild(0, 2))
				return amt = new RemittanceAmount3();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Passes 0, the Id position, to the parser's mandatory check when the element closes.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElements(null, "Id", ids);
		ps.printElement(null, "Desc", desc);
		ps.printElement(null, "Amt", amt);
	}
}
