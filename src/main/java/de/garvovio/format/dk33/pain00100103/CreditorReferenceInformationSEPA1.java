/*
 * Holds a creditor reference made of a type (Tp) and a reference text (Ref), set through the
 * two-argument constructor or while parsing. During parsing createChild stores each child in its
 * field as its element is met. When the element closes, endElement runs the mandatory check, and
 * printValue writes the children back out in the same Tp-then-Ref order.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;

public class CreditorReferenceInformationSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

			private CreditorReferenceTypeSEPA tp;

			public CreditorReferenceTypeSEPA getTp() {
				return tp;
			}

			private Max35Text ref;

			public de.garvovio.format.dk33.pain00100103.Max35Text getRef() {
				return ref;
			}

			public CreditorReferenceInformationSEPA1(CreditorReferenceTypeSEPA tp, Max35Text ref) {
				this.tp = tp;
				this.ref = ref;
			}

			public CreditorReferenceInformationSEPA1() {
				super();
			}

			
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (parser.isParentUri(uri)) {
					// Tp is passed to allowChild as position 0 and Ref as position 1, and 1 is
					// also the index given to checkLastMandatory. The new child is stored in its
					// field and returned so the parser can fill it.
					if ("Tp".equals(localName) && parser.allowChild(0)) {
						return (tp = new CreditorReferenceTypeSEPA());
					} else if ("Ref".equals(localName) && parser.allowChild(1)) {
						return (ref = new Max35Text());
					}
				}
				return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				parser.checkLastMandatory(1);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				ps.printElement(null, "Tp", tp);
				ps.printElement(null, "Ref", ref);
			}
			

}
