/*
 * Holds one of two remittance forms, an unstructured Max140Text or a
 * StructuredRemittanceInformationSDD, in a single choice field. The typed getters test the stored
 * object's class and return null for the form not held, and printValue picks the Ustrd or Strd tag
 * the same way. Parser offers both names at position 0 and stores whichever child finishes.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.Max140Text;

import org.xml.sax.SAXException;

public class RemittanceInformationSDDChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The runtime class of this value is what tells the two forms apart; no separate flag is kept.
	 */
	private EbicsElement choice;
	
	private RemittanceInformationSDDChoice() {}

	public RemittanceInformationSDDChoice(Max140Text ustrd) {
		choice = ustrd;
	}
	
	public RemittanceInformationSDDChoice(
			StructuredRemittanceInformationSDD strd) {
		choice = strd;
	}

	public Max140Text getUstrd() {
		return (choice instanceof Max140Text) ? (Max140Text) choice : null;
	}

	public StructuredRemittanceInformationSDD getStrd() {
		return (choice instanceof StructuredRemittanceInformationSDD) ? (StructuredRemittanceInformationSDD) choice : null;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// Anything that is not a Max140Text is written as Strd, so a choice built with the Strd
		// constructor takes the else branch.
		if(choice instanceof Max140Text)
			choice.printOut("Ustrd", ps);
		else
			choice.printOut("Strd", ps);
	}
	
	public static class Parser extends ElementParser {
		private RemittanceInformationSDDChoice toReturn = new RemittanceInformationSDDChoice();
		private final String URI;

		public Parser(String uri) {
			super(0);
			URI = uri;
		}

		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if(URI.equals(uri)) {
				if("Ustrd".equals(localName) && allowChild(0)) 
					return new Max140Text.Parser();
				if("Strd".equals(localName) && allowChild(0)) 
					return new StructuredRemittanceInformationSDD.Parser(uri);
			}
			return null;
		}
		protected void endChild(EbicsElement element) {
			toReturn.choice = element;
		}

		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
