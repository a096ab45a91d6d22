/*
 * Models remittance information as a choice between unstructured text (Max140Text under "Ustrd")
 * and a structured block (StructuredRemittanceInformationSEPA1 under "Strd"). When parsing, the
 * outer createChild checks the tag with the nested matches() and installs a new wrapper in
 * choice1. That wrapper's createChild then builds the chosen element via setElement. By hand,
 * fromUstrd or fromStrd builds the wrapper for the one-argument constructor, and printing defers
 * to it.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RemittanceInformationSEPA1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private RemittanceInformationSEPA1Choice_C1 choice1;
	/**
	 * Stores whichever alternative was chosen, with its element name, in the ChoiceElement base.
	 * getUstrd and getStrd each ask get() for their own class and name.
	 */
	public static class RemittanceInformationSEPA1Choice_C1 extends ChoiceElement {

		
		protected RemittanceInformationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		private static final long serialVersionUID = 1L;

		public Max140Text getUstrd() {
			return get(Max140Text.class, "Ustrd");
		}
		
		public static RemittanceInformationSEPA1Choice_C1 fromUstrd(Max140Text ustrd) {
			return new RemittanceInformationSEPA1Choice_C1("Ustrd", ustrd);
		}
		
		public StructuredRemittanceInformationSEPA1 getStrd() {
			return get(StructuredRemittanceInformationSEPA1.class, "Strd");
		}
		
		/**
		 * Uses "Strd", the name getStrd() looks up, so the wrapper reads back through getStrd().
		 */
		public static RemittanceInformationSEPA1Choice_C1 fromStrd(StructuredRemittanceInformationSEPA1 strd) {
			return new RemittanceInformationSEPA1Choice_C1("Strd", strd);
		}

		
		public RemittanceInformationSEPA1Choice_C1() {
		}


		/**
		 * Static, so it can run before a wrapper is created. It returns true only for "Ustrd" or
		 * "Strd" in the parent namespace.
		 */
		static boolean matches(ElementParser parser, String uri,
				String localName) {
			if (parser.isParentUri(uri)) {
				if ("Ustrd".equals(localName)) {
					return true;
				}
				if ("Strd".equals(localName)) {
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}


		/**
		 * Ustrd and Strd both test allowChild(0), making them alternatives at one position.
		 * setElement stores the new element under its tag name and returns it so the parser can
		 * fill it.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("Ustrd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max140Text());
				}
				if ("Strd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new StructuredRemittanceInformationSEPA1());
				}		
			}
			return null;
		}


		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	public RemittanceInformationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}
		
	public RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public RemittanceInformationSEPA1Choice() {
	}

	@Override
	protected   EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		
		// The same two names that matches() accepts are the ones the wrapper's createChild builds,
		// so the outer element and the wrapper agree on which tags start the choice.
		if (RemittanceInformationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new RemittanceInformationSEPA1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	/**
	 * Needs choice1 set, by the one-argument constructor or by parsing, before it is called.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}




}
