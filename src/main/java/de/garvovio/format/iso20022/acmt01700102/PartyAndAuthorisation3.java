/*
 * Models a party paired with its authorisation as a tree of EbicsElement children, filled either
 * by the constructor and setters or by an ElementParser during reading. For each nested XML
 * element in the parent's namespace, createChild builds the matching child, stores it in its field
 * and returns it so the parser can fill it; any other name yields null. At the closing tag,
 * endElement runs the required-child check. printValue writes the children back in the same order:
 * ModCd, PtyOrGrp, SgntrOrdr, Authstn.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyAndAuthorisation3 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private Modification1Code modCd;
	public Modification1Code getModCd() {
		return modCd;
	}
	public void setModCd(Modification1Code modCd) {
		this.modCd = modCd;
	}
	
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
	 * Takes the two children that have no setters; ModCd and SgntrOrdr can be added afterwards
	 * through their setters.
	 */
	public PartyAndAuthorisation3(PartyOrGroup1Choice ptyOrGrp, Authorisation2 authstn) {
		this.ptyOrGrp = ptyOrGrp;
		this.authstn = authstn;
	}
	public PartyAndAuthorisation3() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The last number passed to allowChild follows each child's place in printValue's
			// order: ModCd 0, PtyOrGrp 1, SgntrOrdr 2, Authstn 3.
			if ("ModCd".equals(localName) && parser.allowChild(0))
				return modCd = new Modification1Code();
			if ("PtyOrGrp".equals(localName) && parser.allowChild(-1, 1))
				return ptyOrGrp = new PartyOrGroup1Choice();
			if ("SgntrOrdr".equals(localName) && parser.allowChild(2))
				return sgntrOrdr = new Max15PlusSignedNumericText();
			if ("Authstn".equals(localName) && parser.allowChild(1, 3))
				return authstn = new Authorisation2();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 3 is the position createChild gives Authstn, the last child in the sequence.
		parser.checkLastMandatory(3);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ModCd", modCd);
		ps.printElement(null, "PtyOrGrp", ptyOrGrp);
		ps.printElement(null, "SgntrOrdr", sgntrOrdr);
		ps.printElement(null, "Authstn", authstn);
	}
	
}
