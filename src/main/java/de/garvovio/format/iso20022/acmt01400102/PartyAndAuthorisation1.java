/*
 * Reads and writes a party-or-group entry together with its authorisation and an optional
 * signature order. createChild matches each tag in the parent namespace and asks the parser
 * whether its position is allowed. It then stores a fresh object in the matching field and returns
 * it for nested parsing. endElement runs the mandatory check when the element closes, and
 * printValue writes the three fields back out.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Element with a required PtyOrGrp, an optional SgntrOrdr and a required Authstn, read and written
 * in that order.
 */
public class PartyAndAuthorisation1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private PartyOrGroup1Choice ptyOrGrp;
	public PartyOrGroup1Choice getPtyOrGrp() {
		return ptyOrGrp;
	}
	
	private Max15PlusSignedNumericText sgntrOrdr;
	public Max15PlusSignedNumericText getSgntrOrdr() {
		return sgntrOrdr;
	}
	public void setSgntrOrdr(Max15PlusSignedNumericText sgntrOrdr) {
		this.sgntrOrdr = sgntrOrdr;
	}
	
	private Authorisation2 authstn;
	public Authorisation2 getAuthstn() {
		return authstn;
	}
	
	/**
	 * Takes the two required parts only. The optional signature order is added afterwards through
	 * setSgntrOrdr.
	 */
	public PartyAndAuthorisation1(PartyOrGroup1Choice ptyOrGrp, Authorisation2 authstn) {
		this.ptyOrGrp = ptyOrGrp;
		this.authstn = authstn;
	}
	public PartyAndAuthorisation1() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PtyOrGrp".equals(localName) && parser.allowChild(0))
				return ptyOrGrp = new PartyOrGroup1Choice();
			if ("SgntrOrdr".equals(localName) && parser.allowChild(1))
				return sgntrOrdr = new Max15PlusSignedNumericText();
			// Authstn is accepted with two position arguments, 0 and 2, unlike the single position
			// used for each other tag.
			if ("Authstn".equals(localName) && parser.allowChild(0, 2))
				return authstn = new Authorisation2();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 2 (Authstn) is the last required child.
		parser.checkLastMandatory(2);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PtyOrGrp", ptyOrGrp);
		// Written between the two required parts and passed as it is, so it may be null if never
		// set.
		ps.printElement(null, "SgntrOrdr", sgntrOrdr);
		ps.printElement(null, "Authstn", authstn);
	}
	
}
