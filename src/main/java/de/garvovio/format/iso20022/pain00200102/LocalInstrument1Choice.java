/*
 * Models a local instrument as one of two alternatives, a code (Cd) or a proprietary text (Prtry).
 * The outer element holds one LocalInstrument1Choice_C1. createChild creates it only when the
 * nested matches accepts the child's namespace and name, and printValue hands output entirely to
 * it. Values are built with fromCd or fromPrtry and passed to the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument1Choice extends EbicsRootElement {

	private static final long serialVersionUID = 1L;

	@Override
	public String name() {
		return "LocalInstrument1Choice";
	}

	@Override
	protected void addNamespaceDecls(EbicsPrintStream ps) {
		// NOTHING
	}
	
	private LocalInstrument1Choice_C1 choice1;
	
	public LocalInstrument1Choice_C1 getChoice1() {
		return choice1;
	}
		
	public LocalInstrument1Choice(LocalInstrument1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
		
	public LocalInstrument1Choice() {
	}
			
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// matches and the nested createChild must name the same alternatives; a name accepted
		// there but absent from matches would never reach it.
		if (LocalInstrument1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			this.choice1 = new LocalInstrument1Choice_C1();
			return this.choice1;
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// No element named after this type is written around the chosen alternative.
		this.choice1.printValue(ps);
	}

	/**
	 * Each from-factory stores a fixed element name with the value, and the getter of that name
	 * asks get for it, e.g. fromPrtry stores "Prtry" and getPrtry looks it up under "Prtry".
	 */
	public static class LocalInstrument1Choice_C1 extends ChoiceElement {

		protected LocalInstrument1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalLocalInstrumentCode getCd() {
			return get(ExternalLocalInstrumentCode.class, "Cd");
		}

		public static LocalInstrument1Choice_C1 fromCd(ExternalLocalInstrumentCode cd) {
			return new LocalInstrument1Choice_C1("Cd", cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static LocalInstrument1Choice_C1 fromPrtry(Max35Text prtry) {
			return new LocalInstrument1Choice_C1("Prtry", prtry);
		}

		public LocalInstrument1Choice_C1() {
		}

		private static final long serialVersionUID = 1L;

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {		
			if (parser.isParentUri(uri)) {
				// Cd and Prtry both pass index 0, as two alternatives for one position.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalLocalInstrumentCode());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
	
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}
	}
}
