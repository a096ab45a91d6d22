/*
 * Wraps a choice between a group id and a party-with-certificate. The nested C1 holds whichever
 * alternative is present. The outer createChild opens a C1 when an incoming name belongs to either
 * alternative, and C1's own createChild then builds the actual child and records its name with
 * setElement. printValue hands output straight to the held C1.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyOrGroup1Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds exactly one alternative under its element name; fromGrpId and fromPty build an
	 * instance directly from code, while the public no-arg constructor serves parsing.
	 */
	public static class C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		
		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public Max4AlphaNumericText getGrpId() {
			return get(Max4AlphaNumericText.class, "GrpId");
		}
		
		public static C1 fromGrpId(Max4AlphaNumericText grpId) {
			return new C1("GrpId", grpId);
		}
		
		public PartyAndCertificate2 getPty() {
			return get(PartyAndCertificate2.class, "Pty");
		}
		
		public static C1 fromPty(PartyAndCertificate2 pty) {
			return new C1("Pty", pty);
		}
		
		public C1() {
		}
		
		/**
		 * Only checks the name and namespace, without consulting the parser's sequence state, so
		 * the outer class can decide whether to open a C1 before any child exists.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("GrpId".equals(localName))
					return true;
				if ("Pty".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives use index 0 because they compete for the same single slot.
				if ("GrpId".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max4AlphaNumericText());
				if ("Pty".equals(localName) && parser.allowChild(0))
					return setElement(localName, new PartyAndCertificate2());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	private C1 choice;
	
	public C1 getChoice1() {
		return choice;
	}
	
	public PartyOrGroup1Choice(C1 choice) {
		this.choice = choice;
	}
	public PartyOrGroup1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A matching name of either alternative creates the C1 wrapper at position 0.
		if (C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice = new C1();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// No wrapper tag of its own is written; the output is whatever the held alternative
		// prints.
		choice.printValue(ps);
	}
	
}
