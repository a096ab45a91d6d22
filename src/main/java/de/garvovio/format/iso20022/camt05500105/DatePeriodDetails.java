package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** 
 * <p>Date period.</p>
 */
public class DatePeriodDetails extends EbicsElement {
	private static final long serialVersionUID = 1L;
    
	
	/**
	 * <p>Start date of the period of time.</p>
	 */
	private ISODate frDt;

	
	/**
	 * @return Start date of the period of time.
	 */
	public ISODate getFrDt() {
		return frDt;
	}

	
	/**
	 * <p>End date of the period of time.</p>
	 */
	private ISODate toDt;

	
	/**
	 * @return End date of the period of time.
	 */
	public ISODate getToDt() {
		return toDt;
	}

	
	/**
	 * Constructor using fields.
	 * 
	 * @param frDt	<p>Start date of the period of time.</p>
	 * @param toDt	<p>End date of the period of time.</p>
	 */
	public DatePeriodDetails(ISODate frDt, ISODate toDt) {
		this.frDt = frDt;
		this.toDt = toDt;
	}

	
	/**
	 * Empty constructor.<br/>
	 * <b>Attention:</b> Mandatory fields have to be filled to generate valid XML according to schema.
	 */
	public DatePeriodDetails() {}
	
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Children are matched only in the parent's namespace; an element from any other namespace
		// falls through to null.
		if (parser.isParentUri(uri)) {
			// The index given to allowChild is the child's position in the sequence, so FrDt must
			// come before ToDt.
			if ("FrDt".equals(localName) && parser.allowChild(0))
				return this.frDt = new ISODate();
			else if ("ToDt".equals(localName) && parser.allowChild(1))
				return this.toDt = new ISODate();
		}
		return null;
	}

	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Rejects the element unless every mandatory child up to index 1 has been seen, so a
		// period needs both dates.
		parser.checkLastMandatory(1);
	}
	
	
	/**
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order follows the schema sequence and has to stay in step with the allowChild
		// indices in createChild.
		ps.printElement(null, "FrDt", frDt);
		ps.printElement(null, "ToDt", toDt);
	}
}
