/*
 * Finds the HAC and PTK protocol entries that belong to a Send or DsOrderDetails order, using a
 * time window around its send or submission time, and uses HAC entries to recompute the order's
 * state. Lookups branch on Util.isOrderType: order-type strings use the order-type queries and
 * anything else uses the file-type queries. When an exact file type finds nothing, the lookup
 * retries with a reduced BTF. updateOrderStateByHac clears the stored state and then replays every
 * HAC entry through updateOrderState. getAcceptanceTime picks the first matching final HAC or PTK
 * timestamp in a fixed order of preference.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.DsOrderDetails;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.PtkEntry;
import de.garvovio.banking.database.vo.Send;
import de.garvovio.banking.database.vo.Send.State;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.BTF;
import de.garvovio.ebics.schema.types.TimeStamp;
import de.garvovio.format.iso20022.pain00200103.HAC30Entry;
import de.garvovio.format.ptk2.Action;
import de.garvovio.format.ptk2.Result;

import io.ebean.Query;

import java.sql.Timestamp;
import java.util.List;

public class ProtocolUtil {
  /**
   * Milliseconds in one day (86,400,000). THIRTY_DAYS multiplies by this long constant, so
   * 2,592,000,000 is computed in long arithmetic and does not overflow int.
   */
  private static final long ONE_DAY = 24 * 3600 * 1000;
  private static final long THIRTY_DAYS = 30 * ONE_DAY;
    
  /**
   * Lower bound of the normal search window. An order sent at time T is searched in [T minus one
   * day, T plus 30 days].
   */
  private static Timestamp getMinTime(Timestamp sendTime) {
  	return new Timestamp(sendTime.getTime()-ONE_DAY);
  }
  
  /**
   * DS order details look further back, so their window is [T minus 30 days, T plus 30 days].
   */
  private static Timestamp getMinTimeDS(Timestamp sendTime) {
  	return new Timestamp(sendTime.getTime()-THIRTY_DAYS);
  }
  
  private static Timestamp getMaxTime(Timestamp sendTime) {
  	return new Timestamp(sendTime.getTime()+THIRTY_DAYS);
  }
  
  public static boolean hasHacEntries(DsOrderDetails dsOrderDetails) {
  	return hasHacEntries(dsOrderDetails.getBank(), dsOrderDetails.getFileType(), dsOrderDetails.getOrderId(), dsOrderDetails.getSubmissionDate());
  }
  
  /**
   * The count serves only as an existence test. Unlike the query methods below, it does not filter
   * by customer id.
   */
  private static boolean hasHacEntries(BankSettings bank, String generalizedOrderType, String orderNumber, Timestamp sendTime) {
		if (Util.isOrderType(generalizedOrderType)) {
    	return HacEntry.countByOrderType(bank, generalizedOrderType, orderNumber, getMinTime(sendTime), getMaxTime(sendTime)) > 0;
    } else {
    	return HacEntry.countByFileType(bank, generalizedOrderType, orderNumber, getMinTime(sendTime), getMaxTime(sendTime)) > 0;
    }
  }
  
  /**
   * First queries by the original send type. If that finds nothing, the type is an order type and
   * a BTF is stored, it retries with the BTF string instead. findCount runs its own count query,
   * so the query that is returned runs again when the caller reads it.
   */
  public static Query<HacEntry> getHacEntries(Send send) {
  	Query<HacEntry> fromOriginalSendType = getHacEntries(send.getBank(), send.getBank().getCustomerId(), send.getOriginalSendType(), send.getOrderNumber(), send.getSent(), false);
  	if (fromOriginalSendType.findCount() == 0 &&
  			Util.isOrderType(send.getOriginalSendType()) && 
  			send.getBTF() != null) {
  		// try the BTF
  		return getHacEntries(send.getBank(), send.getBank().getCustomerId(), send.getBTF(), send.getOrderNumber(), send.getSent(), false);
  	}
  	return fromOriginalSendType;
  }
  
  public static Query<HacEntry> getHacEntries(DsOrderDetails dsOrderDetails) {
  	return getHacEntries(dsOrderDetails.getBank(), dsOrderDetails.getCustomerId(), dsOrderDetails.getFileType(), dsOrderDetails.getOrderId(), dsOrderDetails.getSubmissionDate(), true);
  }
  
  /**
   * The forDsOrderDetails flag only widens the lower time bound. Order types get a direct query.
   * For file types, a count of zero triggers a retry with the reduced BTF form; if the type does
   * not parse as a BTF, the empty original query is returned.
   */
  private static Query<HacEntry> getHacEntries(BankSettings bank, String customerId, String generalizedOrderType, String orderNumber, Timestamp sendTime, boolean forDsOrderDetails) {
  	Timestamp minTime = forDsOrderDetails ? getMinTimeDS(sendTime) : getMinTime(sendTime);
    Timestamp maxTime = getMaxTime(sendTime);
		if (Util.isOrderType(generalizedOrderType)) {
    	return HacEntry.queryByOrderType(bank, customerId, generalizedOrderType, orderNumber, minTime, maxTime);
    } else {
    	Query<HacEntry> originalQuery = HacEntry.queryByFileType(bank, customerId, generalizedOrderType, orderNumber, minTime, maxTime);
    	if (originalQuery.findCount() == 0) {
    		// try a reduced variant
    		BTF btf = BTF.fromString(generalizedOrderType);
        if (btf != null) {
        	reduceMsgElements(btf);
        	String reducedBtf = btf.toString();
        	// If reducing left the string unchanged, a second query would just repeat the same
        	// empty result, so the original query is returned instead.
        	if (!reducedBtf.equals(generalizedOrderType)) {
      	  	return HacEntry.queryByFileType(bank, customerId, reducedBtf, orderNumber, minTime, maxTime);
        	}
        }
    	}
    	return originalQuery;
    }
  }
  
  public static Query<HacEntry> getHacEntries(DsOrderDetails dsOrderDetails, Integer action) {
    return getHacEntries(dsOrderDetails.getBank(), dsOrderDetails.getCustomerId(), dsOrderDetails.getFileType(), dsOrderDetails.getOrderId(), dsOrderDetails.getSubmissionDate(), action, true);
  }
  
  /**
   * Same lookup and reduced-BTF fallback as above, but every query is also restricted to the given
   * HAC action.
   */
  private static Query<HacEntry> getHacEntries(BankSettings bank, String customerId, String generalizedOrderType, String orderNumber, Timestamp sendTime, Integer action, boolean forDsOrderDetails) {
  	Timestamp minTime = forDsOrderDetails ? getMinTimeDS(sendTime) : getMinTime(sendTime);
    Timestamp maxTime = getMaxTime(sendTime);
    if (Util.isOrderType(generalizedOrderType)) {
    	return HacEntry.queryByOrderTypeAndAction(bank, customerId, generalizedOrderType, action, orderNumber, minTime, maxTime);
    } else {
    	Query<HacEntry> originalQuery = HacEntry.queryByFileTypeAndAction(bank, customerId, generalizedOrderType, action, orderNumber, minTime, maxTime);
    	if (originalQuery.findCount() == 0) {
    		// try a reduced variant
    		BTF btf = BTF.fromString(generalizedOrderType);
        if (btf != null) {
        	reduceMsgElements(btf);
        	String reducedBtf = btf.toString();
        	if (!reducedBtf.equals(generalizedOrderType)) {
        		return HacEntry.queryByFileTypeAndAction(bank, customerId, reducedBtf, action, orderNumber, minTime, maxTime);
        	}
        }
    	}
    	return originalQuery;
    }
  }

  /**
   * Mutates the given BTF in place. The message name is cut at its first colon, so "abc:def"
   * becomes "abc"; a colon at position 0 leaves the name as it is. Variant, version and format are
   * cleared, which makes the query match on the broader message name.
   */
  private static void reduceMsgElements(BTF btf) {
		String msgName = btf.getMsgName();
		int firstPos = msgName.indexOf(":");
		if (firstPos > 0) {
			msgName = msgName.substring(0, firstPos);
			btf.setMsgName(msgName);
		}
		btf.setMsgVariant(null);
		btf.setMsgVersion(null);
		btf.setMsgFormat(null);
  }
  
  public static boolean hasPtkEntries(DsOrderDetails dsOrderDetails) {
    return hasPtkEntries(dsOrderDetails.getBank(), dsOrderDetails.getFileType(), dsOrderDetails.getOrderId(), dsOrderDetails.getSubmissionDate());
  }

  /**
   * PTK lookups always use the order-type query and the one-day lower bound, even when the type is
   * a file type.
   */
  private static boolean hasPtkEntries(BankSettings bank, String generalizedOrderType, String orderNumber, Timestamp sendTime) {
  	return PtkEntry.countByOrderType(bank, generalizedOrderType, orderNumber, getMinTime(sendTime), getMaxTime(sendTime)) > 0;
  }

  public static Query<PtkEntry> getPtkEntries(Send send) {
    return getPtkEntries(send.getBank(), send.getOriginalSendType(), send.getOrderNumber(), send.getSent());
  }
  
  public static Query<PtkEntry> getPtkEntries(DsOrderDetails dsOrderDetails) {
    return getPtkEntries(dsOrderDetails.getBank(), dsOrderDetails.getFileType(), dsOrderDetails.getOrderId(), dsOrderDetails.getSubmissionDate());
  }
  
  private static Query<PtkEntry> getPtkEntries(BankSettings bank, String generalizedOrderType, String orderNumber, Timestamp sendTime) {
  	return PtkEntry.queryByOrderType(bank, generalizedOrderType, orderNumber, getMinTime(sendTime), getMaxTime(sendTime));
  }

  /**
   * Returns HAC entries that carry additional information and whose action is a final positive,
   * final negative or plain final action.
   */
  public static List<HacEntry> findHacEntriesWithTicket(Send send) {
    return findHacEntriesWithAdditionalInfo(send.getBank(), send.getOriginalSendType(), send.getOrderNumber(), send.getSent(), 
            HAC30Entry.Action.ORDER_HAC_FINAL_NEG.ordinal(), HAC30Entry.Action.ORDER_HAC_FINAL_POS.ordinal(),
            HAC30Entry.Action.ORDER_HAC_FINAL.ordinal());
  }

  private static List<HacEntry> findHacEntriesWithAdditionalInfo(BankSettings bank, String generalizedOrderType, String orderNumber, Timestamp sendTime, Integer ... actions) {
  	if (Util.isOrderType(generalizedOrderType)) {
    	return HacEntry.findEntriesWithAdditionalInfoByOrderType(bank, generalizedOrderType, orderNumber, getMinTime(sendTime), getMaxTime(sendTime), actions);
    } else {
    	return HacEntry.findEntriesWithAdditionalInfoByFileType(bank, generalizedOrderType, orderNumber, getMinTime(sendTime), getMaxTime(sendTime), actions);
    }
  }
  
  /**
   * Unlike the other Send lookups, this uses getOrderType rather than getOriginalSendType. An
   * entry matches if its action is any of the seven listed.
   */
  public static List<PtkEntry> findPtkEntriesWithTicket(Send send) {
    return PtkEntry.findByAction(send.getBank(), send.getOrderType(), send.getOrderNumber(), getMinTime(send.getSent()), getMaxTime(send.getSent()), 
              Action.ACCOUNT_CHECK.getId(), 
              Action.DISPLAY_CONTENT.getId(),
              Action.DS_FINISH.getId(),
              Action.ORDER_EXPIRATION.getId(),
              Action.SIGNATURE_CHECK.getId(),
              Action.SEND_FILE.getId(),
              Action.SEND_FILE_AND_SIGNATURE.getId() );
  }

  /**
   * For an order type, the checks run in this order: a positive final HAC entry, then a DS_FINISH
   * PTK entry with result DS_FINISH_OK, then, only if the order is FINISHED_OK, a SIGNATURE_CHECK
   * PTK entry with SIGNATURES_OK. For a file type, a plain ORDER_HAC_FINAL entry counts only when
   * the state is FINISHED_OK; after that, a positive final entry is accepted. The result is null
   * when nothing matches.
   */
  public static Timestamp getAcceptanceTime(Send send) {
    BankSettings bank = send.getBank();
  	String generalizedOrderType = send.getOriginalSendType();
  	String orderNumber = send.getOrderNumber();
  	Send.State state = send.getState();
    Timestamp minTime = getMinTime(send.getSent());
    Timestamp maxTime = getMaxTime(send.getSent());
  	if (Util.isOrderType(generalizedOrderType)) {
  		List<HacEntry> hacEntries = HacEntry.findEntriesWithAdditionalInfoByOrderType(bank, generalizedOrderType, orderNumber, minTime, maxTime,
            HAC30Entry.Action.ORDER_HAC_FINAL_POS.ordinal());
      if (hacEntries.size() > 0) return hacEntries.get(0).getHacTime();

      List<PtkEntry> ptkEntries = PtkEntry.findByAction(bank, generalizedOrderType, orderNumber, minTime, maxTime, Action.DS_FINISH.getId());
      if (ptkEntries.size() > 0) {
        PtkEntry entry = ptkEntries.get(0);
        // Only the first DS_FINISH entry is inspected. If its result is not OK, the method moves
        // on to the signature check instead of searching later entries.
        if (Result.DS_FINISH_OK.getId() == entry.getResult().intValue()) return entry.getPtkTime();
      }
      if (Send.State.FINISHED_OK.equals(state)) {
        ptkEntries = PtkEntry.findByAction(send.getBank(), send.getOrderType(), send.getOrderNumber(), minTime, maxTime, Action.SIGNATURE_CHECK.getId());
        if (ptkEntries.size() > 0) {
          PtkEntry entry = ptkEntries.get(0);
          if (Result.SIGNATURES_OK.getId() == entry.getResult().intValue()) return entry.getPtkTime();
        }
      }
  		return null;
  	} else {
  		List<HacEntry> hacEntries = HacEntry.findEntriesWithAdditionalInfoByFileType(bank, generalizedOrderType, orderNumber, minTime, maxTime, HAC30Entry.Action.ORDER_HAC_FINAL.ordinal());
      if ( (hacEntries.size() > 0) && (Send.State.FINISHED_OK.equals(state)) ) return hacEntries.get(0).getHacTime();
      hacEntries = HacEntry.findEntriesWithAdditionalInfoByFileType(bank, generalizedOrderType, orderNumber, minTime, maxTime, HAC30Entry.Action.ORDER_HAC_FINAL_POS.ordinal());
      if (hacEntries.size() > 0) return hacEntries.get(0).getHacTime();
  	}
  	return null;
  }
  
  /**
   * Does nothing when no HAC entries are found. Otherwise the order's state is rebuilt from
   * scratch by replaying every entry in list order, and updateOrderState saves the order after
   * each one.
   */
  public static void updateOrderStateByHac(Send sendItem) {
    List<HacEntry> hacEntries = getHacEntries(sendItem).findList();
    if ((hacEntries != null) && (hacEntries.size() > 0)) {
      Send.State oldState = sendItem.getState();
      // The state is reset to null and saved first because most transitions only advance from null
      // or an early state. A stale final state would otherwise block them, so the replay could not
      // reach the state the entries imply.
      sendItem.setState(null);
      sendItem.save();
    	for (HacEntry vo : hacEntries) {
        HAC30Entry hac30Entry = toHAC(vo);
      	updateOrderState(sendItem, hac30Entry);
      }
      Send.State newState = sendItem.getState();
     Util.logger.logInfo("Send order " + PaymentTypeUtil.geOrderIdentification(sendItem) + " state was updated from " + oldState + " to " + newState);
    }
  }
 
  /**
   * The state for each entry is derived by ProtocolListenerDS. Each FILE_UPLOAD entry also moves
   * the submission date to its HAC time, so the last upload in the list wins. The order is saved
   * once after all entries are processed.
   */
  public static void updateOrderStateByHac(DsOrderDetails dsOrderDetails) {
    List<HacEntry> hacEntries = getHacEntries(dsOrderDetails).findList();
    if ((hacEntries != null) && (hacEntries.size() > 0)) {
      DsOrderDetails.State oldState = dsOrderDetails.getState();
      Timestamp oldSubmissionDate = dsOrderDetails.getSubmissionDate();
      dsOrderDetails.setState(null);
      dsOrderDetails.save();
      for (HacEntry vo : hacEntries) {
        ProtocolListenerDS.determineStateFromHacEntry(dsOrderDetails, vo);
        if ((vo.getAction() != null) && (vo.getAction().intValue() == HAC30Entry.Action.FILE_UPLOAD.ordinal())) {
            // The date is set only when it is missing or actually differs from the HAC time.
            if ((dsOrderDetails.getSubmissionDate() == null) || (dsOrderDetails.getSubmissionDate().compareTo(vo.getHacTime()) != 0)) {
              dsOrderDetails.setSubmissionDate(vo.getHacTime());
            }
        }
      }
      dsOrderDetails.save();
      Util.logger.logInfo("DsOrderDetails "+dsOrderDetails.getFileType()+" "+dsOrderDetails.getOrderId()+" Updated state from "+oldState+" to "+dsOrderDetails.getState()+". Updated submission date from "+oldSubmissionDate+" to "+dsOrderDetails.getSubmissionDate());
    }
  }
 
  /**
   * Applies one HAC entry to the order's state. The error code is stored only when the reason is a
   * known ISO reason code. Example: CONFIRMED plus VEU_FORWARDING with TRANSFER_ORDER becomes
   * WAITING_IN_DS, then VEU_VERIFICATION_END with ORDER_FORWARDED_FOR_POSTPROCESSING makes it
   * FINISHED_OK. The order is saved even when no branch matches.
   */
  public static void updateOrderState(Send sendItem, HAC30Entry hac) {
    HAC30Entry.ReasonCode reasonCode = null;
    if (hac.getRsn() != null) reasonCode = HAC30Entry.ReasonCode.getByIsoCode(hac.getRsn());
    if (reasonCode != null) {
      sendItem.setErrorCode(hac.getRsn());
    }
    
    if (PreferenceUtil.logPerformance()) {
    	Util.logger.logInfo("Begin processing of hac entry for order " + sendItem.getOrderNumber() + " with timestamp " + hac.getTimeStampString() + ", action " + hac.getAction() + " and reasonCode " + hac.getRsn() + ". The state of the send item is " + sendItem.getState() + ".");
    }
    if ((hac.getAction() == HAC30Entry.Action.FILE_UPLOAD) || (hac.getAction() == HAC30Entry.Action.ES_UPLOAD)) {
      if (reasonCode == HAC30Entry.ReasonCode.TRANSMISSION_SUCCESSFUL) {
        // OK
        if (sendItem.getState() == null || sendItem.getState() == State.SENT || sendItem.getState() == State.NOT_CONFIRMED) {
          sendItem.setState(State.CONFIRMED);
        }
      } else {
        // A failed upload for a referential order type (HVE or HVS) leaves the state unchanged;
        // any other order type becomes FINISHED_ERROR.
        if (isReferentialOrderType(hac.getOrderType())) {
        	// referential orders leave the state unchanged
        } else {
          sendItem.setState(State.FINISHED_ERROR);
        }
      }
    } else if ((hac.getAction() == HAC30Entry.Action.ES_VERIFICATION) && (reasonCode == HAC30Entry.ReasonCode.DATA_SIGN_REQUESTED)) {
      // OK
      sendItem.setState(State.SIGNATURE_STILL_MISSING);
    } else if (hac.getAction() == HAC30Entry.Action.VEU_FORWARDING) {
      // Any reason other than TRANSFER_ORDER is treated as a failure, whatever the current state
      // is.
      if (reasonCode == HAC30Entry.ReasonCode.TRANSFER_ORDER) {
        // OK
        if (sendItem.getState() == null || sendItem.getState() == State.SENT || sendItem.getState() == State.NOT_CONFIRMED || sendItem.getState() == State.CONFIRMED || sendItem.getState() == State.SIGNATURE_STILL_MISSING) {
          sendItem.setState(State.WAITING_IN_DS);
        }
      } else {
        // NOT OK
        sendItem.setState(State.FINISHED_ERROR);
      }
    } else if ((hac.getAction() == HAC30Entry.Action.VEU_VERIFICATION_END) && (reasonCode == HAC30Entry.ReasonCode.ORDER_FORWARDED_FOR_POSTPROCESSING)) {
      // OK
      if (sendItem.getState() == null || sendItem.getState() == State.SENT || sendItem.getState() == State.NOT_CONFIRMED || sendItem.getState() == State.CONFIRMED || sendItem.getState() == State.WAITING_IN_DS || sendItem.getState() == State.SIGNATURE_STILL_MISSING) {
        sendItem.setState(State.FINISHED_OK);
      }
    } else if ((hac.getAction() == HAC30Entry.Action.VEU_CANCEL_ORDER) && (reasonCode == HAC30Entry.ReasonCode.ORDER_CANCELLED)) {
      // OK
      if (sendItem.getState() != State.FINISHED_ERROR) sendItem.setState( State.CANCELED );
    } else if (hac.getAction() == HAC30Entry.Action.ORDER_HAC_FINAL_POS) {
      // OK
      if (sendItem.getState() != State.CANCELED) sendItem.setState( State.FINISHED_OK );
    } else if (hac.getAction() == HAC30Entry.Action.ORDER_HAC_FINAL_NEG) {
      if (sendItem.getState() != State.CANCELED) sendItem.setState( State.FINISHED_ERROR );
    } else if ((hac.getAction() == HAC30Entry.Action.ES_VERIFICATION) && (reasonCode == HAC30Entry.ReasonCode.NOT_ALLOWED_PAYMENT)) {
      sendItem.setState(State.FINISHED_ERROR);
    } else if (hac.getAction() == HAC30Entry.Action.ORDER_HAC_FINAL) {
      // Applies only while the order is not yet final. All HAC entries of the Send are queried
      // again, including the BTF fallback, and other ORDER_HAC_FINAL entries are skipped. The
      // order becomes FINISHED_OK only if every other entry passes HAC30Entry.isSuccess, and each
      // failing entry is logged. If the query returns no entries, the state stays as it is.
      boolean allOK = true;
      if (sendItem.getState() == null || sendItem.getState() == State.SENT || sendItem.getState() == State.NOT_CONFIRMED || sendItem.getState() == State.CONFIRMED || sendItem.getState() == State.WAITING_IN_DS || sendItem.getState() == State.SIGNATURE_STILL_MISSING) {
        List<HacEntry> entries = getHacEntries(sendItem).findList();
        if ((entries != null) && (entries.size() > 0)) {
          for (HacEntry entry : entries) {
            Integer action = entry.getAction();
            if (HAC30Entry.Action.ORDER_HAC_FINAL.ordinal() == action.intValue()) {
              continue;
            }
            if (!HAC30Entry.isSuccess(action, entry.getReason())) {
              allOK = false;
              Util.logger.logWarning("Send order " + PaymentTypeUtil.geOrderIdentification(sendItem) + " was set to state FINISHED_ERROR because of HAC entry " + HAC30Entry.getSymbolicActionName(action) + " with reason " + entry.getReason());
            }
          }
          if (allOK) {
            sendItem.setState(State.FINISHED_OK);
          } else {
            sendItem.setState(State.FINISHED_ERROR);
          }
        }
      }
    }
    if (PreferenceUtil.logPerformance()) {
      Util.logger.logInfo("End processing of hac entry for order " + sendItem.getOrderNumber() + ". The state of the send item is " + sendItem.getState() + ".");
    }
    
    sendItem.save();
  }
  
  /**
   * A null order type returns false, because the comparisons call equals on the constant strings.
   */
  public static boolean isReferentialOrderType(String orderType) {
      return "HVE".equals( orderType ) ||
      "HVS".equals( orderType );
  }
  
  /**
   * Builds an HAC30Entry from a stored entry. A BTF-formatted file type is passed as a parsed BTF
   * with a null file format; any other file type is passed through as it is with a null BTF. The
   * stored action is an index into HAC30Entry.Action.values(), so reordering that enum would
   * change what stored values mean.
   */
  public static HAC30Entry toHAC(HacEntry vo) {
  	BTF btf = null;
    String fileFormat = vo.getFileType();
    if (BTFTranslator.isBTFString(fileFormat)) {
      btf = BTFTranslator.convertFromStringToBTF(fileFormat);
      fileFormat = null;
    }
    return new HAC30Entry(vo.getBank().getHostId(), 
                        HAC30Entry.Action.values()[vo.getAction().intValue()], 
                        vo.getCustomerId(), 
                        vo.getUserId(), 
                        vo.getOrderType(), 
                        vo.getOrderNumber(), 
                        vo.getReason(), 
                        fileFormat, 
                        btf, 
                        TimeStamp.toString(vo.getHacTime()), 
                        vo.getAdditionalInformation());
  }    
}
