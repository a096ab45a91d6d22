/*
 * Models the root of a pain.001.002.02 credit-transfer document: a group header (child index 0)
 * followed by repeated payment blocks (index 1), printed back in that order. createChild and
 * endElement fill this object in place as a generic parser walks the XML. The nested MyParser
 * instead builds a fresh instance through child parsers and can pass headers and payment blocks to
 * a Pain00100202Listener instead of keeping them.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain_001_001_02 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  private GroupHeaderSCT grpHdr;

  public Pain_001_001_02()
  {
  }
  
  public GroupHeaderSCT getGrpHdr()
  {
    return grpHdr;
  }

  private List<PaymentInstructionInformationSCT> pmtInfs = new ArrayList<PaymentInstructionInformationSCT>(1);

  public List<PaymentInstructionInformationSCT> getPmtInfs()
  {
    return pmtInfs;
  }

  public Pain_001_001_02(GroupHeaderSCT grpHdr, List<PaymentInstructionInformationSCT> pmtInfs)
  {
    this.grpHdr = grpHdr;
    // Keeps the caller's list object itself, so later changes to that list appear when the
    // document is printed.
    this.pmtInfs = pmtInfs;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      if("GrpHdr".equals(localName) && parser.allowChild(0))
        return grpHdr = new GroupHeaderSCT();
      // allowOrIsChild(1) lets PmtInf repeat once the parser already stands at index 1, the same
      // test MyParser spells out as currentChild == 1.
      if("PmtInf".equals(localName) && parser.allowOrIsChild(1))
      {
        PaymentInstructionInformationSCT toReturn = new PaymentInstructionInformationSCT();
        pmtInfs.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "GrpHdr", grpHdr);
    ps.printElements(null, "PmtInf", pmtInfs);
  }
  
  public static class MyParser extends ElementParser
  {
    final Pain_001_001_02 toReturn = new Pain_001_001_02();
    final Pain00100202Listener listener;
    
    public MyParser(Pain00100202Listener listener)
    {
      super(0);
      this.listener = listener;
    }

    @Override
    protected ElementParser createChild(String uri, String localName, String qName) throws SAXException
    {
      // Only this exact namespace string is matched; any other namespace or element name yields
      // null.
      if("urn:swift:xsd:$pain.001.002.02".equals(uri))
      {
        if("GrpHdr".equals(localName) && allowChild(0))
        {
          toReturn.grpHdr = new GroupHeaderSCT();
          // The listener receives the header when it starts, before its child parser has read
          // anything into it.
          if(listener != null)
            listener.startGroupHeader(toReturn.grpHdr);
          return toReturn.grpHdr.createParser();
        }
        if("PmtInf".equals(localName) && (currentChild == 1 || allowChild(1)))
        {
          PaymentInstructionInformationSCT.Parser p = new PaymentInstructionInformationSCT.Parser(listener);
          // With a listener, each payment block is handed over at its start and never added to
          // pmtInfs, so a streamed document ends with an empty list.
          if(listener != null)
            listener.startPaymentInstructionInformation(p.toReturn);
          else
            toReturn.pmtInfs.add(p.toReturn);
          return p;
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      // currentChild is the index of the element that just ended, so 0 marks a finished header and
      // 1 a finished payment block.
      if(currentChild == 0 && listener != null)
        listener.endGroupHeader((GroupHeaderSCT)element);
      
      if(currentChild == 1 && listener != null)
        listener.endPaymentInstructionInformation((PaymentInstructionInformationSCT)element);
    }
    
    @Override
    protected EbicsElement endElement() throws SAXException
    {
      checkLastMandatory(1);
      return toReturn;
    }
  }
}
