/*
 * A string element for a country code: when it closes, the parsed text is checked against a
 * pattern of two uppercase ASCII letters, so "DE" passes and "de" is rejected.
 */
package de.garvovio.format.iso20022.pain00100109;

public class CountryCode extends de.garvovio.ebics.schema.SimpleStringElement {
	 private static final long serialVersionUID = 1L;
	 		
	 		public CountryCode(String value) {
	 			super(value);
	 		}
	
	 		
	 		public CountryCode() {
	 		}
	
	 		
	 		private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[A-Z]{2,2}");
	 		@Override
	 		protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
	 			// The base class's close runs first so the text is in place before the pattern
	 			// check; the cast requires the parser to be a SimpleStringElement.Parser.
	 			super.endElement(parser);
	 			((de.garvovio.ebics.schema.SimpleStringElement.Parser)parser).checkPattern(PATTERN);
	 		}
	 		
	
}
