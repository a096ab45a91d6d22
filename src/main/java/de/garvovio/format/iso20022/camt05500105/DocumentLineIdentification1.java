package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Identifies the documents referred to in the remittance information.</p>
 */
public class DocumentLineIdentification1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * <p>Nature or class of the document line.</p>
	 */
	private DocumentLineType1 tp;

	/**
	 * @return Nature or class of the document line.
	 */
	public DocumentLineType1 getTp() {
		return tp;
	}

	/**
	 * @param tp
	 *            Nature or class of the document line.
	 */
	public void setTp(DocumentLineType1 tp) {
		this.tp = tp;
	}

	/**
	 * <p>Unique and unambiguous identification of the remittance information line.</p>
	 */
	private Max35Text nb;

	/**
	 * @return Unique and unambiguous identification of the remittance information line.
	 */
	public Max35Text getNb() {
		return nb;
	}

	/**
	 * @param nb
	 *            Unique and unambiguous identification of the remittance information line.
	 */
	public void setNb(Max35Text nb) {
		this.nb = nb;
	}

	/**
	 * <p>Date associated with the document.</p>
	 */
	private ISODate rltdDt;

	/**
	 * @return Date associated with the document.
	 */
	public ISODate getRltdDt() {
		return rltdDt;
	}

	/**
	 * @param rltdDt
	 *            Date associated with the document.
	 */
	public void setRltdDt(ISODate rltdDt) {
		this.rltdDt = rltdDt;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// All three children are optional, so the identification may be empty; no endElement
			// check is made.
			if ("Tp".equals(localName) && parser.allowChild(0)) {
				return this.tp = new DocumentLineType1();
			} else if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
				return this.nb = new Max35Text();
			} else if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
				return this.rltdDt = new ISODate();
			}
		}
		return null;
	}

	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nb", nb);
		ps.printElement(null, "RltdDt", rltdDt);
	}
}
