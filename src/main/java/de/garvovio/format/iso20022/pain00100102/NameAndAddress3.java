/*
 * Carries two required children, a Max70Text named Nm and a PostalAddress1 named Adr. createChild
 * builds each empty child when its name arrives at its sequence index and stores it, endElement
 * checks the required part, and printValue writes Nm then Adr back out.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:element name="CdtrAgt" minOccurs="0"> 
 *		&lt;xs:complexType name="NameAndAddress3"> 
 *			&lt;xs:sequence> 
 *				&lt;xs:element name="Nm" type="Max70Text"/> 
 *				&lt;xs:element name="Adr" type="PostalAddress1"/> 
 *			&lt;/xs:sequence> 
 *		&lt;/xs:complexType> 
 *	&lt;/xs:element> 
 * </pre>
 */
public class NameAndAddress3 extends EbicsElement {

	private static final long serialVersionUID = 1;

	private Max70Text nm;
	public Max70Text getNm() { return this.nm; }
	private PostalAddress1 adr;
	public PostalAddress1 getAdr() { return this.adr; }

	/**
	 * <p>XSD element declaration</p>
	 * <pre>
	 *			&lt;xs:element name="Nm" type="Max70Text"/>
	 *			&lt;xs:element name="Adr" type="PostalAddress1"/>
	 * </pre>
	 */
	public NameAndAddress3(Max70Text nm, PostalAddress1 adr) {
		// The full constructor takes both required children; the no-argument constructor leaves
		// them null until parsing fills them.
		this.nm = nm;
		this.adr = adr;
	}

	public NameAndAddress3() {}

	/**
	 * Nm is index 0 and Adr is index 1. A foreign namespace, an unknown name, or a child the
	 * parser does not allow gives null.
	 */
	protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException {
		if (p.isParentUri(namespaceURI)) {
			if ("Nm".equals(localName) && p.allowChild(0)) {
				return (this.nm = new Max70Text());
			}
			if ("Adr".equals(localName) && p.allowChild(1)) {
				return (this.adr = new PostalAddress1());
			}
		}
		return null;
	}

	protected void endElement(ElementParser p) throws SAXException {
		// 1 is Adr, the last child; both children of the sequence are required.
		p.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream pw) {
		// Printed in sequence order, matching the indices used in createChild.
		pw.printElement(null, "Nm", this.nm);
		pw.printElement(null, "Adr", this.adr);
	}
}
