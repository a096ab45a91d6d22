/*
 * Holds a securities account as three children: a mandatory Id at index 0, then optional Tp and Nm
 * at 1 and 2. It is built either from the one-argument constructor with setters for the optional
 * parts, or by parsing. During parsing, createChild creates each child object and endElement
 * checks the mandatory Id. printValue writes the children back in index order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SecuritiesAccount19 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Kontokennung.
	 * 
	 */
	// Mandatory
	// RefTyp: Max35Text
	private Max35Text id;

	/**
	 * Art des Kontos.
	 * 
	 */
	// Optional
	// RefTyp: GenericIdentification30
	private GenericIdentification30 tp;

	/**
	 * Kontobezeichnung.
	 * 
	 */
	// Optional
	// RefTyp: Max70Text
	private Max70Text nm;

	/**
	 * Id has no setter, so only the constructor or createChild assigns it.
	 */
	public Max35Text getId() {
		return id;
	}

	public GenericIdentification30 getTp() {
		return tp;
	}

	public void setTp(GenericIdentification30 tp) {
		this.tp = tp;
	}

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	/**
	 * Konstruktor mit den Pflichtelementen als Parameter.
	 * Die uebrigen Kinder des Elements sind NICHT initialisiert und müssen explizit gesetzt werden.
	 */
	public SecuritiesAccount19(Max35Text id) {
		super();
		
		this.id = id;
	}

	public SecuritiesAccount19() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
			if("Tp".equals(localName) && parser.allowChild(1)) return tp = new GenericIdentification30();
			// Nm passes 0 first, the index of Id, the last mandatory child before it; Tp follows
			// Id directly and passes only its own index.
			if("Nm".equals(localName) && parser.allowChild(0, 2)) return nm = new Max70Text();			
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Nm", nm);
	}
}
