/*
 * Holds a reference to another document: its type, number, related date and any number of line
 * details. createChild maps each incoming child tag to a fresh instance. It stores that instance
 * in the matching field or, for LineDtls, appends it to lineDtlss, and returns it so the parser
 * can fill it. printValue writes the children back in the order Tp, Nb, RltdDt, LineDtls, which
 * matches the position arguments 0 to 3 used while parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ISO 20022 document camt.053.001.08
 * Type: ReferredDocumentInformation7
 */
public class ReferredDocumentInformation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ReferredDocumentType4 tp;

	public ReferredDocumentType4 getTp() {
		return tp;
	}

	/**
	 * Type or other brief characterisation of the document in this entry
	 */
	public void setTp(ReferredDocumentType4 tp) {
		this.tp = tp;
	}

	private Max35Text nb;

	public Max35Text getNb() {
		return nb;
	}

	/**
	 * Unique and unambiguous identification of a document.
	 */
	public void setNb(Max35Text nb) {
		this.nb = nb;
	}

	private ISODate rltdDt;

	public ISODate getRltdDt() {
		return rltdDt;
	}

	/**
	 * Date associated with the referred document, most commonly the issue date.
	 */
	public void setRltdDt(ISODate rltdDt) {
		this.rltdDt = rltdDt;
	}

	/**
	 * Starts as an empty list rather than null, so parsing can append to it directly. Callers add
	 * line details through the live list the getter returns.
	 */
	private List<DocumentLineInformation1> lineDtlss = new ArrayList<>(0);

	public List<DocumentLineInformation1> getLineDtlss() {
		return lineDtlss;
	}

	// --- Constructor for Parser ---
	public ReferredDocumentInformation7() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
			throws SAXException {

		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new ReferredDocumentType4();
			}
			if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
				return nb = new Max35Text();
			}
			if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
				return rltdDt = new ISODate();
			}
			// Each LineDtls tag creates a new entry and appends it, so repeated tags keep their
			// document order.
			if ("LineDtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				DocumentLineInformation1 toReturn = new DocumentLineInformation1();
				lineDtlss.add(toReturn);
				return toReturn;
			}
		}

		// Returns null for tags outside the parent namespace, for names not listed above, or when
		// the parser rejects the tag at its position.
		return null;
	}

	// --- Printing ---
	@Override
	protected void printValue(EbicsPrintStream ps) {

		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
		ps.printElements(null, "LineDtls", lineDtlss);

	}

}
