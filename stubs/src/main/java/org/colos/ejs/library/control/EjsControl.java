package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in for the simulation library's view engine: a table of variables, the elements that
 * bind their properties to those variables or to model methods, and the listeners that copy
 * the user's changes back into the model.
 */
public class EjsControl {
  private static final Pattern CALL = Pattern.compile("\\s*(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)\\s*;?\\s*");
  private static int defaultScreen = 0;
  private final Map<String, Object> targets = new LinkedHashMap<String, Object>();
  private final Map<String, Object> variables = new HashMap<String, Object>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private boolean updateSimulation = true;

  public EjsControl(Object simulation, String viewName, Frame mainFrame) {
  }

  /** Windows open on this screen. */
  public static void setDefaultScreen(int screen) { defaultScreen = screen; }

  public static int getDefaultScreen() { return defaultScreen; }

  /** Names an object that calls in actions and %method% values may address. */
  public void addTarget(String name, Object target) { targets.put(name, target); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Clears the traces. */
  public void initialize() {
    for (ControlElement element : elements.values()) element.initialize();
  }

  /** Clears the traces and shows the windows that waited for the reset. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Fills the variables, then every element takes its bound properties. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
  }

  /** Copies the model's values into the variables. */
  public void propagateValues() {
  }

  /** Copies one variable back into the model. */
  public void read(String variable) {
  }

  public void setValue(String name, double value) { variables.put(name, value); }

  public void setValue(String name, int value) { variables.put(name, value); }

  public void setValue(String name, boolean value) { variables.put(name, value); }

  public double getDouble(String name) { return ((Number) variables.get(name)).doubleValue(); }

  public int getInt(String name) { return ((Number) variables.get(name)).intValue(); }

  public boolean getBoolean(String name) { return (Boolean) variables.get(name); }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  Object getVariable(String name) { return variables.get(name); }

  /** Runs action each time the user changes variable. */
  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<String>()).add(action);
  }

  /** The listeners' action: copies the variable into the model. */
  public void apply(String variable) { read(variable); }

  /** While false, no listener runs. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  /** One more place to look for resources. */
  public void setUserCodebase(java.net.URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

  /** The element menus of the authoring tool: there is no such tool here. */
  public void addElementsMenuEntries() {
  }

  /** The user changed a variable: stores it and runs its listeners. */
  void userChange(String variable, Object value) {
    variables.put(variable, value);
    if (!updateSimulation) return;
    for (String action : listeners.getOrDefault(variable, new ArrayList<String>())) run(action);
  }

  /** Runs a call such as target.method(), method() or method("arg"); null runs nothing. */
  void run(String call) {
    if (call != null) call(parseCall(call));
  }

  /**
   * Finds what a call names: a call with no target is looked up on this view, then on its
   * targets.
   */
  Callable<Object> parseCall(String text) {
    Matcher matcher = CALL.matcher(text);
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + text);
    List<Object> candidates = new ArrayList<Object>();
    if (matcher.group(1) != null) candidates.add(targets.get(matcher.group(1)));
    else {
      candidates.add(this);
      candidates.addAll(targets.values());
    }
    String argument = matcher.group(3);
    for (Object target : candidates) {
      if (target == null) continue;
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(matcher.group(2)) && method.getParameterCount() == (argument == null ? 0 : 1)) {
          method.setAccessible(true);
          return () -> argument == null ? method.invoke(target) : method.invoke(target, argument);
        }
      }
    }
    throw new IllegalArgumentException("Nothing answers: " + text);
  }

  /** Makes a call, passing on what the called method throws. */
  static Object call(Callable<Object> call) {
    try {
      return call.call();
    } catch (InvocationTargetException exc) {
      Throwable cause = exc.getCause();
      if (cause instanceof Error) throw (Error) cause;
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    } catch (Exception exc) {
      throw new RuntimeException(exc);
    }
  }
}
