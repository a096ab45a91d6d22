/*
 * Describes a referred document: a type, a number and a related date, followed by any number of
 * line details. createChild matches Tp, Nb, RltdDt and LineDtls at positions 0 to 3. printValue
 * writes them in that same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation7 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private ReferredDocumentType4 tp;

	public ReferredDocumentType4 getTp() {
		return tp;
	}
	public void setTp(ReferredDocumentType4 tp) {
		this.tp = tp;
	}
	private Max35Text nb;

	public Max35Text getNb() {
		return nb;
	}
	public void setNb(Max35Text nb) {
		this.nb = nb;
	}
	private ISODate rltdDt;

	public ISODate getRltdDt() {
		return rltdDt;
	}
	public void setRltdDt(ISODate rltdDt) {
		this.rltdDt = rltdDt;
	}
	/**
	 * An empty list from the start and never reassigned. Callers add details through the list that
	 * getLineDtlss returns.
	 */
	private List<DocumentLineInformation1> lineDtlss = new ArrayList<DocumentLineInformation1>(0);

	public List<DocumentLineInformation1> getLineDtlss() {
		return lineDtlss;
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Tp is checked at position 0. Nb and RltdDt pass -1 with positions 1 and 2.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new ReferredDocumentType4();
			}
			if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
				return nb = new Max35Text();
			}
			if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
				return rltdDt = new ISODate();
			}
			// LineDtls may repeat and is checked with allowOrIsChild. Each accepted occurrence
			// appends a new DocumentLineInformation1, kept in document order.
			if ("LineDtls".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				DocumentLineInformation1 toReturn = new DocumentLineInformation1();
				lineDtlss.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order follows the parse positions so that output can be read back by
		// createChild.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
		ps.printElements(null, "LineDtls", lineDtlss);
	}
}
