/*
 * Writes a CSV matrix of bank connections against a given list of users. The header holds a bank
 * column and then one column per user name; each item row holds the bank's display name and then
 * one cell per user. writeItem queries the bank-user links of the bank and puts each one in the
 * column of the user with the same name, showing the default user and a localized state. Header
 * and rows depend on the user order fixed in the constructor.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.User;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankUserCsvExport extends AbstractCsvExport<BankSettings>
{
   private final Locale locale;
   private final ArrayList<User> users;
   /**
    * Same order as users, so indexOf gives the column of a name; with duplicate names the first
    * column is used.
    */
   private ArrayList<String> userNames;

   public BankUserCsvExport(Locale locale, ArrayList<User> users)
   {
      this.locale = locale;
      this.users = users;
      userNames = new ArrayList<String>();
      for(int pos = 0; pos < users.size(); pos++)
      {
         userNames.add(users.get(pos).getName());
      }
   }

   /**
    * Empty for a null link; a deactivated link shows the deactivated message whatever its state,
    * otherwise the message key is built from the state.
    */
   private String getBankUserTooltip(BankUser bu)
   {
      if(bu != null)
      {
         if(bu.isDeactivated())
         {
            return BankingApiMessages.getString(locale, "GeneralMessages.bank.state.deactivated");
         }
         else
         {
            return BankingApiMessages.getString(locale, "GeneralMessages.bank.state." + bu.getState());
         }
      }
      else
      {
         return "";
      }
   }

   @Override
   protected boolean writeHeader(Writer writer) throws IOException
   {
      GeneralMessages messages = GeneralMessages.getInstance(locale);
      addCell(writer, messages.BANK);
      for(int pos = 0; pos < users.size(); pos++)
      {
         addCell(writer, users.get(pos).getName());
      }
      return true;
   }

   @Override
   protected boolean writeItem(Writer writer, BankSettings bank) throws IOException
   {
      addCell(writer, bank.getDisplayName());
      // One query per exported bank.
      List<BankUser> foundUsers = DB.find(BankUser.class).where().eq("bank", bank).findList();
      // Users without a link to this bank keep a null cell, which is passed to addCell as is.
      String[] row = new String[users.size()];
      for(BankUser found : foundUsers)
      {
         // Links whose user name is not among the exported users are dropped; a later link for the
         // same name overwrites an earlier one. Example: default user "ABC" gives the cell "ABC
         // (state text)", no default user gives "(state text)".
         int pos = userNames.indexOf(found.getUser().getName());
         if(pos != -1)
         {
            StringBuilder sb = new StringBuilder();
            if(found.getDefaultUser() != null)
            {
               sb.append(found.getDefaultUser());
               sb.append(" ");
            }
            sb.append("(");
            sb.append(getBankUserTooltip(found));
            sb.append(")");
            row[pos] = sb.toString();
         }
      }
      for(int pos = 0; pos < users.size(); pos++)
      {
         addCell(writer, row[pos]);
      }
      return true;
   }
}
