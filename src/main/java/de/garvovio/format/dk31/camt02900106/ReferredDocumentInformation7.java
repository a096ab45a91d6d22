/*
 * Describes one referred document: its type, number, related date and any number of line details.
 * createChild matches each child tag, stores a new node in the matching field or appends it to
 * lineDtlss, and returns it to be filled. printValue writes the same four children back in that
 * order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Referenced document type.
	 */
	private de.garvovio.format.dk31.camt02900106.ReferredDocumentType4 tp;

	public de.garvovio.format.dk31.camt02900106.ReferredDocumentType4 getTp() {
		return tp;
	}

	public void setTp(
			de.garvovio.format.dk31.camt02900106.ReferredDocumentType4 tp) {
		this.tp = tp;
	}

	/**
	 * Referenced document number.
	 */
	private de.garvovio.format.dk31.camt02900106.Max35Text nb;

	public de.garvovio.format.dk31.camt02900106.Max35Text getNb() {
		return nb;
	}

	public void setNb(de.garvovio.format.dk31.camt02900106.Max35Text nb) {
		this.nb = nb;
	}

	/**
	 * Date associated with the referred document.
	 */
	private de.garvovio.format.dk31.camt02900106.ISODate rltdDt;

	public de.garvovio.format.dk31.camt02900106.ISODate getRltdDt() {
		return rltdDt;
	}

	public void setRltdDt(de.garvovio.format.dk31.camt02900106.ISODate rltdDt) {
		this.rltdDt = rltdDt;
	}

	/**
	 * Line details, if not transport in a structured way of the referenced document.
	 */
	private List<de.garvovio.format.dk31.camt02900106.DocumentLineInformation1> lineDtlss;

	/**
	 * Returns the list field itself, so callers add line details through it; there is no setter.
	 */
	public List<de.garvovio.format.dk31.camt02900106.DocumentLineInformation1> getLineDtlss() {
		return lineDtlss;
	}

	/**
	 * lineDtlss starts empty and is never reassigned, so it is never null.
	 */
	public ReferredDocumentInformation7() {
		lineDtlss = new ArrayList<de.garvovio.format.dk31.camt02900106.DocumentLineInformation1>(0);
	}

	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions 0 to 3 follow the order that printValue writes. Tp alone calls allowChild
			// with a single argument.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new de.garvovio.format.dk31.camt02900106.ReferredDocumentType4();
			}
			if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
				return nb = new de.garvovio.format.dk31.camt02900106.Max35Text();
			}
			if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
				return rltdDt = new de.garvovio.format.dk31.camt02900106.ISODate();
			}
			// Every LineDtls tag appends a fresh DocumentLineInformation1, so repeated tags keep
			// their document order in the list.
			if ("LineDtls".equals(localName)
					&& parser.allowOrIsChild(-1, 3)) {
				de.garvovio.format.dk31.camt02900106.DocumentLineInformation1 toReturn = new de.garvovio.format.dk31.camt02900106.DocumentLineInformation1();
				this.lineDtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
		ps.printElements(null, "LineDtls", lineDtlss);
	}
}
