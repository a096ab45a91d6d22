/*
 * Models a purpose given either as a code (Cd) or as proprietary text (Prtry). The outer element
 * owns a single holder, choice1. During parsing, the outer createChild first runs the holder's
 * static matches test on the tag and, on Cd or Prtry, creates an empty holder. The holder's own
 * createChild stores a child under its tag name through setElement, and the typed getters read it
 * back by the same name. For printing, the outer element hands straight over to the holder.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class Purpose2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Coded purpose.
		 */
		public de.garvovio.format.dk31.camt02900106.ExternalPurpose1Code getCd() {
			// Looks the child up through the inherited get, by the Cd name and the expected class.
			return get(de.garvovio.format.dk31.camt02900106.ExternalPurpose1Code.class, Cd_NAME);
		}

		/**
		 * Coded purpose.
		 */
		public static Purpose2Choice_C1 fromCd(
				de.garvovio.format.dk31.camt02900106.ExternalPurpose1Code cd) {
			// Builds a holder already set to the Cd alternative, for code that creates documents
			// instead of parsing them.
			return new Purpose2Choice_C1(Cd_NAME, cd);
		}

		/**
		 * Proprietary purpose.
		 */
		public de.garvovio.format.dk31.camt02900106.Max35Text getPrtry() {
			return get(de.garvovio.format.dk31.camt02900106.Max35Text.class, Prtry_NAME);
		}

		/**
		 * Proprietary purpose.
		 */
		public static Purpose2Choice_C1 fromPrtry(
				de.garvovio.format.dk31.camt02900106.Max35Text prtry) {
			return new Purpose2Choice_C1(Prtry_NAME, prtry);
		}

		protected Purpose2Choice_C1(String elementName, EbicsElement element) {
	        super(elementName, element);
	    }

		public Purpose2Choice_C1() {
	    }

	    /**
	     * Lets the outer element test a tag before creating a holder. It only compares names,
	     * after the isParentUri check, and creates nothing.
	     */
	    static boolean matches(ElementParser parser, String uri, String localName) {
	    	if (parser.isParentUri(uri)) {
				if (Cd_NAME.equals(localName)) {
				    return true;
				}
				if (Prtry_NAME.equals(localName)) {
				    return true;
				}
	        }
	    	return false;
	    }

		protected boolean isSubSequence() {
			return true;
		}

		protected EbicsElement createChild(ElementParser parser, String uri,
		        String localName, String qName) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives pass position 0, because they fill the same slot rather than
				// following one another.
				if (Cd_NAME.equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new de.garvovio.format.dk31.camt02900106.ExternalPurpose1Code());
				}
				if (Prtry_NAME.equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new de.garvovio.format.dk31.camt02900106.Max35Text());
				}
	        }
			return null;
		}

	    protected void endElement(ElementParser parser) throws SAXException {
	        parser.checkLastMandatory(0);
	    }

		/**
		 * These are compile-time constants, so declaring them at the end of the class does not
		 * affect the static methods above that use them.
		 */
		private static final String Cd_NAME = "Cd";
		private static final String Prtry_NAME = "Prtry";
	}

	/**
	 * Purpose of the transaction, in a coded form or
as a proprietary value.
	 */
	public Purpose2Choice.Purpose2Choice_C1 getChoice1() {
		return choice1;
	}

	private Purpose2Choice.Purpose2Choice_C1 choice1;

	/**
	 * Purpose of the transaction, in a coded form or
as a proprietary value.
	 */
	public Purpose2Choice(
			Purpose2Choice.Purpose2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Purpose2Choice() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri,
	        String localName, String qName) throws SAXException {
		// Returns a new empty holder, not a Cd or Prtry node, when the tag is one of the two
		// alternatives and position 0 is allowed.
		if (Purpose2Choice.Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Purpose2Choice.Purpose2Choice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
	    parser.checkLastMandatory(0);
	}

	/**
	 * Prints only the holder's content, with nothing of its own around it. choice1 must be set, by
	 * the constructor or by parsing, because it is dereferenced without a check.
	 */
	protected void printValue(EbicsPrintStream ps) {
	    choice1.printValue(ps);
	}
}
