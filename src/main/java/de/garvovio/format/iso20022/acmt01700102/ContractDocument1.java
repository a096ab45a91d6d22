/*
 * Holds a contract reference with an optional sign-off date and version. While parsing,
 * createChild builds the typed child for Ref, SgnOffDt or Vrsn. endElement then asks the parser to
 * check index 0, which is Ref, and printValue writes the three fields back in that same order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ContractDocument1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Has a getter but no setter, so outside parsing it is set only through the one-argument
	 * constructor.
	 */
	private Max35Text ref;

	public Max35Text getRef() {
		return ref;
	}

	private ISODate sgnOffDt;

	public ISODate getSgnOffDt() {
		return sgnOffDt;
	}

	public void setSgnOffDt(ISODate sgnOffDt) {
		this.sgnOffDt = sgnOffDt;
	}

	private Max6Text vrsn;

	public Max6Text getVrsn() {
		return vrsn;
	}

	public void setVrsn(Max6Text vrsn) {
		this.vrsn = vrsn;
	}

	public ContractDocument1(Max35Text ref) {
		this.ref = ref;
	}

	public ContractDocument1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String name) throws SAXException {
		if (parser.isParentUri(namespace)) {
			if ("Ref".equals(localName) && parser.allowChild(0)) {
				return ref = new Max35Text();
			} else if ("SgnOffDt".equals(localName) && parser.allowChild(1)) {
				return sgnOffDt = new ISODate();
			} else if ("Vrsn".equals(localName) && parser.allowChild(0, 2)) {
				return vrsn = new Max6Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Ref; it is the only child handed to this check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Ref", ref);
		ps.printElement(null, "SgnOffDt", sgnOffDt);
		ps.printElement(null, "Vrsn", vrsn);
	}

}
