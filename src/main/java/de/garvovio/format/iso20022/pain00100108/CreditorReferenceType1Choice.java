/*
 * Models a two-way choice between a code (Cd) and a text (Prtry) for a creditor reference type.
 * The outer element holds one nested choice object. When a Cd or Prtry tag arrives, the outer
 * createChild uses the static matches test to create that choice object and returns it. The choice
 * object's own createChild then stores whichever alternative arrived through setElement.
 * printValue delegates to the choice's printValue rather than going through printElement.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//Schema fragment(pain.001.001.08.xsd#CreditorReferenceType1Choice)
public class CreditorReferenceType1Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

/**
 * Keeps one alternative under its tag name in the ChoiceElement base; getCd and getPrtry read it
 * back by class and name.
 */
public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {

	private static final long serialVersionUID = 1L;
	
		protected CreditorReferenceType1Choice_C1(
			String elementName, 
			EbicsElement element
		) {
			super(elementName, element);
		}
	
	public DocumentType3Code getCd() {
		return get(DocumentType3Code.class, "Cd");
	}

	/**
	 * The factory methods build a choice already holding one alternative, so a message can be
	 * assembled without the parser.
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
	
	/**
	 * Tests only namespace and tag name and never calls the parser's index checks, so the outer
	 * class can ask whether a tag belongs to the choice before claiming a position for it.
	 */
	static boolean matches(
			ElementParser parser,
			String uri,
			String localName
	) {
		if(parser.isParentUri(uri)) {
			if ("Cd".equals(localName)) {
				return true;
			} else
			if ("Prtry".equals(localName)) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected boolean isSubSequence() {
		return true;
	}

	@Override
	protected EbicsElement createChild(
		ElementParser parser,
		String uri,
		String localName,
		String name
	) throws SAXException {
		if(parser.isParentUri(uri)) {
			// Both alternatives check index 0, so they compete for the same position; setElement
			// receives the tag name together with the new child, and its result is handed back to
			// the parser.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new DocumentType3Code());
			} else
			if ("Prtry".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new Max35Text());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the single position both alternatives share.
		parser.checkLastMandatory(0);
	}
}
	private CreditorReferenceType1Choice_C1 choice1;

	public CreditorReferenceType1Choice_C1 getChoice1() {
		return choice1;
	}

	public CreditorReferenceType1Choice(
		CreditorReferenceType1Choice_C1 choice1
	) {
		this.choice1 = choice1;
	}

	public CreditorReferenceType1Choice() {	
			}

	@Override
	protected EbicsElement createChild(
		ElementParser parser,
		String uri,
		String localName,
		String name
	) throws SAXException {
		// Only creates the empty choice holder; the Cd or Prtry child itself is created by the
		// holder's createChild.
		if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
				return choice1 = new CreditorReferenceType1Choice_C1();
		} 
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
