/*
 * Identifies a document line by a type, a number and a related date, all three settable and all
 * read from same-namespace child elements named Tp, Nb and RltdDt. The class declares no
 * constructors and no endElement override, so no last-mandatory check runs for it here. printValue
 * writes the fields in the same order as the parser indices 0, 1 and 2.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentLineIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private DocumentLineType1 tp;

	/**
	 * @return the tp
	 */
	public DocumentLineType1 getTp() {
		return tp;
	}

	/**
	 * @param tp the tp to set
	 */
	public void setTp(DocumentLineType1 tp) {
		this.tp = tp;
	}


	private Max35Text nb;

	/**
	 * @return the nb
	 */
	public Max35Text getNb() {
		return nb;
	}

	/**
	 * @param nb the nb to set
	 */
	public void setNb(Max35Text nb) {
		this.nb = nb;
	}


	private ISODate rltdDt;

	/**
	 * @return the rltdDt
	 */
	public ISODate getRltdDt() {
		return rltdDt;
	}

	/**
	 * @param rltdDt the rltdDt to set
	 */
	public void setRltdDt(ISODate rltdDt) {
		this.rltdDt = rltdDt;
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {

			if ("Tp".equals(localName) && parser.allowChild(0)) {
				tp = new DocumentLineType1();
				return tp;
			}

			// Nb and RltdDt pass -1 as the first argument, while Tp passes only its index 0.
			if ("Nb".equals(localName) && parser.allowChild(-1,1)) {
				nb = new Max35Text();
				return nb;
			}

			if ("RltdDt".equals(localName) && parser.allowChild(-1,2)) {
				rltdDt = new ISODate();
				return rltdDt;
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
