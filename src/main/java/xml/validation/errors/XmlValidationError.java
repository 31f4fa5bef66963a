/*
 * Exception for a StAX2 validation problem, usually built through create from an
 * XMLValidationProblem. When a location is known, getMessage appends it after the problem's own
 * message; when it is not, getMessage falls back to the superclass message. toString puts the
 * class name in front of that message.
 */
package xml.validation.errors;

import javax.xml.stream.Location;

import org.codehaus.stax2.validation.XMLValidationException;
import org.codehaus.stax2.validation.XMLValidationProblem;

public final class XmlValidationError extends XMLValidationException {

  public XmlValidationError(XMLValidationProblem problem, String message) {
    super(problem, message);
  }

  public XmlValidationError(XMLValidationProblem problem, String message, Location loc) {
    super(problem, message, loc);
  }

  /**
   * Wraps a {@link XMLValidationProblem} in an exception, keeping the problem's location when one is known.
   *
   * @param problem the {@link XMLValidationProblem}
   * @return the {@link XMLValidationException} instance that wraps the former
   */
  public static XmlValidationError create(XMLValidationProblem problem) {
    Location loc = problem.getLocation();
    if(loc == null) {
      return new XmlValidationError(problem, problem.getMessage());
    }
    return new XmlValidationError(problem, problem.getMessage(), loc);
  }

  /**
   * Returns null when no location is set, and getMessage relies on that null to leave out the
   * location suffix.
   */
  public String getLocationDesc() {
    Location loc = getLocation();
    return loc == null ? null : loc.toString();
  }

  @Override
  public String getMessage() {
    String locationDesc = getLocationDesc();
    if(locationDesc == null) {
      return super.getMessage();
    }
    String baseMsg = getValidationProblem().getMessage();
    // The capacity is the two lengths plus 20 to cover the separator and some slack, so a
    // 10-character message with a 15-character location starts at 45.
    StringBuilder result = new StringBuilder(baseMsg.length() + locationDesc.length() + 20);
    result.append(baseMsg);
    result.append("\n at ");
    result.append(locationDesc);
    return result.toString();
  }

  @Override
  public String toString() {
    return XmlValidationError.class.getName() + ": " + getMessage();
  }
}
