/*
 * Models a contract document as a reference text, a sign-off date and a version. The reference is
 * set only through the constructor or by parsing, while the other two have setters. Parsing
 * creates each child in createChild and checks mandatory children in endElement. printValue writes
 * Ref, SgnOffDt and Vrsn in that order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContractDocument1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/** -use #getRef */
	private Max35Text ref;

	public Max35Text getRef() {
		return ref;
	}

	
	/** -use #getSgnOffDt */
	private ISODate sgnOffDt;

	public ISODate getSgnOffDt() {
		return sgnOffDt;
	}
	public void setSgnOffDt(ISODate sgnOffDt) {
		this.sgnOffDt = sgnOffDt;
	}

	
	/** -use #getVrsn */
	private Max6Text vrsn;

	public Max6Text getVrsn() {
		return vrsn;
	}
	public void setVrsn(Max6Text vrsn) {
		this.vrsn = vrsn;
	}

	/**
	 * Sets only the reference; sgnOffDt and vrsn stay null until set or parsed.
	 */
	public ContractDocument1(Max35Text ref) {
		this.ref = ref;
	}
	public ContractDocument1() {}

	protected EbicsElement createChild(ElementParser parser, String uri, String elementName, String qname) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Ref is allowed with 0, SgnOffDt with 1 and Vrsn with (0, 2). Each new child is
			// stored in its field and returned so the parser can fill it.
			if ("Ref".equals(elementName) && parser.allowChild(0)) {
				return ref = new Max35Text();
			} else if ("SgnOffDt".equals(elementName) && parser.allowChild(1)) {
				return sgnOffDt = new ISODate();
			} else if ("Vrsn".equals(elementName) && parser.allowChild(0, 2)) {
				return vrsn = new Max6Text();
			}
		}
		return null;
	}


	protected void endElement(ElementParser parser) throws SAXException {
		// The 0 matches the number allowChild uses for Ref.
		parser.checkLastMandatory(0);
	}


	/**
	 * The print order matches the order createChild accepts the children.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Ref", ref);
		ps.printElement(null, "SgnOffDt", sgnOffDt);
		ps.printElement(null, "Vrsn", vrsn);
	}

}
