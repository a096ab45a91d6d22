/*
 * A string element limited to the two codes CRDT and DBIT: when it closes, the parsed value is
 * looked up in a fixed set, and any other value raises a SAXParseException with the parser's
 * location.
 */
package de.garvovio.format.iso20022.pain00100109;

public class CreditDebitCode extends de.garvovio.ebics.schema.SimpleStringElement {
	 private static final long serialVersionUID = 1L;
	 		
	 		public CreditDebitCode(String value) {
	 			super(value);
	 		}
	
	 		
	 		public CreditDebitCode() {
	 		}
	
	 		
	 		private static final java.util.HashSet<String> ALLOWED_VALUES = new java.util.HashSet<String>(2);
	 		static {
	 			ALLOWED_VALUES.add("CRDT");
	 			ALLOWED_VALUES.add("DBIT");
	 		}
	 		@Override
	 		protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
	 			super.endElement(parser);
	 			// The lookup is case-sensitive, so "CRDT" passes while "crdt" or "Credit" raise
	 			// the exception; super.endElement runs first so this.value holds the parsed text.
	 			if(!ALLOWED_VALUES.contains(this.value))
	 				throw new org.xml.sax.SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
	 		}
	 		
	
}
