/*
 * Pairs a party identification with an optional certificate. Parsing stores Pty at position 0 and
 * Cert at position 1 in their fields, and closing checks position 0. Printing writes Pty, then
 * Cert.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyAndCertificate2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private PartyIdentification43 pty;
	public PartyIdentification43 getPty() {
		return pty;
	}
	
	private Max10KBinary cert;
	public Max10KBinary getCert() {
		return cert;
	}
	public void setCert(Max10KBinary cert) {
		this.cert = cert;
	}
	
	/**
	 * Only the party is taken at construction. The certificate is set later through setCert or
	 * left unset.
	 */
	public PartyAndCertificate2(PartyIdentification43 pty) {
		this.pty = pty;
	}
	public PartyAndCertificate2() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Pty".equals(localName) && parser.allowChild(0))
				return pty = new PartyIdentification43();
			if ("Cert".equals(localName) && parser.allowChild(1))
				return cert = new Max10KBinary();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks only up to position 0, the party.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Pty", pty);
		ps.printElement(null, "Cert", cert);
	}
	
}
