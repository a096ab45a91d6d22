/*
 * Prints a German-language, readable listing of MT942 interim reports from each file named on the
 * command line. main builds a fresh MT942Parser per file with an instance of this class as its
 * listener, and the parser calls handle for the header, then for each booking, then for the
 * trailer. The header call prints the account and thresholds at a two-space indent, then switches
 * to four spaces and stores the currency that booking amounts fall back on. The trailer call
 * resets the indent and flushes. Labelled values go through the printOptional overloads, which
 * skip missing values.
 */
package de.garvovio.format.swift.mt942;

import de.garvovio.format.swift.Field21;
import de.garvovio.format.swift.Field25;
import de.garvovio.format.swift.Field28C;
import de.garvovio.format.swift.Field34F;
import de.garvovio.format.swift.Field61;
import de.garvovio.format.swift.Field86;
import de.garvovio.format.swift.Field90C;
import de.garvovio.format.swift.Field90D;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.StructuredField86;
import de.garvovio.format.swift.TokenMgrError;
import de.garvovio.format.swift.mt940.MT940Booking;
import de.garvovio.util.Currency;
import de.garvovio.util.SystemUtils;

import java.io.FileInputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MT942Demo implements MT942Listener {

  final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
  /**
   * Fraction digits are reset on every print call to match the currency being shown.
   */
  final DecimalFormat df = new DecimalFormat();
  /**
   * Null until the first header arrives; passed to Field61.getCurrency as the fallback for booking
   * amounts.
   */
  private Currency accountCurrency;
  
  private final PrintWriter out;
  /**
   * Two spaces for header and trailer lines, four for booking details, so details nest under the
   * two-space booking markers.
   */
  private String indent;

  private static final char NEWLINE = '\n';

  public MT942Demo(PrintWriter out) {
    this.out = out;
  }

  public void handle(MT942Header header) {
    indent = "  ";
    de.garvovio.format.swift.Field25 field25 = header.getField25();
    out.print("Kontoauszug für Konto (");
    String bankcode = field25.getBankcode();
    if (bankcode != null) {
      // With a bank code present the account is printed as bank code or BIC plus account number;
      // without one, the account value is printed as the IBAN.
      out.print(field25.isBIC() ? "BIC=" : "BLZ=");
      out.print(bankcode);
      out.print(", Kontonummer=");
      out.print(field25.getAccount());
    } else {
      out.print("IBAN=");
      out.print(field25.getAccount());
    }
    out.print(')');
    out.print(NEWLINE);

    Field28C field28C = header.getField28C();
    // A statement number of zero or less suppresses the whole line, and the sheet is appended only
    // when positive.
    if (field28C.getNumber() > 0) {
      out.print(indent);
      out.print("Auszugnummer ");
      out.print(field28C.getNumber());
      if (field28C.getSheet() > 0) {
        out.print(", Blatt ");
        out.print(field28C.getSheet());
      }
      out.print(NEWLINE);
    }

    printOptional("Auftragsreferenznummer", header.getField20().getReference());
    Field21 field21 = header.getField21();
    if (field21 != null) {
      printOptional("Bezugsreferenznummer", field21.getReference());
    }

    Field34F field34F_1 = header.getField34F_1();
    Field34F field34F_2 = header.getField34F_2();
    
    // A single 34F is the floor for all amounts; when a second one exists, the first is the debit
    // floor and the second the credit floor.
    print(field34F_2 == null ? "Kleinster Umsatz" : "Kleinster Sollumsatz", field34F_1.getAmount(),
        field34F_1.getCurrency());
    if (field34F_2 != null) {
      print("Kleinster Habenumsatz", field34F_2.getAmount(), field34F_2.getCurrency());
    }
    
    printOptional("Aviserstellung", header.getField13().getTimestamp());
    indent = "    ";
    accountCurrency = field34F_1.getCurrency();
  }

  public void handle(MT940Booking booking) {
    Field61 field61 = booking.getField61();
    if (field61 != null) {
      // A reversal wins over an expected booking when both flags are set.
      if (field61.isReversal()) {
        out.print("  ****** Storno ******");
        out.print(NEWLINE);
      } else if (field61.isExpected()) {
        out.print("  ****** Expected ******");
        out.print(NEWLINE);
      } else {
        out.print("  Buchung:");
        out.print(NEWLINE);
      }

      printOptional("Kundenreferenz", field61.getCustomerReference());
      printOptional("Bankreferenz", field61.getBankReference());

      print("Betrag", field61.getAmount(), field61.getCurrency(accountCurrency));

      printOptional("Valuta", field61.getValuta());
      printOptional("Buchungstag", field61.getBookingDate(null));
    }

    Field86 field86 = booking.getField86();
    if (field86 != null) {
      // Structured 86 content is printed subfield by subfield; anything else is printed as an
      // indented block of raw lines.
      if (field86 instanceof StructuredField86) {
        StructuredField86 sf = (StructuredField86) field86;
        printOptional("Geschäftsvorfallcode", sf.getGeschaeftsvorfallcode());

        printOptional("Buchungstext", sf.getBookingText());
        printOptional("Primanota", sf.getPrimaNota());
        printOptional("Verwendungszweck", sf.getPurpose());
        printOptional("BLZ/BIC", sf.getOtherBankcode());
        printOptional("Konto", sf.getOtherAccount());
        printOptional("Empfänger/Sender", sf.getOtherName());
        printOptional("Textschlüsselergänzung", sf.getTextKeyAppendix());
      } else {
        printOptional("Mehrzweckfeld (unstrukturiert)", field86.getRawLines());
      }
    }
  }

  public void handle(MT942Trailer trailer) {
    indent = "  ";
    Field90D field90D = trailer.getField90D();
    if (field90D != null) {
      // Counts are turned into strings so they use the same title-colon-value layout.
      printOptional("Anzahl Soll-Buchungen", Integer.toString(field90D.getNumberOfPayments()));
      print("Summe der Soll-Buchungen", field90D.getSumOfAmounts(), field90D.getCurrency());
    }

    Field90C field90C = trailer.getField90C();
    if (field90C != null) {
      printOptional("Anzahl Haben-Buchungen", Integer.toString(field90C.getNumberOfPayments()));
      print("Summe der Haben-Buchungen", field90C.getSumOfAmounts(), field90C.getCurrency());
    }
    out.print(NEWLINE);
    // The PrintWriter is not auto-flushing, so output of each message reaches System.out here.
    out.flush();
  }

  public static void main(String[] args) throws Exception {
    for (int i = 0; i < args.length; i++) {
      try {
        // The writer is never closed, which keeps System.out open for the next file.
        MT942Demo demo = new MT942Demo(new PrintWriter(System.out));
        MT942Parser parser = new MT942Parser(demo);
        FileInputStream fis = new FileInputStream(args[i]);
        try {
          parser.parse(fis);
          fis = null;
        } finally {
          SystemUtils.close(fis);
        }
      } catch (ParseException pe) {
        System.err.println("Error parsing file: " + args[i]);
        System.err.println(pe.getMessage());
        // The first parse or tokenizer error ends the run with status 1, so later files are not
        // processed.
        System.exit(1);
      } catch (TokenMgrError tme) {
        System.err.println("Error parsing file: " + args[i]);
        System.err.println(tme.getMessage());
        System.exit(1);
      }
    }
  }

  private void printOptional(String title, Date value) {
    if (value == null) {
      return;
    }
    printOptional(title, sdf.format(value));
  }

  private void print(String title, BigDecimal value, Currency currency) {
    // Min and max digits both equal the currency's default, so if that is 2, an amount of 12.5
    // prints as 12.50 followed by the currency.
    df.setMinimumFractionDigits(currency.getDefaultFractionDigits());
    df.setMaximumFractionDigits(currency.getDefaultFractionDigits());
    printOptional(title, df.format(value.doubleValue()) + " " + currency);
  }

  private void printOptional(String title, String value) {
    if (value == null) {
      return;
    }
    out.print(indent);
    out.print(title);
    out.print(": ");
    out.print(value);
    out.print(NEWLINE);
  }

  private void printOptional(String title, String[] s) {
    // An empty array prints nothing, not even the title.
    if (s.length == 0) {
      return;
    }
    out.print(indent);
    // The title stands on its own line, and each entry follows two spaces deeper than it.
    out.println(title);
    for (int i = 0; i < s.length; i++) {
      out.print(indent);
      out.print("  ");
      out.print(s[i]);
      out.print(NEWLINE);
    }
  }
}
