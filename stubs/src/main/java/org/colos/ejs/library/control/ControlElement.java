package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Font;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Stand-in for the simulation library's view element: one object whose properties are set by
 * name. A value "%target.method()%" is bound to that method, a name the view holds as a variable
 * is bound to the variable, and anything else is a constant; bound values are taken on each
 * update of the view.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "actionOn", "actionOff",
      "pressAction", "dragAction", "releaseAction", "onExit", "_ejs_SecondAction_");
  protected EjsControl control;
  protected String name;
  private final Map<String, String> actions = new HashMap<String, String>();
  private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();

  /** The Swing or drawing object that this element shows. */
  public abstract Object getObject();

  /** Gives the object one property's value. */
  protected abstract void setValue(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    if (ACTIONS.contains(property)) {
      actions.put(property, value);
      return this;
    }
    bindings.remove(property);
    if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      bindings.put(property, control.parseCall(value.substring(1, value.length() - 1)));
    }
    else if (control.hasVariable(value)) bindings.put(property, value);
    else {
      boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
      setValue(property, quoted ? value.substring(1, value.length() - 1) : value);
    }
    return this;
  }

  /** Takes the current value of every bound property. */
  @SuppressWarnings("unchecked")
  public void update() {
    for (Map.Entry<String, Object> binding : bindings.entrySet()) {
      Object source = binding.getValue();
      setValue(binding.getKey(), source instanceof String ? control.getVariable((String) source)
          : EjsControl.call((Callable<Object>) source));
    }
  }

  /** Called by the view's initialize(). */
  public void initialize() {
  }

  /** Called by the view's reset(). */
  public void reset() {
  }

  /** The user changed a property: a property bound to a variable writes it back. */
  protected void userChange(String property, Object value) {
    Object source = bindings.get(property);
    if (source instanceof String) control.userChange((String) source, value);
  }

  /** Runs the action held under that property, then the second action. */
  protected void act(String property) {
    runAction(property);
    runAction("_ejs_SecondAction_");
  }

  /** Runs the action held under that property alone. */
  protected void runAction(String property) {
    control.run(actions.get(property));
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** "w,h" or "x,y" as two whole numbers. */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    return new int[] { Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) };
  }

  /** A colour name such as RED or LIGHTGRAY, or "r,g,b[,a]". */
  protected static Color toColor(Object value) {
    String text = value.toString().trim();
    if (text.contains(",")) {
      String[] parts = text.split(",");
      int[] c = new int[4];
      c[3] = 255;
      for (int i = 0; i < parts.length; i++) c[i] = Integer.parseInt(parts[i].trim());
      return new Color(c[0], c[1], c[2], c[3]);
    }
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(text)) {
        try {
          return (Color) field.get(null);
        } catch (IllegalAccessException exc) {
          throw new IllegalStateException(exc);
        }
      }
    }
    throw new IllegalArgumentException("Not a colour: " + text);
  }

  /** "Family,STYLE,size", the style PLAIN, BOLD, ITALIC or BOLD_ITALIC. */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    String style = parts[1].trim().toUpperCase();
    int code = (style.contains("BOLD") ? Font.BOLD : 0) | (style.contains("ITALIC") ? Font.ITALIC : 0);
    return new Font(parts[0].trim(), code, Integer.parseInt(parts[2].trim()));
  }
}
