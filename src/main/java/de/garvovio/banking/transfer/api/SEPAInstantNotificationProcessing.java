/*
 * Configures SEPA status-notification processing for the Pain002Inst notification type. It rejects
 * any document that GeneralSEPAReportExtractor classifies as a debit report or a Vop report, so
 * only other reports reach the inherited processing. The error text depends on whether processing
 * was started by a file import or by a fetch from a bank.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.EncryptData;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.format.sepa.GeneralSEPAReportExtractor;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.util.Locale;

public final class SEPAInstantNotificationProcessing extends SEPANotificationProcessing
{
  public SEPAInstantNotificationProcessing( BLLogger logger, EncryptData encryptData )
  {
    this( logger, encryptData, Locale.getDefault() );
  }
  
  public SEPAInstantNotificationProcessing( BLLogger logger, EncryptData encryptData, 
      Locale locale )
  {
    // The notification type passed to the superclass determines which stored notifications this
    // processor handles; the locale is also used for the description and the error messages below.
    super( Notification.Type.Pain002Inst, logger, encryptData, locale );
  }
  
  @Override
  public String getDescription()
  {
    return TransferApiMessages.getString( locale, "SEPAInstantNotificationProcessing.description" );
  }

  @Override
  protected void checkDocument( EbicsElement document ) throws IOException
  {
    if( GeneralSEPAReportExtractor.isDebitReport( document ) )
    {
      String msg;
      // An imported file has no bank or fetch type, so it gets a plain message; a fetched file's
      // message names the bank, the fetch type and this processor's description.
      if( startedByImport )
        msg = TransferApiMessages.getString( locale, "SEPANoticationProcessing.importedFileContainsDebitNotifications" );
      else
        msg = TransferApiMessages.getString( locale, "SEPANoticationProcessing.fetchedFileContainsDebitNotifications", bank.getDisplayName(), fetchType, getDescription() );
      
      // Throwing stops processing of the whole document, so a debit report is never handled as an
      // instant-payment notification.
      throw new IOException( msg );
    }
    else if( GeneralSEPAReportExtractor.isVopReport( 
        document, false ) )
    {
      String msg;
      if( startedByImport )
        msg = TransferApiMessages.getString( locale, "SEPANoticationProcessing.importedFileContainsVopNotifications" );
      else
        msg = TransferApiMessages.getString( locale, "SEPANoticationProcessing.fetchedFileContainsVopNotifications", bank.getDisplayName(), fetchType, getDescription() );
      
      throw new IOException( msg );
    }
    
  }
}
