/*
 * Static helpers for files, streams, processes, reflection and properties. File moves fall back
 * step by step: renameFile tries renameTo, then copyFile, which opens the source and hands it to
 * copyStream, then delete or deleteOnExit. Hashing streams a file through a MessageDigest. close
 * and autoClose swallow close failures so they can sit in finally blocks. The other helpers stand
 * alone: reversing arrays and lists, starting the first command of a list that launches, resolving
 * generic type arguments through interfaces and superclasses, mapping drive letters via 'net use',
 * and filling ${name} placeholders.
 */
package de.garvovio.util;

import de.garvovio.io.ComparingOutputStream;
import de.garvovio.io.NullOutputStream;
import de.garvovio.io.Streams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Util to do actual file work.
 **/
@SuppressWarnings("unchecked")
public class SystemUtils {

	/**
	 * Returns a new array in reverse order, or null for null. Cloning gives the copy the same
	 * runtime component type as the input, so a String[] stays a String[]; every slot is then
	 * overwritten, e.g. {a, b, c} becomes {c, b, a}.
	 */
	public static < E > E[] getReversedArray(E[] array) {
        if (array != null) {
            E[] toReturn = (E[]) array.clone();
            for (int i = 0; i < array.length; i++) {
                toReturn[i] = array[array.length - 1 - i];
            }
            return toReturn;
        } else {
            return null;
        }
    }


    /**
     * Copies the list into a new ArrayList and reverses the copy, so the caller's list is left
     * unchanged; null yields null.
     */
    public static < E > List < E > getReversedList(List < E > list) {
        if (list != null) {
            List < E > reversedList = new ArrayList<E>();
			reversedList.addAll(list);
            Collections.reverse(reversedList);
            return reversedList;
        } else {
            return null;
        }
    }


    /**
     * Files of different length are unequal without being opened. Otherwise the result is true
     * unless opening either file or ComparingOutputStream.compare throws; any exception, including
     * one from a null file, yields false, and both streams are closed in every case.
     */
    public static boolean filesAreEqual(File file1, File file2) {
		InputStream in1 = null;
        InputStream in2 = null;
        try {
			if (file1.length() != file2.length()) {
				return false;
			} else {
                in1 = new FileInputStream(file1);
                in2 = new FileInputStream(file2);
                ComparingOutputStream.compare(in1, in2);
				return true;
			}
        } catch (Exception e) {
			return false;
        } finally {
            close(in1);
            close(in2);
        }
    }


    public static void deleteFile(File file) {
		if (file.exists()) {
			// If deletion fails the file is registered with deleteOnExit, so it is removed when
			// the JVM exits normally; the caller is told nothing.
			boolean succeeded = file.delete();
			if (!succeeded) {
				file.deleteOnExit();
			}
		}
    }


    public static void renameFile(File original, File target)
		throws IOException
    {
		// When renameTo fails, the move is done as a copy followed by deleting the original, with
		// deleteOnExit as the last resort; an IOException from the copy leaves the original in
		// place.
		boolean succeeded = original.renameTo(target);
		if (!succeeded) {
			copyFile(original, target);
			succeeded = original.delete();
			if (!succeeded) {
				original.deleteOnExit();
			}
        }
    }


    public static void copyFile(File original, File target)
		throws IOException
    {
        FileInputStream in = new FileInputStream(original);
        // The input stream is closed once the copy has finished or failed.
        copyStream(in, target, true);
    }


	public static void copyStream(InputStream in, File target, boolean closeStream)
		throws IOException
	{
        // Decided before the FileOutputStream is created, since opening it creates the target:
        // only a target that was absent or writable beforehand is deleted after a failed copy, so
        // no partial file is left behind.
        boolean deleteOnError = (!target.exists() || target.canWrite());
		try {
            FileOutputStream out = new FileOutputStream(target);
            try {
                Streams.copy(in, out);
            } catch (IOException ioe) {
                // The output is closed before the delete so the file is no longer held open while
                // it is removed.
                close(out);
                if (deleteOnError) {
                    target.delete();
                }
                throw ioe;
            }
		} catch (IOException ioe) {
			// The outer catch also covers a failure to open the target. The input is closed only
			// on this error path and only when closeStream is set.
			if (closeStream) {
				close(in);
			}
			throw ioe;
		}
	}


	public static String calculateHash(InputStream input, String algorithm)
		throws IOException, NoSuchAlgorithmException
	{
		// The digest is updated as a side effect of reading through the DigestInputStream, while
		// the bytes themselves go to a NullOutputStream; the final digest is turned into text with
		// HexTool.toHex. An unknown algorithm name throws NoSuchAlgorithmException before any
		// input is read.
		MessageDigest digest = MessageDigest.getInstance(algorithm);
		DigestInputStream dig = new DigestInputStream(input, digest);
		Streams.copy(dig, new NullOutputStream(), true);
		return HexTool.toHex(dig.getMessageDigest().digest());
	}

	public static String calculateHash(File file, String algorithm)
		throws IOException, NoSuchAlgorithmException
	{
		// The file stream is closed in finally whether hashing succeeds or throws.
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			return calculateHash(in, algorithm);
		} finally {
			close(in);
		}
	}


	public static String calculateMD5Hash(InputStream input)
		throws IOException, NoSuchAlgorithmException
	{
		return calculateHash(input, "MD5");
	}


	public static String calculateMD5Hash(File file)
		throws IOException, NoSuchAlgorithmException
	{
		return calculateHash(file, "MD5");
	}


	/**
	 * Null is ignored and any exception from close is swallowed, so this can run in a finally
	 * block without replacing the exception already in flight.
	 */
	public static void close(AutoCloseable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (Exception e) {
		}
	}


	/**
	 * Same behaviour as close: null is a no-op and close failures are discarded.
	 */
	public static void autoClose(AutoCloseable resource) {
		try {
			if (resource != null) {
				resource.close();
			}
		} catch (Exception e) {
		}
	}


	public static File locateJarDir(Class<?> clazz) {
		// The class's own .class resource is located and its relative name cut off the URL path.
		// For a jar, the path file:/x/app.jar!/de/garvovio/util/SystemUtils.class becomes
		// file:/x/app.jar!, then /x/app.jar after decoding and dropping file: and the trailing !,
		// and finally its parent /x. For a class directory the path is already /x/classes, a
		// directory, which is returned as is.
		String resourceName = "/" + clazz.getName().replace('.', '/') + ".class";
		String path = clazz.getResource(resourceName).getPath();
		path = path.substring(0, path.length() - resourceName.length());

        if (path.startsWith("file:")) {
            path = URLDecoder.decode(path);
            path = path.substring(5);
        } else {
            // Outside the file: branch a literal plus is escaped first, because URLDecoder would
            // otherwise turn it into a space.
            path = URLDecoder.decode(path.replace("+", "%2B"));
        }

        if (path.endsWith("!")) {
            path = path.substring(0, path.length() - 1);
        }
        File file = new File(path);

        if (file.isDirectory()) {
            return file;
        } else {
            return file.getParentFile();
		}
    }


    public static boolean deleteRecursive(File dir) {
        // Anything that is not a directory, including a plain file, yields false and is not
        // deleted.
        if (!dir.isDirectory()) {
            return false;
        }
        File[] dirList = dir.listFiles();
        // Children are removed first because File.delete only removes empty directories; a child
        // that cannot be removed is reported on standard output and the loop goes on, so the final
        // delete of dir then returns false.
        for (int i = 0; i<dirList.length; i++) {
            File f = dirList[i];
            if (f.isDirectory()) {
                if (!deleteRecursive(f)) {
                    System.out.println("Warning: Can not delete: " + f.getName());
                }
            } else {
                if (!delete(f)) {
                    System.out.println("Warning: Can not delete: " + f.getName());
                }
            }
        }
        return dir.delete();
    }


    private static boolean delete(File f) {
        try {

            // Files.delete throws with a cause instead of returning a bare false, so the printed
            // stack trace shows why the file could not be removed.
            Files.delete(f.toPath());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    ////////////////////////////////////////////////////////////////////////
	// Following is a pice of code to execute certain applications 
	// to print a document.
	////

	// ==================================================================
    // Executes one of a list of commands, trying each in turn
    // until one succeeds. Returns null if they all fail.
    ///

    public static Process tryExecs(String[][] messageFormats, 
								   Object[] params, File workDir)
	{
        // Each row of messageFormats is one command line, and every element is run through
        // MessageFormat with the same params, so {0} becomes params[0]. The first row whose exec
        // does not throw IOException is returned whatever the started process later does, and
        // later rows are not tried; the environment is inherited.
        Runtime runtime = Runtime.getRuntime();
        for (int i = 0; i<messageFormats.length; i++) {
            String[] commands = new String[messageFormats[i].length];
            for (int j = 0; j<commands.length; j++) {
                commands[j] = MessageFormat.format(messageFormats[i][j], params);
            }
            try {
                return runtime.exec(commands, null, workDir);
            }
            catch (IOException e) {}
        }
        return null;    // i.e. failed.
    }


    /**
     * Candidate viewers in the order printPDF tries them; {0} is replaced by the file's toString.
     */
    private static final String[][] pdfCommands = {

       { "cmd",       "/C",  "{0}"          }, // windows
       { "gpdf",             "{0}"          }, // gnome
       { "xpdf",             "{0}"          }, // unix
       { "kpdf",             "{0}"          }, // kde
       { "acroread",         "{0}"          }, // adobe

    };

    public static Process printPDF(File f) {
        // The current working directory becomes the process directory, so a relative file is
        // resolved against it.
        return tryExecs(pdfCommands, new Object[] { f }, new File("."));
    }
    //////////////////////////////////////////////////////////////////////////


	/**
	 * Throws the given Throwable cast to the most
	 * likely class it should be.
	 *
	 * @param	e	The exception to throw.
	 * @exception	RuntimeException	If Throwable is one.
	 * @exception	Error			If Throwable is one.
	 **/
	public static void throwRuntimeException(Throwable e) {
		if (e instanceof RuntimeException) throw (RuntimeException)e;
		if (e instanceof Error) throw (Error)e;
		// Any other Throwable, which is a checked exception, is wrapped in a new RuntimeException
		// as its cause; the method never returns normally.
		throw new RuntimeException(e);
	}


	/**
	 * Converts an arbitrary string name to a proper filename. By
	 * proper it means that the filename is valid on all major
	 * platforms.
	 *
     * This method is NOT safe for converting a full path to file name.
     * The whole string is converted.
     * 
	 * @param	name	The name to convert.
	 * @return	The converted name.
	 **/
	public static String toFilename(String name) {
		if (name == null) return null;
		
		name = StringUtils.trimRight(name);

		// Reserved device names are checked only on the part before the first dot, ignoring case:
		// con.txt becomes con_.txt and AUX becomes AUX_, while console.txt is kept because its
		// stem has seven characters.
		int i = name.indexOf('.');
		if (i < 0) i = name.length();
		if (i == 3) {
			String s = name.substring(0, 3).toUpperCase();
			if (s.equals("AUX") || s.equals("CON")
				|| s.equals("NUL") || s.equals("PRN"))
			{
				name = name.substring(0, 3) + "_" + name.substring(3);
			}
		} else if (i == 4 && Character.isDigit(name.charAt(3))) {
			// COM and LPT need exactly one trailing digit: lpt1.doc becomes lpt1_.doc, while COM12
			// is kept because its stem has five characters.
			String s = name.substring(0, 3).toUpperCase();
			if (s.equals("COM") || s.equals("LPT")) {
				name = name.substring(0, 4) + "_" + name.substring(4);
			}
		}

		// Each character invalid in names on common platforms becomes an underscore, both path
		// separators included, so a path collapses into one name: a/b:c becomes a_b_c.
		name = name.replace('?', '_')
			.replace('<', '_').replace('>', '_')
			.replace(':', '_').replace('|', '_')	
			.replace('*', '_')				
			.replace('/', '_').replace('\\', '_')
			.replace('"', '_');				

		return name;
	}


	/**
	 * Returns the position of the named type parameter, e.g. 0 for T in JSONFactory<T>; an unknown
	 * name throws a RuntimeException.
	 */
	private static int extractGenericTypeIndex(Class <?> parameterizedType, String typeName) {
		TypeVariable<?>[] genericTypes = parameterizedType.getTypeParameters();

		for (int i = 0; i < genericTypes.length; i++) {
			if (genericTypes[i].getName().equals(typeName)) return i;
		}
		throw new RuntimeException(
			"No type " + typeName + " found on " + parameterizedType);
	}


	/**
	 * Searches the direct generic interfaces of inspect for iClazz and returns its argument at
	 * iIndex. For a subinterface the search recurses, and a type-variable result is translated
	 * through that interface's actual arguments: with I2<X> extends JSONFactory<X> and A
	 * implements I2<String>, the recursion yields X, index 0 in I2, hence String. Returns null
	 * when nothing matches.
	 */
	private static Type extractGenericInterfaceType(
		Class<?> inspect, Class <?> iClazz, int iIndex)
	{
		Type[] gis = inspect.getGenericInterfaces();
		for (int i = 0; i<gis.length; i++) {
			Type gi = gis[i];
			if (gi instanceof java.lang.reflect.ParameterizedType) {
				java.lang.reflect.ParameterizedType pt =
					(java.lang.reflect.ParameterizedType) gi;
				if (pt.getRawType().equals(iClazz)) {
					return pt.getActualTypeArguments()[iIndex];
				} else {
					Type t = pt.getRawType();
					if (t instanceof Class) {
						Class <?> up = (Class <?>) t;
						t = extractGenericInterfaceType(up, iClazz, iIndex);
						if (t != null) {
							if (t instanceof Class) {
								return t;
							} else {
								TypeVariable<?> tv = (TypeVariable<?>) t;
								return pt.getActualTypeArguments()[extractGenericTypeIndex(up, tv.getName())];
							}
						}
					}
				}
			}
		}

		// Superclasses are searched only after the interfaces, with the same translation of type
		// variables through the superclass's actual arguments.
		Type up = inspect.getGenericSuperclass();
		// A plain (non-generic) superclass is searched in full, its interfaces included.
		if (up instanceof Class) {
			return extractGenericInterfaceType((Class <?>) up, iClazz, iIndex);
		}
		if (up instanceof java.lang.reflect.ParameterizedType) {
			java.lang.reflect.ParameterizedType upPt =
				(java.lang.reflect.ParameterizedType) up;
			Class <?>superClass = (Class <?>) upPt.getRawType();
			Type t = extractGenericInterfaceType(superClass, iClazz, iIndex);
			if (t != null) {
				if (t instanceof Class) {
					return t;
				} else {
					TypeVariable<?> tv = (TypeVariable<?>) t;
					return upPt.getActualTypeArguments()[extractGenericTypeIndex(superClass, tv.getName())];
				}
			}
		}

		return null;
	}


	public static Class <?>extractGenericInterfaceType(
		Class<?> inspect, Class <?> iClazz, String name)
	{
		// The name is turned into an index on iClazz, which throws for an unknown name; null comes
		// back when inspect does not implement iClazz.
		int i = extractGenericTypeIndex(iClazz, name);
		return (Class <?>)extractGenericInterfaceType(inspect, iClazz, i);
	}


	/**
	 * In network environments, where users map network
	 * drivers with short letter, this method can transform
	 * such virtual paths into real pathes. This method
	 * executes a 'net use' to datermine position of network
	 * paths.
	 *
	 * @param       filePath  Path to resolve. Must have the form C:[Path]
	 * @return      The expanded path or the input path, if it is not a
	 *              mapped network drive, or cannot be resolved.
	 */
	public static String expandNetworkDrive( String filePath )
	{
		if ((filePath == null) || (filePath.length() < 2))
			return filePath;
			
		// Only paths whose second character is a colon are looked up; anything else, such as a
		// relative path, is returned without starting a process.
		if (filePath.charAt(1) != ':') {
			return filePath;
		}

		try {
			Runtime runTime = Runtime.getRuntime();
			Process process = runTime.exec( "net use" );
			InputStream inStream = process.getInputStream();

			InputStreamReader inputStreamReader =
				new InputStreamReader(inStream);
			BufferedReader bufferedReader =
				new BufferedReader(inputStreamReader);

			String line = null;

			// Read the output from the command
			while (	null != (line = bufferedReader.readLine()) ) {
				// A line like OK Z: \\server\share splits into OK, Z: and \\server\share; when the
				// drive column matches the first two characters of filePath ignoring case, Z:\docs
				// becomes \\server\share\docs. Lines with fewer than three columns are skipped.
				String[] components = line.split("\\s+");
				
				if (components.length <= 2) continue;
				if (components[1].equalsIgnoreCase(filePath.substring(0,2))) {
					return
						filePath.replace(
							filePath.substring(0,2), components[2]);
				}
			}

			// No matching line, or a failure to start or read the command, returns the path
			// unchanged.
			return filePath;
		} catch (IOException io)  {
			return filePath;
		}
	}


    /**
     * Matches ${name} and captures name: one or more visible characters other than $, { and }. So
     * in ${a${b}} only ${b} matches, and ${} and ${a b} do not match at all.
     */
    private final static Pattern VARIABLE_PATTERN = Pattern.compile("\\$\\{([\\p{Graph}&&[^${}]]+)\\}");


    /**
     * Builds a new Properties and leaves the original untouched; String values get their
     * placeholders resolved and other values are copied as they are. Defaults of the original are
     * not carried over, since only entrySet is read.
     */
    public static Properties resolvePropertiesValues(Properties originalProperties)
    {
        Properties toReturn = new Properties();
        for (Map.Entry<Object,Object> property : originalProperties.entrySet()) {
            if ( property.getValue() instanceof String )
            {
                toReturn.put(property.getKey(), resolve( (String) property.getValue()) );
            } else {
                toReturn.put(property.getKey(), property.getValue());
            }
        }
        return toReturn;
    }



    private static String resolve(final String prop) {
        final Matcher m = VARIABLE_PATTERN.matcher(prop);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            final String variable = m.group(1);
            // A system property wins over an environment variable of the same name, and if neither
            // exists the placeholder becomes empty; e.g. ${user.home}/cfg with user.home=/home/u
            // gives /home/u/cfg. quoteReplacement keeps any $ or backslash in the value literal.
            final String value = System.getProperty(variable, System.getenv(variable));
            m.appendReplacement(sb, (null == value) ? "" : Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
