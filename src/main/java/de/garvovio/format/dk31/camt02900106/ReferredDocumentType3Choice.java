/*
 * Models a referred-document type given either as a DocumentType6Code or as proprietary text.
 * ReferredDocumentType4 uses it as its CdOrPrtry child. The outer element keeps one holder,
 * choice1. Its createChild consults the holder's static matches test and creates an empty holder
 * when the tag is Cd or Prtry. The holder stores the actual child under its tag name through
 * setElement, and getCd or getPrtry read it back by name and class through the inherited get.
 * Printing is delegated entirely to the holder.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType3Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Coded referred document type.
		 */
		public de.garvovio.format.dk31.camt02900106.DocumentType6Code getCd() {
			return get(de.garvovio.format.dk31.camt02900106.DocumentType6Code.class, Cd_NAME);
		}

		/**
		 * Coded referred document type.
		 */
		public static ReferredDocumentType3Choice_C1 fromCd(
				de.garvovio.format.dk31.camt02900106.DocumentType6Code cd) {
			// Builds a holder already set to the Cd alternative, so code can create a document
			// without parsing one.
			return new ReferredDocumentType3Choice_C1(Cd_NAME, cd);
		}

		/**
		 * Proprietary referred document type.
		 */
		public de.garvovio.format.dk31.camt02900106.Max35Text getPrtry() {
			return get(de.garvovio.format.dk31.camt02900106.Max35Text.class, Prtry_NAME);
		}

		/**
		 * Proprietary referred document type.
		 */
		public static ReferredDocumentType3Choice_C1 fromPrtry(
				de.garvovio.format.dk31.camt02900106.Max35Text prtry) {
			// Same as fromCd, but stores the proprietary text under the Prtry name.
			return new ReferredDocumentType3Choice_C1(Prtry_NAME, prtry);
		}

		protected ReferredDocumentType3Choice_C1(String elementName, EbicsElement element) {
	        super(elementName, element);
	    }

		public ReferredDocumentType3Choice_C1() {
	    }

	    /**
	     * Used by the outer createChild to decide whether to create a holder. It compares only the
	     * two names, after the isParentUri check.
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
				// Cd and Prtry both pass position 0, since they are alternatives for one slot. The
				// node returned by setElement goes back to the parser to be filled.
				if (Cd_NAME.equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new de.garvovio.format.dk31.camt02900106.DocumentType6Code());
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
		 * These are compile-time constants, so their place below the methods that use them does
		 * not matter.
		 */
		private static final String Cd_NAME = "Cd";
		private static final String Prtry_NAME = "Prtry";
	}

	public ReferredDocumentType3Choice.ReferredDocumentType3Choice_C1 getChoice1() {
		return choice1;
	}

	private ReferredDocumentType3Choice.ReferredDocumentType3Choice_C1 choice1;

	public ReferredDocumentType3Choice(
			ReferredDocumentType3Choice.ReferredDocumentType3Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public ReferredDocumentType3Choice() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri,
	        String localName, String qName) throws SAXException {
		// The holder is created only when both the name test and allowChild(0) succeed; otherwise
		// null is returned.
		if (ReferredDocumentType3Choice.ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new ReferredDocumentType3Choice.ReferredDocumentType3Choice_C1();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
	    parser.checkLastMandatory(0);
	}

	/**
	 * choice1 is dereferenced directly, so it must be set by the constructor or by parsing before
	 * printing.
	 */
	protected void printValue(EbicsPrintStream ps) {
	    choice1.printValue(ps);
	}
}
