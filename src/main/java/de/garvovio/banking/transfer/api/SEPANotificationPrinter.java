/*
 * Builds PDF status reports for SEPA notifications by enriching rejected orders with data from the
 * originally signed payments. The caller must call getPageSize for a notification before
 * addToDocument, because getPageSize parses the stored file and creates the generator that
 * addToDocument renders. An exception during parsing is stored and rethrown by the next
 * addToDocument call. checkNotification runs separately before printing and decides which dialog
 * to show, based on the rejected and total transaction counts.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.api.WorkspaceFileSystem;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.banking.database.vo.PaymentTransferType.PmtType;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.format.sepa.GeneralSEPAExtractor;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.format.sepa.RejectedSEPALogicalFile;
import de.garvovio.format.sepa.RejectedSEPAOrder;
import de.garvovio.format.sepa.RejectedSEPAPayment;
import de.garvovio.format.sepa.SEPAPaymentData;
import de.garvovio.format.sepa.pdf.StatusReportGenerator;
import de.garvovio.format.sepa.pdf.StatusReportGenerator.ReportType;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLDocument.PageLayout;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Hilfsklasse zur Erzeugung des PDF-Dokuments.
 */
public class SEPANotificationPrinter implements NotificationHandler
{
  private final EncryptData encryptData;
  private final Locale locale;
  /**
   * Holds a parsing failure from getPageSize until addToDocument can throw it, because getPageSize
   * returns a layout and cannot fail itself.
   */
  private Exception myException;
  /**
   * Replaced on each successful getPageSize call and shared with addToDocument.
   */
  private StatusReportGenerator generator;
  private boolean printOnlyRejected;
  
  /**
   * Konstruktor für den Druck von Benachrichtigungen.
   * @param encryptData
   * @param locale
   */
  public SEPANotificationPrinter( EncryptData encryptData, Locale locale )
  {
    this.encryptData = encryptData;
    this.locale = locale;
  }
  
  /**
   * Defaults to true, so the full salary list is printed unless a caller turns it off.
   */
  private boolean printSalaries = true;
    
  @Override
  public void addToDocument( Notification item, BLDocument doc ) throws Exception
  {
    // The field is cleared before rethrowing, so a stored failure is reported once and does not
    // block later notifications.
    if( myException != null )
    {
      Exception e = myException;
      myException = null;
      throw e;
    }
    
    generator.setPrintOnlyRejected( printOnlyRejected );
    generator.setPrintSalaries( printSalaries );
    
    // The report type comes from the notification's handler key; it is refined by payment type
    // only when a known report type and a send record are both present.
    ReportType reportType = StatusReportGenerator.getReportType( NotificationUtil.getHandlerKey( item ) );
    if( reportType != null && item.getSend() != null )
      reportType = getCorrectReportType( reportType, item.getSend().getPmtType() );
    
    generator.addToDocument( reportType, item.getBank().getDisplayName(), doc );
  }
  
  /**
   * Ermittelt den Reporttyp für die übergebene Zahlungsart.
   * Spezialfall: VOP- und Debitnotifikationen werden immer so behandelt.
   * @param reportType
   * @param pmoType
   * @return Reporttyp.
   */
  private ReportType getCorrectReportType( ReportType reportType, PmtType pmoType )
  {
    // VOP and DEBIT reports and a null payment type keep the incoming type. Otherwise the payment
    // type decides: SEPA_INSTANT_TRANSFER gives INST, the five foreign and cheque types give
    // FOREIGN, and every other type gives CREDIT.
    if( !ReportType.VOP.equals( reportType ) && 
        !ReportType.DEBIT.equals( reportType ) && pmoType != null )
    {
      ReportType type;
      switch( pmoType )
      {
        case AUSTRIAN_FOREIGN: 
        case SEPA_FOREIGN_TRANSFER: 
        case SEPA_URGENT_FOREIGN_TRANSFER:
        case AUSTRIAN_FOREIGN_SEPA_CHEQUE: 
        case SEPA_FOREIGN_CHEQUE:
          type = ReportType.FOREIGN;
          break;

        case SEPA_INSTANT_TRANSFER:
          type = ReportType.INST;
          break;

        default:
          type = ReportType.CREDIT;
          break;
      }
      return type;
    }
    return reportType;
  }
  
  @Override
  public PageLayout getPageSize( Notification item )
  {
    InputStream in = null;
    try {
      in = encryptData.openInputStream( WorkspaceFileSystem.getFile( item.getFile() ) );
      // Reads the decrypted notification file from the workspace and extracts the rejected orders
      // that the report will list.
      List<RejectedSEPAOrder> orders = GeneralSEPAReportExtractor.getRejectedOrders( in );
      for( RejectedSEPAOrder order: orders ) {
        Send send = item.getSend();
        if( send != null ) {
          order.setOrderType( send.getOriginalSendType() );
          order.setOrderNumber( send.getOrderNumber() );
        }
        
        // Orders without signed payments for this send are left unchanged; the others are indexed
        // by reference so that rejected payments can be matched by their end-to-end id.
        List<SignedPayment> signedPayments = SignedPayment.findBySend( send );
        if( signedPayments.size() == 0 )
          continue;
        
        HashMap<String, List<SignedPayment>> map = new HashMap<>();
        for( SignedPayment p: signedPayments ) {
          map.computeIfAbsent( p.getReference(), k -> new ArrayList<>() ).add( p );
        }
        
        for( RejectedSEPALogicalFile logicalFile: order.getRejectedLogicalFiles() ) {
          for( RejectedSEPAPayment rejectedPayment: logicalFile.getRejectedPayments() ) {
            SEPAPaymentData paymentData = rejectedPayment.getPayment();
            List<SignedPayment> list = map.get( paymentData.getEndToEndId() );
            // Data is merged only on a unique match; if several signed payments share the same
            // reference, it is unclear which one was rejected, so the payment stays as reported.
            if( list != null && list.size() == 1 ) {
              SignedPayment signedPayment = list.get( 0 );
              SEPAPaymentData signedData = null;
              
              // Parses the signed credit-transfer data; a parse failure is ignored and leaves
              // signedData null, which skips the merge for this payment.
              try {
                signedData = GeneralSEPAExtractor.getPaymentFromCCT( new ByteArrayInputStream( signedPayment.getPaymentData() ) );
                if( signedData.getRecipientIban() != null )
                  paymentData.setRecipientIban( signedData.getRecipientIban() );
              } catch( Exception ignore ) {}
              
              // Without parsed signed data nothing can be filled in, so this payment is left as
              // reported.
              if( signedData == null )
                continue;

              // Each field is filled from the signed payment only if the bank's report left it
              // null or empty, so values reported by the bank take precedence.
              if( (paymentData.getRecipient() == null || "".equals( paymentData.getRecipient() )) &&
                  signedData.getRecipient() != null )
                paymentData.setRecipient( signedData.getRecipient() );
                
              if( (paymentData.getRecipientIban() == null || "".equals( paymentData.getRecipientIban() )) &&
                  signedData.getRecipientIban() != null )
                paymentData.setRecipientIban( signedData.getRecipientIban() );

              if( (paymentData.getRecipient() == null || "".equals( paymentData.getRecipient() )) &&
                  signedData.getRecipient() != null )
                paymentData.setRecipient( signedData.getRecipient() );

              if( paymentData.getAmount() == null && signedData.getAmount() != null )
                paymentData.setAmount( signedData.getAmount() );
              
              if( (paymentData.getPurpose() == null || "".equals( paymentData.getPurpose() )) &&
                  signedData.getPurpose() != null )
                paymentData.setPurpose( signedData.getPurpose() );

              if( (paymentData.getPaymentCategory() == null || "".equals( paymentData.getPaymentCategory() )) &&
                  signedData.getPaymentCategory() != null )
                paymentData.setPaymentCategory( signedData.getPaymentCategory() );
              
              if( (paymentData.getPurposeCode() == null || "".equals( paymentData.getPurposeCode() )) &&
                  signedData.getPurposeCode() != null )
                paymentData.setPurposeCode( signedData.getPurposeCode() );
            }
          }
        }
      }
      // The generator is created only after every order has been enriched, so the report shows the
      // merged data.
      this.generator = new StatusReportGenerator( orders, locale );
    }
    catch( Exception e )
    {
      // Stored rather than rethrown; addToDocument throws it on its next call.
      myException = e;
    }
    finally
    {
      Util.closeStream( in );
    }
    
    // If no generator exists, A4 is used so that the caller still gets a layout.
    if( generator != null )
      return generator.getPageSize();
      
    return PageLayout.A4;
  }
  
  /**
   * @param printOnlyRejected the printOnlyRejected to set
   */
  public void setPrintOnlyRejected( boolean printOnlyRejected )
  {
    this.printOnlyRejected = printOnlyRejected;
  }

  /**
   * Wird die komplette Gehaltsliste gedruckt?
   * @param printSalaries
   */
  public void setPrintSalaries( boolean printSalaries )
  {
    this.printSalaries = printSalaries;
  }

  public PrintDialogInfo checkNotification( Notification notification )
  {
    String messageKey;
    int countRejected = notification.getNbOfRjct() != null ? notification.getNbOfRjct().intValue(): 0;
    // For example, 3 rejected out of 10 gives the rejected-or-all dialog with the normal message,
    // while 3 out of 1200 uses the many-payments text. If all or none are rejected, there is no
    // choice to make, so only the size check applies.
    int totalCount = NotificationTrx.findCountByNotification( notification );
    if( countRejected > 0 && countRejected < totalCount )
    {
      messageKey = totalCount >= 1000 ? 
          "SEPANoticationPrinter.printOnlyRejected.messageManyPayments" :
          "SEPANoticationPrinter.printOnlyRejected.message";
      return new PrintDialogInfo( 
          PrintDialogInfo.Type.PRINT_REJECTED_OR_ALL,
          TransferApiMessages.getString( locale, "SEPANoticationPrinter.printOnlyRejected.title" ),
          TransferApiMessages.getString( locale, messageKey, totalCount, countRejected )
        );
    }
    else if( totalCount >= 1000 )
    {
      // Reached when nothing needs choosing and there are at least 1000 transactions; for example,
      // 0 rejected out of 1500 asks whether to print or cancel.
      return new PrintDialogInfo( 
          PrintDialogInfo.Type.PRINT_OR_CANCEL,
          TransferApiMessages.getString( locale, "SEPANoticationPrinter.printManyPayments.title" ),
          TransferApiMessages.getString( locale, "SEPANoticationPrinter.printManyPayments.message", totalCount )
        );
    }
    // No dialog is needed; the notification can be printed directly.
    return null;
  }
}
