/*
 * Keeps one DsOrderDetails record per distributed-signature order up to date from incoming
 * protocol entries, either PTK entries (newPTK) or HAC30 entries (newHAC30). Each entry is matched
 * to an existing record through LocalDSUtil.findOrderForInfo, or a new record is built unless the
 * order type is technical. The record then passes through a fixed sequence: state transition,
 * originator data, signer data, order type check and a single save. The state step must run before
 * the signer step, because the signer step reads the state to decide whether one more signature is
 * still required. The only shared state is static: the technical order type list, the signature
 * time tolerance, and the optional logger and its enabling flag.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.DsSigningInfo;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.ds.LocalDSUtil;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.ptk2.Action;
import de.garvovio.format.ptk2.DSCancelResult;
import de.garvovio.format.ptk2.DSFinishResult;
import de.garvovio.format.ptk2.DSSignatureResult;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.format.ptk2.PTKEntry;
import de.garvovio.format.ptk2.Result;
import de.garvovio.format.ptk2.SignatureResult;
import de.garvovio.format.ptk2.TransferResult;
import de.garvovio.format.ptk2.UserInfo;
import de.garvovio.util.BLLogger;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ProtocolListenerDS implements ProtocolListener {
    
    /**
     * Time tolerance used by the HAC signer check for cancellations. An existing signing info for
     * the same user counts as the same event only if its sign date is strictly less than 10000 ms
     * away from the HAC time, so 9999 ms matches and 10000 ms does not.
     */
    private static final long DIFF_IN_MILLIS_FOR_SIGNATURE_CHECK = 10000;
    
    // technical order types for which no DS order details are created
    private static final String[] technicalOrderTypes = new String[] { "INI", "HIA", "H3K", "HSA", "PUB",
            "HCA", "HCS", "SPR", "HVE", "HVS" };

    /**
     * Public static sink for the creation log in newHAC30. While it is null nothing is logged,
     * whatever the flag says.
     */
    public static BLLogger logger = null;

    /**
     * Enables the info log line written when newHAC30 builds a new record. It has an effect only
     * when logger is also set.
     */
    public static boolean LOG_CREATION_OF_NEW_DES_ORDER = false;

    /**
     * Handles one PTK entry: find or create the record, apply the state transition, originator
     * data, signer data and the cancel type check in that order, then save. The boolean results of
     * the check methods are ignored, and the record is saved on every pass that reaches the end.
     */
    @Override
    public void newPTK(BankSettings bank, PTKEntry entry, PtkEntry vo) {
        // Without an order type and an order number the entry cannot be matched to any order, so
        // it is dropped.
        if (vo.getOrderType() == null || vo.getOrderNumber() == null) {
            return;
        }
        
        // PTK lookups pass no file type and take the customer id from the bank settings, because
        // the stored PTK entry is keyed by order type alone.
        DsOrderDetails od = LocalDSUtil.findOrderForInfo(vo.getBank(), null, vo.getOrderType(), vo.getOrderNumber(),
                vo.getPtkTime(), vo.getBank().getCustomerId());
        if (od == null) {
            od = createOrderDetailsFromPtk(vo, entry);
            // A null result means the action is ADDITIONAL_INFO or the order type is technical, so
            // nothing is stored for this entry.
            if (od == null) {
                return;
            }
        }

        // determine state transformation, this should happen exactly one time and produce
        // valid state transitions!
        determineStateFromPtkEntry(od, entry);
        
        // set originator info, customer data, etc.. from transfer result, displaymessage, etc.                 
        checkOriginatorInfo(entry, vo, od);
        
        // add signing info, transfer ticket information
        // this should be done only once!        
        checkSignerInfo(entry, vo, od);
        
        // check order type
        checkDsType(entry, vo, od);
        
        // The single persistence point for all changes made above.
        od.save();
    }
    
    
    
    
    /**
     * Handles one HAC30 entry with the same sequence as newPTK, and additionally stores additional
     * info text or a signature ticket depending on the action. The record is saved at the end of
     * every pass that gets past the early returns.
     */
    @Override
    public void newHAC30(BankSettings bank, HAC30Entry entry, HacEntry vo) {
        // An entry needs an order number plus either an order type or a file type, or it is
        // skipped.
        if ((vo.getOrderType() == null && vo.getFileType() == null) || vo.getOrderNumber() == null) {
            return;
        }
        
        // Signature uploads whose order type ProtocolUtil reports as referential produce no record
        // changes at all. The check uses the parsed entry's order type, not the stored one.
        if (HAC30Entry.Action.ES_UPLOAD.equals(entry.getAction())) {
            if (ProtocolUtil.isReferentialOrderType(entry.getOrderType())) {
                return;
           }
        }
        
        // Unlike the PTK path, the lookup here uses the file type and the customer id carried by
        // the HAC entry.
        DsOrderDetails od = LocalDSUtil.findOrderForInfo(vo.getBank(), vo.getFileType(), vo.getOrderType(),
                vo.getOrderNumber(), vo.getHacTime(), vo.getCustomerId());
        if(od == null) {
            od = createOrderDetailsFromHac(vo);
            if (od == null) {
                return;
            }        
            if (LOG_CREATION_OF_NEW_DES_ORDER && logger != null) {                
                // Any exception raised while building the log message is caught and logged as an
                // error, so a logging failure never stops the record from being processed and
                // saved.
                try {
                    String bankId = ((vo.getBank() != null && vo.getBank().getBankId() != null)?vo.getBank().getBankId().toString():null);
                    // A missing HAC time is logged as null rather than formatted.
                    String date = ((vo.getHacTime() == null)?null:new SimpleDateFormat("dd.MM,yyyy HH:mm:ss").format(vo.getHacTime()));
                    logger.logInfo("Creating new historic DS order entry because no existing DsOrderDetails were found for bank=" 
                                   + bankId + ", fileType=" + vo.getFileType() + ", orderType=" + vo.getOrderType() + ", orderNumber=" +
                                   vo.getOrderNumber() + ", hacTime=" + date + ", customerId=" + vo.getCustomerId());
                } catch (Exception ex) {
                    logger.logError("Error logging DsOrderDetails creation from HAC", ex);
                }
            }
        }
        
        // determine state transformation, this should happen exactly one time and produce
        // valid state transitions!
        determineStateFromHacEntry(od, vo);

        // set originator info, customer data, etc.
        checkOriginatorInfo(entry, vo, od);

        // add signing info  
        checkSignerInfo(entry, vo, od);
        
        // check order type
        checkDsType(vo, od);
        
        // set additional order info or signature ticket
        if(entry.getAddtlInfs() != null) {
            // For file uploads the additional info is free text. It replaces the stored value only
            // when it is non-blank after trimming, but the untrimmed text is what gets stored.
            if (HAC30Entry.Action.FILE_UPLOAD.equals(entry.getAction())) {
                String ticket = entry.getAddtlInfs().trim();
                if (!ticket.isEmpty()) {
                    // overwrite additional order info only if the new one contains something
                    od.setAdditionalOrderInfo(entry.getAddtlInfs());
                }                
            } else if (HAC30Entry.Action.ORDER_HAC_FINAL.equals(entry.getAction()) ||
                HAC30Entry.Action.ORDER_HAC_FINAL_NEG.equals(entry.getAction()) ||
                HAC30Entry.Action.ORDER_HAC_FINAL_POS.equals(entry.getAction()))
            {
                // For the three final HAC actions the additional info is a signature ticket.
                // checkSignerInfo has already stored the stored entry's text for the same actions,
                // so this call runs later and the parsed entry's text wins.
                handleTicket(entry.getAddtlInfs(), od);
            }
        }
        
        od.save();
    }
    
    
    
    
    
    /**
     * Nothing is deferred to the end of a bank's run, because each entry is saved as it is
     * processed.
     */
    @Override
    public void processingDone(BankSettings bank) {
    }
    
    
    
    
    
    /**
     * Builds an unsaved record from a PTK entry, or returns null for ADDITIONAL_INFO actions and
     * technical order types. The order type serves both as file type and as input for the payment
     * type lookup. The submission date is the PTK time.
     */
    public DsOrderDetails createOrderDetailsFromPtk(PtkEntry vo, PTKEntry entry) {
        // do not create DsOrderDetails from ADDITIONAL_INFO result
        if(Action.ADDITIONAL_INFO.equals(entry.getAction())) {
            return null;
        }
        
        if (isTechnicalOrderType(vo.getOrderType())) {
            return null;
        }
        
        DsOrderDetails od = new DsOrderDetails();
        od.setBank(vo.getBank());
        od.setPmtType(SendParameters.getPmtType(vo.getBank(), vo.getOrderType()));
        od.setFileType(vo.getOrderType());
        od.setOrderId(vo.getOrderNumber());
        od.setSubmissionDate(vo.getPtkTime());
        od.setCustomerId(vo.getBank().getCustomerId());
        // Starting counts are zero done and one required. checkSignerInfo later derives the real
        // values from the signing infos.
        od.setNumSigDone(0);
        od.setNumSigRequired(1);
        
        // try to fill up details from original order...
        List<Send> sendItems = Send.findByOrderDetails(vo.getBank(), od.getFileType(), od.getOrderId(), od.getSubmissionDate());
        // Details are copied from the sent order only when exactly one send item matches. With
        // zero or several matches, or an IOException during copying, the record keeps only the
        // values set above.
        if (sendItems != null && sendItems.size() == 1) {
            Send send = sendItems.getFirst();
            try {
                LocalDSUtil.copyDetailsFromSendItem(send, od);
            } catch (IOException ex) {}
        }
        
        // A record first seen through a cancel is REJECTED from the start. Any other action starts
        // it as SIGNED, and checkDsType may still change it later.
        if(entry.getAction() == Action.DS_CANCEL) {
            od.setType(DsOrderDetails.Type.REJECTED);
        } else {
            od.setType(DsOrderDetails.Type.SIGNED);
        }
        
        return od;
    }
    
    
    
    /**
     * Builds an unsaved record from a stored HAC entry, or returns null for technical order types.
     * The technical check uses the raw order type, while the file type and payment type come from
     * the generalized order type.
     */
    public DsOrderDetails createOrderDetailsFromHac(HacEntry vo) {
        if(isTechnicalOrderType(vo.getOrderType())) {
            return null;
        }
        
        DsOrderDetails od = new DsOrderDetails();
        String pmtType = vo.getGeneralizedOrderType();

        od.setBank(vo.getBank());
        od.setPmtType(SendParameters.getPmtType(vo.getBank(), pmtType));
        od.setFileType(pmtType);
        od.setOrderId(vo.getOrderNumber());
        od.setSubmissionDate(vo.getHacTime());
        
        // The HAC customer id takes precedence; the bank's customer id is used only when the entry
        // carries none.
        if(vo.getCustomerId() == null) {
            od.setCustomerId(vo.getBank().getCustomerId());
        } else {
            od.setCustomerId(vo.getCustomerId());
        }
        
        od.setNumSigDone(0);
        od.setNumSigRequired(1);
        
        // try to fill up details from original order...
        List<Send> sendItems = Send.findByOrderDetails(vo.getBank(), od.getFileType(), od.getOrderId(), od.getSubmissionDate());
        // Same single-match rule as the PTK path: an ambiguous or failed copy leaves only the base
        // values.
        if (sendItems != null && sendItems.size() == 1) {
            Send send = sendItems.getFirst();
            try {
                LocalDSUtil.copyDetailsFromSendItem(send, od);
            } catch (IOException ex) {}
        }
        
        // The stored action ordinal is compared directly with the enum; a missing action counts as
        // signed.
        if(vo.getAction() != null && vo.getAction().intValue() == HAC30Entry.Action.VEU_CANCEL_ORDER.ordinal()) {
            od.setType(DsOrderDetails.Type.REJECTED);
        } else {
            od.setType(DsOrderDetails.Type.SIGNED);
        }
        
        return od;
    }
    

    
    
    /**
     * Linear scan over the technical list. A null order type matches nothing and returns false,
     * because equals(null) is false for every entry.
     */
    public static boolean isTechnicalOrderType(String orderType) {
        // check for technical type
        for (String ttype : technicalOrderTypes) {
            if (ttype.equals(orderType)) {
                return true;
            }
        }
        return false;
    }

    
    
    
    /**
     * Determine state transition for new PTK entry and set new state into details.
     */
    private void determineStateFromPtkEntry(DsOrderDetails od, PTKEntry ptkobj) {
        DsOrderDetails.State newState = null;

        // With no action or no result, neither the state nor the error code is touched.
        // SIGNATURE_CHECK success is the only way to reach FINISHED_FINAL here. DS_SIGNATURE,
        // ACCOUNT_CHECK and DISPLAY_CONTENT only ever produce FINISHED_ERROR, on failure.
        // ORDER_EXPIRATION yields FINISHED_ERROR whatever the result says, and any action not
        // listed leaves newState null.
        if (ptkobj.getAction() == null || ptkobj.getResult() == null) {
            return;
        } else if (ptkobj.getAction() == Action.DS_FINISH) {            
            if (ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.FINISHED;
            }
            else {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        } else if (ptkobj.getAction() == Action.SEND_FILE ||
                ptkobj.getAction() == Action.SEND_FILE_AND_SIGNATURE) {
            if (ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.CONFIRMED;
            }
            else {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        } else if (ptkobj.getAction() == Action.SIGNATURE_CHECK) {
            if (ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.FINISHED_FINAL;
            }
            else {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        } else if (ptkobj.getAction() == Action.DS_SIGNATURE) {
            if (!ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        } else if (ptkobj.getAction() == Action.DS_ENTRY) {
            if (!ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
            else {
                newState = DsOrderDetails.State.WAITING;
            }
        } else if (ptkobj.getAction() == Action.DS_CANCEL) {
            if (!ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
            else {
                newState = DsOrderDetails.State.CANCELLED;
            }
        } else if (ptkobj.getAction() == Action.ACCOUNT_CHECK) {
            if (!ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        } else if (ptkobj.getAction() == Action.DISPLAY_CONTENT) {
            if (!ptkobj.getResult().isSuccess()) {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        } else if (ptkobj.getAction() == Action.ORDER_EXPIRATION) {
            newState = DsOrderDetails.State.FINISHED_ERROR;
        }

        // set error code, if available
        Result result = ptkobj.getResult().getResult();
        if (result != null) {
            od.setErrorCode(String.valueOf(result.getId()));
        }
        
        if (newState != null) {
            
            // CONFIRMED must not overwrite a WAITING state
            if (newState.equals(DsOrderDetails.State.CONFIRMED) && od.getState() != null && od.getState().equals(DsOrderDetails.State.WAITING)) {
                return;
            }
            
            // FINISHED_FINAL must always be set
            if (newState == DsOrderDetails.State.FINISHED_FINAL) {
                // Example: a record at FINISHED_ERROR still becomes FINISHED_FINAL after a
                // successful SIGNATURE_CHECK, because this branch skips every protection below.
                od.setState(newState);
            } else if (od.getState() == null) {
                // no state set yet
                od.setState(newState);
            } else if (od.getState() != DsOrderDetails.State.FINISHED_ERROR && od.getState() != DsOrderDetails.State.FINISHED_FINAL) {
                // From FINISHED only FINISHED_ERROR is accepted. Any other current state,
                // including CANCELLED, simply takes the proposed state.
                if (od.getState() == DsOrderDetails.State.FINISHED) {
                    // FINISHED as final result already set, overwrite only if FINISHED_ERROR!!
                    if (newState == DsOrderDetails.State.FINISHED_ERROR) {
                        od.setState(newState);
                    }
                } else {
                    // all states except FINISHED_FINAL, FINISHED_ERROR and FINISHED may be overwritten
                    od.setState(newState);
                }
            }
        }
    }

    
    
    /**
     * Determine state transition for new HAC entry and set new state into details.
     */
    public static void determineStateFromHacEntry(DsOrderDetails od, HacEntry vo) {
        DsOrderDetails.State newState = null;

        HAC30Entry.Action hacAction = null;
        // The action is stored as an enum ordinal. A value outside the enum's range leaves
        // hacAction null, which matches no branch below, so the state is not changed.
        if (vo.getAction() != null) {
            for (HAC30Entry.Action action : HAC30Entry.Action.values()) {
                if (vo.getAction().intValue() == action.ordinal()) {
                    hacAction = action;
                    break;
                }
            }
        }
        
        HAC30Entry.ReasonCode hacReason;        
        // The raw reason string becomes the error code whenever present, whatever action it
        // accompanies.
        if (vo.getReason() != null) {
            hacReason = HAC30Entry.ReasonCode.getByIsoCode(vo.getReason());
            od.setErrorCode(vo.getReason());
        } else {
            hacReason = null;
        }

        // Final positive and negative results are ignored for cancelled orders. In that case no
        // later branch matches either, so newState stays null.
        if (hacAction == HAC30Entry.Action.ORDER_HAC_FINAL_POS &&
                od.getState() != DsOrderDetails.State.CANCELLED) {
            newState = DsOrderDetails.State.FINISHED;
        } else if (hacAction == HAC30Entry.Action.ORDER_HAC_FINAL_NEG &&
                od.getState() != DsOrderDetails.State.CANCELLED) {
            newState = DsOrderDetails.State.FINISHED_ERROR;
        } else if (hacAction == HAC30Entry.Action.FILE_UPLOAD ||
                   hacAction == HAC30Entry.Action.ES_UPLOAD) {
            // Any reason other than TRANSMISSION_SUCCESSFUL, including no reason at all, marks the
            // upload as failed.
            if (hacReason == HAC30Entry.ReasonCode.TRANSMISSION_SUCCESSFUL) {
                newState = DsOrderDetails.State.CONFIRMED;
            } else {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        } else if (hacAction == HAC30Entry.Action.VEU_CANCEL_ORDER) {
            // A cancel action with any other reason leaves the state alone.
            if (hacReason == HAC30Entry.ReasonCode.ORDER_CANCELLED) {
                newState = DsOrderDetails.State.CANCELLED;
            }
        } else if (hacAction == HAC30Entry.Action.VEU_FORWARDING) {
            newState = DsOrderDetails.State.WAITING;
        } else if (hacAction == HAC30Entry.Action.VEU_VERIFICATION) {
            newState = DsOrderDetails.State.WAITING;
        } else if (hacAction == HAC30Entry.Action.VEU_VERIFICATION_END) {
            // it remains FINISHED_ERROR if already set
            newState = DsOrderDetails.State.FINISHED;
        } else if (hacAction == HAC30Entry.Action.ES_VERIFICATION) {
            // Wrong or missing signature confirmation is an error. A correct one only promotes
            // FINISHED to FINISHED_FINAL; for example, a correct check arriving while the order is
            // still WAITING proposes nothing.
            if (hacReason != HAC30Entry.ReasonCode.ELECTRONIC_SIGNATURES_CORRECT) {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
            else if (od.getState() == DsOrderDetails.State.FINISHED) {
                newState = DsOrderDetails.State.FINISHED_FINAL;
            }
        } else if (hacAction == HAC30Entry.Action.ADDITIONAL) {
            // Additional entries change the state only when they carry ORDER_REJECTED.
            if (hacReason == HAC30Entry.ReasonCode.ORDER_REJECTED) {
                newState = DsOrderDetails.State.FINISHED_ERROR;
            }
        }

        // FINISHED_FINAL must always be set overriding all other state changes
        // FINISHED_ERROR and FINISHED_FINAL are never changed
        // FINISHED may only be changed to FINISHED_ERROR
        if (newState != null) {
            if (newState == DsOrderDetails.State.FINISHED_FINAL) {
                od.setState(DsOrderDetails.State.FINISHED_FINAL);
            } else if (od.getState() == null) {
                // overwrite if no other previously
                od.setState(newState);
            } else if (od.getState() != DsOrderDetails.State.FINISHED_ERROR && od.getState() != DsOrderDetails.State.FINISHED_FINAL) {
                if (od.getState() == DsOrderDetails.State.FINISHED) {
                    // FINISHED as final result already set, overwrite only if FINISHED_ERROR!!
                    if (newState == DsOrderDetails.State.FINISHED_ERROR) {
                        od.setState(newState);
                    }
                } else {
                    // all states except FINISHED_FINAL, FINISHED_ERROR and FINISHED may be overwritten
                    od.setState(newState);
                }
            }
        }
    }



    /** 
     * Fill out originator info from new PTK entry and set into details.
     * 
     * @return true, if details have been modified and must be saved
     */
    public boolean checkOriginatorInfo(PTKEntry ptkobj, PtkEntry vo, DsOrderDetails od) {
        // specific values for original orders, only from TransferResult
        boolean modified = false;
        if (ptkobj.getResult() instanceof TransferResult) {
            TransferResult result = (TransferResult) ptkobj.getResult();

            if (result.getReference() == null) {
                // The PTK time becomes the submission date whenever the two differ, so the upload
                // time of the original order replaces any earlier estimate.
                if (od.getSubmissionDate() == null || od.getSubmissionDate().compareTo(vo.getPtkTime()) != 0) {
                    od.setSubmissionDate(vo.getPtkTime());
                    modified = true;
                }

                if (result.getCustomerId() != null && !result.getCustomerId().equals(od.getCustomerId())) {
                    od.setCustomerId(result.getCustomerId());
                    modified = true;
                }

                // overwrite previous filenames
                if (result.getFilename() != null && !result.getFilename().equals(od.getFilename())) {
                    od.setFilename(result.getFilename());
                }

                UserInfo info = result.getUserInfo();
                if (info != null) {
                    // This user-info customer id runs after the result's own customer id, so it
                    // wins when both are present.
                    if (info.getCustomerId() != null && !info.getCustomerId().equals(od.getCustomerId())) {
                        od.setCustomerId(info.getCustomerId());
                        modified = true;
                    }
                    if (info.getUserId() != null && !info.getUserId().equals(od.getUserId())) {
                        od.setUserId(info.getUserId());
                        modified = true;
                    }
                    if (info.getLongName() != null && !info.getLongName().equals(od.getUserName())) {
                        od.setUserName(info.getLongName());
                        modified = true;
                    }
                }
            }

            // The ticket is checked for every TransferResult, including ones with a reference.
            // handlePtkTicket ignores it once the record already has a ticket.
            modified |= handlePtkTicket(result.getTicket(), od);
        }

        return modified;
    }
    
    
    
    
    /** 
     * Fill out originator info from new HAC entry and set into details.
     * 
     * @return true, if details have been modified and must be saved
     */
    public boolean checkOriginatorInfo(HAC30Entry hacObj, HacEntry vo, DsOrderDetails od) {
        // originator info is taken from FILE_UPLOAD entries only
        boolean modified = false;
        if (vo.getAction() != null && vo.getAction().intValue() == HAC30Entry.Action.FILE_UPLOAD.ordinal()) {
            if (od.getSubmissionDate() == null || od.getSubmissionDate().compareTo(vo.getHacTime()) != 0) {
                od.setSubmissionDate(vo.getHacTime());
                modified = true;
            }

            if (od.getCustomerId() == null || !od.getCustomerId().equals(vo.getCustomerId())) {
                od.setCustomerId(vo.getCustomerId());
                modified = true;
            }

            if (vo.getUserId() != null) {
                if (od.getUserId() == null || !od.getUserId().equals(vo.getUserId())) {
                    od.setUserId(vo.getUserId());
                    modified = true;
                }
            }
        }

        return modified;
    }
    
    
    

    /** 
     * Fill out and check signing info from new PTK entry and set into details.
     * 
     * @return true, if details have been modified and must be saved
     */    
    public boolean checkSignerInfo(PTKEntry ptkobj, PtkEntry vo, DsOrderDetails od) {
        boolean modified = false;
        UserInfo[] infos = null;
        DisplayMessage ticket = null;

        if(ptkobj.getResult() instanceof DSFinishResult) {
            DSFinishResult result = (DSFinishResult)ptkobj.getResult();
            infos = result.getUserInfos();
            ticket = result.getTicket();

        } else if(ptkobj.getResult() instanceof DSSignatureResult) {
            UserInfo info = ((DSSignatureResult)ptkobj.getResult()).getUserInfo();
            if(info != null) {
                infos = new UserInfo[1];
                infos[0] = info;
            }
        } else if(ptkobj.getResult() instanceof SignatureResult) {
            SignatureResult result = (SignatureResult)ptkobj.getResult();
            infos = result.getUserInfos();
            ticket = result.getTicket();
        }

        int oldSigDoneNumber;
        if(infos != null && infos.length > 0) {
            if(od.getNumSigDone() != null) {
                oldSigDoneNumber = od.getNumSigDone();
            } else {
                oldSigDoneNumber = 0;
            }

            // Matching is by user id only. An info with a null user id never matches, so it always
            // adds a new signing info.
            for (UserInfo i : infos) {
                boolean signerInInfo = false;
                if(od.getSigningInfos() != null) {
                    for (DsSigningInfo signerInfo : od.getSigningInfos()) {
                        if(signerInfo.getUserId() != null && signerInfo.getUserId().equals(i.getUserId())) {
                            signerInInfo = true;
                            break;
                        }
                    }
                }
                if(!signerInInfo) {
                    createDsSigningInfo(od, i.getCustomerId(), i.getUserId(), i.getLongName(), vo.getPtkTime());
                    modified = true;
                }
            }

            // set customer/user also directly into details for convenience if
            // previously not set...
            if(od.getUserId() == null && od.getUserName() == null) {
                if(infos[0].getCustomerId() != null) {
                    od.setCustomerId(infos[0].getCustomerId());
                    modified = true;
                }
                if(infos[0].getUserId() != null) {
                    od.setUserId(infos[0].getUserId());
                    modified = true;
                }
                if(infos[0].getLongName() != null) {
                    od.setUserName(infos[0].getLongName());
                    modified = true;
                }
            }

            // The count is the size of the whole signing info list, not the number of infos in
            // this result. Example: one recorded signer and a result naming that signer plus one
            // new one gives 2, which is more than 1, so done becomes 2 and required becomes 3 for
            // an open order or 2 for a finished or cancelled one.
            int newSigDoneNumber = od.getSigningInfos().size();

            // do not overwrite numsigdone if ticket result does not contain enough signing info
            if(newSigDoneNumber > oldSigDoneNumber) {
                od.setNumSigDone(newSigDoneNumber);

                if(od.getState() != DsOrderDetails.State.FINISHED &&
                        od.getState() != DsOrderDetails.State.FINISHED_FINAL &&
                        od.getState() != DsOrderDetails.State.FINISHED_ERROR  &&
                        od.getState() != DsOrderDetails.State.CANCELLED) {
                    // for not completed order, always num sige required = numsigdone + 1
                    od.setNumSigRequired(newSigDoneNumber + 1);
                } else {
                    od.setNumSigRequired(newSigDoneNumber);
                }
                modified = true;
            }
        }

        if(ptkobj.getResult() instanceof DSCancelResult) {            
            if (ptkobj.getResult().isSuccess()) {
                // A successful cancel appends the cancelling user without any duplicate check and
                // without changing the signature counts here.
                UserInfo uinfo = ((DSCancelResult)ptkobj.getResult()).getUserInfo();

                // the cancelling user is added to the signing infos
                createDsSigningInfo(od, uinfo.getCustomerId(), uinfo.getUserId(), uinfo.getLongName(), vo.getPtkTime());
                modified = true;
            }
        }

        // reset of numsigrequired for completed order
        if(ptkobj.getResult() instanceof DSFinishResult) {
            // Example: done 2 and required 3 after a finish result becomes required 2.
            if(od.getNumSigDone() != null && !od.getNumSigDone().equals(od.getNumSigRequired())) {
                // number of signatures done is more correct than required!
                od.setNumSigRequired(od.getNumSigDone());
                modified = true;
            }
        }
        
        if (ticket != null) {
            modified |= handlePtkTicket(ticket, od);
        }

        return modified;
    }
    
    
    
    
    /** 
     * Fill out signing info from new HAC entry and set into details.
     * 
     * @return true, if details have been modified and must be saved
     */
    public boolean checkSignerInfo(HAC30Entry hacObj, HacEntry vo, DsOrderDetails od) {
        // set signature ticket
        if(vo.getAction() != null && (vo.getAction().intValue() == HAC30Entry.Action.ORDER_HAC_FINAL_NEG.ordinal() ||
            vo.getAction().intValue() == HAC30Entry.Action.ORDER_HAC_FINAL_POS.ordinal() ||
            vo.getAction().intValue() == HAC30Entry.Action.ORDER_HAC_FINAL.ordinal()) && vo.getAdditionalInformation() != null) {
            handleTicket(vo.getAdditionalInformation(), od);
        }

        boolean modified = false;
        // A signer is recorded only when the entry names a user and the action is ES_VERIFICATION,
        // VEU_VERIFICATION, or VEU_CANCEL_ORDER with the ORDER_CANCELLED reason.
        if(vo.getUserId() != null && vo.getAction() != null && (vo.getAction().intValue() == HAC30Entry.Action.ES_VERIFICATION.ordinal() ||
                   vo.getAction().intValue() == HAC30Entry.Action.VEU_VERIFICATION.ordinal() ||
                   (vo.getAction().intValue() == HAC30Entry.Action.VEU_CANCEL_ORDER.ordinal() && HAC30Entry.ReasonCode.ORDER_CANCELLED.getIsoCode().equals(vo.getReason())))) {
            boolean sigExists = false;

            // For the two verification actions, any signing info for the same user counts as
            // existing. For a cancellation it must also lie within the tolerance, so a user who
            // signed at 10:00:00 and cancels at 10:05:00 (300000 ms apart) gets a second signing
            // info.
            boolean checkHacTimestamp = vo.getAction().intValue() == HAC30Entry.Action.ES_VERIFICATION.ordinal() ||  vo.getAction().intValue() == HAC30Entry.Action.VEU_VERIFICATION.ordinal();
            for (DsSigningInfo signerInfo : od.getSigningInfos()) {
                if(signerInfo.getUserId() != null && vo.getUserId().equals(signerInfo.getUserId())) {
                    if(checkHacTimestamp) {
                        sigExists = true;
                        break;
                    } else {
                        // look if existing signing info has matching date (approximately)
                        if(Math.abs(signerInfo.getSignDate().getTime() - vo.getHacTime().getTime()) < DIFF_IN_MILLIS_FOR_SIGNATURE_CHECK) {
                            sigExists = true;
                            break;
                        }
                    }
                }
            }

            // The partner id from the parsed entry is preferred over the stored customer id
            // whenever a parsed entry is passed.
            String partnerId = vo.getCustomerId();
            if(hacObj != null) {
                partnerId = hacObj.getPartnerID();
            }

            if(!sigExists) {
                createDsSigningInfo(od, partnerId, vo.getUserId(), null, vo.getHacTime());
                modified = true;
            }

        }

        // A record without a done count skips both count adjustments below.
        if (od.getNumSigDone() == null) {
            return modified;
        }

        // ensure that numsigdone always matches the number of signing infos
        if (!od.getNumSigDone().equals(od.getSigningInfos().size())) {
            od.setNumSigDone(od.getSigningInfos().size());
            if (od.getState() == DsOrderDetails.State.CONFIRMED ||
                    od.getState() == DsOrderDetails.State.WAITING) {
                od.setNumSigRequired(od.getNumSigDone() + 1);
            } else {
                od.setNumSigRequired(od.getNumSigDone());
            }
            modified = true;
        }

        // reset of numsigrequired for completed order
        if (!od.getNumSigDone().equals(od.getNumSigRequired())) {
            // Finished and cancelled orders need no further signature, so required is pulled to
            // done. Other states, including a null state, keep their required count.
            if (od.getState() == DsOrderDetails.State.FINISHED ||
                    od.getState() == DsOrderDetails.State.FINISHED_FINAL ||
                    od.getState() == DsOrderDetails.State.FINISHED_ERROR ||
                    od.getState() == DsOrderDetails.State.CANCELLED) {
                od.setNumSigRequired(od.getNumSigDone());
                modified = true;
            }
        }

        return modified;
    }



    /**
     * Only the first ticket is kept: once the record has one, later PTK tickets are ignored. The
     * message is rendered as text in the JVM default locale before being stored.
     */
    private boolean handlePtkTicket(DisplayMessage ticket, DsOrderDetails od) {
        if (ticket != null && od.getTicket() == null) {
            StringBuilder sb = new StringBuilder();
            ticket.appendText(Locale.getDefault(), sb);
            return handleTicket(sb.toString(), od);
        }

        return false;
    }
    
    

    /**
     * Handle ticket string representation and store into details.
     * Set filename from ticket if not already set for order.
     * 
     * @return true, if details have been modified and must be saved
     */    
    private boolean handleTicket(String addtlInfos, DsOrderDetails od) {
        if (addtlInfos != null) {
            // Each call overwrites any stored ticket. Characters that ISO-8859-1 cannot encode are
            // replaced by String.getBytes.
            od.setTicket(addtlInfos.getBytes(StandardCharsets.ISO_8859_1));

            if (od.getTicket() != null) {
                // only update filename if not already set
                // and the filename should be shown depending on preference
                if (od.getFilename() == null) {
                    // The preference is read from a new database-backed store on each call. A
                    // filename is parsed from the ticket only when the record has none and the
                    // DS_SHOW_FILENAME preference is true.
                    DatabasePreferenceStore prefs = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, null);
                    if (prefs.getBoolean(PreferenceConstants.DS_SHOW_FILENAME)) {
                        od.setFilename(LocalDSUtil.readFilenameFromTicket(od.getTicket()));
                    }
                }
                
                return true;
            }
        }
        
        return false;
    }
    
    
    
    
    /**
     * Set order type to REJECTED after a successful DS cancel.
     */
    private boolean checkDsType(PTKEntry ptkobj, PtkEntry vo, DsOrderDetails od) {
        // set order type to "REJECTED", if PTK is canceled..
        if (od.getType() == DsOrderDetails.Type.SIGNED && ptkobj.getAction() == Action.DS_CANCEL) {
            // A failed or result-less cancel keeps the order SIGNED. Only SIGNED is ever turned
            // into REJECTED here.
            if (ptkobj.getResult() != null && ptkobj.getResult().isSuccess()) {
                od.setType(DsOrderDetails.Type.REJECTED);
                return true;
            }
        }
        
        return false;
    }
    
    
    
    /**
     * Requires both the cancel action and the ORDER_CANCELLED reason. This is stricter than
     * createOrderDetailsFromHac, which marks new records REJECTED on the cancel action alone.
     */
    private boolean checkDsType(HacEntry vo, DsOrderDetails od) {
        if (od.getType() == DsOrderDetails.Type.SIGNED && vo.getAction() != null && vo.getAction().intValue() == HAC30Entry.Action.VEU_CANCEL_ORDER.ordinal()) {
            if (HAC30Entry.ReasonCode.ORDER_CANCELLED.getIsoCode().equals(vo.getReason())) {
                od.setType(DsOrderDetails.Type.REJECTED);
                return true;
            }
        }
        
        return false;
    }
    
    
    
    /**
     * Appends a new signing info to the record's list. A null customer or user id falls back to
     * the record's own value at call time, a null name stays unset, and the permission is always a
     * blank character.
     */
    private void createDsSigningInfo(DsOrderDetails od, String customerId, String userId, String name, Timestamp signDate) {
        DsSigningInfo signerInfo = new DsSigningInfo();
        if(customerId == null) {
            signerInfo.setCustomerId(od.getCustomerId());
        } else {
            signerInfo.setCustomerId(customerId);
        }

        if(userId == null) {
            signerInfo.setUserId(od.getUserId());
        } else {
            signerInfo.setUserId(userId);
        }
        if(name != null) {
            signerInfo.setUserName(name);
        }
        signerInfo.setSignDate(signDate);
        signerInfo.setPermission(' ');
        od.getSigningInfos().add(signerInfo);
    }
    
    

}
