/*
 * Wraps a choice between a code element and a free-text element under one parent, for both reading
 * and writing. During parsing, the outer createChild hands any Cd or Prtry child in the parent
 * namespace to a new nested choice object. That nested object then creates the concrete element
 * and records it by name with setElement. For writing, the outer object delegates printing to the
 * nested object, so choice1 must be set first, either by the one-argument constructor or by
 * parsing. The factory methods fromCd and fromPrtry build a filled choice without a parser.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {

private static final long serialVersionUID=1L;

public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {

	private static final long serialVersionUID=1L;

	protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {
		super(elementName, element);
	}
	
	public ExternalClearingSystemIdentification1Code getCd() {
		return get(ExternalClearingSystemIdentification1Code.class, "Cd");
	}
	
	public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code cd) {
		return new ClearingSystemIdentification2Choice_C1("Cd", cd);
	}

	public Max35Text getPrtry() {
		return get(Max35Text.class, "Prtry");
	}
	
	public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text prtry) {
		return new ClearingSystemIdentification2Choice_C1("Prtry", prtry);
	}

	public ClearingSystemIdentification2Choice_C1() {
	}

	/**
	 * Tests whether an incoming element name can start the choice, without creating anything; the
	 * outer createChild uses it to decide whether to build a nested object.
	 */
	static boolean matches(ElementParser parser, String uri, String localName) {
		if(parser.isParentUri(uri)) {
			if("Cd".equals(localName)) return true;
			if("Prtry".equals(localName)) return true;
		}
		return false;
	}
	
	protected boolean isSubSequence() {
		return true;
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
		// Both alternatives pass the same index 0 to allowChild, and the result of setElement,
		// keyed by the local name, is handed back as the child to fill.
		if("Cd".equals(localName) && parser.allowChild(0)) 
			return setElement(localName, new ExternalClearingSystemIdentification1Code());
		if("Prtry".equals(localName) && parser.allowChild(0)) 
			return setElement(localName, new Max35Text());
		}
		// Names from another namespace, and names the parser does not allow, yield null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}	

}

	private ClearingSystemIdentification2Choice_C1 choice1;

	public ClearingSystemIdentification2Choice_C1 getChoice1() {
		return choice1;
	}

	public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1) {
		this.choice1=choice1;
	}

	public ClearingSystemIdentification2Choice() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			// No namespace test is written here because matches already performs it.
			if(ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			    return choice1=new ClearingSystemIdentification2Choice_C1();
			return null;
		}
@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}	

	/**
	 * Throws NullPointerException when choice1 was never set.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
