/*
 * Identifies a document line by an optional type, number and related date, each with a getter and
 * setter and each allowed to stay null. createChild builds each child as the parser meets its tag,
 * and printValue writes Tp, Nb and RltdDt in that order. There is no endElement override and no
 * explicit constructor, matching the schema above, where all three children are optional.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for DocumentLineIdentification1 complex type.</p>
 * 
 * <div>
 * 
 * <pre>
 * &lt;complexType name="DocumentLineIdentification1"&gt;
 *   &lt;sequence&gt;
 *     &lt;element name="Tp" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}DocumentLineType1" minOccurs="0"/&gt;
 *     &lt;element name="Nb" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}Max35Text" minOccurs="0"/&gt;
 *     &lt;element name="RltdDt" type="{urn:iso:std:iso:20022:tech:xsd:pain.008.001.08}ISODate" minOccurs="0"/&gt;
 *   &lt;/sequence&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * </div>
 * 
 */
public class DocumentLineIdentification1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	private DocumentLineType1 tp;
	private Max35Text nb;
	private ISODate rltdDt;
	
	public DocumentLineType1 getTp()
    {
		return tp;
	}
	public void setTp(DocumentLineType1 tp)
    {
		this.tp = tp;
	}
	public Max35Text getNb()
    {
		return nb;
	}
	public void setNb(Max35Text nb)
    {
		this.nb = nb;
	}
	public ISODate getRltdDt()
    {
		return rltdDt;
	}
	public void setRltdDt(ISODate rltdDt)
    {
		this.rltdDt = rltdDt;
	}
	/**
	 * Nb and RltdDt pass -1 as a first argument, while Tp passes only 0; the last number is each
	 * child's place in print order, and names outside this set return null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Tp".equals(localName) && parser.allowChild(0))
				return tp = new DocumentLineType1();
			if ("Nb".equals(localName) && parser.allowChild(-1, 1))
				return nb = new Max35Text();
			if ("RltdDt".equals(localName) && parser.allowChild(-1, 2))
				return rltdDt = new ISODate();
		}
		return null;
	}
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
	}
}
