package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * One tax record with nine children, all of them single values, accepted in the order given in
 * createChild.
 */
public class TaxRecord2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private Max35Text tp ;

  private Max35Text ctgy ;

  private Max35Text ctgyDtls ;

  private Max35Text dbtrSts ;

  private Max35Text certId ;

  private Max35Text frmsCd ;

  private TaxPeriod2 prd ;

  private TaxAmount2 taxAmt ;

  private Max140Text addtlInf ;

  /**
   * @return the tp
   */
  public Max35Text getTp()
  {
    return tp ;
  }

  /**
   * @param tp the tp to set
   */
  public void setTp ( Max35Text tp )
  {
    this.tp = tp ;
  }

  /**
   * @return the ctgy
   */
  public Max35Text getCtgy()
  {
    return ctgy ;
  }

  /**
   * @param ctgy the ctgy to set
   */
  public void setCtgy ( Max35Text ctgy )
  {
    this.ctgy = ctgy ;
  }

  /**
   * @return the ctgyDtls
   */
  public Max35Text getCtgyDtls()
  {
    return ctgyDtls ;
  }

  /**
   * @param ctgyDtls the ctgyDtls to set
   */
  public void setCtgyDtls ( Max35Text ctgyDtls )
  {
    this.ctgyDtls = ctgyDtls ;
  }

  /**
   * @return the dbtrSts
   */
  public Max35Text getDbtrSts()
  {
    return dbtrSts ;
  }

  /**
   * @param dbtrSts the dbtrSts to set
   */
  public void setDbtrSts ( Max35Text dbtrSts )
  {
    this.dbtrSts = dbtrSts ;
  }

  /**
   * @return the certId
   */
  public Max35Text getCertId()
  {
    return certId ;
  }

  /**
   * @param certId the certId to set
   */
  public void setCertId ( Max35Text certId )
  {
    this.certId = certId ;
  }

  /**
   * @return the frmsCd
   */
  public Max35Text getFrmsCd()
  {
    return frmsCd ;
  }

  /**
   * @param frmsCd the frmsCd to set
   */
  public void setFrmsCd ( Max35Text frmsCd )
  {
    this.frmsCd = frmsCd ;
  }

  /**
   * @return the prd
   */
  public TaxPeriod2 getPrd()
  {
    return prd ;
  }

  /**
   * @param prd the prd to set
   */
  public void setPrd ( TaxPeriod2 prd )
  {
    this.prd = prd ;
  }

  /**
   * @return the taxAmt
   */
  public TaxAmount2 getTaxAmt()
  {
    return taxAmt ;
  }

  /**
   * @param taxAmt the taxAmt to set
   */
  public void setTaxAmt ( TaxAmount2 taxAmt )
  {
    this.taxAmt = taxAmt ;
  }

  /**
   * @return the addtlInf
   */
  public Max140Text getAddtlInf()
  {
    return addtlInf ;
  }

  /**
   * @param addtlInf the addtlInf to set
   */
  public void setAddtlInf ( Max140Text addtlInf )
  {
    this.addtlInf = addtlInf ;
  }

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    if ( parser.isParentUri( uri ) )
    {
      // Tp is at position 0 and the others at -1 with indexes 1 to 8; adding a child means
      // shifting every later index.
      if ( "Tp".equals( localName ) && parser.allowChild( 0 ) )
        return tp = new Max35Text() ;
      if ( "Ctgy".equals( localName ) && parser.allowChild( -1, 1 ) )
        return ctgy = new Max35Text() ;
      if ( "CtgyDtls".equals( localName ) && parser.allowChild( -1, 2 ) )
        return ctgyDtls = new Max35Text() ;
      if ( "DbtrSts".equals( localName ) && parser.allowChild( -1, 3 ) )
        return dbtrSts = new Max35Text() ;
      if ( "CertId".equals( localName ) && parser.allowChild( -1, 4 ) )
        return certId = new Max35Text() ;
      if ( "FrmsCd".equals( localName ) && parser.allowChild( -1, 5 ) )
        return frmsCd = new Max35Text() ;
      // Prd holds a nested TaxPeriod2, so its period code is checked against that class's allowed
      // values.
      if ( "Prd".equals( localName ) && parser.allowChild( -1, 6 ) )
        return prd = new TaxPeriod2() ;
      // TaxAmt holds a nested TaxAmount2 and is parsed by that class.
      if ( "TaxAmt".equals( localName ) && parser.allowChild( -1, 7 ) )
        return taxAmt = new TaxAmount2() ;
      // AddtlInf is Max140Text, unlike the Max35Text fields above it.
      if ( "AddtlInf".equals( localName ) && parser.allowChild( -1, 8 ) )
        return addtlInf = new Max140Text() ;
    }
    return null ;
  }

  /**
   * The print order matches the parse indexes 0 to 8, so the output reads back through
   * createChild.
   */
  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    ps.printElement( null, "Tp", tp ) ;
    ps.printElement( null, "Ctgy", ctgy ) ;
    ps.printElement( null, "CtgyDtls", ctgyDtls ) ;
    ps.printElement( null, "DbtrSts", dbtrSts ) ;
    ps.printElement( null, "CertId", certId ) ;
    ps.printElement( null, "FrmsCd", frmsCd ) ;
    ps.printElement( null, "Prd", prd ) ;
    ps.printElement( null, "TaxAmt", taxAmt ) ;
    ps.printElement( null, "AddtlInf", addtlInf ) ;
  }
}
