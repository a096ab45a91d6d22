/*
 * Wraps a service level given as a choice with a single alternative, a code element. The outer
 * createChild uses matches to spot a Cd child and creates an empty choice wrapper. The wrapper's
 * createChild then builds a ServiceLevel1Code and stores it with setElement, and that code checks
 * its own value when it closes. fromCd builds the same structure in code, and printValue hands off
 * to the wrapper.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Must be set before printing: printValue calls through it without a null check, so an
	 * unparsed instance made with the no-argument constructor cannot be printed.
	 */
	private ServiceLevel2Choice_C1 choice1;

	public static class ServiceLevel2Choice_C1 extends
		ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected ServiceLevel2Choice_C1(
			final String elementName,
			final EbicsElement element) {
			super(elementName, element);
		}
	
		public ServiceLevel1Code getCd() {
			return get(ServiceLevel1Code.class, "Cd");
		}
	
		public static ServiceLevel2Choice_C1 fromCd(final ServiceLevel1Code value) {
			return new ServiceLevel2Choice_C1("Cd", value);
		}

		public ServiceLevel2Choice_C1() {
		}

		/**
		 * Recognises only Cd in the parent's namespace; keep this in step with the names the
		 * wrapper's createChild accepts.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName)) return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(
			final ElementParser parser,
			final String uri,
			final String localName,
			final String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ServiceLevel1Code());
				}
			}
			return null;
		}

		@Override
		protected void endElement(final ElementParser parser)
				throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	public ServiceLevel2Choice_C1 getChoice1() {
		return choice1;
	}

	public ServiceLevel2Choice(final ServiceLevel2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public ServiceLevel2Choice() {
	}

	@Override
	protected EbicsElement createChild(
		final ElementParser parser,
		final String uri,
		final String localName,
		final String name) throws SAXException {
		// For a Cd child, matches is true and allowChild(0) decides; any other name returns null.
		if(ServiceLevel2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ServiceLevel2Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
}
