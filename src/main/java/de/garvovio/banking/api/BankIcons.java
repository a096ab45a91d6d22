/*
 * Maps icon keys to icon file paths for bank connections, combining icons registered at runtime
 * with custom icons read from a properties file in the workspace directory. The constructor loads
 * the custom icons once, and register adds further icons under a key derived from the file name,
 * refusing keys in a fixed hidden set or alias table. Every lookup goes through getIcon: a custom
 * icon wins, then an alias is followed to its target key, then registered icons are tried.
 * getIcons, getBankIcon and setBankIcon resolve the same way and substitute the default key when
 * an icon is missing or empty.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.util.BLLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public final class BankIcons
{
   /**
    * Keys that register refuses, so these icons can never enter the registered map.
    */
   private static final Set<String> HIDDEN_ICONS     = new HashSet<String>();
   /**
    * Alias key to target key; register refuses the alias itself, and getIcon resolves an alias by
    * looking up its target instead.
    */
   private static final Map<String, String> REPLACED_ICONS   = new HashMap<String, String>();
   private static final String FILENAME_SUFFIX = ".ico";
   /**
    * Registered icons keyed by getKey output; the value is the icon string exactly as passed to
    * register.
    */
   private final Map<String, String> icons                     = new HashMap<String, String>();
   /**
    * Icons from the properties file, keyed by the raw property name (not run through getKey, so
    * case is kept) and holding absolute file paths; these take priority over registered icons in
    * getIcon.
    */
   private final Map<String, String> customIcons               = new HashMap<String, String>();
   /**
    * Key of the fallback icon, "bl" until setDefaultIcon changes it.
    */
   private String defaultIcon;
   
   static
   {
      HIDDEN_ICONS.add("bremer");
      HIDDEN_ICONS.add("bwbank");
      HIDDEN_ICONS.add("deutschebank");
      HIDDEN_ICONS.add("helaba");
      HIDDEN_ICONS.add("hsbc");
      HIDDEN_ICONS.add("lbbw");
      HIDDEN_ICONS.add("nlb");
      HIDDEN_ICONS.add("warburg");
      
      REPLACED_ICONS.put("haspa", "sparkasse");
      REPLACED_ICONS.put("lbb", "sparkasse");
      REPLACED_ICONS.put("mvb", "volksbank");
      REPLACED_ICONS.put("spkbremen", "sparkasse");
      REPLACED_ICONS.put("z_aqua", "z_black");
      REPLACED_ICONS.put("z_purple", "z_brown");
   }
   
   public BankIcons(File workspaceDirectory, BLLogger logger)
   {
      this.defaultIcon = "bl";
      loadFromProperties(workspaceDirectory, logger);
   }
   
   /**
    * Returns true only when a new icon was added; null or empty input, hidden or alias keys and
    * already registered keys give false, so the first registration of a key wins. Example:
    * "icons/Foo.ico" is stored under key "foo".
    */
   public boolean register(String icon)
   {
      if(icon == null || icon.length() <= 0) return false;
      String key = getKey(icon);
      if(HIDDEN_ICONS.contains(key) || REPLACED_ICONS.containsKey(key) || icons.containsKey(key)) return false;
      // Add Icon
      icons.put(key, icon);
      return true;
   }
   
   /**
    * Returns resolved paths, not keys: the default icon first, then all other keys of both maps in
    * alphabetical order, each passed through getIcon so a custom path beats a registered one.
    */
   public List<String> getIcons()
   {
      List<String> sortedIcons = new ArrayList<String>();
      for(String key : icons.keySet())
      {
         if(key.equals(defaultIcon)) continue;
         sortedIcons.add(key);
      }
      for(String key : customIcons.keySet())
      {
         if(key.equals(defaultIcon)) continue;
         sortedIcons.add(key);
      }
      Collections.sort(sortedIcons);
      // Inserted after sorting so the default stays first whatever its name.
      if(defaultIcon != null)
      {
         sortedIcons.add(0, defaultIcon);
      }
      List<String> result = new ArrayList<String>();
      for(String key : sortedIcons)
      {
         result.add(getIcon(key));
      }
      return result;
   }
   
   public boolean hasIcons()
   {
      return !icons.isEmpty() || !customIcons.isEmpty();
   }
   
   /**
    * Falls back to the default when the bank has no icon or its key resolves to nothing.
    */
   public String getBankIcon(BankSettings bank)
   {
      if(bank.getIcon() == null || bank.getIcon().length() == 0) return getIcon(defaultIcon);
      String result = getIcon(getKey(bank.getIcon()));
      if(result == null) result = getIcon(defaultIcon);
      return result;
   }
   
   /**
    * Unlike the overload above, an unknown key yields null rather than the default icon.
    */
   public String getBankIcon(String icon)
   {
      if(icon == null || icon.isEmpty()) return getIcon(defaultIcon);
      return getIcon(getKey(icon));
   }
   
   /**
    * Stores the resolved path on the bank; when the input is empty or does not resolve, the
    * default key itself is stored instead of its path.
    */
   public void setBankIcon(BankSettings bank, String icon)
   {
      if(icon == null || icon.length() <= 0)
      {
         bank.setIcon(defaultIcon);
         return;
      }
      String value =getBankIcon(icon);
      if(value == null || value.length() <= 0)
      {
         bank.setIcon(defaultIcon);
         return;
      }
      bank.setIcon(value);
   }

   public void setDefaultIcon(String defaultIcon)
   {
      this.defaultIcon = defaultIcon;
   }

   public String getDefaultIcon()
   {
      return getIcon(defaultIcon);
   }
   
   /**
    * Only the part after the last '/' is kept, or after the last backslash when there is no '/'; a
    * trailing separator keeps the whole string. Example: "C:\icons\Foo.ico" gives "Foo.ico", then
    * the suffix is stripped and the result lower-cased to "foo".
    */
   private String getKey(String icon)
   {
      String result;
      int separatorLocation = icon.lastIndexOf('/');
      if(separatorLocation < 0) separatorLocation = icon.lastIndexOf('\\');
      if(separatorLocation >= 0 && separatorLocation < icon.length() - 1) result = icon.substring(separatorLocation + 1);
      else result = icon;
      if(FILENAME_SUFFIX != null && result.endsWith(FILENAME_SUFFIX))
      {
         return result.substring(0, result.length() - FILENAME_SUFFIX.length()).toLowerCase();
      }
      return result.toLowerCase();
   }
   
   /**
    * The alias table is consulted only when no custom icon has this key, and the recursive call
    * follows chains of aliases until a non-alias key is reached.
    */
   private String getIcon(String key)
   {
      String result = customIcons.get(key);
      if(result == null)
      {
         if(REPLACED_ICONS.containsKey(key))
         {
            return getIcon(REPLACED_ICONS.get(key));
         }
         result = icons.get(key);
      }
      return result;
   }
   
   /**
    * A missing file leaves customIcons empty; a read failure is logged and adds no entries.
    */
   private void loadFromProperties(File workspaceDirectory, BLLogger logger)
   {
      File propertiesFile = new File(workspaceDirectory, "bankicons.properties");
      if(!propertiesFile.isFile()) return;
      Properties properties = new Properties();
      InputStream inputStream = null;
      try
      {
         inputStream = new FileInputStream(propertiesFile);
         properties.load(inputStream);
      }
      catch(IOException e)
      {
         if(logger != null) logger.logError("Failed to load bankicons.properties", e);
         return;
      }
      finally
      {
         if(inputStream != null)
         {
            try
            {
               inputStream.close();
            }
            catch(IOException e)
            {
               if(logger != null) logger.logError("Failed to close input stream on bankicon.properties", e);
            }
         }
      }
      for(Object key : properties.keySet())
      {
         if(!(key instanceof String)) continue;
         String keyString = (String)key;
         String value = properties.getProperty(keyString);
         // The value is first tried as a path on its own (absolute, or relative to the process
         // working directory), then relative to the workspace; entries whose file is not found in
         // either place are skipped without logging.
         File iconFile = new File(value);
         if(!iconFile.isFile()) iconFile = new File(workspaceDirectory, value);
         if(!iconFile.isFile()) continue;
         customIcons.put(keyString, iconFile.getAbsolutePath());
      }
   }
}
