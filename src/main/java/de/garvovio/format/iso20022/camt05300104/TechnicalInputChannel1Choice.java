/*
 * Wraps a choice between a code and a proprietary text, held in a nested choice object. The outer
 * createChild uses the static matches test to spot either child name and then creates an empty
 * holder. The holder's createChild stores the Cd or Prtry element under its element name through
 * setElement. On output, the outer printValue hands straight off to the holder.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TechnicalInputChannel1Choice extends de.garvovio.ebics.schema.EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps whichever single alternative was set, keyed by element name through the ChoiceElement
     * base class's get and setElement.
     */
    public static class TechnicalInputChannel1Choice_C1 extends de.garvovio.ebics.schema.ChoiceElement {

        private static final long serialVersionUID = 1L;
	public ExternalTechnicalInputChannel1Code getCd() {
		return get(ExternalTechnicalInputChannel1Code.class, "Cd");
	}

	/**
	 * The name string here must stay identical to the one getCd passes to get, since both refer to
	 * the element by that name.
	 */
	public static TechnicalInputChannel1Choice_C1 fromCd(ExternalTechnicalInputChannel1Code value) {
		return new TechnicalInputChannel1Choice_C1("Cd", value);
	}

	

	public Max35Text getPrtry() {
		return get(Max35Text.class, "Prtry");
	}

	public static TechnicalInputChannel1Choice_C1 fromPrtry(Max35Text value) {
		return new TechnicalInputChannel1Choice_C1("Prtry", value);
	}

	

	protected TechnicalInputChannel1Choice_C1(String name, de.garvovio.ebics.schema.EbicsElement value) {
		super(name, value);
	}
	
	public TechnicalInputChannel1Choice_C1() {
		super();
	}
		
	/**
	 * Called by the outer createChild before any holder exists. It tests only the namespace and
	 * the two names, not the parser's position.
	 */
	static boolean matches(ElementParser parser, String nsUri, String name) {
		if(parser.isParentUri(nsUri)) {
			if("Cd".equals(name) || "Prtry".equals(name))
				return true;
		}
		return false;
	}
	
	@Override
	protected boolean isSubSequence() {
		return true;
	}

	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(
				ElementParser parser, String uri, String localName,
				String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives use position 0, since only one of them fills the holder.
				if("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new ExternalTechnicalInputChannel1Code());
				else if("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
				
			}
			return null;
		}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	
		
	}
	
	
	private TechnicalInputChannel1Choice_C1 choice1;

	public TechnicalInputChannel1Choice_C1 getChoice1() {
		return choice1;
	}
	public TechnicalInputChannel1Choice(TechnicalInputChannel1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	public TechnicalInputChannel1Choice() {
		super();
	}


	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(
			ElementParser parser, String uri, String localName,
			String name) throws SAXException {
		if(TechnicalInputChannel1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new TechnicalInputChannel1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// No element name is written for the holder here; its value is printed directly as part of
		// this type's content.
		choice1.printValue(ps);
	}
	

}
