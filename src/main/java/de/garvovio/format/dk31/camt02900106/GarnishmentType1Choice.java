/*
 * Models an element whose content is either a Cd garnishment code or a Prtry text, usable for
 * parsing and for building in code. When parsing, the outer createChild calls matches to recognize
 * either name and opens an empty GarnishmentType1Choice_C1. The holder's createChild then creates
 * the concrete child and records it under its local name. fromCd and fromPrtry produce a
 * pre-filled holder for the outer constructor, and printValue forwards to whichever holder is set.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	
	public static class GarnishmentType1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		

		protected GarnishmentType1Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}
	
		public ExternalGarnishmentType1Code getCd() {
			return get(ExternalGarnishmentType1Code.class,"Cd");
		}

		public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code cd) {
			return new GarnishmentType1Choice_C1("Cd",cd);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class,"Prtry");
		}

		public static GarnishmentType1Choice_C1 fromPrtry(Max35Text prtry) {
			return new GarnishmentType1Choice_C1("Prtry",prtry);
		}

	
		public GarnishmentType1Choice_C1() {
		}
		/**
		 * Only checks the name, within the parent namespace, so the outer element can open the
		 * holder before any child object exists; Cd and Prtry return true and anything else
		 * returns false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName))
					return true;
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}




		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri,
				String localName, String name) throws SAXException {
			// The child is created here and filed by setElement under its local name, the same key
			// getCd and getPrtry pass to get; both alternatives use index 0.
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)
						&& parser.allowChild(0))
					return setElement(localName, new ExternalGarnishmentType1Code());
				if ("Prtry".equals(localName)
						&& parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}


	}

	
	private GarnishmentType1Choice_C1 choice1;
	public GarnishmentType1Choice_C1 getChoice1() {
		return choice1;
	}

	public GarnishmentType1Choice(
			GarnishmentType1Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public GarnishmentType1Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (GarnishmentType1Choice_C1.matches(parser, uri,
				localName)
				&& parser.allowChild(0))
			return choice1 = new GarnishmentType1Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced directly, so it must be set by parsing or through the
		// constructor before this runs.
		choice1.printValue(ps);
	}



}
