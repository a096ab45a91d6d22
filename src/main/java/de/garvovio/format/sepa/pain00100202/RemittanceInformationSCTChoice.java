/*
 * Holds one of two remittance alternatives in a single field: unstructured text (Ustrd,
 * Max140Text) or a structured block (Strd). Parsing and the constructors both set that field. The
 * two getters and printValue decide which alternative is present by testing its runtime type, so
 * the field's class alone marks the chosen branch.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexTypeChoice "RemittanceInformationSCTChoice"
 */
public class RemittanceInformationSCTChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The present alternative, or null when none has been set or parsed yet.
	 */
	private EbicsElement choice;
	
	public RemittanceInformationSCTChoice() {
		// do nothing
	}
	
	public RemittanceInformationSCTChoice(Max140Text ustrd) {
		choice = ustrd;
	}
	
	public RemittanceInformationSCTChoice(de.garvovio.format.sepa.pain00100202.StructuredRemittanceInformationSCT strd) {
		this.choice = strd;
	}
	
	/**
	 * Returns null when the field holds the structured alternative or nothing, so callers can test
	 * each getter in turn.
	 */
	public Max140Text getUstrd() {
		return choice instanceof Max140Text ? (Max140Text)choice : null;
	}

	public de.garvovio.format.sepa.pain00100202.StructuredRemittanceInformationSCT getStrd() {
		return choice instanceof de.garvovio.format.sepa.pain00100202.StructuredRemittanceInformationSCT ? (de.garvovio.format.sepa.pain00100202.StructuredRemittanceInformationSCT)choice : null;
	}
	
	@Override
	public void printValue(EbicsPrintStream ps) {
		if (choice instanceof Max140Text)
			choice.printOut("Ustrd", ps);
		else
			choice.printOut("Strd", ps);
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Ustrd".equals(localName) && parser.allowChild(0))
				return choice = new Max140Text();
			if ("Strd".equals(localName) && parser.allowChild(0))
				return choice = new de.garvovio.format.sepa.pain00100202.StructuredRemittanceInformationSCT();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
}
