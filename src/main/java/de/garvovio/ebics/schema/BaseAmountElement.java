/*
 * Holds a decimal amount for an EBICS XML element and checks it against limits that subclasses can
 * change by overriding the constraint getters. A value arrives either through the constructor,
 * which validates at once, or through the nested Parser, which builds the BigDecimal from the
 * element text when the element ends and then runs the same checkValue. printValue and printOut
 * write the value with BigDecimal.toString.
 */
package de.garvovio.ebics.schema;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseAmountElement extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	protected BigDecimal value;

	public BaseAmountElement()
	{
		super();
	}

	public BaseAmountElement(BigDecimal value)
	{
		super();
		this.value = value;
		try
		{
			checkValue();
		}
		catch (SAXException e)
		{
			// Turns the checked SAXException into an unchecked one, so code building amounts in
			// memory need not handle XML exceptions, while an out-of-range value still aborts
			// construction.
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	public BigDecimal getAmount()
	{
		return this.value;
	}

	public static void printOut(BigDecimal value, final String elementName, final EbicsPrintStream ps)
	{
		ps.openElement(elementName);
		ps.closeTag();
		ps.print(value.toString());
		ps.closeElement();
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.print(value.toString());
	}

	@Override
	public ElementParser createParser()
	{
		return new Parser(this);
	}

	/**
	 * Empty and final because the Parser assigns and checks the value in its own endElement, so
	 * subclasses cannot hook in here.
	 */
	@Override
	protected final void endElement(ElementParser parser)
	{
		// nothing to do here
	}

	protected void checkValue() throws SAXException
	{
		if (value == null)
			throw new SAXException("No value set");
		// A null minimum or maximum, the default, means no bound on that side.
		if (getMinimumValueConstraint() != null && value.compareTo(getMinimumValueConstraint()) < 0)
			throw new SAXException("Value smaller than minumum (" + value + "<" + getMinimumValueConstraint());
		if ((getMaximumValueConstraint() != null) && (value.compareTo(getMaximumValueConstraint()) > 0))
			throw new SAXException("Value larger than maximum (" + value + ">" + getMaximumValueConstraint());
		// scale() counts digits after the point and precision() all significant digits: 12.345 has
		// scale 3 and fails the default limit of 2, and 1234567890123456789 has precision 19 and
		// fails the limit of 18. Trailing zeros count, so 1.50 has scale 2.
		if (isFractionDigitsChecking() && value.scale() > getFractionDigitsConstraint())
			throw new SAXException("Too many fraction digits. Value:" + value.toString() + " (Maximum fraction digits:" + getFractionDigitsConstraint() + ", set:" + value.scale() + ")");
		if (isTotalDigitsChecking() && value.precision() > getTotalDigitsConstraint())
			throw new SAXException("Invalid number of digits. Value:" + value.toString() + " (Maximum total digits:" + getTotalDigitsConstraint() + ", set:" + value.precision() + ")");
	}
	
	protected boolean isFractionDigitsChecking()
	{
		return true;
	}
	
	protected boolean isTotalDigitsChecking()
	{
		return true;
	}
	
	protected int getFractionDigitsConstraint()
	{
		return 2;
	}

	protected int getTotalDigitsConstraint()
	{
		return 18;
	}

	protected BigDecimal getMinimumValueConstraint()
	{
		return null;
	}

	protected BigDecimal getMaximumValueConstraint()
	{
		return null;
	}
	
	private static class Parser extends SimpleStringElement.Parser {
		private final BaseAmountElement toReturn;

		private Parser(BaseAmountElement toReturn) {
			super();
			this.toReturn = toReturn;
		}

		@Override
		protected void setAttributes(final EbicsAttributes attributes) throws SAXException  { toReturn.setAttributes(attributes); }

		@Override
        protected EbicsElement endElement () throws SAXException
		{
			try {	        
				// A NumberFormatException is wrapped as SAXException so that unparsable text ends
				// the parse the same way as a constraint failure.
				toReturn.value = new BigDecimal(getCondensed());
				toReturn.checkValue();
			}
			catch (NumberFormatException nfe) {
				throw new SAXException(nfe);
			}
			
			return toReturn;
        }
	}

	
}
