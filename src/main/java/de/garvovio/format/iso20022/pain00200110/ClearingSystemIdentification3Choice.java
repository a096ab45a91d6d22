/*
 * Models an element that carries exactly one of two children: a cash clearing system code under Cd
 * or proprietary text under Prtry. When parsing, the outer element asks the nested holder's
 * matches whether a tag belongs to the choice. If it does, it creates an empty holder. The
 * holder's createChild then creates the value and stores it with its element name through
 * setElement. Both levels check slot 0 as their last mandatory position, and printing delegates to
 * the holder.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** Designed to formally capture data elements 
	with XML Schema choice definition.
 */
public class ClearingSystemIdentification3Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Records one chosen branch as an element name with its value. getCd and getPrtry look the
	 * value up by class and name, so only the getter for the branch that was set is expected to
	 * find it.
	 */
	public static class ClearingSystemIdentification3Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		
		protected ClearingSystemIdentification3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		public ClearingSystemIdentification3Choice_C1() {
		}

		public ExternalCashClearingSystem1Code getCd() {
			return get(ExternalCashClearingSystem1Code.class, "Cd");
		}
		
		public static ClearingSystemIdentification3Choice_C1 fromCd(ExternalCashClearingSystem1Code cd) {
			return new ClearingSystemIdentification3Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static ClearingSystemIdentification3Choice_C1 fromPrtry(Max35Text prtry) {
			return new ClearingSystemIdentification3Choice_C1("Prtry", prtry);
		}

		/**
		 * Static so that the outer element can test a tag before any holder instance exists; only
		 * Cd and Prtry in the parent's namespace count.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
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
				// Both alternatives share allowChild(0), since the choice occupies a single
				// position.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalCashClearingSystem1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
// Ends the holder only if its slot 0 was filled by Cd or Prtry.
parser.checkLastMandatory(0);		}
	
	}

	private ClearingSystemIdentification3Choice_C1 choice1;
	
	public ClearingSystemIdentification3Choice_C1 getChoice1() {
		return choice1;
	}

	public ClearingSystemIdentification3Choice(ClearingSystemIdentification3Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public ClearingSystemIdentification3Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The new holder is stored in choice1 and returned in one step, so the parser fills the
		// same object that printValue later writes.
		if (ClearingSystemIdentification3Choice_C1.matches(parser,  uri, localName) && parser.allowChild(0)) return (choice1 = new ClearingSystemIdentification3Choice_C1());
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The holder decides which of Cd or Prtry to write, so the outer element adds nothing of
		// its own.
		choice1.printValue(ps);
	}

}
