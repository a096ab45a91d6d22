/*
 * Models a cardholder authentication record with two parts, a method and an entity. createChild
 * reads it from XML: each recognized child name creates a fresh holder, stores it in its field and
 * returns it for the parser to fill. printValue writes both fields back in the order of their
 * indices 0 and 1.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// camt052.001.08 authentication schema
public class CardholderAuthentication2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private AuthenticationMethod1Code authntcnMtd;
	public AuthenticationMethod1Code getAuthntcnMtd() {
		return authntcnMtd;
	}
	private AuthenticationEntity1Code authntcnNtty;
	public AuthenticationEntity1Code getAuthntcnNtty() {
		return authntcnNtty;
	}

	public CardholderAuthentication2(AuthenticationMethod1Code authntcnMtd,
			AuthenticationEntity1Code authntcnNtty) {
		super();
		this.authntcnMtd = authntcnMtd;
		this.authntcnNtty = authntcnNtty;
	}

	/**
	 * Leaves both fields null until parsing fills them.
	 */
	public CardholderAuthentication2() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("AuthntcnMtd".equals(localName) && parser.allowChild(0))
				return authntcnMtd = new AuthenticationMethod1Code();
			else if ("AuthntcnNtty".equals(localName) && parser.allowChild(1))
				return authntcnNtty = new AuthenticationEntity1Code();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The argument 1 is the index AuthntcnNtty uses in createChild, the last of the two
		// children the full constructor takes.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AuthntcnMtd", authntcnMtd);
		ps.printElement(null, "AuthntcnNtty", authntcnNtty);
	}
}
