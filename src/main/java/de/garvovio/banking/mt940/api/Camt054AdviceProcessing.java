/*
 * Imports camt.054 advice files of versions 02, 04 and 08 into the database. processUnzipped
 * parses the stream with a root-choice parser and hands the typed statements to a loop for that
 * version. Each loop resolves the account into the shared latestAccount field and, if the
 * preference is set, skips advices with no booking on or after the account's obsolete date. It
 * then writes the statement to a temporary stream and calls processStatement. processStatement
 * derives a unique id and chooses to create or update a statement or page, or just report it; the
 * storing paths rebuild the booking hierarchy with positions, charges and statistics, and the
 * three version branches repeat this logic over their own schema types.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.DatabasePreferenceStore;
import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;
import de.garvovio.banking.mt940.BookingStatistics;
import de.garvovio.banking.preferences.CmPreferenceConstants;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.RootChoiceParser;
import de.garvovio.format.camt054.Camt05400104Booking;
import de.garvovio.format.camt054.Camt05400104Statement;
import de.garvovio.format.camt054.Camt05400108Booking;
import de.garvovio.format.camt054.Camt05400108Statement;
import de.garvovio.format.camt054.Camt054Booking;
import de.garvovio.format.camt054.Camt054Statement;
import de.garvovio.format.camt05x.Booking;
import de.garvovio.format.iso20022.camt05400102.Document;
import de.garvovio.format.iso20022.camt05400102.EntryDetails1;
import de.garvovio.format.iso20022.camt05400102.EntryTransaction2;
import de.garvovio.format.iso20022.camt05400102.ReportEntry2;
import de.garvovio.format.iso20022.camt05400104.EntryDetails3;
import de.garvovio.format.iso20022.camt05400104.EntryTransaction4;
import de.garvovio.format.iso20022.camt05400104.ReportEntry4;
import de.garvovio.format.iso20022.camt05400108.EntryDetails9;
import de.garvovio.format.iso20022.camt05400108.EntryTransaction10;
import de.garvovio.format.iso20022.camt05400108.ReportEntry10;
import de.garvovio.util.BLLogger;
import de.garvovio.util.SystemUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Its only own state is the minute-precision formatter; latestAccount, existingFile, accountDir
 * and originalFilename are inherited fields that the methods below read and write during one
 * file's processing.
 */
public class Camt054AdviceProcessing extends Camt05XProcessing
{
  /**
   * Formats to minute precision so that isSecondPage ignores seconds and milliseconds when
   * comparing creation times.
   */
  private final SimpleDateFormat yyyyMMddHHmmFormat = new SimpleDateFormat("yyyyMMddHHmm");
  
  public Camt054AdviceProcessing(BankSettings bank, CmReporter reporter, BLLogger logger, EncryptData encrypt, DatabasePreferenceStore preferences)
  {
    // Every statement stored by this class is tagged CAMT054Advice, both here and again in each
    // setStatementData.
    super(CmStatement.Type.CAMT054Advice, bank, reporter, "camt053", logger, encrypt, preferences);
  }
  
  @Override
  public void processUnzipped(String originalFilename, InputStream in) throws Exception 
  {
    // Stored first so that each setStatementData call can copy the source filename onto the
    // statements created from this file.
    this.originalFilename = originalFilename;
    
    // Only the three registered Document roots are accepted; the instanceof chain below sends each
    // one to its own loader and loop.
    EbicsElement e = getDocument(in);
    if (e instanceof Document)
    {
      processCamt05400102(Camt054Statement.loadStatements((Document) e));
    }
    else if (e instanceof de.garvovio.format.iso20022.camt05400104.Document)
    {
      processCamt05400104(Camt05400104Statement.loadStatements((de.garvovio.format.iso20022.camt05400104.Document) e));
    }
    else if (e instanceof de.garvovio.format.iso20022.camt05400108.Document)
    {
      processCamt05400108(Camt05400108Statement.loadStatements((de.garvovio.format.iso20022.camt05400108.Document) e));
    }
    else
    {
      // Any other root ends the import with an IOException before an account is resolved or a
      // statement is stored.
      throw new IOException("Unsupported Camt053 version");
    }
  }

  private EbicsElement getDocument(InputStream in) throws IOException, SAXException
  {
    // Registers the three Document classes as possible roots; EbicsHandler.parse returns the
    // element for whichever one the input carries.
    RootChoiceParser p = new RootChoiceParser();
    p.addPossibleRoot(Document.class);
    p.addPossibleRoot(de.garvovio.format.iso20022.camt05400104.Document.class);
    p.addPossibleRoot(de.garvovio.format.iso20022.camt05400108.Document.class);
    return EbicsHandler.parse(in, p);
  }

  private void processCamt05400102(List<Camt054Statement> statements) throws Exception
  {
    // Read once per file. When true, advices whose bookings all fall before the account's obsolete
    // date are skipped without being archived or stored.
    boolean ignoreOldAdvices = preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES);
    Camt054Writer w = new Camt054Writer();
    for (Camt054Statement s : statements)
    {
      // latestAccount is shared state: hasNewBookings gets it here, and processStatement and
      // setStatementData read it, so it must be set before they run for this statement.
      latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency()); 
      if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode())
      {
        // This is a return, not a continue: outside import mode, an ignored account ends the whole
        // loop, so statements after it in the same file are not processed.
        return;
      }
      
      if (ignoreOldAdvices && !hasNewBookings(s, latestAccount))
      {
        continue;
      }
      
      // The statement is written to the temporary stream, and the stream is closed, before
      // processStatement runs its getMD5Hash() comparisons. The finally block closes the stream
      // even when the writer throws.
      createAccountDir(latestAccount);
      OutputStream out = null;
      try
      {
        out = getTempOutputStream();
        w.write(s, out);
      }
      finally
      {
        SystemUtils.close(out);
      }
      processStatement(s);
    }
  }
  
  /**
   * Returns true as soon as one checked date is on or after the account's obsolete date, and true
   * at once when there is no obsolete date. Example: with an obsolete date D, an advice whose only
   * transaction has no booking date but was created after D returns true through the creation-date
   * fallback.
   */
  public boolean hasNewBookings(Camt054Statement advice, Account a)
  {
    Date obsoleteDate = ValueBalanceCalculator.getObsoleteDateForAdvices(a);
    if (obsoleteDate == null)
    {
      return true;
    }

    Date defaultBookingDate = advice.getCreationDate();
    
    for (ReportEntry2 ntry : advice.getStatement().getNtrys())
    {
      int countDetails = ntry.getNtryDtlss().size();
      if (countDetails > 1)
      {
        // An entry with several details is also checked by its entry-level booking date, matching
        // the parent that processBookings creates for it.
        Camt054Booking tmpParent = new Camt054Booking(ntry, null, null);
        if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate))
        {
          return true;
        }
      }
      
      for (EntryDetails1 details : ntry.getNtryDtlss())
      {
        int countTransactions = details.getTxDtlss().size();
        if (countTransactions > 1)
        {
          // Several transactions under one details are checked by a booking built from the entry
          // alone, with no details and no transaction.
          Camt054Booking tmpParent = new Camt054Booking(ntry, null, null);
          if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate))
          {
            return true;
          }
        }
        
        for (EntryTransaction2 transaction : details.getTxDtlss())
        {
          // Each transaction is checked by its own date; getBookingDate substitutes the advice
          // creation date when it has none.
          Camt054Booking booking = new Camt054Booking(ntry, details, transaction);
          if (!getBookingDate(booking.getBookingDate(), defaultBookingDate).before(obsoleteDate))
          {
            return true;
          }
        }
      }
    }
    // Reached only when every checked date is strictly before the obsolete date. An advice with no
    // entries also ends here, so it is skipped when the preference is on.
    return false;
  }

  private void processStatement(Camt054Statement advice)
  {
    Date creationDate = advice.getCreationDate();
    // Creation date, advice number and the _C54 suffix form the id, so importing the same advice
    // again finds the same CmStatement for this account.
    String uniqueId = CMProcessingDb.getUniqueAdviceId(creationDate, advice.getNumber(), "_C54");
    CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
    if (c == null)
    {
      // The archive file is created only when existingFile is null, and only on branches that
      // store data; the report-only branches create no file.
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      createStatement(advice, uniqueId);
    }
    else if (c.isHasPages())
    {
      // Pages are matched by page number plus creation timestamp. This call dereferences the
      // creation date, so the date must be present on this path.
      CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, advice.getPageNumber(), new Timestamp(advice.getCreationDate().getTime()));
      if (cmPage == null)
      {
        if (existingFile == null)
        {
          createTargetFile(advice);
        }
        createPage(c, advice);
      }
      else if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash()))
      {
        if (existingFile == null)
        {
          createTargetFile(advice);
        }
        updatePage(c, cmPage, advice);
      }
      else
      {
        reporter.existingStatement(c, cmPage);
      }
    }
    else if (isSecondPage(c, advice.getPageNumber(), creationDate))
    {
      // The unpaged statement is first converted into a page of its own, and then the incoming
      // advice is added as a further page.
      CMProcessingDb.createPageFromStatement(c);
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      createPage(c, advice);
    }
    else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash()))
    {
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      updateStatement(c, advice);
    }
    else
    {
      reporter.existingStatement(c, null);
    }
  }

  /**
   * Builds the archive names from the formatted creation time. Example: first six characters D,
   * remainder T, number " 12 " and page 3 give directory D_12.camt054 and file D_12_3-T.camt054. A
   * blank or null number drops the _12 part.
   */
  private void createTargetFile(Camt054Statement advice)
  {
    String timeStamp = YYMMDDHHmm.get().format(advice.getCreationDate());
    String commonPart = timeStamp.substring(0, 6);
    String time = timeStamp.substring(6);
    
    String number = advice.getNumber();
    int pageNumber = advice.getPageNumber();
    if (number != null && number.trim().length() > 0)
    {
      commonPart = commonPart + "_"+number.trim();
    }

    String dirName = commonPart+".camt054";
    String fileName;
    
    // A page number of 0 or below leaves out the page part, for example D_12-T.camt054.
    if (pageNumber > 0)
    {
      fileName = commonPart+"_"+pageNumber+"-"+time+".camt054";
    }
    else
    {
      fileName = commonPart+"-"+time+".camt054";
    }
    
    File targetDir = new File(accountDir, dirName);
    createTargetFile(targetDir, fileName);
  }

  /**
   * The statement is saved before its bookings are processed against it, and the reporter is
   * notified only after all bookings exist.
   */
  protected void createStatement(Camt054Statement statement, String uniqueId)
  {
    CmStatement c = new CmStatement();
    c.setUniqueId(uniqueId);
    setStatementData(c, statement);
    DB.save(c);
    
    processBookings(c, null, statement.getStatement().getNtrys());
    reporter.newStatement(c, null);
  }
  
  /**
   * The stored row is reused and overwritten by setStatementData. processBookings passes its new
   * position count to deleteHigherPositionedBookings, so a shorter resend does not keep extra
   * positions.
   */
  protected void updateStatement(CmStatement c, Camt054Statement statement)
  {
    setStatementData(c, statement);
    DB.update(c);
    
    processBookings(c, null, statement.getStatement().getNtrys());
    reporter.newStatement(c, null);
  }
  
  /**
   * Unlike updatePage, this ends with setOldFlagForPages, which passes the statement to
   * CmPage.markOtherAsOld after the new page and its bookings are stored.
   */
  private void createPage(CmStatement s, Camt054Statement advice)
  {
    CmPage p = CMProcessingDb.createPage(s); 
    setPageData(p, advice);
    DB.save(p);

    processBookings(s, p, advice.getStatement().getNtrys());
    reporter.newStatement(s, p);
    setOldFlagForPages(s);
  }
  
  private void updatePage(CmStatement s, CmPage p, Camt054Statement advice)
  {
    setPageData(p, advice);
    DB.update(p);
    
    processBookings(s, p, advice.getStatement().getNtrys());
    reporter.newStatement(s, p);
  }
  
  /**
   * Shared by the create and update paths, so an update overwrites the references, file, original
   * filename, currency and additional information with the new advice's values.
   */
  private void setStatementData(CmStatement c, Camt054Statement statement)
  {
    c.setType(CmStatement.Type.CAMT054Advice);
    c.setAccount(latestAccount);
    c.setReference1(statement.getMessageId());
    c.setReference2(statement.getReference());
    try
    {
      if (statement.getNumber() != null)
      {
        // Integer.valueOf does not trim: "0012" gives 12, but " 12" or "A1" throws. The error is
        // only logged and the statement number stays as it was, so a bad number does not stop the
        // import.
        c.setStatementNumber(Integer.valueOf(statement.getNumber()));
      }
    }
    catch (Exception e)
    {
      logger.logError("Camt054Procesing: Could not parse " + statement.getNumber() + " to integer", e);
    }
    c.setPageNumberAsInt(statement.getPageNumber());
    setFile(c);
    c.setOriginalFilename(originalFilename);
    c.setCurrency(statement.getCurrency());

    Date creationDate = statement.getCreationDate();
    // A null creation date leaves any stored creation date unchanged rather than clearing it.
    if (creationDate != null)
    {
      c.setCreationDate(new Timestamp(creationDate.getTime()));
    }
    
    c.setAdditionalInformation(statement.getAdditionalInfo());
  }

  /**
   * A page gets no statement number, original filename or additional information; only the file,
   * creation date, page number, references and currency are copied.
   */
  private void setPageData(CmPage p, Camt054Statement advice)
  {
    setFile(p);
    
    Date creationDate = advice.getCreationDate();
    if (creationDate != null)
    {
      p.setCreationDate(new Timestamp(creationDate.getTime()));
    }
    p.setPageNumberAsInt(advice.getPageNumber());
    p.setReference1(advice.getMessageId());
    p.setReference2(advice.getReference());
    p.setCurrency(advice.getCurrency());
  }
  
  /**
   * Rebuilds the booking tree for a statement or page. An entry with zero or several details, or a
   * single details with zero or several transactions, gets a parent booking. Only a lone
   * transaction under a lone details becomes a top-level booking of its own.
   */
  protected void processBookings(CmStatement s, CmPage p, List<ReportEntry2> bookings)
  {
    // Only top-level bookings add their amounts, so a collective parent is not counted a second
    // time through its children.
    BookingStatistics statistics = new BookingStatistics();
    // Numbers every booking written in this call in document order, parents and children alike;
    // each findOrCreateBooking call takes the next value.
    int pos = 0;
    for (ReportEntry2 ntry : bookings)
    {
      CmBooking parent = null;
      int countDetails = ntry.getNtryDtlss().size();
      // Zero or several details get an entry-level parent, which is flagged collective only when
      // there are several. With zero details the loop below does nothing more.
      if (countDetails != 1)
      {
        Camt054Booking tmpParent = new Camt054Booking(ntry, null, null);
        parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
        statistics.addBooking(parent.getAmount());
        createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
      }
      
      for (EntryDetails1 details : ntry.getNtryDtlss())
      {
        int countTransactions = details.getTxDtlss().size();
        // Reached only with exactly one details, because every other count has already set parent.
        if (parent == null && countTransactions != 1)
        {
          Camt054Booking tmpParent;
          // Zero transactions give a non-collective booking built from the entry and details.
          // Several give an entry-level collective parent whose NbOfTxs holds the count.
          if (countTransactions == 0)
          {
            tmpParent = new Camt054Booking(ntry, details, null);
          }
          else
          {
            tmpParent = new Camt054Booking(ntry, null, null);
            tmpParent.setNbOfTxs(countTransactions);
          }
          parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 1);
          statistics.addBooking(parent.getAmount());
          createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
        }
        
        for (EntryTransaction2 transaction : details.getTxDtlss())
        {
          Camt054Booking booking = new Camt054Booking(ntry, details, transaction);
          if (countTransactions != 1)
          {
            // Children under a details with several transactions have NbOfTxs cleared, so only
            // their parent carries the count.
            booking.setNbOfTxs(null);
          }
          
          // Example: one details with three transactions puts the parent at position 0 and the
          // children at 1, 2 and 3, and pos ends at 4. The statistics count only the parent's
          // amount.
          CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
          // Only a lone transaction without a parent is top level: it counts in the statistics and
          // takes the entry-level charges, which otherwise belong to the parent.
          if (parent == null)
          {
            statistics.addBooking(b.getAmount());
            createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
          }
          // Transaction-level charges are always attached to the transaction booking itself,
          // whether or not it has a parent.
          createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
        }
      }
    }

    // Runs once after all entries with the final count; for example, three entries of one booking
    // each leave pos at 3.
    deleteHigherPositionedBookings(s, p, pos);
    storeStatistics(s, p, statistics);
  }

     
  /**
   * Same flow as the version 02 loop, using the version 04 writer, statement types and booking
   * processor.
   */
  private void processCamt05400104(List<Camt05400104Statement> statements) throws Exception
  {
    boolean ignoreOldAdvices = preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES);
    Camt05400104Writer w = new Camt05400104Writer();
    for (Camt05400104Statement s : statements)
    {
      latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency()); 
      if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode())
      {
        // As in the version 02 loop, an ignored account outside import mode ends processing of the
        // remaining statements in this file.
        return;
      }
      
      if (ignoreOldAdvices && !hasNewBookings(s, latestAccount))
      {
        continue;
      }
      
      createAccountDir(latestAccount);
      OutputStream out = null;
      try
      {
        out = getTempOutputStream();
        w.write(s, out);
      }
      finally
      {
        SystemUtils.close(out);
      }
      processStatement(s);
    }
  }
  
  
  /**
   * Version 04 counterpart of the date check: it returns true without an obsolete date, or at the
   * first entry-level, details-level or transaction date on or after it.
   */
  public boolean hasNewBookings(Camt05400104Statement advice, Account a)
  {
    Date obsoleteDate = ValueBalanceCalculator.getObsoleteDateForAdvices(a);
    if (obsoleteDate == null)
    {
      return true;
    }

    Date defaultBookingDate = advice.getCreationDate();
    
    for (ReportEntry4 ntry : advice.getStatement().getNtrys())
    {
      int countDetails = ntry.getNtryDtlss().size();
      if (countDetails > 1)
      {
        Camt05400104Booking tmpParent = new Camt05400104Booking(ntry, null, null);
        if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate))
        {
          return true;
        }
      }
      
      for (EntryDetails3 details : ntry.getNtryDtlss())
      {
        int countTransactions = details.getTxDtlss().size();
        if (countTransactions > 1)
        {
          Camt05400104Booking tmpParent = new Camt05400104Booking(ntry, null, null);
          if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate))
          {
            return true;
          }
        }
        
        for (EntryTransaction4 transaction : details.getTxDtlss())
        {
          Camt05400104Booking booking = new Camt05400104Booking(ntry, details, transaction);
          if (!getBookingDate(booking.getBookingDate(), defaultBookingDate).before(obsoleteDate))
          {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  private void processStatement(Camt05400104Statement advice)
  {
    Date creationDate = advice.getCreationDate();
    // Uses the same _C54 suffix as the other versions, so one advice has the same id whichever
    // schema version carries it.
    String uniqueId = CMProcessingDb.getUniqueAdviceId(creationDate, advice.getNumber(), "_C54");
    CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
    if (c == null)
    {
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      createStatement(advice, uniqueId);
    }
    else if (c.isHasPages())
    {
      // The creation date is dereferenced here as well, so paged statements need it.
      CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, advice.getPageNumber(), new Timestamp(advice.getCreationDate().getTime()));
      if (cmPage == null)
      {
        if (existingFile == null)
        {
          createTargetFile(advice);
        }
        createPage(c, advice);
      }
      else if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash()))
      {
        if (existingFile == null)
        {
          createTargetFile(advice);
        }
        updatePage(c, cmPage, advice);
      }
      else
      {
        reporter.existingStatement(c, cmPage);
      }
    }
    else if (isSecondPage(c, advice.getPageNumber(), creationDate))
    {
      // The unpaged statement becomes the first page before the differing advice is stored as a
      // new page.
      CMProcessingDb.createPageFromStatement(c);
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      createPage(c, advice);
    }
    else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash()))
    {
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      updateStatement(c, advice);
    }
    else
    {
      reporter.existingStatement(c, null);
    }
  }
  
  /**
   * Uses the same naming scheme as the version 02 method, so all versions of one advice share one
   * archive directory.
   */
  private void createTargetFile(Camt05400104Statement advice)
  {
    String timeStamp = YYMMDDHHmm.get().format(advice.getCreationDate());
    String commonPart = timeStamp.substring(0, 6);
    String time = timeStamp.substring(6);
    
    String number = advice.getNumber();
    int pageNumber = advice.getPageNumber();
    if (number != null && number.trim().length() > 0)
    {
      commonPart = commonPart + "_"+number.trim();
    }

    String dirName = commonPart+".camt054";
    String fileName;
    
    if (pageNumber > 0)
    {
      fileName = commonPart+"_"+pageNumber+"-"+time+".camt054";
    }
    else
    {
      fileName = commonPart+"-"+time+".camt054";
    }
    
    File targetDir = new File(accountDir, dirName);
    createTargetFile(targetDir, fileName);
  }

  /**
   * Saves first and then builds the version 04 booking tree against the saved statement.
   */
  protected void createStatement(Camt05400104Statement statement, String uniqueId)
  {
    CmStatement c = new CmStatement();
    c.setUniqueId(uniqueId);
    setStatementData(c, statement);
    DB.save(c);
    
    processCamt05400104Bookings(c, null, statement.getStatement().getNtrys());
    reporter.newStatement(c, null);
  }
  
  protected void updateStatement(CmStatement c, Camt05400104Statement statement)
  {
    setStatementData(c, statement);
    DB.update(c);
    
    processCamt05400104Bookings(c, null, statement.getStatement().getNtrys());
    reporter.newStatement(c, null);
  }
  
  private void createPage(CmStatement s, Camt05400104Statement advice)
  {
    CmPage p = CMProcessingDb.createPage(s); 
    setPageData(p, advice);
    DB.save(p);

    processCamt05400104Bookings(s, p, advice.getStatement().getNtrys());
    reporter.newStatement(s, p);
    // As in the other versions, the remaining pages of the statement are passed to
    // CmPage.markOtherAsOld after this page is stored.
    setOldFlagForPages(s);
  }
  
  private void updatePage(CmStatement s, CmPage p, Camt05400104Statement advice)
  {
    setPageData(p, advice);
    DB.update(p);
    
    processCamt05400104Bookings(s, p, advice.getStatement().getNtrys());
    reporter.newStatement(s, p);
  }
  
  private void setStatementData(CmStatement c, Camt05400104Statement statement)
  {
    c.setType(CmStatement.Type.CAMT054Advice);
    c.setAccount(latestAccount);
    c.setReference1(statement.getMessageId());
    c.setReference2(statement.getReference());
    try
    {
      if (statement.getNumber() != null)
      {
        // Non-numeric numbers are logged and skipped, just like the version 02 branch.
        c.setStatementNumber(Integer.valueOf(statement.getNumber()));
      }
    }
    catch (Exception e)
    {
      logger.logError("Camt054Procesing: Could not parse " + statement.getNumber() + " to integer", e);
    }
    c.setPageNumberAsInt(statement.getPageNumber());
    setFile(c);
    c.setOriginalFilename(originalFilename);
    c.setCurrency(statement.getCurrency());

    Date creationDate = statement.getCreationDate();
    if (creationDate != null)
    {
      c.setCreationDate(new Timestamp(creationDate.getTime()));
    }
    c.setAdditionalInformation(statement.getAdditionalInfo());
  }

  private void setPageData(CmPage p, Camt05400104Statement advice)
  {
    setFile(p);
    
    Date creationDate = advice.getCreationDate();
    if (creationDate != null)
    {
      p.setCreationDate(new Timestamp(creationDate.getTime()));
    }
    p.setPageNumberAsInt(advice.getPageNumber());
    p.setReference1(advice.getMessageId());
    p.setReference2(advice.getReference());
    p.setCurrency(advice.getCurrency());
  }
  
  /**
   * Same parent and child rules and position numbering as processBookings, applied to ReportEntry4
   * entries.
   */
  protected void processCamt05400104Bookings(CmStatement s, CmPage p, List<ReportEntry4> bookings)
  {
    BookingStatistics statistics = new BookingStatistics();
    int pos = 0;
    for (ReportEntry4 ntry : bookings)
    {
      CmBooking parent = null;
      int countDetails = ntry.getNtryDtlss().size();
      if (countDetails != 1)
      {
        Camt05400104Booking tmpParent = new Camt05400104Booking(ntry, null, null);
        parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
        statistics.addBooking(parent.getAmount());
        createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
      }
      
      for (EntryDetails3 details : ntry.getNtryDtlss())
      {
        int countTransactions = details.getTxDtlss().size();
        // A per-details parent is only possible when the entry had exactly one details.
        if (parent == null && countTransactions != 1)
        {
          Camt05400104Booking tmpParent;
          if (countTransactions == 0)
          {
            tmpParent = new Camt05400104Booking(ntry, details, null);
          }
          else
          {
            tmpParent = new Camt05400104Booking(ntry, null, null);
            tmpParent.setNbOfTxs(countTransactions);
          }
          parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 1);
          statistics.addBooking(parent.getAmount());
          createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
        }
        
        for (EntryTransaction4 transaction : details.getTxDtlss())
        {
          Camt05400104Booking booking = new Camt05400104Booking(ntry, details, transaction);
          if (countTransactions != 1)
          {
            booking.setNbOfTxs(null);
          }
          
          // Children get the parent found above, or none when the transaction stands alone.
          CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
          if (parent == null)
          {
            statistics.addBooking(b.getAmount());
            createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
          }
          createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
        }
      }
    }

    // The version 04 count of used positions goes to the same cleanup and statistics steps.
    deleteHigherPositionedBookings(s, p, pos);
    storeStatistics(s, p, statistics);
  }
  
  /**
   * Same flow as the other loops, using the version 08 writer and types.
   */
  private void processCamt05400108(List<Camt05400108Statement> statements) throws Exception
  {
    boolean ignoreOldAdvices = preferences.getBoolean(CmPreferenceConstants.DELETE_OLD_ADVICES);
    Camt05400108Writer w = new Camt05400108Writer();
    for (Camt05400108Statement s : statements)
    {
      latestAccount = findOrCreateAccount(s.getAccountIdentifier(), s.getCurrency()); 
      if (latestAccount.getIgnoreAccountInformation() && !reporter.isImportMode())
      {
        // Outside import mode an ignored account stops this loop for all later statements as well.
        return;
      }
      
      if (ignoreOldAdvices && !hasNewBookings(s, latestAccount))
      {
        continue;
      }
      
      createAccountDir(latestAccount);
      OutputStream out = null;
      try
      {
        out = getTempOutputStream();
        w.write(s, out);
      }
      finally
      {
        SystemUtils.close(out);
      }
      processStatement(s);
    }
  }
  
  
  /**
   * Version 08 counterpart of the date check, with the same creation-date fallback and early
   * return.
   */
  public boolean hasNewBookings(Camt05400108Statement advice, Account a)
  {
    Date obsoleteDate = ValueBalanceCalculator.getObsoleteDateForAdvices(a);
    if (obsoleteDate == null)
    {
      return true;
    }

    Date defaultBookingDate = advice.getCreationDate();
    
    for (ReportEntry10 ntry : advice.getStatement().getNtrys())
    {
      int countDetails = ntry.getNtryDtlss().size();
      if (countDetails > 1)
      {
        Camt05400108Booking tmpParent = new Camt05400108Booking(ntry, null, null);
        if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate))
        {
          return true;
        }
      }
      
      for (EntryDetails9 details : ntry.getNtryDtlss())
      {
        int countTransactions = details.getTxDtlss().size();
        if (countTransactions > 1)
        {
          Camt05400108Booking tmpParent = new Camt05400108Booking(ntry, null, null);
          if (!getBookingDate(tmpParent.getBookingDate(), defaultBookingDate).before(obsoleteDate))
          {
            return true;
          }
        }
        
        for (EntryTransaction10 transaction : details.getTxDtlss())
        {
          Camt05400108Booking booking = new Camt05400108Booking(ntry, details, transaction);
          if (!getBookingDate(booking.getBookingDate(), defaultBookingDate).before(obsoleteDate))
          {
            return true;
          }
        }
      }
    }
    return false;
  }
  
  private void processStatement(Camt05400108Statement advice)
  {
    Date creationDate = advice.getCreationDate();
    // The id is shared with the other versions, so a version 08 resend of an advice that was
    // stored as 02 or 04 updates it.
    String uniqueId = CMProcessingDb.getUniqueAdviceId(creationDate, advice.getNumber(), "_C54");
    CmStatement c = CmStatement.findByAccountAndUniqueId(latestAccount, uniqueId, null);
    if (c == null)
    {
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      createStatement(advice, uniqueId);
    }
    else if (c.isHasPages())
    {
      // Page lookup needs both page number and creation timestamp, as in the other versions.
      CmPage cmPage = CmPage.findByPageNumberAndCreationDate(c, advice.getPageNumber(), new Timestamp(advice.getCreationDate().getTime()));
      if (cmPage == null)
      {
        if (existingFile == null)
        {
          createTargetFile(advice);
        }
        createPage(c, advice);
      }
      else if (hasDifferentContent(getMD5Hash(), cmPage.getMd5Hash()))
      {
        if (existingFile == null)
        {
          createTargetFile(advice);
        }
        updatePage(c, cmPage, advice);
      }
      else
      {
        reporter.existingStatement(c, cmPage);
      }
    }
    else if (isSecondPage(c, advice.getPageNumber(), creationDate))
    {
      // The single stored statement is split into a page before this advice is added beside it.
      CMProcessingDb.createPageFromStatement(c);
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      createPage(c, advice);
    }
    else if (hasDifferentContent(getMD5Hash(), c.getMd5Hash()))
    {
      if (existingFile == null)
      {
        createTargetFile(advice);
      }
      updateStatement(c, advice);
    }
    else
    {
      reporter.existingStatement(c, null);
    }
  }
  
  /**
   * Same directory and file naming as the other versions; a blank number and a page of 0 or below
   * each drop their part.
   */
  private void createTargetFile(Camt05400108Statement advice)
  {
    String timeStamp = YYMMDDHHmm.get().format(advice.getCreationDate());
    String commonPart = timeStamp.substring(0, 6);
    String time = timeStamp.substring(6);
    
    String number = advice.getNumber();
    int pageNumber = advice.getPageNumber();
    if (number != null && number.trim().length() > 0)
    {
      commonPart = commonPart + "_"+number.trim();
    }

    String dirName = commonPart+".camt054";
    String fileName;
    
    if (pageNumber > 0)
    {
      fileName = commonPart+"_"+pageNumber+"-"+time+".camt054";
    }
    else
    {
      fileName = commonPart+"-"+time+".camt054";
    }
    
    File targetDir = new File(accountDir, dirName);
    createTargetFile(targetDir, fileName);
  }

  /**
   * Saves the statement before the version 08 booking tree is built.
   */
  protected void createStatement(Camt05400108Statement statement, String uniqueId)
  {
    CmStatement c = new CmStatement();
    c.setUniqueId(uniqueId);
    setStatementData(c, statement);
    DB.save(c);
    
    processCamt05400108Bookings(c, null, statement.getStatement().getNtrys());
    reporter.newStatement(c, null);
  }
  
  protected void updateStatement(CmStatement c, Camt05400108Statement statement)
  {
    setStatementData(c, statement);
    DB.update(c);
    
    processCamt05400108Bookings(c, null, statement.getStatement().getNtrys());
    reporter.newStatement(c, null);
  }
  
  private void createPage(CmStatement s, Camt05400108Statement advice)
  {
    CmPage p = CMProcessingDb.createPage(s); 
    setPageData(p, advice);
    DB.save(p);

    processCamt05400108Bookings(s, p, advice.getStatement().getNtrys());
    reporter.newStatement(s, p);
    setOldFlagForPages(s);
  }
  
  private void updatePage(CmStatement s, CmPage p, Camt05400108Statement advice)
  {
    setPageData(p, advice);
    DB.update(p);
    
    processCamt05400108Bookings(s, p, advice.getStatement().getNtrys());
    reporter.newStatement(s, p);
  }
  
  private void setStatementData(CmStatement c, Camt05400108Statement statement)
  {
    c.setType(CmStatement.Type.CAMT054Advice);
    c.setAccount(latestAccount);
    c.setReference1(statement.getMessageId());
    c.setReference2(statement.getReference());
    try
    {
      if (statement.getNumber() != null)
      {
        // A number that does not parse as an integer is logged, and the previous statement number
        // is kept.
        c.setStatementNumber(Integer.valueOf(statement.getNumber()));
      }
    }
    catch (Exception e)
    {
      logger.logError("Camt054Procesing: Could not parse " + statement.getNumber() + " to integer", e);
    }
    c.setPageNumberAsInt(statement.getPageNumber());
    setFile(c);
    c.setOriginalFilename(originalFilename);
    c.setCurrency(statement.getCurrency());

    Date creationDate = statement.getCreationDate();
    if (creationDate != null)
    {
      c.setCreationDate(new Timestamp(creationDate.getTime()));
    }
    c.setAdditionalInformation(statement.getAdditionalInfo());
  }

  private void setPageData(CmPage p, Camt05400108Statement advice)
  {
    setFile(p);
    
    Date creationDate = advice.getCreationDate();
    if (creationDate != null)
    {
      p.setCreationDate(new Timestamp(creationDate.getTime()));
    }
    p.setPageNumberAsInt(advice.getPageNumber());
    p.setReference1(advice.getMessageId());
    p.setReference2(advice.getReference());
    p.setCurrency(advice.getCurrency());
  }
  
  /**
   * Same hierarchy as processBookings for ReportEntry10 entries; each parent or child takes the
   * next position.
   */
  protected void processCamt05400108Bookings(CmStatement s, CmPage p, List<ReportEntry10> bookings)
  {
    BookingStatistics statistics = new BookingStatistics();
    int pos = 0;
    for (ReportEntry10 ntry : bookings)
    {
      CmBooking parent = null;
      int countDetails = ntry.getNtryDtlss().size();
      if (countDetails != 1)
      {
        Camt05400108Booking tmpParent = new Camt05400108Booking(ntry, null, null);
        parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countDetails > 1);
        statistics.addBooking(parent.getAmount());
        createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
      }
      
      for (EntryDetails9 details : ntry.getNtryDtlss())
      {
        int countTransactions = details.getTxDtlss().size();
        if (parent == null && countTransactions != 1)
        {
          Camt05400108Booking tmpParent;
          if (countTransactions == 0)
          {
            tmpParent = new Camt05400108Booking(ntry, details, null);
          }
          else
          {
            tmpParent = new Camt05400108Booking(ntry, null, null);
            tmpParent.setNbOfTxs(countTransactions);
          }
          // The parent is collective only when the single details holds several transactions.
          parent = findOrCreateBooking(s, p, pos++, tmpParent, null, countTransactions > 1);
          statistics.addBooking(parent.getAmount());
          createChargeRecords(parent, s, p, tmpParent.getChargesRecordsOnNtryLevel());
        }
        
        for (EntryTransaction10 transaction : details.getTxDtlss())
        {
          Camt05400108Booking booking = new Camt05400108Booking(ntry, details, transaction);
          if (countTransactions != 1)
          {
            booking.setNbOfTxs(null);
          }
          
          CmBooking b = findOrCreateBooking(s, p, pos++, booking, parent, false);
          if (parent == null)
          {
            // Only a stand-alone transaction contributes to the statistics and receives the
            // entry-level charges.
            statistics.addBooking(b.getAmount());
            createChargeRecords(b, s, p, booking.getChargesRecordsOnNtryLevel());
          }
          createChargeRecords(b, s, p, booking.getChargesRecordsOnTxLevel());
        }
      }
    }

    // Positions used in this version 08 pass are handed on, and then the statistics are stored for
    // the statement or page.
    deleteHigherPositionedBookings(s, p, pos);
    storeStatistics(s, p, statistics);
  }

  @Override
  protected void processBookingData(CmBooking b, CmStatement s, CmPage page, Booking booking, CmBooking parent, boolean collective)
  {
    // Every version's booking data goes through the base class's setBookingData, with the same
    // arguments and no changes.
    setBookingData(b, s, page, booking, parent, collective);
  }

  @Override
  protected java.sql.Date getBookingDateFromStatement(CmStatement statement)
  {
    // Falls back to the statement's creation date converted to java.sql.Date; returns null when no
    // creation date is stored.
    if (statement.getCreationDate() != null)
    {
      return new java.sql.Date(statement.getCreationDate().getTime());
    }
    return null;
  }

  private Date getBookingDate(Date bookingDate, Date defaultBookingDate)
  {
    // A null booking date is replaced by the default; both null gives null.
    if (bookingDate != null)
    {
      return bookingDate;
    }
    else
    {
      return defaultBookingDate;
    }
  }
  
  private boolean isSecondPage(CmStatement s, int pageNumber, Date creationDate)
  {
    // another page if the page number differs or the creation time differs at minute precision
    if (pageNumber != s.getPageNumberAsInt())
    {
      return true;
    }
    else 
    {
      // Example: equal page numbers and creation times that differ only in seconds give equal
      // strings, so the advice is not treated as a second page.
      String timeStamp = yyyyMMddHHmmFormat.format(creationDate);
      String timeStampDb = yyyyMMddHHmmFormat.format(s.getCreationDate());
      return !timeStamp.equals(timeStampDb);
    }
  }
  
  private void setOldFlagForPages(CmStatement advice)
  {
    // Takes the statement, not a page; CmPage.markOtherAsOld receives it only from the createPage
    // methods.
    CmPage.markOtherAsOld(advice);
  }
}
