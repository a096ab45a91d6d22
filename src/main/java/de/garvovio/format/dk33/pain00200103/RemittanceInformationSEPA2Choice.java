/*
 * Models a remittance-information element that holds one of two alternatives: free text under
 * Ustrd or a structured block under Strd, kept inside the nested choice class. During parsing, the
 * outer createChild first runs the static matches test on the tag's namespace and local name, then
 * creates an empty choice and stores it in choice1. The choice's own createChild builds the
 * Max140Text or StructuredRemittanceInformationSEPA2 and records it through setElement under its
 * tag name. When building by hand, fromUstrd or fromStrd give a filled choice to pass to the
 * constructor.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	

	private RemittanceInformationSEPA2Choice_C1 choice1;
	public RemittanceInformationSEPA2Choice_C1 getChoice1() {
		return choice1;
	}
	public RemittanceInformationSEPA2Choice(
		RemittanceInformationSEPA2Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	public RemittanceInformationSEPA2Choice() {
		super();
	}
	
	public static class RemittanceInformationSEPA2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected RemittanceInformationSEPA2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		
		public Max140Text getUstrd() {
			return get(Max140Text.class, "Ustrd");
		}
		/**
		 * Builds a choice that already holds free text, stored under the name Ustrd that getUstrd
		 * looks up.
		 */
		public static RemittanceInformationSEPA2Choice_C1 fromUstrd(Max140Text ustrd) {
			return new RemittanceInformationSEPA2Choice_C1("Ustrd", ustrd);
		}
		
		public StructuredRemittanceInformationSEPA2 getStrd() {
			return get(StructuredRemittanceInformationSEPA2.class, "Strd");
		}
		public static RemittanceInformationSEPA2Choice_C1 fromStrd(StructuredRemittanceInformationSEPA2 strd) {
			return new RemittanceInformationSEPA2Choice_C1("Strd", strd);
		}
		
		
		public RemittanceInformationSEPA2Choice_C1() {
			super();
		}		

		
		/**
		 * Static, so the outer class can test a tag before any choice object exists. It is true
		 * only for Ustrd or Strd in the parent's namespace, so "ustrd" in lower case returns
		 * false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Ustrd".equals(localName))
					return true;
				if("Strd".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser,
				String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Ustrd and Strd are both gated by allowChild with index 0. A tag with another
				// name, or one from another namespace, falls through to null.
				if("Ustrd".equals(localName) && parser.allowChild(0)) { 
					return setElement(localName, new Max140Text());
				}
				if("Strd".equals(localName) && parser.allowChild(0)) { 
					return setElement(localName, new StructuredRemittanceInformationSEPA2());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser)
				throws SAXException {
			parser.checkLastMandatory(0);

		}


		


	}

	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		// The new choice is stored in choice1 before it is returned, so whichever alternative is
		// parsed stays reachable through getChoice1.
		if(RemittanceInformationSEPA2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) 
			return choice1 = new RemittanceInformationSEPA2Choice_C1();		
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output comes only from the chosen alternative; the outer element prints no child tag of
		// its own here.
		choice1.printValue(ps);
	}
	

	
	



}
