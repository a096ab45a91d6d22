package de.garvovio.banking.transfer.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Notification;
import de.garvovio.banking.database.vo.NotificationPmtInf;
import de.garvovio.banking.database.vo.NotificationTrx;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.SignedPayment;
import de.garvovio.format.camt029.Camt029LogicalFile;
import de.garvovio.format.camt029.Camt029Notification;
import de.garvovio.format.camt029.Camt029Transaction;
import de.garvovio.util.BLLogger;

import io.ebean.Transaction;

import java.sql.Timestamp;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Camt029ProcessingApi {
	
    private static final long ONE_DAY = 86400L * 1000L;
    
    /**
     * Process a CAMT.029 notification: store all CAMT.029 related data in the database.
     * 
     * @param notification notification to store all CAMT.029 related db data
     * @param camt029Notification camt.029 file
     * @param logger logger
     * @throws Exception in case of an error
     */
    public static void processNotification(Notification notification, Camt029Notification camt029Notification, BLLogger logger) 
            throws Exception {
        
        // The group status is copied onto every pmtInf and trx row below, so all rows of one
        // notification share one status.
        String status = camt029Notification.getStatus();
        notification.setGrpSts(status);
        notification.save();
        
        // store logical files in notification_pmtInf
        for (Camt029LogicalFile camt029LogicalFile : camt029Notification.getLogicalFiles())  {
            NotificationPmtInf notificationPmtInf = new NotificationPmtInf();
            notificationPmtInf.setNotification(notification);
            String pmtInfId = camt029LogicalFile.getPmtInfId();
            notificationPmtInf.setOrgnlPmtInfId(pmtInfId);
            notificationPmtInf.setPmtInfSts(status);
            DB.save(notificationPmtInf);
        }
        
        // store transactions in notification_trx
        for (Camt029Transaction camt029Transaction : camt029Notification.getTransactions())  {
            NotificationTrx notificationTrx = new NotificationTrx();
            notificationTrx.setNotification(notification);
            String endToEndId = camt029Transaction.getEndToEndId();
            // Null ids are left unset rather than written, so the row keeps whatever default the
            // entity has.
            if (endToEndId != null) {
                notificationTrx.setOrgnlEndToEndId(endToEndId);
            }
            String instructionId = camt029Transaction.getInstructionId();
            if (instructionId != null) {
                notificationTrx.setOrgnlInstrId(instructionId);
            }
            notificationTrx.setTxSts(status);
            DB.save(notificationTrx);
        }
    }
    
    /**
     * Assign the CAMT.029 file to the send order.
     * 
     * <p>First, try to assign all transactions to 
     * signed payments using the endToEndId. If successful, link the notification_trx
     * records to the signed payments.
     * <p>Then check whether the payment information assigns the signed payments uniquely to 
     * one send order. If successful, update all signed payments for that send order
     * and add the corresponding notification_trx records.
     * <p>At the end, if exactly one send order was found, it is assigned to the notification.
     * If the number of updated signed payments is equal to the overall number of signed
     * payments of that order, the cancellation status is stored in the send order.  
     * 
     * @param notification notification that was created from the camt.029 xml file
     * @param logger a logger to store error messages or warnings
     * @throws Exception in case of an error
     */
    public static void assignNotification(Notification notification, BLLogger logger) 
            throws Exception {
        
        String status = notification.getGrpSts();
        Timestamp creationDate = notification.getFetched();
        boolean uniqueCancellationStatus = true;
        String cancellationStatus = null;
        Set<SignedPayment> cancelledSignedPayments = new HashSet<SignedPayment> ();
        
        /*
         * Try to assign all NotificationTrx by signed payments...
         */
        try (Transaction t = DB.beginTransaction()) {
            Set<Send> sendVOs = new HashSet<Send> ();
            Set<SignedPayment> linkedSignedPayments = new HashSet<SignedPayment> ();
            List<NotificationTrx> trxs = NotificationTrx.find(notification);
            if (trxs != null && trxs.size() > 0) {
                /*
                 * By endToEndId:
                 */
                for (NotificationTrx trx : trxs) {

                    // The endToEndId may be null here because processNotification stores it only
                    // when present; the lookup then runs with null.
                    String endToEndId = trx.getOrgnlEndToEndId();
                    List<SignedPayment> signedPayments = SignedPayment.findCancelledByEndToEndId(notification.getBank(), endToEndId);
                    if (signedPayments != null && signedPayments.size() > 0) {

                        // Ambiguous matches are logged and skipped, so the trx stays unlinked and
                        // adds nothing to sendVOs.
                        if (signedPayments.size() != 1) {
                            logger.logWarning("Notification could not be assigned uniquely " +
                                    "to one signed payment. Possible candidates with endToEndId = " + endToEndId);
                            for (SignedPayment signedPayment : signedPayments) {
                                logger.logWarning("Signed payment : " + signedPayment.getPmtType() + 
                                        " " + signedPayment.getSend().getOrderNumber() + 
                                        " " + signedPayment.getPmtInfId());
                             }
                             continue;
                        }

                        SignedPayment signedPayment = signedPayments.get(0);
                        Send send = signedPayment.getSend();
                        sendVOs.add(send);
                        trx.setSend(send);
                        trx.setSignedPayment(signedPayment);
                        DB.update(trx);
                        linkedSignedPayments.add(signedPayment);
                        Notification newestNotification = Notification.findNewestCamt029Notification(signedPayment);
                        // Only the newest camt.029 notification for this payment may overwrite its
                        // cancellation status; an older file fetched later leaves it alone.
                        if (creationDate.equals(newestNotification.getFetched())) {
                            signedPayment.setCancellationSatus(status);
                            DB.update(signedPayment);
                            // The first status seen becomes the reference; any differing status
                            // clears uniqueCancellationStatus for the rest of the run.
                            if (cancellationStatus == null) {
                                cancellationStatus = status;
                            } else {
                                if (!cancellationStatus.equals(status)) {
                                    uniqueCancellationStatus = false;
                                }
                            }
                            // Once the status is no longer unique, further payments are not
                            // collected, and the send order status is not written at the end.
                            if (uniqueCancellationStatus) {
                                cancelledSignedPayments.add(signedPayment);
                            }
                        }

                     }
                }

            }


            /*
             * Then try to assign by pmtInfId, linking the assigned signed payments to one sendOrder...
             */
            List<NotificationPmtInf> pmtInfs = NotificationPmtInf.find(notification);
            if (pmtInfs != null && pmtInfs.size() > 0) {
                for (NotificationPmtInf pmtInf : pmtInfs) {

                    String pmtInfId = pmtInf.getOrgnlPmtInfId();
                    // A pmtInfId matching payments of several send orders is rejected, since the
                    // cancellation cannot be tied to one order.
                    List<SignedPayment> signedPayments = SignedPayment.findCancelledByPmtInfId(notification.getBank(), pmtInfId);
                    if (signedPayments != null && signedPayments.size() > 0) {
                        Set<Send> sendVOsFromPmtInf = new HashSet<Send> ();
                        for (SignedPayment signedPayment : signedPayments) {
                            Send send = signedPayment.getSend();
                            sendVOsFromPmtInf.add(send);
                        }
                        if (sendVOsFromPmtInf.size() != 1) {
                            logger.logWarning("Notification could not be assigned uniquely " +
                                    "to one send order. Possible candidates with pmtInfId = " + pmtInfId);
                            for (Send send : sendVOsFromPmtInf) {
                                logger.logWarning("Send order : " + send.getPmtType() + " " +
                                        send.getOrderNumber() + " " + send.getSent());
                            }
                            continue;
                       }

                       /*
                        * Assign all signed payments of the send order and save new notification_trx
                        * records for them
                        */
                       for (SignedPayment signedPayment : signedPayments) {
                           // a payment already linked by its endToEndId above gets no second trx row
                           if (linkedSignedPayments.contains(signedPayment)) {
                               continue;
                           }
                           Send send = signedPayment.getSend();
                           sendVOs.add(send);

                           NotificationTrx notificationTrx = new NotificationTrx();
                           notificationTrx.setNotification(notification);
                           notificationTrx.setPmtInf(pmtInf);
                           notificationTrx.setTxSts(status);
                           notificationTrx.setSend(send);
                           notificationTrx.setSignedPayment(signedPayment);
                           // The payment reference stands in as endToEndId so the new trx row can
                           // be matched like one read from the file.
                           notificationTrx.setOrgnlEndToEndId(signedPayment.getReference());
                           DB.save(notificationTrx);
                           Notification newestNotification = Notification.findNewestCamt029Notification(signedPayment);
                            if (creationDate.equals(newestNotification.getFetched())) {
                                signedPayment.setCancellationSatus(status);
                                DB.update(signedPayment);
                                if (cancellationStatus == null) {
                                    cancellationStatus = status;
                                } else {
                                    if (!cancellationStatus.equals(status)) {
                                        uniqueCancellationStatus = false;
                                    }
                                }
                                if (uniqueCancellationStatus) {
                                    cancelledSignedPayments.add(signedPayment);
                                }
                            }
                       }
                    }
                }
            }
            // The notification is linked only when every matched payment belongs to the same send
            // order; zero or several orders leave it unlinked.
            if (sendVOs.size() == 1) {
                Send send = sendVOs.iterator().next();
                notification.setSend(send);
                DB.update(notification);
                if (uniqueCancellationStatus) {
                    int countCancelledPayments = cancelledSignedPayments.size();
                    if (countCancelledPayments > 0) {
                        int countSignedPayments = SignedPayment.findCountBySend(send);
                        // The order status is set only if every signed payment of the order
                        // received the same cancellation status in this run.
                        if (countCancelledPayments == countSignedPayments) {
                            send.setCancellationSatus(cancellationStatus);
                            DB.update(send);
                        }
                    }
                }
            }

            // Without commit the try-with-resources closes the transaction and all updates above
            // are rolled back.
            t.commit();
        }
    }

    /**
     * One day in milliseconds: 86400 * 1000 = 86,400,000.
     */
    public static long getClientServerTimeTolerance() {
        return ONE_DAY;
    }
}
