/*
 * Wraps a two-way choice, Cd or Prtry, in a single required slot. The nested
 * LocalInstrument1Choice_C1 holds whichever alternative is present; it stores that alternative by
 * element name through setElement and reads it back with typed getters. The outer class only keeps
 * that holder in choice1. While parsing, the outer createChild recognises either name through
 * C1.matches and creates an empty C1, and C1's own createChild builds and stores the concrete
 * child. Printing is delegated to choice1.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>XSD element declaration</p>
 * <pre>
 *	&lt;xs:element name="LclInstrm"> 
 *		&lt;xs:complexType name="LocalInstrument1Choice"> 
 *			&lt;xs:choice> 
 *				&lt;xs:element name="Cd" type="ExternalLocalInstrumentCode"/> 
 *				&lt;xs:element name="Prtry" type="Max35Text"/> 
 *			&lt;/xs:choice> 
 *		&lt;/xs:complexType> 
 *	&lt;/xs:element> 
 * </pre>
 */
public class LocalInstrument1Choice extends EbicsElement {

	private static final long serialVersionUID = 1;

	/**
	 * <p>XSD element declaration</p>
	 * <pre>
	 *			&lt;xs:choice>
	 *				&lt;xs:element name="Cd" type="ExternalLocalInstrumentCode"/>
	 *				&lt;xs:element name="Prtry" type="Max35Text"/>
	 *			&lt;/xs:choice>
	 * </pre>
	 */
	public static class LocalInstrument1Choice_C1 extends ChoiceElement {
	
		private static final long serialVersionUID = 1;
	
		protected LocalInstrument1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
	
		public ExternalLocalInstrumentCode getCd() { return get(ExternalLocalInstrumentCode.class, "Cd"); }
		/**
		 * Factories for values built in code. Each one records the element together with its name,
		 * Cd or Prtry, as the choice's content.
		 */
		public static LocalInstrument1Choice_C1 fromCd(ExternalLocalInstrumentCode value) {
			return new LocalInstrument1Choice_C1("Cd", value);
		}
		public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
		public static LocalInstrument1Choice_C1 fromPrtry(Max35Text value) {
			return new LocalInstrument1Choice_C1("Prtry", value);
		}
	
		public LocalInstrument1Choice_C1() {}
	
		/**
		 * Checks only the namespace and the name, not the position; the caller adds the allowChild
		 * check.
		 */
		static boolean matches(ElementParser p, String namespaceURI, String localName) {
			if (p.isParentUri(namespaceURI)) {
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
	
		protected boolean isSubSequence() {
			return true;
		}
	
		protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException {
			if (p.isParentUri(namespaceURI)) {
				// Both alternatives share index 0 because they fill the same single choice slot.
				if ("Cd".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new ExternalLocalInstrumentCode());
				}
				if ("Prtry".equals(localName) && p.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
	
		protected void endElement(ElementParser p) throws SAXException {
			// Index 0 is the lone choice slot, which is required.
			p.checkLastMandatory(0);
		}
	}

	private LocalInstrument1Choice_C1 choice1;
	public LocalInstrument1Choice_C1 getChoice1() { return this.choice1; }

	/**
	 * <p>XSD element declaration</p>
	 * <pre>
	 * 		&lt;xs:choice>
	 * </pre>
	 */
	public LocalInstrument1Choice(LocalInstrument1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public LocalInstrument1Choice() {}

	protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException {
		// Only a Cd or Prtry name in the parent namespace opens a holder. On each accepted match,
		// choice1 is replaced by a fresh, empty C1 that is returned to the parser.
		if (LocalInstrument1Choice_C1.matches(p, namespaceURI, localName) && p.allowChild(0)) {
			return (this.choice1 = new LocalInstrument1Choice_C1());
		}
		return null;
	}

	protected void endElement(ElementParser p) throws SAXException {
		p.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream pw) {
		// choice1 must be set, either by the one-argument constructor or by parsing. If it is left
		// null after the no-argument constructor, this line throws NullPointerException.
		this.choice1.printValue(pw);
	}
}
