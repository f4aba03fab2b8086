/*
 * Holds a single key, mapped by Jackson to and from the JSON property "Key"; it can be made
 * through Builder or filled with the chainable setKey, which returns the same object.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ErrorDocument {

  @JsonProperty(value = "Key")
  private String key;

  public static Builder builder() {
    return new Builder();
  }

  public String getKey() {
    return key;
  }

  public ErrorDocument setKey(String key) {
    this.key = key;
    return this;
  }

  @Override
  public String toString() {
    return "ErrorDocument{key='" + key + "'}";
  }

  public static final class Builder {
    private String key;

    private Builder() {}

    public ErrorDocument build() {
      ErrorDocument errorDocument = new ErrorDocument();
      errorDocument.setKey(key);
      return errorDocument;
    }

    public Builder setKey(String key) {
      this.key = key;
      return this;
    }
  }
}
