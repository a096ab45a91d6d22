/*
 * Decimal element that, after the base class reads its value, checks its fraction digits against
 * 17 and its total digits against 18.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;

public class DecimalNumber extends de.garvovio.ebics.schema.DecimalElement
{
	private static final long serialVersionUID = 1L;

	public DecimalNumber( java.math.BigDecimal value )
	{
		super( value );
	}

	public DecimalNumber()
	{
	}

	/**
	 * The parser must be this package's Parser, or the casts throw ClassCastException; the digit
	 * checks run only after super.endElement.
	 */
	protected void endElement( ElementParser parser ) throws org.xml.sax.SAXException
	{
		super.endElement( parser );
		( (Parser)parser ).checkFractionDigits( 17 );
		( (Parser)parser ).checkTotalDigits( 18 );
	}
}
