/*
 * Models a garnishment record with a type and seven further parts (two parties, a reference, a
 * date, an amount and two true/false indicators), and moves it between XML and objects.
 * createChild maps each child tag to its field: it creates an empty instance, stores it and
 * returns it for the parser to fill. endElement runs the parser's mandatory check, and printValue
 * writes the eight parts in the order createChild numbers them. Only Tp lacks a setter and is
 * taken by the one-argument constructor; the other seven are set through their setters or by
 * parsing.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** XSD description of ebics element Garnishment3. */

public class Garnishment3 extends EbicsElement {

  // -------------------------------------------------------------------
  // - SerialVersionUID
  // -------------------------------------------------------------------

  private static final long serialVersionUID = 1L;

  // -------------------------------------------------------------------
  // - products
  // -------------------------------------------------------------------

  private GarnishmentType1 tp;

  /**
   * Tp has no setter; it is set only by the constructor or by parsing a Tp tag.
   */
  public GarnishmentType1 getTp() { return tp; }

  private PartyIdentification135 grnshee;

  public PartyIdentification135 getGrnshee() { return grnshee; }
  public void setGrnshee(PartyIdentification135 grnshee) {
    this.grnshee = grnshee;
  }

  /**
   * GrnshmtAdmstr has the same type as Grnshee, PartyIdentification135, so the two are told apart
   * only by their tag names.
   */
  private PartyIdentification135 grnshmtAdmstr;

  public PartyIdentification135 getGrnshmtAdmstr() { return grnshmtAdmstr; }
  public void setGrnshmtAdmstr(PartyIdentification135 grnshmtAdmstr) {
    this.grnshmtAdmstr = grnshmtAdmstr;
  }

  private Max140Text refNb;

  public Max140Text getRefNb() { return refNb; }
  public void setRefNb(Max140Text refNb) {
    this.refNb = refNb;
  }

  private ISODate dt;

  public ISODate getDt() { return dt; }
  public void setDt(ISODate dt) {
    this.dt = dt;
  }

  private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

  public ActiveOrHistoricCurrencyAndAmount getRmtdAmt() { return rmtdAmt; }
  public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt) {
    this.rmtdAmt = rmtdAmt;
  }

  private TrueFalseIndicator fmlyMdclInsrncInd;

  public TrueFalseIndicator getFmlyMdclInsrncInd() { return fmlyMdclInsrncInd; }
  public void setFmlyMdclInsrncInd(TrueFalseIndicator fmlyMdclInsrncInd) {
    this.fmlyMdclInsrncInd = fmlyMdclInsrncInd;
  }

  private TrueFalseIndicator mplyeeTermntnInd;

  public TrueFalseIndicator getMplyeeTermntnInd() { return mplyeeTermntnInd; }
  public void setMplyeeTermntnInd(TrueFalseIndicator mplyeeTermntnInd) {
    this.mplyeeTermntnInd = mplyeeTermntnInd;
  }

  // -------------------------------------------------------------------
  // - constructors
  // -------------------------------------------------------------------

  public Garnishment3(GarnishmentType1 tp) {
    // Only the type is taken here; the seven other parts stay null until set or parsed.
    this.tp = tp;
  }

  public Garnishment3() { }

  // -------------------------------------------------------------------
  // - createChild
  // -------------------------------------------------------------------

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {

    // Tags outside the namespace the parser reports as the parent's are never matched, so
    // createChild returns null for them.
    if (parser.isParentUri(uri)) {

      // Tp and Grnshee pass only their positions (0 and 1) to allowChild. The six later children
      // pass 0 followed by their positions, 2 through 7. Keep these numbers in step with the order
      // used in printValue.
      if ("Tp".equals(localName) && parser.allowChild(0)) {

        // Returning the fresh instance lets the parser route Tp's own children into the object now
        // held in tp.
        return this.tp = new GarnishmentType1();

      } else if ("Grnshee".equals(localName) && parser.allowChild(1)) {

        return this.grnshee = new PartyIdentification135();

      } else if ("GrnshmtAdmstr".equals(localName) && parser.allowChild(0, 2)) {

        return this.grnshmtAdmstr = new PartyIdentification135();

      } else if ("RefNb".equals(localName) && parser.allowChild(0, 3)) {

        return this.refNb = new Max140Text();

      } else if ("Dt".equals(localName) && parser.allowChild(0, 4)) {

        return this.dt = new ISODate();

      } else if ("RmtdAmt".equals(localName) && parser.allowChild(0, 5)) {

        return this.rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();

      } else if ("FmlyMdclInsrncInd".equals(localName) && parser.allowChild(0, 6)) {

        // Both indicator tags build a TrueFalseIndicator, and each lands in its own field
        // according to its tag name.
        return this.fmlyMdclInsrncInd = new TrueFalseIndicator();

      } else if ("MplyeeTermntnInd".equals(localName) && parser.allowChild(0, 7)) {

        return this.mplyeeTermntnInd = new TrueFalseIndicator();

      }

    }

    // No match, whether by name, by namespace or by an allowChild refusal, yields null.
    return null;

  }

  // -------------------------------------------------------------------
  // - endElement
  // -------------------------------------------------------------------

  protected void endElement(ElementParser parser) throws SAXException {

    // The argument 0 is the position of Tp, the only field the constructor takes.
    parser.checkLastMandatory(0);

  }

  // -------------------------------------------------------------------
  // - printValue
  // -------------------------------------------------------------------

  protected void printValue(EbicsPrintStream ps) {

    // Children are printed in schema position order, Tp first and MplyeeTermntnInd last, each with
    // a null namespace argument to printElement.
    ps.printElement(null,"Tp",
                               this.tp
                               );

    ps.printElement(null,"Grnshee",
                               this.grnshee
                               );

    ps.printElement(null,"GrnshmtAdmstr",
                               this.grnshmtAdmstr
                               );

    ps.printElement(null,"RefNb",
                               this.refNb
                               );

    ps.printElement(null,"Dt",
                               this.dt
                               );

    ps.printElement(null,"RmtdAmt",
                               this.rmtdAmt
                               );

    ps.printElement(null,"FmlyMdclInsrncInd",
                               this.fmlyMdclInsrncInd
                               );

    ps.printElement(null,"MplyeeTermntnInd",
                               this.mplyeeTermntnInd
                               );

  }

}
