/*
 * A string value that a parse accepts only when it is exactly CRDT or DBIT. Anything else makes
 * endElement throw a SAXException.
 */
package de.garvovio.format.iso20022.pain00100103;

public class CreditDebitCode
	extends
		de.garvovio.ebics.schema.SimpleStringElement
{
	private static final long serialVersionUID = 1L;
	
	public CreditDebitCode (String value)
	{
		super(value);
	}
	public CreditDebitCode () {}
	
	/**
	 * A fixed set of two entries, filled once by the static initialiser below.
	 */
	private static final java.util.HashSet<String> ALLOWED_VALUES = new java.util.HashSet<>(2);
	static { ALLOWED_VALUES.add("CRDT"); ALLOWED_VALUES.add("DBIT"); }
	/**
	 * The base endElement runs before the check.
	 */
	@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
		throws
			org.xml.sax.SAXException
	{
		super.endElement(parser);
		// The match is exact and case-sensitive, so "crdt" is rejected. A null value also fails,
		// because HashSet.contains(null) is false here, and the message then reads Value 'null'
		// not allowed.
		if (!ALLOWED_VALUES.contains(this.value))
		{
			throw new org.xml.sax.SAXException("Value '" + this.value + "' not allowed");
		}
	}
}
