/*
 * Pairs a party with an optional certificate and an optional modification code, as a tree of
 * EbicsElement children. While reading, createChild builds each recognised child and keeps it in
 * its field. endElement checks the required children once the element closes, and printValue emits
 * ModCd, Pty and Cert in that order.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyAndCertificate3 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private Modification1Code modCd;
	public Modification1Code getModCd() {
		return modCd;
	}
	public void setModCd(Modification1Code modCd) {
		this.modCd = modCd;
	}
	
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
	
	public PartyAndCertificate3(PartyIdentification43 pty) {
		this.pty = pty;
	}
	public PartyAndCertificate3() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Positions follow printValue's order: ModCd 0, Pty 1, Cert 2.
			if ("ModCd".equals(localName) && parser.allowChild(0))
				return modCd = new Modification1Code();
			if ("Pty".equals(localName) && parser.allowChild(-1, 1))
				return pty = new PartyIdentification43();
			if ("Cert".equals(localName) && parser.allowChild(2))
				return cert = new Max10KBinary();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is Pty's position, so the check covers the party but not the certificate at
		// index 2.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ModCd", modCd);
		ps.printElement(null, "Pty", pty);
		ps.printElement(null, "Cert", cert);
	}
	
}
