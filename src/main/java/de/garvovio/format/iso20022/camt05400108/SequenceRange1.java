package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Identifikation von zu berücksichtigenden Kontoberichtssequenz Nummern.
 * 
 */
public class SequenceRange1 extends EbicsElement {
	/**
	 * Inclusive range from FrSeq to ToSeq; both values are text, so no numeric ordering is checked
	 * here.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Die Angabe von FromSequence und ToSequence identifiziert einen zusammenhängenden Bereich von Kontoberichtssequenznummern von der angegebenen Kontoberichtssequenznummer zur angegebenen Berichtssequenznummer. Inklusiv.
	 * 
	 */
	// Mandatory
	// RefTyp: Max35Text
	private Max35Text frSeq;

	public Max35Text getFrSeq() {
		return frSeq;
	}


	public Max35Text getToSeq() {
		return toSeq;
	}


	/**
	 * Konstruktor mit den Pflichtelementen als Parameter.
	 * Die uebrigen Kinder des Elements sind NICHT initialisiert und müssen explizit gesetzt werden.
	 */
	public SequenceRange1(Max35Text frSeq, Max35Text toSeq) {
		super();
		
		this.frSeq = frSeq;
		this.toSeq = toSeq;
	}

	public SequenceRange1() {
	}

	/**
	 * Declared after the constructors but assigned by them and by the parser as usual.
	 */
	private Max35Text toSeq;


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if("FrSeq".equals(localName) && parser.allowChild(0)) return frSeq = new Max35Text();
			// ToSeq at position 1 is accepted only after FrSeq.
			if("ToSeq".equals(localName) && parser.allowChild(1)) return toSeq = new Max35Text();			
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 1 is ToSeq, so a range missing its end fails.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "FrSeq", frSeq);
		ps.printElement(null, "ToSeq", toSeq);
	}
}
