/*
 * Holds two required text children, Id then IdTp, and moves them between XML and objects. While
 * parsing, createChild builds an empty Max35Text for each recognised child and stores it in its
 * field, endElement checks the required part, and printValue writes both children back in the same
 * order.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:element name="GenericIdentification4"> 
 *		&lt;xs:complexType name="GenericIdentification4"> 
 *			&lt;xs:sequence> 
 *				&lt;xs:element name="Id" type="Max35Text"/> 
 *				&lt;xs:element name="IdTp" type="Max35Text"/> 
 *			&lt;/xs:sequence> 
 *		&lt;/xs:complexType> 
 *	&lt;/xs:element> 
 * </pre>
 */
public class GenericIdentification4 extends EbicsElement {

	private static final long serialVersionUID = 1;

	private Max35Text id;
	public Max35Text getId() { return this.id; }
	private Max35Text idTp;
	public Max35Text getIdTp() { return this.idTp; }

	/**
	 * <p>XSD element declaration</p>
	 * <pre>
	 * 		&lt;xs:element name="Id" type="Max35Text"/>
	 * 		&lt;xs:element name="IdTp" type="Max35Text"/>
	 * </pre>
	 */
	public GenericIdentification4(Max35Text id, Max35Text idTp) {
		this.id = id;
		this.idTp = idTp;
	}

	public GenericIdentification4() {}

	/**
	 * Index 0 is Id and index 1 is IdTp, their positions in the sequence. A child in another
	 * namespace, an unknown name, or a child the parser does not allow gives null.
	 */
	protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException {
		if (p.isParentUri(namespaceURI)) {
			if ("Id".equals(localName) && p.allowChild(0)) {
				return (this.id = new Max35Text());
			}
			if ("IdTp".equals(localName) && p.allowChild(1)) {
				return (this.idTp = new Max35Text());
			}
		}
		return null;
	}

	protected void endElement(ElementParser p) throws SAXException {
		// Passes 1, the index of IdTp, because both children of the sequence are required.
		p.checkLastMandatory(1);
	}

	protected void printValue(EbicsPrintStream pw) {
		// Written in schema order, Id before IdTp, matching the indices used in createChild.
		pw.printElement(null, "Id", this.id);
		pw.printElement(null, "IdTp", this.idTp);
	}
}
