package de.garvovio.format.swift.mt942;

import de.garvovio.format.swift.BeginRepeatHandler;
import de.garvovio.format.swift.EmptyLineHandler;
import de.garvovio.format.swift.EmptyOrInvalidLineHandler;
import de.garvovio.format.swift.EndRepeatHandler;
import de.garvovio.format.swift.Field13;
import de.garvovio.format.swift.Field13DHandler;
import de.garvovio.format.swift.Field13Handler;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field20Handler;
import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field21Handler;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field25Handler;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.Field28CHandler;
import de.garvovio.format.swift.Field34F;
import de.garvovio.format.swift.Field34FHandler;
import de.garvovio.format.swift.Field61;
import de.garvovio.format.swift.Field61Handler;
import de.garvovio.format.swift.Field86;
import de.garvovio.format.swift.Field86Handler;
import de.garvovio.format.swift.Field90C;
import de.garvovio.format.swift.Field90CHandler;
import de.garvovio.format.swift.Field90D;
import de.garvovio.format.swift.Field90DHandler;
import de.garvovio.format.swift.NewSwiftParser;
import de.garvovio.format.swift.OrHandler;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.SwiftHandler;
import de.garvovio.format.swift.SwiftHeaderHandler;
import de.garvovio.format.swift.SwiftTrailerHandler;
import de.garvovio.format.swift.mt940.MT940Booking;
import de.garvovio.nio.charset.MT940;

import java.util.List;

/**
 * 
 * <p>Title: MT942Parser</p> 
 * <p>Description: Parser für SWIFT MT942</p>
 *
 */
public class MT942Parser extends NewSwiftParser {
  
  /**
   * May be null; then the parser still reads the input but reports no header, booking or trailer.
   */
  private final MT942Listener listener;

  private Field20 field20;
  private Field21 field21;
  private Field25 field25;
  private Field28C field28C;
  private Field34F field34F_1; // Field34F für Soll
  private Field34F field34F_2; // Field34F für Haben
  private Field13 field13;
  
  private Field61 field61;
  private Field86 field86;

  private Field90D field90D; // Sollbuchungen
  private Field90C field90C; // Habenbuchungen

  /**
   * Kept after the header is reported so every following booking can point to the header it
   * belongs to.
   */
  private MT942Header mt942Header;

  /**
   * Handler fuer Feld 13
   */
  private class MT942Field13Handler extends Field13Handler
  {
    public void handle(List<String> block) {
      super.handle(block);

      // Nun steht Field13 in der gleichen Variable
      MT942Parser.this.field13 = this.field13;
    }
  }
    
  /**
   * Handler fuer Feld 13D
   */
  private class MT942Field13DHandler extends Field13DHandler
  {
    public void handle(List<String> block) {
      super.handle(block);

      // Nun steht Field13D in der Variable fuer Field13
      MT942Parser.this.field13 = this.field13D;
    }
  }

  
  /**
   * Handler fuer Feld 20
   */
  private class MT942Field20Handler extends Field20Handler
  {
    public void handle(List<String> block) {
      super.handle(block);

      MT942Parser.this.field20 = this.field20;

      // Bei jedem 20er muessen die optionalen Element-Variablen
      // zurueckgesetzt werden, damit nichts aus Versäumnis
      // in der Folge falsch uebernommen wird.
      MT942Parser.this.field21 = null;
      // Every message starts with 20, so clearing the optional fields here keeps a previous
      // message's 21, second 34F or 90 sums out of the next one. Mandatory fields are simply
      // overwritten.
      MT942Parser.this.field34F_2 = null;
      MT942Parser.this.field90C = null;
      MT942Parser.this.field90D = null;
    }
  }

  /**
   * Handler fuer Feld 21
   */
  private class MT942Field21Handler extends Field21Handler
  {
    public void handle(List<String> block) {
      super.handle(block);

      // Nun steht Field21 in der gleichen Variable
      MT942Parser.this.field21 = this.field21;
    }
  }


  /**
   * Handler fuer Feld 25
   */
  private class MT942Field25Handler extends Field25Handler
  {
    public void handle(List<String> block) {
      super.handle(block);

      // Nun steht Field25 in der gleichen Variable
      MT942Parser.this.field25 = this.field25;
    }
  }

  /**
   * Handler fuer Feld 28C
   */
  private class MT942Field28CHandler extends Field28CHandler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);

      // Nun steht Field28C in der gleichen Variable
      MT942Parser.this.field28C = this.field28C;
    }
  }

  /**
   * Handler fuer Feld 34F
   */
  private class MT942Field34FHandler extends Field34FHandler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);

      // Nun steht Field34F in der gleichen Variable 1
      MT942Parser.this.field34F_1 = this.field34F;
    }
  }

  /**
   * Handler fuer Feld 34F 2
   */
  private class MT942Field34F2Handler extends Field34FHandler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);

      // Nun steht Field34F in der gleichen Variable 2
      MT942Parser.this.field34F_2 = this.field34F;
    }
  }
  
  /**
   * Handler fuer Feld 61
   */
  private class MT942Field61Handler extends Field61Handler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);

      // Nun steht Field61 in der gleichen Variable
      MT942Parser.this.field61 = this.field61;
    }
  }

  /**
   * Handler fuer Feld 86
   */
  private class MT942Field86Handler extends Field86Handler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);

      // Nun steht Field86 in der gleichen Variable
      MT942Parser.this.field86 = this.field86;
    }
  }

  /**
   * Handler fuer Feld 90C
   */
  private class MT942Field90CHandler extends Field90CHandler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);

      // Nun steht Field90C in der gleichen Variable
      MT942Parser.this.field90C = this.field90C;
    }
  }

  /**
   * Handler fuer Feld 90D
   */
  private class MT942Field90DHandler extends Field90DHandler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);

      // Nun steht Field90D in der gleichen Variable
      MT942Parser.this.field90D = this.field90D;
    }
  }

  private class MT942SwiftTrailerHandler extends SwiftTrailerHandler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);
      
      if (listener != null)
      {
        // Either sum field may be null when the message has no 90C or 90D.
        MT942Trailer mt942Trailer = new MT942Trailer(field90C, field90D);
        
        // Bei Ende vom MT942 muss es den Trailer handlen.
        listener.handle(mt942Trailer); 
      }
    }
    
    /**
     * Returning an empty string instead of null lets a 20 line close the message without a "-"
     * line, so files with several accounts in a row still parse.
     */
    public String willHandle(String firstLine) {
      // Wenn ein neuer Header folgt, handelt es sich um Dateien die mehrere
      // Konten enthalten
      if (firstLine.startsWith(":20:"))
      {
        return "";
      }
      return super.willHandle(firstLine);
    }
  }

  private class EndHeaderHandler extends OrHandler
  {
    private EndHeaderHandler() {
      // :13: ODER :13D:
      this.add(new MT942Field13Handler());
      this.add(new MT942Field13DHandler());
    }

    public void handle(List<String> block) throws ParseException {
      super.handle(block);
      
      // field20 is cleared after reporting, so a second end-of-header without a new 20 cannot
      // report the same header again.
      if (field20 != null)
      {
        mt942Header = new MT942Header(
            field20,
            field21,
            field25,
            field28C,
            field34F_1,
            field34F_2,
            field13);
        
        if (listener != null)
          listener.handle(mt942Header);
        
        field20 = null;
      }
      // Die Buchungs-Felder muessen bei Erreichen des Headerendes immer auf null gesetzt werden!
      field61 = null;
      field86 = null;
    }
  }


  /**
   * Verarbeitet die Loop am Ende. Wird bei jedem Durchlauf durchwandert.
   */
  private class MT942EndLoopHandler extends EndRepeatHandler
  {
    public void handle(List<String> block) throws ParseException {
      super.handle(block);
      
      // A booking is reported when at least a 61 or an 86 was read; both are cleared afterwards so
      // the next pass cannot report them again.
      if (listener != null && (field61 != null || field86 != null))
      {
        listener.handle(new MT940Booking(mt942Header, field61, field86));
        field61 = null;
        field86 = null;
      }
    }
  }
  
  private class MT942LineWithMinusHandler extends SwiftHandler
  {
    /**
     * Lines made only of "-", whitespace allowed around it, are consumed and ignored inside the
     * booking loop.
     */
    public String willHandle(String firstLine) {
      if (firstLine.trim().equals("-"))
      {
        return firstLine;
      }
      return null;
    }
    
    // Muss implementiert werden, auch wenn der Handler nichts tun soll!
    public void handle(List<String> block) throws ParseException {
    }
  }
  
  public MT942Parser(MT942Listener listener)
  {
    // Das Constructor-Argument bedeutet nicht, dass der Parser
    // kompatibel zu MT940 ist, sondern er uebernimmt nur den Charset!
    super(new MT940());
    this.listener = listener;

    // Aufeinander folgende Leerzeilen werden ignoriert
    addBeginRepeat();
    addOptional(new EmptyOrInvalidLineHandler());
    addEndRepeat();

    // Outer loop: each pass reads one complete message, header, bookings and trailer, so a file
    // may hold several accounts.
    addBeginRepeat(); // primaere Schleife ueber alle Nachrichten

      addOptional(new SwiftHeaderHandler());
    addMandatory(new MT942Field20Handler());
    
    addBeginRepeat();
    addOptional(new EmptyLineHandler());
    addEndRepeat();

    addOptional(new MT942Field21Handler());
    addMandatory(new MT942Field25Handler());
    addMandatory(new MT942Field28CHandler());
    addMandatory(new MT942Field34FHandler());
    addOptional(new MT942Field34F2Handler());

    // Must follow the 34F handlers, since it builds the header from the fields collected up to
    // this point.
    addMandatory(new EndHeaderHandler());
    // Schleife ueber die Buchungen (:61: mit folgendem :86:)
    addOptional(new BeginRepeatHandler());
    {
      addOptional(new MT942Field61Handler());
      addIf();
        // The 86 here is a booking's detail field; the 86 read at line 748 comes after the 90 sums
        // and is stored in the same variable but is never reported, since the booking loop is
        // already over.
        addMandatory(new MT942Field86Handler());
        addOptional(new EmptyLineHandler());
        // Zeilen mit nur "-" werden ueberlesen
        addOptional(new MT942LineWithMinusHandler());
      addEndIf();
    }
    // Am Ende jedes Schleifendurchlaufs wird die gelesene Buchung gemeldet
    addOptional(new MT942EndLoopHandler());
    
    addBeginRepeat();
      addOptional(new EmptyLineHandler());
    addEndRepeat();
    
    // 90D comes before 90C, the same order the trailer is written in.
    addOptional(new MT942Field90DHandler());
    addOptional(new MT942Field90CHandler());
    addOptional(new MT942Field86Handler());

    addMandatory(new MT942SwiftTrailerHandler());
    
    // Leere oder ungueltige Zeilen nach dem Trailer werden ignoriert
    addBeginRepeat();
    addOptional(new EmptyOrInvalidLineHandler());
    addEndRepeat();
    
    addEndRepeat(); // Ende der primaeren Schleife
  }
}
