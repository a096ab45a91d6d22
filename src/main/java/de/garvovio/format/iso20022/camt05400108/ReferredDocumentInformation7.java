package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Specifies details of the referred document.
 */
public class ReferredDocumentInformation7 extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	private ReferredDocumentType4 tp;
	
	/**
	 * Specifies the type of the referred document.
	 */
	
	public ReferredDocumentType4 getTp() {
		return tp;
	}
	
	/**
	 * Specifies the type of the referred document.
	 * @param tp see public method
	 */
	
	public void setTp(ReferredDocumentType4 tp) {
		this.tp = tp;
	}
	
	private Max35Text nb;
	
	/**
	 * Unique and unambiguous identifier of the referred document.
	 */
	
	public Max35Text getNb() {
		return nb;
	}
	
	/**
	 * Unique and unambiguous identifier of the referred document.
	 * @param nb see public method
	 */
	
	public void setNb(Max35Text nb) {
		this.nb = nb;
	}
	
	private ISODate rltdDt;
	
	/**
	 * Date associated to the document, such as issuance date, the due payable date, date appearing on the document...
	 */
	
	public ISODate getRltdDt() {
		return rltdDt;
	}
	
	/**
	 * Date associated to the document, such as issuance date, the due payable date, date appearing on the document...
	 * @param rltdDt see public method
	 */
	
	public void setRltdDt(ISODate rltdDt) {
		this.rltdDt = rltdDt;
	}
	
	/**
	 * Always non-null because the initializer block sets it to an empty list; parsing appends one
	 * entry for each LineDtls element.
	 */
	private List<DocumentLineInformation1> lineDtlss;
	
	/**
	 * Provides additional information on individual lines of the underlying document.
	 * Default Constructor allocates a default instance.
	 */
	
	public List<DocumentLineInformation1> getLineDtlss() {
		return lineDtlss;
	}
	
	/**
	 * Default constructor.
	 */
	public ReferredDocumentInformation7() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("Tp".equals(localName) && parser.allowChild(0))
			{
				return tp = new ReferredDocumentType4();
			}
			// Each child uses -1 as its lower bound, so any earlier optional child may be skipped
			// while order is still enforced.
			if ("Nb".equals(localName) && parser.allowChild(-1, 1))
			{
				return nb = new Max35Text();
			}
			if ("RltdDt".equals(localName) && parser.allowChild(-1, 2))
			{
				return rltdDt = new ISODate();
			}
			// allowOrIsChild also accepts a repeat at index 3, so several LineDtls elements may
			// follow one another.
			if ("LineDtls".equals(localName) && parser.allowOrIsChild(-1, 3))
			{
				DocumentLineInformation1 toReturn = new DocumentLineInformation1();
				// Appends to the list created in the initializer block.
				this.lineDtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// This class has no endElement override because it has no mandatory children.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
		// An empty list prints no LineDtls elements.
		ps.printElements(null, "LineDtls", lineDtlss);
	}
	
	/**
	 * Initial values for optional elements.
	 */
	{
		// Starts empty so that createChild can add to it and printing never sees null.
		lineDtlss = new ArrayList<DocumentLineInformation1>(0);
	}
}
