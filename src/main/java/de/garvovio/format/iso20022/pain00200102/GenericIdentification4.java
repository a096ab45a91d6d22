/*
 * Holds an identification made of an Id and an IdTp, both Max35Text and both taken by the
 * two-argument constructor. Children are read by name during parsing and written back in the same
 * order. No setters exist, so the values come only from the constructor or from parsing.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification4 extends EbicsRootElement {

	@Override
	public String name() {
		return "GenericIdentification4";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) {
		// NOTHING
	}

	public Max35Text getId() {
		return id;
	}

	public Max35Text getIdTp() {
		return idTp;
	}

	private Max35Text id;
	private Max35Text idTp;
		
	public GenericIdentification4(Max35Text id, Max35Text idTp) {
		this.id = id;
		this.idTp = idTp;
	}
		
	public GenericIdentification4() {
	}
			
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				this.id = new Max35Text();
				return this.id;
			}
			// IdTp uses index 1, following Id at 0.
			if ("IdTp".equals(localName) && parser.allowChild(1)) {
				this.idTp = new Max35Text();
				return this.idTp;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 here matches IdTp, the second of the two children the constructor takes;
		// GenericIdentification3 passes 0, since there only Id is a constructor argument.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "IdTp", this.idTp);
	}

	private static final long serialVersionUID = 1L;
}
