package org.colos.ejs.library.control.swing;

import java.awt.Dimension;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

/**
 * Stand-in for the simulation library's slider: a JSlider over minimum..maximum in doubles that
 * shows its value in its format.
 */
public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value;
  private DecimalFormat format;
  private String shown;

  public JSliderDouble() {
    super(0, STEPS, 0);
  }

  public double getDoubleValue() { return value; }

  public void setDoubleValue(double value) {
    this.value = value;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * STEPS));
    showValue();
  }

  public void setDoubleMinimum(double minimum) {
    this.minimum = minimum;
    setDoubleValue(value);
  }

  public void setDoubleMaximum(double maximum) {
    this.maximum = maximum;
    setDoubleValue(value);
  }

  /** A java.text.DecimalFormat pattern: "m=0.0" shows m=1.0. */
  public void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    showValue();
  }

  /** Takes the value from the knob, where the user put it. */
  void takeKnob() {
    value = minimum + (maximum - minimum) * getValue() / STEPS;
    showValue();
  }

  /** Wide enough to show the value above the knob. */
  public Dimension getPreferredSize() {
    Dimension size = super.getPreferredSize();
    if (getBorder() != null) size.width = Math.max(size.width, ((TitledBorder) getBorder()).getMinimumSize(this).width + 12);
    return size;
  }

  private void showValue() {
    if (format == null || format.format(value).equals(shown)) return;
    shown = format.format(value);
    setBorder(BorderFactory.createTitledBorder(shown));
  }
}
