/*
 * Represents a choice between a document type code and a free-text value, using a nested
 * ChoiceElement that holds whichever one was read or built. During parsing, the outer createChild
 * asks the static matches test, then the nested createChild makes a DocumentType3Code or a
 * Max35Text. The nested createChild registers that element with setElement under its local name.
 * Printing runs the other way: the outer printValue delegates to the nested object, so choice1
 * needs a value first. fromCd and fromPrtry create filled choices for output.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {

private static final long serialVersionUID=1L;

public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {

	private static final long serialVersionUID=1L;

	protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
		super(elementName, element);
	}
	
	public DocumentType3Code getCd() {
		return get(DocumentType3Code.class, "Cd");
	}
	
	/**
	 * Each factory passes the element name that the matching getter later uses as its lookup key,
	 * so fromCd pairs with getCd.
	 */
	public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
		return new CreditorReferenceType1Choice_C1("Cd", cd);
	}

	public Max35Text getPrtry() {
		return get(Max35Text.class, "Prtry");
	}
	
	public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
		return new CreditorReferenceType1Choice_C1("Prtry", prtry);
	}

	public CreditorReferenceType1Choice_C1() {
	}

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
		if("Cd".equals(localName) && parser.allowChild(0)) 
			return setElement(localName, new DocumentType3Code());
		if("Prtry".equals(localName) && parser.allowChild(0)) 
			return setElement(localName, new Max35Text());
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks position 0, the one slot both alternatives share.
		parser.checkLastMandatory(0);
	}	

}

	private CreditorReferenceType1Choice_C1 choice1;

	public CreditorReferenceType1Choice_C1 getChoice1() {
		return choice1;
	}

	public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
		this.choice1=choice1;
	}

	public CreditorReferenceType1Choice() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			    return choice1=new CreditorReferenceType1Choice_C1();
			return null;
		}
@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}	

	/**
	 * Throws NullPointerException if choice1 is null.
	 */
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}

}
