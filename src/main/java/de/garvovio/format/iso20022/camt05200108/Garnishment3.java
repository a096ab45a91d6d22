/*
 * Holds a garnishment record of eight children: a type object passed to the constructor and seven
 * more set through setters or filled while parsing. During parsing, createChild matches each
 * child's local name under the parent's URI and checks its position with allowChild. It then
 * creates an empty instance, stores it in the matching field and returns it so the parser can fill
 * it. endElement calls checkLastMandatory with position 0, the Tp slot, and printValue writes all
 * eight children in the order of their positions.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Garnishment3 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Tp has no setter; it is set only by the one-argument constructor or by parsing.
     */
    private GarnishmentType1 tp;

    public GarnishmentType1 getTp()
    {
        return tp;
    }

    /**
     * Grnshee and GrnshmtAdmstr both use PartyIdentification135, so the field, not the type, says
     * which role a party plays.
     */
    private PartyIdentification135 grnshee;

    public PartyIdentification135 getGrnshee()
    {
        return grnshee;
    }

    public void setGrnshee(PartyIdentification135 grnshee)
    {
        this.grnshee = grnshee;
    }

    private PartyIdentification135 grnshmtAdmstr;

    public PartyIdentification135 getGrnshmtAdmstr()
    {
        return grnshmtAdmstr;
    }

    public void setGrnshmtAdmstr(PartyIdentification135 grnshmtAdmstr)
    {
        this.grnshmtAdmstr = grnshmtAdmstr;
    }

    private Max140Text refNb;

    public Max140Text getRefNb()
    {
        return refNb;
    }

    public void setRefNb(Max140Text refNb)
    {
        this.refNb = refNb;
    }

    private ISODate dt;

    public ISODate getDt()
    {
        return dt;
    }

    public void setDt(ISODate dt)
    {
        this.dt = dt;
    }

    private ActiveOrHistoricCurrencyAndAmount rmtdAmt;

    public ActiveOrHistoricCurrencyAndAmount getRmtdAmt()
    {
        return rmtdAmt;
    }

    public void setRmtdAmt(ActiveOrHistoricCurrencyAndAmount rmtdAmt)
    {
        this.rmtdAmt = rmtdAmt;
    }

    private TrueFalseIndicator fmlyMdclInsrncInd;

    public TrueFalseIndicator getFmlyMdclInsrncInd()
    {
        return fmlyMdclInsrncInd;
    }

    public void setFmlyMdclInsrncInd(TrueFalseIndicator fmlyMdclInsrncInd)
    {
        this.fmlyMdclInsrncInd = fmlyMdclInsrncInd;
    }

    private TrueFalseIndicator mplyeeTermntnInd;

    public TrueFalseIndicator getMplyeeTermntnInd()
    {
        return mplyeeTermntnInd;
    }

    public void setMplyeeTermntnInd(TrueFalseIndicator mplyeeTermntnInd)
    {
        this.mplyeeTermntnInd = mplyeeTermntnInd;
    }

    public Garnishment3(GarnishmentType1 tp)
    {
        this.tp = tp;
    }

    public Garnishment3()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("Tp".equals(localName) &&  parser.allowChild(0))
            {
                return tp = new GarnishmentType1();
            }
            // Grnshee is checked with the one-argument allowChild(1), while the later children use
            // allowChild(0, n) with n running from 2 to 7; a new child should take the position it
            // has in printValue.
            if ("Grnshee".equals(localName) &&  parser.allowChild(1))
            {
                return grnshee = new PartyIdentification135();
            }
            if ("GrnshmtAdmstr".equals(localName) &&  parser.allowChild(0,2))
            {
                return grnshmtAdmstr = new PartyIdentification135();
            }
            if ("RefNb".equals(localName) &&  parser.allowChild(0,3))
            {
                return refNb = new Max140Text();
            }
            if ("Dt".equals(localName) &&  parser.allowChild(0,4))
            {
                return dt = new ISODate();
            }
            if ("RmtdAmt".equals(localName) &&  parser.allowChild(0,5))
            {
                return rmtdAmt = new ActiveOrHistoricCurrencyAndAmount();
            }
            if ("FmlyMdclInsrncInd".equals(localName) &&  parser.allowChild(0,6))
            {
                return fmlyMdclInsrncInd = new TrueFalseIndicator();
            }
            if ("MplyeeTermntnInd".equals(localName) &&  parser.allowChild(0,7))
            {
                return mplyeeTermntnInd = new TrueFalseIndicator();
            }
        }
        // Any other name, or any element outside the parent's URI, yields null, leaving it to the
        // parser to decide what an unknown child means.
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(0);
    }

    /**
     * The order of these calls fixes the order of the elements written and matches the positions
     * used in createChild; fields are passed whether or not they were set.
     */
    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Grnshee", grnshee);
        ps.printElement(null, "GrnshmtAdmstr", grnshmtAdmstr);
        ps.printElement(null, "RefNb", refNb);
        ps.printElement(null, "Dt", dt);
        ps.printElement(null, "RmtdAmt", rmtdAmt);
        ps.printElement(null, "FmlyMdclInsrncInd", fmlyMdclInsrncInd);
        ps.printElement(null, "MplyeeTermntnInd", mplyeeTermntnInd);
    }

}
