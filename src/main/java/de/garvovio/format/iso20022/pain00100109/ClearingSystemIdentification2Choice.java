/*
 * Models an XML element whose content is either a Cd code or a Prtry text, held as one nested
 * choice object in choice1. When parsing, the outer createChild only checks the child name through
 * ClearingSystemIdentification2Choice_C1.matches and creates an empty choice object, whose own
 * createChild then creates and stores the Cd or Prtry value. When building by hand, a caller picks
 * the branch with fromCd or fromPrtry and passes the result to the constructor. Printing hands
 * straight to the stored choice.
 */
package de.garvovio.format.iso20022.pain00100109;

public class ClearingSystemIdentification2Choice extends de.garvovio.ebics.schema.EbicsElement {
	 private static final long serialVersionUID = 1L;
	 /**
	  * Holds one alternative under its element name; the getters read the stored value back by
	  * type and name.
	  */
	 public static class ClearingSystemIdentification2Choice_C1 extends de.garvovio.ebics.schema.ChoiceElement {
		 private static final long serialVersionUID = 1L;
	 
				/**
				 * Reached through fromCd and fromPrtry, which pass the literal name matching the
				 * value's type, so the name and type cannot disagree there.
				 */
				protected ClearingSystemIdentification2Choice_C1(String elementName, de.garvovio.ebics.schema.EbicsElement element) {
					super(elementName, element);
				}

				public de.garvovio.format.iso20022.pain00100109.ExternalClearingSystemIdentification1Code getCd() {
					return get(de.garvovio.format.iso20022.pain00100109.ExternalClearingSystemIdentification1Code.class, "Cd");
				}

				public static de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 fromCd(de.garvovio.format.iso20022.pain00100109.ExternalClearingSystemIdentification1Code cd) {
					return new de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1("Cd", cd);
				}

				public de.garvovio.format.iso20022.pain00100109.Max35Text getPrtry() {
					return get(de.garvovio.format.iso20022.pain00100109.Max35Text.class, "Prtry");
				}

				public static de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 fromPrtry(de.garvovio.format.iso20022.pain00100109.Max35Text prtry) {
					return new de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1("Prtry", prtry);
				}

				public ClearingSystemIdentification2Choice_C1() {
				}

				/**
				 * Shared with the outer createChild so both agree on which names start this
				 * choice; a Cd or Prtry from another namespace gives false.
				 */
				static boolean matches(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName) {
					if(parser.isParentUri(uri)) {
						if("Cd".equals(localName)) return true;
						if("Prtry".equals(localName)) return true;
					}
					return false;
				}

				@Override protected boolean isSubSequence() {
					return true;
				}

				@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
					if(parser.isParentUri(uri)) {
						// Both alternatives ask the parser for the same slot 0, so Cd and Prtry
						// compete for one position instead of following each other.
						if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new de.garvovio.format.iso20022.pain00100109.ExternalClearingSystemIdentification1Code());
						if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new de.garvovio.format.iso20022.pain00100109.Max35Text());
					}
					return null;
				}

				@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
					// Slot 0 is the only slot in this choice, so closing asks the parser to check
					// the one alternative against it.
					parser.checkLastMandatory(0);
				}
		
			}
	 
				public de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 getChoice1() {
					return choice1;
				}
			
	 
				/**
				 * Null after the no-argument constructor until parsing or the other constructor
				 * sets it; printValue dereferences it without a check, so it must be set before
				 * printing.
				 */
				private de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 choice1;
			
	 
				public ClearingSystemIdentification2Choice(de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 choice1) {
					this.choice1 = choice1;
				}
			
	 
				public ClearingSystemIdentification2Choice() {
				}
			
	 
				@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
					// The new empty choice is stored and returned in one step, so what the parser
					// fills is the same object printValue later writes.
					if(de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1();
					return null;
				}
		
	@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		parser.checkLastMandatory(0);
	}
		
		
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// The choice's content goes out directly, with no extra wrapper element around Cd or
		// Prtry.
		choice1.printValue(ps);
	}

}
