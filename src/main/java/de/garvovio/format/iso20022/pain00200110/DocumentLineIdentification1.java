/*
 * Identifies a document line through a type, a number and a related date, all settable and all
 * filled from child tags during parsing. createChild creates each field's element, and printValue
 * writes Tp, Nb and RltdDt back in that order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

/**
 * Identification of a document line information.
 */
public class DocumentLineIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private DocumentLineType1 tp;

	/**
	 * Specifies the type of remittance information.
	 */
	public DocumentLineType1 getTp() {
		return tp;
	}

	public void setTp(DocumentLineType1 tp) {
		this.tp = tp;
	}

	/**
	 * Specifies the number / identification of the remittance information.
	 */
	private Max35Text nb;

	public Max35Text getNb() {
		return nb;
	}

	public void setNb(Max35Text nb) {
		this.nb = nb;
	}

	/**
	 * Specifies the date of the remittance information.
	 */
	private ISODate rltdDt;

	public ISODate getRltdDt() {
		return rltdDt;
	}

	public void setRltdDt(ISODate rltdDt) {
		this.rltdDt = rltdDt;
	}

	/**
	 * Unlike DocumentAdjustment1, this class overrides no endElement, so closing the tag runs no
	 * checkLastMandatory call of its own.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		// Nb and RltdDt pass -1 as the first allowChild argument, where Tp passes 0. An unmatched
		// tag or a failed check returns null.
		if (parser.isParentUri(uri)) {
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return tp = new DocumentLineType1();
			} else if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
				return nb = new Max35Text();
			} else if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
				return rltdDt = new ISODate();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
	}
}
