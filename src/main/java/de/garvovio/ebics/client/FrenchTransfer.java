package de.garvovio.ebics.client;

import de.garvovio.ebics.schema.h003.FDLOrderParams;
import de.garvovio.ebics.schema.h003.FULOrderParams;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.request.OrderType;
import de.garvovio.ebics.schema.response.EbicsException;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.io.ContentFactory;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The file transfers of the French EBICS flavour: download (FDL) and upload (FUL) of a file
 * named by its file format. EBICS 3.0 (H005) knows them no more; its BTF services take their place.
 */
public class FrenchTransfer extends FileTransfer {

  /**
   * FDL and FUL are rejected by checkVersion from H005 on.
   */
  public static final OrderType FDL=new OrderType("FDL");
  public static final OrderType FUL=new OrderType("FUL");

  public FrenchTransfer(EbicsSession session){
    super(session);
  }

  /**
   * Starts the download; {@link #nextChunk(TransferState)} continues it.
   */
  public FetchTransferState fetchFDL(FDLOrderParams orderParams, OutputStream dest)
  throws IOException, EbicsException{
    // Checked before the transfer starts, so H005 sessions fail without a request.
    checkVersion();
    return fetchFileIntern(FDL, orderParams, dest);
  }

  /**
   * Starts the upload; {@link #nextChunk(TransferState)} sends the segments.
   *
   * @param   orderID
   *          the order id, or null for the next one (before H004)
   * @param   signers
   *          the signers, null for the business user of the session
   */
  public SendTransferState sendFUL(ContentFactory factory,
                                   String localFilename,
                                   FULOrderParams orderParams,
                                   OrderID orderID,
                                   EbicsBusinessUser[] signers,
                                   boolean onlyTransport)
  throws IOException, EbicsException{
    checkVersion();
    return sendFileIntern(factory, localFilename, FUL, orderID, signers, onlyTransport, orderParams, null);
  }

  private void checkVersion(){
    // Versions ordered before H005 pass; H005 and every later one throw.
    if (session.getProtocolVersion().compareTo(ProtocolVersion.H005)>=0)
      throw new IllegalStateException("FDL and FUL are not available in "+session.getProtocolVersion());
  }
}
