/*
 * Describes where remittance details are sent: an id (Max35Text), a method code
 * (RemittanceLocationMethod1Code), an electronic address (Max256Text) and a postal name and
 * address (NameAndAddress3). Each child name creates a new object stored in its field, with
 * allowChild given positions 0 to 3 in schema order. printValue writes the four fields back in
 * that same order. The method code checks its own text against a fixed set when parsed.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceLocation1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text rmtId;

	public Max35Text getRmtId() {
		return rmtId;
	}

	public void setRmtId(Max35Text rmtId) {
		this.rmtId = rmtId;
	}

	private RemittanceLocationMethod1Code rmtLctnMtd;

	public RemittanceLocationMethod1Code getRmtLctnMtd() {
		return rmtLctnMtd;
	}

	public void setRmtLctnMtd(RemittanceLocationMethod1Code rmtLctnMtd) {
		this.rmtLctnMtd = rmtLctnMtd;
	}

	private Max256Text rmtLctnElctrncAdr;

	public Max256Text getRmtLctnElctrncAdr() {
		return rmtLctnElctrncAdr;
	}

	public void setRmtLctnElctrncAdr(Max256Text rmtLctnElctrncAdr) {
		this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
	}

	private NameAndAddress3 rmtLctnPstlAdr;

	public NameAndAddress3 getRmtLctnPstlAdr() {
		return rmtLctnPstlAdr;
	}

	public void setRmtLctnPstlAdr(NameAndAddress3 rmtLctnPstlAdr) {
		this.rmtLctnPstlAdr = rmtLctnPstlAdr;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The first child passes 0, and each later one passes -1 with its position: RmtLctnMtd 1,
		// RmtLctnElctrncAdr 2, RmtLctnPstlAdr 3. Each branch assigns the field and returns the
		// same object, so the parsed child is reachable through its getter. Names outside the
		// parent namespace fall through to null.
		if (parser.isParentUri(uri)) {
			if ("RmtId".equals(localName) && parser.allowChild(0)) {
				return rmtId = new Max35Text();
			}
			if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1, 1)) {
				return rmtLctnMtd = new RemittanceLocationMethod1Code();
			}
			if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1, 2)) {
				return rmtLctnElctrncAdr = new Max256Text();
			}
			if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1, 3)) {
				return rmtLctnPstlAdr = new NameAndAddress3();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order must follow the positions given to allowChild in createChild, so that
		// written output parses back the same way.
		ps.printElement(null, "RmtId", rmtId);
		ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
		ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
		ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
	}
}
