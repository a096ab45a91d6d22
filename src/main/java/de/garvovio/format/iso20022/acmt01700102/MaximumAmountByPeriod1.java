/*
 * Holds a currency amount and a day count of up to three digits. createChild fills maxAmt for
 * MaxAmt at position 0 and nbOfDays for NbOfDays at position 1. endElement checks through position
 * 1 when the element closes, and printValue writes MaxAmt, then NbOfDays. There are no setters, so
 * the fields change only through the two-argument constructor or through parsing.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class  MaximumAmountByPeriod1
      extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  // *********************************************************************************************************************************************
  // <Field>
  private ActiveCurrencyAndAmount         maxAmt;

  public ActiveCurrencyAndAmount getMaxAmt ()
  {
    return this.maxAmt;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private Max3NumericText         nbOfDays;

  public Max3NumericText getNbOfDays ()
  {
    return this.nbOfDays;
  }
  // </Field>

  // *********************************************************************************************************************************************
  /**
   * Parameterized Constructor.
   */

  public MaximumAmountByPeriod1 ( final ActiveCurrencyAndAmount maxAmt , final Max3NumericText nbOfDays)
  {
      // Stores both references as given, without validation. The Max3NumericText pattern is
      // applied in its endElement during parsing, not here.
      this.maxAmt = maxAmt;
      this.nbOfDays = nbOfDays;
  }

  // *********************************************************************************************************************************************
  /**
   * Default constructor.
   */

  public MaximumAmountByPeriod1 ()
  {
  }

  // *********************************************************************************************************************************************
  // <build_in_ebics_function>

  @Override
  protected EbicsElement createChild ( ElementParser parser , String uri , String localName , String name ) throws SAXException
  {
    if ( parser.isParentUri( uri ) )
    {
      if ( "MaxAmt".equals( localName ) && parser.allowChild( 0 ) ) return (this.maxAmt = new ActiveCurrencyAndAmount ());
      // The day count is parsed into Max3NumericText, whose endElement rejects anything but 1 to 3
      // digits, so "400" is accepted and "1000" is not.
      if ( "NbOfDays".equals( localName ) && parser.allowChild( 1 ) ) return (this.nbOfDays = new Max3NumericText ());
    }
    return null;
  }

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    // Position 1 is the day count, the second of the two children.
    parser.checkLastMandatory( 1 );
  }

  @Override
  protected void printValue ( EbicsPrintStream ps )
  {
    ps.printElement( null , "MaxAmt" , this.maxAmt );
    // Output follows the same order createChild accepts by position: MaxAmt, then NbOfDays.
    ps.printElement( null , "NbOfDays" , this.nbOfDays );
  }

  // </build_in_ebics_function>

}
