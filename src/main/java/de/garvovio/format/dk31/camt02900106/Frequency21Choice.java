/*
 * Models an element whose content is either a Tp frequency code or a Prd period, read through the
 * parser or built in code. During parsing, the outer createChild uses matches to spot either name
 * and opens an empty Frequency21Choice_C1. The holder's createChild then builds a Frequency6Code
 * or a FrequencyPeriod1 and files it under its local name. fromTp and fromPrd build an already
 * filled holder for the outer constructor, and printValue forwards to it.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Frequency21Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	
	public static class Frequency21Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		

		protected Frequency21Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}
	
		/**
		 * Looks up the stored child by the name Tp and the class Frequency6Code through get
		 * inherited from ChoiceElement.
		 */
		public Frequency6Code getTp() {
			return get(Frequency6Code.class,"Tp");
		}

		public static Frequency21Choice_C1 fromTp(Frequency6Code tp) {
			return new Frequency21Choice_C1("Tp",tp);
		}

		public FrequencyPeriod1 getPrd() {
			return get(FrequencyPeriod1.class,"Prd");
		}

		public static Frequency21Choice_C1 fromPrd(FrequencyPeriod1 prd) {
			return new Frequency21Choice_C1("Prd",prd);
		}

	
		public Frequency21Choice_C1() {
		}
		/**
		 * This is a pure name test in the parent namespace; for example Prd passes, while an
		 * unknown name or a Tp in another namespace returns false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Tp".equals(localName))
					return true;
				if ("Prd".equals(localName))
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
			if (parser.isParentUri(uri)) {
				if ("Tp".equals(localName)
						&& parser.allowChild(0))
					return setElement(localName, new Frequency6Code());
				if ("Prd".equals(localName)
						&& parser.allowChild(0))
					return setElement(localName, new FrequencyPeriod1());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}


	}

	
	private Frequency21Choice_C1 choice1;
	public Frequency21Choice_C1 getChoice1() {
		return choice1;
	}

	public Frequency21Choice(
			Frequency21Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Frequency21Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Both matches and allowChild(0) must succeed; the holder is created empty, stored in
		// choice1, and then filled by its own createChild.
		if (Frequency21Choice_C1.matches(parser, uri,
				localName)
				&& parser.allowChild(0))
			return choice1 = new Frequency21Choice_C1();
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
