/*
 * Holds a message's identification: an Id text and a creation timestamp. While parsing,
 * createChild builds each child as its tag arrives and stores it in its field. endElement then
 * runs a closing check, and printValue writes Id followed by CreDtTm.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class  MessageIdentification1
      extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  // *********************************************************************************************************************************************
  // <Field>
  private Max35Text id;

  public Max35Text getId ()
  {
    return this.id;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private ISODateTime             creDtTm;

  public ISODateTime getCreDtTm ()
  {
    return this.creDtTm;
  }
  // </Field>

  // *********************************************************************************************************************************************
  /**
   * Parameterized Constructor.
   */

  public MessageIdentification1 ( final Max35Text id , final ISODateTime creDtTm)
  {
      // Neither field has a setter, so outside parsing this constructor is the only way to fill
      // them.
      this.id = id;
      this.creDtTm = creDtTm;
  }

  // *********************************************************************************************************************************************
  /**
   * Default constructor.
   */

  public MessageIdentification1 ()
  {
  }

  // *********************************************************************************************************************************************
  // <build_in_ebics_function>

  @Override
  protected EbicsElement createChild ( ElementParser parser , String uri , String localName , String name ) throws SAXException
  {
    // Names outside the parent's namespace, unknown names and slots the parser refuses all return
    // null.
    if ( parser.isParentUri( uri ) )
    {
      // Id uses slot 0 and CreDtTm uses slot 1. Each new child is stored before it is returned, so
      // the parser fills the object that is printed later.
      if ( "Id".equals( localName ) && parser.allowChild( 0 ) ) return (this.id = new Max35Text ());
      if ( "CreDtTm".equals( localName ) && parser.allowChild( 1 ) ) return (this.creDtTm = new ISODateTime ());
    }
    return null;
  }

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    // 1 is the slot of CreDtTm, the last child that createChild creates.
    parser.checkLastMandatory( 1 );
  }

  @Override
  protected void printValue ( EbicsPrintStream ps )
  {
    // The call order sets the output order, with Id written before CreDtTm.
    ps.printElement( null , "Id" , this.id );
    ps.printElement( null , "CreDtTm" , this.creDtTm );
  }

  // </build_in_ebics_function>

}
