/*
 * Parses SWIFT MT103 messages by registering field handlers with the base parser in message order
 * and collecting each handler's parsed value into this object's fields. Each inner handler first
 * lets its base handler parse the block, then copies the result into the matching outer field or
 * appends it to a list for repeatable tags. When the trailer is handled, everything collected is
 * assembled into an MT103Message, passed to the listener, and the optional state is cleared before
 * the next message. Alternative options of one tag, such as 50A, 50F and 50K, are bundled in an
 * OrHandler and write into one shared field.
 */
package de.garvovio.format.swift.mt103;

import de.garvovio.format.swift.AccountServicingInstitution;
import de.garvovio.format.swift.AccountWithInstitution;
import de.garvovio.format.swift.Beneficiary;
import de.garvovio.format.swift.EmptyLineHandler;
import de.garvovio.format.swift.Field13C;
import de.garvovio.format.swift.Field13CHandler;
import de.garvovio.format.swift.Field20;
import de.garvovio.format.swift.Field20Handler;
import de.garvovio.format.swift.Field23B;
import de.garvovio.format.swift.Field23BHandler;
import de.garvovio.format.swift.Field23E;
import de.garvovio.format.swift.Field23EHandler;
import de.garvovio.format.swift.Field26T;
import de.garvovio.format.swift.Field26THandler;
import de.garvovio.format.swift.Field32A;
import de.garvovio.format.swift.Field32AHandler;
import de.garvovio.format.swift.Field33B;
import de.garvovio.format.swift.Field33BHandler;
import de.garvovio.format.swift.Field36;
import de.garvovio.format.swift.Field36Handler;
import de.garvovio.format.swift.Field50AHandler;
import de.garvovio.format.swift.Field50FHandler;
import de.garvovio.format.swift.Field50KHandler;
import de.garvovio.format.swift.Field51A;
import de.garvovio.format.swift.Field51AHandler;
import de.garvovio.format.swift.Field52AHandler;
import de.garvovio.format.swift.Field52DHandler;
import de.garvovio.format.swift.Field53AHandler;
import de.garvovio.format.swift.Field53BHandler;
import de.garvovio.format.swift.Field53DHandler;
import de.garvovio.format.swift.Field54AHandler;
import de.garvovio.format.swift.Field54BHandler;
import de.garvovio.format.swift.Field54DHandler;
import de.garvovio.format.swift.Field55AHandler;
import de.garvovio.format.swift.Field55BHandler;
import de.garvovio.format.swift.Field55DHandler;
import de.garvovio.format.swift.Field56AHandler;
import de.garvovio.format.swift.Field56CHandler;
import de.garvovio.format.swift.Field56DHandler;
import de.garvovio.format.swift.Field57AHandler;
import de.garvovio.format.swift.Field57BHandler;
import de.garvovio.format.swift.Field57CHandler;
import de.garvovio.format.swift.Field57DHandler;
import de.garvovio.format.swift.Field59AHandler;
import de.garvovio.format.swift.Field59FHandler;
import de.garvovio.format.swift.Field59Handler;
import de.garvovio.format.swift.Field70;
import de.garvovio.format.swift.Field70Handler;
import de.garvovio.format.swift.Field71A;
import de.garvovio.format.swift.Field71AHandler;
import de.garvovio.format.swift.Field71F;
import de.garvovio.format.swift.Field71FHandler;
import de.garvovio.format.swift.Field71G;
import de.garvovio.format.swift.Field71GHandler;
import de.garvovio.format.swift.Field72;
import de.garvovio.format.swift.Field72Handler;
import de.garvovio.format.swift.Field77BHandler;
import de.garvovio.format.swift.Field77BUnstructured;
import de.garvovio.format.swift.Intermediary;
import de.garvovio.format.swift.NewSwiftParser;
import de.garvovio.format.swift.OrHandler;
import de.garvovio.format.swift.OrderingCustomer;
import de.garvovio.format.swift.ParseException;
import de.garvovio.format.swift.ReceiversCorrespondent;
import de.garvovio.format.swift.ReimbursementInstitution;
import de.garvovio.format.swift.SendersCorrespondent;
import de.garvovio.format.swift.SwiftHeaderHandler;
import de.garvovio.format.swift.SwiftTrailerHandler;

import java.util.ArrayList;
import java.util.List;

public class MT103Parser extends NewSwiftParser {
  /**
   * Set by the header handler and read by the trailer handler through headerSeen(); it is reset
   * after each message, so it only reflects whether the current message had a header.
   */
  private boolean headerSeen = false;
  /**
   * Single-valued fields hold the latest value from their handler until the trailer builds the
   * message. The six passed to the MT103Message constructor (20, 23B, 32A, 50a, 59, 71A) are not
   * reset after a message; each keeps its value until its handler runs again.
   */
  private Field20 field20;
  /**
   * Repeatable tags collect into lists, which the trailer turns into arrays and then clears; an
   * empty list means that tag's setter is not called at all.
   */
  private List<Field13C> fields13C = new ArrayList<Field13C>();
  private Field23B field23B;
  private List<Field23E> fields23E = new ArrayList<Field23E>();
  private Field26T field26T;
  private Field32A field32A;
  private Field33B field33B;
  private Field36 field36;
  /**
   * Written by the 50A, 50F and 50K handlers alike; whichever of them runs last before the trailer
   * decides the value.
   */
  private OrderingCustomer field50a;
  private Field51A field51a;
  private AccountServicingInstitution field52a;
  private SendersCorrespondent field53a;
  private ReceiversCorrespondent field54a;
  private ReimbursementInstitution field55a;
  private Intermediary field56a;
  private AccountWithInstitution field57a; 
  private Beneficiary field59;
  private Field70 field70;
  private Field71A field71A;
  private List<Field71F> fields71F = new ArrayList<Field71F>();
  private Field71G field71G;
  private Field72 field72;
  private Field77BUnstructured field77B; 

  /**
   * Receives one MT103Message for each trailer handled.
   */
  private final MT103Listener listener;

  /**
   * Handlers are registered in the order the fields appear in a message, so moving a call changes
   * which field sequences match. Each OrHandler bundles the options of one tag and is registered
   * as a single optional or mandatory step.
   */
  public MT103Parser(final MT103Listener listener) {
    super(null);

    this.listener = listener;

    // Empty lines before the first message get their own begin/end repeat pair.
    addBeginRepeat();
    addOptional(new EmptyLineHandler());
    addEndRepeat();

    // This repeat pair closes only at the end of the constructor and encloses one whole message
    // plus its trailing empty lines, so one input can carry several messages in a row.
    addBeginRepeat();

    // The header is optional; whether it appeared is recorded in headerSeen for the trailer
    // handler.
    addOptional(new MT103SwiftHeaderHandler());
    addMandatory(new MT103Field20Handler());
    
    addBeginRepeat();
    addOptional(new MT103Field13CHandler());
    addEndRepeat();

    addMandatory(new MT103Field23BHandler());

    addBeginRepeat();
    addOptional(new MT103Field23EHandler());
    addEndRepeat();

    addOptional(new MT103Field26THandler());

    addMandatory(new MT103Field32AHandler());
    addOptional(new MT103Field33BHandler());
    addOptional(new MT103Field36Handler());

    // Ordering customer, options A, F and K, registered as one mandatory step; all three handlers
    // write field50a. The variable oh is reassigned for each later group, and every group gets its
    // own OrHandler instance.
    OrHandler oh = new OrHandler();
    oh.add(new MT103Field50AHandler());
    oh.add(new MT103Field50FHandler());
    oh.add(new MT103Field50KHandler());
    addMandatory(oh);

    addOptional(new MT103Field51AHandler());

    oh = new OrHandler();
    oh.add(new MT103Field52AHandler());
    oh.add(new MT103Field52DHandler());
    addOptional(oh);

    oh = new OrHandler();
    oh.add(new MT103Field53AHandler());
    oh.add(new MT103Field53BHandler());
    oh.add(new MT103Field53DHandler());
    addOptional(oh);

    oh = new OrHandler();
    oh.add(new MT103Field54AHandler());
    oh.add(new MT103Field54BHandler());
    oh.add(new MT103Field54DHandler());
    addOptional(oh);

    oh = new OrHandler();
    oh.add(new MT103Field55AHandler());
    oh.add(new MT103Field55BHandler());
    oh.add(new MT103Field55DHandler());
    addOptional(oh);

    oh = new OrHandler();
    oh.add(new MT103Field56AHandler());
    oh.add(new MT103Field56CHandler());
    oh.add(new MT103Field56DHandler());
    addOptional(oh);

    oh = new OrHandler();
    oh.add(new MT103Field57AHandler());
    oh.add(new MT103Field57BHandler());
    oh.add(new MT103Field57CHandler());
    oh.add(new MT103Field57DHandler());
    addOptional(oh);

    // Beneficiary in options without a letter, A and F is the second mandatory alternative group.
    oh = new OrHandler();
    oh.add(new MT103Field59Handler());
    oh.add(new MT103Field59AHandler());
    oh.add(new MT103Field59FHandler());
    addMandatory(oh);

    addOptional(new MT103Field70Handler());
    addMandatory(new MT103Field71AHandler());

    addBeginRepeat();
    addOptional(new MT103Field71FHandler());
    addEndRepeat();

    addOptional(new MT103Field71GHandler());
    addOptional(new MT103Field72Handler());
    addOptional(new MT103Field77BHandler());
    // The trailer handler builds and emits the message, so every field handler registered before
    // it must already have run for that message.
    addMandatory(new MT103SwiftTrailerHandler());

    // Trailing empty lines sit inside the outer repeat, so blank lines between messages are
    // accepted.
    addBeginRepeat();
    addOptional(new EmptyLineHandler());
    addEndRepeat();

    addEndRepeat();
  }

  /**
   * super.handle runs first, so the base processing of the header block finishes before the flag
   * is set; if it throws, the flag stays false.
   */
  private class MT103SwiftHeaderHandler extends SwiftHeaderHandler {
    @Override
    public void handle(final List<String> block) {
      super.handle(block);
      
      MT103Parser.this.headerSeen = true;
    }
  }

  /**
   * Inner handlers share one pattern: super.handle parses the block into the handler's inherited
   * field, then the value is copied out. The left side is qualified with MT103Parser.this because
   * the inherited field20 read on the right has the same name and shadows the outer field.
   */
  private class MT103Field20Handler extends Field20Handler {
    @Override
    public void handle(final List<String> block) {
      super.handle(block);
      
      MT103Parser.this.field20 = field20;
    }
  }

  /**
   * Each 13C block appends one entry, so several time indications are kept in arrival order.
   */
  private class MT103Field13CHandler extends Field13CHandler {
    @Override
    public void handle(final List<String> block) {
      super.handle(block);
      
      fields13C.add(field13C);
    }
  }
  
  private class MT103Field23BHandler extends Field23BHandler {
    @Override
    public void handle(final List<String> block) {
      super.handle(block);
      
      MT103Parser.this.field23B = field23B;
    }
  }

  /**
   * Unlike the handlers above, this one declares ParseException; if super.handle throws, add is
   * never reached and fields23E gets nothing for that block.
   */
  private class MT103Field23EHandler extends Field23EHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      fields23E.add(field23E);
    }
  }

  private class MT103Field26THandler extends Field26THandler {
    @Override
    public void handle(final List<String> block) {
      super.handle(block);
      
      MT103Parser.this.field26T = field26T;
    }
  }

  /**
   * If parsing throws, field32A keeps whatever value it held before.
   */
  private class MT103Field32AHandler extends Field32AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      MT103Parser.this.field32A = field32A;
    }
  }

  private class MT103Field33BHandler extends Field33BHandler {
    @Override
    public void handle(final List<String> block) {
      super.handle(block);
      
      MT103Parser.this.field33B = field33B;
    }
  }

  private class MT103Field36Handler extends Field36Handler {
    @Override
    public void handle(final List<String> block)  {
      super.handle(block);
      
      MT103Parser.this.field36 = field36;
    }
  }

  /**
   * field50A on the right comes from Field50AHandler; because it differs in case from field50a,
   * the assignment needs no qualifier.
   */
  private class MT103Field50AHandler extends Field50AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field50a = field50A;
    }
  }

  private class MT103Field50FHandler extends Field50FHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field50a = field50F;
    }
  }

  private class MT103Field50KHandler extends Field50KHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field50a = field50K;
    }
  }

  /**
   * 51A has a single option, so it is registered directly without an OrHandler.
   */
  private class MT103Field51AHandler extends Field51AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field51a = field51A;
    }
  }

  /**
   * 52A and 52D both write field52a; within the OrHandler option A is added before option D.
   */
  private class MT103Field52AHandler extends Field52AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field52a = field52A;
    }
  }

  private class MT103Field52DHandler extends Field52DHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field52a = field52D;
    }
  }

  /**
   * Sender's correspondent options A, B and D all write field53a.
   */
  private class MT103Field53AHandler extends Field53AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field53a = field53A;
    }
  }

  private class MT103Field53BHandler extends Field53BHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field53a = field53B;
    }
  }

  private class MT103Field53DHandler extends Field53DHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field53a = field53D;
    }
  }

  /**
   * Receiver's correspondent options A, B and D all write field54a.
   */
  private class MT103Field54AHandler extends Field54AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field54a = field54A;
    }
  }

  private class MT103Field54BHandler extends Field54BHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field54a = field54B;
    }
  }

  private class MT103Field54DHandler extends Field54DHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field54a = field54D;
    }
  }

  /**
   * Reimbursement institution options A, B and D all write field55a.
   */
  private class MT103Field55AHandler extends Field55AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field55a = field55A;
    }
  }

  private class MT103Field55BHandler extends Field55BHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field55a = field55B;
    }
  }

  private class MT103Field55DHandler extends Field55DHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field55a = field55D;
    }
  }

  /**
   * Intermediary options A, C and D all write field56a.
   */
  private class MT103Field56AHandler extends Field56AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field56a = field56A;
    }
  }

  private class MT103Field56CHandler extends Field56CHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field56a = field56C;
    }
  }

  private class MT103Field56DHandler extends Field56DHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field56a = field56D;
    }
  }

  /**
   * Account-with institution has four options, A, B, C and D, the most of any group here, all
   * writing field57a.
   */
  private class MT103Field57AHandler extends Field57AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field57a = field57A;
    }
  }

  private class MT103Field57BHandler extends Field57BHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field57a = field57B;
    }
  }

  private class MT103Field57CHandler extends Field57CHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field57a = field57C;
    }
  }

  private class MT103Field57DHandler extends Field57DHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field57a = field57D;
    }
  }

  /**
   * Qualified like field20, because the inherited field59 carries the same name as the outer
   * field.
   */
  private class MT103Field59Handler extends Field59Handler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      MT103Parser.this.field59 = field59;
    }
  }

  /**
   * Option A of the beneficiary group, added to the OrHandler after the option without a letter.
   */
  private class MT103Field59AHandler extends Field59AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field59 = field59A;
    }
  }

  /**
   * field59f with a lower-case f is the name declared by Field59FHandler, not a local of this
   * class.
   */
  private class MT103Field59FHandler extends Field59FHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      field59 = field59f;
    }
  }

  private class MT103Field70Handler extends Field70Handler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      MT103Parser.this.field70 = field70;
    }
  }

  private class MT103Field71AHandler extends Field71AHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      MT103Parser.this.field71A = field71A;
    }
  }

  /**
   * Repeatable like 13C; each 71F block appends one charge entry in arrival order.
   */
  private class MT103Field71FHandler extends Field71FHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      fields71F.add(field71F);
    }
  }

  private class MT103Field71GHandler extends Field71GHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      MT103Parser.this.field71G = field71G;
    }
  }

  private class MT103Field72Handler extends Field72Handler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      MT103Parser.this.field72 = field72;
    }
  }

  private class MT103Field77BHandler extends Field77BHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      super.handle(block);
      
      MT103Parser.this.field77B = field77B;
    }
  }

  /**
   * Assembles the message from all collected state, hands it to the listener and then resets the
   * optional state.
   */
  private class MT103SwiftTrailerHandler extends SwiftTrailerHandler {
    @Override
    public void handle(final List<String> block) throws ParseException {
      // If the base trailer handling throws, no message is built, the listener is not called and
      // nothing is cleared.
      super.handle(block);

      // The constructor takes the values of the six mandatory steps; every other field is applied
      // through setters.
      final MT103Message message =
          new MT103Message(field20, field23B, field32A, field50a, field59, field71A);
      // Lists become arrays only when non-empty, so an absent repeatable tag leaves its setter
      // uncalled instead of passing an empty array. Example: two 13C blocks produce a two-element
      // array in the order they were parsed.
      if (!fields13C.isEmpty()) {
        message.setTimeIndicators(fields13C.toArray(new Field13C[fields13C.size()]));
      }
      if (!fields23E.isEmpty()) {
        message.setInstructionCodes(
            fields23E.toArray(new Field23E[fields23E.size()]));
      }
      // Optional single fields are passed even when null; the reset below ensures that a tag
      // absent from this message reaches its setter as null, not as a value from the previous
      // message.
      message.setTransactionCode(field26T);
      message.setOriginalAmount(field33B);
      message.setExchangeRate(field36);
      message.setSendingInstitution(field51a);
      message.setAccountServicingInstitution(field52a);
      message.setSendersCorrespondent(field53a);
      message.setReceiversCorrespondent(field54a);
      message.setReimbursementInstitution(field55a);
      message.setIntermediary(field56a);
      message.setAccountWithInstitution(field57a);
      message.setRemittanceInformation(field70);
      if (!fields71F.isEmpty()) {
        message.setSendersCharges(fields71F.toArray(new Field71F[fields71F.size()]));
      }
      message.setReceiversCharges(field71G);
      message.setSenderToReceiverInformation(field72);
      message.setRegulatoryReporting(field77B);
      // The listener is called before the reset, so an exception thrown by the listener leaves
      // every collected value in place.
      listener.handle(message);

      // Clears the header flag, the three lists and every optional single field; the six mandatory
      // fields are left as they are.
      MT103Parser.this.headerSeen = false;
      fields13C.clear();
      fields23E.clear();
      field26T = null;
      field33B = null;
      field36 = null;
      field51a = null;
      field52a = null;
      field53a = null;
      field54a = null;
      field55a = null;
      field56a = null;
      field57a = null;
      field70 = null;
      fields71F.clear();
      field71G = null;
      field72 = null;
      field77B = null;
    }

    /**
     * Exposes the outer flag to the base trailer handler, which decides what to do when no header
     * preceded the trailer.
     */
    @Override
    protected boolean headerSeen() {
      return MT103Parser.this.headerSeen;
    }
  }
}
