/*
 * Wraps one Id text value for an account identification, set by the constructor or by parsing, and
 * printed back as a single Id element.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1_CH extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**<p>Identification assigned by an institution.</p> */
	private Max34Text id;
	
	/**<p><b>id:</b> Identification assigned by an institution.</p> */
	public Max34Text getId(){ return id; }
	
	public GenericAccountIdentification1_CH(Max34Text id){
		this.id = id;
	}
	public GenericAccountIdentification1_CH(){ }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only Id in the parent's namespace, allowed by the parser at position 0, yields a new
		// Max34Text stored in id for the parser to fill; other children return null.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) 
			return id = new Max34Text();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
