package de.garvovio.util.json;

import de.garvovio.vop.api.JSONDateTime;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A class that uses reflection to serialize/deserialize an arbitrary POJO to/from JSON.
 * <p>Note that this uses reflection only for finding out the field names and types.
 * All reading and writing is done using the usual {@link JSONParsable} and {@link JSONizable}
 * interface - so for nested POJOs the nested class must either implement these interfaces itself
 * or a similar Pojo2JSON class will be used. 
 * <p>Java fields of the following types are supported (in addition to POJOs):<ul>
 * <li>{@link Integer}/int</li>
 * <li>{@link Boolean}/boolean</li>
 * <li>{@link String}</li>
 * <li>{@link Date}</li>
 * <li>enums</li>
 * <li>arrays of any of the supported types.</li>
 * </ul>
 * <p>Only declared fields that are neither static nor transient are handled.
 * <p>Fields that are null are not written.
 * @see JSONizable
 */
@Deprecated
public class Pojo2JSON implements JSONizable, JSONParsable
{

  private static class FieldInfo
  {
    final static TypeHandler STRING_HANDLER = new StringHandler();
    final static TypeHandler INTEGER_HANDLER = new IntegerHandler();
    final static TypeHandler DATE_HANDLER = new DateHandler();
    final static TypeHandler BOOLEAN_HANDLER = new BooleanHandler();
    
    private final String attribute;
    private final Field field;
    private final TypeHandler handler;

    FieldInfo(Field field)
    {
      this.field = field;
      this.attribute = field.getName();
      // Opens private fields once here so later reflective get and set calls need no further
      // access changes.
      if (!field.isAccessible()) field.setAccessible(true);
      Class<?> t = field.getType();
      if (String.class.equals(t))
      {
        handler = STRING_HANDLER;
      } else if (Integer.class.equals(t) || int.class.equals(t))
      {
        handler = INTEGER_HANDLER;
      } else if (Boolean.class.equals(t) || boolean.class.equals(t))
      {
        handler = BOOLEAN_HANDLER; 
      } else if (Date.class.equals(t))
      {
        handler = DATE_HANDLER;
      } else if (t.isArray())
      {
        // Arrays are parsed by the JSON parser itself, given the element type; the handler keeps
        // only that type.
        handler = new ArrayHandler(t.getComponentType());
      } else if (t.isEnum())
      {
        handler = new EnumHandler(t);
      } else
      {
        // Any type not matched above is handled as a nested object, which needs a no-argument
        // constructor when parsing.
        handler = new PojoHandler(t);
      }
    }
    
  }
  
  private final Map<String,FieldInfo> fields = new HashMap<>();
  private final Object o;

  public Pojo2JSON(Object o)
  {
    this.o = o;
    Class<?> c = o.getClass();
    // Only fields declared on the object's own class are mapped; inherited fields are not
    // serialized or parsed.
    for (Field f: c.getDeclaredFields())
    {
      int m = f.getModifiers();
      // Static and transient fields are skipped, so they never appear in the JSON and are never
      // set from it.
      if ((m & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
      FieldInfo info = new FieldInfo(f);
      fields.put(info.attribute, info);
    }
  }
  
  public void verify(JSONParser p)
  {
  }

  public void writeTo(JSONWriter w) throws IOException
  {
    try
    {
      // Iteration order follows the HashMap, so the order of written attributes is not the order
      // of declaration.
      for (FieldInfo f: fields.values())
      {
        Object v = f.field.get(o);
        // Null values are skipped, so a missing attribute and a null field look the same after a
        // round trip.
        if (v != null) w.writeObject(f.attribute, f.field.get(o));
      }
    } catch (IllegalArgumentException | IllegalAccessException | IOException e)
    {
      // Reflection and write failures surface as unchecked exceptions, not as the declared
      // IOException.
      throw new RuntimeException(e);
    }
  }

  public void handleAttribute(JSONParser p, String attribute)
  {
    FieldInfo info = fields.get(attribute);
    // Attributes with no matching field are ignored, so unknown JSON keys do not cause an error.
    if (info == null) return;
    try
    {
      // A primitive field receiving null from the handler makes the reflective set throw, which is
      // rethrown unchecked.
      info.field.set(o, info.handler.handleAttribute(p));
    } catch (IllegalArgumentException | IllegalAccessException e)
    {
      throw new RuntimeException(e);
    }
  }
  
  private static abstract class TypeHandler
  {
    abstract Object handleAttribute(JSONParser p);
  }
  
  private static class StringHandler extends TypeHandler
  {

    @Override
    Object handleAttribute(JSONParser p)
    {
      return p.getString();
    }
    
  }

  private static class IntegerHandler extends TypeHandler
  {

    @Override
    Object handleAttribute(JSONParser p)
    {
      Number n = p.getNumber();
      // Non-integer numbers are truncated toward zero, so 3.9 becomes 3; values outside int range
      // wrap.
      if (n == null || n instanceof Integer) return n;
      return n.intValue();
    }
    
  }

  private static class BooleanHandler extends TypeHandler
  {

    @Override
    Object handleAttribute(JSONParser p)
    {
      return p.getBoolean();
    }
    
  }

  private static class DateHandler extends TypeHandler
  {

    @Override
    Object handleAttribute(JSONParser p)
    {
      String d = p.getString();
      if (d == null) return null;
      return JSONDateTime.fromJSON(d);
    }
    
  }

  private static class EnumHandler<T extends Enum<T>> extends TypeHandler
  {
    Class<T> t;

    EnumHandler(Class<T> t)
    {
      this.t = t;
    }
    
    @Override
    Object handleAttribute(JSONParser p)
    {
      String d = p.getString();
      if (d == null) return null;
      // The string must match an enum constant name exactly, otherwise valueOf throws
      // IllegalArgumentException.
      return Enum.valueOf(t, d);
    }
    
  }

  private static class ArrayHandler extends TypeHandler
  {
    private final Class<?> componentType;

    ArrayHandler(Class<?> componentType)
    {
      this.componentType = componentType;
    }
    
    @Override
    Object handleAttribute(JSONParser p)
    {
      return p.startArray(componentType);
    }
    
  }

  private static class PojoHandler extends TypeHandler
  {
    private final Class<?> type;

    PojoHandler(Class<?> type)
    {
      this.type = type;
    }
    
    @Override
    Object handleAttribute(JSONParser p)
    {
      Object o;
      try
      {
        o = type.newInstance();
      } catch (InstantiationException | IllegalAccessException e)
      {
        throw new RuntimeException(e);
      }
      
      JSONParsable parsable;
      // A nested class that parses itself is used directly; otherwise it is wrapped in a new
      // reflective mapper.
      if (o instanceof JSONParsable)
      {
        parsable = (JSONParsable)o;
      } else {
        parsable = new Pojo2JSON(o); 
      }
      
      // The fresh instance is returned at once; its fields are filled as the parser reads the
      // nested object.
      p.setObject(parsable);

      return o;
    }
    
  }

}
