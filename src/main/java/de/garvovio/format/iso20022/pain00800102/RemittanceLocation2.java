package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** Unambiguous identification of the remittance information sent separately. */
public class RemittanceLocation2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/** Unique and unambiguous identification of the remittance information. */
	private Max35Text rmtId;

	/** Unique and unambiguous identification of the remittance information. */
	public Max35Text getRmtId() {
		return rmtId;
	}

	/** Unique and unambiguous identification of the remittance information. */
	public void setRmtId(Max35Text rmtId) {
		this.rmtId = rmtId;
	}

	/** Specifies the identification method of remittance advice. */
	private RemittanceLocationMethod2Code rmtLctnMtd;

	/** Specifies the identification method of remittance advice. */
	public RemittanceLocationMethod2Code getRmtLctnMtd() {
		return rmtLctnMtd;
	}

	/** Specifies the identification method of remittance advice. */
	public void setRmtLctnMtd(RemittanceLocationMethod2Code rmtLctnMtd) {
		this.rmtLctnMtd = rmtLctnMtd;
	}

	/**
	 * Specifies the electronic address to which the remittance advice should be
	 * sent.
	 */
	private Max2048Text rmtLctnElctrncAdr;

	/**
	 * Specifies the electronic address to which the remittance advice should be
	 * sent.
	 */
	public Max2048Text getRmtLctnElctrncAdr() {
		return rmtLctnElctrncAdr;
	}

	/**
	 * Specifies the electronic address to which the remittance advice should be
	 * sent.
	 */
	public void setRmtLctnElctrncAdr(Max2048Text rmtLctnElctrncAdr) {
		this.rmtLctnElctrncAdr = rmtLctnElctrncAdr;
	}

	/**
	 * Specifies the postal address to which the remittance advice should be
	 * sent.
	 */
	private NameAndAddress10 rmtLctnPstlAdr;

	/**
	 * Specifies the postal address to which the remittance advice should be
	 * sent.
	 */
	public NameAndAddress10 getRmtLctnPstlAdr() {
		return rmtLctnPstlAdr;
	}

	/**
	 * Specifies the postal address to which the remittance advice should be
	 * sent.
	 */
	public void setRmtLctnPstlAdr(NameAndAddress10 rmtLctnPstlAdr) {
		this.rmtLctnPstlAdr = rmtLctnPstlAdr;
	}

	/**
	 * Children are accepted only in the order RmtId, RmtLctnMtd, RmtLctnElctrncAdr,
	 * RmtLctnPstlAdr; a name that fails its check yields null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException {
		if (parser.isParentUri(uri)) {
			// Position 0 uses the one-argument allowChild, unlike the later members, which pass -1
			// together with their own index.
			if ("RmtId".equals(localName) && parser.allowChild(0))
				return rmtId = new Max35Text();
			if ("RmtLctnMtd".equals(localName) && parser.allowChild(-1, 1))
				return rmtLctnMtd = new RemittanceLocationMethod2Code();
			if ("RmtLctnElctrncAdr".equals(localName) && parser.allowChild(-1, 2))
				return rmtLctnElctrncAdr = new Max2048Text();
			if ("RmtLctnPstlAdr".equals(localName) && parser.allowChild(-1, 3))
				return rmtLctnPstlAdr = new NameAndAddress10();
		}
		return null;
	}

	/**
	 * The print order must match the positions checked in createChild so that the output parses
	 * back to the same object.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "RmtId", rmtId);
		ps.printElement(null, "RmtLctnMtd", rmtLctnMtd);
		ps.printElement(null, "RmtLctnElctrncAdr", rmtLctnElctrncAdr);
		ps.printElement(null, "RmtLctnPstlAdr", rmtLctnPstlAdr);
	}

}
