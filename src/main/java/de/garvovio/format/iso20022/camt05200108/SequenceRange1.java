/*
 * Holds a from/to pair of sequence identifiers. Both are taken by the full constructor and neither
 * can be set afterwards. createChild reads FrSeq and then ToSeq, and printValue writes them in
 * that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SequenceRange1 extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	private Max35Text frSeq;
	public Max35Text getFrSeq() { return frSeq; }
	private Max35Text toSeq;
	public Max35Text getToSeq() { return toSeq; }
	public SequenceRange1( 
		Max35Text frSeq,
		Max35Text toSeq		)
	{
		this.frSeq = frSeq;
		this.toSeq = toSeq;
	}
	public SequenceRange1() {}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name)
	throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("FrSeq".equals(localName) && parser.allowChild(0)) return frSeq = new Max35Text();
			// ToSeq takes only position 1, directly after FrSeq at 0, so it needs no pair.
			if ("ToSeq".equals(localName) && parser.allowChild(1)) return toSeq = new Max35Text();
		}
		return null;
	}

	protected void endElement( ElementParser parser )
	throws SAXException
	{
		// Passes 1, the position of ToSeq, the later of the two constructor-required tags.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "FrSeq", frSeq);
		ps.printElement(null, "ToSeq", toSeq);
	}	
}
