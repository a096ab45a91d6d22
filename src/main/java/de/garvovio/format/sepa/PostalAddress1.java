package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * ISO NAME: PostalAddress1 <br/>
 * ISO DEFINITION: Information that locates and identifies a specific address, as defined by postal services.
 */
public class PostalAddress1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;


  /**
   * ISO NAME: AdrTp <br/>
   * ISO DEFINITION: Address types to identify for example address as residential or business address.
   * Optional.
   * 
   */
  private AddressType2Code adrTp;

  /**
   * ISO NAME: AdrLine <br/>
   * ISO DEFINITION: Information that locates and identifies a specific address, as defined by postal services or in free format text.
   * Optional, up to five lines.
   * 
   */
  private List<String> adrLines = Collections.emptyList();

  /**
   * ISO NAME: StrtNm <br/>
   * ISO DEFINITION: Name of a street or thoroughfare.
   * 
   */
  private String strtNm;

  /**
   * ISO NAME: BldgNb <br/>
   * ISO DEFINITION: Number that identifies the position of a building on a street.
   * 
   */
  private String bldgNb;

  /**
   * ISO NAME: PstCd <br/>
   * ISO DEFINITION: Identifier consisting of a group of letters and/or numbers that is added to a postal address to assist the sorting of mail.
   * 
   */
  private String pstCd;

  /**
   * ISO NAME: TwnNm <br/>
   * ISO DEFINITION: Name of a built-up area, with defined boundaries, and a local government.
   * 
   */
  private String twnNm;

  /**
   * ISO NAME: CtrySubDvsn <br/>
   * ISO DEFINITION: Identifies a subdivision of a country such as state, region, county.
   * 
   */
  private String ctrySubDvsn;

  /**
   * ISO NAME: Ctry <br/>
   * ISO DEFINITION: Nation with its own government.
   * 
   */
  private CountryCode ctry;

  /**
   * Slots: 0 AdrTp, 1 AdrLine (repeatable), 2 StrtNm, 3 BldgNb, 4 PstCd, 5 TwnNm, 6 CtrySubDvsn, 7
   * Ctry; only Ctry is mandatory.
   */
  public static class Parser extends ElementParser
  {
    private final String URI;
    private final PostalAddress1 toReturn = new PostalAddress1();

    public Parser(String URI)
    {
      super(0);
      // Replaces the shared immutable empty list with a mutable one so endChild can add lines.
      toReturn.adrLines = new ArrayList<String>();
      this.URI = URI;
    }

    @Override
    protected ElementParser createChild(String uri,
        String localName,
        String qName) throws SAXException
    {
      // Parse the child elements
      if (URI.equals(uri))
      {
        if ("AdrTp".equals(localName) && allowChild(0)) {
          return AddressType2Code.ADDR.createParser();
        }
        // Another AdrLine is accepted while still in slot 1 with fewer than 5 lines; e.g. a 6th
        // line finds 5 stored and is rejected.
        if ("AdrLine".equals(localName) && ((currentChild == 1 && toReturn.adrLines.size() < 5) || allowChild(-1, 1))) {
          return new Max70Text.Parser();
        }
        else if ("StrtNm".equals(localName) && allowChild(-1, 2)) {
          return new Max70Text.Parser();
        }
        else if ("BldgNb".equals(localName) && allowChild(-1, 3)) {
          return new Max16Text.Parser();
        }
        else if ("PstCd".equals(localName) && allowChild(-1, 4)) {
          return new Max16Text.Parser();
        }
        else if ("TwnNm".equals(localName) && allowChild(-1, 5)) {
          return new Max35Text.Parser();
        }
        else if ("CtrySubDvsn".equals(localName) && allowChild(-1, 6)) {
          return new Max35Text.Parser();
        }
        else if ("Ctry".equals(localName) && allowChild(-1, 7)) {
          return new CountryCode.Parser();
        }
      }
      return null;
    }

    @Override
    protected void endChild(EbicsElement element)
    {
      switch (currentChild)
      {
        case 0:
          toReturn.adrTp = (AddressType2Code) element;
          break;
        case 1:
          // Lines accumulate in document order instead of overwriting.
          toReturn.adrLines.add(((Max70Text) element).getValue());
          break;
        case 2:
          toReturn.strtNm = ((Max70Text) element).getValue();
          break;
        case 3:
          toReturn.bldgNb = ((Max16Text) element).getValue();
          break;
        case 4:
          toReturn.pstCd = ((Max16Text) element).getValue();
          break;
        case 5:
          toReturn.twnNm = ((Max35Text) element).getValue();
          break;
        case 6:
          toReturn.ctrySubDvsn = ((Max35Text) element).getValue();
          break;
        case 7:
          toReturn.ctry = (CountryCode) element;
          break;
      }
    }

    @Override
    protected EbicsElement endElement() throws SAXException
    {
      // Check for mandatory elements of the object
      checkLastMandatory(7);
      return toReturn;
    }
  }


  /**
   * Optional parts are skipped when null; adrLines defaults to an empty list, so the loop is safe
   * without a parser.
   */
  @Override
  public void printValue(EbicsPrintStream ps)
  {
    if (adrTp != null) {
      adrTp.printOut("AdrTp", ps);
    }
    for (String s : adrLines) {
      ps.printStringElement("AdrLine", s);
    }
    if (strtNm != null) {
      ps.printStringElement("StrtNm", strtNm);
    }
    if (bldgNb != null) {
      ps.printStringElement("BldgNb", bldgNb);
    }
    if (pstCd != null) {
      ps.printStringElement("PstCd", pstCd);
    }
    if (twnNm != null) {
      ps.printStringElement("TwnNm", twnNm);
    }
    if (ctrySubDvsn != null) {
      ps.printStringElement("CtrySubDvsn", ctrySubDvsn);
    }
    // Ctry is printed unconditionally and must be set.
    ctry.printOut("Ctry", ps);
  }

}
