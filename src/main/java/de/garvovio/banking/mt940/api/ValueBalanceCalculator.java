package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.CmDeleter;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.CmBooking;
import de.garvovio.banking.database.vo.CmPage;
import de.garvovio.banking.database.vo.CmStatement;

import io.ebean.Expr;
import io.ebean.ExpressionList;
import io.ebean.SqlQuery;
import io.ebean.SqlRow;
import io.ebean.SqlUpdate;
import io.ebean.Transaction;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The ValueBalanceCalculator-class handles the calculation of
 * {@link de.garvovio.banking.database.vo.CmBalance CmBalance}-objects.
 */
public class ValueBalanceCalculator
{
  /**
   * One calendar day in milliseconds; subtracting it ignores daylight-saving shifts, so a derived
   * "day before" can land an hour off midnight.
   */
  private static final long ONEDAY = 86400000;

  /**
   * This method runs the "VBRecalculator"-process. The process will only update
   * the CmBalance-objects starting with the given earliestValueDate.
   *
   * @param account The {@link de.garvovio.banking.database.vo.Account Account}
   *                that must be recalculated
   * @param earliestValueDate The earliest valueDate that needs a recalculation
   */
  public static void recalculate(Account account, Date earliestValueDate)
  {
    if(account.getUseVirtualBalances())
    {
      recalculateVirtualBalances(account);
      return;
    }

    // Delete and rebuild run in one transaction so readers never see a half-rebuilt set of
    // balances for the account.
    try(Transaction transaction = DB.beginTransaction())
    {
      // Remove obsolete CmBalance-objects
      SqlUpdate delete = DB.sqlUpdate("DELETE FROM cm_balance WHERE account_id = :account AND value_date >=  :valueDate");
      delete.setParameter("account", account.getId());
      delete.setParameter("valueDate", earliestValueDate);
      int countDeleted = delete.execute();
      CmLogger logger = CmLogger.getCmLogger();
      if(logger != null && logger.contains(account))
        logger.logInfo(account, "VBCalculator-Delta with earliestValueDate "+ earliestValueDate +": Deleted " + countDeleted + " cm_balance-entries");

      // Retrieve newest CmStatement
      CmStatement newest = CmStatement.findNewestStatement(account, (Date)null);
      if(newest == null)
      {
        // Commits the deletion even though nothing is rebuilt, so the account is left without
        // balances from earliestValueDate on.
        transaction.commit();
        if(logger != null && logger.contains(account))
          logger.logError(account, "VBCalculator-Delta: Could not find the newest statement");
        return;
      }

      // Retrieve the closing balance of the newest CmStatement
      BigDecimal currentBalance = newest.getClosingBalance();
      if(currentBalance == null)
      {
        transaction.commit();
        if(logger != null && logger.contains(account))
          logger.logError(account, "VBCalculator-Delta: Newest statement with cmStatementId = "+newest.getId()+" has no closingBalance.");
        return;
      }

      // Group CmBookings by their ValueDate
      SqlQuery grouping = DB.sqlQuery("SELECT value_date, sum(amount) AS sum_amount FROM cm_booking JOIN cm_statement ON cm_booking.statement_id = cm_statement.id WHERE cm_booking.account_id = :account AND cm_booking.parent_booking_id is null AND cm_statement.type in ("+getTypes(CmStatement.StatementTypes)+") AND cm_booking.value_date >= :valueDate GROUP BY value_date ORDER BY value_date DESC");
      grouping.setParameter("account", account.getId());
      setParameter(grouping, CmStatement.StatementTypes);
      grouping.setParameter("valueDate", earliestValueDate);

      // Create the CmBalance-objects by using the closing balance as start-value
      List<SqlRow> list = grouping.findList();
      // Balances are walked backwards from the newest closing balance: the newest value date gets
      // the closing balance itself, and each older date gets that minus the sums of all newer
      // dates. Example: closing 1000, sums 50 on the 3rd and 20 on the 2nd give 1000 on the 3rd
      // and 950 on the 2nd.
      BigDecimal sumAmount = null;
      for(SqlRow row : list)
      {
        // The subtraction lags one row behind, so the sum of a date is removed only when moving to
        // the next older date, never from its own balance.
        if(sumAmount != null)
          currentBalance = currentBalance.subtract(sumAmount);

        Date valueDate = row.getDate("value_date");
        sumAmount = row.getBigDecimal("sum_amount");
        createBalance(account, valueDate, currentBalance);
      }

      // Calculate the ValueBalances with Advices
      calculateVBwithAdvices(account);

      transaction.commit();
      if(logger != null && logger.contains(account))
        logger.logInfo(account, "VBCalculator-Delta: Created " + CmBalance.findTotalCountForAccount(account) + " cm_balance-entries");
    }
  }

  /**
   * This method (re-)calculates virtual balances.
   *
   * @param account The {@link de.garvovio.banking.database.vo.Account Account}
   *                used for the calculation
   */
  private static void recalculateVirtualBalances(Account account)
  {
    try(Transaction transaction = DB.beginTransaction())
    {
      SqlUpdate delete = DB.sqlUpdate("DELETE FROM cm_balance WHERE account_id = :account");
      delete.setParameter("account", account.getId());
      delete.execute();

      // Ascending order is required here because virtual balances are built forward from the start
      // balance; bookings with gvc 833 and 834 are left out of the sums.
      SqlQuery grouping = DB.sqlQuery("SELECT value_date, sum(amount) AS sum_amount FROM cm_booking JOIN cm_statement ON cm_booking.statement_id = cm_statement.id WHERE cm_booking.account_id = :account AND cm_booking.parent_booking_id is null AND cm_booking.gvc not in ('833', '834') AND cm_statement.type in ("+getTypes(CmStatement.StatementTypes)+") GROUP BY value_date ORDER BY value_date ASC");
      grouping.setParameter("account", account.getId());
      setParameter(grouping, CmStatement.StatementTypes);

      BigDecimal startBalance = account.getVirtualStartBalance();
      Date startDate = account.getVirtualStartDate();

      // The start date always gets a balance row equal to the start balance, even when no bookings
      // exist.
      createBalance(account, startDate, startBalance);

      List<SqlRow> list = grouping.findList();
      BigDecimal virtualBalance = startBalance;
      List<Date> oldDates = new ArrayList<>();
      Map<Date, BigDecimal> oldDateAmountMap = new HashMap<>();
      for(SqlRow row : list)
      {
        Date valueDate = row.getDate("value_date");
        BigDecimal sumAmount = row.getBigDecimal("sum_amount");

        // Only dates strictly after the start date roll forward; dates on or before it are
        // collected and walked backwards below.
        if(valueDate.after(startDate))
        {
          virtualBalance = virtualBalance.add(sumAmount);
          createBalance(account, valueDate, virtualBalance);
        }
        else
        {
          oldDates.add(valueDate);
          oldDateAmountMap.put(valueDate, sumAmount);
        }
      }

      if(oldDates.size() > 0)
      {
        // Because the list came in ascending order, the first collected date is the oldest one,
        // and the extra balance goes on the day before it.
        Date oldestDate = oldDates.get(0);
        Date lastDate = new Date(oldestDate.getTime() - ONEDAY);

        // Reversed to walk from the date nearest the start date down to the oldest.
        Collections.reverse(oldDates);
        virtualBalance = null;
        for(Date oldDate : oldDates)
        {
          if(virtualBalance == null)
          {
            // A booking date equal to the start date already has its row from the start balance,
            // so only an earlier date gets a new row here.
            if(oldDate.before(startDate))
            {
              createBalance(account, oldDate, startBalance);
            }
            // Each older date's balance is the next newer balance minus that newer date's sum.
            // Example: start 500 with sums 30 on the start date and 10 the day before gives 470
            // the day before and 460 on the day before that.
            virtualBalance = startBalance.subtract(oldDateAmountMap.get(oldDate));
          }
          else
          {
            createBalance(account, oldDate, virtualBalance);
            virtualBalance = virtualBalance.subtract(oldDateAmountMap.get(oldDate));
          }
        }
        // Closes the series with the balance before the oldest booking date.
        createBalance(account, lastDate, virtualBalance);

      }

      calculateVBwithAdvices(account);

      transaction.commit();
    }
  }

  /**
   * Helper method to set a parameter for all given types.
   *
   * @param sqlQuery The SqlQuery object
   * @param types The current types
   */
  private static void setParameter(SqlQuery sqlQuery, Set<CmStatement.Type> types)
  {
    for(CmStatement.Type type : types)
      sqlQuery.setParameter(type.name(), type.ordinal());
  }

  /**
   * Helper method to retrieve a comma-separated list of named parameters
   * for the given types.
   *
   * @param types List of statement types
   * @return Comma-separated list of statement type parameter names
   */
  private static String getTypes(Set<CmStatement.Type> types)
  {
    StringBuilder builder = new StringBuilder();

    boolean first = true;
    for(CmStatement.Type type : types)
    {
      if(!first)
        builder.append(",");
      else
        first = false;

      builder.append(":").append(type.name());
    }

    return builder.toString();
  }

  /**
   * Returns the earliest value date of the given Sets of
   * {@link CmStatement CmStatement}- and {@link CmPage CmPage}-objects.
   *
   * @param statements A Set of {@link CmStatement CmStatement}-objects
   * @param pages A Set of {@link CmPage CmPage}-objects
   *
   * @return The earliest value date
   */
  private static Date getEarliestValueDate(Set<CmStatement> statements, Set<CmPage> pages)
  {
    Date earliestValueDate = null;

    if(statements != null && statements.size() > 0)
    {
      // With 1000 or more ids the method gives up and returns null, which makes the caller fall
      // back to a complete recalculation.
      if(statements.size() >= 1000)
        return null;

      Set<Integer> statementIds = new HashSet<>();
      for(CmStatement statement : statements)
        statementIds.add(statement.getId());

      SqlQuery query = DB.sqlQuery("SELECT min(value_date) AS min_value_date FROM cm_booking WHERE statement_id IN (:statementIds)");
      query.setParameter("statementIds", statementIds);

      List<SqlRow> list = query.findList();
      for(SqlRow row : list)
      {
        Date minValueDate = row.getDate("min_value_date");
        // An aggregate row is returned even when no booking matches; in that case minValueDate is
        // null.
        if(earliestValueDate == null || minValueDate.before(earliestValueDate))
          earliestValueDate = minValueDate;
      }
    }

    if(pages != null && pages.size() > 0)
    {
      if(pages.size() >= 1000)
        return null;

      Set<Integer> pageIds = new HashSet<>();
      for(CmPage page : pages)
        pageIds.add(page.getId());

      SqlQuery query = DB.sqlQuery("SELECT min(value_date) AS min_value_date FROM cm_booking WHERE page_id IN (:pageIds)");
      query.setParameter("pageIds", pageIds);

      List<SqlRow> list = query.findList();
      for(SqlRow row : list)
      {
        Date minValueDate = row.getDate("min_value_date");
        if(minValueDate != null && (earliestValueDate == null || minValueDate.before(earliestValueDate)))
          earliestValueDate = minValueDate;
      }
    }

    return earliestValueDate;
  }

  /**
   * This method run the "VBRecalculator"-process. The process will update
   * all CmBalance-objects for the given account.
   *
   * @param account The {@link de.garvovio.banking.database.vo.Account Account}
   *                that must be recalculated
   */
  public static void recalculate(Account account)
  {
    if(account.getUseVirtualBalances())
    {
      recalculateVirtualBalances(account);
      return;
    }

    try(Transaction transaction = DB.beginTransaction())
    {
      // Remove all CmBalance-objects for the given account
      SqlUpdate delete = DB.sqlUpdate("DELETE FROM cm_balance WHERE account_id = :account ");
      delete.setParameter("account", account.getId());
      int countDeleted = delete.execute();
      CmLogger logger = CmLogger.getCmLogger();
      if(logger != null && logger.contains(account))
        logger.logInfo(account, "VBCalculator-Complete: Deleted " + countDeleted + " cm_balance-entries");

      // Retrieve newest CmStatement
      CmStatement newest = CmStatement.findNewestStatement(account, (Date)null);
      if(newest == null)
      {
        transaction.commit();
        if(logger != null && logger.contains(account))
          logger.logError(account, "VBCalculator-Complete: Could not find the newest statement");
        return;
      }

      // Retrieve the closing balance of the newest CmStatement
      BigDecimal currentBalance = newest.getClosingBalance();
      if(currentBalance == null)
      {
        transaction.commit();
        if(logger != null && logger.contains(account))
          logger.logError(account, "VBCalculator-Complete: Newest statement with cmStatementId = "+newest.getId()+" has no closingBalance.");
        return;
      }

      // Group CmBookings by their ValueDate
      SqlQuery grouping = DB.sqlQuery("SELECT value_date, sum(amount) AS sum_amount FROM cm_booking JOIN cm_statement ON cm_booking.statement_id = cm_statement.id WHERE cm_booking.account_id = :account AND cm_booking.parent_booking_id is null AND cm_statement.type in ("+getTypes(CmStatement.StatementTypes)+") GROUP BY value_date ORDER BY value_date DESC");
      grouping.setParameter("account", account.getId());
      setParameter(grouping, CmStatement.StatementTypes);

      // Create the CmBalance-objects by using the closing balance as start-value
      List<SqlRow> list = grouping.findList();
      BigDecimal sumAmount = null;
      Date valueDate = null;
      for(SqlRow row : list)
      {
        if(sumAmount != null)
          currentBalance = currentBalance.subtract(sumAmount);

        valueDate = row.getDate("value_date");
        sumAmount = row.getBigDecimal("sum_amount");
        createBalance(account, valueDate, currentBalance);
      }

      // After the loop the oldest date's sum has not yet been subtracted, so one extra balance is
      // stored on the day before the oldest value date.
      if(valueDate != null && sumAmount != null)
      {
        valueDate = new Date(valueDate.getTime() - ONEDAY);
        currentBalance = currentBalance.subtract(sumAmount);
        createBalance(account, valueDate, currentBalance);
      }

      // Calculate the ValueBalances with Advices
      calculateVBwithAdvices(account);

      transaction.commit();
      if(logger != null && logger.contains(account))
        logger.logInfo(account, "VBCalculator-Complete: Created "+ CmBalance.findTotalCountForAccount(account)+" cm_balance-entries");
    }
  }

  /**
   * Helper method to create a {@link CmBalance CmBalance}-object.
   *
   * @param account The {@link de.garvovio.banking.database.vo.Account Account}-object
   * @param valueDate The valueDate of the CmBalance-object
   * @param balance The balance of the CmBalance-object
   */
  private static void createBalance(Account account, Date valueDate, BigDecimal balance)
  {
    CmBalance cmBalance = new CmBalance();
    cmBalance.setAccount(account);
    cmBalance.setVauleDate(valueDate);
    cmBalance.setValueBalance(balance);
    // The advice-based column starts equal to the plain balance; calculateVBwithAdvices adds the
    // advice sums afterwards.
    cmBalance.setValueBalanceWithAdvice(balance);
    DB.save(cmBalance);
  }


  /**
   * Method to return the creation date of the given statement to identify CmAdviceBookings.
   *
   * @param stmt The newest CmStatement
   * @return The Date for identification
   */
  private static Date getObsoleteDateForAdvices(CmStatement stmt)
  {
    return new Date(stmt.getCreationDate().getTime());
  }

  /**
   * Method to return the creation date of the newest statement of the given account
   * to identify CmAdviceBookings.
   *
   * @param account The account (may be null)
   * @return The Date for identification, or null if there is none
   */
  public static Date getObsoleteDateForAdvices(Account account)
  {
    if(account != null)
    {
      CmStatement stmt = CmStatement.findNewestStatement(account, (Date)null);
      if(stmt != null)
        return getObsoleteDateForAdvices(stmt);
    }

    return null;
  }

  /**
   * This method will update the column {@link de.garvovio.banking.database.vo.CmBalance#getValueBalanceWithAdvice() valueBalanceWithAdvice}
   * in {@link CmBalance CmBalance}-objects for all {@link de.garvovio.banking.database.vo.Account Account}-objects of the
   * given BankSettings-object.
   *
   * @param bank The {@link de.garvovio.banking.database.vo.BankSettings BankSettings}-objects
   */
  public static void updateVBwithAdvicesForBank(BankSettings bank)
  {
    // Retrieve all accounts for the given bank
    List<Account> accounts = Account.findAccountsForBank(bank);

    for(Account account : accounts)
    {
      updateNewAdvices(account);
    }
  }

  /**
   * This method calculates the column {@link de.garvovio.banking.database.vo.CmBalance#getValueBalanceWithAdvice() valueBalanceWithAdvice}
   * in {@link CmBalance CmBalance}-objects for the given {@link de.garvovio.banking.database.vo.Account Account}-object.
   *
   * @param account The {@link de.garvovio.banking.database.vo.Account Account}-object
   */
  private static void calculateVBwithAdvices(Account account)
  {
    // Retrieve the newest Non-Advice CmStatement (including the closing balance and the creation date)
    CmStatement newestStatement = CmStatement.findNewestStatement(account, (Date) null);
    if(newestStatement == null)
      return;

    // The creation date is the current oldest possible date for an advice
    java.util.Date obsoleteCreationDate = newestStatement.getCreationDate();

    // Use the value date of the newest statement booking if there is one
    CmBooking newestBooking = CmBooking.findNewestStatementBooking(account, null);
    java.util.Date obsoleteValueDate;
    if(newestBooking != null && newestBooking.getValueDate() != null)
      obsoleteValueDate = newestBooking.getValueDate();
    else
      obsoleteValueDate = obsoleteCreationDate;

    CMBank cmBank = CMBank.get(account.getBank());
    CmStatement newestAdvice = null;
    java.util.Date newestAdviceCreationDate = null;
    // A newest advice is looked up only when one of the two bank options needs it; otherwise it
    // stays null and the related filters are skipped.
    if(cmBank.getCumulativeAdviceProvision() || cmBank.getMultidaysAdviceRepeated())
    {
      if(cmBank.vbCalculationWithCreditAdvices())
        newestAdvice = CmStatement.findNewestAdvice(account, null);
      else
        newestAdvice = CmStatement.findNewestNonCreditAdvice(account, null);
    }

    CmLogger logger = CmLogger.getCmLogger();
    boolean logVBCalculation = logger != null && logger.doLogValueBalanceCalculation() && logger.contains(account);

    if(logVBCalculation)
    {
      logger.logInfo(account, "Value Balance calculation: ### Start VB calculation for account " + account.getId());
      String cmBankInfos = "";
      cmBankInfos += "\n\tgetMultidaysAdviceRepeated=" + cmBank.getMultidaysAdviceRepeated();
      cmBankInfos += "\n\tgetCumulativeAdviceProvision=" + cmBank.getCumulativeAdviceProvision();
      cmBankInfos += "\n\tvbCalculationWithCreditAdvices=" + cmBank.vbCalculationWithCreditAdvices();
      cmBankInfos += "\n\tvbCalculationWithPendingAdvices=" + cmBank.vbCalculationWithPendingAdvices();
      cmBankInfos += "\n\tgetAdviceTypesForVBCalculation=" + cmBank.getAdviceTypesForVBCalculation();
      logger.logInfo(account, "Value Balance calculation: CMBank properties:" + cmBankInfos);
    }

    // Clears every stored running balance on advice bookings of the considered types, so bookings
    // that drop out of the selection do not keep stale balances.
    SqlUpdate delete = DB.sqlUpdate("update cm_booking set balance=null where balance is not null and statement_id in (select id from cm_statement where account_id = :account and type in ("+CmStatement.getRawTypes(cmBank.getAdviceTypesForVBCalculation())+"))");
    delete.setParameter("account", account.getId());
    delete.execute();

    // Retrieve all bookings of all advices for the given account which run newer than the obsolete date
    ExpressionList<CmBooking> query = DB.find(CmBooking.class)
            .where()
            .eq("account", account)
            .in("statement.type", cmBank.getAdviceTypesForVBCalculation())
            .or(Expr.gt("valueDate", obsoleteValueDate), Expr.gt("statement.creationDate", obsoleteCreationDate));

    if(account.getUseVirtualBalances())
    {
      query.not(Expr.in("gvc", Arrays.asList("833", "834")));
      if(logVBCalculation)
        logger.logInfo(account, "Value Balance calculation: Virtual balances are used.");
    }
    if(!cmBank.vbCalculationWithPendingAdvices())
    {
      // MT942 bookings carry no status: only a PDNG status excludes a booking
      query = query.or(Expr.isNull("sts"), Expr.ne("sts", "PDNG"));
      if(logVBCalculation)
        logger.logInfo(account, "Value Balance calculation: Pending advices are excluded.");
    }

    // With cumulative provision only the newest advice's bookings count, since it already holds
    // all earlier ones.
    if(cmBank.getCumulativeAdviceProvision() && newestAdvice != null)
    {
      query.eq("statement", newestAdvice);
      // Ignore bookings of pages flagged as old
      query.add(Expr.or(Expr.isNull("page.old"), Expr.eq("page.old", false)));
      if(logVBCalculation)
        logger.logInfo(account, "Value Balance calculation: Newest advice has all bookings. The newest advice is " + newestAdvice.getId() + " with creation date " + newestAdvice.getCreationDate());
    }
    // The creation date is cut to midnight so that every advice from that same day is kept; older
    // advices still count for bookings dated no later than their own creation date. The raw "t1"
    // alias depends on the SQL the query builder generates for the statement join.
    if(cmBank.getMultidaysAdviceRepeated() && newestAdvice != null)
    {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(newestAdvice.getCreationDate());
      Calendar day = Calendar.getInstance();
      day.clear();
      day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
      newestAdviceCreationDate = day.getTime();
      query.add(Expr.or(Expr.ge("statement.creationDate", newestAdviceCreationDate), Expr.raw("booking_date <= t1.creation_date")));
      if(logVBCalculation)
        logger.logInfo(account, "Value Balance calculation: Bookings are repeated on following days. The newest advice is " + newestAdvice.getId() + " so we only consider bookings after the creation date " + newestAdviceCreationDate);
    }
    // This order fixes the order of the running sum and so the balance stored on each booking.
    List<CmBooking> advicesList = query.orderBy("statement.creationDate ASC, page.creationDate ASC, statement.statementNumber ASC, page_id ASC, pos ASC, id ASC").findList();
    if(logVBCalculation)
    {
      String bookingsSummary = "";
      for(CmBooking advice : advicesList)
      {
        bookingsSummary += "\n\tid=" + advice.getId() + ", statementId=" + advice.getStatement().getId() + ", bookingDate=" + advice.getBookingDate() + ", valueDate=" + advice.getValueDate() + ", amount=" + advice.getAmount();
      }
      if(bookingsSummary.isEmpty())
        logger.logInfo(account, "Value Balance calculation: No bookings are found for VB calculation.");
      else
        logger.logInfo(account, "Value Balance calculation: The following bookings are used for VB calculation:" + bookingsSummary);
    }

    // Set the closing balance as starting point
    BigDecimal sum = newestStatement.getClosingBalance();
    if(logVBCalculation)
      logger.logInfo(account, "Value Balance calculation: Closing balance of newest statement is " + sum);

    BigDecimal previousAmount = null;
    boolean previousWasCollective = false;

    // Calculate the balances and insert them into the entry
    if(sum != null)
    for(CmBooking booking : advicesList)
    {
      // A collective booking is followed by its single bookings; when the first single booking
      // arrives the collective amount is taken back out so it is not counted twice. Example:
      // collective 100 followed by singles 60 and 40 gives running sums of 100, then 60, then 100.
      if(previousWasCollective && !booking.isCollective())
      {
        sum = sum.subtract(previousAmount);
        if(logVBCalculation)
          logger.logInfo(account, "Value Balance calculation: Subtracting amount of collective booking (" + previousAmount + ") before adding the amounts of the single bookings.");
      }

      if(logVBCalculation)
        logger.logInfo(account, "Value Balance calculation: Current balance BEFORE adding next booking is " + sum + ".");
      if(logVBCalculation)
        logger.logInfo(account, "Value Balance calculation: Amount of the next booking is " + booking.getAmount() + ".");

      sum = sum.add(booking.getAmount());

      if(logVBCalculation)
        logger.logInfo(account, "Value Balance calculation: Current balance AFTER adding next booking is " + sum + ". Saving this as the balance of the booking with ID " + booking.getId());

      booking.setBalance(sum);

      previousAmount = booking.getAmount();
      previousWasCollective = booking.isCollective();
    }

    // Store the updated entries
    DB.saveAll(advicesList);

    StringBuilder builder = new StringBuilder();
    // The filters appended below must mirror those of the booking query above, or the per-day sums
    // will not match the per-booking balances.
    builder.append("SELECT value_date, sum(amount) AS sum_amount FROM cm_booking JOIN cm_statement ON cm_booking.statement_id = cm_statement.id LEFT JOIN cm_page ON cm_booking.page_id = cm_page.id WHERE cm_booking.account_id = :account AND cm_booking.parent_booking_id is null AND cm_statement.type in ("+getTypes(cmBank.getAdviceTypesForVBCalculation())+") AND (cm_statement.creation_date >= :creationDate OR cm_booking.value_date > :valueDate) ");
    if(account.getUseVirtualBalances())
      builder.append("AND cm_booking.gvc not in ('833', '834') ");
    if(cmBank.getCumulativeAdviceProvision() && newestAdvice != null)
    {
      builder.append("AND cm_statement.id = :newestAdviceId ");
      builder.append("AND (cm_page.old IS NULL OR cm_page.old = :false) ");
    }
    if(cmBank.getMultidaysAdviceRepeated() && newestAdvice != null)
    {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(newestAdvice.getCreationDate());
      Calendar day = Calendar.getInstance();
      day.clear();
      day.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
      newestAdviceCreationDate = day.getTime();

      builder.append("AND (cm_statement.creation_date >= :newestDate OR cm_booking.booking_date<=cm_statement.creation_date) ");
    }
    if(!cmBank.vbCalculationWithPendingAdvices())
      builder.append("AND (cm_booking.sts IS NULL OR cm_booking.sts != 'PDNG') ");

    builder.append("GROUP BY value_date ORDER BY value_date ASC");

    // Create query to calculate the sum of all advices per day by the given obsolete date
    SqlQuery advices = DB.sqlQuery(builder.toString());

    // Each bound parameter must match a placeholder that was appended, or the query fails;
    // newestAdviceId and false are bound only under the same conditions that add them.
    if(newestAdvice != null)
      advices.setParameter("newestAdviceId", newestAdvice.getId());
    if(cmBank.getCumulativeAdviceProvision())
      advices.setParameter("false", false);
    if(newestAdviceCreationDate != null)
      advices.setParameter("newestDate", newestAdviceCreationDate);
    advices.setParameter("creationDate", obsoleteCreationDate);
    advices.setParameter("valueDate", obsoleteValueDate);
    advices.setParameter("account", account.getId());
    setParameter(advices, cmBank.getAdviceTypesForVBCalculation());

    List<SqlRow> list = advices.findList();
    // Query to update the column balance in the relating CmBalance-objects
    SqlUpdate update = DB.sqlUpdate("UPDATE cm_balance SET value_balance_with_advice = value_balance + :amount WHERE value_date >= :date AND account_id = :account ");
    update.setParameter("account", account.getId());

    // The advice sums add up across dates, and each update applies the running total to every
    // balance on or after that date. Example: advices of 10 on the 5th and 5 on the 7th add 10 to
    // the 5th and 6th and 15 from the 7th on.
    BigDecimal sumAdvice = BigDecimal.ZERO;
    for(SqlRow row : list)
    {
      Date date = row.getDate("value_date");
      sumAdvice = sumAdvice.add(row.getBigDecimal("sum_amount"));

      // Update all CmBalance-objects with newly calculated advice value
      update.setParameter("date", date);
      update.setParameter("amount", sumAdvice);
      update.execute();

      // Check if there exists a CmBalance-object of the given ValueDate
      CmBalance cmBalance = DB.find(CmBalance.class).where().eq("account", account).eq("valueDate", date).findOne();
      // Create a new CmBalance-object if required
      if(cmBalance == null)
      {
        // When no balance exists for the advice date, a new row is created from the nearest
        // earlier balance plus the running advice sum.
        CmBalance tmp = DB.find(CmBalance.class).where().eq("account", account).le("valueDate", date).order("valueDate DESC").setMaxRows(1).findOne();
        // No CmBalance-object on or before the given date
        if(tmp == null)
        {
          // Select the nearest CmBalance-object after the given date
          tmp = DB.find(CmBalance.class).where().eq("account", account).ge("valueDate", date).order("valueDate ASC").setMaxRows(1).findOne();
          // When the account has no balances at all, the method returns here and the remaining
          // advice dates are not processed.
          if(tmp == null)
            return;

          // Move the nearest CmBalance-object to the given date and create one for the day before
          tmp.setVauleDate(date);
          DB.update(tmp);

          cmBalance = new CmBalance();
          cmBalance.setAccount(account);
          cmBalance.setVauleDate(new Date(date.getTime() - ONEDAY));
          cmBalance.setValueBalance(tmp.getValueBalance());
          cmBalance.setValueBalanceWithAdvice(tmp.getValueBalance());
          DB.save(cmBalance);

        }
        else
        {
          cmBalance = new CmBalance();
          cmBalance.setAccount(account);
          cmBalance.setVauleDate(date);
          cmBalance.setValueBalance(tmp.getValueBalance());
          cmBalance.setValueBalanceWithAdvice(tmp.getValueBalance().add(sumAdvice));
          DB.save(cmBalance);
        }
      }
    }
  }

  /**
   * This method runs the "VBRecalculator"-process.
   *
   * The method will calculate <u>all</u> {@link CmBalance CmBalance}-objects for the accounts
   * of the given {@link de.garvovio.banking.database.vo.CmStatement CmStatement}-
   * and {@link de.garvovio.banking.database.vo.CmPage CmPage}-objects.
   *
   * @param statements A Set of {@link de.garvovio.banking.database.vo.CmStatement CmStatement}-objects
   * @param pages A Set of {@link de.garvovio.banking.database.vo.CmPage CmPage}-objects
   */
  public static void updateFull(Set<CmStatement> statements, Set<CmPage> pages)
  {
    HashSet<Account> accounts = new HashSet<>();
    for(CmStatement stmt : statements)
    {
      Account account = getAccount(stmt, null);
      if(account != null)
        accounts.add(account);
    }
    for(CmPage page : pages)
    {
      Account account = getAccount(null, page);
      if(account != null)
        accounts.add(account);
    }

    CmLogger logger = CmLogger.getCmLogger();
    for(Account account : accounts)
    {
      if(logger != null && logger.contains(account))
        logger.logError(account, "VBCalculator-UpdateFull (MIGRATION) -> Complete calculation.");
      // Always runs a complete recalculation, without any delta check.
      recalculate(account);
    }
  }

  /**
   * Helper method to retrieve the bank account by using the given
   * {@link CmStatement CmStatement}- and {@link CmPage CmPage}-objects.
   *
   * @param stmt A {@link CmStatement CmStatement}-objects (may be empty due to
   *             the use of a CmPage-objects as parameter)
   * @param page A {@link CmPage CmPage}-object (may be null)
   *
   * @return The relating {@link de.garvovio.banking.database.vo.Account Account}-object.
   */
  private static Account getAccount(CmStatement stmt, CmPage page)
  {
    // A page takes precedence and its statement supplies the account; with both arguments null
    // this throws.
    if(page != null)
      stmt = page.getStatement();

    return stmt.getAccount();
  }

  /**
   * This method runs the "VBRecalculator"-process.
   *
   * Depending on the earliest value date of the given objects, a delta or a complete
   * calculation of the {@link CmBalance CmBalance}-objects is run for each affected account.
   *
   * @param statements A Set of {@link CmStatement CmStatement}-objects
   * @param pages A Set of {@link CmPage CmPage}-objects
   * @param deleteOldAdvices Boolean value to decide if old advices should be deleted
   */
  public static void updateStatements(Set<CmStatement> statements, Set<CmPage> pages, boolean deleteOldAdvices)
  {
    // Create Map of Accounts and related sets of statements
    HashMap<Account, Set<CmStatement>> stmtMap = new HashMap<>();
    for(CmStatement stmt : statements)
    {
      Account account = getAccount(stmt, null);
      if(account != null)
      {
        Set<CmStatement> set = stmtMap.computeIfAbsent(account, key -> new HashSet<>());
        set.add(stmt);
      }
    }

    // Create Map of Accounts and related sets of pages
    HashMap<Account, Set<CmPage>> pageMap = new HashMap<>();
    for(CmPage page : pages)
    {
      Account account = getAccount(null, page);
      if(account != null)
      {
        Set<CmPage> set = pageMap.computeIfAbsent(account, key -> new HashSet<>());
        set.add(page);
      }
    }

    Set<Account> keys = new HashSet<>();
    keys.addAll(stmtMap.keySet());
    keys.addAll(pageMap.keySet());
    for(Account account : keys)
    {
      CmStatement stmt = CmStatement.findNewestStatement(account, (Date)null);
      if(stmt != null && deleteOldAdvices)
      {
        // Obsolete advices are deleted before the balances are recalculated, so they take no part
        // in the advice sums.
        CmDeleter.deleteObsoleteAdvices(getObsoleteAdviceIds(account, stmt));
      }

      CmLogger logger = CmLogger.getCmLogger();
      Set<CmStatement> statementSet = stmtMap.get(account);
      Set<CmPage> pageSet = pageMap.get(account);
      Date earliestValueDate = getEarliestValueDate(statementSet, pageSet);
      // Falls back to a complete recalculation when the earliest date cannot be found, or when no
      // balance exists before it, because a delta needs an older balance as its base.
      if(earliestValueDate == null || CmBalance.findCountForAccountBeforeDate(account, earliestValueDate) <= 0)
      {
        if(logger != null && logger.contains(account))
        {
          int countStatements = statementSet != null ? statementSet.size() : 0;
          int countPages = pageSet != null ? pageSet.size() : 0;
          logger.logError(account, "VBCalculator-UpdateStatements -> Complete calculation due to " + countStatements + " new statements and " + countPages + " new pages");
        }
        recalculate(account);
      }
      else
      {
        if(logger != null && logger.contains(account))
        {
          int countStatements = statementSet != null ? statementSet.size() : 0;
          int countPages = pageSet != null ? pageSet.size() : 0;
          logger.logError(account, "VBCalculator-UpdateStatements -> Delta calculation due to " + countStatements + " new statements and " + countPages + " new pages");
        }
        recalculate(account, earliestValueDate);
      }
    }
  }

  /**
   * This method retrieves the IDs of all obsolete advices. An advice is thought as
   * obsolete if it was created before the newest statement and all bookings of the advice
   * contain a bookingDate less than or equal the creation date of the newest statement.
   *
   * @param account The account
   * @param newestStatement The newest {@link CmStatement CmStatement}-object
   * @return The list of IDs of all obsolete advices.
   */
  public static List<Integer> getObsoleteAdviceIds(Account account, CmStatement newestStatement)
  {
    if(newestStatement == null)
      return Collections.emptyList();

    // Advices are obsolete when created before the newest statement and when every one of their
    // bookings is dated no later than that statement's creation date.
    Date date = getObsoleteDateForAdvices(newestStatement);
    if(date == null)
      return Collections.emptyList();

    CMBank cmBank = CMBank.get(account.getBank());

    SqlQuery query = DB.sqlQuery("SELECT cm_statement.id AS id, max(cm_booking.booking_date) AS maxdate FROM cm_statement JOIN cm_booking ON cm_statement.id = cm_booking.statement_id WHERE cm_statement.account_id = :account AND cm_statement.type in ("+getTypes(cmBank.getAdviceTypesForVBCalculation())+") AND cm_statement.creation_date < :creationDate GROUP BY cm_statement.id HAVING max(cm_booking.booking_date) <= :date");
    query.setParameter("account", account.getId());
    query.setParameter("date", date);
    query.setParameter("creationDate", newestStatement.getCreationDate());
    setParameter(query, cmBank.getAdviceTypesForVBCalculation());

    List<SqlRow> list = query.findList();
    ArrayList<Integer> ids = new ArrayList<Integer>();
    for(SqlRow row : list)
    {
      ids.add(row.getInteger("id"));
    }

    return ids;
  }

  /**
   * This method runs a complete recalculation for the accounts of the given objects.
   *
   * @param statements A Set of {@link CmStatement CmStatement}-objects
   * @param pages A Set of {@link CmPage CmPage}-objects
   */
  public static void delete(Set<CmStatement> statements, Set<CmPage> pages)
  {
    HashSet<Account> accounts = new HashSet<>();
    for(CmStatement stmt : statements)
    {
      Account account = getAccount(stmt, null);
      if(account != null)
        accounts.add(account);
    }
    for(CmPage page : pages)
    {
      Account account = getAccount(null, page);
      if(account != null)
        accounts.add(account);
    }

    CmLogger logger = CmLogger.getCmLogger();
    for(Account account : accounts)
    {
      if(logger != null && logger.contains(account))
        logger.logError(account, "VBCalculator-DELETE -> Complete calculation.");
      recalculate(account);
    }
  }

  /**
   * Updates value balance with advices (without deleting obsolete advices).
   * @param account      The account.
   */
  private static void updateNewAdvices(Account account)
  {
    // Resets the advice column to the plain balance first, because calculateVBwithAdvices only
    // updates dates that have advices.
    SqlUpdate update = DB.sqlUpdate("UPDATE cm_balance SET value_balance_with_advice = value_balance WHERE " +
            "account_id=:accountId");
    update.setParameter("accountId", account.getId());
    update.execute();
    calculateVBwithAdvices(account);
  }

  /**
   * This method updates the column <em>value_balance_with_advice</em> (by recreating it) and
   * delete all obsolete advices (optional).
   *
   * @param statements A Set of {@link CmStatement CmStatement}-objects
   * @param pages A Set of {@link CmPage CmPage}-objects
   * @param deleteOldAdvices Boolean value to decide if obsolete advices should be deleted
   */
  public static void updateAdvices(Set<CmStatement> statements, Set<CmPage> pages, boolean deleteOldAdvices)
  {
    Set<Account> keys = new HashSet<>();
    for(CmStatement stmt : statements)
    {
      Account account = getAccount(stmt, null);
      if(account != null)
        keys.add(account);
    }
    for(CmPage page : pages)
    {
      Account account = getAccount(null, page);
      if(account != null)
        keys.add(account);
    }

    // Here the deletion runs before the recalculation, so deleted advices take no part in the
    // balances written.
    if(deleteOldAdvices)
    {
      for(Account account : keys)
      {
        CmStatement stmt = CmStatement.findNewestStatement(account, (Date)null);
        if(stmt != null)
          CmDeleter.deleteObsoleteAdvices(getObsoleteAdviceIds(account, stmt));
      }
    }

    for(Account account : keys)
    {
      updateNewAdvices(account);
    }
  }
}
