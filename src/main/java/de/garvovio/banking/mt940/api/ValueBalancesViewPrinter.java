/*
 * Builds a PDF that lays out value balances as a table: one label column, then one column for each
 * of dateCount consecutive days starting at startDate. print creates a temp file and adds a header
 * row of dates. It then adds one row per Data entry, with the label from getAccountText and the
 * day cells from getColumnTextFromData. Finally it applies the user's PDF preferences to the
 * finished file. Text helpers turn empty text into a non-breaking space. IOException and
 * PDFException are only logged, and print returns whatever pdfFile holds at that moment, which is
 * null if the temp file was never created.
 */
package de.garvovio.banking.mt940.api;

import de.garvovio.banking.api.BankingApiMessages;
import de.garvovio.banking.api.GeneralMessages;
import de.garvovio.banking.api.PDFUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.CmBalance;
import de.garvovio.banking.database.vo.User;
import de.garvovio.pdf.Alignment;
import de.garvovio.pdf.BLBorder;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.PaymentUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ValueBalancesViewPrinter {

    /**
     * Number of leading label columns that come before the per-day columns; the table width is
     * dateCount plus this.
     */
    private static final int COUNT_ACCOUNT_COLUMNS = 1;
    private final User user;
    private final Locale locale;
    private final BLLogger logger;
    private final GeneralMessages messages;
    /**
     * The message bundle is resolved once for the given locale and used for the header label.
     */
    public ValueBalancesViewPrinter(User user, Locale locale, BLLogger logger) {
        this.user = user;
        this.locale = locale;
        this.logger = logger;
        this.messages = GeneralMessages.getInstance(locale);
    }
    /**
     * dateCount must be at least 1, because the column width divides by columns - 1. Each row
     * fills exactly dateCount + 1 cells, so the table stays aligned.
     */
    public File print(List<ValueBalancesDataProvider.Data> vbToPrint,  Date startDate, int dateCount,
                      boolean displayValueBalances,
                      boolean balancesWithAdvices)  throws PDFException, IOException {
        File pdfFile = null;
        try {
            pdfFile = Util.createTempFile("ValueBalancesView", ".pdf", true);
            FileOutputStream fos = new FileOutputStream(pdfFile);
            BLDocument document = Util.createBLDocument(fos, BLDocument.PageLayout.A4,
                    BankingApiMessages.getString(locale, "GeneralMessages.accountStatement"), Util.printLogo(user), locale);

            // For example, dateCount 4 gives 5 columns: one account column and four date columns.
            int columns = dateCount + COUNT_ACCOUNT_COLUMNS;
            BLTable<?> t = PDFCreator.getInstance().createTable(columns);
            t.setBorder(BLBorder.NO_BORDER);
            t.setWidth(100);
            int[] widths = new int[columns];
            widths[0] = 20;
            // The account column takes 20 and the date columns share 80 by integer division. With
            // 4 dates each gets 20; with 3 dates each gets 26, so the widths add up to 98, not
            // 100.
            int width = 80 / (columns - 1);
            for(int i = 1; i < columns; i++) {
                widths[i] = width;
            }
            t.setWidths(widths);

            PDFUtil.addHeaderCell(t, messages.ACCOUNT, Alignment.ALIGN_LEFT);

            Calendar c = Calendar.getInstance();
            c.clear();
            c.setTime(startDate);
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            // Header i shows startDate plus i days. Calendar.add rolls over months and years, so
            // the day after the last of a month is the first of the next.
            for(int i = 0; i < dateCount; i++) {
                PDFUtil.addHeaderCell(t, df.format(c.getTime()), Alignment.ALIGN_RIGHT);
                c.add(Calendar.DATE, 1);
            }

            // One row per Data entry, in list order; an empty list yields a table with only the
            // header row.
            for(Iterator<ValueBalancesDataProvider.Data> iter = vbToPrint.iterator(); iter.hasNext();) {
                ValueBalancesDataProvider.Data data = iter.next();
                PDFUtil.addCell(t, getAccountText(data), PDFUtil.F, 1, Alignment.ALIGN_LEFT);
                for(int i = 0; i < dateCount; i++) {
                    // Cell i belongs to the same day as header i, because both loops run over the
                    // same index range.
                    PDFUtil.addCell(t, getColumnTextFromData(data, i, displayValueBalances, balancesWithAdvices), PDFUtil.F, 1, Alignment.ALIGN_RIGHT);
                }
            }

            document.addTable(t);

            // The document and the stream are closed first so the file is complete on disk before
            // applyPreferencesToPdf reads it again.
            document.close();
            fos.close();
            Util.applyPreferencesToPdf(pdfFile, user, null, locale, null, null, Util.printLogo(user));
        }
        catch (IOException ioe) {
            if(logger != null) {
                logger.logError("IOException", ioe);
            }
        }
        catch (PDFException pdfe) {
            if(logger != null) {
                logger.logError("DocumentException", pdfe);
            }
        }
        return pdfFile;
    }

    /**
     * txt must not be null; every caller starts from "" and only assigns non-null strings or
     * values it has null-checked.
     */
    private String returnNoBreakSpaceIfEmpty(String txt) {
        if(txt.isEmpty()) {
            txt = "\u00A0"; // Set non-breaking-space to apply pdf box-model
        }
        return txt;
    }

    /**
     * Picks the label in priority order. An account gives its default display name. Otherwise
     * onlyOneSum picks a sum label, where creditLimit wins over freeLiquidity. Otherwise a
     * non-empty currency picks a per-currency sum label with the currency filled in. If none
     * applies, the label is a non-breaking space.
     */
    private String getAccountText(ValueBalancesDataProvider.Data data) {
        String txt = "";
        if(data.account != null) {
            txt = Account.getDefaultDisplayName(data.account);
        }
        else if(data.onlyOneSum) {
            if(data.creditLimit) {
                txt = BankingApiMessages.getString(locale, "GeneralMessages.sumCreditLimits");
            }
            else if(data.freeLiquidity) {
                txt = BankingApiMessages.getString(locale, "GeneralMessages.freeLiquiditySum");
            }
            else {
                txt = BankingApiMessages.getString(locale, "GeneralMessages.sum");
            }
        }
        else if(data.currency != null && data.currency.length() > 0) {
            String key = null;
            if(data.creditLimit) {
                key = "GeneralMessages.sumInCurrencyCreditLimit";
            }
            else if(data.freeLiquidity) {
                key = "GeneralMessages.freeLiquiditySumInCurrency";
            }
            else {
                key = "GeneralMessages.sumInCurrency";
            }

            txt = BankingApiMessages.getString(locale, key, data.currency);
        }
        return returnNoBreakSpaceIfEmpty(txt);
    }


    /**
     * Returns the account's CM display name, or a non-breaking space when the row has no account.
     */
    private String getStandardNameText(ValueBalancesDataProvider.Data data) {
        String txt = "";
        if(data.account != null) {
            txt = Account.getCmDisplayName(data.account);
        }
        return returnNoBreakSpaceIfEmpty(txt);
    }

    /**
     * Returns the account description, or a non-breaking space when either the account or its
     * description is null.
     */
    private String getProfilNameText(ValueBalancesDataProvider.Data data) {
        String txt = "";
        if(data.account != null && data.account.getDescription() != null) {
            txt = data.account.getDescription();
        }
        return returnNoBreakSpaceIfEmpty(txt);
    }

    /**
     * Returns the account holder, or a non-breaking space when either the account or the holder is
     * null.
     */
    private String getAccountOwnerText(ValueBalancesDataProvider.Data data) {
        String txt = "";
        if(data.account != null && data.account.getAccountHolder() != null) {
            txt = data.account.getAccountHolder();
        }
        return returnNoBreakSpaceIfEmpty(txt);
    }

    /**
     * If index falls outside data.balances, or the entry there is null, the cell is blank. For
     * example, with 3 balances and dateCount 5, the last two cells of the row are blank.
     */
    private String getColumnTextFromData(ValueBalancesDataProvider.Data data, int index, boolean displayValueBalances, boolean balancesWithAdvices) {
        String txt = "";
        int balanceIndex = index;
        if(balanceIndex >= 0 && balanceIndex < data.balances.length) {
            CmBalance b = data.balances[balanceIndex];
            if(b != null) {
                String currency = data.currency;
                // Rows without their own currency take the account's currency, so such rows need
                // an account.
                if(currency == null) {
                    currency = data.account.getCurrency();
                }
                // The balance variant comes from the two display flags. The amount is formatted
                // with the JVM default locale, not the printer's locale.
                txt = PaymentUtils.formatAmount(EclipseFreeHelper.getBalance(b,displayValueBalances, balancesWithAdvices), Currency.getInstance(currency), Locale.getDefault());
            }
        }
        return returnNoBreakSpaceIfEmpty(txt);
    }
}
