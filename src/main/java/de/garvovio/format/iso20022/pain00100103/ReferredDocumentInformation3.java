/*
 * Maps a reference to another document, made of a type, a number and a related date. createChild
 * builds each part as its tag arrives and stores it in the field the getter returns. printValue
 * writes Tp, Nb and RltdDt in that same order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ReferredDocumentType2 tp;
	public ReferredDocumentType2 getTp() {
		return tp;
	}
	public void setTp(ReferredDocumentType2 tp) {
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
	 * Tp is checked with allowChild(0). Nb and RltdDt pass -1 with 1 and 2, their places in the
	 * print order. Tags from another namespace or with other names give null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
       		if ("Tp".equals(localName) && parser.allowChild(0)) {
       			return tp = new ReferredDocumentType2();
       		}
           if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
       			return nb = new Max35Text();
       		}
           if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
       			return rltdDt = new ISODate();
       		}
       	}
       	return null;
	}

	/**
	 * This order must stay aligned with the order createChild accepts.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
	}
}
