/*
 * Names a clearing system either by an external Cd code or by a Prtry text. Parsing goes through
 * an inner C1: createChild on the outer element opens a C1 whenever C1.matches accepts the tag,
 * then the C1 creates the Cd or Prtry child and records it with setElement under the tag name.
 * Printing is handed entirely to the C1.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {
	
		public static class C1 extends ChoiceElement {
		
			private static final long serialVersionUID = 1L;
		
			protected C1(String elementName, EbicsElement element) {
				super(elementName, element);
			}
		
			public ExternalClearingSystemIdentification1Code getCd() {
				return get(ExternalClearingSystemIdentification1Code.class, "Cd");
			}
		
			public static C1 fromCd(ExternalClearingSystemIdentification1Code cd) {
				return new C1("Cd", cd);
			}
		
			public Max35Text getPrtry() {
				return get(Max35Text.class, "Prtry");
			}
		
			public static C1 fromPrtry(Max35Text prtry) {
				return new C1("Prtry", prtry);
			}
		
			public C1() {
				super();
			}
		
			/**
			 * Accepts the same two tag names as C1.createChild, in the parent's namespace, so the
			 * outer element only opens a C1 it can fill.
			 */
			static boolean matches(ElementParser parser, String uri, String localName) {
				if (!parser.isParentUri(uri)) {
					return false;
				}
				if ("Cd".equals(localName)) {
					return true;
				}
				if ("Prtry".equals(localName)) {
					return true;
				}
				return false;
			}
		
			@Override
			protected boolean isSubSequence() {
				return true;
			}
		
			@Override
			protected EbicsElement createChild(ElementParser parser, String uri,
					String localName, String name) throws SAXException {
				if (!parser.isParentUri(uri)) {
					return null;
				}
				// Both alternatives take position 0, as only one of them fills the choice.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalClearingSystemIdentification1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
				return null;
			}
		
			@Override
			protected void endElement(ElementParser parser) throws SAXException {
				parser.checkLastMandatory(0);
			}
		}

	private static final long serialVersionUID = 1L;

	private C1 choice;
	
	public C1 getChoice1() {
		return choice;
	}

	public ClearingSystemIdentification2Choice(C1 choice) {
		this.choice = choice;
	}

	public ClearingSystemIdentification2Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice = new C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The check at close covers position 0, the C1 holding the chosen alternative.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice to be set first, since it is used without a null check.
		choice.printValue(ps);
	}
}
